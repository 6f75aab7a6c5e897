/*
 * Shows IncomeTypesBean entries as text tags in a RecyclerView and lets the user toggle each one
 * on and off. Selection lives in each bean's incomeTypesBean boolean, read through
 * isIncomeTypesBean and written through setIncomeTypesBean. The list is the caller's own object,
 * so the caller can read the chosen income types straight from its beans. A tap flips one flag,
 * and a full rebind then repaints every background. Several types may be selected at once.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanPublishAttribute;

import java.util.List;

public class AdapterPublishIncome extends RecyclerView.Adapter<AdapterPublishIncome.YSViewHolder> {
    public Activity mActivity;
    /**
     * This is the caller's list rather than a copy, which is how selections made here reach the
     * caller.
     */
    public List<BeanPublishAttribute.DataBean.IncomeTypesBean> mClassificationList;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onClick(View v, int pos);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterPublishIncome(Activity mActivity, List<BeanPublishAttribute.DataBean.IncomeTypesBean> mClassificationList) {
        this.mActivity = mActivity;
        this.mClassificationList = mClassificationList;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_copy_right, null, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, final int position) {
        holder.tv.setText(mClassificationList.get(position).getParamName());
        // The bound index is what the click handler uses to find the bean, so it must be updated
        // on each bind for recycled holders.
        holder.setPosition(position);
        // A true flag draws cartxuanzhong and a false flag draws cartweixuanzhong. Setting one of
        // the two on every bind clears any leftover background from reuse.
        if (mClassificationList.get(position).isIncomeTypesBean()) {
            holder.tv.setBackground(mActivity.getResources().getDrawable(R.mipmap.cartxuanzhong));
        } else {
            holder.tv.setBackground(mActivity.getResources().getDrawable(R.mipmap.cartweixuanzhong));

        }
    }

    @Override
    public int getItemCount() {
        return mClassificationList.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv;
        private int position;

        public YSViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.textCopy);
            tv.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textCopy:

                    // Toggles only the tapped bean. For example, if rows 0 and 2 are on and row 2
                    // is tapped, only row 0 stays on.
                    if (mClassificationList.get(position).isIncomeTypesBean()) {
                        mClassificationList.get(position).setIncomeTypesBean(false);
                    } else {
                        mClassificationList.get(position).setIncomeTypesBean(true);
                    }
                    // The background changes only when the rows are bound again, which is why
                    // every row is rebound after the flag changes.
                    notifyDataSetChanged();
                    break;

            }
        }
    }
}
