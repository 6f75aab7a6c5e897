/*
 * Lists the members of an actor team's details in a RecyclerView and opens ActorDetailsActivity
 * for a tapped member. It reuses the item_actor_daoyan row layout. Binding sets the name, picture,
 * work count and first production. The holder stores its bound position so its click handler can
 * fetch the matching bean from the adapter's list.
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
import com.melremex.mvm.bean.BeanActorDetail;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

/**
 * 演员团队详情的简介
 */

public class AdapterActorRecyclerIntro extends RecyclerView.Adapter<AdapterActorRecyclerIntro.YSViewHolder> {

    public Activity mActivity;
    public List<BeanActorDetail.DataBean.PersonnelVOListBean> list;

    /**
     * Holds the caller's list itself, not a copy; the item count and every bind read it directly.
     */
    public AdapterActorRecyclerIntro(Activity mActivity, List<BeanActorDetail.DataBean.PersonnelVOListBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }


    /*******
     * item监听事件
     ****/
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onClick(View view, int position);
    }

    public void setItemClickListener(OnItemClickListener i) {
        this.itemClickListener = i;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_actor_daoyan, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, final int position) {
        // The stored position is what onClick later uses to pick the bean, so it must be refreshed
        // on every bind.
        holder.setPosition(position);
        holder.name.setText(list.get(position).getName());
        // There is no empty-URL check here: a load is always issued, img_placeholder shows until
        // it completes, and the new request replaces whatever a recycled view was loading.
        Glide.with(mActivity)
                .load(list.get(position).getPictureUrl())
                .placeholder(R.mipmap.img_placeholder).into(holder.pic);
        holder.authorNum.setText(list.get(position).getProductionSum() + "部作品");
        // Only the first production is shown, and an empty production list clears the text so a
        // recycled row keeps no earlier member's work.
        if (list.get(position).getProduction().size() != 0) {
            holder.author.setText(list.get(position).getProduction().get(0).getProductionName());
        } else {
            holder.author.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;
        private View view;
        private RoundedImageView pic;
        private TextView name;
        private TextView authorNum;
        private TextView author;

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

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    Intent i = new Intent(mActivity, ActorDetailsActivity.class);
                    i.putExtra("personnelId", list.get(position).getPersonnelId());
                    // Passes a different fromAct value than the director and actor lists do, so
                    // ActorDetailsActivity receives a distinct marker for taps from this list.
                    i.putExtra("fromAct", "3011");
                    mActivity.startActivity(i);
                    break;
            }
        }
    }
}
