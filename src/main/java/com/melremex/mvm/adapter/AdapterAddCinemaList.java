/*
 * Supplies one row per circuit from BeanThreaterListInfo, showing its circuit name in the
 * item_one_text_center layout; the adapter itself has no click handling.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanThreaterListInfo;

import java.util.List;

/**
 * 添加影院时的院线列表，点击由列表的OnItemClickListener处理
 */
public class AdapterAddCinemaList extends BaseAdapter {
    private Context context;
    private List<BeanThreaterListInfo.ListBean> list;

    public AdapterAddCinemaList(Context context, List<BeanThreaterListInfo.ListBean> list) {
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
        // The row id is just the position, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no view to reuse; the text is set every time, so a
        // reused row shows the right name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_one_text_center, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.textView)).setText(list.get(position).getCircuitName());
        return convertView;
    }
}
