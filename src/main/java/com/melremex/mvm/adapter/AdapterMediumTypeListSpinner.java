/*
 * Feeds a spinner with medium-type entries, showing each entry's type name in the platform's stock
 * dropdown row. getItem returns the entry object itself, so the selected item can be read back as
 * a PageListBean.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.bean.BeanMediumQueryTypeList;

import java.util.List;

/**
 * 介质入库：介质种类下拉框，选中项为 PageListBean
 */
public class AdapterMediumTypeListSpinner extends BaseAdapter {
    private Context context;
    private List<BeanMediumQueryTypeList.DataBean.PageListBean> list;

    public AdapterMediumTypeListSpinner(Context context, List<BeanMediumQueryTypeList.DataBean.PageListBean> list) {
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
        // Position doubles as the id, so ids shift whenever entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The built-in dropdown layout's root view is itself a TextView, so the row is cast
            // directly instead of being searched for a child id.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getMediuTypeName());
        return convertView;
    }
}
