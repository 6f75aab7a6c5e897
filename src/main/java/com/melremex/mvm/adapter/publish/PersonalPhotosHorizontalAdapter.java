/*
 * Feeds photo URLs into a RecyclerView, one rounded image per item, loaded with Picasso. Each
 * holder records the position it was last bound to through setPosition, which onBindViewHolder
 * calls before loading the image.
 */
package com.melremex.mvm.adapter.publish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.PublicPersonBasicBean;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class PersonalPhotosHorizontalAdapter extends RecyclerView.Adapter<PersonalPhotosHorizontalAdapter.PhotoViewHolder> {
    private Context context;
    private List<PublicPersonBasicBean.PhotoList> photoLists;

    public PersonalPhotosHorizontalAdapter(Context context, List<PublicPersonBasicBean.PhotoList> photoLists) {
        this.context = context;
        this.photoLists = photoLists;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the item layout's own layout
        // parameters and leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_personal_photo_view, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        holder.setPosition(position);
        // Reads the URL at the bound position, so the list must not shrink between getItemCount
        // and binding.
        Picasso.with(context).load(photoLists.get(position).getPhotoUrl()).into(holder.mIv_photo_item);

    }

    @Override
    public int getItemCount() {
        return photoLists.size();
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RoundedImageView mIv_photo_item;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            mIv_photo_item = (RoundedImageView)itemView.findViewById(R.id.iv_photo_item);

        }
        /**
         * Overwritten on every bind, so it holds the position of the item this holder currently
         * shows.
         */
        int position;
        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_photo_item:
                    break;
            }
        }
    }
}
