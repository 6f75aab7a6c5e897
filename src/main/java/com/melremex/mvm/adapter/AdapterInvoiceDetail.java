/*
 * Shows each invoice record as a row of item_invoice_detail: order ids, amount, invoice type,
 * content, title, dates, receiver details and state, each as labelled text. getView reuses row
 * views through a ViewHolder kept in the view tag. It refreshes the holder's position on every
 * bind, so the holder's click handler reads the record the row currently shows. Tapping the order
 * number opens a dialog listing all ids when the row merges several orders. Tapping the state of a
 * shipped invoice opens a delivery dialog with the record's last update date and the shop name
 * given to the constructor.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanInvoiceDetail;
import com.melremex.mvm.dialog.DialogInvoiceDelivery;
import com.melremex.mvm.dialog.DialogInvoiceOrderNum;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;

import java.math.BigDecimal;
import java.util.List;

/**
 * 开票信息
 */
public class AdapterInvoiceDetail extends BaseAdapter {

    /**
     * Used to inflate rows and as the context of both dialogs opened from clicks.
     */
    private Activity activity;
    /**
     * Held by reference and indexed by count, binding and clicks, so it must not be null.
     */
    private List<BeanInvoiceDetail.DataBean.PageListBean> list;
    /**
     * Passed unchanged to the delivery dialog.
     */
    private String shopName;

    public AdapterInvoiceDetail(Activity activity, List<BeanInvoiceDetail.DataBean.PageListBean> list, String shopName) {
        this.activity = activity;
        this.list = list;
        this.shopName = shopName;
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

    /**
     * Holder of the row bound most recently; clicks go through each row's own holder, not through
     * this field.
     */
    ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_invoice_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled view keeps its old holder, so without this refresh a click would act on the
        // record the view first showed.
        holder.setPosition(position);

        // Several order ids show a link-like prompt instead of one id. An empty id list shows
        // the label alone.
        if (list.get(position).getOrderIdList().size() > 1) {
            holder.orderNum.setText("订单编号：合并开票，查看详情");
        } else if (list.get(position).getOrderIdList().size() != 0) {
            holder.orderNum.setText("订单编号：" + list.get(position).getOrderIdList().get(0));
        } else {
            holder.orderNum.setText("订单编号：");
        }

        // The amount is formatted only when Constant.isEmpty gives something other than the empty
        // string; the BigDecimal constructor throws NumberFormatException if that value is not a
        // decimal number.
        if (!Constant.isEmpty(list.get(position).getInvoiceAmount()).equals("")) {
            holder.orderPrice.setText(Html.fromHtml("发票总额：<font color='#850508'>¥" + FormatStr.keep2AfterPoint(new BigDecimal(Constant.isEmpty(list.get(position).getInvoiceAmount()))) + "</font>"));
        } else {
            holder.orderPrice.setText("发票总额：");
        }
        // Types 1 and 2 have their own labels; any other value, including 0, shows the third
        // label.
        if (list.get(position).getInvoiceType() == 1) {
            holder.invoiceType.setText("发   票   类  型：普票");
        } else if (list.get(position).getInvoiceType() == 2) {
            holder.invoiceType.setText("发   票   类  型：电票");
        } else {
            holder.invoiceType.setText("发   票   类  型：增票");
        }
        holder.invoiceContent.setText("发   票   内  容：" + list.get(position).getInvoiceContent());
        holder.invoiceHeader.setText("发   票   抬  头：" + list.get(position).getInvoiceTitleContent());
        holder.invoiceTime.setText("申   请   时  间：" + list.get(position).getCreationDate());
        holder.acceptName.setText("收 票 人 姓 名：" + list.get(position).getReceiverName());
        holder.acceptPhone.setText("收票人手机号：" + list.get(position).getReceiveCellphone());
        // Both address views get the same mailing address string; concatenating with "" makes a
        // null address read as the text null.
        holder.acceptLocal.setText("" + list.get(position).getMailingAddressString());
        holder.localDetail.setText("" + list.get(position).getMailingAddressString());
        holder.openTime.setText("开票时间：" + Constant.isEmpty(list.get(position).getConfirmDate()));
        // State 0 reads as "in application"; every other value is shown as shipped, and only that
        // text makes the state tappable in onClick.
        if (list.get(position).getInvoiceState() == 0) {
            holder.openState.setText(Html.fromHtml("开票状态：<font color='#850508'>申请中</font>"));
        } else {
            holder.openState.setText(Html.fromHtml("开票状态：<font color='#850508'>寄送信息</font>"));
        }
        return convertView;
    }

    private Pay pay;

    public void setPay(Pay pay) {
        this.pay = pay;

    }

    public interface Pay {
        void orderPay(int position, String type);
    }

    class ViewHolder implements View.OnClickListener {
        LinearLayout layout;
        TextView orderNum, orderPrice, invoiceType, invoiceContent, invoiceHeader, invoiceTime, acceptName, acceptPhone,
                acceptLocal, localDetail, openTime, openState;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View v) {
            layout = (LinearLayout) v.findViewById(R.id.item_invoice_list);
            orderNum = (TextView) v.findViewById(R.id.order_number);
            orderPrice = (TextView) v.findViewById(R.id.order_price);
            invoiceType = (TextView) v.findViewById(R.id.invoice_type);
            invoiceContent = (TextView) v.findViewById(R.id.invoice_content);
            invoiceHeader = (TextView) v.findViewById(R.id.invoice_header);
            invoiceTime = (TextView) v.findViewById(R.id.apply_time);
            acceptName = (TextView) v.findViewById(R.id.accept_name);
            acceptPhone = (TextView) v.findViewById(R.id.accept_phone);
            acceptLocal = (TextView) v.findViewById(R.id.accept_local);
            localDetail = (TextView) v.findViewById(R.id.local_detail);
            openTime = (TextView) v.findViewById(R.id.no_open_price);
            openState = (TextView) v.findViewById(R.id.look_detail);
            // Only the order number and the state text get this holder as click listener; the
            // other views in the row do not react to taps.
            initOnClick(orderNum, openState);

        }

        private void initOnClick(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.order_number:
                    // The choice rests on comparing the displayed text, so this literal must stay
                    // identical to the one getView sets for merged rows; a single id or an empty
                    // list never matches.
                    if (orderNum.getText().toString().equals("订单编号：合并开票，查看详情")) {
                        DialogInvoiceOrderNum dialogInvoiceOrderNum = new DialogInvoiceOrderNum(activity, list.get(position).getOrderIdList());
                        dialogInvoiceOrderNum.show();
                    }
                    break;
                case R.id.look_detail:
                    // Text set from Html.fromHtml is a Spanned whose toString drops the font tag,
                    // so this matches only when invoiceState was non-zero.
                    if (openState.getText().toString().equals("开票状态：寄送信息")) {
                        DialogInvoiceDelivery dialogInvoiceDelivery = new DialogInvoiceDelivery(activity, "", list.get(position).getLastUpdateDate(), shopName);
                        dialogInvoiceDelivery.show();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
