/*
 * Binds hot-selling goods (BeanStoreHotGoods.DataBean.ResBean) into RecyclerView rows built from
 * item_select_table_view, showing product name, description, score and a rounded picture. Binding
 * follows the same steps as the all-goods adapter but reads the ResBean getters and sets the score
 * text as it is. A tap on the picture starts GoodsDetailsActivity with only productId and an empty
 * fromAct.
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
import com.melremex.mvm.bean.BeanStoreHotGoods;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterStoreHotGoods extends RecyclerView.Adapter<AdapterStoreHotGoods.YSViewHolder>{
    public Activity mActivity;
    public OnItemClickListener itemClickListener;
    /**
     * Held by reference; getItemCount returns its current size, so the caller must notify the
     * adapter after changing it.
     */
    public List<BeanStoreHotGoods.DataBean.ResBean> mClassificationList;
    public AdapterStoreHotGoods(Activity mActivity, List<BeanStoreHotGoods.DataBean.ResBean> mClassificationList){
        this.mActivity = mActivity;
        this.mClassificationList = mClassificationList;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //为itemView设置布局
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_select_table_view, parent, false);
        return new YSViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final YSViewHolder holder, final int position) {
        //为控件赋值
        holder.tv1.setText(mClassificationList.get(position).getProductName());
        holder.tv2.setText(mClassificationList.get(position).getProductDescription());
        // When Constant.isEmpty returns "" for the score, the grade is cleared; otherwise the
        // score is set as the text unchanged.
        if (Constant.isEmpty(mClassificationList.get(position).getProductScore()).equals("")) {
            holder.grade.setText("");
        } else {
            holder.grade.setText(mClassificationList.get(position).getProductScore());
        }
        // A null picture url is passed to Picasso as null, which skips the load.
        Picasso.with(mActivity).load(mClassificationList.get(position).getProductPicUrl() == null ? null : mClassificationList.get(position).getProductPicUrl().toString() ).into(holder.rightKey);
        // The listener is replaced on each bind and uses the position captured then, so a recycled
        // holder opens the product it now displays.
        holder.rightKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(mActivity, GoodsDetailsActivity.class);
                // Unlike the all-goods adapter, no "klokVedio" extra is added here, only productId
                // and an empty fromAct.
                m.putExtra("productId", mClassificationList.get(position).getProductId());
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
        private TextView tv1,tv2,grade;
        private RoundedImageView rightKey;
        public YSViewHolder(View itemView) {
            super(itemView);
            tv1 = (TextView)itemView.findViewById(R.id.select_table_tv1);
            tv2 = (TextView)itemView.findViewById(R.id.select_table_tv2);
            grade = (TextView)itemView.findViewById(R.id.grade);
            rightKey = (RoundedImageView) itemView.findViewById(R.id.select_table_image);

        }

        @Override
        public void onClick(View v) {
        }


    }

    /** 定义点击事件 **/
    public static interface OnItemClickListener {
        /**
         * Receives the clicked view and its row position; an instance is stored through
         * setItemClickListener.
         */
        void onClick(View view,int postion);
    }
}
