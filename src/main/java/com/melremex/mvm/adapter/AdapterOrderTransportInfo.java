/*
 * Lists tracking entries, showing each entry's remark and time. When a row is tapped, that entry's
 * remark is passed to the callback registered through setAddEQback. The click listener is replaced
 * on every bind, so it refers to the bean at the current position even when the row view is
 * recycled.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanOrderTransportInfo;

import java.util.List;

/**
 * 物流动态，点一条把它的内容交给页面（内容里有电话时可拨打）
 */
public class AdapterOrderTransportInfo extends BaseAdapter {
    private Activity activity;
    private List<BeanOrderTransportInfo.DataBean.ListBean> list;
    /**
     * Callback that receives a tapped row's remark; it is assigned through setAddEQback.
     */
    private AddEQback addEQback;

    public AdapterOrderTransportInfo(Activity activity, List<BeanOrderTransportInfo.DataBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setAddEQback(AddEQback addEQback) {
        this.addEQback = addEQback;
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
            // Uses the same row layout as AdapterOrderTransportInfoTwo, binding the same content
            // and date ids.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_order_transport_info_two, parent, false);
        }
        final BeanOrderTransportInfo.DataBean.ListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.content)).setText(bean.getRemark());
        ((TextView) convertView.findViewById(R.id.date)).setText(bean.getDatetime());
        // The bean is captured as final so the listener reports this row's remark rather than one
        // from the view's earlier position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addEQback.chooseEQ(bean.getRemark());
            }
        });
        return convertView;
    }

    /**
     * Receives the full remark string of the tapped entry.
     */
    public interface AddEQback {
        void chooseEQ(String info);
    }
}
