/*
 * Binds invoice application records to list rows, filling order number, amount, content, title,
 * dates, receiver name, a masked phone and the mailing address. The type string picks one of two
 * row layouts: "buyer" shows the account name plus a separate type label, and any other value
 * hides that label and writes the type into the account field. The invoice state then toggles the
 * open time, done icon, detail button and bottom bar. Each row's ViewHolder keeps the position it
 * last showed and handles its clicks, and the button texts set while binding double as the state
 * read on click.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.invoice_manager.InvoiceDetailManagerActivity;
import com.melremex.mvm.bean.BeanOpenInvoiceRecord;
import com.melremex.mvm.dialog.DialogInvoiceDelivery;
import com.melremex.mvm.dialog.DialogInvoiceOrderNum;
import com.melremex.mvm.dialog.DialogServerWuliuNum;
import com.melremex.mvm.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * ================买家申请记录适配器=============
 */
public class AdapterBuyerApplyRecord extends BaseAdapter {

    private Activity activity;
    private List<BeanOpenInvoiceRecord.DataBean.ResDataBean> list;
    private String shopId; // 商店的id
    private CallBack callBack;
    private String type;

    /**
     * The list is kept by reference, so the row removal done in onDismiss changes the caller's
     * list as well. Only the exact type "buyer" selects the buyer layout in getView.
     */
    public AdapterBuyerApplyRecord(Activity activity, List<BeanOpenInvoiceRecord.DataBean.ResDataBean> list, String shopId, String type) {
        this.activity = activity;
        this.list = list;
        this.shopId = shopId;
        this.type = type;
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
        // The row position doubles as its id, so ids shift when a row is removed.
        return position;
    }

    /**
     * Reassigned on every getView call to whichever row was bound last; click handling never reads
     * it, since each ViewHolder works from its own fields and position.
     */
    ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A new row is inflated and given a ViewHolder only when no recycled view is offered; a
        // reused view brings back the holder stored in its tag, with its click listeners already
        // attached.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_invoice_record, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Must run on every bind, reused view or not, so that a later click acts on the record
        // this row now shows rather than the one it showed before.
        holder.setPosition(position);
        BeanOpenInvoiceRecord.DataBean.ResDataBean bean = list.get(position);
        // More than one order number shows the merged label, and onClick opens the order-number
        // dialog only when the text matches this exact string. With no order numbers only the
        // label prefix is shown.
        if (list.get(position).getOrderNums().size() > 1) {
            holder.orderNum.setText("订单编号：合并开票，查看详情");
        } else if (list.get(position).getOrderNums().size() != 0) {
            holder.orderNum.setText("订单编号：" + list.get(position).getOrderNums().get(0));
        } else {
            holder.orderNum.setText("订单编号：");
        }
        // A non-empty amount is wrapped in an HTML font tag so only the yen sign and number render
        // in red; amount 100 gives the label followed by a red ¥100.
        if (!Constant.isEmpty(bean.getInvoiceAmount()).equals("")) {
            holder.invoicePrice.setText(Html.fromHtml("发票金额：<font color='#d62219'>¥" + bean.getInvoiceAmount() + "</font>"));
        } else {
            holder.invoicePrice.setText("发票金额：");
        }
        holder.invoiceContent.setText("发票内容：" + Constant.isEmpty(bean.getInvoiceContent()));
        holder.invoiceHeader.setText("发票抬头：" + Constant.isEmpty(bean.getInvoiceTitleContent()));
        holder.applyTime.setText("申请时间：" + Constant.isEmpty(bean.getCreationDate()));

