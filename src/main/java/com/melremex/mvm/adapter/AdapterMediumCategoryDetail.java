/*
 * Fills one table row per medium category with a running row number, the type name and five
 * numeric fields taken from the bean. Rows reuse recycled views through a holder kept in the view
 * tag, and each bind overwrites every text field, so no value from an earlier row remains.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanMediumQueryTypeList;

import java.util.List;

public class AdapterMediumCategoryDetail extends BaseAdapter {

    private Activity activity;
    /**
     * Held by reference as passed in, so changes the caller makes to it appear on the next bind.
     */
    private List<BeanMediumQueryTypeList.DataBean.PageListBean> list;

    public AdapterMediumCategoryDetail(Activity activity, List<BeanMediumQueryTypeList.DataBean.PageListBean> list) {
        super();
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
        // The position doubles as the item id, so ids shift when the list changes.
        return position;
    }

    /**
     * Shared across all rows and reassigned on each call, so it only holds the row being bound.
     */
    ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A new row inflates the layout once and stores its holder as the tag; a recycled row gets
        // its holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_medium_category_detail, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        BeanMediumQueryTypeList.DataBean.PageListBean bean = list.get(position);
        // Shows a one-based row number: position 0 shows "1", position 4 shows "5".
        holder.medium_category_num.setText(position+1+"");
        holder.medium_category_name.setText(bean.getMediuTypeName());
        // Numbers are turned into strings first, since TextView.setText with an int treats it as a
        // resource id and not as text.
        holder.medium_category_total_amount.setText(bean.getTotalAmount()+"");
        holder.medium_category_count.setText(bean.getCount()+"");
        holder.medium_category_stock.setText(bean.getStock()+"");
        holder.medium_category_outbound.setText(bean.getRunout()+"");
        holder.medium_category_abandon.setText(bean.getAbandon()+"");


        return view;
    }

    /**
     * Caches the seven text views of a row so binding does not repeat the view lookups.
     */
    class ViewHolder {

        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        TextView medium_category_num;
        TextView medium_category_name;
        TextView medium_category_total_amount;
        TextView medium_category_count;
        TextView medium_category_stock;
        TextView medium_category_outbound;
        TextView medium_category_abandon;
        public ViewHolder(View view) {
            medium_category_num = (TextView) view.findViewById(R.id.medium_category_num);
            medium_category_name = (TextView) view.findViewById(R.id.medium_category_name);
            medium_category_total_amount = (TextView) view.findViewById(R.id.medium_category_total_amount);
            medium_category_count = (TextView) view.findViewById(R.id.medium_category_count);
            medium_category_stock = (TextView) view.findViewById(R.id.medium_category_stock);
            medium_category_outbound = (TextView) view.findViewById(R.id.medium_category_outbound);
            medium_category_abandon = (TextView) view.findViewById(R.id.medium_category_abandon);
        }
    }
}
