/*
 * ListView adapter for a list of price entries. Each row shows goods name, the goodsZs text, buy
 * type and unit price, with the price unit suffix chosen by the buy type string. Rows are recycled
 * through a ViewHolder kept as the convertView's tag. A row's delete text removes that entry from
 * the caller's list, and notifyDataSetChanged then makes the ListView call getCount and getView
 * again.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanPublishListView;

import java.util.List;

public class AdapterPublishSetPrice extends BaseAdapter{
    private Activity activity;
    private List<BeanPublishListView> list;
    /**
     * Overwritten on every getView call, so it only refers to the row being bound at that moment.
     */
    ViewHolder holder;

    public AdapterPublishSetPrice(Activity activity, List<BeanPublishListView> list) {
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
        // Ids are positions, so an entry's id changes when an earlier entry is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a new row inflates and runs findViewById; a recycled row reuses the holder from its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_publish_setprice, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AdapterPublishSetPrice.ViewHolder) convertView.getTag();
        }
        holder.setPosition(position);

        holder.goods_name.setText(list.get(position).getGoodsName());
        holder.goods_zhishi.setText(list.get(position).getGoodsZs());
        holder.goods_buyType.setText(list.get(position).getGoodsBuyType());
        // The buy type must be non-null for equals; e.g. price 5 with "按次数" shows "5元/次", with
        // "按时间段" shows "5元/天", and with any other type just "5元".
        if (list.get(position).getGoodsBuyType().equals("按次数")){
            holder.goods_univalent.setText(list.get(position).getGoodsUnivalent()+"元/次");
        } else if (list.get(position).getGoodsBuyType().equals("按时间段")){
            holder.goods_univalent.setText(list.get(position).getGoodsUnivalent()+"元/天");
        }else {
            holder.goods_univalent.setText(list.get(position).getGoodsUnivalent()+"元");
        }

        // Replaced on every getView, so a recycled row deletes the position it was last bound to.
        holder.goods_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(position);
                notifyDataSetChanged();

            }
        });

        return convertView;
    }

    class ViewHolder {
        private TextView goods_name,
                goods_zhishi, goods_buyType,
                goods_univalent,goods_edit,goods_delete;
        int position;
        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            goods_name = (TextView) view.findViewById(R.id.goods_name);
            goods_zhishi = (TextView) view.findViewById(R.id.goods_zhishi);
            goods_buyType = (TextView) view.findViewById(R.id.goods_buyType);
            goods_univalent = (TextView) view.findViewById(R.id.goods_univalent);
            goods_edit = (TextView) view.findViewById(R.id.goods_edit);
            goods_delete = (TextView) view.findViewById(R.id.goods_delete);
        }
    }
}
