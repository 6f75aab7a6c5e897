/*
 * Binds script entries into RecyclerView rows that show a cover image, a title, an author, a
 * subtype and a score. These are the same row fields as the novel adapter, without the state
 * label. Tapping a row's item_layout opens NovelDetailsActivity with that entry's works id and the
 * same fromAct extra. It finds the entry through the position stored on the holder at bind time.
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
import com.melremex.mvm.activity.home.NovelDetailsActivity;
import com.melremex.mvm.bean.BeanContentHomeScript;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterContentRecyclerScript extends RecyclerView.Adapter<AdapterContentRecyclerScript.YSViewHolder> {
    public OnItemClickListener itemClickListener;
    public Activity mActivity;
    public List<BeanContentHomeScript.DataBean.ListBean> list;

    public AdapterContentRecyclerScript(Activity activity, List<BeanContentHomeScript.DataBean.ListBean> list) {
        this.mActivity = activity;
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_actor_daoyan, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        // Reused holders get their position refreshed on each bind, so clicks resolve the right
        // entry.
        holder.setPosition(position);
        // The image loads only when Constant.isEmpty yields something other than an empty string;
        // otherwise it is cleared. Unlike the novel adapter, no error image is set.
        if (!"".equals(Constant.isEmpty(list.get(position).getPicUrl()))) {
            Glide.with(mActivity).load(list.get(position).getPicUrl()).into(holder.pic);

        } else {
            // Clearing removes any image left from the row this holder showed before.
            Glide.clear(holder.pic);
        }
        holder.name.setText(list.get(position).getName());
        holder.authorNum.setText("作者：" + list.get(position).getAuthorName());
        holder.author.setText(list.get(position).getSubType());
        holder.grade.setText(list.get(position).getWorksScore());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View view;
        private RoundedImageView pic;
        private TextView name;
        private TextView authorNum;
        private TextView author;
        private TextView grade;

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

            // Only item_layout is wired here, so onClick handles only that id.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    Intent i = new Intent(mActivity, NovelDetailsActivity.class);
                    // The empty-string concatenation sends the works id as a String extra. The
                    // details screen therefore gets the same key and type as it does from the
                    // novel list.
                    i.putExtra("worksId", "" + list.get(position).getWorksId());
                    i.putExtra("fromAct", "2000");
                    mActivity.startActivity(i);
                    break;
            }
        }

    }

}
