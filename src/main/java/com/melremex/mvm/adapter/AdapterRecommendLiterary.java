/*
 * Shows recommended entries as RecyclerView rows inflated from item_recommend_literary. Each row
 * shows a Glide-loaded picture with a placeholder on failure, plus the state, name, author, theme
 * and score. The activity and list are kept by reference, so the count tracks the caller's list.
 * Every row's layout carries its bean as a tag and shares the single listener set through
 * setItemOnClickListener, which must be set before binding to reach all rows.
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

public class AdapterRecommendLiterary extends RecyclerView.Adapter {
    public List<RecommendBean.DataBean> listRecommend;
    public Activity activity;
    private View.OnClickListener onClickListener;


    public AdapterRecommendLiterary(Activity activity, List<RecommendBean.DataBean> listRecommend) {
        this.activity = activity;
        this.listRecommend = listRecommend;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_literary, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendBean.DataBean dataBean = listRecommend.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // error() swaps in img_placeholder when the picture fails to load, so a failed or empty
        // URL does not leave a stale image in a recycled row.
        Glide.with(activity).load(dataBean.picUrl).error(R.mipmap.img_placeholder).into(myViewHolder.ivPic);
        // The state string is shown as-is, with no mapping to a label.
        myViewHolder.tvType.setText(dataBean.state);
        myViewHolder.tvName.setText(dataBean.name);
        myViewHolder.tvAuthorName.setText("作者：" + dataBean.author);
        // The author's name goes to tvAuthorName with a prefix, while tvAuthor (view id author)
        // receives the theme field.
        myViewHolder.tvAuthor.setText(dataBean.theme);
        // Appending "" forces the String overload of setText, whatever numeric type score has.
        myViewHolder.tvGrade.setText(dataBean.score + "");
        // Lets the shared listener recover the tapped bean via getTag; each bind replaces it, so
        // recycled rows report their current entry.
        myViewHolder.rlAll.setTag(dataBean);
        myViewHolder.rlAll.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list live, so it must be non-null.
        return listRecommend.size();
    }

    public void setItemOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView ivPic;
        private TextView tvType, tvGrade, tvName, tvAuthorName, tvAuthor;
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
}
