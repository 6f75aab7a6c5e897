/*
 * Lists the seats of one ticket-sale record as one text row per seat, built from the seat number,
 * seat price and sell type of each ListMapBean. It only displays data and keeps no state beyond
 * the list passed in.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanCalculateDetailSeat;

import java.util.List;

/**
 * 一条售票记录的座位：座位号、票价、售票或退票
 */
public class AdapterDialogCalculateDetailSeat extends BaseAdapter {
    private Activity activity;
    private List<BeanCalculateDetailSeat.ListMapBean> list;

    public AdapterDialogCalculateDetailSeat(Activity activity, List<BeanCalculateDetailSeat.ListMapBean> list) {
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_order_text, parent, false);
        }
        // The row is one concatenated string: seat number 5, price 30 and sell type X give 座位：5
        // ¥30    X, and a null field prints as the word null.
        BeanCalculateDetailSeat.ListMapBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText("座位：" + bean.getSeatNo() + "    ¥" + bean.getSeatPrice() + "    " + bean.getSellType());
        return convertView;
    }
}
