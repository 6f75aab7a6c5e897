/*
 * Binds a list of hot-item records to list rows, one inflated item_movie_rank layout per row
 * showing score, name, title and a Picasso-loaded picture. getView reuses recycled rows through a
 * ViewHolder stored as the row's tag and records the row's position in it. The holder's onClick
 * uses that stored position to look up the matching record and open GoodsDetailsActivity with its
 * product id.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;
import com.melremex.mvm.bean.BeanHomeHot;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterMovieRankNewOnline extends BaseAdapter {

    private Activity activity;
    private List<BeanHomeHot.DataBean.ResListBean> list;

    /**
     * Keeps the caller's list reference, so getCount and getView reflect whatever that list holds
     * when the list is redrawn.
     */
    public AdapterMovieRankNewOnline(Activity activity, List<BeanHomeHot.DataBean.ResListBean> list){
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder attached as the tag; otherwise the holder built earlier for that view is read
        // back.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_movie_rank, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // The position must be reset on every bind, because a recycled holder still carries the
        // index of the row it showed before.
        holder.setPosition(position);
        holder.grade.setText(list.get(position).getProductScore());
        holder.name.setText(list.get(position).getProductName());
        holder.describe.setText(list.get(position).getProductTitle());
        Picasso.with(activity).load(list.get(position).getProductPicUrl()).into(holder.pic);
        return convertView;
    }

    /**
     * Shared across calls and overwritten by each getView, so it only refers to the row bound most
     * recently.
     */
    ViewHolder holder;

    class ViewHolder implements View.OnClickListener {
        int position;
        LinearLayout layout;
        TextView name;
        RoundedImageView pic;
        TextView grade, describe;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            layout = (LinearLayout) view.findViewById(R.id.guess_like_layout);
            name = (TextView) view.findViewById(R.id.name);
            pic = (RoundedImageView) view.findViewById(R.id.new_image);
            grade = (TextView) view.findViewById(R.id.grade);
            describe = (TextView) view.findViewById(R.id.describe);
        }

        @Override
        public void onClick(View v) {
            // Only the guess_like_layout id is handled; the product id is sent as a String built
            // by concatenation, and fromAct is sent as an empty string.
            switch (v.getId()){
                case R.id.guess_like_layout:
                    Intent intent = new Intent(activity, GoodsDetailsActivity.class);
                    intent.putExtra("productId",""+list.get(position).getProductId());
                    intent.putExtra("fromAct","");
                    activity.startActivity(intent);
                break;
            }
        }
    }


}
