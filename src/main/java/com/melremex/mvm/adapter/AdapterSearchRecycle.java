/*
 * Shows a list of strings as RecyclerView rows from item_search_recycle_view. Taps are reported
 * with the row's position through an optional OnItemClickListener. The adapter keeps the caller's
 * list by reference, so changes need a notify call to appear.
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

import java.util.List;

public class AdapterSearchRecycle extends RecyclerView.Adapter<AdapterSearchRecycle.YSViewHolder> {

    public OnItemClickListener itemClickListener;
    public Activity mActivity;
    public List<String> mClassificationList;

    public AdapterSearchRecycle(Activity activity, List<String> classificationList) {
        mActivity = activity;
        mClassificationList = classificationList;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null root drops the item layout's own root layout params, so the RecyclerView's
        // defaults apply.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_search_recycle_view, null, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        holder.tv.setText(mClassificationList.get(position));
    }

    @Override
    public int getItemCount() {
        return mClassificationList.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv;
        private ImageView rightKey;

        public YSViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_searchold);

            // The whole row is clickable, and the handler is registered once per holder rather
            // than on every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener is set, instead of failing.
            if (itemClickListener != null) {
                // Asks the holder for its position at tap time instead of storing one at bind
                // time, so no setPosition step is needed.
                itemClickListener.onClick(v, getPosition());
            }
        }

    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
