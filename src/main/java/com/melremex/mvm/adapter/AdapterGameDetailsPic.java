/*
 * Supplies a RecyclerView with one poster image per game picture entry. onCreateViewHolder
 * inflates the poster layout, and onBindViewHolder loads the entry's picUrl into the row's image
 * with Picasso. Each holder registers itself as the click listener of its item_layout view.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanGameDetail;

import java.util.List;

public class AdapterGameDetailsPic extends RecyclerView.Adapter<AdapterGameDetailsPic.YSViewHolder> {
    public List<BeanGameDetail.DataBean.GameVoBean.GamePictureBean> list;
    public Activity mActivity;
    public OnItemClickListener itemClickListener;
    public AdapterGameDetailsPic(Activity mActivity, List<BeanGameDetail.DataBean.GameVoBean.GamePictureBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_details_preview_poster, parent, false);
        return new YSViewHolder(item);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        // Picasso ties the request to the target ImageView, so binding a recycled holder to a new
        // position replaces any load still pending for that view. The image loads with the
        // adapter's activity as context.
        Picasso.with(mActivity).load(list.get(position).getPicUrl()).into(holder.pic);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View view;
        private ImageView pic;

        /**
         * The views are looked up once per created holder and kept for every later bind of the
         * same view.
         */
        public YSViewHolder(View item) {
            super(item);
            view = item.findViewById(R.id.item_layout);
            pic = (ImageView) item.findViewById(R.id.pic);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }
}
