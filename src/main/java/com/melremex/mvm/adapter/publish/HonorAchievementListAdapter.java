/*
 * Shows a person's honors and achievements as list rows, grouping entries by achievement type and
 * by year-month so that repeated labels and years are hidden. getView compares each row only with
 * the row above it, so grouping appears only for entries that sit next to each other in the list.
 * The adapter reads the caller's list directly. In edit mode each row's delete text removes an
 * entry from that same list, so the caller sees the removal. Outside edit mode at most the first
 * two entries are shown.
 */
package com.melremex.mvm.adapter.publish;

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

public class HonorAchievementListAdapter extends BaseAdapter {
    /**
     * Shared with the caller and not copied, so removals made by the delete handler change the
     * caller's list as well.
     */
    private List<PublicPersonBasicBean.AchievementList> experienceBeanList;
    private Activity context;
    /**
     * In edit mode every entry is shown, along with the edit/delete bar. Otherwise the list is cut
     * to two rows.
     */
    private boolean isEdit;

    /**
     * Holds a row's views. They are found once per inflated row and stored in the row's tag, so
     * recycled rows skip the lookups.
     */
    class ViewHolder {
        private RelativeLayout mRl_experience_label;
        private TextView mTv_experience_label;
        private TextView mTv_year;
        private RelativeLayout mRl_experience_des;
        private ImageView mIv_xuxin;
        private TextView mTv_experience_des;
        private TextView mTv_honor_des;
        private TextView mTv_edit;
        private TextView mTv_delete;
        private View mV_lastview;
        private ImageView mIv_shixin;
        private View v_header;
        private LinearLayout mLl_edit;

        /**
         * getView calls this on every bind, because a recycled row may now show a different
         * position. The captured position picks the entry to remove, and notifyDataSetChanged
         * redraws the rows that remain.
         */
        public void setPosition(final int position) {
            mTv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove(Object) drops the first entry in the list that is equal to the one at
                    // this position.
                    experienceBeanList.remove(experienceBeanList.get(position));
                        notifyDataSetChanged();

                }
            });

        }
    }

    public HonorAchievementListAdapter(Activity activity, List<PublicPersonBasicBean.AchievementList> experienceBeanList, boolean isEdit) {
        this.context = activity;
        this.experienceBeanList = experienceBeanList;
        this.isEdit = isEdit;
    }

    /**
     * Examples: with isEdit false, 5 entries give 2, 1 entry gives 1, and an empty list gives 0.
     * With isEdit true the count is always the full size.
     */
    public int getCount() {

        if (isEdit){
            return experienceBeanList.size();
        }else {
            if (experienceBeanList.size()<=2){
                return experienceBeanList.size();
            }else {
                return 2;
            }

        }
    }

    public Object getItem(int position) {
        return experienceBeanList.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        if (convertView == null) {
            // With a null parent, the layout parameters on the row layout's root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_honor_achievement_list, null);
            viewHolder = new ViewHolder();
            viewHolder.mRl_experience_label = (RelativeLayout) convertView.findViewById(R.id.rl_experience_label);
            viewHolder.mIv_shixin =  (ImageView) convertView.findViewById(R.id.iv_shixin);
            viewHolder.mTv_experience_label = (TextView) convertView.findViewById(R.id.tv_experience_label);
            viewHolder.mTv_year = (TextView) convertView.findViewById(R.id.tv_year);
            viewHolder.mRl_experience_des = (RelativeLayout) convertView.findViewById(R.id.rl_experience_des);
            viewHolder.mIv_xuxin =  (ImageView) convertView.findViewById(R.id.iv_xuxin);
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
        viewHolder.setPosition(position);
        PublicPersonBasicBean.AchievementList achievementBean = experienceBeanList.get(position);
        viewHolder.mTv_experience_label.setText(achievementBean.getAchievementTypeName());

        // Keeps the first seven characters of the time, and the grouping checks below use the same
        // prefix. A time string shorter than seven characters throws
        // StringIndexOutOfBoundsException.
        viewHolder.mTv_year.setText(achievementBean.getAchievementTime().substring(0,7));

        // A work name that already contains the 《 bracket is appended as is. Any other name is
        // wrapped in 《 and 》.
        if (achievementBean.getOpusName().contains("《")){
            viewHolder.mTv_experience_des.setText("获奖作品" + achievementBean.getOpusName());

        }else {
            viewHolder.mTv_experience_des.setText("获奖作品《" + achievementBean.getOpusName() + "》");
        }
        // Builds the achievement name, then the project name, then the win status inside
        // full-width parentheses.
        viewHolder.mTv_honor_des.setText(achievementBean.getAchievementName()+" "+
                achievementBean.getProjectName()+" （"+achievementBean.getIsWinName()+"）");

        // Visibility is set in both branches because a recycled row may still carry the other
        // state.
        if (isEdit){
            viewHolder.mLl_edit.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mLl_edit.setVisibility(View.GONE);
        }

        // The first row always shows its type label and year, and it has no header spacer above
        // it.
        if (position == 0) {
            viewHolder.mRl_experience_label.setVisibility(View.VISIBLE);
            viewHolder.mTv_year.setVisibility(View.VISIBLE);
            viewHolder.v_header.setVisibility(View.GONE);

        } else {
            viewHolder.v_header.setVisibility(View.VISIBLE);
            // When the type matches the row above, the label is hidden. The year is then hidden
            // only if the seven-character prefix also matches. For example, two rows of the same
            // type and month give the second row an INVISIBLE year, which still keeps its space. A
            // different type starts a new group with both label and year.
            if ( achievementBean.getAchievementType().equals(experienceBeanList.get(position - 1).getAchievementType())) {
                viewHolder.mRl_experience_label.setVisibility(View.GONE);
                if (achievementBean.getAchievementTime().substring(0, 7)
                        .equals(experienceBeanList.get(position - 1).getAchievementTime().substring(0, 7))) {
                    viewHolder.mTv_year.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.mTv_year.setVisibility(View.VISIBLE);
                }
            }else {
                viewHolder.mRl_experience_label.setVisibility(View.VISIBLE);
                viewHolder.mTv_year.setVisibility(View.VISIBLE);
            }
        }
        // The bottom view is hidden only for the last shown entry.
        if (position == getCount()-1) {
            // The last row is decided by getCount, not by the list size. So with edit off and five
            // entries, row 1 is the one that hides its bottom view.
            viewHolder.mV_lastview.setVisibility(View.GONE);
        } else {
            viewHolder.mV_lastview.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

}