        // 收票人信息
        holder.acceptName.setText("收 票 人 姓 名：" + Constant.isEmpty(bean.getReceiverName()));
        // The receiver phone is masked to its first two and last four characters, e.g.
        // "12345678901" becomes "12****8901". It is shown only when non-empty and accepted by
        // Constant.isPhoneNumber; otherwise only the label is shown.
        if (!Constant.isEmpty(bean.getReceiveCellphone()).equals("") && Constant.isPhoneNumber(bean.getReceiveCellphone())) {
            String before = bean.getReceiveCellphone().substring(0, 2);
            String after = bean.getReceiveCellphone().substring(bean.getReceiveCellphone().length() - 4, bean.getReceiveCellphone().length());
            holder.acceptPhone.setText("收票人手机号：" + before + "****" + after);
        } else {
            holder.acceptPhone.setText("收票人手机号：");
        }
        // acceptLocal and detailLocal, bound to the accept_address and accept_local views, both
        // receive the same mailing address.
        holder.acceptLocal.setText(bean.getMailingAddress() + "");

        // 详情
        holder.detailLocal.setText(bean.getMailingAddress() + "");

        // Buyer layout: the account field shows the user name and invoiceType shows the label
        // derived from the type code.
        if (type.equals("buyer")) {   // 买家
            holder.buyerName.setText("买家账户：" + Constant.isEmpty(bean.getUserName()));
            holder.openTime.setText("开票时间：" + Constant.isEmpty(bean.getConfirmDate()));
            if (list.get(position).getInvoiceType().equals("1")) {  // 开票类型 (1:普通发票 ; 2:电子发票 ; 其他:增值税发票)
                holder.invoiceType.setText("普通发票");
            } else if (list.get(position).getInvoiceType().equals("2")) {
                holder.invoiceType.setText("电子发票");
            } else {
                holder.invoiceType.setText("增值税发票");
            }

            // State 0: the send button reads 添加物流单号, which onClick treats as the request to enter
            // a logistics number; open time and done icon are hidden, and the detail button shows
            // only for type code 3.
            if (list.get(position).getInvoiceState().equals("0")) {
                holder.bottomLayout.setVisibility(View.VISIBLE);
                holder.sendInfo.setText("添加物流单号");
                holder.sendInfo.setVisibility(View.VISIBLE);
                holder.openTime.setVisibility(View.GONE);
                holder.invoiceOKPic.setVisibility(View.GONE);
                if (list.get(position).getInvoiceType().equals("3")) {
                    holder.invoiceDetail.setVisibility(View.VISIBLE);
                } else {
                    holder.invoiceDetail.setVisibility(View.GONE);
                }
            } else if (list.get(position).getInvoiceState().equals("2")) {    // 已寄送
                // State 2: open time and the 寄送信息 button are shown, and a click on that button
                // shows the delivery details.
                holder.openTime.setVisibility(View.VISIBLE);
                holder.bottomLayout.setVisibility(View.VISIBLE);
                holder.sendInfo.setVisibility(View.VISIBLE);
                holder.sendInfo.setText("寄送信息");
                holder.invoiceOKPic.setVisibility(View.GONE);
                if (list.get(position).getInvoiceType().equals("3")) {
                    holder.invoiceDetail.setVisibility(View.VISIBLE);
                } else {
                    holder.invoiceDetail.setVisibility(View.GONE);
                }
            } else if (list.get(position).getInvoiceState().equals("1")) {
                // State 1: the done icon replaces the send button; the bottom bar stays only for
                // type code 3 so its detail button can be reached, and is hidden for every other
                // type.
                holder.openTime.setVisibility(View.VISIBLE);
                holder.sendInfo.setVisibility(View.GONE);
                holder.invoiceOKPic.setVisibility(View.VISIBLE);
                if (list.get(position).getInvoiceType().equals("3")) {
                    holder.invoiceDetail.setVisibility(View.VISIBLE);
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomLayout.setVisibility(View.GONE);
                }
            }

        } else {
            // Any non-buyer type hides the separate type label and writes the type into the
            // buyerName field instead, so the account name is not shown in this layout.
            holder.invoiceType.setVisibility(View.GONE);
            holder.openTime.setText("开票时间：" + Constant.isEmpty(bean.getConfirmDate()));
            if (list.get(position).getInvoiceType().equals("1")) {  // 开票类型 (1:普通发票 ; 2:电子发票 ; 其他:增值税发票)
                holder.buyerName.setText("普通发票");
            } else if (list.get(position).getInvoiceType().equals("2")) {
                holder.buyerName.setText("电子发票");
            } else {
                holder.buyerName.setText("增值税发票");
            }

            // In this layout state 0 hides the send button and shows the bottom bar, with its
            // detail button, only for type code 3; the only text this layout ever sets on the send
            // button is 寄送信息.
            if (list.get(position).getInvoiceState().equals("0")) {
                holder.sendInfo.setVisibility(View.GONE);
                holder.openTime.setVisibility(View.GONE);
                holder.invoiceOKPic.setVisibility(View.GONE);
                if (list.get(position).getInvoiceType().equals("3")) {
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                    holder.invoiceDetail.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomLayout.setVisibility(View.GONE);
                }
            } else if (list.get(position).getInvoiceState().equals("2")) {    // 已寄送
                // State 2 matches the buyer layout: open time and the 寄送信息 button shown, detail
                // button for type code 3 only.
                holder.openTime.setVisibility(View.VISIBLE);
                holder.bottomLayout.setVisibility(View.VISIBLE);
                holder.sendInfo.setVisibility(View.VISIBLE);
                holder.sendInfo.setText("寄送信息");
                holder.invoiceOKPic.setVisibility(View.GONE);
                if (list.get(position).getInvoiceType().equals("3")) {
                    holder.invoiceDetail.setVisibility(View.VISIBLE);
                } else {
                    holder.invoiceDetail.setVisibility(View.GONE);
                }
            } else if (list.get(position).getInvoiceState().equals("1")) {
                // State 1 as in the buyer layout: done icon shown, bottom bar kept only for type
                // code 3.
                holder.openTime.setVisibility(View.VISIBLE);
                holder.sendInfo.setVisibility(View.GONE);
                holder.invoiceOKPic.setVisibility(View.VISIBLE);
                if (list.get(position).getInvoiceType().equals("3")) {
                    holder.invoiceDetail.setVisibility(View.VISIBLE);
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomLayout.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }

    // 设置回调方法
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void back(int position);
    }

    /**
     * Inner, not static, so its click handler can reach the adapter's list, activity and
     * notifyDataSetChanged. One holder is created per inflated row and kept in the row's tag.
     */
    class ViewHolder implements View.OnClickListener {
        LinearLayout layout;
        /**
         * 订单编号
         */
        TextView orderNum;
        /**
         * 买家账户
         */
        TextView buyerName;
        /**
         * 开票状态图
         */
        ImageView invoiceOKPic;
        /**
         * 开票时间
         */
        TextView openTime;
        /**
         * 开票类型
         */
        TextView invoiceType;
        /**
         * 开票金额
         */
        TextView invoicePrice;
        /**
         * 发票内容
         */
        TextView invoiceContent;
        /**
         * 发票抬头
         */
        TextView invoiceHeader;
        /**
         * 申请时间
         */
        TextView applyTime;
        /**
         * 收票人姓名
         */
        TextView acceptName;
        /**
         * 收票人手机号
         */
        TextView acceptPhone;
        /**
         * 收票人地址
         */
        TextView acceptLocal;
        /**
         * 收票人地址详情
         */
        TextView detailLocal;
        /**
         * 发票详情
         */
        TextView invoiceDetail;
        /**
         * 添加物流单号 / 寄送信息
         */
        TextView sendInfo;
        RelativeLayout bottomLayout;
        /**
         * Set by getView on each bind; every click reads the record at this index in the shared
         * list.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            layout = (LinearLayout) view.findViewById(R.id.guess_like_layout);
            buyerName = view.findViewById(R.id.buyer_name);

            openTime = view.findViewById(R.id.time);
            invoiceOKPic = view.findViewById(R.id.invoice_ok_pic);
            invoiceType = view.findViewById(R.id.invoice_type);
            orderNum = view.findViewById(R.id.order_number);

            invoicePrice = view.findViewById(R.id.invoice_price);
            invoiceContent = view.findViewById(R.id.invoice_content);
            invoiceHeader = view.findViewById(R.id.invoice_header);
            applyTime = view.findViewById(R.id.apply_time);

            acceptName = view.findViewById(R.id.accept_name);
            acceptPhone = view.findViewById(R.id.accept_phone);
            acceptLocal = view.findViewById(R.id.accept_address);

            detailLocal = view.findViewById(R.id.accept_local);
            invoiceDetail = view.findViewById(R.id.invoce_detail);
            sendInfo = view.findViewById(R.id.send_info);
            bottomLayout = (RelativeLayout) view.findViewById(R.id.bottom_layout);

            // Listeners are attached once, when the row is inflated, and stay across rebinding;
            // which record they act on comes from position.
            orderNum.setOnClickListener(this);
            invoiceDetail.setOnClickListener(this);
            sendInfo.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.order_number:
                    // Only the merged label set in getView opens the dialog; a row with a single
                    // order number or none does nothing on click.
                    if (orderNum.getText().toString().equals("订单编号：合并开票，查看详情")) {
                        List<Integer> listNums = new ArrayList<>();
                        // Each order number string is turned into an int with Integer.parseInt, so
                        // a value that is not a decimal integer within int range throws
                        // NumberFormatException; order numbers 1001 and 1002 become the list
                        // [1001, 1002].
                        for (int i = 0; i < list.get(position).getOrderNums().size(); i++) {
                            listNums.add(Integer.parseInt(list.get(position).getOrderNums().get(i)));
                        }
                        DialogInvoiceOrderNum dialogInvoiceOrderNum = new DialogInvoiceOrderNum(activity, listNums);
                        dialogInvoiceOrderNum.show();
                    }
                    break;
                case R.id.invoce_detail:  // 发票详情
                    // The detail screen receives the invoice id as a string extra named invoiceId.
                    Intent i = new Intent(activity, InvoiceDetailManagerActivity.class);
                    i.putExtra("invoiceId", list.get(position).getInvoiceId() + "");
                    activity.startActivity(i);
                    break;
                case R.id.send_info: // 寄送信息
                    // The button's text decides the action: 寄送信息 (state 2) shows company, tracking
                    // number and creation date; any other text, such as 添加物流单号 in buyer state 0,
                    // opens the logistics-number dialog for this invoice id.
                    if (sendInfo.getText().toString().equals("寄送信息")) {
                        DialogInvoiceDelivery dialogInvoiceDelivery = new DialogInvoiceDelivery(activity, list.get(position).getLogisticsCompany() + "",
                                list.get(position).getLogisticsNum() + "", list.get(position).getCreationDate());
                        dialogInvoiceDelivery.show();
                    } else {
                        DialogServerWuliuNum dialogServerWuliuNum = new DialogServerWuliuNum(activity, list.get(position).getInvoiceId());
                        dialogServerWuliuNum.show();
                        // A cancel is reported before the dismiss that follows it.
                        final boolean[] cancelled = {false};
                        // The flag is a one-element array because the anonymous listeners can only
                        // capture effectively final locals yet must change and read it.
                        dialogServerWuliuNum.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                cancelled[0] = true;
                            }
                        });
                        // When the dialog is dismissed after a submit, the row at this position is
                        // removed from the shared list and the list is redrawn.
                        dialogServerWuliuNum.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // A dismiss not preceded by a cancel removes the record at the
                                // holder's position as read when the dismiss fires, then redraws
                                // the list; because the list is shared, the caller's list loses
                                // that record too.
                                if (!cancelled[0]) {
                                    list.remove(position);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
