/*
 * Shows medium records with type name, identification code, in date and a state label. The raw
 * state string is mapped to one of three Chinese labels, and any other value shows as empty.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanMediumInbound;

import java.util.List;

/**
 * 介质入库/出库/库存列表：种类、唯一识别码、入库时间、状态
 */
public class AdapterMediumInbound extends BaseAdapter {
    private Activity activity;
    private List<BeanMediumInbound.DataBean.PageListBean> list;

    public AdapterMediumInbound(Activity activity, List<BeanMediumInbound.DataBean.PageListBean> list) {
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_medium_inbound, parent, false);
        }
        BeanMediumInbound.DataBean.PageListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.medium_type)).setText(bean.getMediumTypeName());
        ((TextView) convertView.findViewById(R.id.medium_code)).setText(bean.getIdentificationCode());
        ((TextView) convertView.findViewById(R.id.medium_time)).setText(bean.getInDate());
        // "0" shows 在库中, "-1" shows 废弃中 and "1" shows 流转出库; null or any other code clears the
        // text, because equals is called on the literals.
        String state = bean.getState();
        ((TextView) convertView.findViewById(R.id.medium_state)).setText("0".equals(state) ? "在库中" : "-1".equals(state) ? "废弃中" : "1".equals(state) ? "流转出库" : "");
        return convertView;
    }
}
