/*
 * Lists trailer videos for a goods item in a RecyclerView, showing each entry's notice URL through
 * Picasso with a trailer placeholder. Each holder stores the position it was bound to, and a tap
 * opens VideoPlayerActivity with the string from setTypes as "fromAct" plus that entry's title and
 * URL as "title" and "path". A static helper, getNetVideoBitmap, can pull one frame from a video
 * URL with MediaMetadataRetriever.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.VideoPlayerActivity;
import com.melremex.mvm.bean.BeanGoodsDetailsPreivew;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class AdapterGoodsDetailsPreview extends RecyclerView.Adapter<AdapterGoodsDetailsPreview.YSViewHolder> {

    public Activity mActivity;
    public List<BeanGoodsDetailsPreivew.DataBean> list;

    public AdapterGoodsDetailsPreview(Activity mActivity, List<BeanGoodsDetailsPreivew.DataBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }

    //自定义一个回调接口来实现Click事件
    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private String curPoint;

    public void setTypes(String types) {
        this.curPoint = types;
    }


    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_details_preview, parent, false);
        return new YSViewHolder(view);
    }


    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        // Must be set on each bind: onClick looks up the title and path by this stored index, and
        // holders are reused for other rows.
        holder.setPosition(position);
        // The notice URL itself is given to Picasso as the image source; img_trailer stays shown
        // until a load finishes.
        Picasso.with(mActivity)
                .load(list.get(position).getNoticeUrl())
                .placeholder(R.mipmap.img_trailer)
                .into(holder.pic);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View view;

        private ImageView pic;

        public YSViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_layout);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            view.setOnClickListener(this);
        }

        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_layout:
                    Intent intent = new Intent(mActivity, VideoPlayerActivity.class);
                    intent.putExtra("fromAct", curPoint);
                    intent.putExtra("title", list.get(position).getNoticeTitle());
                    // The same URL that is loaded as the thumbnail is sent as the playback path.
                    intent.putExtra("path", list.get(position).getNoticeUrl());
                    mActivity.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Runs synchronously on the calling thread while the retriever reads the remote source, and
     * returns null when setDataSource rejects the URL with IllegalArgumentException.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        //MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        //的接口，用于从输入的媒体文件中取得帧和元数据；
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据视频地址设置数据源
            retriever.setDataSource(videoUrl, new HashMap());
            //获取一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // Release runs in finally so the retriever is freed whether or not frame extraction
            // succeeded; an IOException from it is only logged.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
