/*
 * Shows ModesBean entries as text tags in a RecyclerView, with each tag's background taken from
 * its modeStatus flag. Unlike the toggling adapters in this package, a tap changes no state here.
 * The holder only forwards the tapped row index to the registered OnItemClickListener. Any change
 * to modeStatus and any redraw therefore depend on the listener's owner.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanPublishAttribute;

import java.util.List;

public class AdapterPublishGoodsZs extends RecyclerView.Adapter<AdapterPublishGoodsZs.YSViewHolder> {
    public Activity mActivity;
    public List<BeanPublishAttribute.DataBean.ModesBean> mClassificationList;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives only the row index of the tapped tag, without the view.
         */
        public void onClick(int pos);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterPublishGoodsZs(Activity mActivity, List<BeanPublishAttribute.DataBean.ModesBean> mClassificationList) {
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
        // The index is refreshed on every bind so that a recycled holder reports its current row
        // when tapped.
        holder.setPosition(position);
        // The modeStatus value read here is the only thing that selects the background. It is
        // drawn again only when the owner of the list triggers a rebind.
        if (mClassificationList.get(position).isModeStatus()) {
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
        private ImageView rightKey;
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

                    // setItemClickListener must have been called before the first tap reaches this
                    // line, because the listener is used without a check. No flag is touched here,
                    // so any selection rule belongs to that listener.
                    itemClickListener.onClick(position);
                    break;

            }
        }
    }
}
