/*
 * Shows hot product records in rows built from item_home_recycler_view, the same row layout the
 * game list uses, and opens GoodsDetailsActivity for a tapped row. Each row gets a picture, name,
 * title and score. Binding stores the row position in the holder, and the click handler uses it to
 * read the product id from the same list entry. The list is held by reference, so the row count
 * tracks the caller's list.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;
import com.melremex.mvm.bean.BeanHomeHot;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

/**
 * 首页 - 热门商品
 */
public class AdapterhomeRecyclerHot extends RecyclerView.Adapter<AdapterhomeRecyclerHot.YSViewHolder> {

    /**
     * This is the caller's list itself, not a copy, and binding, clicking and getItemCount all
     * read it.
     */
    public List<BeanHomeHot.DataBean.ResListBean> list;

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public Activity mActivity;
    public OnItemClickListener itemClickListener;

    public AdapterhomeRecyclerHot(Activity activity, List<BeanHomeHot.DataBean.ResListBean> list) {
        this.mActivity = activity;
        this.list = list;

    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;

    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row the parent's layout params but leaves
        // attaching it to RecyclerView.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_home_recycler_view, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final YSViewHolder mholder, final int position) {

        // This runs on every bind because holders are reused. A stale position would make a tap
        // open the product the holder showed before.
        mholder.setPosition(position);

        // url is read once for the empty check, and the load reads the same entry's getter again,
        // so both refer to the same picture.
        String url = list.get(position).getProductPicUrl();
        // TextUtils.isEmpty treats null and "" alike, so neither starts a load and pic is
        // cleared. img_placeholder shows only when a started load fails.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mActivity).load(list.get(position).getProductPicUrl()).
                    error(R.mipmap.img_placeholder).into(mholder.pic);
        } else {
            Glide.clear(mholder.pic);
        }

        // Name, title and score are taken directly from the entry with no empty-value handling.
        mholder.name.setText(list.get(position).getProductName());
        mholder.describe.setText(list.get(position).getProductTitle());
        mholder.grade.setText(list.get(position).getProductScore());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the row's views, found once in the constructor, and the position of the entry
     * currently bound.
     */
    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;
        private View view;
        private RoundedImageView pic;
        private TextView name, describe, grade;

        public void setPosition(int position) {
            this.position = position;
        }

        public YSViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_layout);


            name = (TextView) itemView.findViewById(R.id.name);
            pic = (RoundedImageView) itemView.findViewById(R.id.pic);
            grade = (TextView) itemView.findViewById(R.id.grade);
            describe = (TextView) itemView.findViewById(R.id.describe);

            // Only item_layout gets this listener, so onClick's switch matches that id and the
            // default branch does nothing.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    //商品详情
                    Intent i = new Intent(mActivity, GoodsDetailsActivity.class);
                    // Unlike the other adapters' ids, productId is put exactly as getProductId
                    // returns it, with no appended "", so the extra's type follows that getter.
                    // klokVedio and fromAct are fixed String values.
                    i.putExtra("productId", list.get(position).getProductId());
                    i.putExtra("klokVedio", "vedio");
                    i.putExtra("fromAct", "1011");
                    mActivity.startActivity(i);
                    break;

                default:
                    break;
            }
        }
    }
}
