/*
 * Shows AreasBean entries as text tags in a RecyclerView where at most one area is selected at a
 * time. Selection is the areasStatus flag on each bean in the caller's own list. Binding draws
 * each tag's background from that flag. A tap clears every flag, sets the tapped one, and rebinds
 * all rows. Before the first tap the list may hold any mix of flags. After any tap exactly one is
 * true.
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

public class AdapterPublishMovieArea extends RecyclerView.Adapter<AdapterPublishMovieArea.YSViewHolder> {
    public Activity mActivity;
    /**
     * Shared with the caller, so the chosen area can be read back from whichever bean has
     * areasStatus true.
     */
    public List<BeanPublishAttribute.DataBean.AreasBean> mClassificationList;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onClick(View v, int pos);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterPublishMovieArea(Activity mActivity, List<BeanPublishAttribute.DataBean.AreasBean> mClassificationList) {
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
        // The holder needs its current row index because the click handler selects by index.
        holder.setPosition(position);
        // The selected area gets cartxuanzhong and all others get cartweixuanzhong, so after a tap
        // exactly one tag looks selected.
        if (mClassificationList.get(position).isAreasStatus()) {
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

                    // single choice: clear all, then select the clicked one
                    for (int i = 0; i < mClassificationList.size(); i++) {
                        // Clearing runs over the whole list, not only the rows on screen, so an
                        // off-screen selection is dropped too.
                        mClassificationList.get(i).setAreasStatus(false);
                    }
                    // Tapping the area that is already selected leaves it selected. For example,
                    // with areas A, B, C and B selected, tapping C leaves only C true, and tapping
                    // B leaves B true.
                    mClassificationList.get(position).setAreasStatus(true);
                    // Every row may have changed its flag, so all of them are rebound, not just
                    // the tapped one.
                    notifyDataSetChanged();
                    break;

            }
        }
    }
}
