/*
 * Shows logistics tracking rows with labelled order id, product names, logistics number and
 * payment time. Only the logistics number passes through Constant.isEmpty; the order id and
 * payment date are appended as is. Each bind looks up the views by id and sets every field.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanLogistisFollowing;
import com.melremex.mvm.utils.Constant;

import java.util.List;

/**
 * 物流跟踪列表：订单编号、商品名称、物流单号、支付时间
 */
public class AdapterLogisticsFollowing extends BaseAdapter {
    private Activity activity;
    private List<BeanLogistisFollowing.DataBean.ListBean> list;

    public AdapterLogisticsFollowing(Activity activity, List<BeanLogistisFollowing.DataBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_logistics_following, parent, false);
        }
        BeanLogistisFollowing.DataBean.ListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.order_id)).setText("订单编号：" + bean.getOrderId());
        // Product names are joined with commas: ["A","B"] gives "商品名称：A,B", and a null list leaves
        // just the label.
        List<String> names = bean.getProductNameList();
        ((TextView) convertView.findViewById(R.id.product_name)).setText("商品名称：" + (names == null ? "" : TextUtils.join(",", names)));
        ((TextView) convertView.findViewById(R.id.logistics_num)).setText("物流单号：" + Constant.isEmpty(bean.getLogisticsNum()));
        ((TextView) convertView.findViewById(R.id.pay_time)).setText("支付时间：" + bean.getPaymentDate());
        return convertView;
    }
}
