/*
 * Binds recommendation beans to RecyclerView cards that show a picture, name, score, price and
 * author. Clicks are not handled here: on each bind the card's root layout gets its bean as the
 * tag and the one listener passed to setItemOnClickListener. That listener can therefore read the
 * tapped item with getTag on the clicked view. Because attachment happens during binding, cards
 * bound before the listener was set keep their earlier listener until they are bound again.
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
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

/**
 * 广告推荐的adapter
 */
public class AdapterAdvertRecommend extends RecyclerView.Adapter {

    private Activity activity;
    private View.OnClickListener onClickListener;

    private List<RecommendBean.DataBean> listRcommend;

    public AdapterAdvertRecommend(Activity activity, List<RecommendBean.DataBean> list) {
        this.activity = activity;
        this.listRcommend = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_advert, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only MyViewHolder instances.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        RecommendBean.DataBean dataBean = listRcommend.get(position);
        Glide.with(activity).load(dataBean.picUrl).into(myViewHolder.roundedImageView);
        myViewHolder.tvName.setText(dataBean.name);
        // Appending an empty string turns the score into a String before it reaches setText.
        myViewHolder.tvGrade.setText(dataBean.score + "");
        myViewHolder.tvPrice.setText("出价：" + dataBean.price);
        myViewHolder.tvPrice.setTextColor(activity.getResources().getColor(R.color.red_font));
        // The author goes through Constant.isEmpty before display, unlike the other fields, which
        // are shown as given.
        myViewHolder.tvDesc.setText(Constant.isEmpty(listRcommend.get(position).author));//作者

        // Tag and listener are reset on every bind, so a recycled card reports the bean it
        // currently shows.
        myViewHolder.rlAll.setTag(dataBean);
        myViewHolder.rlAll.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return listRcommend.size();
    }

    public void setItemOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView roundedImageView;
        private TextView tvGrade;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvDesc;

        private LinearLayout rlAll;

        public MyViewHolder(View itemView) {
            super(itemView);
            roundedImageView = (RoundedImageView) itemView.findViewById(R.id.pic);
            tvGrade = (TextView) itemView.findViewById(R.id.grade);
            tvName = (TextView) itemView.findViewById(R.id.name);
            tvPrice = (TextView) itemView.findViewById(R.id.name_price);
            tvDesc = (TextView) itemView.findViewById(R.id.describe);

            rlAll = (LinearLayout) itemView.findViewById(R.id.item_layout);
        }
    }
}
