/*
 * Shows authorization options as toggle labels with multiple selection. The state lives in each
 * bean's copyStatus flag. Binding sets the label text and picks one of two backgrounds from the
 * flag. A click flips that flag for its own row and refreshes the list. No listener is told about
 * the click, so the caller learns the choices by reading copyStatus from the list it supplied.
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

public class AdapterPublishAuthorized extends RecyclerView.Adapter<AdapterPublishAuthorized.YSViewHolder> {
    public Activity mActivity;

    public OnItemClickListener itemClickListener;
    /**
     * These beans are modified in place on click, so the caller's list is the record of what is
     * selected.
     */
    public List<BeanPublishAttribute.DataBean.CopyDetailsBean> mClassificationList;

    public AdapterPublishAuthorized(Activity mActivity, List<BeanPublishAttribute.DataBean.CopyDetailsBean> mClassificationList) {
        this.mActivity = mActivity;
        this.mClassificationList = mClassificationList;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; the RecyclerView attaches it when the holder is used.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_copy_right, null, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        holder.tv.setText(mClassificationList.get(position).getParamName());
        // The index is updated on each bind because holders are reused for other rows.
        holder.setPosition(position);
        // Each bind sets the background from the flag, so recycled holders never show a stale
        // state.
        if (mClassificationList.get(position).isCopyStatus()){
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
                    // Toggles only the tapped bean, so any combination of options can be on at the
                    // same time.
                    if (mClassificationList.get(position).isCopyStatus()) {
                        mClassificationList.get(position).setCopyStatus(false);
                    } else {
                        mClassificationList.get(position).setCopyStatus(true);
                    }
                    // A redraw is needed for the changed background to appear.
                    AdapterPublishAuthorized.this.notifyDataSetChanged();
                    break;
            }
        }
    }


    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
