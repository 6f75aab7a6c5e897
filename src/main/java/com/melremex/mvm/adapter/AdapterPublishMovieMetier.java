/*
 * Shows ContentsBean entries as text tags in a RecyclerView, allowing several to be selected
 * through each bean's contentStatus flag but never more than four. The list is the caller's own,
 * so chosen items are read back from the beans. Every tap counts the currently selected beans,
 * refuses with a short toast when the tap would add a fifth, and otherwise toggles the tapped bean
 * and rebinds all rows. Deselecting is always allowed.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanPublishAttribute;

import java.util.List;

public class AdapterPublishMovieMetier extends RecyclerView.Adapter<AdapterPublishMovieMetier.YSViewHolder> {
    public Activity mActivity;
    /**
     * Beans are shared with the caller, so flags already true when the list is passed in count
     * toward the limit.
     */
    public List<BeanPublishAttribute.DataBean.ContentsBean> mClassificationList;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onClick(View v, int pos);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterPublishMovieMetier(Activity mActivity, List<BeanPublishAttribute.DataBean.ContentsBean> mClassificationList) {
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
        // The click handler uses this index both to check the tapped bean and to toggle it, so it
        // must match the row currently shown.
        holder.setPosition(position);

        // Selected beans draw cartxuanzhong and others draw cartweixuanzhong, and both cases are
        // set so reused views repaint correctly.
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

                    // at most four items may be selected
                    int selectedCount = 0;
                    // The count is rebuilt from the whole list on every tap rather than kept as a
                    // running total, so it always agrees with the flags.
                    for (int i = 0; i < mClassificationList.size(); i++) {
                        if (mClassificationList.get(i).isContentStatus()) {
                            selectedCount++;
                        }
                    }
                    // Only adding is blocked. With four selected, tapping a fifth unselected tag
                    // shows the toast and changes nothing, while tapping one of the four deselects
                    // it and leaves three.
                    if (selectedCount >= 4 && !mClassificationList.get(position).isContentStatus()) {
                        Toast.makeText(mActivity, "您最多只能选择四种影像题材", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mClassificationList.get(position).isContentStatus()) {
                            mClassificationList.get(position).setContentStatus(false);
                        } else {
                            mClassificationList.get(position).setContentStatus(true);
                        }
                        // The rebind is inside the else branch because a refused tap leaves every
                        // flag as it was.
                        notifyDataSetChanged();
                    }

                    break;

            }
        }
    }
}
