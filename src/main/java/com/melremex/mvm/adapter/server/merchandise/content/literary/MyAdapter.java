/*
 * Shows each string of a list as one row of item_sample_figure, with a numbered title above the
 * string itself.
 */
package com.melremex.mvm.adapter.server.merchandise.content.literary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.utils.NumberUtils;

import java.util.List;

/**
 * 人物小传审核：每行“人物N”和人物描述的开头
 */
public class MyAdapter extends BaseAdapter {
    /**
     * Kept by reference, so edits to the caller's list appear once the adapter is notified; a null
     * list makes getCount throw.
     */
    private List<String> roleList;

    public MyAdapter(List<String> roleList) {
        this.roleList = roleList;
    }

    @Override
    public int getCount() {
        return roleList.size();
    }

    @Override
    public Object getItem(int position) {
        return roleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is given, and both text views are reset on
        // every call. Titles count from one: position 0 passes 1 to NumberUtils.numberToChinese.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sample_figure, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText("人物" + NumberUtils.numberToChinese(position + 1));
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(roleList.get(position));
        return convertView;
    }
}
