/*
 * Shows ContentsBean entries as text chips that are toggled on and off independently, so any
 * number can be selected. A row's text comes from getParamName and its background from
 * contentStatus, picking the selected or unselected mipmap drawable. The holder keeps the position
 * set in onBindViewHolder. Its onClick flips contentStatus of that entry and calls
 * notifyDataSetChanged so every row rebinds. The caller reads the selection from the bean list it
 * passed in.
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
 * 商家销售的商品
 */

public class AdapterPublishStoreGoods extends RecyclerView.Adapter<AdapterPublishStoreGoods.YSViewHolder> {
    public Activity mActivity;
    public List<BeanPublishAttribute.DataBean.ContentsBean> mClassificationList;

    public AdapterPublishStoreGoods(Activity mActivity, List<BeanPublishAttribute.DataBean.ContentsBean> mClassificationList) {
        this.mActivity = mActivity;
        this.mClassificationList = mClassificationList;
    }

    public interface OnItemClickListener { // 子view点击事件
        void onClick(View v, int position);
    }

    public AdapterPublishStoreGoods.OnItemClickListener itemClickListener;

    public void setItemClickListener(AdapterPublishStoreGoods.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the layout_ attributes on the item's root are not applied.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_copy_right, null, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterPublishStoreGoods.YSViewHolder holder, int position) {
        holder.tv.setText(mClassificationList.get(position).getParamName());
        // Kept on the holder for onClick, and refreshed on each bind so a recycled chip toggles
        // the entry it now shows.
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
                    // Only the tapped entry changes; e.g. tapping rows 0 and 2 leaves both
                    // selected, and tapping row 0 again clears just row 0.
                    if (mClassificationList.get(position).isContentStatus()) {
                        mClassificationList.get(position).setContentStatus(false);
                    } else {
                        mClassificationList.get(position).setContentStatus(true);
                    }
                    notifyDataSetChanged();
                    break;

            }
        }
    }
}
