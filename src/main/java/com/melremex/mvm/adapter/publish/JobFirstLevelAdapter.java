/*
 * Shows first-level job categories, one name per row, coloured by each entry's isSelect flag.
 * Because getView reads the flag on every bind, changing the selection means updating the flags
 * and refreshing the adapter.
 */
package com.melremex.mvm.adapter.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.JobPickBean;

import java.util.List;

/**
 * 一级职业类别，选中的类别标红
 */
public class JobFirstLevelAdapter extends BaseAdapter {

    private Context context;
    private List<JobPickBean.DataBean> jobList;

    public JobFirstLevelAdapter(Context context, List<JobPickBean.DataBean> jobList) {
        this.context = context;
        this.jobList = jobList;
    }

    @Override
    public int getCount() {
        return jobList.size();
    }

    @Override
    public Object getItem(int position) {
        return jobList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is given.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_job_pick, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_item_job_name);
        name.setText(jobList.get(position).getCategoryName());
        // The colour is set in both branches, so a recycled row never keeps the previous entry's
        // colour.
        name.setTextColor(context.getResources().getColor(jobList.get(position).isSelect() ? R.color.red_font : R.color.text_common_color));
        return convertView;
    }
}
