/*
 * Shows a RecyclerView list of cinema chains by alias and reports the tapped entry's id and alias
 * to a Callback. onBindViewHolder sets the name and records the bound position in the holder. A
 * tap on the name reads the bean at that position and hands both values to the callback registered
 * through setCallback, which must be set before any tap.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanApproveCompanyYuanxian;

import java.util.List;

/**
 * 认证公司 院线列表 适配器
 */
public class AdapterApproveCompanyYX extends RecyclerView.Adapter<AdapterApproveCompanyYX.APCYXViewHolder> {

    public Activity mActivity;
    public List<BeanApproveCompanyYuanxian.DataBean> list;

    public AdapterApproveCompanyYX(Activity activity, List<BeanApproveCompanyYuanxian.DataBean> list) {
        this.mActivity = activity;
        this.list = list;
    }

    @Override
    public APCYXViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_approve_company_yx, parent, false);
        return new APCYXViewHolder(view);
    }

    @Override
    public void onBindViewHolder(APCYXViewHolder holder, int position) {
        // Kept for the click handler, which reads the bean again from list at this index.
        holder.setPosition(position);
        BeanApproveCompanyYuanxian.DataBean bean = list.get(position);
        holder.name.setText(bean.getCinema_alias());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class APCYXViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView name;

        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public APCYXViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            // Only the name view is clickable, so taps elsewhere in the row do nothing.
            name.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.name://回传所选院线
                    callback.yxList(list.get(position).getCinema_id(), list.get(position).getCinema_alias());
                    break;
            }
        }
    }

    /**
     * Single receiver for selections; setting a new one replaces the previous one.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void yxList(int yxId, String name);
    }
}
