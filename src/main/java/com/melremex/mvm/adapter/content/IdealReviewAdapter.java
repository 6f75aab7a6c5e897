/*
 * Feeds a list of idea-review records into a ListView, one row per entry. getView inflates a new
 * row or reuses a recycled one, and keeps the row's child views in a ViewHolder stored as the view
 * tag. ViewHolder.setPosition styles the state label and the note cell from the entry's state
 * code. getView then fills in the title, user, creation date and check date. The adapter reads the
 * list it was given, so the caller's list decides what is shown.
 */
package com.melremex.mvm.adapter.content;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.idealcontrol.IdealControlListActivity;
import com.melremex.mvm.bean.IdealReviewBean;
import com.melremex.mvm.dialog.DialogOnebutton;

import java.util.List;

public class IdealReviewAdapter extends BaseAdapter {
    private IdealControlListActivity context;
    /**
     * Held by reference and never copied here; getCount, getItem and every bind read this list, so
     * its size bounds the positions the ListView requests.
     */
    private List<IdealReviewBean.DataBean.ListBean> dataBeanList;

    public IdealReviewAdapter(IdealControlListActivity context, List<IdealReviewBean.DataBean.ListBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the index, so ids shift when entries are removed or reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered; a recycled row reuses its
            // tagged holder, so findViewById runs once per row view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ideal_review, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // State styling runs before the text fields are filled, and both read the same entry at
        // position.
        viewHolder.setPosition(position);
        viewHolder.mTv_projectName.setText(dataBeanList.get(position).getIdeaTitle());
        viewHolder.mTv_username_value.setText(dataBeanList.get(position).getIdeaUser());
        viewHolder.mTv_type_value.setText(dataBeanList.get(position).getCreationDate());

        // TextUtils.isEmpty treats null and "" alike, so either shows "-" instead of a blank cell.
        if (TextUtils.isEmpty(dataBeanList.get(position).getCheckDate())) {
            viewHolder.mTv_time_value.setText("-");
        } else {
            viewHolder.mTv_time_value.setText(dataBeanList.get(position).getCheckDate());
        }

        return convertView;
    }

    /**
     * Caches the row's child views so a recycled row can be rebound without new lookups.
     */
    class ViewHolder {
        private int position;
        private TextView mTv_projectName;
        private TextView mTv_state;
        private LinearLayout mLl_user;
        private TextView mTv_username;
        private TextView mTv_username_value;
        private LinearLayout mLl_type;
        private TextView mTv_type;
        private TextView mTv_type_value;
        private LinearLayout mLl_time;
        private TextView mTv_time;
        private TextView mTv_time_value;
        private LinearLayout mLl_note;
        private TextView mTv_note;
        private TextView mTv_note_value;

        public ViewHolder(View convertView) {
            mTv_projectName = (TextView) convertView.findViewById(R.id.tv_projectName);
            mTv_state = (TextView) convertView.findViewById(R.id.tv_state);
            mLl_user = (LinearLayout) convertView.findViewById(R.id.ll_user);
            mTv_username = (TextView) convertView.findViewById(R.id.tv_username);
            mTv_username_value = (TextView) convertView.findViewById(R.id.tv_username_value);
            mLl_type = (LinearLayout) convertView.findViewById(R.id.ll_type);
            mTv_type = (TextView) convertView.findViewById(R.id.tv_type);
            mTv_type_value = (TextView) convertView.findViewById(R.id.tv_type_value);
            mLl_time = (LinearLayout) convertView.findViewById(R.id.ll_time);
            mTv_time = (TextView) convertView.findViewById(R.id.tv_time);
            mTv_time_value = (TextView) convertView.findViewById(R.id.tv_time_value);
            mLl_note = (LinearLayout) convertView.findViewById(R.id.ll_note);
            mTv_note = (TextView) convertView.findViewById(R.id.tv_note);
            mTv_note_value = (TextView) convertView.findViewById(R.id.tv_note_value);
        }

        /**
         * Each branch sets the note cell's text, colour and clickability, because a recycled row
         * still carries the values from its previous entry. Codes "0", "1" and "2" map to the
         * pending, success and failure labels; any other code clears the state text and disables
         * the note cell.
         */
        public void setPosition(int position) {
            this.position = position;
            // Final so the click listener created below reads this entry.
            final IdealReviewBean.DataBean.ListBean listBean = dataBeanList.get(position);
            if ("0".equals(listBean.getState())) {
                mTv_state.setText("待审核");
                mTv_state.setTextColor(context.getResources().getColor(R.color.text_light));
                mTv_note_value.setText("-");
                mTv_note_value.setClickable(false);
                mTv_note_value.setTextColor(context.getResources().getColor(R.color.text_grey));
            } else if ("2".equals(listBean.getState())) {
                mTv_state.setText("审核失败");
                mTv_state.setTextColor(context.getResources().getColor(R.color.btn_bg));
                // Only a failed review shows "查看" in blue, which opens the rejection remark.
                mTv_note_value.setText("查看");
                mTv_note_value.setClickable(true);
                mTv_note_value.setTextColor(context.getResources().getColor(R.color.text_blue));
            } else if ("1".equals(listBean.getState())) {
                mTv_state.setText("审核成功");
                mTv_state.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                mTv_note_value.setText("-");
                mTv_note_value.setTextColor(context.getResources().getColor(R.color.text_grey));
                mTv_note_value.setClickable(false);
            } else {
                mTv_state.setText("");
                mTv_note_value.setText("-");
                mTv_note_value.setClickable(false);
                mTv_note_value.setTextColor(context.getResources().getColor(R.color.text_grey));
            }
            // A new listener is attached on each bind and replaces the one from the row's previous
            // entry.
            mTv_note_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setting a listener makes the view clickable again, so only rejected items show the reason
                    if (!"2".equals(listBean.getState())) {
                        return;
                    }
                    DialogOnebutton onebutton = new DialogOnebutton(context);
                    onebutton.setCancelable(false);
                    // Shows this entry's remark under the "驳回原因" title.
                    onebutton.setTitleText("驳回原因").setContentText(listBean.getRemark()).show();
                }
            });
        }
    }
}
