/*
 * Fills a RecyclerView with actor rows built from the item_actor_into_actor layout and opens
 * ActorDetailsActivity for a tapped row. onBindViewHolder writes the picture, name, work count and
 * score. It also stores the position in the holder. The holder's click handler then uses that
 * position to read the personnelId from the shared list. Rows with no usable picture URL show the
 * placeholder image, and so do rows whose load fails.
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
import com.melremex.mvm.bean.BeanActorYanyuan;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

/**
 * 演员的适配器
 */

public class AdapterActorRecyclerYanY extends RecyclerView.Adapter<AdapterActorRecyclerYanY.YSViewHolder> {

    public Activity mActivity;
    public List<BeanActorYanyuan.DataBean.PageListBean> list;

    /**
     * The list is kept by reference, so getItemCount and onBindViewHolder always reflect its
     * current contents.
     */
    public AdapterActorRecyclerYanY(Activity mActivity, List<BeanActorYanyuan.DataBean.PageListBean> list) {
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

        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_actor_into_actor, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, final int position) {
        // Saved so the holder's click handler can later index the list for this row.
        holder.setPosition(position);
        // When Constant.isEmpty yields an empty string, no load is made and the placeholder image
        // is shown. A load that fails shows the placeholder image instead.
        if (!"".equals(Constant.isEmpty(list.get(position).getPictureUrl()))) {
            Glide.with(mActivity)
                    .load(list.get(position).getPictureUrl())
                    .error(R.mipmap.img_placeholder)
                    .into(holder.pic);
        } else {
            // Clearing first cancels any request still pending for a recycled holder, so a late
            // result from an earlier row cannot overwrite the placeholder set next.
            Glide.clear(holder.pic);
            holder.pic.setImageResource(R.mipmap.img_placeholder);
        }
        holder.name.setText(list.get(position).getName());
        // A production sum of 7 is shown as 7部作品.
        holder.authorNum.setText(list.get(position).getProductionSum() + "部作品");
        // Unlike the director rows, actor rows show no first production, only the score.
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
            grade = (TextView) itemView.findViewById(R.id.grade);

            // The whole row is the click target; onClick switches on its id.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    Intent i = new Intent(mActivity, ActorDetailsActivity.class);
                    i.putExtra("personnelId", list.get(position).getPersonnelId());
                    // Sends the same fromAct value as the director list, so both lists open the
                    // details page the same way.
                    i.putExtra("fromAct", "3000");   //（导演，演员使用相同的页面，这里定义一个判断）
                    mActivity.startActivity(i);
                    break;
            }
        }
    }
}
