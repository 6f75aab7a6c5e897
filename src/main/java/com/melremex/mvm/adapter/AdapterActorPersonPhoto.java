/*
 * Shows a person's photos as rounded images in a RecyclerView, one cell per list entry, loading
 * each URL with Glide. Each bind records the cell's position in its holder. The holder registers
 * itself as click listener on the cell's item layout.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanActorDetail;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterActorPersonPhoto extends RecyclerView.Adapter<AdapterActorPersonPhoto.YSViewHolder> {

    public OnItemClickListener itemClickListener;
    public Activity mActivity;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Held by reference; when the caller changes its contents, it must notify the adapter so
     * getItemCount matches the cells.
     */
    public List<BeanActorDetail.DataBean.PhotoListBean> list;

    public AdapterActorPersonPhoto(Activity mActivity, List<BeanActorDetail.DataBean.PhotoListBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }


    @Override
    public AdapterActorPersonPhoto.YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_actor_person_photo, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterActorPersonPhoto.YSViewHolder holder, int position) {
        // Stores the bound position so the holder's click handler can tell which photo was tapped.
        holder.setPosition(position);
        // The placeholder replaces the current drawable at once, so a recycled cell shows it
        // rather than the previous photo while the new URL loads.
        Glide.with(mActivity).load(list.get(position).getPhotoUrl()).placeholder(R.mipmap.img_placeholder).into(holder.pic);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View view;
        private RoundedImageView pic;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }


        public YSViewHolder(View itemView) {
            super(itemView);
            // Looked up as a plain View because only its id and click listener are used.
            view = itemView.findViewById(R.id.item_layout);
            pic = (RoundedImageView) itemView.findViewById(R.id.pic);
            // The holder handles the click itself, so onClick receives the item layout view and
            // switches on its id.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_layout:

                    break;
                default:
                    break;

            }
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
