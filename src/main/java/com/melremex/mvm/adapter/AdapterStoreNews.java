/*
 * Shows an untyped List as centered rows with one line each, one row per element, using each
 * element's string form.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;

import java.util.List;

/**
 * 店铺资讯列表：每行一条资讯
 */
public class AdapterStoreNews extends BaseAdapter {
    private Context context;
    /**
     * The list is a raw type, so elements of any type are accepted.
     */
    private List list;

    public AdapterStoreNews(Context context, List list) {
        this.context = context;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_one_text_center, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.textView)).setText(String.valueOf(list.get(position)));
        return convertView;
    }
}
