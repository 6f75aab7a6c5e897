/*
 * Binds each waiting order to a row of the same order layout used for sent orders, filling in
 * order id, creation date and buyer name, and always hiding the count field. Each row gets a fresh
 * horizontal product strip adapter and, when addresses exist, an address list adapter that
 * receives the order id and a fixed state label. A shared holder field is reassigned on each bind
 * and its position is updated, so tapping the detail area opens the details screen for the order
 * at that position. Recycled rows are reused through the view tag.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.order.OrderDetailsActivity;
import com.melremex.mvm.bean.BeanLogisticsOrderManager;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.util.List;

public class AdapterLogisticsOrderManagerWait extends BaseAdapter {

    private Activity activity;
    /**
     * Held by reference, so later changes by the caller show up on the next bind.
     */
    private List<BeanLogisticsOrderManager.DataBean.ListBean> list;

    public AdapterLogisticsOrderManagerWait(Activity activity, List<BeanLogisticsOrderManager.DataBean.ListBean> list) {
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
        // The id is the position, so it does not identify an order once items move.
        return position;
    }

    /**
     * One field shared by all rows, so it only refers to whichever row was bound last.
     */
    ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // New rows inflate the layout and store a holder in the tag; recycled rows take the holder
        // back out of the tag.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_logistics_order_manager, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Must run on every bind because a recycled holder may still carry the position of another
        // row, and the click handler reads it.
        holder.setPosition(position);
        final BeanLogisticsOrderManager.DataBean.ListBean bean = list.get(position);
        holder.orderNum.setText("订单编号：" + bean.getOrderId());
        holder.payTime.setText("支付时间：" + bean.getCreateDate());
        holder.buyerName.setText("买家：" + bean.getBuyerName());
        // Hidden on every bind; this adapter never shows the count field again, so no row shows
        // it.
        holder.yingpan.setVisibility(View.GONE);

        //加载图片个数属于个数的
        List<BeanLogisticsOrderManager.DataBean.ListBean.ProductListBean> listPic = bean.getProductList();
        // Building a new strip adapter per bind replaces any products left from the order this
        // recycled row showed before.
        AdapterLogisticsOrderManagerPic adapterPic = new AdapterLogisticsOrderManagerPic(activity, listPic);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerView.setAdapter(adapterPic);

        if (bean.getAddressList() != null) {
            List<BeanLogisticsOrderManager.DataBean.ListBean.AddressListBean> listAddress = bean.getAddressList();
            // Passes the order id as a string and a state label that differs from the one the
            // sent-orders adapter uses.
            AdapterLogisticsOrderManagerLocal adapterLocal = new AdapterLogisticsOrderManagerLocal(activity, listAddress, listPic, list.get(position).getOrderId() + "", "待发货");
            holder.listView.setAdapter(adapterLocal);
            holder.listView.setVisibility(View.VISIBLE);
        } else {
            // Without this, a recycled row that once had addresses would keep showing them.
            holder.listView.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder implements View.OnClickListener {

        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        TextView orderNum;
        TextView payTime;
        RelativeLayout lookDetailLayout;
        TextView buyerName;
        TextView yingpan;
        RecyclerView recyclerView;
        ListViewInScrollView listView;

        public ViewHolder(View view) {
            orderNum = (TextView) view.findViewById(R.id.order_num);
            payTime = (TextView) view.findViewById(R.id.pay_time);
            lookDetailLayout = (RelativeLayout) view.findViewById(R.id.look_detail_layout);
            buyerName = (TextView) view.findViewById(R.id.buyer_name);
            yingpan = (TextView) view.findViewById(R.id.yingpan);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            listView = (ListViewInScrollView) view.findViewById(R.id.list_view);
            // The listener is set once per holder; the position it uses is refreshed on each bind.
            lookDetailLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.look_detail_layout:
                    Intent i = new Intent(activity, OrderDetailsActivity.class);
                    // The order is read from the list at click time, using the position stored at
                    // the last bind.
                    i.putExtra("orderId", "" + list.get(position).getOrderId());
                    activity.startActivity(i);
                    break;
            }
        }
    }
}
