/*
 * Fills a RecyclerView with director rows from a list of page-list beans and opens
 * ActorDetailsActivity when a row is tapped. onCreateViewHolder inflates item_actor_daoyan,
 * YSViewHolder looks up its views once and registers itself as the row's click listener, and
 * onBindViewHolder writes the name, picture, work count, first work and score. The bound position
 * is stored in the holder so that the click handler reads the same bean from the adapter's list.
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
import com.melremex.mvm.bean.BeanActorDaoyan;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

/**
 * 导演的适配器
 */

public class AdapterActorRecyclerDaoYan extends RecyclerView.Adapter<AdapterActorRecyclerDaoYan.YSViewHolder> {

    public Activity mActivity;
    public List<BeanActorDaoyan.DataBean.PageListBean> list;

    /**
     * Keeps the caller's list reference rather than a copy, so getItemCount and every bind read it
     * live; later changes to that list only appear after a notify call on this adapter.
     */
    public AdapterActorRecyclerDaoYan(Activity mActivity, List<BeanActorDaoyan.DataBean.PageListBean> list) {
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
        // Records the adapter position in the holder because the click handler indexes the list
        // with this stored value.
        holder.setPosition(position);
        holder.name.setText(list.get(position).getName());
        // Loads the picture only when Constant.isEmpty returns something other than an empty
        // string; otherwise Glide.clear cancels any pending load and drops an image that a
        // recycled holder may still show from an earlier row.
        if (!"".equals(Constant.isEmpty(list.get(position).getPictureUrl()))) {
            Glide.with(mActivity).load(list.get(position).getPictureUrl()).into(holder.pic);
        } else {
            Glide.clear(holder.pic);
        }
        // The count is joined to a fixed suffix, so a production sum of 12 shows as 12部作品.
        holder.authorNum.setText(list.get(position).getProductionSum() + "部作品");
        // Only the first production's name is shown; an empty list clears the text so that a
        // recycled row does not keep an earlier director's work.
        if (list.get(position).getProductionList().size() != 0) {
            holder.author.setText(list.get(position).getProductionList().get(0).getProductionName());
        } else {
            holder.author.setText("");
        }
        holder.grade.setText(list.get(position).getScore());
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
        private TextView grade;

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

            // Only item_layout is given this holder as its click listener, which is why onClick
            // matches that single id.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    Intent i = new Intent(mActivity, ActorDetailsActivity.class);
                    // Sends the personnelId of the bean at the holder's last bound position, so
                    // the details page opens for the row that was tapped.
                    i.putExtra("personnelId", list.get(position).getPersonnelId());
                    i.putExtra("fromAct", "3000");   //（导演，演员使用相同的页面，这里定义一个判断）
                    mActivity.startActivity(i);
                    break;
            }
        }
    }
}
