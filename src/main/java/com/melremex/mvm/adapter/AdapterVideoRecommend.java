/*
 * Feeds recommended items to a RecyclerView, and each bound holder gets a picture through Glide,
 * the name, the score and the description. The item's bean becomes the tag of the clickable
 * layout, and the listener given to setItemOnclickListener is attached to it. That listener can
 * then read the tapped item from the view's tag.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.RecommendBean;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterVideoRecommend extends RecyclerView.Adapter {
    private Activity activity;
    private List<RecommendBean.DataBean> listRecommend;

    public AdapterVideoRecommend(Activity activity, List<RecommendBean.DataBean> listRecommend) {
        this.activity = activity;
        this.listRecommend = listRecommend;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_home_recycler_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendBean.DataBean dataBean = listRecommend.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // If the picture fails to load, Glide shows the placeholder image instead.
        Glide.with(activity).load(dataBean.picUrl).error(R.mipmap.img_placeholder).into(myViewHolder.pic);
        myViewHolder.name.setText(dataBean.name);
        // The score is concatenated onto an empty string so it is set as text.
        myViewHolder.grade.setText("" + dataBean.score);
        myViewHolder.describe.setText(dataBean.describe);

        myViewHolder.view.setTag(dataBean);
        myViewHolder.view.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return listRecommend.size();
    }

    /**
     * Keeps the item views found once per holder, so binding only sets content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView name;
        private TextView describe;
        private RoundedImageView pic;
        private TextView grade;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_layout);
            name = (TextView) itemView.findViewById(R.id.name);
            describe = (TextView) itemView.findViewById(R.id.describe);
            pic = (RoundedImageView) itemView.findViewById(R.id.pic);
            grade = (TextView) itemView.findViewById(R.id.grade);
        }
    }

    private View.OnClickListener onClickListener;

    /**
     * Only rows bound after this call get the new listener; rows already on screen keep the one
     * they were given until they are rebound.
     */
    public void setItemOnclickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
