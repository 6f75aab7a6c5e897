/*
 * Binds PersonReviewListBean page entries to item_personnel_review rows that summarise one
 * person's review submission: name, profession, user name, submit time and check time. getView
 * fills these text fields. ViewHolder.setPosition sets the status label, its colour and the note
 * link from getCheckState. Only state "02" makes the note "查看" clickable. Tapping it opens a
 * DialogOnebutton that lists each non-empty reason section. The holder is an inner class so it can
 * read the adapter's dataBeanList and context.
 */
package com.melremex.mvm.adapter.server;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.PersonReviewListBean;
import com.melremex.mvm.dialog.DialogOnebutton;

import java.util.ArrayList;

/**
 * 人员审核列表设配器
 */
public class PersonnelReviewAdapter extends BaseAdapter {

    /**
     * An Activity is needed to resolve colour resources and to host the reason dialog.
     */
    private Activity context;
    /**
     * Held by reference; setPosition and getView both index into it with the same position.
     */
    private ArrayList<PersonReviewListBean.DataBean.PageListBean> dataBeanList;

    public PersonnelReviewAdapter(Activity context, ArrayList<PersonReviewListBean.DataBean.PageListBean> dataBeanList) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent only when no row is recycled. The holder is then cached as
            // the view tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_personnel_review, null);
            viewHolder = new ViewHolder();
            viewHolder.mTvPersonName = (TextView) convertView.findViewById(R.id.tv_pwesonName);
            viewHolder.mTvState = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.mLlJob = (LinearLayout) convertView.findViewById(R.id.ll_job);
            viewHolder.mTvJob = (TextView) convertView.findViewById(R.id.tv_job);
            viewHolder.mTvJobValue = (TextView) convertView.findViewById(R.id.tv_job_value);
            viewHolder.mLlUser = (LinearLayout) convertView.findViewById(R.id.ll_user);
            viewHolder.mTvUsername = (TextView) convertView.findViewById(R.id.tv_username);
            viewHolder.mTvUsernameValue = (TextView) convertView.findViewById(R.id.tv_username_value);
            viewHolder.mLlTime = (LinearLayout) convertView.findViewById(R.id.ll_time);
            viewHolder.mTvTime = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.mTvTimeValue = (TextView) convertView.findViewById(R.id.tv_time_value);
            viewHolder.mLlNote = (LinearLayout) convertView.findViewById(R.id.ll_note);
            viewHolder.mTvNote = (TextView) convertView.findViewById(R.id.tv_note);
            viewHolder.mTvNoteValue = (TextView) convertView.findViewById(R.id.tv_note_value);
            viewHolder.mTvCheckTimeValue = (TextView) convertView.findViewById(R.id.tv_check_time_value);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Must run on every bind, including recycled rows, because it replaces the note listener,
        // the status text and the clickability left by the row's previous entry.
        viewHolder.setPosition(position);


