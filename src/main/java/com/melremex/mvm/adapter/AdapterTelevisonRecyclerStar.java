/*
 * Gives a RecyclerView one row per star entry, inflating a layout with a name text and a picture.
 * onCreateViewHolder builds each holder, which finds those two views once. The item count follows
 * the list passed to the constructor, which is held by reference.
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
import com.melremex.mvm.bean.BeanStar;

import java.util.List;

public class AdapterTelevisonRecyclerStar extends RecyclerView.Adapter<AdapterTelevisonRecyclerStar.YSViewHolder> {

    public Activity mActivity;
    /**
     * Shared with the caller; getItemCount reads its size directly, so changes show after a notify
     * call.
     */
    public List<BeanStar.DataBean> mClassificationList;

    public AdapterTelevisonRecyclerStar(Activity activity, List<BeanStar.DataBean> specialClassificationList) {
        this.mActivity=activity;
        this.mClassificationList=specialClassificationList;
    }

    public OnItemClickListener itemClickListener;

    //回调接口
    public interface OnItemClickListener {
        void onClick(View view, int id);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public AdapterTelevisonRecyclerStar.YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; the RecyclerView attaches
        // the row.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_television_star_recycler_view,parent,false);
        return new YSViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AdapterTelevisonRecyclerStar.YSViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mClassificationList.size();
    }

    /**
     * Keeps the name text and picture views found once per inflated row.
     */
    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView name;
        private ImageView pic;

        public YSViewHolder(View itemView) {
            super(itemView);
            name=(TextView) itemView.findViewById(R.id.star_tv);
            pic=(ImageView) itemView.findViewById(R.id.star_image);
        }

        @Override
        public void onClick(View v) {
        }

    }

}
