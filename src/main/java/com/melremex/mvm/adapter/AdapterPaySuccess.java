/*
 * RecyclerView adapter that binds recommendation items, each with an image, score, name and
 * description, into rows of one layout. The adapter does not handle clicks itself. Each row's
 * container carries its bean as a tag, and one listener supplied through setItemOnClickListener is
 * attached to every row, so that listener can read which item was tapped.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.RecommendBean;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterPaySuccess extends RecyclerView.Adapter {
    private List<RecommendBean.DataBean> listRecommend;
    private Activity activity;
    /**
     * One listener for all rows; it stays null until setItemOnClickListener is called.
     */
    private View.OnClickListener onClickListener;//添加点击事件

    public AdapterPaySuccess(Activity activity, List<RecommendBean.DataBean> listRecommend) {
        this.activity = activity;
        this.listRecommend = listRecommend;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inline_project_recommend, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendBean.DataBean dataBean = listRecommend.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Glide shows the placeholder drawable while the picture loads.
        Glide.with(activity).load(dataBean.picUrl).placeholder(R.drawable.img_load_error).into(myViewHolder.ivShadow);
        // Appending "" turns the score into a String, so setText receives text rather than a
        // number it could read as a resource id.
        myViewHolder.tvScoreShadow.setText(dataBean.score + "");
        myViewHolder.tvNameShadow.setText(dataBean.name);
        myViewHolder.tvCountShadow.setText(dataBean.describe);
        // The listener can recover the tapped item with v.getTag(), cast to
        // RecommendBean.DataBean.
        myViewHolder.rlRecommend.setTag(dataBean);
        // The listener is attached at bind time, so rows bound before setItemOnClickListener is
        // called keep the earlier (possibly null) listener until they are rebound.
        myViewHolder.rlRecommend.setOnClickListener(onClickListener);
    }

    public void setItemOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return listRecommend.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView ivShadow;
        private TextView tvNameShadow;
        private TextView tvScoreShadow;
        private TextView tvCountShadow;
        private RelativeLayout rlRecommend;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivShadow = (RoundedImageView) itemView.findViewById(R.id.iv_recommend_shadow);
            tvNameShadow = (TextView) itemView.findViewById(R.id.tv_name_shadow);
            tvScoreShadow = (TextView) itemView.findViewById(R.id.tv_score_shadow);
            tvCountShadow = (TextView) itemView.findViewById(R.id.tv_count_shadow);
            rlRecommend = (RelativeLayout) itemView.findViewById(R.id.rl_recommend_all);
        }
    }
}
