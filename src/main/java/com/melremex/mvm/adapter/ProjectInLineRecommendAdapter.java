/*
 * Fills recommendation cards from a list of recommendation entries, each card showing a picture
 * loaded through Glide, a score, a name and a description. Each card's outer layout carries its
 * entry as a view tag. It also gets the one click listener supplied from outside. That shared
 * listener can tell which entry was tapped by reading the clicked view's tag.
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

public class ProjectInLineRecommendAdapter extends RecyclerView.Adapter {

    private List<RecommendBean.DataBean> listRecommend;
    private Activity activity;
    /**
     * Attached to each card only when the card is bound. A listener set after some cards are bound
     * reaches those cards only once they are bound again.
     */
    private View.OnClickListener onClickListener;

    public ProjectInLineRecommendAdapter(Activity activity, List<RecommendBean.DataBean> listRecommend) {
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
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        RecommendBean.DataBean dataBean = listRecommend.get(position);
        // Glide ties the load to the activity's lifecycle, and the placeholder fills the image
        // view until the picture arrives.
        Glide.with(activity).load(dataBean.picUrl).placeholder(R.drawable.img_placeholder).into(myViewHolder.ivShadow);
        // Joining with an empty string turns the score into its text form. Passing a bare int to
        // setText would instead be taken as a string resource id.
        myViewHolder.tvScoreShadow.setText(""+dataBean.score);
        myViewHolder.tvNameShadow.setText(dataBean.name);
        // The description text goes into the view whose id names a count.
        myViewHolder.tvCountShadow.setText(dataBean.describe);
        // The tag is what lets the shared listener recover this entry from the clicked view with
        // getTag().
        myViewHolder.rlRecommend.setTag(dataBean);
        myViewHolder.rlRecommend.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return listRecommend.size();
    }

    public void setItemOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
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
