package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanPublishAttribute;

import java.util.List;

public class AdapterPublishCopyright extends RecyclerView.Adapter<AdapterPublishCopyright.YSViewHolder> {
    public Activity mActivity;
    public OnItemClickListener itemClickListener;
    /**
     * Only read here. The click listener is what changes statusCopyStypes.
     */
    public List<BeanPublishAttribute.DataBean.CopyStypesBean> mClassificationList;

    public AdapterPublishCopyright(Activity mActivity, List<BeanPublishAttribute.DataBean.CopyStypesBean> mClassificationList) {
        this.mActivity = mActivity;
        this.mClassificationList = mClassificationList;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_copy_right, null, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        holder.tv.setText(mClassificationList.get(position).getParamName());
        holder.setPosition(position);
        // Logs the flag of every row as it binds, so scrolling produces one entry per bound row.
        Log.d("isStatusCopyStypes", mClassificationList.get(position).isStatusCopyStypes()+"");
        // The background is set in both branches so recycled holders do not keep the previous
        // row's look.
        if (mClassificationList.get(position).isStatusCopyStypes()){
            holder.tv.setBackground(mActivity.getResources().getDrawable(R.mipmap.cartxuanzhong));
        }else {
            holder.tv.setBackground(mActivity.getResources().getDrawable(R.mipmap.cartweixuanzhong));
        }
    }

    @Override
    public int getItemCount() {
        return mClassificationList.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder{
        private ImageView rightKey;
        private TextView tv;
        private int position;
        private LinearLayout item_copy_layout;
        public YSViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.textCopy);
            // The whole row layout is the tap target here, not just the text.
            item_copy_layout=(LinearLayout)itemView.findViewById(R.id.item_copy_layout);
            item_copy_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the position at tap time, so the index always matches the row last
                    // bound to this holder.
                    itemClickListener.onClick(v,position);

                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }


    }


    public interface OnItemClickListener {
        void onClick(View view,int position);
    }
}
