/*
 * Shows a list of idea records in rows built from item_actor_want, and opens WantDetailsActivity
 * when a row is tapped. Each row gets a title, a picture, an author line, content text, a free or
 * paid label and a score. onBindViewHolder records the row position in the holder, and the
 * holder's click handler reads the idea id from the list entry at that position. The list is held
 * by reference, so the row count follows whatever the caller's list currently holds.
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

public class AdapterWantRecyclerVedio extends RecyclerView.Adapter<AdapterWantRecyclerVedio.YSViewHolder> {

    /**
     * The caller's own list is kept here, not a copy, and getItemCount, every bind and every click
     * index into it.
     */
    public List<BeanWantNovelHome.DataBean.ListBean> list;

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public Activity mActivity;
    public OnItemClickListener itemClickListener;

    public AdapterWantRecyclerVedio(Activity activity, List<BeanWantNovelHome.DataBean.ListBean> list) {
        this.mActivity = activity;
        this.list = list;

    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;

    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_actor_want, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final YSViewHolder mholder, final int position) {

        // This must be set on every bind because holders are recycled across rows. Otherwise a tap
        // would open the entry the holder previously showed.
        mholder.setPosition(position);

        mholder.name.setText(list.get(position).getIdeaTitle());
        // Glide loads a non-empty picture. Otherwise pic is cleared of any earlier row's picture.
        if(!"".equals(Constant.isEmpty(list.get(position).getIdeaPic()))) {
            Glide.with(mActivity).load(list.get(position).getIdeaPic()).into(mholder.pic);
        } else {
            Glide.with(mActivity).load((String) null).into(mholder.pic);
        }
        // The author line is the fixed prefix followed by getIdeaUser, so a user "abc" shows as
        // 作者：abc.
        mholder.authorNum.setText("作者："+list.get(position).getIdeaUser());
        mholder.author.setText(Constant.isEmpty(list.get(position).getIdeaContent()));
        // Only an isFree of exactly "0" shows the free label 免费. A value of "1", an empty value or
        // any other text shows the paid label 付费.
        if(Constant.isEmpty(list.get(position).getIsFree()).equals("0")){
            mholder.type.setText("免费");
        }else{
            mholder.type.setText("付费");
        }
        mholder.grade.setText(list.get(position).getScore());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the row's views, looked up once in the constructor, and the list position of the entry
     * it currently shows.
     */
    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;
        private View view;
        private RoundedImageView pic;
        private TextView type,name,authorNum,author,grade;

        public void setPosition(int position) {
            this.position = position;
        }


        public YSViewHolder(View itemView) {
            super(itemView);
            view= itemView.findViewById(R.id.item_layout);
            pic = (RoundedImageView) itemView.findViewById(R.id.pic);
            type = (TextView) itemView.findViewById(R.id.type);
            name = (TextView) itemView.findViewById(R.id.name);
            authorNum = (TextView) itemView.findViewById(R.id.author_num);
            author = (TextView) itemView.findViewById(R.id.author);
            grade = (TextView) itemView.findViewById(R.id.grade);

            // This listener is set on item_layout alone, so onClick's switch matches that id and
            // the default branch does nothing.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    //跳转心愿详情
                    Intent i = new Intent(mActivity, WantDetailsActivity.class);
                    // Both extras are Strings: the idea id becomes text by appending "", and
                    // fromAct is the fixed tag "5000". WantDetailsActivity must read them as
                    // String extras.
                    i.putExtra("ideaId", list.get(position).getIdeaId() + "");
                    i.putExtra("fromAct", "5000");
                    mActivity.startActivity(i);
                    break;

                default:
                    break;
            }

        }

    }
}
