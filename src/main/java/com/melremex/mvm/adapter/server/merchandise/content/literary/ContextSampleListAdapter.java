/*
 * Fills list rows for literary work review records, showing state, work name, shop name, submit
 * time, check time and a remark cell. getView reuses rows through a ViewHolder held in the row
 * tag. It maps the state code to a label and colour, replaces each empty text field with "-", and
 * wires the remark cell to a dialog that shows the check note. Clickability is set inside the
 * state branch and then forced off again at the end for "01" and "03", because attaching the
 * listener makes the cell clickable.
 */
package com.melremex.mvm.adapter.server.merchandise.content.literary;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.server.merchandise.content.literary.ContextSampleListBean;
import com.melremex.mvm.dialog.DialogOnebutton;

import java.util.ArrayList;

public class ContextSampleListAdapter extends BaseAdapter {
    /**
     * Backing list, kept by reference; positions index straight into it.
     */
    private ArrayList<ContextSampleListBean.DataBean.ListBean> dataBeanList;

    public ContextSampleListAdapter(ArrayList<ContextSampleListBean.DataBean.ListBean> dataBeanList) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            // Inflated against parent without attaching it, so the layout params come from the
            // layout file; the holder does all the findViewById work once per row.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_literary_works, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        ContextSampleListBean.DataBean.ListBean bean = dataBeanList.get(position);
        //审核状态，01待审核、02部分失败、03审核成功、04审核失败
        String state = bean.getState();
        // The state cell and the remark cell change only for codes "01" to "04".
        if ("01".equals(state)) {
            viewHolder.mTvState.setText("待审核");
            viewHolder.mTvState.setTextColor(parent.getResources().getColor(R.color.text_audit_wait));
            viewHolder.mTvRemark.setClickable(false);
            viewHolder.mTvRemark.setText("-");
            viewHolder.mTvRemark.setTextColor(parent.getResources().getColor(R.color.text_grey));
        } else if ("02".equals(state)) {
            viewHolder.mTvState.setText("部分失败");
            viewHolder.mTvState.setTextColor(parent.getResources().getColor(R.color.text_audit_success));
            viewHolder.mTvRemark.setClickable(true);
            viewHolder.mTvRemark.setText("查看");
            viewHolder.mTvRemark.setTextColor(parent.getResources().getColor(R.color.blue_text));
        } else if ("03".equals(state)) {
            viewHolder.mTvState.setText("审核成功");
            viewHolder.mTvState.setTextColor(parent.getResources().getColor(R.color.text_audit_success));
            viewHolder.mTvRemark.setClickable(false);
            viewHolder.mTvRemark.setText("-");
            viewHolder.mTvRemark.setTextColor(parent.getResources().getColor(R.color.text_grey));

        } else if ("04".equals(state)) {

            viewHolder.mTvState.setText("审核失败");
            viewHolder.mTvState.setTextColor(parent.getResources().getColor(R.color.text_audit_fail));
            viewHolder.mTvRemark.setClickable(true);
            viewHolder.mTvRemark.setText("查看");
            viewHolder.mTvRemark.setTextColor(parent.getResources().getColor(R.color.text_blue));
        }

        //作品名称
        String name = bean.getContentName();
        // Each of the four text fields falls back to "-" when it is null or empty, so none of
        // these cells is left blank.
        if (TextUtils.isEmpty(name)) {
            name = "-";
        }
        viewHolder.mTvName.setText(name);
//         店铺名称
        String shopName = bean.getShopName();
        if (TextUtils.isEmpty(shopName)) {
            shopName = "-";
        }
        viewHolder.mTvShopName.setText(shopName);
//            提交时间
        String submitTime = bean.getSubmitTime();
        if (TextUtils.isEmpty(submitTime)) {
            submitTime = "-";
        }
        viewHolder.mTvSumbTime.setText(submitTime);
//          审核时间
        String checkTime = bean.getCheckTime();
        if (TextUtils.isEmpty(checkTime)) {
            checkTime = "-";
        }
        viewHolder.mTvAuditTime.setText(checkTime);
        // Captured as final for the listener; each bind replaces the listener, so a recycled row's
        // dialog shows the note of the record it displays now.
        final String checkNote = bean.getCheckNote();
        viewHolder.mTvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogOnebutton audioTip = new DialogOnebutton(v.getContext());
                audioTip.setTitleText("失败原因");
                audioTip.setContentText(checkNote);
                audioTip.show();
            }
        });
        // setOnClickListener has just made the cell clickable again, undoing the
        // setClickable(false) from the state branch, so pending and succeeded records must have it
        // switched off here, after the listener is set.
        if ("01".equals(state) || "03".equals(state)) {
            viewHolder.mTvRemark.setClickable(false);
        }
        return convertView;
    }

    /**
     * Static because it needs nothing from the adapter; it only holds the six views looked up once
     * per inflated row.
     */
    public static class ViewHolder {
        //作品名称
        TextView mTvName;
        //审核状态
        TextView mTvState;
        //店铺名称
        TextView mTvShopName;
        //提交时间
        TextView mTvSumbTime;
        //审核时间
        TextView mTvAuditTime;
        //审核备注
        TextView mTvRemark;

        public ViewHolder(View view) {
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvState = (TextView) view.findViewById(R.id.tv_state);
            mTvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
            mTvSumbTime = (TextView) view.findViewById(R.id.tv_sumbit_time);
            mTvAuditTime = (TextView) view.findViewById(R.id.tv_audit_time);
            mTvRemark = (TextView) view.findViewById(R.id.tv_remark);
        }
    }
}
