/*
 * Binds a list of project review records to list rows showing project name, type label, submitter,
 * submit time, check time and review state. getView inflates item_project_review only for a fresh
 * row, caches its child views in a ViewHolder kept as the row's tag, and then fills the plain text
 * fields from the record at that position. ViewHolder.setPosition finishes each bind: it picks the
 * state label and colour and decides whether the note cell opens a dialog with the reject reason.
 * The list passed in is kept by reference and read on every call.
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
import com.melremex.mvm.bean.ProjectReviewListBean;
import com.melremex.mvm.dialog.DialogOnebutton;

import java.util.List;

public class ProjectReviewAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, to resolve colours and as the owner of the reject-reason dialog.
     */
    private Activity context;
    /**
     * Backing rows that getCount, getItem, getView and setPosition all index into, so valid
     * positions run from 0 to size-1.
     */
    private List<ProjectReviewListBean.DataBean.PageListBean> dataBeanList;

    public ProjectReviewAdapter(Activity context, List<ProjectReviewListBean.DataBean.PageListBean> dataBeanList) {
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
        // Ids are just positions, so a row's id follows its place in the list, not its record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Only a fresh row pays for inflation and the findViewById lookups; a recycled row gets
        // back the holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_project_review, null);
            viewHolder = new ViewHolder();
            viewHolder.mTvProjectName = (TextView) convertView.findViewById(R.id.tv_projectName);
            viewHolder.mTvState = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.mLlType = (LinearLayout) convertView.findViewById(R.id.ll_type);
            viewHolder.mTvType = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.mTvTypeValue = (TextView) convertView.findViewById(R.id.tv_type_value);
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
            // Stored as the tag so the else branch can recover the same holder when this row is
            // reused.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        final ProjectReviewListBean.DataBean.PageListBean pageListBean = dataBeanList.get(position);
        viewHolder.mTvUsernameValue.setText(pageListBean.getUserName());
        // The product type code picks the type label: "01" shows the recruitment label and "02"
        // the resale label, and the project name is written only in these two cases.
        if (pageListBean.getProjectProductType().equals("01")) {
            viewHolder.mTvProjectName.setText(pageListBean.getProjectName());
            viewHolder.mTvTypeValue.setText("招募项目");
        } else if (pageListBean.getProjectProductType().equals("02")) {
            viewHolder.mTvProjectName.setText(pageListBean.getProjectName());
            viewHolder.mTvTypeValue.setText("转售项目");
        }
        viewHolder.mTvTimeValue.setText(pageListBean.getSubmitCheckTime());

        // A null or empty check time shows "-" instead of a blank cell.
        if (TextUtils.isEmpty(pageListBean.getCheckTime())) {
            viewHolder.mTvCheckTimeValue.setText("-");
        } else {
            viewHolder.mTvCheckTimeValue.setText(pageListBean.getCheckTime());
        }

        // Runs after the plain text fields; it looks the record up again by position and applies
        // the state-dependent label, colour and note-cell behaviour.
        viewHolder.setPosition(position);
        return convertView;
    }

    /**
     * Inner rather than static so setPosition and its listener can reach the adapter's context and
     * list.
     */
    class ViewHolder {
        private TextView mTvProjectName;
        public TextView mTvCheckTimeValue;
        private TextView mTvState;
        private LinearLayout mLlType;
        private TextView mTvType;
        private TextView mTvTypeValue;
        private LinearLayout mLlUser;
        private TextView mTvUsername;
        private TextView mTvUsernameValue;
        private LinearLayout mLlTime;
        private TextView mTvTime;
        private TextView mTvTimeValue;
        private LinearLayout mLlNote;
        private TextView mTvNote;
        private TextView mTvNoteValue;

        /**
         * A new listener is attached on every bind, capturing the record for this position, so a
         * recycled row always shows the reject reason of the record it now displays.
         */
        public void setPosition(int position) {
            final ProjectReviewListBean.DataBean.PageListBean pageListBean = dataBeanList.get(position);
            // setOnClickListener also makes the view clickable, so the state branches below must
            // come after it to switch clicking off again for states other than "02".
            mTvNoteValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogOnebutton onebutton = new DialogOnebutton(context);
                    // The dialog is made non-cancelable before it is shown.
                    onebutton.setCancelable(false);
                    onebutton.setTitleText("驳回原因").setContentText(pageListBean.getRejectReason()).show();
                }
            });
            // The constant comes first, so a null state reaches the else branch instead of throwing.
            if ("01".equals(pageListBean.getState())) {
                // "01" is pending: light state text and a grey, non-clickable "-" in the note
                // cell.
                mTvState.setText("待审核");
                mTvState.setTextColor(context.getResources().getColor(R.color.text_light));
                mTvNoteValue.setText("-");
                mTvNoteValue.setClickable(false);
                mTvNoteValue.setTextColor(context.getResources().getColor(R.color.text_grey));
            } else if ("02".equals(pageListBean.getState())) {
                // "02" is a failed review: the note cell becomes a blue, clickable "查看" that opens
                // the reject reason.
                mTvState.setText("审核失败");
                mTvState.setTextColor(context.getResources().getColor(R.color.btn_bg));
                mTvNoteValue.setText("查看");
                mTvNoteValue.setClickable(true);
                mTvNoteValue.setTextColor(context.getResources().getColor(R.color.text_blue));
            } else if ("03".equals(pageListBean.getState())) {
                // "03" is a successful review and gets the same grey, inert note cell as pending.
                mTvState.setText("审核成功");
                mTvState.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                mTvNoteValue.setText("-");
                mTvNoteValue.setClickable(false);
                mTvNoteValue.setTextColor(context.getResources().getColor(R.color.text_grey));

            } else {
                // Any other state, null included, clears the state text so a recycled row drops
                // its previous label; the state colour is not reset here.
                mTvState.setText("");
                mTvNoteValue.setText("-");
                mTvNoteValue.setClickable(false);
                mTvNoteValue.setTextColor(context.getResources().getColor(R.color.text_grey));
            }


        }
    }
}
