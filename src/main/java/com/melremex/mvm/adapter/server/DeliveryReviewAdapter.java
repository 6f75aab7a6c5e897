/*
 * Binds a list of delivery-review items to reusable rows inflated from item_delivery_review.
 * getView inflates a row once, caches its child views in a ViewHolder kept in the row's tag, and
 * reuses that holder whenever the row is recycled. On each bind, setPosition first sets the status
 * text, its color and the note cell's click behaviour from the item's state code. getView then
 * fills in the project name, user name, type and applicant (chosen by the recruit type code),
 * application time and check time. Clicking the note cell of a failed item opens a one-button
 * dialog that shows the reject reason.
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
import com.melremex.mvm.bean.DeliveryListBean;
import com.melremex.mvm.dialog.DialogOnebutton;

import java.util.List;

/**
 * The list is held by reference and read again on every call. A caller that changes it must call
 * notifyDataSetChanged so the list view picks up the new size and contents.
 */
public class DeliveryReviewAdapter extends BaseAdapter {
    private List<DeliveryListBean.DataBean.PageListBean> dataBeanList;
    private Activity context;

    public DeliveryReviewAdapter(Activity context, List<DeliveryListBean.DataBean.PageListBean> dataBeanList) {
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
        // The row id is simply the index, so ids shift when items are inserted or removed and do
        // not identify a bean.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Views are looked up only when a new row is inflated, because recycled rows get their
            // holder back from the tag below. Inflating with a null root means the item XML's root
            // layout parameters are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_delivery_review, null);
            viewHolder = new ViewHolder();

            viewHolder.mTv_projectName = (TextView) convertView.findViewById(R.id.tv_projectName);
            viewHolder.mTv_state = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.mLl_user = (LinearLayout) convertView.findViewById(R.id.ll_user);
            viewHolder.mTv_username = (TextView) convertView.findViewById(R.id.tv_username);
            viewHolder.mTv_username_value = (TextView) convertView.findViewById(R.id.tv_username_value);
            viewHolder.mLl_applicant = (LinearLayout) convertView.findViewById(R.id.ll_applicant);
            viewHolder.mTv_applicant = (TextView) convertView.findViewById(R.id.tv_applicant);
            viewHolder.mTv_applicant_value = (TextView) convertView.findViewById(R.id.tv_applicant_value);
            viewHolder.mLl_type = (LinearLayout) convertView.findViewById(R.id.ll_type);
            viewHolder.mTv_type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.mTv_type_value = (TextView) convertView.findViewById(R.id.tv_type_value);
            viewHolder.mLl_application_time = (LinearLayout) convertView.findViewById(R.id.ll_application_time);
            viewHolder.mTv_application_time = (TextView) convertView.findViewById(R.id.tv_application_time);
            viewHolder.mTv_application_time_value = (TextView) convertView.findViewById(R.id.tv_application_time_value);
            viewHolder.mLl_time = (LinearLayout) convertView.findViewById(R.id.ll_time);
            viewHolder.mTv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.mTv_time_value = (TextView) convertView.findViewById(R.id.tv_time_value);
            viewHolder.mLl_note = (LinearLayout) convertView.findViewById(R.id.ll_note);
            viewHolder.mTv_note = (TextView) convertView.findViewById(R.id.tv_note);
            viewHolder.mTv_note_value = (TextView) convertView.findViewById(R.id.tv_note_value);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This must run on every bind, not only on inflate. A recycled row still carries the
        // previous item's status text, colors and click listener.
        viewHolder.setPosition(position);

        viewHolder.mTv_projectName.setText(dataBeanList.get(position).getProjectName());
        viewHolder.mTv_username_value.setText(dataBeanList.get(position).getUserName());

        // The recruit type picks the type cell. Codes 01 to 04 each show a fixed label and use the
        // bean's name as applicant. Code 05 shows the resale label with "-" as applicant. Any
        // other code, null included, shows "-" in both cells. Calling equals on the literal keeps
        // a null type from throwing.
        if ("01".equals(dataBeanList.get(position).getRecruitType())) {
            viewHolder.mTv_type_value.setText("角色");
            viewHolder.mTv_applicant_value.setText(dataBeanList.get(position).getName());
        } else if ("02".equals(dataBeanList.get(position).getRecruitType())) {
            viewHolder.mTv_applicant_value.setText(dataBeanList.get(position).getName());
            viewHolder.mTv_type_value.setText("职位");
        } else if ("03".equals(dataBeanList.get(position).getRecruitType())) {
            viewHolder.mTv_applicant_value.setText(dataBeanList.get(position).getName());
            viewHolder.mTv_type_value.setText("小说");
        } else if ("04".equals(dataBeanList.get(position).getRecruitType())) {
            viewHolder.mTv_applicant_value.setText(dataBeanList.get(position).getName());
            viewHolder.mTv_type_value.setText("剧本");
        }else if ("05".equals(dataBeanList.get(position).getRecruitType())) {
            viewHolder.mTv_type_value.setText("转售项目");
            viewHolder.mTv_applicant_value.setText("-");
        } else {
            viewHolder.mTv_type_value.setText("-");
            viewHolder.mTv_applicant_value.setText("-");
        }

        viewHolder.mTv_application_time_value.setText(dataBeanList.get(position).getCreationDate());

        // TextUtils.isEmpty treats both null and "" as missing, so an item without a check time
        // shows "-" rather than a blank cell.
        if (TextUtils.isEmpty(dataBeanList.get(position).getCheckTime())) {
            viewHolder.mTv_time_value.setText("-");
        } else {
            viewHolder.mTv_time_value.setText(dataBeanList.get(position).getCheckTime());
        }

        return convertView;
    }

    /**
     * The holder is an inner, non-static class so its listener can reach the adapter's list and
     * Activity. Each inflated row owns one instance through its tag.
     */
    class ViewHolder {
        private TextView mTv_projectName;
        private TextView mTv_state;
        private LinearLayout mLl_user;
        private TextView mTv_username;
        private TextView mTv_username_value;
        private LinearLayout mLl_applicant;
        private TextView mTv_applicant;
        private TextView mTv_applicant_value;
        private LinearLayout mLl_type;
        private TextView mTv_type;
        private TextView mTv_type_value;
        private LinearLayout mLl_application_time;
        private TextView mTv_application_time;
        private TextView mTv_application_time_value;
        private LinearLayout mLl_time;
        private TextView mTv_time;
        private TextView mTv_time_value;
        private LinearLayout mLl_note;
        private TextView mTv_note;
        private TextView mTv_note_value;


        public void setPosition(int position) {
            // The bean is fetched once and captured by the listener, so a click shows the reject
            // reason of the item bound at that moment. The next bind replaces the listener.
            final DeliveryListBean.DataBean.PageListBean pageListBean = dataBeanList.get(position);

            // setOnClickListener also makes the view clickable. The setClickable calls below must
            // therefore come after it, or pending and approved rows would still open the dialog.
            mTv_note_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogOnebutton dialogOnebutton = new DialogOnebutton(context);
                    dialogOnebutton.setCancelable(false);
                    dialogOnebutton.setTitleText("驳回原因")
                            .setContentText(pageListBean.getRejectReason())
                            .show();
                }
            });

            // Codes 01 and 03 grey out and disable the note cell. Only 02 shows the blue view link
            // that opens the reject-reason dialog, and the status color differs for each of the
            // three codes.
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
            }

        }
    }


}
