/*
 * Binds trade bill records to ListView rows, inflating each row once and keeping its text views in
 * a holder stored as the row's tag. getView takes the record at the given position and fills in
 * the order number, a readable order state, the payment serial, the account, the amounts and the
 * completion time. getPayState turns the state codes kept in the string constants into display
 * text. setList only swaps the list reference, so the view refreshes only after
 * notifyDataSetChanged is called.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanTradeBill;

import java.util.List;

public class AdapterTradeBillList extends BaseAdapter {
    private Activity activity;
    /**
     * Read by position in every adapter callback; getCount calls size on it directly, so it must
     * not be null.
     */
    private List<BeanTradeBill.DataBean> list;

    public AdapterTradeBillList(Activity activity, List<BeanTradeBill.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Replaces the reference without notifying observers, so rows on screen stay as they were
     * until notifyDataSetChanged is called.
     */
    public void setList(List<BeanTradeBill.DataBean> list) {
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
        // The id is just the position, so it does not stay with a record when the list changes.
        return position;
    }

    /**
     * Set anew by each getView call before use, so it holds only the most recently bound row's
     * holder.
     */
    private ViewHolder holder;

    /**
     * State codes, matched as strings against getOrder_state in getPayState.
     */
    public static final String PENDING_PAYMENT = "10010";        //待付款
    public static final String PAYMENT_WAITING = "10020";        // 付款确认中
    public static final String PAYMENT_COMPLETE = "10030";       //已付款/待发货
    public static final String SHIPPED = "10040";        //已发货/待收货
    public static final String TRANSACTION_SUCCESS = "10050";        //确认收货/交易成功
    public static final String TRANSACTION_CLOSED = "10060";     //交易关闭
    public static final String HARDPAN_CALLBACK = "10070";       //硬盘回收待确认
    public static final String REFUND_SUCCESS = "22010";     //退款成功
    public static final String REFUNDING = "22020";      //退款中
    public static final String REFUND_FAILED = "22030";      //退款失败
    public static final String REFUND_CLOSED = "22040";      //退款关闭
    public static final String LOGICAL_DELETION = "10999";       //逻辑删除

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // With no recycled row, the row is inflated without attaching because the ListView adds it
        // itself, and the holder is kept as the tag so reuse skips the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_trade_bill_list, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The fee and actual amount are turned into text by concatenation with an empty string, so
        // a null there would read as null, while the other fields go straight to setText.
        BeanTradeBill.DataBean bean = list.get(position);

        //左侧标题
        holder.title.setText(bean.getOrder_no());
        //订单状态
        holder.pay_state.setText(getPayState(bean.getOrder_state()));

        //支付流水号
        holder.pay_num.setText(bean.getQueryId());
        //付款账号
        holder.pay_account.setText(bean.getPay_account());
        //支付金额
        holder.pay_total_amount.setText(bean.getTotal_amount());
        //交易手续费
        holder.pay_service_money.setText("" + bean.getService_money());
        //实际交易金额
        holder.pay_dif.setText("" + bean.getDif());
        //支付时间
        holder.pay_time.setText(bean.getComplete_time());

        return view;
    }

    //订单状态
    private String getPayState(String state) {
        // Checks the code against each constant in turn with TextUtils.equals, which accepts null;
        // for example "10040" becomes the shipped label. A null code, or one that matches no
        // constant, is returned as it came.
        if (TextUtils.equals(state, PAYMENT_COMPLETE)) {  //已付款/待发货
            state = "已付款/待发货";
        } else if (TextUtils.equals(state, SHIPPED)) {  //已发货/待收货
            state = "已发货/待收货";
        } else if (TextUtils.equals(state, TRANSACTION_SUCCESS)) {  //确认收货/交易成功
            state = "确认收货/交易成功";
        } else if (TextUtils.equals(state, TRANSACTION_CLOSED)) {  //交易关闭
            state = " 交易关闭";
        } else if (TextUtils.equals(state, PENDING_PAYMENT)) {  //待付款
            state = "待付款";
        } else if (TextUtils.equals(state, PAYMENT_WAITING)) {  //付款确认中
            state = "付款确认中";
        } else if (TextUtils.equals(state, HARDPAN_CALLBACK)) {       //硬盘回收待确认
            state = "硬盘回收待确认";
        } else if (TextUtils.equals(state, REFUND_SUCCESS)) {  //退款成功
            state = "退款成功";
        } else if (TextUtils.equals(state, REFUNDING)) {     //退款中
            state = "退款中";
        } else if (TextUtils.equals(state, REFUND_FAILED)) {      //退款失败
            state = "退款失败";
        } else if (TextUtils.equals(state, REFUND_CLOSED)) {     //退款关闭
            state = "退款关闭";
        } else if (TextUtils.equals(state, LOGICAL_DELETION)) { //逻辑删除
            state = "逻辑删除";
        }
        return state;
    }

    /**
     * Holds the row's text views, looked up once at inflation, so rebinding a recycled row only
     * sets text.
     */
    private class ViewHolder {
        TextView title;

        TextView pay_state;

        TextView pay_num;
        TextView pay_account;

        TextView pay_total_amount;
        TextView pay_service_money;
        TextView pay_dif;

        TextView pay_time;

        public ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.bill_title);

            pay_state = (TextView) view.findViewById(R.id.bill_pay_state);

            pay_num = (TextView) view.findViewById(R.id.bill_pay_num);
            pay_account = (TextView) view.findViewById(R.id.bill_pay_account);

            pay_total_amount = (TextView) view.findViewById(R.id.bill_pay_total_amount);
            pay_service_money = (TextView) view.findViewById(R.id.bill_pay_service);
            pay_dif = (TextView) view.findViewById(R.id.bill_pay_dif);

            pay_time = (TextView) view.findViewById(R.id.bill_pay_time);
        }
    }
}
