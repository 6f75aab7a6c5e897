/*
 * Shows the payment stages of one contract as lines in the nested list that
 * AdapterOrderManagerDividePay builds. The payment mode passed in by the parent decides how each
 * stage line is formatted. An overdue-interest line appears only for stages whose overdue days are
 * not "0".
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanOrderManagerDetail;

import java.util.List;

public class AdapterOrderManagerDividePayChild extends BaseAdapter{
    private Activity activity;
    private List<BeanOrderManagerDetail.DataBean.ContractAgreementListBean.StageInfoVOSBean> list;
    ViewHolder holder;
    private String paymentMode;


    public AdapterOrderManagerDividePayChild(Activity activity, List<BeanOrderManagerDetail.DataBean.ContractAgreementListBean.StageInfoVOSBean> list,String paymentMode) {
        this.activity = activity;
        this.list = list;
        this.paymentMode = paymentMode;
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
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_dividi_pay_child,parent,false);

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        // An isPayment of "1" means paid and any other value means unpaid; the value must be
        // non-null.
        String payState;//状态
        if (list.get(position).getIsPayment().equals("1")){
            payState="已付";
        }else {
            payState="未付";
        }
        // This default text, without a currency sign, remains only when paymentMode is not "01",
        // "02" or "03"; each known mode overwrites it below.
        holder.stage.setText(list.get(position).getPaymentStageCn()+" "+list.get(position).getPaymentStartTime()+"-"+  list.get(position).getPaymentEndTime()+"："+payState+" "+list.get(position).getAmount());
        // "01" shows only the stage name, "02" adds the start–end period, and "03" adds the
        // payment term; all three prefix the amount with "¥". For example, stage "S1", term "T",
        // unpaid, amount 50 in mode "03" gives "S1 T：未付 ¥50".
        if (paymentMode.equals("01")){
            holder.stage.setText(list.get(position).getPaymentStageCn()+" ："+payState+" "+"¥"+list.get(position).getAmount());
        }else if (paymentMode.equals("02")){
            holder.stage.setText(list.get(position).getPaymentStageCn()+" "+list.get(position).getPaymentStartTime()+"-"+  list.get(position).getPaymentEndTime()+"："+payState+" "+"¥"+list.get(position).getAmount());
        }else if (paymentMode.equals("03")){
            holder.stage.setText(list.get(position).getPaymentStageCn()+" "+list.get(position).getPaymentTerm()+"："+payState+" "+"¥"+list.get(position).getAmount());
        }

        // Overdue days are compared as the string "0", so any other string, including "00" or
        // empty, shows the line. Days "3" with amount 12 give "逾期利息：12(3天)". The else branch hides
        // the line so a recycled row does not keep stale overdue text.
        if (!list.get(position).getOverdueDays().equals("0")){
            holder.platformMoney.setVisibility(View.VISIBLE);
            holder.platformMoney.setText("逾期利息："+list.get(position).getOverdueAmount()+"("+list.get(position).getOverdueDays()+"天)");
        }else {
            holder.platformMoney.setVisibility(View.GONE);
        }

        return view;
    }

    class ViewHolder implements View.OnClickListener {
        int position;
        TextView stage;
        TextView platformMoney;
        LinearLayout layout;


        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            stage = (TextView) view.findViewById(R.id.state);
            platformMoney = (TextView) view.findViewById(R.id.platform_money);


        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }
}
