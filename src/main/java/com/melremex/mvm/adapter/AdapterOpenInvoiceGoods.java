/*
 * Renders the orders of one shop on the invoice screen as single-text rows built from order id,
 * amount and creation date.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanOpenInvoice;

import java.util.List;

/**
 * 开票管理里一家店铺下的订单：订单编号、金额和下单时间
 */
public class AdapterOpenInvoiceGoods extends BaseAdapter {
    private Activity activity;
    private List<BeanOpenInvoice.DataBean.PageListBean.OrderListBean> list;

    public AdapterOpenInvoiceGoods(Activity activity, List<BeanOpenInvoice.DataBean.PageListBean.OrderListBean> list,
                                   List<BeanOpenInvoice.DataBean.PageListBean> listShop, int shopPosition) {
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
            // A fresh row is inflated only when the list offers no recycled view; otherwise its
            // name text is simply overwritten.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_order_text, parent, false);
        }
        // All three fields go into one TextView. For example, order id 1001 with amount 25.5 reads
        // "订单编号：1001  ¥25.5", followed by a line break and the creation date string.
        BeanOpenInvoice.DataBean.PageListBean.OrderListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText("订单编号：" + bean.getOrderId() + "  ¥" + bean.getOrderAmount() + "\n" + bean.getCreationDate());
        return convertView;
    }
}
