/*
 * Lists personal or company verifications waiting for review. Each ResDataBean becomes one row
 * with its user name and the constant pending label.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanServerUserAuditing;

import java.util.List;

/**
 * 账户管理：待审核的个人/单位认证
 */
public class AdapterServerUserAuditing extends BaseAdapter {
    /**
     * Takes a Context rather than an Activity, so any context that can inflate layouts will do.
     */
    private Context context;
    private List<BeanServerUserAuditing.DataBean.ResDataBean> list;

    public AdapterServerUserAuditing(Context context, List<BeanServerUserAuditing.DataBean.ResDataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * setList only swaps the reference and does not call notifyDataSetChanged. The caller must
     * call it afterwards, or the ListView keeps using the old count and rows.
     */
    public void setList(List<BeanServerUserAuditing.DataBean.ResDataBean> list) {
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
            // Inflates only when there is no recycled row; both texts are rewritten on every bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_server_audit_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(list.get(position).getUser_name());
        ((TextView) convertView.findViewById(R.id.state)).setText("待审核");
        return convertView;
    }
}
