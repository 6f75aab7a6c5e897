/*
 * Shows ContentsBean entries as clickable text tags in a RecyclerView, with each tag's background
 * driven by its contentStatus flag. The adapter keeps the caller's list object itself, so flipping
 * a flag here changes the same bean instances the caller holds. A tap on a tag flips that bean's
 * flag and rebinds every row, and onBindViewHolder then picks the drawable that matches. Any
 * number of tags may be selected at the same time.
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

public class AdapterPublishFileType extends RecyclerView.Adapter<AdapterPublishFileType.YSViewHolder> {
    public Activity mActivity;
    /**
     * Assigned directly from the constructor argument, so selection changes made by taps are
     * written into the caller's own beans.
     */
    public List<BeanPublishAttribute.DataBean.ContentsBean> mClassificationList;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onClick(View v, int pos);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterPublishFileType(Activity mActivity, List<BeanPublishAttribute.DataBean.ContentsBean> mClassificationList) {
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
        // The holder stores the row index its click handler will use. It is reset on every bind
        // because RecyclerView reuses a holder for different rows.
        holder.setPosition(position);
        // Every bind sets one of the two drawables, so a recycled view never keeps the background
        // of the row it showed before.
        if (mClassificationList.get(position).isContentStatus()) {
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

                    // Plain toggle: an unselected tag becomes selected on the first tap and
                    // unselected again on the second.
                    if (mClassificationList.get(position).isContentStatus()) {
                        mClassificationList.get(position).setContentStatus(false);
                    } else {
                        mClassificationList.get(position).setContentStatus(true);
                    }
                    // Changing the flag alone does not repaint anything. Rebinding all rows is
                    // what swaps the background.
                    notifyDataSetChanged();
                    break;

            }
        }
    }
}
