/*
 * Binds a page of person entries to cards showing a picture, a name, a work count, the
 * comma-joined work titles and a score, and opens the person's detail screen on tap. Each bind
 * stores the position in the holder. onClick uses that position to fetch the personnelId, which is
 * passed with "fromAct" "3000" to ActorDetailsActivity through a plain startActivity, so no result
 * comes back.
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
import com.melremex.mvm.activity.home.ActorDetailsActivity;
import com.melremex.mvm.bean.BeanBianju;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterActorRecyclerBianju extends RecyclerView.Adapter<AdapterActorRecyclerBianju.YSViewHolder> {

    public OnItemClickListener itemClickListener;
    public Activity mActivity;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<BeanBianju.DataBean.PageListBean> list;

    public AdapterActorRecyclerBianju(Activity mActivity, List<BeanBianju.DataBean.PageListBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }


    @Override
    public AdapterActorRecyclerBianju.YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_actor_daoyan, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterActorRecyclerBianju.YSViewHolder holder, int position) {
        YSViewHolder mholder = holder;
        holder.setPosition(position);
        // A picture is loaded only when the string returned by Constant.isEmpty for its URL is
        // non-empty.
        if (!"".equals(Constant.isEmpty(list.get(position).getPictureUrl()))) {
            Glide.with(mActivity).load(list.get(position).getPictureUrl()).into(mholder.pic);
        } else {
            // Loading null rather than skipping the call replaces any image left in a recycled
            // holder by an earlier item.
            Glide.with(mActivity).load((String) null).into(mholder.pic);
        }
        mholder.name.setText(list.get(position).getName());
        // For example, a production sum of 4 shows "4部作品".
        mholder.authorNum.setText(list.get(position).getProductionSum()+"部作品");
        StringBuilder builderLabel = new StringBuilder();
        // Joins titles with a full-width comma and no trailing separator: titles A, B, C give
        // "A，B，C", one title gives just that title, and an empty list gives empty text. The list
        // is read without a null check, so it must not be null.
        for (int i = 0; i < list.get(position).getProductionList().size(); i++) {
            builderLabel.append(list.get(position).getProductionList().get(i).getProductionName());
            if (i != list.get(position).getProductionList().size() - 1) {
                builderLabel.append("，");
            }
        }
        mholder.author.setText(builderLabel.toString());
        // The score getter's value is passed to setText as is, with no formatting.
        mholder.grade.setText(list.get(position).getScore());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View view;
        private RoundedImageView pic;
        private TextView name;
        private TextView authorNum;
        private TextView author;
        private TextView grade;

        /**
         * Written on every bind and read in onClick to pick the tapped entry.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }


        public YSViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_layout);
            pic = (RoundedImageView) itemView.findViewById(R.id.pic);
            name = (TextView) itemView.findViewById(R.id.name);
            authorNum = (TextView) itemView.findViewById(R.id.author_num);
            author = (TextView) itemView.findViewById(R.id.author);
            grade = (TextView) itemView.findViewById(R.id.grade);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_layout:
                    // Started with the adapter's activity as context; the extras carry the bound
                    // entry's personnelId and the fixed origin marker "3000".
                    Intent i = new Intent(mActivity, ActorDetailsActivity.class);
                    i.putExtra("personnelId", list.get(position).getPersonnelId());
                    i.putExtra("fromAct","3000");
                    mActivity.startActivity(i);
                    break;
                default:
                    break;

            }
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
