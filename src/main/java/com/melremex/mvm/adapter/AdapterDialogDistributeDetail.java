/*
 * Shows DCP distribution status grouped by film and format: list holds the group keys in display
 * order, and childs maps each key to its theater-hall entries. Each row prints the key with its
 * comma turned into spaces, followed by one line per child giving theater name, hall and
 * distribution state.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanDialogDistributeDetail;

import java.util.List;
import java.util.Map;

/**
 * DCP分发状态：每行一组（影片名,制式），下面列出这一组每个影院影厅的分发状态
 */
public class AdapterDialogDistributeDetail extends BaseAdapter {
    private Activity activity;
    private List<String> list;
    private Map<String, List<BeanDialogDistributeDetail.ListBean>> childs;

    public AdapterDialogDistributeDetail(Activity activity, List<String> list, Map<String, List<BeanDialogDistributeDetail.ListBean>> childs) {
        this.activity = activity;
        this.list = list;
        this.childs = childs;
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_dialog_distribute_detail, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView detail = (TextView) convertView.findViewById(R.id.detail);
        // 组名是 "影片名,制式"
        name.setText(list.get(position).replace(",", "  "));
        StringBuilder builder = new StringBuilder();
        // The child entries are fetched with the group key itself, so every key in list needs an
        // entry in childs.
        for (BeanDialogDistributeDetail.ListBean bean : childs.get(list.get(position))) {
            // A newline goes only between entries, so two children give two lines with no trailing
            // break.
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(bean.getTheaterName()).append("  ").append(bean.getHallId()).append("厅  ").append(bean.getDistributeState());
        }
        detail.setText(builder.toString());
        return convertView;
    }
}
