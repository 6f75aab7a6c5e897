/*
 * Shows refund proof pictures in a RecyclerView, one row per URL string, with Picasso doing the
 * loading. An empty string clears the row's image instead of loading one.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;

import java.util.List;

/**
 * 订单管理---退款 ---凭证图片
 * Adapter
 */

public class AdapterOMBMHandlePZPic extends RecyclerView.Adapter<AdapterOMBMHandlePZPic.YSViewHolder> {
    public OnItemClickListener itemClickListener;
    public Activity mActivity;
    private List<String> list;

    public AdapterOMBMHandlePZPic(Activity mactivity, List<String> list) {
        this.mActivity = mactivity;
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot set to false, so the item's layout parameters are
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_ombm_handle_pz, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        final YSViewHolder mholder = holder;

        if (list.size()!=0){
            // Empty URLs are not loaded, because Picasso rejects an empty path; the row is
            // cleared instead. Entries must be non-null, since equals is called on each one.
            if (!list.get(position).equals("")){
                Picasso.with(mActivity).load(list.get(position)).into(mholder.pic);
            } else {
                // Cancelling first means a pending load from an earlier binding of this recycled
                // view cannot fill in the image after it has been cleared.
                Picasso.with(mActivity).cancelRequest(mholder.pic);
                mholder.pic.setImageDrawable(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Holds the single image view found once per created row.
     */
    public class YSViewHolder extends RecyclerView.ViewHolder {

        private ImageView pic;

        public YSViewHolder(View itemView) {
            super(itemView);

            pic = (ImageView) itemView.findViewById(R.id.pic);

        }

    }
}
