/*
 * Shows poster images for a goods item in a RecyclerView, loading each entry's picture URL with
 * Picasso and a placeholder until it arrives. Tapping any poster opens GoodsDetailsActivity with
 * the string set through setTypes as the "fromAct" extra; the tapped position is not passed on.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;
import com.melremex.mvm.bean.BeanGoodsDetailPoster;

import java.util.List;

public class AdapterGoodsDetailsPoster extends RecyclerView.Adapter<AdapterGoodsDetailsPoster.YSViewHolder> {

    public Activity mActivity;
    public List<BeanGoodsDetailPoster.DataBean> list;


    public AdapterGoodsDetailsPoster(Activity mActivity, List<BeanGoodsDetailPoster.DataBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }

    //自定义一个回调接口来实现Click事件
    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Sent as the "fromAct" extra on every click; it stays null until setTypes is called, and then
     * the extra carries null.
     */
    private String curPoint;

    public void setTypes(String types) {
        this.curPoint = types;
    }


    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_details_preview_poster, parent, false);
        return new YSViewHolder(view);
    }


    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        // Picasso shows img_placeholder until the download finishes and binds the request to
        // holder.pic, so a recycled holder gets the new URL instead of the previous image.
        Picasso.with(mActivity)
                .load(list.get(position).getPicUrl())
                .placeholder(R.mipmap.img_placeholder)
                .into(holder.pic);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View view;

        private ImageView pic;

        public YSViewHolder(View itemView) {
            super(itemView);
            // Clicks are taken on the item_layout child rather than the whole itemView, which is
            // why onClick switches on that id.
            view = itemView.findViewById(R.id.item_layout);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_layout:
                    // Every poster opens the same screen; only curPoint travels with the intent.
                    Intent intent = new Intent(mActivity, GoodsDetailsActivity.class);
                    intent.putExtra("fromAct", curPoint);
                    mActivity.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

}
