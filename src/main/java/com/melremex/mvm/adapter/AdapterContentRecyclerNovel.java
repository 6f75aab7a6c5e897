/*
 * Binds novel entries into RecyclerView rows that show a cover image, a serial or finished label,
 * a title, an author, a subtype and a score. Tapping a row's item_layout opens
 * NovelDetailsActivity for that entry's works id. It finds the entry through the position stored
 * on the holder at bind time.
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
import com.melremex.mvm.bean.BeanContentHomeNovel;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterContentRecyclerNovel extends RecyclerView.Adapter<AdapterContentRecyclerNovel.YSViewHolder> {
    public OnItemClickListener itemClickListener;
    public Activity mActivity;
    public List<BeanContentHomeNovel.DataBean.ListBean> list;

    public AdapterContentRecyclerNovel(Activity activity, List<BeanContentHomeNovel.DataBean.ListBean> list) {
        this.mActivity = activity;
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_content_novel, parent, false);
        return new YSViewHolder(view);
    }


    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        // Holders are reused, so the stored position is refreshed on each bind for the click
        // handler.
        holder.setPosition(position);

        // The image is loaded only when Constant.isEmpty yields something other than an empty
        // string; otherwise it is cleared. A failed load shows the placeholder mipmap.
        if (!"".equals(Constant.isEmpty(list.get(position).getPicUrl()))) {
            Glide.with(mActivity).load(list.get(position).getPicUrl()).error(R.mipmap.img_placeholder).into(holder.pic);
        } else {
            // Clearing keeps a recycled holder from showing an image left over from an earlier
            // row.
            Glide.clear(holder.pic);
        }

        // String.valueOf turns the state into text whatever its type, so only a value that prints
        // as "0" counts as serial. Any other value shows finished.
        if (String.valueOf((list.get(position).getCurrentState())).equals("0")) {
            holder.state.setText("连载");
        } else {
            holder.state.setText("完结");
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
        private TextView state;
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
            state = (TextView) itemView.findViewById(R.id.state);
            name = (TextView) itemView.findViewById(R.id.name);
            authorNum = (TextView) itemView.findViewById(R.id.author_num);
            author = (TextView) itemView.findViewById(R.id.author);
            grade = (TextView) itemView.findViewById(R.id.grade);

            // Only item_layout is wired here, so onClick handles just that id.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    Intent i = new Intent(mActivity, NovelDetailsActivity.class);
                    // Concatenating with an empty string makes the works id a String extra
                    // whatever its type, and a null id becomes "null".
                    i.putExtra("worksId", "" + list.get(position).getWorksId());
                    i.putExtra("fromAct", "2000");
                    mActivity.startActivity(i);
                    break;
            }
        }

    }

}
