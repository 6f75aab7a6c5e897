/*
 * Fills a RecyclerView with recommended products, one card per entry showing the product name,
 * title and picture. onCreateViewHolder inflates a card and keeps its views in a holder.
 * onBindViewHolder fills the card from the list entry at that position, and Picasso loads the
 * picture into the image view. The list is held by reference, so the caller's changes appear after
 * a notify call.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanRecommend;

import java.util.List;

public class AdapterTelevision extends RecyclerView.Adapter<AdapterTelevision.YSViewHolder> {

    public Activity mActivity;
    /**
     * Shared with the caller; getItemCount reads its size directly.
     */
    public List<BeanRecommend.DataBean> mClassificationList;

    public AdapterTelevision(Activity activity,  List<BeanRecommend.DataBean> specialClassificationList) {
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
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the card layout params from the RecyclerView without
        // attaching it, since the RecyclerView attaches it itself.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_television_recommend_recycler_view,parent,false);
        return new YSViewHolder(v);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder,int position) {
        YSViewHolder mholder = holder;
        // The title is converted with toString, so each item needs a non-null title. A null
        // picture URL is passed to Picasso as null, which skips the load.
        mholder.tv1.setText(mClassificationList.get(position).getProductName());
        mholder.tv2.setText(mClassificationList.get(position).getProductTitle().toString());
        Picasso.with(mActivity).load(mClassificationList.get(position).getProductPicUrl() == null ? null : mClassificationList.get(position).getProductPicUrl().toString()).into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return mClassificationList.size();
    }

    /**
     * Looks up the two text views and the image once per inflated card, so binding does not search
     * the layout again.
     */
    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * tv1 receives the product name and tv2 the product title.
         */
        private TextView tv1,tv2;
        private ImageView imageView;

        public YSViewHolder(View itemView) {
            super(itemView);
            tv1=(TextView) itemView.findViewById(R.id.tv1);
            tv2=(TextView) itemView.findViewById(R.id.tv2);
            imageView=(ImageView) itemView.findViewById(R.id.imageViewRecommend);
        }

        @Override
        public void onClick(View v) {
        }

    }
}
