/*
 * Shows a list of image sources in a RecyclerView, loading each through Glide, and reports taps on
 * the last entry to a registered listener. setImgList replaces the backing list and addImgList
 * appends to it, each followed by a full refresh. onBindViewHolder stores each holder's position
 * so the click handler can compare it with the list size.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表适配器
 */

public class AdapterOneImage extends RecyclerView.Adapter<AdapterOneImage.MyViewHolder> {

    List<String> imgList = new ArrayList<>();
    Context context;
    int layout;

    public AdapterOneImage(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    public void setImgList(List<String> imgList) {
        // The caller's list object itself is kept, not a copy, so a later addImgList appends into
        // that same list.
        this.imgList = imgList;
        this.notifyDataSetChanged();
    }

    public void addImgList(List<String> imgList) {
        this.imgList.addAll(imgList);
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The holder keeps the bound position because its click handler checks it against the
        // current list size.
        holder.setPosition(position);
        // An empty-string entry shows the local placeholder drawable instead of loading a URL or
        // path.
        if ("".equals(imgList.get(position))) {
            Glide.with(context).load(R.mipmap.add_solid_grey).asBitmap().into(holder.img);
        } else {
            Glide.with(context).load(imgList.get(position)).asBitmap().into(holder.img);
        }
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView img;

        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.image);
            img.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the final entry reaches the listener: with 4 entries only position 3 reports,
            // and taps on positions 0 to 2 are ignored.
            if (position == imgList.size() - 1) {
                listener.onClickS(v, position);
            }
        }
    }


    private OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClickS(View v, int position);
    }
}
