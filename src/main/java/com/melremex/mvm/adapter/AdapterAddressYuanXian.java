/*
 * Renders a list of TheaterModelBean entries as single centred text rows, showing each entry's
 * circuit name unless a subclass overrides getText to show another field. The adapter holds no
 * selection state and registers no click listener, so picking a row is handled by whoever attaches
 * an item-click listener to the list view and reads the entry back through getItem.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanEquitmentThreaterName;

import java.util.List;

/**
 * 添加地址时的院线下拉列表，每行一个院线名称；选中由列表的 OnItemClickListener 处理
 */
public class AdapterAddressYuanXian extends BaseAdapter {
    private Context context;
    private List<BeanEquitmentThreaterName.TheaterModelBean> list;

    public AdapterAddressYuanXian(Context context, List<BeanEquitmentThreaterName.TheaterModelBean> list) {
        this.context = context;
        this.list = list;
    }

    /** 行上显示的文字 */
    protected String getText(BeanEquitmentThreaterName.TheaterModelBean item) {
        return item.getCircuitName();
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
        // A recycled row is reused as it is; the text is set below on every call, so it never
        // keeps a previous entry's name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_one_text_center, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.textView)).setText(getText(list.get(position)));
        return convertView;
    }
}
