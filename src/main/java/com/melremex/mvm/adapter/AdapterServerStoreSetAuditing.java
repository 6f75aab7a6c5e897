/*
 * Shows the stores waiting for settings review, one row per ResDataBean. Each row has the user
 * name and a fixed pending label, in the same layout as the other audit lists.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanStoreAudit;

import java.util.List;

/**
 * 店铺设置审核：待审核的店铺
 */
public class AdapterServerStoreSetAuditing extends BaseAdapter {
    private Activity activity;
    private List<BeanStoreAudit.DataBean.ResDataBean> list;

    public AdapterServerStoreSetAuditing(Activity activity, List<BeanStoreAudit.DataBean.ResDataBean> list, String shopType) {
        this.activity = activity;
        // Keeps the caller's list, so the caller must call notifyDataSetChanged after editing it.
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_server_audit_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(list.get(position).getUser_name());
        ((TextView) convertView.findViewById(R.id.state)).setText("待审核");
        return convertView;
    }
}
