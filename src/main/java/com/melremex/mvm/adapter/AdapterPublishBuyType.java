/*
 * Shows purchase type options as labels whose look comes from each bean's buysStatus flag. Unlike
 * the toggle adapters, a click changes no state here. It only passes the row index to the
 * OnItemClickListener, whose onClick takes just the position. The listener therefore owns the
 * selection rule: it must update buysStatus and call a notify method itself. setItemClickListener
 * must be called before any click.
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

public class AdapterPublishBuyType extends RecyclerView.Adapter<AdapterPublishBuyType.YSViewHolder> {
    public Activity mActivity;
    public OnItemClickListener itemClickListener;
    /**
     * Only read by this adapter. Selection changes are expected to come from the click listener
     * writing buysStatus.
     */
    public List<BeanPublishAttribute.DataBean.BuysBean> mClassificationList;

    public AdapterPublishBuyType(Activity mActivity, List<BeanPublishAttribute.DataBean.BuysBean> mClassificationList) {
        this.mActivity = mActivity;
        this.mClassificationList = mClassificationList;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_copy_right, null, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        // Text and position are set before the style so the holder is complete for the click
        // handler.
        holder.tv.setText(mClassificationList.get(position).getParamName());
        holder.setPosition(position);
        // The background follows buysStatus on every bind, so the list shows whatever state the
        // listener has written once it refreshes.
        if (mClassificationList.get(position).isBuysStatus()){
            holder.tv.setBackground(mActivity.getResources().getDrawable(R.mipmap.cartxuanzhong));
        }else {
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
                    // Forwards the index without touching the data. itemClickListener has no
                    // default value.
                    itemClickListener.onClick(position);
                    break;
            }
        }
    }


    /**
     * Takes only the index, so receivers look up the bean in their own list.
     */
    public interface OnItemClickListener {
        void onClick( int position);
    }
}
