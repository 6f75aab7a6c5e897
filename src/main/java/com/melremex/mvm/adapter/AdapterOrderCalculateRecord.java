/*
 * Shows settlement records in rows of item_order_calculate_record, with labels chosen by the type
 * string given once in the constructor. For "buyer" the rows use compact labels and hide the
 * actual-amount pair. Any other value uses spaced labels and shows the actual amount. Rows are
 * reused through a ViewHolder in the view tag, and the holder's stored row index lets a tap on the
 * right arrow open OrderCalculateRecordDetailActivity for that row's settleId.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.calculate_list.OrderCalculateRecordDetailActivity;
import com.melremex.mvm.bean.BeanOrderCalculateRecord;

import java.util.List;

public class AdapterOrderCalculateRecord extends BaseAdapter {
    /**
     * Reassigned by every getView call, so it holds only the holder bound most recently, not the
     * holder of any given row.
     */
    ViewHolder holder;
    private Activity activity;
    private List<BeanOrderCalculateRecord.SettleListBean> list;
    /**
     * Read on each bind with equals, so it must be non-null; any value other than "buyer" takes
     * the seller layout.
     */
    private String type;

    public AdapterOrderCalculateRecord(Activity activity, List<BeanOrderCalculateRecord.SettleListBean> list, String type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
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
        // Recycled rows carry their ViewHolder in the tag, so only new rows are inflated and
        // searched for child views.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_calculate_record, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Refreshing the position on reuse keeps the click handler pointed at the row now on
        // screen.
        holder.setPosition(position);
        final BeanOrderCalculateRecord.SettleListBean bean = list.get(position);
        holder.calculateNum.setText("结算编号：" + bean.getSettleId());
        holder.calculateTime.setText("结算时间：" + bean.getSettleTime());
        if (type.equals("buyer")) {//买家不显示实收费用
            holder.orderNum.setText("订单编号：" + bean.getOrderId());
            holder.shopName.setText("卖家店铺：" + bean.getShopName());
            holder.film.setText("院线影院：" + bean.getCircuitName() + bean.getTheaterName());
            holder.calculateTicket.setText("结算票房：");
            holder.calculateTicketMoney.setText("¥" + bean.getSettledBoxOffice());
            // Html.fromHtml renders the font tag, so only the amount part is drawn red; for
            // example a payment of 50 shows as the label followed by a red ¥50.
            holder.tradeMoney.setText(Html.fromHtml("交易金额：<font color='#d62219'>¥" + bean.getPaymentSeller() + "</font>"));
            // Both views are set to GONE here and to VISIBLE in the other branch, because a
            // recycled row may come from the other layout and would otherwise keep its old
            // visibility.
            holder.shihouMoney.setVisibility(View.GONE);
            holder.shihouMoneyNum.setVisibility(View.GONE);
        } else {
            holder.orderNum.setText("订  单   编   号：" + bean.getOrderId());
            holder.shopName.setText("卖  家   店   铺：" + bean.getShopName());
            holder.film.setText("院  线   影   院：" + bean.getCircuitName() + bean.getTheaterName());
            holder.calculateTicket.setText("结  算   票   房：");
            holder.calculateTicketMoney.setText("¥" + bean.getSettledBoxOffice());
            holder.tradeMoney.setText(Html.fromHtml("买家支付金额：<font color='#d62219'>¥" + bean.getPaymentSeller() + "</font>"));
            holder.shihouMoney.setVisibility(View.VISIBLE);
            holder.shihouMoneyNum.setVisibility(View.VISIBLE);
            // The actual amount is filled in only for non-buyer rows, where these views are
            // visible.
            holder.shihouMoneyNum.setText("¥" + bean.getActurlAmount());
        }
        return view;
    }

    /**
     * Holds the row's child views and handles taps on the right arrow, the only view given this
     * listener.
     */
    class ViewHolder implements View.OnClickListener {
        TextView calculateNum;
        TextView calculateTime;
        TextView orderNum;
        TextView shopName;
        TextView film;
        TextView calculateTicket;
        TextView calculateTicketMoney;
        TextView tradeMoney;
        TextView shihouMoney;
        TextView shihouMoneyNum;
        ImageView rightKey;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            calculateNum = (TextView) view.findViewById(R.id.calculate_num);
            calculateTime = (TextView) view.findViewById(R.id.calculate_time);
            orderNum = (TextView) view.findViewById(R.id.order_num);
            shopName = (TextView) view.findViewById(R.id.shop_name);
            film = (TextView) view.findViewById(R.id.film);
            calculateTicket = (TextView) view.findViewById(R.id.calculate_ticket);
            calculateTicketMoney = (TextView) view.findViewById(R.id.calculate_ticket_money);
            tradeMoney = (TextView) view.findViewById(R.id.trade_money);
            shihouMoney = (TextView) view.findViewById(R.id.shihou_money);
            shihouMoneyNum = (TextView) view.findViewById(R.id.shihou_money_num);
            rightKey = (ImageView) view.findViewById(R.id.right_key);
            rightKey.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.right_key:
                    Intent i = new Intent(activity, OrderCalculateRecordDetailActivity.class);
                    // The settlement id is sent as a string, so a null id arrives as "null".
                    i.putExtra("settleId",list.get(position).getSettleId()+"");
                    activity.startActivity(i);
                    break;
            }
        }
    }
}
