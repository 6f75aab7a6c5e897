/*
 * Displays invoice-content options as text rows, coloured red when the bean is marked checked and
 * black otherwise. The selection is stored in the BeanBillContent objects and changed by the
 * page's item-click handler, which has to call notifyDataSetChanged before the colours update.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanBillContent;

import java.util.List;

/**
 * 发票内容的选项，选中的标红（点击由页面的OnItemClickListener处理）
 */
public class AdapterBillContent extends BaseAdapter {
    private Activity activity;
    private List<BeanBillContent> list;

    public AdapterBillContent(Activity activity, List<BeanBillContent> list) {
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
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(list.get(position).getContent());
        // The colour is set in both cases, so a recycled red row turns black again when it shows
        // an unchecked option.
        name.setTextColor(activity.getResources().getColor(list.get(position).isCheck() ? R.color.red_font : R.color.text_black));
        return convertView;
    }
}
