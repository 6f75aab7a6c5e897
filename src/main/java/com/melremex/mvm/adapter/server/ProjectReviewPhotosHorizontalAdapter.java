/*
 * Shows a horizontal strip of photo URLs with Picasso and starts PicShowActivity for the photo
 * that is tapped. Each PhotoViewHolder registers itself as its image's click listener once, when
 * it is created. onBindViewHolder then stores the bound position in the holder before loading the
 * image. onClick reads the URL at that stored position and sends it as the "pic_url" extra.
 */
package com.melremex.mvm.adapter.server;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.PicShowActivity;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class ProjectReviewPhotosHorizontalAdapter extends RecyclerView.Adapter<ProjectReviewPhotosHorizontalAdapter.PhotoViewHolder> {
    private Context context;
    private List<String> photoLists;

    public ProjectReviewPhotosHorizontalAdapter(Context context, List<String> photoLists) {
        this.context = context;
        this.photoLists = photoLists;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_photo_view, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // Set before loading so that a recycled holder, when clicked, opens the photo it is bound
        // to now and not the one it showed before.
        holder.setPosition(position);
        // A null or empty URL loads the placeholder drawable directly, since there is nothing to
        // fetch; otherwise the mipmap placeholder shows while the URL loads.
        if (!TextUtils.isEmpty(photoLists.get(position))) {
            Picasso.with(context).load(photoLists.get(position)).placeholder(R.mipmap.img_placeholder).into(holder.mIv_photo_item);
        } else {
            Picasso.with(context).load(R.drawable.img_placeholder).into(holder.mIv_photo_item);
        }
    }

    @Override
    public int getItemCount() {
        return photoLists.size();
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private RoundedImageView mIv_photo_item;
        //子项目位置
        int position;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            mIv_photo_item = (RoundedImageView) itemView.findViewById(R.id.iv_photo_item);
            // Registered once here; the position stored by the latest bind, not this constructor,
            // decides which photo opens.
            mIv_photo_item.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_photo_item:
                    Intent i = new Intent(context, PicShowActivity.class);
                    // Passes the raw URL string, including an empty one if the list holds it.
                    i.putExtra("pic_url", photoLists.get(position));
                    context.startActivity(i);
                    break;
            }
        }
    }
}
