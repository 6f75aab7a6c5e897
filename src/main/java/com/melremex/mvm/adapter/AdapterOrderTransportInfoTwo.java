/*
 * Displays tracking entries built on the client. Callers create ListBean objects, fill them
 * through the setters and pass the list in. getView reads the private content and date fields
 * directly, which Java allows from the enclosing class.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;

import java.util.List;

/**
 * 物流跟踪信息：每条物流动态的内容和时间
 */
public class AdapterOrderTransportInfoTwo extends BaseAdapter {
    private Activity activity;
    private List<ListBean> list;

    public AdapterOrderTransportInfoTwo(Activity activity, List<ListBean> list) {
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
            // The row layout is shared with AdapterOrderTransportInfo, so it must contain the
            // content and date ids.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_order_transport_info_two, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.content)).setText(list.get(position).content);
        ((TextView) convertView.findViewById(R.id.date)).setText(list.get(position).date);
        return convertView;
    }

    /**
     * 一条物流动态
     */
    public static class ListBean {
        /**
         * There are no getters; the values are set through the setters below and read as fields
         * only by the outer adapter.
         */
        private String content;
        private String date;

        public void setContent(String content) {
            this.content = content;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
