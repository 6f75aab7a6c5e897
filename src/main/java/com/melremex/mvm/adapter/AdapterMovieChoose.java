/*
 * Shows video thumbnails built from a list of strings, each row with a delete button. An entry
 * containing "http" is loaded with Picasso, and any other entry is treated as a local file path,
 * given a micro video thumbnail when the file exists. Deleting removes the entry at the same index
 * from this adapter's list and from PublishSetPriceActivity.mBeanTrailersList, so the two lists
 * have to stay in the same order.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.movie.PublishSetPriceActivity;

import java.io.File;
import java.util.List;

public class AdapterMovieChoose extends RecyclerView.Adapter<AdapterMovieChoose.YSViewHolder> {

    /**
     * Stored by reference, so deletions here also change the list the caller passed in.
     */
    private List<String> list;
    public Activity mActivity;

    public AdapterMovieChoose(Activity mActivity, List<String> list) {
        this.mActivity = mActivity;
        this.list = list;
    }

    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public AdapterMovieChoose.YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_choose_photo, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, final int position) {
        final YSViewHolder mholder = holder;
        Log.d("预告片", list.get(position));
        // Any entry containing "http" anywhere counts as remote; everything else is read as a
        // local path.
        if (!list.get(position).contains("http")) {
            String pathVideo = list.get(position);
            File f = new File(pathVideo);
            Bitmap bitmap = null;
            // For a missing file, or a video ThumbnailUtils cannot decode, the bitmap stays null,
            // which also clears the image a recycled holder was showing.
            if (f.exists()) {
                bitmap = ThumbnailUtils.createVideoThumbnail(f.getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND);
            }
            mholder.pic.setImageBitmap(bitmap);
        } else {
            Picasso.with(mActivity).load(list.get(position)).into(mholder.pic);
        }
        // A new listener replaces the old one on every bind and captures the position of that
        // bind.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(position);
                notifyDataSetChanged();
                // The shared static list loses the same index, so an entry there must sit at the
                // same index as its path in list for the right trailer to be dropped.
                PublishSetPriceActivity.mBeanTrailersList.remove(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        public void onClick(View view, int position);
    }

    public class YSViewHolder extends RecyclerView.ViewHolder {
        private ImageView pic, delete;

        public YSViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            delete = (ImageView) itemView.findViewById(R.id.delete);
        }
    }
}
