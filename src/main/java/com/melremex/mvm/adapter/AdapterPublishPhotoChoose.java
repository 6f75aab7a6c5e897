/*
 * Shows chosen poster pictures, each with a delete button. An entry containing "http" is loaded by
 * Picasso; any other entry is treated as a local file path, opened through the content resolver
 * and decoded into a Bitmap. Deleting a row removes the entry at that index from this adapter's
 * list and from PublishSetPriceActivity.mPicURLList, so both lists must share order and length.
 * productId only appears in the debug log.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class AdapterPublishPhotoChoose extends RecyclerView.Adapter<AdapterPublishPhotoChoose.YSViewHolder>{
    public Activity mActivity;
    private List<String> list;
    private String productId;

    public AdapterPublishPhotoChoose(Activity mActivity, List<String> list, String productId) {
        this.mActivity = mActivity;
        this.list = list;
        this.productId = productId;
    }


    public interface OnItemClickListener { // 子view点击事件
        void onClick(View v, int position);
    }

    public AdapterPublishPhotoChoose.OnItemClickListener itemClickListener;

    public void setItemClickListener(AdapterPublishPhotoChoose.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the item's layout params while leaving
        // the attaching to RecyclerView.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_choose_photo, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, final int position) {
        YSViewHolder mholder = holder;
        Log.d("海报展示",productId+"=="+list.get(position));
        // A new listener is made on each bind and captures this bind's position, so the index
        // removed is the one the row was last bound to.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(position);
                notifyDataSetChanged();

                PublishSetPriceActivity.mPicURLList.remove(position);
            }
        });
        try {
            // 本地路径解码显示，网络地址交给 Picasso 加载
            if (!list.get(position).contains("http")){
                // A missing file throws FileNotFoundException; the row then shows no image.
                InputStream in = mActivity.getContentResolver().openInputStream(Uri.fromFile(new File(list.get(position))));
                try {
                    // decodeStream returns null for data it can't decode, and a null bitmap leaves
                    // the ImageView empty.
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    mholder.pic.setImageBitmap(bitmap);
                } finally {
                    // Closed in finally so the stream is released even if decoding throws.
                    in.close();
                }
            } else {
                Picasso.with(mActivity).load(list.get(position)).into(mholder.pic);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mholder.pic.setImageBitmap(null);
        } catch (IOException e) {
            // openInputStream only declares FileNotFoundException, so this catch is reached by a
            // failing close, after the bitmap was already shown.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder {
        private ImageView pic,delete;

        public YSViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
            delete = itemView.findViewById(R.id.delete);


        }

    }
}
