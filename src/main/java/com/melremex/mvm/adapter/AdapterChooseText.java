/*
 * Base for the text drop-down lists: each row is a centred text taken from getText, and a tap on
 * the row passes the item at that position to choose. Subclasses decide what text to show and what
 * to do with the picked item.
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
 * 下拉选择列表：每行一个文字，点击一行即选中它（院线、影院、类别、品牌、型号、影厅的下拉框共用）
 */
public abstract class AdapterChooseText<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list;

    public AdapterChooseText(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /** 行上显示的文字 */
    protected abstract String getText(T item);

    /** 点击一行 */
    protected abstract void choose(T item);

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_one_text_center, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.textView);
        textView.setText(getText(list.get(position)));
        // The listener is attached again on every bind because the captured position changes when
        // a row is recycled; it covers the whole row, not only the text.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(list.get(position));
            }
        });
        return convertView;
    }
}
