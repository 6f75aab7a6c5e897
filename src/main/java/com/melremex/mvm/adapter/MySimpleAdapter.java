/*
 * Shows TwoParasBean rows as text. The values field is displayed, and the key is stored as the
 * TextView's tag so an item-click handler on the ListView can read it back. An optional search
 * icon can lead each row. When a listener is set, each row gets its own click handler that reports
 * values.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.TwoParasBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单文字列表（搜索联想词、文件类别/格式）：显示values，key放在文字的tag里
 */
public class MySimpleAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty list, so getCount returns 0 before setDatas is called.
     */
    private List<TwoParasBean> datas = new ArrayList<>();
    private boolean hasImg;
    private onItemClick listener;

    public interface onItemClick {
        void onItemClickListen(String value);
    }

    public MySimpleAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<TwoParasBean> datas) {
        // Replaces the list and refreshes at once. If null is passed, the next getCount throws
        // NullPointerException.
        this.datas = datas;
        notifyDataSetChanged();
    }

    /** 行前是否显示搜索图标 */
    public void setHasImg(boolean hasImg) {
        // Does not refresh by itself; set it before data arrives or call notifyDataSetChanged
        // afterwards.
        this.hasImg = hasImg;
    }

    /** 设了监听时点击一行给出它的values；没设时由ListView自己的点击处理 */
    public void setListener(onItemClick listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_simple, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.img);
        TextView textView = (TextView) convertView.findViewById(R.id.textView);
        final TwoParasBean bean = datas.get(position);
        // The visibility is set on every bind, so a recycled row follows the current hasImg value.
        img.setVisibility(hasImg ? View.VISIBLE : View.GONE);
        textView.setText(bean.getValues());
        textView.setTag(bean.getKey());
        if (listener != null) {
            // bean is captured per bind, so a recycled row's listener is replaced with one for the
            // current item.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListen(bean.getValues());
                }
            });
        }
        return convertView;
    }
}
