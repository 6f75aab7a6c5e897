/*
 * Lists the contract agreements of an order, one row per contract, showing the amount, the payment
 * mode and a nested list of payment stages. Each binding builds a new
 * AdapterOrderManagerDividePayChild from the contract's stages and the same payment-mode string.
 * That string decides both which views this row shows and how the child formats each stage. The
 * nested list is a ListViewInScrollView, and its touch listener consumes all its touches.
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
import com.melremex.mvm.bean.BeanOrderManagerDetail;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.util.List;

public class AdapterOrderManagerDividePay extends BaseAdapter{
    private Activity activity;
    private List<BeanOrderManagerDetail.DataBean.ContractAgreementListBean> list;
    ViewHolder holder;


    public AdapterOrderManagerDividePay(Activity activity, List<BeanOrderManagerDetail.DataBean.ContractAgreementListBean> list) {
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
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_divide_pay,parent,false);

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        // Html.fromHtml colours the currency and amount red and puts the contract name in brackets
        // after them. For example, currency "¥", amount 100 and name "A" give "支付金额：¥100(A)", with
        // "¥100" in red.
        holder.totalPrice.setText(Html.fromHtml("支付金额："+"<font color='#d62219'>"+list.get(position).getCurrencyType()+list.get(position).getTotalAmount()+"</font>("+list.get(position).getContractName()+")"));
        // Mode "01" (one payment) hides the stage list and shows the contract amount. "02" (stages
        // by time) and "03" (stages by condition) show the stage list instead. Any other mode
        // changes no visibility or payType text, so a recycled row keeps its previous state.
        // getPaymentMode must be non-null.
        if (list.get(position).getPaymentMode().equals("01")){
            holder.payType.setText("付款方式：一次性付款");
            holder.listView.setVisibility(View.GONE);
            holder.cooperatePrice.setVisibility(View.VISIBLE);
            holder.cooperatePrice.setText("合同金额："+list.get(position).getCurrencyType()+list.get(position).getTotalAmount());
        }else if (list.get(position).getPaymentMode().equals("02")){
            holder.payType.setText("付款方式：按时间分阶段");
            holder.listView.setVisibility(View.VISIBLE);
            holder.cooperatePrice.setVisibility(View.GONE);
        }else if (list.get(position).getPaymentMode().equals("03")){
            holder.payType.setText("付款方式：按条件分阶段");
            holder.listView.setVisibility(View.VISIBLE);
            holder.cooperatePrice.setVisibility(View.GONE);
        }

        // A fresh child adapter is created on every bind, including mode "01", where the list is
        // hidden.
        AdapterOrderManagerDividePayChild adapterOrderDividePayChild=new AdapterOrderManagerDividePayChild(activity, list.get(position).getStageInfoVOS(),list.get(position).getPaymentMode());
        holder.listView.setAdapter(adapterOrderDividePayChild);
        // Returning true consumes each touch, so the nested list's own touch handling never runs:
        // it neither scrolls nor reacts to item taps.
        holder.listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        return view;
    }

    class ViewHolder implements View.OnClickListener {
        int position;
        TextView totalPrice;
        TextView payType;
        TextView cooperatePrice;
        ListViewInScrollView listView;
        LinearLayout layout;


        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Caches the row's views, found once when the row is inflated.
         */
        public ViewHolder(View view) {
            totalPrice = (TextView) view.findViewById(R.id.total_price);
            payType = (TextView) view.findViewById(R.id.pay_type);
            cooperatePrice = (TextView) view.findViewById(R.id.cooperate_price);
            listView = (ListViewInScrollView) view.findViewById(R.id.list_view);


        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }
}
