/*
 * Binds related-recommendation items into RecyclerView cards, each showing a product name and
 * picture loaded by Picasso. An item click listener can be stored through setItemClickListener.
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
import com.melremex.mvm.bean.BeanNew;

import java.util.List;

/**
 * 电视详情----相关推荐
 */
public class AdapterNew extends RecyclerView.Adapter<AdapterNew.YSViewHolder> {
    public OnItemClickListener itemClickListener;
    public Activity mActivity;
    public List<BeanNew.DataBean.ResListBean> mClassificationList;

    public AdapterNew(Activity mactivity, List<BeanNew.DataBean.ResListBean> classificationList) {
        this.mActivity = mactivity;
        this.mClassificationList = classificationList;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent means the root element's layout width and height are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_television_new_recycler_view, null, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        final YSViewHolder mholder = holder;
        mholder.tv.setText(mClassificationList.get(position).getProductName());

        // getProductPicUrl must be non-null, since toString is called on it before Picasso sees
        // it.
        Picasso.with(mActivity)
                .load(mClassificationList.get(position).getProductPicUrl().toString())
                .into(mholder.imageView);
    }

    @Override
    public int getItemCount() {
        return mClassificationList.size();
    }

    /**
     * A callback that receives the clicked view and its adapter position.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Caches the name text and image views found once when the card is created.
     */
    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv;
        private ImageView imageView;

        public YSViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.new_text);

            imageView = (ImageView) itemView.findViewById(R.id.new_image);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
