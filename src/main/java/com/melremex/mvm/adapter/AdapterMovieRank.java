/*
 * Shows ranked movies as rows with a score, name, title and a picture loaded by Picasso. getView
 * reuses rows through the ViewHolder stored in each view's tag and writes the bound position into
 * that holder. The holder's onClick reads the entry at that position and opens
 * GoodsDetailsActivity with its product id and fixed "klokVedio" and "fromAct" extras.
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
import com.melremex.mvm.bean.BeanMovieRank;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterMovieRank extends BaseAdapter {

    /**
     * Stored by reference; the adapter only reads it.
     */
    private List<BeanMovieRank.DataBean> list;
    private Activity activity;

    public AdapterMovieRank(Activity activity, List<BeanMovieRank.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index, so it changes if the caller reorders or trims the list.
        return position;
    }

    /**
     * Holds the holder of whichever row getView bound last; each row's own holder lives in its
     * view tag.
     */
    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflation happens only when no recycled view is passed; otherwise the holder saved in
        // the tag is reused.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_movie_rank, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The stored position is what onClick uses to find the product behind this row.
        holder.setPosition(position);
        // The score string is shown as it is, with no scaling, unlike the halved star value used
        // elsewhere for scores.
        holder.grade.setText(list.get(position).getProductScore());
        holder.name.setText(list.get(position).getProductName());
        holder.describe.setText(list.get(position).getProductTitle());
        // Every bind starts a new Picasso load into the holder's image view.
        Picasso.with(activity).load(list.get(position).getProductPicUrl()).into(holder.pic);
        return view;
    }

    class ViewHolder implements View.OnClickListener {
        /**
         * Index into list of the entry this row currently shows, updated by getView on each bind.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        LinearLayout layout;
        TextView name, grade, describe;
        RoundedImageView pic;

        public ViewHolder(View view) {
            layout = (LinearLayout) view.findViewById(R.id.guess_like_layout);// guess_like_layout
            name = (TextView) view.findViewById(R.id.name);
            pic = (RoundedImageView) view.findViewById(R.id.new_image);//pic
            grade= (TextView) view.findViewById(R.id.grade);//grade
            describe= (TextView) view.findViewById(R.id.describe);//describe
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.guess_like_layout:
                    Intent i = new Intent(activity, GoodsDetailsActivity.class);
                    i.putExtra("productId",list.get(position).getProductId());
                    // Besides the product id, the details screen always gets "vedio" for
                    // "klokVedio" and an empty "fromAct".
                    i.putExtra("klokVedio", "vedio");
                    i.putExtra("fromAct", "");
                    activity.startActivity(i);
                    break;
            }
        }
    }
}
