/*
 * Shows a person's list of events as timeline rows inflated from item_person_experience_list, with
 * editing controls hidden. Each row's views are found once and cached in a ViewHolder stored in
 * the row's tag. getView decides what each row shows by comparing its item with the one just
 * before it, so consecutive items must already be grouped by event type for that comparison to
 * merge them. The list is held by reference, and every row reads its neighbours from it.
 */
package com.melremex.mvm.adapter.server;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.PersonnelReviewBasicBean;

import java.util.List;

public class PersonalExperienceReviewAdapter extends BaseAdapter {
    private Activity context;
    private List<PersonnelReviewBasicBean.DataBean.EventListBean> experienceBeanList;


    public PersonalExperienceReviewAdapter(Activity context, List<PersonnelReviewBasicBean.DataBean.EventListBean> experienceBeanList) {
        this.context = context;
        this.experienceBeanList = experienceBeanList;

    }

    @Override
    public int getCount() {
        return experienceBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return experienceBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The row's look depends on its neighbour at position - 1 and on the list size, so rebinding
     * one row alone is only correct while the list is unchanged.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_person_experience_list, null);
            viewHolder = new ViewHolder();

            // These lookups run only when a row is first inflated; recycled rows take the holder
            // back from the tag.
            viewHolder.mRl_experience_label = (RelativeLayout) convertView.findViewById(R.id.rl_experience_label);
            viewHolder.mIv_shixin = (ImageView) convertView.findViewById(R.id.iv_shixin);
            viewHolder.mTv_experience_label = (TextView) convertView.findViewById(R.id.tv_experience_label);
            viewHolder.mTv_year = (TextView) convertView.findViewById(R.id.tv_year);
            viewHolder.mRl_experience_des = (RelativeLayout) convertView.findViewById(R.id.rl_experience_des);
            viewHolder.mIv_xuxin = (ImageView) convertView.findViewById(R.id.iv_xuxin);
            viewHolder.mTv_experience_des = (TextView) convertView.findViewById(R.id.tv_experience_des);
            viewHolder.mTv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            viewHolder.mTv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            viewHolder.mV_lastview = convertView.findViewById(R.id.v_lastview);
            viewHolder.mLl_edit = (LinearLayout) convertView.findViewById(R.id.ll_edit);
            viewHolder.v_header = convertView.findViewById(R.id.v_header);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        final PersonnelReviewBasicBean.DataBean.EventListBean experienceBean = experienceBeanList.get(position);


        viewHolder.mTv_experience_label.setText(experienceBean.getEventType());
        // Only the first seven characters of the event time are shown. The time must be non-null
        // and at least seven characters long, or substring throws; for example "abcdefghij" is
        // shown as "abcdefg".
        viewHolder.mTv_year.setText(experienceBean.getEventTime().substring(0, 7));
        viewHolder.mTv_experience_des.setText(experienceBean.getEventDescription());

        // The first row always shows both label and time and hides v_header. Take types X, X, Y
        // with equal full times on the first two: row 1 hides the label and makes the time
        // invisible, and row 2 shows both again.
        if (position == 0) {
            viewHolder.mRl_experience_label.setVisibility(View.VISIBLE);
            viewHolder.mTv_year.setVisibility(View.VISIBLE);
            viewHolder.v_header.setVisibility(View.GONE);
        } else {
            viewHolder.v_header.setVisibility(View.VISIBLE);
            // The event type must be non-null because equals is called on it. The time check
            // compares the full strings, not the seven shown characters. Two times that share a
            // prefix but differ later both keep their visible time text, even though the texts
            // look the same.
            if (experienceBean.getEventType().equals(experienceBeanList.get(position - 1).getEventType())) {
                viewHolder.mRl_experience_label.setVisibility(View.GONE);
                if (experienceBean.getEventTime().equals(experienceBeanList.get(position - 1).getEventTime())) {
                    // INVISIBLE rather than GONE keeps the time's space, so descriptions stay
                    // aligned under a repeated time.
                    viewHolder.mTv_year.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.mTv_year.setVisibility(View.VISIBLE);
                }

            } else {
                viewHolder.mRl_experience_label.setVisibility(View.VISIBLE);
                viewHolder.mTv_year.setVisibility(View.VISIBLE);
            }
        }

        // The edit and delete controls are hidden on every row, but INVISIBLE keeps the row height
        // the same as when they are shown.
        viewHolder.mLl_edit.setVisibility(View.INVISIBLE);

        // Only the last row hides mV_lastview. Every other row sets it visible again, which resets
        // a recycled row that was last used at the end of the list.
        if (position == experienceBeanList.size() - 1) {
            viewHolder.mV_lastview.setVisibility(View.GONE);
        } else {
            viewHolder.mV_lastview.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    class ViewHolder {
        private RelativeLayout mRl_experience_label;
        private ImageView mIv_shixin;
        private TextView mTv_experience_label;
        private TextView mTv_year;
        private RelativeLayout mRl_experience_des;
        private ImageView mIv_xuxin;
        private TextView mTv_experience_des;
        private TextView mTv_edit;
        private TextView mTv_delete;
        private View mV_lastview;
        private View v_header;
        private LinearLayout mLl_edit;
    }

}
