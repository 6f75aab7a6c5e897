/*
 * Shows recommended items as cards with a Glide-loaded picture, name, theme text and score. Each
 * card's item_layout container carries its DataBean as the tag and gets the one listener set
 * through setItemOnClickListener, so that listener finds the tapped item by reading the clicked
 * view's tag. Rows bound before the listener is set keep the previous one until they rebind.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.RecommendBean;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterRecommendActor extends RecyclerView.Adapter {

    public Activity activity;
    public List<RecommendBean.DataBean> listRecommend;
    private View.OnClickListener onClickListener;

    public AdapterRecommendActor(Activity activity, List<RecommendBean.DataBean> listRecommend) {
        this.activity = activity;
        this.listRecommend = listRecommend;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_actor, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //数据绑定在这里
        RecommendBean.DataBean dataBean = listRecommend.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // error shows img_placeholder only when the load fails; no placeholder is set for the
        // loading time.
        Glide.with(activity).load(dataBean.picUrl).error(R.mipmap.img_placeholder).into(myViewHolder.ivPic);
        myViewHolder.tvName.setText(dataBean.name);
        // The theme field goes into the view with id author_num.
        myViewHolder.tvAuthorName.setText(listRecommend.get(position).theme);
        // Concatenation hands setText a string; an int passed directly would be taken as a string
        // resource id.
        myViewHolder.tvGrade.setText(listRecommend.get(position).score + "");
        // The bean rides on the view so the shared listener knows which item was tapped.
        myViewHolder.rlAll.setTag(dataBean);
        myViewHolder.rlAll.setOnClickListener(onClickListener);

    }

    @Override
    public int getItemCount() {
        return listRecommend.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView ivPic;
        private TextView tvAuthor;
        private TextView tvType;
        private TextView tvGrade, tvAuthorName;
        private TextView tvName;
        private LinearLayout rlAll;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.pic);
            tvType = itemView.findViewById(R.id.type);
            tvGrade = itemView.findViewById(R.id.grade);
            tvName = itemView.findViewById(R.id.name);
            tvAuthorName = itemView.findViewById(R.id.author_num);
            tvAuthor = itemView.findViewById(R.id.author);
            rlAll = itemView.findViewById(R.id.item_layout);
        }
    }

    public void setItemOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
