/*
 * Lists the review items of one sample, each row showing a check name and a state label coloured
 * by its code. Rows are recycled but keep no holder, so getView runs findViewById on every call.
 * Codes "01", "02" and "03" map to string resources for pending, success and failure; any other
 * code leaves the state view unchanged.
 */
package com.melremex.mvm.adapter.server.merchandise.content.literary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.server.merchandise.content.literary.SampleDetailsBean;

import java.util.List;

public class SampleAdapter extends BaseAdapter {
    List<SampleDetailsBean.DataBean.ListBean> data;

    public SampleAdapter(List<SampleDetailsBean.DataBean.ListBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids say nothing about position or record.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Only a missing row is inflated; a recycled one is rebound in place.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_smaple_details, viewGroup, false);
        }
        TextView mTvType = (TextView) view.findViewById(R.id.tv_type);
        TextView mTvState = (TextView) view.findViewById(R.id.tv_states);
        SampleDetailsBean.DataBean.ListBean bean = data.get(i);
        mTvType.setText(bean.getCheckName());
        // Here "02" is success and "03" failure, unlike the literary work list where "02" is
        // partial success and failure is "04".
        String checkState = bean.getCheckState();//审核状态，01待审核、02审核成功、03审核失败
        if ("01".equals(checkState)) {
            mTvState.setText(R.string.audit_wait);
            mTvState.setTextColor(viewGroup.getResources().getColor(R.color.text_audit_wait));
        } else if ("02".equals(checkState)) {
            mTvState.setText(R.string.audit_success);
            mTvState.setTextColor(viewGroup.getResources().getColor(R.color.text_audit_success));
        } else if ("03".equals(checkState)) {
            mTvState.setText(R.string.audit_fail);
            mTvState.setTextColor(viewGroup.getResources().getColor(R.color.text_audit_fail));
        }

        return view;
    }
}
