/*
 * Shows a list of game records in rows built from item_home_recycler_view, with a name,
 * description, score and picture, and opens GameDeatailActivity for a tapped row. Each bind stores
 * the row position in the holder, so the holder's click handler can fetch the game id from that
 * same list entry. The list is kept by reference, and getItemCount reports its current size.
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
import com.melremex.mvm.activity.home.GameDeatailActivity;
import com.melremex.mvm.bean.BeanVedioHomeGame;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

/**
 * 首页--游戏列表
 */
public class AdapterhomeRecyclerGame extends RecyclerView.Adapter<AdapterhomeRecyclerGame.YSViewHolder> {

    /**
     * This is the caller's list itself, not a copy, and binding and clicking both index into it by
     * position.
     */
    public List<BeanVedioHomeGame.DataBean> list;

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public Activity mActivity;
    public OnItemClickListener itemClickListener;

    public AdapterhomeRecyclerGame(Activity activity, List<BeanVedioHomeGame.DataBean> list) {
        this.mActivity = activity;
        this.list = list;

    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;

    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes the parent's layout params while RecyclerView
        // handles adding it.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_home_recycler_view, parent, false);
        return new YSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final YSViewHolder mholder, final int position) {

        // This must run on every bind because a recycled holder still holds its previous row's
        // position. Without it, a tap would open the wrong game.
        mholder.setPosition(position);

        // The name, description and score come straight from the entry's getters, with no
        // empty-value handling as the picture gets.
        mholder.name.setText(list.get(position).getGameName());
        mholder.describe.setText(list.get(position).getContent());
        mholder.grade.setText(list.get(position).getScore());
        // Glide runs only for a non-empty picture, and img_placeholder shows if that load fails.
        // With an empty picture, pic is cleared of any earlier row's picture.
        if(!Constant.isEmpty(list.get(position).getGamePic()).equals("")){
            Glide.with(mActivity).load(list.get(position).getGamePic()).error(R.mipmap.img_placeholder).into(mholder.pic);
        }else{
            Glide.clear(mholder.pic);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the row's views, looked up once in the constructor, plus the position of the entry
     * last bound to it.
     */
    public class YSViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;
        private View view;
        private RoundedImageView pic;
        private TextView name,describe,grade;

        public void setPosition(int position) {
            this.position = position;
        }


        public YSViewHolder(View itemView) {
            super(itemView);
            view= itemView.findViewById(R.id.item_layout);


            name = (TextView) itemView.findViewById(R.id.name);
            describe = (TextView) itemView.findViewById(R.id.describe);
            pic = (RoundedImageView) itemView.findViewById(R.id.pic);
            grade = (TextView) itemView.findViewById(R.id.grade);

            // Only item_layout gets this listener, so onClick's switch matches that id and the
            // default branch does nothing.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    //游戏详情
                    Intent i = new Intent(mActivity, GameDeatailActivity.class);
                    // The game id becomes a String by appending "", and fromAct is the fixed
                    // String "1011". GameDeatailActivity must therefore read both as String
                    // extras.
                    i.putExtra("gameId",list.get(position).getGameId()+"");
                    i.putExtra("fromAct","1011");
                    mActivity.startActivity(i);
                    break;

                default:
                    break;
            }

        }

    }
}
