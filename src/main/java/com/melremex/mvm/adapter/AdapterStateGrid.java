/*
 * Base adapter for filter grids. Subclasses supply each item's text and whether it is chosen.
 * getView draws a chosen cell with a red background and white text, and any other cell with a
 * white background and black text. The selection is changed outside the adapter, and the caller
 * must call notifyDataSetChanged for the cell styles to follow.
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
 * 筛选格子：每格一个文字，选中的红底白字，其余白底黑字；选中由 GridView 的点击处理
 * （内容管理的作品类型、题材和艺人管理的职位共用）
 */
public abstract class AdapterStateGrid<T> extends BaseAdapter {
    /**
     * These fields are protected so subclasses can read the activity and the items directly.
     */
    protected Activity activity;
    protected List<T> list;

    public AdapterStateGrid(Activity activity, List<T> list) {
        this.activity = activity;
        this.list = list;
    }

    /** 格子上的文字 */
    protected abstract String getText(T item);

    /** 是否选中 */
    protected abstract boolean isChosen(T item);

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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_state_grid, parent, false);
        }
        // The chosen flag is computed once and then drives both the background and the text color.
        boolean state = isChosen(list.get(position));
        TextView textView = (TextView) convertView.findViewById(R.id.state_text);
        textView.setText(getText(list.get(position)));
        // Both the background and the text color are set in each branch, so a recycled cell never
        // keeps the previous item's chosen style.
        textView.setBackgroundResource(state ? R.drawable.border_solid_red_red : R.drawable.border_solid_white_black);
        textView.setTextColor(activity.getResources().getColor(state ? R.color.white : R.color.text_black));
        return convertView;
    }
}
