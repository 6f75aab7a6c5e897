/*
 * Shows recommended projects as a RecyclerView of rounded images, one per DataBean, and opens the
 * project details screen when an image is tapped. The list given to the constructor is kept as is.
 * It is read by position both when binding and when handling a click, so each holder stores the
 * position of its last bind.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.ProjectDetailsActivity;
import com.melremex.mvm.bean.BeanRecommenProject;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterIntroduceProject extends RecyclerView.Adapter<AdapterIntroduceProject.YSViewHolder> {
    public Activity mActivity;
    public List<BeanRecommenProject.DataBean> list;

    public OnItemClickListener itemClickListener;

    public AdapterIntroduceProject(Activity activity, List<BeanRecommenProject.DataBean> list) {
        this.mActivity = activity;
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 重写onCreateViewHolder（）方法
     */
    @Override
    public AdapterIntroduceProject.YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建一个View
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_introduce_project, parent, false);
        //创建一个ViewHolder
        return new YSViewHolder(view);
    }

    /**
     * 重写onBindViewHolder（）方法
     */
    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        holder.setPosition(position);


        // Only the first picture of each project is loaded. An empty picture list skips the load,
        // and a failed load shows img_placeholder.
        if (list.get(position).getPictures().size() != 0) {

            Glide.with(mActivity)
                    .load(list.get(position).getPictures().get(0))
                    .error(R.mipmap.img_placeholder)
                    .into(holder.pic);
        }

    }

    /**
     * 重写getItemCount()方法
     */
    @Override
    public int getItemCount() {
        // Counts the constructor's list directly, so that list must not be null.
        return list.size();
    }


    /**
     * 创建Viewholder（）方法
     */
    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RoundedImageView pic;
        int position;
        private View view;

        public void setPosition(int position) {
            this.position = position;
        }

        public YSViewHolder(View itemView) {
            super(itemView);
            pic = (RoundedImageView) itemView.findViewById(R.id.project_pic);
            // Only the picture is a tap target; the rest of the row has no listener.
            pic.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.project_pic:
                    // Puts the bound row's project id and the fixed fromAct value "3021" into the
                    // intent extras, then starts ProjectDetailsActivity from the host activity.
                    Intent i = new Intent(mActivity, ProjectDetailsActivity.class);
                    i.putExtra("projectId", list.get(position).getProjectId());
                    i.putExtra("fromAct", "3021");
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
