/*
 * Lists ContentsBean entries as text tags in a RecyclerView, with independent on/off selection
 * stored in each bean's contentStatus flag. The beans belong to the list passed in, so the caller
 * reads the result directly from them. Binding shows the name and picks the background from the
 * flag. A tap on the text flips the flag, then the whole list is rebound so the background
 * follows. Nothing limits how many tags are on.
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

public class AdapterPublishIsChange extends RecyclerView.Adapter<AdapterPublishIsChange.YSViewHolder> {
    public Activity mActivity;
    /**
     * Kept by reference, so toggles here change the caller's beans and no callback is needed to
     * report them.
     */
    public List<BeanPublishAttribute.DataBean.ContentsBean> mClassificationList;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onClick(View v, int pos);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterPublishIsChange(Activity mActivity, List<BeanPublishAttribute.DataBean.ContentsBean> mClassificationList) {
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
        // The click handler looks up the bean by this index. Rebinding keeps it correct after
        // RecyclerView moves a holder to another row.
        holder.setPosition(position);
        // Drawing the selected or unselected drawable on every bind means a reused view always
        // shows its current row's state.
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

                    // Each tap inverts just the tapped bean's flag: false becomes true, and true
                    // becomes false.
                    if (mClassificationList.get(position).isContentStatus()) {
                        mClassificationList.get(position).setContentStatus(false);
                    } else {
                        mClassificationList.get(position).setContentStatus(true);
                    }
                    // Without this rebind the flag would change but the tag would keep its old
                    // background until it scrolled out and back.
                    notifyDataSetChanged();
                    break;

            }
        }
    }
}
