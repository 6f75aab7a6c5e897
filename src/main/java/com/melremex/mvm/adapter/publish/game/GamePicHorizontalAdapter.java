/*
 * Shows picture paths in a horizontal list followed by an "add" tile, until the list holds 10
 * entries. Each bound holder records its position, and its click handler uses it in one of two
 * ways. A delete tap removes that entry from the caller's list. A tap on the add tile asks the
 * registered UpLoadPic callback for a new photo. The list is held by reference, so removals here
 * change the caller's list, and entries the caller adds show once the adapter is notified.
 */
package com.melremex.mvm.adapter.publish.game;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;

import java.util.List;

public class GamePicHorizontalAdapter extends RecyclerView.Adapter<GamePicHorizontalAdapter.PhotoViewHolder> {
    /**
     * Entries are image paths or URLs; an empty entry shows the error image instead of loading.
     */
    private List<String> photoLists;
    private UpLoadPic upLoadPic;

    public GamePicHorizontalAdapter(List<String> photoLists) {
        this.photoLists = photoLists;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_photo_view, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // Refreshed on every bind because holders are reused, so onClick always removes the entry
        // currently shown.
        holder.setPosition(position);
        // The index equal to the list size is the add tile. For example, 3 paths give positions
        // 0–2 with delete shown and position 3 with it hidden.
        if (position != photoLists.size()) {
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.GONE);
        }
        if (photoLists.size() > 0 && photoLists.size() != position) {
            String path = photoLists.get(position);
            if (TextUtils.isEmpty(path)) {
                Glide.with(holder.itemView.getContext()).load(R.drawable.img_load_error).into(holder.imageView);
            } else {
                Glide.with(holder.itemView.getContext()).load(path)
                        .placeholder(R.drawable.img_placeholder)
                        .error(R.drawable.img_load_error)
                        .into(holder.imageView);
            }
        } else if (photoLists.size() == position) {
            Glide.with(holder.itemView.getContext()).load(R.mipmap.ic_pic_default).into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        // With 10 paths the count is 10 and there is no add tile; with 3 paths it is 4, the extra
        // slot at index 3.
        return photoLists.size() == 10 ? photoLists.size() : photoLists.size() + 1;
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private View delete;
        private int position;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            delete = itemView.findViewById(R.id.delete);
            delete.setOnClickListener(this);
            imageView.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete:
                    photoLists.remove(position);
                    // A full refresh rebinds every holder so each gets its shifted position, and
                    // the add tile returns when the count drops from 10 to 9.
                    notifyDataSetChanged();
                    break;
                case R.id.image:
                    // Only the add tile hides delete, so taps on real photos do nothing here.
                    if (delete.getVisibility() == View.GONE && upLoadPic != null) {
                        upLoadPic.takePhoto();
                    }
                    break;
            }
        }
    }

    public void setUpLoadPic(UpLoadPic upLoadPic) {
        this.upLoadPic = upLoadPic;
    }

    public interface UpLoadPic {
        void takePhoto();
    }
}
