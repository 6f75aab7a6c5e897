/*
 * Shows the rejection reasons of an audit, one row per reason with the audited item's key and its
 * explanation. It accepts a list of any BeanManagerFailReason subtype, so screens can pass their
 * own reason beans.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanManagerFailReason;

import java.util.List;

/**
 * 驳回原因列表：每行一个审核项和它的驳回说明
 */
public class AdapterDialogFailReason extends BaseAdapter {
    private Activity activity;
    private List<? extends BeanManagerFailReason> list;

    public AdapterDialogFailReason(Activity activity, List<? extends BeanManagerFailReason> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be created before the reasons are
        // loaded.
        return list == null ? 0 : list.size();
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_fail_reason, parent, false);
        }
        // Read through the base type, so only getCheckKey and getCheckInfo are used whatever
        // subtype was passed.
        BeanManagerFailReason bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.reason_name)).setText(bean.getCheckKey());
        ((TextView) convertView.findViewById(R.id.reason_content)).setText(bean.getCheckInfo());
        return convertView;
    }
}
