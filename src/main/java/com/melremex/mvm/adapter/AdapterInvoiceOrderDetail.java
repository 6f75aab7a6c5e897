/*
 * Shows one row per invoiced order, with labelled order number, item count, order amount,
 * service-charge rate and service fee. Each value passes through Constant.isEmpty before it is
 * appended to its Chinese label. The views are looked up by id on every bind, with no holder and
 * no click handling.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanInvoiceOrderDetail;
import com.melremex.mvm.utils.Constant;

import java.util.List;

/**
 * 开票订单详情：每行一个订单的编号、明细数、订单金额和店铺服务费
 */
public class AdapterInvoiceOrderDetail extends BaseAdapter {
    private Activity activity;
    private List<BeanInvoiceOrderDetail.DataBean.ResDataBean> list;

    public AdapterInvoiceOrderDetail(Activity activity, List<BeanInvoiceOrderDetail.DataBean.ResDataBean> list) {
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_invoice_order_detail, parent, false);
        }
        // The two money fields get a ¥ prefix, while the rate line has no currency sign and is
        // shown as the bean returns it.
        BeanInvoiceOrderDetail.DataBean.ResDataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.order_number)).setText("订单编号：" + Constant.isEmpty(bean.getOrderNum()));
        ((TextView) convertView.findViewById(R.id.detail_num)).setText("商品数量：" + Constant.isEmpty(bean.getDetailNum()));
        ((TextView) convertView.findViewById(R.id.order_price)).setText("订单金额：¥" + Constant.isEmpty(bean.getOrderAmount()));
        ((TextView) convertView.findViewById(R.id.service_charge)).setText("服务费率：" + Constant.isEmpty(bean.getShopServiceCharge()));
        ((TextView) convertView.findViewById(R.id.service_amount)).setText("服务费：¥" + Constant.isEmpty(bean.getShopServiceAmount()));
        return convertView;
    }
}
