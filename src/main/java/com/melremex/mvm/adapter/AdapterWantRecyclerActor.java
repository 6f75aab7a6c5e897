/*
 * Feeds idea items to a RecyclerView using the item_actor_want row, filling in the title, picture,
 * author, content, a free or paid label and the score. Each holder registers itself once on its
 * item layout and stores the position from the latest bind. A tap opens WantDetailsActivity with
 * that item's idea id and a fromAct of "5000". setItemClickListener stores an OnItemClickListener
 * in a public field.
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
import com.melremex.mvm.activity.home.WantDetailsActivity;
import com.melremex.mvm.bean.BeanWantNovelHome;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterWantRecyclerActor extends RecyclerView.Adapter<AdapterWantRecyclerActor.YSViewHolder> {
    public Activity mActivity;
    /**
     * Read by position in each bind and in the click handler; it must not be null, since
     * getItemCount calls size on it.
     */
    public List<BeanWantNovelHome.DataBean.ListBean> list;

    public AdapterWantRecyclerActor(Activity activity, List<BeanWantNovelHome.DataBean.ListBean> list) {
        this.mActivity = activity;
        this.list = list;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_actor_want, parent, false);
        return new YSViewHolder(view);
    }


    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        YSViewHolder mholder = holder;
        // The click listener was attached in the constructor, so the position has to be refreshed
        // on every bind, or a recycled holder would open the item it showed before.
        holder.setPosition(position);
        mholder.name.setText(list.get(position).getIdeaTitle());
            // The picture loads only when Constant.isEmpty returns non-empty text. Otherwise a
            // recycled holder's earlier image is cleared.
            if (!"".equals(Constant.isEmpty(list.get(position).getIdeaPic()))) {
                Glide.with(mActivity).load(list.get(position).getIdeaPic()).into(holder.pic);
            } else {
                Glide.clear(holder.pic);
            }

        //作者
        mholder.authorNum.setText("作者：" + list.get(position).getIdeaUser());
        //简介
        mholder.author.setText(Constant.isEmpty(list.get(position).getIdeaContent()));

        // Only an isEmpty result of "0" shows the free label; anything else shows the paid one.
        if (Constant.isEmpty(list.get(position).getIsFree()).equals("0")) {
            mholder.type.setText("免费");
        } else {
            mholder.type.setText("付费");
        }

        // The score is passed to setText as getScore returns it, with no conversion.
        mholder.grade.setText(list.get(position).getScore());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Set by setPosition in each bind; onClick uses it to pick the item.
         */
        int position;

        private View view;
        private RoundedImageView pic; //图片
        private TextView type; //类型
        private TextView name;     //名字
        private TextView authorNum;     //作者
        private TextView author;     //简介

        private TextView grade;    //评分

        public void setPosition(int position) {
            this.position = position;
        }

        public YSViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_layout);
            pic = (RoundedImageView) itemView.findViewById(R.id.pic);
            type = (TextView) itemView.findViewById(R.id.type);
            name = (TextView) itemView.findViewById(R.id.name);
            authorNum = (TextView) itemView.findViewById(R.id.author_num);
            author = (TextView) itemView.findViewById(R.id.author);
            grade = (TextView) itemView.findViewById(R.id.grade);
            // Only the item layout gets this listener, so the switch in onClick has a single real
            // case.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    Intent i = new Intent(mActivity, WantDetailsActivity.class);
                    // The idea id is concatenated onto an empty string so it is put as a String
                    // extra.
                    i.putExtra("ideaId", "" + list.get(position).getIdeaId());
                    i.putExtra("fromAct", "5000");
                    mActivity.startActivity(i);
                    break;
                default:
                    break;
            }
        }
    }

    public OnItemClickListener itemClickListener;

    /**
     * A callback that receives the clicked view and its position.
     */
    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    /**
     * Replaces the stored callback; passing null clears it.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
