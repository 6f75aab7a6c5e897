/*
 * Shows photos described by GalleryFinal PhotoInfo entries in a RecyclerView, each with a delete
 * button. onBindViewHolder decodes the file at each photo's path into the row's image. A delete
 * tap removes that entry from the shared list, redraws the list and then notifies the DeletePic
 * listener.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.melremex.mvm.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class AdapterPhotoChoose extends RecyclerView.Adapter<AdapterPhotoChoose.YSViewHolder> {
    public Activity mActivity;
    private List<PhotoInfo> list;
    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterPhotoChoose(Activity activity, List<PhotoInfo> list) {
        this.mActivity = activity;
        this.list = list;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_choose_photo, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final YSViewHolder holder, final int position) {
        // Stored so the delete listener, created once per holder, removes the entry that this
        // holder currently shows.
        holder.setPosition(position);
        try {
            // The path is wrapped as a file Uri so that the content resolver can open it as a
            // stream.
            Uri uri = Uri.fromFile(new File(list.get(position).getPhotoPath()));
            // decodeStream with no options decodes the file at its full size. If the file is
            // missing, the image is cleared and the delete button is shown.
            InputStream in = mActivity.getContentResolver().openInputStream(uri);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            holder.pic.setImageBitmap(bitmap);
            holder.delete.setVisibility(View.VISIBLE);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            holder.pic.setImageBitmap(null);
            holder.delete.setVisibility(View.VISIBLE);
        }
    }

    public class YSViewHolder extends RecyclerView.ViewHolder {
        public void setPosition(int position) {
            this.position = position;
        }

        int position;
        private ImageView pic;
        private ImageView delete;

        public YSViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            delete = (ImageView) itemView.findViewById(R.id.delete);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by index, so later entries shift down by one. notifyDataSetChanged
                    // rebinds every row, which brings each holder's position in line with the new
                    // indices before the next tap.
                    list.remove(position);
                    notifyDataSetChanged();
                    // deletePic is called with no null check, so setDeletePic must be called
                    // before any delete tap. It runs after the list has already shrunk.
                    deletePic.deleteAdd();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public interface DeletePic {
        void deleteAdd();
    }

    public DeletePic deletePic;

    public void setDeletePic(DeletePic deletePic) {
        this.deletePic = deletePic;
    }
}
