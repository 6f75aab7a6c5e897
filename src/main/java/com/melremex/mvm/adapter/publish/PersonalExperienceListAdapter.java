/*
 * Renders a person's experience entries as list rows, grouped by event type and by month. getCount
 * caps the rows at two unless edit mode is on, and getView uses that same count both for binding
 * and for deciding which row drops its trailing divider. Each row is compared with the entry just
 * before it, so grouping only works when entries of the same type are adjacent in the list. The
 * ViewHolder wires a delete action per row that removes the entry from the shared list and
 * redraws.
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

public class PersonalExperienceListAdapter extends BaseAdapter {
    /**
     * Used only to obtain a LayoutInflater for the rows.
     */
    private Activity context;
    /**
     * Held by reference, so deletions made through the row buttons also change the list the caller
     * passed in.
     */
    private List<PublicPersonBasicBean.EventList> experienceBeanList;
    /**
     * Fixed at construction; it controls both the row cap in getCount and whether the edit bar is
     * shown.
     */
    private boolean isShowEdit;

    public PersonalExperienceListAdapter(Activity context, List<PublicPersonBasicBean.EventList> experienceBeanList, boolean isShowEdit) {
        this.context = context;
        this.experienceBeanList = experienceBeanList;
        this.isShowEdit = isShowEdit;

    }

    @Override
    public int getCount() {
        // 非编辑模式下最多显示两条
        int count = 2;
        // In edit mode every entry is shown; otherwise the result is the smaller of the size and
        // two, e.g. five entries give 2 and one entry gives 1.
        if(isShowEdit){
            count = experienceBeanList.size();
        }else{
            if(experienceBeanList.size() <= 2){
                count = experienceBeanList.size();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return experienceBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its views looked up once; recycled rows reuse the holder
        // stored in the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_person_experience_list, null);
            viewHolder = new ViewHolder();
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
        // Rebinds the delete listener on every call because a recycled row may now show a
        // different position.
        viewHolder.setPosition(position);
        PublicPersonBasicBean.EventList experienceBean = experienceBeanList.get(position);

        //同一类别只显示一次类别文字，同类别同年月的年月隐藏
        //年月通过时间字符串的前七位截取
        viewHolder.mTv_experience_label.setText(experienceBean.getEventTypeName());
        // Requires eventTime to have at least seven characters, otherwise substring throws
        // StringIndexOutOfBoundsException.
        viewHolder.mTv_year.setText(experienceBean.getEventTime().substring(0, 7));
        viewHolder.mTv_experience_des.setText(experienceBean.getEventDescription());
        //拿到第一个，不用再比较，直接显示类别文字
        if (position == 0) {
            viewHolder.mRl_experience_label.setVisibility(View.VISIBLE);
            viewHolder.mTv_year.setVisibility(View.VISIBLE);
            // The first row hides v_header and every later row shows it, so the view's state is
            // always set on recycled rows.
            viewHolder.v_header.setVisibility(View.GONE);
        } else {
            viewHolder.v_header.setVisibility(View.VISIBLE);
            //如果前后两个都是相同类型的经历
            if (experienceBean.getEventType().equals(experienceBeanList.get(position - 1).getEventType())) {
                viewHolder.mRl_experience_label.setVisibility(View.GONE);
                //如果前后两个都是相同年月的经历
                if (experienceBean.getEventTime().substring(0, 7).equals(experienceBeanList.get(position - 1).getEventTime().substring(0, 7))) {
                    viewHolder.mTv_year.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.mTv_year.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.mRl_experience_label.setVisibility(View.VISIBLE);
                viewHolder.mTv_year.setVisibility(View.VISIBLE);
            }
        }
        if (!isShowEdit) {
            // INVISIBLE keeps the edit bar's space, so rows are the same height in both modes.
            viewHolder.mLl_edit.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mLl_edit.setVisibility(View.VISIBLE);
        }
        //最后一条虚线隐藏
        if(position == getCount() - 1){
            viewHolder.mV_lastview.setVisibility(View.GONE);
        }else{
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
        private LinearLayout mLl_edit;
        private View v_header;

        /**
         * The listener captures this position; remove(Object) drops the first element equal to the
         * entry there, and notifyDataSetChanged makes the list query getCount again and redraw.
         */
        public void setPosition(final int position) {
            mTv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    experienceBeanList.remove(experienceBeanList.get(position));
                    notifyDataSetChanged();
                }
            });
        }
    }
}
