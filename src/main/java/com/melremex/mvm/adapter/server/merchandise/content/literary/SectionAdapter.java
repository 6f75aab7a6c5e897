/*
 * Binds a list of chapter review records, showing the chapter number, title, state, submit and
 * check times and a remark cell. getView caches row views in a ViewHolder kept as the tag and
 * resets the remark cell to a grey, non-clickable "-" on every bind. Only the failed state "03"
 * turns that cell into a blue "查看" whose dialog shows the check note. Empty text fields fall back
 * to "-".
 */
package com.melremex.mvm.adapter.server.merchandise.content.literary;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.server.merchandise.content.literary.SectionListBean;
import com.melremex.mvm.dialog.DialogOnebutton;

import java.util.ArrayList;

public class SectionAdapter extends BaseAdapter {
    private ArrayList<SectionListBean.DataBean.ListBean> arrayList;

    public SectionAdapter(ArrayList<SectionListBean.DataBean.ListBean> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns null, so callers must read records from the list given to the
        // constructor.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sample_section, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The chapter label wraps the raw sections value between two characters, e.g. 3 becomes
        // "第3章"; it is written without an empty check.
        SectionListBean.DataBean.ListBean data = arrayList.get(i);

        //第几章
        viewHolder.mTvSectionIndex.setText("第" + data.getSections() + "章");
        // Reset to the default before the state branch so that a recycled row whose last record
        // had failed does not keep its link; only "03" overrides it below.
        viewHolder.mTvRemark.setClickable(false);
        viewHolder.mTvRemark.setText("-");
        viewHolder.mTvRemark.setTextColor(viewGroup.getResources().getColor(R.color.text_grey));
        String checkState = data.getCheckState();//审核状态，01待审核、02审核成功、03审核失败
        // As with the sample items, "02" is success and "03" failure here; other codes leave the
        // state text as it was.
        if ("01".equals(checkState)) {
            viewHolder.mTvState.setText("待审核");
            viewHolder.mTvState.setTextColor(viewGroup.getResources().getColor(R.color.text_audit_wait));
        } else if ("02".equals(checkState)) {
            viewHolder.mTvState.setText("审核成功");
            viewHolder.mTvState.setTextColor(viewGroup.getResources().getColor(R.color.text_audit_success));
        } else if ("03".equals(checkState)) {
            viewHolder.mTvState.setText("审核失败");
            viewHolder.mTvState.setTextColor(viewGroup.getResources().getColor(R.color.text_audit_fail));
            viewHolder.mTvRemark.setClickable(true);
            viewHolder.mTvRemark.setText("查看");
            viewHolder.mTvRemark.setTextColor(viewGroup.getResources().getColor(R.color.text_blue));
        }

//            标题
        String sectionName = data.getSectionName();
        // Empty or null title, submit time and check time each show "-".
        if (TextUtils.isEmpty(sectionName)) {
            sectionName = "-";
        }

        viewHolder.mTvSectionName.setText(sectionName);
//           提交时间
        String submitTime = data.getSubmitTime();
        if (TextUtils.isEmpty(submitTime)) {
            submitTime = "-";
        }

        viewHolder.mTvSumbitTime.setText(submitTime);
//           审核时间
        String checkTime = data.getCheckTime();
        if (TextUtils.isEmpty(checkTime)) {
            checkTime = "-";
        }
        viewHolder.mTvAuditTime.setText(checkTime);
//           审核备注
        final String checkNote = data.getCheckNote();
        // A fresh listener per bind captures this record's note, so a reused row never shows
        // another record's failure reason.
        viewHolder.mTvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogOnebutton audioTip = new DialogOnebutton(v.getContext());
                audioTip.setTitleText("失败原因");
                audioTip.setContentText(checkNote);
                audioTip.show();
            }
        });
        // Needed because setOnClickListener just made the cell clickable; this restores the state
        // decided above. For example, a "01" record keeps the listener but its cell ends up
        // non-clickable.
        viewHolder.mTvRemark.setClickable("03".equals(checkState));


        return view;
    }

    /**
     * Static holder for the six views found once per inflated row.
     */
    public static class ViewHolder {
        public TextView mTvSectionIndex;
        public TextView mTvState;

        public TextView mTvSectionName;
        public TextView mTvSumbitTime;
        public TextView mTvAuditTime;
        public TextView mTvRemark;

        public ViewHolder(View view) {
            mTvSectionIndex = (TextView) view.findViewById(R.id.tv_section_index);
            mTvState = (TextView) view.findViewById(R.id.tv_state);

            mTvSectionName = (TextView) view.findViewById(R.id.tv_section_name);
            mTvSumbitTime = (TextView) view.findViewById(R.id.tv_sumbit_time);
            mTvAuditTime = (TextView) view.findViewById(R.id.tv_audit_time);
            mTvRemark = (TextView) view.findViewById(R.id.tv_remark);
        }
    }
}
