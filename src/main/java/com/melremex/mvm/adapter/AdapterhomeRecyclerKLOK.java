/*
 * Shows products from a caller-supplied list as cards in a RecyclerView, and opens the goods
 * detail screen when a card is tapped. RecyclerView calls onCreateViewHolder to inflate the shared
 * home item layout. It then calls onBindViewHolder, which copies name, title, score and picture
 * into the holder and records the row position in it. The holder's click handler reads that
 * recorded position back to find the product in the same list, so the held list must match what is
 * on screen.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;
import com.melremex.mvm.bean.BeanVedioHomeKLOK;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterhomeRecyclerKLOK extends RecyclerView.Adapter<AdapterhomeRecyclerKLOK.YSViewHolder> {
    public Activity mActivity;
    public OnItemClickListener itemClickListener;
    /**
     * Stored by reference from the constructor. getItemCount, binding and clicks all read this one
     * list.
     */
    public List<BeanVedioHomeKLOK.DataBean.ResultDataBean> list;

    public AdapterhomeRecyclerKLOK(Activity mActivity, List<BeanVedioHomeKLOK.DataBean.ResultDataBean> list) {
        this.mActivity=mActivity;
        this.list=list;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_home_recycler_view, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        // Saved on every bind because RecyclerView reuses holders for other rows. onClick takes no
        // position argument and indexes the list with this value.
        holder.setPosition(position);
        holder.name.setText(list.get(position).getProductName());
        holder.describe.setText(list.get(position).getProductTitle());
        holder.grade.setText(list.get(position).getProductScore() );
        // Whether the picture is loaded depends on the string Constant.isEmpty returns for the
        // URL. When that result equals "" the image view is cleared instead.
        if(!Constant.isEmpty(list.get(position).getProductPicUrl()).equals("")){
            Glide.with(mActivity).load(list.get(position).getProductPicUrl()).error(R.mipmap.img_placeholder).into(holder.pic);
        }else{
            // Glide.clear cancels any pending request on this reused view, so a picture from the
            // row previously bound here does not stay on screen.
            Glide.clear(holder.pic);
        }
    }

    @Override
    public int getItemCount() {
        // Counts straight from the held list, so the list must be non-null by the time the
        // RecyclerView lays out.
        return list.size();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public class YSViewHolder extends RecyclerView.ViewHolder
            implements
            View.OnClickListener {
        private View view;
        private TextView name;
        private TextView describe;
        private RoundedImageView pic;
        private TextView grade;
        int position;
        public void setPosition(int position) {
            this.position = position;
        }
        public YSViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_layout);
            name=(TextView)itemView.findViewById(R.id.name);
            describe=(TextView)itemView.findViewById(R.id.describe);
            pic=(RoundedImageView)itemView.findViewById(R.id.pic);
            grade=(TextView) itemView.findViewById(R.id.grade);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    Intent i=new Intent(mActivity, GoodsDetailsActivity.class);
                    // Prefixing "" turns the id into a String extra, whatever type the getter
                    // returns.
                    i.putExtra("productId",""+list.get(position).getProductId());
                    // Sends "klok" under this key; the other home adapters in this package send
                    // "vedio".
                    i.putExtra("klokVedio","klok");
                    i.putExtra("fromAct","1011");//点击商品首页（1011）进入详情界面
                    mActivity.startActivity(i);
                    break;
                default:
            }
        }
    }
}
