/*
 * Backs a horizontal photo strip. Each path in the shared list is shown as an image with a delete
 * button, and an add slot follows, which is dropped once the list holds ten paths. Each holder
 * records its bound position so a click knows which path to remove, and a tap on the add slot is
 * passed to the UpLoadPic callback.
 */
package com.melremex.mvm.adapter.publishad;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class ADPhotosHorizontalAdapter extends RecyclerView.Adapter<ADPhotosHorizontalAdapter.PhotoViewHolder> {

    private Activity context;
    /**
     * Paths are read and removed in place, so the caller's list changes when the user deletes a
     * photo.
     */
    private List<String> photoLists;
    /**
     * Must be set through setUpLoadPic before the add slot is tapped, because the click calls it
     * without a null check.
     */
    private UpLoadPic upLoadPic;

    public ADPhotosHorizontalAdapter(Activity context, List<String> photoLists) {
        this.context = context;
        this.photoLists = photoLists;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ad_photo_view, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        holder.setPosition(position);
        // The index equal to the list size is the add slot, the only item without a delete button.
        if (position != photoLists.size()) {
            holder.mTvDelete.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDelete.setVisibility(View.GONE);
        }
        Log.e("size", "onBindViewHolder: " + photoLists.size() + "======" + position);
        if (photoLists.size() > 0 && photoLists.size() != position) {
            String path = photoLists.get(position);
            // An empty path shows the default picture instead of loading nothing.
            if (TextUtils.isEmpty(path)) {
                Picasso.with(context).load(R.mipmap.ic_pic_default).into(holder.mIv_photo_item);
            } else {
                Picasso.with(context).load(path).into(holder.mIv_photo_item);
            }
        } else if (photoLists.size() == position) {
            // Trailing "add photo" slot
            Picasso.with(context).load(R.mipmap.ic_pic_default).into(holder.mIv_photo_item);
        }
    }

    @Override
    public int getItemCount() {
        // One extra item is added for the add slot until the cap: 3 paths give 4 items, while 10
        // paths give exactly 10, so the add slot disappears at ten.
        return photoLists.size() == 10 ? photoLists.size() : photoLists.size() + 1;
    }

    public void setUpLoadPic(UpLoadPic upLoadPic) {
        this.upLoadPic = upLoadPic;
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RoundedImageView mIv_photo_item;
        private TextView mTvDelete;
        int position;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            mIv_photo_item = (RoundedImageView) itemView.findViewById(R.id.iv_photo_item);
            mTvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            mTvDelete.setOnClickListener(this);
            mIv_photo_item.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_delete:
                    // Removes the first entry equal to this path, then rebinds every item so each
                    // holder's stored position matches the shorter list.
                    photoLists.remove(photoLists.get(position));
                    notifyDataSetChanged();
                    break;
                case R.id.iv_photo_item:
                    // The delete button is hidden only on the add slot, so only that image starts
                    // taking a photo.
                    if (mTvDelete.getVisibility() == View.GONE) {
                        upLoadPic.takePhoto();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    public interface UpLoadPic {
        void takePhoto();
    }
}
