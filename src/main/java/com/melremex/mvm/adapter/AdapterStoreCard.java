/*
 * Shows BeanStoreSaled.DataBean entries in a list view, one item_store_card row per entry, with
 * picture, product name, product mode and show date. getView reuses rows through a ViewHolder kept
 * in the view's tag. It sets every shown field again on each call because a recycled row still
 * holds the previous entry's values.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanStoreSaled;

import java.util.List;

public class AdapterStoreCard extends BaseAdapter {
    private Activity activity;
    /**
     * The caller's list, held by reference; getCount and getItem read it directly, so changes show
     * once the adapter is refreshed.
     */
    private List<BeanStoreSaled.DataBean> list;
    /**
     * Reassigned on every getView call, so it only refers to the row being bound at that moment.
     */
    ViewHolder holder;

    public AdapterStoreCard(Activity activity, List<BeanStoreSaled.DataBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored in the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_store_card, parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Logs the list size each time a row is bound.
        Log.d("1212121","list:"+list.size());
        holder.setPosition(position);
        Picasso.with(activity).load(list.get(position).getProductPicUrl()).into(holder.head_pic);
        holder.name.setText(list.get(position).getProductName());
        // The product mode text goes into the view with id store_number.
        holder.jiagebaomi.setText(list.get(position).getProductMode());
        holder.date.setText(list.get(position).getShowDt());
        return convertView;
    }

    class ViewHolder {
        TextView name, author,describe;
        ImageView head_pic;
        TextView jiagebaomi;
        int position;

        TextView date;

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Looks up each child view once per inflated row so later binds of the recycled row skip
         * findViewById.
         */
        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            head_pic = (ImageView) view.findViewById(R.id.head_pic);
            jiagebaomi = (TextView) view.findViewById(R.id.store_number);
            date = (TextView) view.findViewById(R.id.time);
            describe = (TextView) view.findViewById(R.id.describe);
            author = (TextView) view.findViewById(R.id.author);
        }
    }
}
