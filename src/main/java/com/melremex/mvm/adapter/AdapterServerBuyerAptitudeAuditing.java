/*
 * Backs a list of buyer qualification requests waiting for audit. Each row shows the company name
 * from the VAT data and the date the request was created, using the shared item_server_audit_name
 * layout. The adapter keeps the list the caller passes in, so the caller edits that list and then
 * calls notifyDataSetChanged to refresh.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanServerInvoceAptitude;

import java.util.List;

/**
 * 买家资质审核：单位名称和申请时间
 */
public class AdapterServerBuyerAptitudeAuditing extends BaseAdapter {
    private Activity activity;
    private List<BeanServerInvoceAptitude.DataBean.PageListBean> list;

    public AdapterServerBuyerAptitudeAuditing(Activity activity, List<BeanServerInvoceAptitude.DataBean.PageListBean> list) {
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
        // A row is inflated only when the ListView has none to recycle. A recycled row still holds
        // the previous item's texts, so both fields are set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_server_audit_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(list.get(position).getVatCompanyName());
        ((TextView) convertView.findViewById(R.id.state)).setText(list.get(position).getCreationDate());
        return convertView;
    }
}
