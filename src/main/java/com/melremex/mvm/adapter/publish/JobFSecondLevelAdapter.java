/*
 * Lists second-level job categories by name. Entries whose select flag is set are coloured red,
 * and all others use the common text colour. setJobdetailsList swaps in a new list and redraws.
 * getJobdetailsList returns the same list object the adapter reads, not a copy.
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

import java.util.ArrayList;
import java.util.List;

public class JobFSecondLevelAdapter extends BaseAdapter {

    private Context context;
    private List<JobPickBean.DataBean.ChildListBean> jobdetailsList ;

    public JobFSecondLevelAdapter(Context context, ArrayList<JobPickBean.DataBean.ChildListBean> jobdetailsList) {
        this.context = context;
        this.jobdetailsList = jobdetailsList;

    }


    /**
     * Replaces the list reference, then calls notifyDataSetChanged so the view asks again for the
     * count and the rows.
     */
    public void setJobdetailsList(List<JobPickBean.DataBean.ChildListBean> jobdetailsList) {
        this.jobdetailsList = jobdetailsList;
        notifyDataSetChanged();
    }

    public List<JobPickBean.DataBean.ChildListBean> getJobdetailsList() {
        return jobdetailsList;
    }

    @Override
    public int getCount() {
        return jobdetailsList.size();
    }

    @Override
    public Object getItem(int position) {
        return jobdetailsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        JobFSecondLevelAdapter.ViewHolder viewHolder = new JobFSecondLevelAdapter.ViewHolder();
        if (convertView == null) {
            // Inflating with the parent and attachToRoot false keeps the row's layout parameters
            // without adding the row to the parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_job_pick, parent, false);
            viewHolder.mTvItemjobname = (TextView) convertView.findViewById(R.id.tv_item_job_name);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row reuses the holder stored in its tag, and this replaces the holder
            // created above.
            viewHolder = (JobFSecondLevelAdapter.ViewHolder) convertView.getTag();
        }

        viewHolder.mTvItemjobname.setText(jobdetailsList.get(position).getCategoryName());
        // Colour is set in both branches because a recycled row may still show the colour of an
        // earlier item.
        if (jobdetailsList.get(position).isSelect()){
            viewHolder.mTvItemjobname.setTextColor(context.getResources().getColor(R.color.red_font));
        }else {
            viewHolder.mTvItemjobname.setTextColor(context.getResources().getColor(R.color.text_common_color));
        }
        return convertView;
    }

    class ViewHolder {
        private TextView mTvItemjobname;
    }
}
