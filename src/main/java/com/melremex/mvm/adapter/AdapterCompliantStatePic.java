/*
 * Shows a horizontal or grid RecyclerView of pictures loaded by Picasso from the string at each
 * position, as read-only thumbnails. It reuses a photo-picker item layout but hides that layout's
 * delete icon on every bind. A click listener can be stored through setItemClickListener.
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

import java.util.List;

public class AdapterCompliantStatePic extends RecyclerView.Adapter<AdapterCompliantStatePic.YSViewHolder> {
    private List<String> list;
    public Activity mActivity;
    public OnItemClickListener itemClickListener;

    public AdapterCompliantStatePic(Activity activity, List<String> list) {
        mActivity = activity;
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_choose_photo, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        YSViewHolder mholder = holder;
        // Hidden on each bind so no recycled view shows the delete icon.
        mholder.delete.setVisibility(View.GONE);
        // Each string is passed straight to Picasso as the image source; nothing is shown in pic
        // until the load completes.
        Picasso.with(mActivity).load(list.get(position)).into(mholder.pic);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder{
        private ImageView pic,delete;

        /**
         * Finds the picture view and the delete icon once per created view.
         */
        public YSViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            delete = (ImageView) itemView.findViewById(R.id.delete);
        }
    }

    //条目点击回调接口
    public interface OnItemClickListener{
        void onClick(View view,int position);
    }
}
