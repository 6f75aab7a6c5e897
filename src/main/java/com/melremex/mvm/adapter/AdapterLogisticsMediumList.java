/*
 * Lists the selected media, using the item_server_audit_name layout, whose name and state views
 * hold the medium type name and the identification code. The list can be swapped with setList, and
 * the caller must then ask the view to redraw.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanMediumInbound;

import java.util.List;

/**
 * 平台发货：已选的介质（种类和唯一识别码）
 */
public class AdapterLogisticsMediumList extends BaseAdapter {
    private Context context;
    private List<BeanMediumInbound.DataBean.PageListBean> list;

    public AdapterLogisticsMediumList(Context context, List<BeanMediumInbound.DataBean.PageListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps only the reference; nothing here notifies the view, so notifyDataSetChanged must
     * follow for the new rows to appear.
     */
    public void setList(List<BeanMediumInbound.DataBean.PageListBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_server_audit_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(list.get(position).getMediumTypeName());
        ((TextView) convertView.findViewById(R.id.state)).setText(list.get(position).getIdentificationCode());
        return convertView;
    }
}
