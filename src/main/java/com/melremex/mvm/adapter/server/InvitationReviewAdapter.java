/*
 * Binds a list of invitation-review items to reusable rows inflated from item_invitation_review.
 * getView inflates and caches each row's views in a ViewHolder kept in the row's tag. On every
 * bind it calls setPosition to set the status text, colors and note-cell clickability from the
 * state code, then fills in the project name, inviting user, invitee, application time and audit
 * time. For a failed item, a click on the note cell opens a one-button dialog with the reject
 * reason; no title is set on that dialog.
 */
package com.melremex.mvm.adapter.server;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.InviteReviewBean;
import com.melremex.mvm.dialog.DialogOnebutton;

import java.util.List;

/**
 * The caller's list is kept by reference. The adapter sees later changes only after
 * notifyDataSetChanged makes the list view ask again.
 */
public class InvitationReviewAdapter extends BaseAdapter {
    private List<InviteReviewBean.DataBean.PageListBean> dataBeanList;
    private Activity context;

    public InvitationReviewAdapter(Activity context, List<InviteReviewBean.DataBean.PageListBean> dataBeanList) {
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
        // The index doubles as the row id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Lookups happen only for newly inflated rows; a recycled row reuses the holder stored
            // with setTag below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invitation_review, null);
            viewHolder = new ViewHolder();

            viewHolder.ll_review_time = (LinearLayout) convertView.findViewById(R.id.ll_review_time);
            viewHolder.tv_review_time_value = (TextView) convertView.findViewById(R.id.tv_review_time_value);
            viewHolder.mTv_projectName = (TextView) convertView.findViewById(R.id.tv_projectName);
            viewHolder.mTv_state = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.mLl_user = (LinearLayout) convertView.findViewById(R.id.ll_user);
            viewHolder.mTv_username = (TextView) convertView.findViewById(R.id.tv_username);
            viewHolder.mTv_username_value = (TextView) convertView.findViewById(R.id.tv_username_value);
            viewHolder.mLl_invitees = (LinearLayout) convertView.findViewById(R.id.ll_invitees);
            viewHolder.mTv_invitees = (TextView) convertView.findViewById(R.id.tv_invitees);
            viewHolder.mTv_invitees_value = (TextView) convertView.findViewById(R.id.tv_invitees_value);
            viewHolder.mLl_application_time = (LinearLayout) convertView.findViewById(R.id.ll_application_time);
            viewHolder.mTv_application_time = (TextView) convertView.findViewById(R.id.tv_application_time);
            viewHolder.mTv_application_time_value = (TextView) convertView.findViewById(R.id.tv_application_time_value);
            viewHolder.mLl_note = (LinearLayout) convertView.findViewById(R.id.ll_note);
            viewHolder.mTv_note = (TextView) convertView.findViewById(R.id.tv_note);
            viewHolder.mTv_note_value = (TextView) convertView.findViewById(R.id.tv_note_value);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Called on every bind, because a recycled row still holds the previous item's listener,
        // status and note state.
        viewHolder.setPosition(position);

        viewHolder.mTv_projectName.setText(dataBeanList.get(position).getProjectName());
        viewHolder.mTv_username_value.setText(dataBeanList.get(position).getUserName());
        // The invitee cell shows the personnel name, while the user cell shows the inviting
        // account's user name.
        viewHolder.mTv_invitees_value.setText(dataBeanList.get(position).getPersonnelName());


        viewHolder.mTv_application_time_value.setText(dataBeanList.get(position).getCreationDate());

        // An audit time that is null or "" is shown as "-", so rows not yet audited display a
        // placeholder instead of an empty cell.
        if (TextUtils.isEmpty(dataBeanList.get(position).getAuditTime())) {
            viewHolder.tv_review_time_value.setText("-");
        } else {
            viewHolder.tv_review_time_value.setText(dataBeanList.get(position).getAuditTime());
        }

        return convertView;
    }

    /**
     * An inner class, so its listener can use the adapter's Activity and list. One holder lives in
     * each inflated row's tag.
     */
    class ViewHolder {
        private LinearLayout ll_review_time;
        private TextView tv_review_time_value;

        private TextView mTv_projectName;
        private TextView mTv_state;
        private LinearLayout mLl_user;
        private TextView mTv_username;
        private TextView mTv_username_value;
        private LinearLayout mLl_invitees;
        private TextView mTv_invitees;
        private TextView mTv_invitees_value;
        private LinearLayout mLl_application_time;
        private TextView mTv_application_time;
        private TextView mTv_application_time_value;
        private LinearLayout mLl_note;
        private TextView mTv_note;
        private TextView mTv_note_value;


        public void setPosition(int position) {
            // The bean is read once and captured by the listener, so a click shows the reason of
            // the item bound at that time. Rebinding replaces the listener.
            final InviteReviewBean.DataBean.PageListBean pageListBean = dataBeanList.get(position);

            // setOnClickListener turns clickability on. The state branch below runs afterwards so
            // its setClickable calls decide the final clickable flag.
            mTv_note_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogOnebutton dialogOnebutton = new DialogOnebutton(context);
                    dialogOnebutton.setCancelable(false);
                    dialogOnebutton.setContentText(pageListBean.getRejectReason())
                            .show();
                }
            });

            // State 01 is pending, 02 is failed with a clickable blue link, and 03 is approved.
            // Any other code, null included, blanks the status text and disables the note cell, so
            // a recycled row does not keep the old status text. Comparing on the literal keeps a
            // null state from throwing.
            if ("01".equals(pageListBean.getState())) {
                mTv_state.setText("待审核");
                mTv_state.setTextColor(context.getResources().getColor(R.color.text_light));
                mTv_note_value.setText("-");
                mTv_note_value.setClickable(false);
                mTv_note_value.setTextColor(context.getResources().getColor(R.color.text_grey));
            } else if ("02".equals(pageListBean.getState())) {
                mTv_state.setText("审核失败");
                mTv_state.setTextColor(context.getResources().getColor(R.color.btn_bg));
                mTv_note_value.setText("查看");
                mTv_note_value.setClickable(true);
                mTv_note_value.setTextColor(context.getResources().getColor(R.color.text_blue));
            } else if ("03".equals(pageListBean.getState())) {
                mTv_state.setText("审核成功");
                mTv_state.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                mTv_note_value.setText("-");
                mTv_note_value.setClickable(false);
                mTv_note_value.setTextColor(context.getResources().getColor(R.color.text_grey));
            } else {
                mTv_state.setText("");
                mTv_note_value.setText("-");
                mTv_note_value.setClickable(false);
                mTv_note_value.setTextColor(context.getResources().getColor(R.color.text_grey));
            }

        }
    }


}
