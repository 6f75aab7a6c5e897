/*
 * Binds achievement entries to read-only rows of item_honor_achievement_list, with edit controls
 * always hidden. Neighbouring rows are grouped visually: each row compares its entry with the one
 * just before it. The type label is hidden when the type repeats, and the year is made invisible
 * when the full time also repeats. Entries of one type therefore form a single group only when
 * they sit next to each other in the list. Divider views depend on whether the row is first or
 * last.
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
import com.melremex.mvm.bean.PublicPersonBasicBean;

import java.util.List;

/**
 * 人员荣耀的待审核的适配器
 */
public class PersonnelHonorReviewAdapter extends BaseAdapter {

    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Activity context;
    /**
     * The caller's list, held by reference. Its order matters because each row is compared with
     * the previous entry.
     */
    private List<PublicPersonBasicBean.AchievementList> data;

    public PersonnelHonorReviewAdapter(Activity context, List<PublicPersonBasicBean.AchievementList> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }
    @Override
    public Object getItem(int position) {
        return data.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is inflated and its children are looked up only when nothing is recycled. After
        // that the holder comes back through the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_honor_achievement_list, null);
            viewHolder = new ViewHolder();
            viewHolder.mRl_experience_label = (RelativeLayout) convertView.findViewById(R.id.rl_experience_label);
            viewHolder.mIv_shixin= (ImageView) convertView.findViewById(R.id.iv_shixin);
            viewHolder.mTv_experience_label = (TextView) convertView.findViewById(R.id.tv_experience_label);
            viewHolder.mTv_year = (TextView) convertView.findViewById(R.id.tv_year);
            viewHolder.mRl_experience_des = (RelativeLayout) convertView.findViewById(R.id.rl_experience_des);
            viewHolder.mIv_xuxin= (ImageView) convertView.findViewById(R.id.iv_xuxin);
            viewHolder.mTv_experience_des = (TextView) convertView.findViewById(R.id.tv_experience_des);
            viewHolder.mTv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            viewHolder.mTv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            viewHolder.mV_lastview = convertView.findViewById(R.id.v_lastview);
            viewHolder.mTv_honor_des = (TextView) convertView.findViewById(R.id.tv_honor_des);
            viewHolder.mLl_edit = (LinearLayout) convertView.findViewById(R.id.ll_edit);
            viewHolder.v_header = convertView.findViewById(R.id.v_header);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PublicPersonBasicBean.AchievementList achievementBean = data.get(position);

            viewHolder.mTv_experience_label.setText(achievementBean.getAchievementTypeName());
            // Shows the first seven characters, e.g. "2018-06-15" gives "2018-06". A time shorter
            // than seven characters throws StringIndexOutOfBoundsException, and a null time throws
            // NullPointerException.
            viewHolder.mTv_year.setText(achievementBean.getAchievementTime().substring(0,7));
            // getOpusName must be non-null. A name without "《" is wrapped in 《》, e.g. ABC becomes
            // 获奖作品《ABC》. A name that already contains the mark is appended as is.
            if (achievementBean.getOpusName().contains("《")){
                viewHolder.mTv_experience_des.setText("获奖作品"+achievementBean.getOpusName());
            }else {
                viewHolder.mTv_experience_des.setText("获奖作品《" + achievementBean.getOpusName()+"》");
            }
            // Joins achievement name, project name and win status, with the status in full-width
            // parentheses. Any null part appears as the text "null" through string concatenation.
            viewHolder.mTv_honor_des.setText(achievementBean.getAchievementName()+" "+achievementBean.getProjectName()+" （"+achievementBean.getIsWinName()+"）");
            // The edit and delete controls are hidden on every row, so this list never offers
            // editing.
            viewHolder.mLl_edit.setVisibility(View.GONE);
            //第一个Item隐藏分割线
            if (position==0){
                // With no previous entry to compare, the first row always shows both its type
                // label and its year.
                viewHolder.mRl_experience_label.setVisibility(View.VISIBLE);
                viewHolder.mTv_year.setVisibility(View.VISIBLE);
                viewHolder.v_header.setVisibility(View.GONE);
            }else {
                // Every row after the first shows the top divider.
                viewHolder.v_header.setVisibility(View.VISIBLE);
                // getAchievementType must be non-null. For a repeated type, the year is compared
                // on the full time string, not the seven shown characters. So "2018-06-15"
                // followed by "2018-06-20" shows "2018-06" twice.
                if (achievementBean.getAchievementType().equals(data.get(position-1).getAchievementType())) {
                    viewHolder.mRl_experience_label.setVisibility(View.GONE);
                    if (achievementBean.getAchievementTime().equals(data.get(position-1).getAchievementTime())) {
                        // INVISIBLE rather than GONE keeps the year's space, so descriptions stay
                        // aligned within a group.
                        viewHolder.mTv_year.setVisibility(View.INVISIBLE);
                    }else {
                        viewHolder.mTv_year.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A change of type starts a new group, which shows both the label and the
                    // year.
                    viewHolder.mRl_experience_label.setVisibility(View.VISIBLE);
                    viewHolder.mTv_year.setVisibility(View.VISIBLE);
                }
            }

            // Each visibility is set in both branches because a recycled row keeps whatever its
            // previous position set. Only the final row hides the bottom divider.
            if (position==data.size()-1){
                viewHolder.mV_lastview.setVisibility(View.GONE);
            }else {
                viewHolder.mV_lastview.setVisibility(View.VISIBLE);
            }

        return convertView;
    }
    /**
     * Holds one row's view references. One instance is created per inflated row and stored as its
     * tag.
     */
    class ViewHolder {
        private View v_header;
        private RelativeLayout mRl_experience_label;
        private RelativeLayout mRl_experience_des;
        private TextView mTv_experience_label;
        private TextView mTv_year;
        private TextView mTv_experience_des;
        private ImageView mIv_shixin;
        private ImageView mIv_xuxin;
        private TextView mTv_edit;
        private TextView mTv_delete;
        private View mV_lastview;
        private TextView mTv_honor_des;
        private LinearLayout mLl_edit;
    }
}
