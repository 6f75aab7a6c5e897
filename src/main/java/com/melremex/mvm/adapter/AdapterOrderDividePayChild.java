/*
 * Binds the payment stages of one contract, given with its payment mode code by the parent
 * contract row. Each stage row shows a stage label whose extra text depends on the mode, then a
 * paid or unpaid state with the amount. An overdue-interest line appears only when the stage's
 * overdue days are not "0".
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
import com.melremex.mvm.bean.BeanOrderDetailsEQ;

import java.util.List;

public class AdapterOrderDividePayChild extends BaseAdapter {
    private Activity activity;
    private List<BeanOrderDetailsEQ.DataBean.ContractAgreementListBean.StageInfoVOSBean> list;
    /**
     * Fixed for the adapter's life, and compared against "01", "02" and "03" on every bind.
     */
    private String paymentMode;

    public AdapterOrderDividePayChild(Activity activity, List<BeanOrderDetailsEQ.DataBean.ContractAgreementListBean.StageInfoVOSBean> list, String paymentMode) {
        this.activity = activity;
        this.list = list;
        this.paymentMode = paymentMode;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_dividi_pay_child, viewGroup, false);//attachToRoot设为false
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        String payState;
        // Only "1" counts as paid; any other value, including "0", shows as unpaid (未付). A null
        // flag throws.
        if (list.get(position).getIsPayment().equals("1")) {
            payState = "已付";
        } else {
            payState = "未付";
        }
        // Mode "01" shows only the stage name. "02" appends the start and end times joined by "-",
        // for example "Stage1 S-E". "03" appends the payment term. Any other mode leaves the
        // recycled text in place.
        if (paymentMode.equals("01")) {
            holder.stage.setText(list.get(position).getPaymentStageCn() + " ");
        } else if (paymentMode.equals("02")) {
            holder.stage.setText(list.get(position).getPaymentStageCn() + " " + list.get(position).getPaymentStartTime() + "-" + list.get(position).getPaymentEndTime());
        } else if (paymentMode.equals("03")) {
            holder.stage.setText(list.get(position).getPaymentStageCn() + " " + list.get(position).getPaymentTerm());
        }
        // For example, an unpaid stage of 500 shows 未付 ¥500.
        holder.price.setText(payState + " ¥" + list.get(position).getAmount());
        // The days value is compared as text, so only the exact string "0" hides the line. For
        // example, days "3" and amount "12.5" show 逾期利息：¥12.5(3天).
        if (!list.get(position).getOverdueDays().equals("0")) {
            holder.platformMoney.setVisibility(View.VISIBLE);
            holder.platformMoney.setText("逾期利息：¥" + list.get(position).getOverdueAmount() + "(" + list.get(position).getOverdueDays() + "天)");
        } else {
            // Hiding the line explicitly is needed because a recycled row may still be showing it
            // from an overdue stage.
            holder.platformMoney.setVisibility(View.GONE);
        }


        return view;
    }

    ViewHolder holder;

    class ViewHolder implements View.OnClickListener {
        LinearLayout layout;
        int position;
        TextView stage, price, platformMoney;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            stage = view.findViewById(R.id.state);
            price = view.findViewById(R.id.price);
            platformMoney = view.findViewById(R.id.platform_money);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

            }
        }
    }
}