        PersonReviewListBean.DataBean.PageListBean pageListBean = dataBeanList.get(position);
        viewHolder.mTvPersonName.setText(pageListBean.getName());
        viewHolder.mTvJobValue.setText(pageListBean.getProfession());
        viewHolder.mTvUsernameValue.setText(pageListBean.getUserName());
        viewHolder.mTvTimeValue.setText(pageListBean.getSubmitCheckTime());
        // TextUtils.isEmpty treats both null and "" as empty, so an unchecked entry shows "-".
        if (TextUtils.isEmpty(pageListBean.getCheckTime())) {
            viewHolder.mTvCheckTimeValue.setText("-");
        } else {
            viewHolder.mTvCheckTimeValue.setText(pageListBean.getCheckTime());
        }
        return convertView;
    }

    /**
     * Caches one row's views and, through setPosition, applies the state-dependent part of that
     * row.
     */
    class ViewHolder {
        private TextView mTvPersonName;
        private TextView mTvState;
        private LinearLayout mLlJob;
        private TextView mTvJob;
        private TextView mTvJobValue;
        private LinearLayout mLlUser;
        private TextView mTvUsername;
        private TextView mTvUsernameValue;
        private LinearLayout mLlTime;
        private TextView mTvTime;
        private TextView mTvTimeValue;
        private TextView mTvCheckTimeValue;
        private LinearLayout mLlNote;
        private TextView mTvNote;
        private TextView mTvNoteValue;

        /**
         * Looks up the entry again by position. The listener is set before the state branches
         * because setOnClickListener makes the view clickable; the later setClickable(false) calls
         * therefore stay in effect for every state except "02".
         */
        public void setPosition(final int position) {
            PersonReviewListBean.DataBean.PageListBean pageListBean = dataBeanList.get(position);
            mTvNoteValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogOnebutton onebutton = new DialogOnebutton(context);
                    onebutton.setCancelable(false);
                    // Each non-empty section is appended with its label. Every section after the
                    // basic one starts with "\n", so with only photo and achievement reasons the
                    // text is "\n个人相册：x\n荣誉成就：y". With all four empty, the dialog shows no
                    // content.
                    String rejectReson = "";
                    if (!TextUtils.isEmpty(pageListBean.getBasicCheckDescribe())) {
                        String basicDes = ("基本信息：" + pageListBean.getBasicCheckDescribe());
                        rejectReson = basicDes;
                    }
                    if (!TextUtils.isEmpty(pageListBean.getProductionCheckDescribe())) {
                        String productDes = ("\n个人作品：" + pageListBean.getProductionCheckDescribe());
                        rejectReson = rejectReson + productDes;
                    }
                    if (!TextUtils.isEmpty(pageListBean.getPhotoCheckDescribe())) {
                        String photoDes = ("\n个人相册：" + pageListBean.getPhotoCheckDescribe());
                        rejectReson = rejectReson + photoDes;
                    }
                    if (!TextUtils.isEmpty(pageListBean.getAchievementCheckDescribe())) {
                        String achievementDes = ("\n荣誉成就：" + pageListBean.getAchievementCheckDescribe());
                        rejectReson = rejectReson + achievementDes;
                    }
                    // Left gravity keeps the multi-line reason list readable in the dialog.
                    onebutton.setTitleText("驳回原因").setContentText(rejectReson).setGravity(Gravity.LEFT);
                    onebutton.show();
                }
            });

            // Calling equals on the literal means a null state causes no exception and simply
            // falls through to the final else.
            if ("01".equals(pageListBean.getCheckState())) {
                mTvState.setText("待审核");
                mTvState.setTextColor(context.getResources().getColor(R.color.text_light));
                mTvNoteValue.setText("-");
                mTvNoteValue.setClickable(false);
                mTvNoteValue.setTextColor(context.getResources().getColor(R.color.text_grey));

            } else if ("02".equals(pageListBean.getCheckState())) {
                // The only state whose note is clickable and styled as a link, so only failed
                // reviews open the reason dialog.
                mTvState.setText("审核失败");
                mTvState.setTextColor(context.getResources().getColor(R.color.btn_bg));
                mTvNoteValue.setText("查看");
                mTvNoteValue.setClickable(true);
                mTvNoteValue.setTextColor(context.getResources().getColor(R.color.text_blue));
            } else if ("03".equals(pageListBean.getCheckState())) {
                // States "03" and "04" render identically, with the same label, colour and
                // disabled note.
                mTvState.setText("审核成功");
                mTvState.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                mTvNoteValue.setText("-");
                mTvNoteValue.setClickable(false);
                mTvNoteValue.setTextColor(context.getResources().getColor(R.color.text_grey));
            } else if ("04".equals(pageListBean.getCheckState())) {
                mTvState.setText("审核成功");
                mTvState.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                mTvNoteValue.setText("-");
                mTvNoteValue.setClickable(false);
                mTvNoteValue.setTextColor(context.getResources().getColor(R.color.text_grey));
            } else {
                // Any other or null state clears the label and disables the note.
                mTvState.setText("");
                mTvNoteValue.setText("-");
                mTvNoteValue.setClickable(false);
                mTvNoteValue.setTextColor(context.getResources().getColor(R.color.text_grey));
            }
        }
    }
}
