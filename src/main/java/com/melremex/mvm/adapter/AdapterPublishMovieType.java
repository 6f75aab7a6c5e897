/*
 * Shows category entries as text chips where a tap selects exactly one. Each row's label comes
 * from getParamName and its background from the entry's categoryStatus flag, choosing between two
 * mipmap drawables. The holder records its bound position in onBindViewHolder. Its onClick uses
 * that index to clear the flag on every entry, set it on the tapped one and call
 * notifyDataSetChanged, after which every row rebinds with the new backgrounds. Selection lives in
 * the beans of the list passed in, which the caller still holds.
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

public class AdapterPublishMovieType extends RecyclerView.Adapter<AdapterPublishMovieType.YSViewHolder> {
    public Activity mActivity;
    public List<BeanPublishAttribute.DataBean.CategorysBean> mClassificationList;

    public AdapterPublishMovieType(Activity mActivity, List<BeanPublishAttribute.DataBean.CategorysBean> mClassificationList) {
        this.mActivity = mActivity;
        this.mClassificationList = mClassificationList;
    }

    public interface OnItemClickListener { // 子view点击事件
        void onClick(View v, int position);
    }

    public AdapterPublishMovieType.OnItemClickListener itemClickListener;

    public void setItemClickListener(AdapterPublishMovieType.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the item's root view are
        // not applied.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_copy_right, null, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterPublishMovieType.YSViewHolder holder, int position) {
        holder.tv.setText(mClassificationList.get(position).getParamName());
        // Refreshed on every bind, since a recycled holder must select the entry it now shows, not
        // the one it showed before.
        holder.setPosition(position);
        if (mClassificationList.get(position).isCategoryStatus()) {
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
                    //改变状态
                    for (int i = 0; i < mClassificationList.size(); i++) {
                        mClassificationList.get(i).setCategoryStatus(false);
                    }
                    // Set after the clearing loop; e.g. tapping row 2 of 4 leaves index 2 true and
                    // indexes 0, 1 and 3 false.
                    mClassificationList.get(position).setCategoryStatus(true);
                    notifyDataSetChanged();
                    break;

            }
        }
    }
}
