/*
 * Shows the files attached to an ad, each as a thumbnail with the file name under it. The
 * thumbnail depends on the file URL as judged by MediaFile: a video gets the movie placeholder, an
 * image is loaded from its URL, and anything else gets the generic file icon. Glide loads every
 * case as a bitmap into the same ImageView, so a reused row always has its image replaced.
 */
package com.melremex.mvm.adapter.server;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.AdvCheckDetailBean;
import com.melremex.mvm.utils.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class AdvAuditFileAdapter extends RecyclerView.Adapter<AdvAuditFileAdapter.MyViewHolder> {
    /**
     * Starts empty so that the list can be counted and drawn before setLists is called.
     */
    List<AdvCheckDetailBean.DataBean.AdvertBean.AdvertFileBean> list = new ArrayList<AdvCheckDetailBean.DataBean.AdvertBean.AdvertFileBean>();
    Context context;

    public AdvAuditFileAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adopts the caller's list by reference; a null list here would make getItemCount throw.
     */
    public void setLists(List<AdvCheckDetailBean.DataBean.AdvertBean.AdvertFileBean> newList) {
        this.list = newList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advfile, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The video check comes first, so a URL that both checks accept shows the movie
        // placeholder rather than the image.
        if (MediaFile.isVideoFile(list.get(position).getFileUrl())) {
            Glide.with(context).load(R.mipmap.movie).asBitmap().into(holder.img_file);
        } else if (MediaFile.isImageFile(list.get(position).getFileUrl())) {
            Glide.with(context).load(list.get(position).getFileUrl()).asBitmap().into(holder.img_file);
        } else {
            Glide.with(context).load(R.mipmap.wenjian).asBitmap().into(holder.img_file);
        }
        holder.file_name.setText(list.get(position).getFileName());
    }

    @Override
    public int getItemCount() {
        // Gives the same value as list.size(), since a size is never negative.
        return list.size() > 0 ? list.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_file;
        private TextView file_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_file = (ImageView) itemView.findViewById(R.id.img_file);
            file_name = (TextView) itemView.findViewById(R.id.file_name);
        }


    }
}
