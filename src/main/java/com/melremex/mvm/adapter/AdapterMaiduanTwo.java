/*
 * Shows earlier buyout orders of a work, one row each, with creation date, quantity and total
 * amount. Values are concatenated raw into their labels; the amount also gets a 元 suffix, so a
 * total of 200 reads "金额：200元".
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanMaiduanTwo;

import java.util.List;

/**
 * 已买断过该作品的订单：下单时间、数量和金额
 */
public class AdapterMaiduanTwo extends BaseAdapter {

    private Activity activity;
    private List<BeanMaiduanTwo.ListBean> list;

    public AdapterMaiduanTwo(Activity activity, List<BeanMaiduanTwo.ListBean> list) {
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_maiduan_two, parent, false);
        }
        // Views are looked up by id on every bind, so a recycled row has each field overwritten.
        BeanMaiduanTwo.ListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.time)).setText(bean.getCreationDate());
        ((TextView) convertView.findViewById(R.id.quantity)).setText("数量：" + bean.getPurchaseQty());
        ((TextView) convertView.findViewById(R.id.money)).setText("金额：" + bean.getTotalAmount() + "元");
        return convertView;
    }
}
