/*
 * Supplies a RecyclerView with trailer thumbnails for a game's videos and plays the chosen one.
 * onBindViewHolder records the bound position in the holder and loads the entry's noticeUrl with
 * Picasso, showing img_trailer until the image arrives. A tap on item_layout sends that entry's
 * noticeTitle and noticeUrl to VideoPlayerActivity as "title" and "path".
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.VideoPlayerActivity;
import com.melremex.mvm.bean.BeanGameDetail;

import java.util.List;

public class AdapterGameDetailsVedio extends RecyclerView.Adapter<AdapterGameDetailsVedio.YSViewHolder> {

    public List<BeanGameDetail.DataBean.GameVoBean.GameVideoBean> list;
    public Activity mActivity;
    public OnItemClickListener itemClickListener;
    public AdapterGameDetailsVedio(Activity mActivity, List<BeanGameDetail.DataBean.GameVoBean.GameVideoBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_details_preview, parent, false);
        return new YSViewHolder(item);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        // The position must be stored on every bind, because onClick looks up list.get(position);
        // a recycled holder rebound to index 4 then plays entry 4.
        holder.setPosition(position);
        // The same noticeUrl feeds both this thumbnail and the path handed to the player on tap.
        Picasso.with(mActivity).load(list.get(position).getNoticeUrl()).placeholder(R.mipmap.img_trailer).into(holder.pic);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View view;
        /**
         * Holds the index last bound by onBindViewHolder; the value only changes there.
         */
        private int position;
        private ImageView pic;

        public void setPosition(int position) {
            this.position = position;
        }

        public YSViewHolder(View item) {
            super(item);
            view = item.findViewById(R.id.item_layout);
            pic = (ImageView) item.findViewById(R.id.pic);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.item_layout:
                    // The player is started from the adapter's activity, and both extras come from
                    // the entry at the stored position.
                    Intent intent = new Intent(mActivity, VideoPlayerActivity.class);
                    intent.putExtra("title", list.get(position).getNoticeTitle());
                    intent.putExtra("path", list.get(position).getNoticeUrl());
                    mActivity.startActivity(intent);
                    break;
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }
}
