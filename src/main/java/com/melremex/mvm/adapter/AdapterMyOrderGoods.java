/*
 * Shows the product pictures of one order in a RecyclerView and opens a product's detail screen
 * when its picture is tapped. The list is the caller's instance and is read at both bind time and
 * click time, so changes to it show after the usual notify calls.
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
import com.melremex.mvm.bean.BeanOrderList;

import java.util.List;

public class AdapterMyOrderGoods extends RecyclerView.Adapter<AdapterMyOrderGoods.YSViewHolder> {
    public List<BeanOrderList.OrderListVoListBean.ProductVoListBean> list;

    public Activity mActivity;
    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterMyOrderGoods(Activity mActivity, List<BeanOrderList.OrderListVoListBean.ProductVoListBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_my_order_goods, parent, false);

        YSViewHolder holder = new YSViewHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {

        // Only the picture is bound; nothing else in the item layout is filled per position.
        Picasso.with(mActivity).load(list.get(position).getProductUrl()).into(holder.pic);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView pic;
        private View view;

        /**
         * The holder is its own click listener and is attached only to the picture, so only taps
         * on the image open details.
         */
        public YSViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_layout);

            pic = itemView.findViewById(R.id.goods_pic);

            pic.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.goods_pic:
                    // The intent carries the tapped product's id.
                    Intent intent = new Intent(mActivity, GoodsDetailsActivity.class);
                    // getAdapterPosition is read at click time, so the id comes from the item
                    // currently bound to this holder rather than from the one it was created for.
                    intent.putExtra("productId", list.get(getAdapterPosition()).getProductId());
                    mActivity.startActivity(intent);
                    break;
            }
        }
    }


    public interface OnItemClickListener {

        void onClick(View v, int position);

    }
}
