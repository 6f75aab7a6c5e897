/*
 * Shows one video thumbnail per local file path in a RecyclerView. onBindViewHolder builds each
 * thumbnail from its file each time the row is bound, and sets it into the holder's image view.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melremex.mvm.R;

import java.io.File;
import java.util.List;

public class AdapterFeatureChoose extends RecyclerView.Adapter<AdapterFeatureChoose.YSViewHolder> {
    public Activity mActivity;
    private List<String> list;
    public OnItemClickListener itemClickListener;

    public AdapterFeatureChoose(Activity activity, List<String> list) {
        this.mActivity = activity;
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_choose_photo, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, final int position) {
        final YSViewHolder mholder = holder;
        // Nothing caches the thumbnail, so it is built again each time a row is rebound, for
        // example after scrolling back to it.
        File file = new File(list.get(position));
        // Stays null for a missing file or one that yields no thumbnail; setting null then clears
        // any image left from a recycled row.
        Bitmap bitMap = null;
        // Each entry is a local video path; show its micro-size thumbnail
        if (file.exists()) {
            bitMap = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), 3);
        }
        mholder.pic.setImageBitmap(bitMap);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder {
        private ImageView pic;

        public YSViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
        }
    }

    /**
     * Callback shape for item taps, taking the tapped view and its index.
     */
    public interface OnItemClickListener {
        public void onClick(View itemv, int i);
    }
}
