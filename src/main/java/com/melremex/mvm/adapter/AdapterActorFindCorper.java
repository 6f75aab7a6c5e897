/*
 * Binds project summaries to cards in a RecyclerView and opens a project's detail screen when a
 * card is tapped. onBindViewHolder fills each card from its list entry and records the position in
 * the holder. The holder's click handler reads that position to pick the entry. The detail screen
 * is started for a result with request code 2 and a "fromAct" extra of "3000", so the result
 * returns to the hosting activity.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.ProjectConvertSellDetailsActivity;
import com.melremex.mvm.activity.home.ProjectDetailsActivity;
import com.melremex.mvm.bean.BeanActorFindCooperate;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterActorFindCorper extends RecyclerView.Adapter<AdapterActorFindCorper.YSViewHolder> {

    public OnItemClickListener itemClickListener;
    public Activity mActivity;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Held by reference, not copied; a caller that changes it must notify the adapter so
     * getItemCount and the bound cards stay in step.
     */
    public List<BeanActorFindCooperate.DataBean.ProjectIndexVoListBean> list;

    public AdapterActorFindCorper(Activity mActivity, List<BeanActorFindCooperate.DataBean.ProjectIndexVoListBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }


    @Override
    public AdapterActorFindCorper.YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_actor_find_cooper_recyelerview, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterActorFindCorper.YSViewHolder holder, int position) {
        YSViewHolder mholder = holder;
        // The holder keeps the bound position so a later click looks up the same entry; rebinding
        // a recycled holder overwrites it.
        holder.setPosition(position);
        // A picture is loaded only when the string returned by Constant.isEmpty for it is
        // non-empty.
        if (!"".equals(Constant.isEmpty(list.get(position).getPicture1()))) {
            Glide.with(mActivity).load(list.get(position).getPicture1()).into(mholder.pic);
        } else {
            // Holders are reused, so without clearing, a card with no picture would keep the image
            // of the item bound to it before.
            Glide.clear(mholder.pic);
        }
        // The count label uses the first nonzero of the role, position and content counts. For
        // example, countRole 0 and countPosition 3 give "3个职位". When both of the first two are 0,
        // the content count is shown even if it is 0 as well.
        if (list.get(position).getCountRole() != 0) {
            mholder.roleNum.setText(list.get(position).getCountRole()+"个角色");
        }else if (list.get(position).getCountPosition() != 0) {
            mholder.roleNum.setText(list.get(position).getCountPosition()+"个职位");
        } else {
            mholder.roleNum.setText(list.get(position).getCountContent()+"个内容");
        }
        // Product type "01" is labelled "招募"; any other value, including an empty one, is labelled
        // "转售".
        if (Constant.isEmpty(list.get(position).getProductType()).equals("01")) {
            mholder.type.setText("招募");
        } else {
            mholder.type.setText("转售");
        }
        mholder.name.setText(list.get(position).getProjectName());
        // For example, a favourite count of 12 shows "12收藏".
        mholder.collectNum.setText(list.get(position).getCountfavorite()+"收藏");
        mholder.grade.setText(list.get(position).getProjectScore());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView type;
        private TextView name;
        private TextView roleNum;
        private TextView collectNum;
        private RoundedImageView pic;
        private TextView grade;
        private RelativeLayout view;
        /**
         * Written on every bind and read in onClick to find the tapped entry.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }


        public YSViewHolder(View itemView) {
            super(itemView);
            view = (RelativeLayout) itemView.findViewById(R.id.item_layout);
            pic = (RoundedImageView) itemView.findViewById(R.id.pic);
            type = (TextView) itemView.findViewById(R.id.type);
            name = (TextView) itemView.findViewById(R.id.name);
            roleNum = (TextView) itemView.findViewById(R.id.role_num);
            collectNum = (TextView) itemView.findViewById(R.id.collect_num);
            grade = (TextView) itemView.findViewById(R.id.grade);
            // Only the outer item layout gets the listener, so onClick matches on its id.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_layout:
                    // Type "02" opens the resale detail screen and any other type opens the
                    // regular project detail screen. Both receive the project id converted to a
                    // string.
                    if (Constant.isEmpty(list.get(position).getProductType()).equals("02")){
                        Intent i = new Intent(mActivity, ProjectConvertSellDetailsActivity.class);
                        i.putExtra("projectId", ""+list.get(position).getProjectId());
                        i.putExtra("fromAct","3000");
                        // Started from the adapter's activity, so that activity's onActivityResult
                        // receives request code 2.
                        mActivity.startActivityForResult(i, 2);
                    }else {
                        Intent i = new Intent(mActivity, ProjectDetailsActivity.class);
                        i.putExtra("projectId", ""+list.get(position).getProjectId());
                        i.putExtra("fromAct","3000");
                        mActivity.startActivityForResult(i, 2);
                    }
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
