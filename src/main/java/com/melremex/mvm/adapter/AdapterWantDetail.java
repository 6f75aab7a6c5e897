/*
 * Feeds recommended items to a RecyclerView using the item_actor_want row: name, picture, author,
 * description, a free or paid label and the score. Text and the picture URL pass through
 * Constant.isEmpty before use, and the picture loads only when that gives non-empty text. Each
 * item layout carries its bean as a tag and gets the listener from setItemOnClickListener, through
 * which the tap handler finds the item.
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
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterWantDetail extends RecyclerView.Adapter {
    private Activity activity;
    private List<RecommendBean.DataBean> listRecommend;

    public AdapterWantDetail(Activity activity, List<RecommendBean.DataBean> listRecommend) {
        this.activity = activity;
        this.listRecommend = listRecommend;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_actor_want, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterWantDetail.MyViewHolder myViewHolder = (AdapterWantDetail.MyViewHolder) holder;

        myViewHolder.name.setText(listRecommend.get(position).name);

        //图片
        if (!"".equals(Constant.isEmpty(listRecommend.get(position).picUrl))) {
            // A load starts only when Constant.isEmpty(picUrl) returns non-empty text. Otherwise a
            // recycled holder's picture is cleared.
            Glide.with(activity).load(listRecommend.get(position).picUrl).into(myViewHolder.pic);
        } else {
            // Clearing also cancels any request still pending on this view, so a late load for the
            // earlier item cannot fill it.
            Glide.clear(myViewHolder.pic);
        }

        //作者
        myViewHolder.authorNum.setText("作者：" + listRecommend.get(position).author);
        //简介
        myViewHolder.author.setText(Constant.isEmpty(listRecommend.get(position).describe));

        // Only a result of "0" shows the free label; any other result, including empty text, shows
        // the paid one.
        if (Constant.isEmpty(listRecommend.get(position).ifFree).equals("0")) {
            myViewHolder.type.setText("免费");
        } else {
            myViewHolder.type.setText("付费");
        }

        // The score is concatenated onto an empty string to set it as text.
        myViewHolder.grade.setText(""+ listRecommend.get(position).score); //评分
        // The bean tagged here is what the click listener receives through the view's tag.
        myViewHolder.view.setTag(listRecommend.get(position));
        myViewHolder.view.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return listRecommend.size();
    }

    /**
     * By the field names as they stand, author shows the description and authorNum shows the
     * author line.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private RoundedImageView pic; //图片
        private TextView type; //类型
        private TextView name;     //名字
        private TextView authorNum;     //作者
        private TextView author;     //简介

        private TextView grade;    //评分

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_layout);
            pic = (RoundedImageView) itemView.findViewById(R.id.pic);
            type = (TextView) itemView.findViewById(R.id.type);
            name = (TextView) itemView.findViewById(R.id.name);
            authorNum = (TextView) itemView.findViewById(R.id.author_num);
            author = (TextView) itemView.findViewById(R.id.author);
            grade = (TextView) itemView.findViewById(R.id.grade);
        }
    }

    private View.OnClickListener onClickListener;

    /**
     * Rows already bound keep their old listener until they are bound again.
     */
    public void setItemOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
