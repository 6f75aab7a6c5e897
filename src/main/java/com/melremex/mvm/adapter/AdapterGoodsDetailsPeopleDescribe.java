/*
 * Shows cast names, one per row, each prefixed by a label chosen from fromAct. fromAct is set
 * separately through setFromAct and stays null until then, which gives the lead-actor label. The
 * label is picked on every bind, so a later setFromAct only shows after the list redraws.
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
 * 详情页的演职人员：卡拉OK（1021）为演唱，影片为主演
 */
public class AdapterGoodsDetailsPeopleDescribe extends BaseAdapter {

    private Activity activity;
    private List<String> list;
    /**
     * Null until setFromAct is called; the check below calls equals on the literal, so null is
     * handled.
     */
    private String fromAct;

    public AdapterGoodsDetailsPeopleDescribe(Activity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setFromAct(String fromAct) {
        this.fromAct = fromAct;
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_people_describe, parent, false);
        }
        TextView people = (TextView) convertView.findViewById(R.id.people);
        // For example, with fromAct "1021" and name X the row reads "演唱：X"; with any other value,
        // including null, it reads "主演：X".
        people.setText(("1021".equals(fromAct) ? "演唱：" : "主演：") + list.get(position));
        return convertView;
    }
}
