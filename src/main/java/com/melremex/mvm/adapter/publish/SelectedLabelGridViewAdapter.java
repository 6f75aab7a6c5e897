/*
 * Shows selected individual labels as a grid, one cell per DataBean displaying its label name. It
 * uses the same item layout and view IDs as the job grid, and caches the looked-up views in a
 * ViewHolder kept in each view's tag so that recycled cells only receive new text.
 */
package com.melremex.mvm.adapter.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.IndividualLabelBean;

import java.util.List;

public class SelectedLabelGridViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; caller changes appear after notifyDataSetChanged.
     */
    private List<IndividualLabelBean.DataBean> jobdetailsSelectList;

    public SelectedLabelGridViewAdapter(Context context, List<IndividualLabelBean.DataBean> jobdetailsSelectList) {
        this.context = context;
        this.jobdetailsSelectList = jobdetailsSelectList;
    }

    @Override
    public int getCount() {
        return jobdetailsSelectList.size();
    }

    @Override
    public Object getItem(int position) {
        return jobdetailsSelectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the layout's parameters without
            // attaching the view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selected_job, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mLl_selected_job = (LinearLayout) convertView.findViewById(R.id.ll_selected_job);
            viewHolder.mTv_selected_job = (TextView) convertView.findViewById(R.id.tv_selected_job);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the text is rebound on each call; the container view is cached but left untouched.
        viewHolder.mTv_selected_job.setText(jobdetailsSelectList.get(position).getLabelName());
        return convertView;
    }

    class ViewHolder {
        private LinearLayout mLl_selected_job;
        private TextView mTv_selected_job;
    }

}
