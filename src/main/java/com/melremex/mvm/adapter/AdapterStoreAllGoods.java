/*
 * Binds a list of video goods (BeanStoreAllGoods.DataBean) into RecyclerView rows built from
 * item_select_table_view, showing name, description, score and a rounded picture. The picture is
 * the only view here given a click listener; a tap on it opens GoodsDetailsActivity for that row's
 * product id.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;
import com.melremex.mvm.bean.BeanStoreAllGoods;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterStoreAllGoods extends RecyclerView.Adapter<AdapterStoreAllGoods.YSViewHolder> {

    public Activity mActivity;
    public OnItemClickListener itemClickListener;
    /**
     * Held by reference, not copied; getItemCount reads its size directly, so a caller that
     * changes it must notify the adapter.
     */
    public List<BeanStoreAllGoods.DataBean> mClassificationList;

    public AdapterStoreAllGoods(Activity mActivity, List<BeanStoreAllGoods.DataBean> mClassificationList) {
        this.mActivity = mActivity;
        this.mClassificationList = mClassificationList;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //为itemView设置布局
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_select_table_view, null, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final YSViewHolder holder, final int position) {
        //为控件赋值
        holder.tv1.setText(mClassificationList.get(position).getProduct_name());
        holder.tv2.setText(mClassificationList.get(position).getProduct_description());
        // When Constant.isEmpty returns "" for the score, the grade text is cleared; otherwise the
        // result of the score's toString is shown.
        if (Constant.isEmpty(mClassificationList.get(position).getProduct_score()).equals("")) {
            holder.grade.setText("");
        } else {
            holder.grade.setText(mClassificationList.get(position).getProduct_score().toString());
        }
        // Null, empty and whitespace-only urls all become null before they reach Picasso, so a
        // blank string such as "  " is never passed on as a path.
        String picUrl = mClassificationList.get(position).getProduct_pic_url();
        Picasso.with(mActivity).load(picUrl == null || picUrl.trim().length() == 0 ? null : picUrl).into(holder.rightKey);
        // A new listener replaces the old one on every bind, using the position captured at that
        // bind, so a recycled holder opens the product it currently shows.
        holder.rightKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(mActivity, GoodsDetailsActivity.class);
                m.putExtra("productId", mClassificationList.get(position).getProduct_id());
                m.putExtra("klokVedio", "vedio");
                m.putExtra("fromAct","");
                mActivity.startActivity(m);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mClassificationList.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv1, tv2, grade;
        private RoundedImageView rightKey;

        public YSViewHolder(View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.select_table_tv1);
            tv2 = (TextView) itemView.findViewById(R.id.select_table_tv2);
            grade = (TextView) itemView.findViewById(R.id.grade);
            rightKey = (RoundedImageView) itemView.findViewById(R.id.select_table_image);

        }

        @Override
        public void onClick(View v) {
        }


    }

    /**
     * Callback type for the field set through setItemClickListener; it receives the clicked view
     * and the row position.
     */
    public static interface OnItemClickListener {
        void onClick(View view, int postion);
    }
}
