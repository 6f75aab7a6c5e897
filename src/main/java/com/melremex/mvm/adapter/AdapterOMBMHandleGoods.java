/*
 * Lists the products of one returned order that is waiting for the merchant to handle it. The
 * count and the items come from the product list nested in BeanOMBMHandle. Each row shows the
 * buyer name and order id, which come from the order rather than the product and so are the same
 * on every row, plus the product picture.
 */
package com.melremex.mvm.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanOMBMHandle;

/**
 * 订单管理---商品退货--》待商家处理--商品列表
 * Adapter
 */

public class AdapterOMBMHandleGoods extends BaseAdapter {

    private Activity activity;
    /**
     * getOrderInfo(), getOrderInfoVO() and getProductVO() must all be non-null, because getCount
     * walks the chain directly.
     */
    private BeanOMBMHandle bean;

    public AdapterOMBMHandleGoods(Activity activity, BeanOMBMHandle beanMyReads) {
        super();
        this.activity = activity;
        this.bean = beanMyReads;
    }

    @Override
    public int getCount() {
        return bean.getOrderInfo().getOrderInfoVO().getProductVO().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getOrderInfo().getOrderInfoVO().getProductVO().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each getView call overwrites this shared field, so it only holds the holder of the row being
     * bound.
     */
    ViewHolder holder;

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_ordermanager_backmoney_handle, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);

        // Order-level fields, so every row of this list shows the same buyer and order number.
        holder.name.setText("买家："+bean.getOrderInfo().getOrderInfoVO().getUserName());
        holder.orderNumber.setText("订单编号："+bean.getOrderInfo().getOrderInfoVO().getOrderId());
        // Only the picture varies per row, taken from the product at this position.
        Picasso.with(activity).load(bean.getOrderInfo().getOrderInfoVO().getProductVO().get(position).getProductUrl()).into(holder.pic);

        return view;
    }


    /**
     * Caches the picture, name and order-number views of a row, together with the position set in
     * getView.
     */
    class ViewHolder implements View.OnClickListener {

        LinearLayout layout;
        ImageView pic;
        TextView name, orderNumber;

        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {

            pic = (ImageView) view.findViewById(R.id.goods_pic);
            name = (TextView) view.findViewById(R.id.name);
            orderNumber = (TextView) view.findViewById(R.id.order_number);



        }


        @Override
        public void onClick(View view) {

            switch (view.getId()) {


            }
        }
    }
}
