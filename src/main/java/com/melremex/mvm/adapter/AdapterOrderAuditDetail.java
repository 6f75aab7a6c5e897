/*
 * Lists the products in an order under audit. Each row shows the name, two labelled mode fields
 * and a yuan-prefixed total amount.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanOrderAuditDetail;

import java.util.List;

/**
 * 订单审核详情：订单中的商品
 */
public class AdapterOrderAuditDetail extends BaseAdapter {
    private Activity activity;
    private List<BeanOrderAuditDetail.OrderDetailListBean> list;

    public AdapterOrderAuditDetail(Activity activity, List<BeanOrderAuditDetail.OrderDetailListBean> list) {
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
            // No holder is cached, so each bind finds the four TextViews again with findViewById.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_order_audit_detail, parent, false);
        }
        // The price field shows the line's total amount rather than a unit price; a total of 30 is
        // shown as "¥30".
        BeanOrderAuditDetail.OrderDetailListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.goods_name)).setText(bean.getProductName());
        ((TextView) convertView.findViewById(R.id.buy_type)).setText("影像制式：" + bean.getPurchaseModeName());
        ((TextView) convertView.findViewById(R.id.buy_way)).setText("购买方式：" + bean.getProductModeName());
        ((TextView) convertView.findViewById(R.id.price)).setText("¥" + bean.getTotalAmount());
        return convertView;
    }
}
