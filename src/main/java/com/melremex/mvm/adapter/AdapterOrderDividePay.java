/*
 * Binds a list of contract agreements to rows, one contract per row. Each row shows the payment
 * amount with its currency and the contract name, and a payment-method label chosen by the payment
 * mode code. Each row also holds a nested stage list, fed by a new AdapterOrderDividePayChild that
 * receives the same mode code. Rows are recycled through a ViewHolder kept in the view's tag, and
 * the shared holder field always points at the holder bound most recently.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanOrderDetailsEQ;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.util.List;

public class AdapterOrderDividePay extends BaseAdapter {
    private Activity activity;
    private List<BeanOrderDetailsEQ.DataBean.ContractAgreementListBean> list;

    /**
     * The list is kept by reference, so changes the caller makes to it show up on the next redraw.
     * A null list makes getCount throw.
     */
    public AdapterOrderDividePay(Activity activity, List<BeanOrderDetailsEQ.DataBean.ContractAgreementListBean> list) {
        this.activity = activity;
        this.list = list;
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
        // The row id is simply the position, so ids are not stable across changes to the list.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Passing false matters because an AdapterView adds the row itself and throws if
            // inflate tries to attach it.
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_divide_pay, viewGroup, false);//attachToRoot设为false
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        // Html.fromHtml renders the font tag, so only the currency and amount appear in red. For
        // example, currency "¥", amount "100" and contract "A" show as 支付金额：¥100(A), with ¥100 in
        // red.
        holder.totalPrice.setText(Html.fromHtml("支付金额：<font color='#d62219'>" + list.get(position).getCurrencyType() + list.get(position).getTotalAmount() + "</font>" + "(" + list.get(position).getContractName() + ")"));
        // Only codes "01", "02" and "03" are handled. Any other code leaves the label and
        // visibilities as the recycled row last had them, and a null mode throws.
        if (list.get(position).getPaymentMode().equals("01")) {
            holder.payType.setText("付款方式：一次性付款");
            holder.listView.setVisibility(View.GONE);
            holder.cooperatePrice.setVisibility(View.VISIBLE);
            // One-time payment shows a single contract-amount line in place of the stage list.
            holder.cooperatePrice.setText("合同金额：" + list.get(position).getCurrencyType() + list.get(position).getTotalAmount());
        } else if (list.get(position).getPaymentMode().equals("02")) {
            holder.payType.setText("付款方式：按时间分阶段");
            holder.listView.setVisibility(View.VISIBLE);
            holder.cooperatePrice.setVisibility(View.GONE);
        } else if (list.get(position).getPaymentMode().equals("03")) {
            holder.payType.setText("付款方式：按条件分阶段");
            holder.listView.setVisibility(View.VISIBLE);
            holder.cooperatePrice.setVisibility(View.GONE);
        }


        // A new child adapter is built on every bind. It gets the mode code so that each stage row
        // formats its text for that mode.
        AdapterOrderDividePayChild adapterOrderDividePayChild = new AdapterOrderDividePayChild(activity, list.get(position).getStageInfoVOS(), list.get(position).getPaymentMode());
        holder.listView.setAdapter(adapterOrderDividePayChild);

        // Returning true consumes every touch on the nested list, so its items never react to taps
        // or scrolling.
        holder.listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });


        return view;
    }

    /**
     * Overwritten on each getView call, so it refers to the last row bound, not to any particular
     * row.
     */
    ViewHolder holder;

    class ViewHolder implements View.OnClickListener {
        LinearLayout layout;
        ListViewInScrollView listView;
        int position;
        TextView totalPrice, payType, cooperatePrice;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            totalPrice = view.findViewById(R.id.total_price);
            payType = view.findViewById(R.id.pay_type);
            cooperatePrice = view.findViewById(R.id.cooperate_price);
            listView = view.findViewById(R.id.list_view);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

            }
        }
    }
}
