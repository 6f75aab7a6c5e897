/*
 * Shows a plain list of strings, one per row, in the name field of the issue item layout. The
 * caller's list is held by reference, so edits to it appear after the caller calls
 * notifyDataSetChanged.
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
 * 我的发布
 */
public class AdapterMyIssue extends BaseAdapter {

    private Activity activity;
    private List<String> list;

    public AdapterMyIssue(Activity activity, List<String> list) {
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
            // A row is inflated only when no recycled view is offered; attachToRoot is false
            // because the ListView attaches the row itself.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_my_issue, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(list.get(position));
        return convertView;
    }
}
