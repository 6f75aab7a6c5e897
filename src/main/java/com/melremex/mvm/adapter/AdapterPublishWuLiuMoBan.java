/*
 * Shows ContentsBean entries as chips with independent on/off selection. Each row takes its text
 * from getParamName and its background from contentStatus, using the selected or unselected mipmap
 * drawable. onBindViewHolder stores the position on the holder, and the holder's onClick flips
 * contentStatus for that entry and calls notifyDataSetChanged so every row redraws. Selection is
 * kept in the beans themselves, so the caller sees it in the list it passed in.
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

/**
 * 物流模板列表适配器
 */

public class AdapterPublishWuLiuMoBan extends RecyclerView.Adapter<AdapterPublishWuLiuMoBan.YSViewHolder>{
    public Activity mActivity;
    public List<BeanPublishAttribute.DataBean.ContentsBean> mClassificationList;

    public AdapterPublishWuLiuMoBan(Activity mActivity, List<BeanPublishAttribute.DataBean.ContentsBean> mClassificationList) {
        this.mActivity = mActivity;
        this.mClassificationList = mClassificationList;
    }

    public interface OnItemClickListener { // 子view点击事件
        void onClick(View v, int position);
    }

    public AdapterPublishWuLiuMoBan.OnItemClickListener itemClickListener;

    public void setItemClickListener(AdapterPublishWuLiuMoBan.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the layout_ attributes on the item's root are ignored.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_copy_right, null, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterPublishWuLiuMoBan.YSViewHolder holder, int position) {
        holder.tv.setText(mClassificationList.get(position).getParamName());
        // Needed by onClick to find the entry; updated on each bind because holders are reused for
        // other positions.
        holder.setPosition(position);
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
        private TextView tv;
        private ImageView rightKey;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public YSViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.textCopy);
            tv.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textCopy:
                    // Flips only this entry; e.g. with entries 0 and 1 selected, tapping 1 leaves
                    // only 0 selected.
                    if (mClassificationList.get(position).isContentStatus()) {
                        mClassificationList.get(position).setContentStatus(false);
                    } else {
                        mClassificationList.get(position).setContentStatus(true);
                    }
                    // A full refresh rebinds every row, which is how the tapped chip's background
                    // changes.
                    notifyDataSetChanged();
                    break;

            }
        }
    }
}
