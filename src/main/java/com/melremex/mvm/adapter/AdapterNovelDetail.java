/*
 * Shows recommended literary works in a RecyclerView. Each row shows a Glide-loaded cover, state,
 * name, author and score. All rows share one View.OnClickListener, and each row's layout carries
 * its RecommendBean.DataBean as the tag, so the listener can tell which item was tapped by reading
 * getTag. The listener is attached during binding, so it reaches only the rows bound after it is
 * set.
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

public class AdapterNovelDetail extends RecyclerView.Adapter {
    private Activity activity;
    private List<RecommendBean.DataBean> listRecommend;
    /**
     * The single listener is shared by all rows. A null value is passed to setOnClickListener as
     * is, so rows bound before it is set have no click handler.
     */
    private View.OnClickListener onClickListener;

    public AdapterNovelDetail(Activity activity, List<RecommendBean.DataBean> recommendBeans) {
        this.activity = activity;
        this.listRecommend = recommendBeans;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_literary, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RecommendBean.DataBean dataBean = listRecommend.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // When the cover fails to load, the placeholder image is shown instead.
        Glide.with(activity).load(dataBean.picUrl).error(R.mipmap.img_placeholder).into(myViewHolder.ivPic);
        myViewHolder.tvType.setText(dataBean.state);
        myViewHolder.tvName.setText(dataBean.name);
        myViewHolder.tvAuthorName.setText("作者：" + dataBean.author);
        myViewHolder.tvAuthor.setText(dataBean.theme);
        // The theme text is set but the view is hidden, so it takes no space in the row.
        myViewHolder.tvAuthor.setVisibility(View.GONE);
        // Appending an empty string turns the score into text, so setText never receives it as a
        // number.
        myViewHolder.tvGrade.setText(dataBean.score + "");
        // The tag is what the shared click listener uses to find the tapped item.
        myViewHolder.llAll.setTag(dataBean);
        myViewHolder.llAll.setOnClickListener(onClickListener);

    }

    @Override
    public int getItemCount() {
        return listRecommend.size();
    }

    /**
     * Replaces the shared row listener; call notifyDataSetChanged afterwards for rows already
     * bound to pick it up.
     */
    public void setItemOnCliclListener(View.OnClickListener onItemClickListener) {
        this.onClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView ivPic;
        private TextView tvType, tvName, tvAuthor, tvAuthorName, tvGrade;
        private LinearLayout llAll;

        public MyViewHolder(View itemView) {
            super(itemView);
            llAll = (LinearLayout) itemView.findViewById(R.id.item_layout);
            ivPic = (RoundedImageView) itemView.findViewById(R.id.pic);
            tvType = (TextView) itemView.findViewById(R.id.type);
            tvGrade = (TextView) itemView.findViewById(R.id.grade);
            tvName = (TextView) itemView.findViewById(R.id.name);
            tvAuthorName = (TextView) itemView.findViewById(R.id.author_num);
            tvAuthor = (TextView) itemView.findViewById(R.id.author);

        }
    }
}
