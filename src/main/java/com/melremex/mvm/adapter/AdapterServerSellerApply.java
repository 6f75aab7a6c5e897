/*
 * Lists invoice applications; each row shows shop, amount, title, invoice type and application
 * time under a fixed in-progress state. Row views are recycled through a ViewHolder in the view's
 * tag. The holder's position is refreshed on every bind, and its three click listeners read it at
 * tap time so they act on the row being shown. The logistics-number button opens a dialog; when
 * that dialog is dismissed without a cancel, the row is removed from the shared list and the list
 * is redrawn. The two detail buttons start activities and pass the invoice's ids as extras.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.invoicecontrol.ServerInvoceControlOrderActivity;
import com.melremex.mvm.activity.server.invoicecontrol.ServerInvoceDetailsActivity;
import com.melremex.mvm.bean.BeanSellerApply;
import com.melremex.mvm.dialog.DialogServerWuliuNum;

import java.util.List;

public class AdapterServerSellerApply extends BaseAdapter {
    private Activity activity;
    private List<BeanSellerApply.DataBean.ResDataBean> list;

    public AdapterServerSellerApply(Activity activity, List<BeanSellerApply.DataBean.ResDataBean> list) {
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

    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_serversellerapply, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setPosition(position);
        holder.store_name.setText(list.get(position).getShopName());
        holder.state.setText("申请中");
        // The amount is placed after the currency sign exactly as the record returns it.
        holder.fapiaojine.setText("发票金额：¥" + list.get(position).getInvoiceAmount() + "");
        holder.fapiaotaitou.setText("发票抬头：" + list.get(position).getInvoiceTitleContent() + "");
        // Type "1" shows an ordinary invoice and "2" an electronic one; any other value, including
        // an empty string, falls to the value-added tax label. A null type throws
        // NullPointerException, because equals is called on it.
        if (list.get(position).getInvoiceType().equals("1")) {
            holder.fapiaoleixing.setText("发票类型：普通发票");
        } else if (list.get(position).getInvoiceType().equals("2")) {
            holder.fapiaoleixing.setText("发票类型：电子发票");
        } else {
            holder.fapiaoleixing.setText("发票类型：增税发票");
        }
        holder.shenqingshijian.setText("申请时间：" + list.get(position).getCreationDate() + "");
        return convertView;
    }

    class ViewHolder {
        int position;
        private TextView store_name, state, fapiaojine, fapiaotaitou, fapiaoleixing, shenqingshijian, fapiaoxiangqing, tianjiawuliudanhao, dingdanxiangqing;

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Holds the dialog from the latest tap on this row view; each tap replaces it with a new
         * one.
         */
        DialogServerWuliuNum dialogServerWuliuNum;

        public ViewHolder(View view) {
            store_name = (TextView) view.findViewById(R.id.store_name);
            state = (TextView) view.findViewById(R.id.state);
            fapiaojine = (TextView) view.findViewById(R.id.fapiaojine);
            fapiaotaitou = (TextView) view.findViewById(R.id.fapiaotaitou);
            fapiaoleixing = (TextView) view.findViewById(R.id.fapiaoleixing);
            shenqingshijian = (TextView) view.findViewById(R.id.shenqingshijian);
            fapiaoxiangqing = (TextView) view.findViewById(R.id.fapiaoxiangqing);
            tianjiawuliudanhao = (TextView) view.findViewById(R.id.tianjiawuliudanhao);
            dingdanxiangqing = (TextView) view.findViewById(R.id.dingdanxiangqing);
            //点击添加物流
            tianjiawuliudanhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is created at tap time, for the invoice of the row now bound to
                    // this view.
                    dialogServerWuliuNum = new DialogServerWuliuNum(activity, list.get(position).getInvoiceId());
                    // A cancel is reported before the dismiss that follows it.
                    final boolean[] cancelled = {false};
                    dialogServerWuliuNum.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            cancelled[0] = true;
                        }
                    });
                    dialogServerWuliuNum.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // When the dialog closes after a submit, the holder's current row is
                            // dropped from the shared list and the list is redrawn, so the row
                            // leaves the screen. A cancelled dialog leaves the row.
                            if (!cancelled[0]) {
                                // remove receives an int here, so it removes by index. For
                                // example, with three rows, submitting on row 1 leaves the old
                                // rows 0 and 2, and the old row 2 is now at index 1.
                                list.remove(position);
                                notifyDataSetChanged();
                            }
                        }
                    });
                    dialogServerWuliuNum.show();

                }
            });
            //点击订单详情
            dingdanxiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ServerInvoceControlOrderActivity.class);
                    // The order screen receives both the invoice id and the shop id of the tapped
                    // row.
                    intent.putExtra("invoiceId", list.get(position).getInvoiceId());
                    intent.putExtra("shopId", list.get(position).getShopId());
                    activity.startActivity(intent);
                }
            });
            //点击发票详情
            fapiaoxiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ServerInvoceDetailsActivity.class);
                    intent.putExtra("invoiceId", list.get(position).getInvoiceId());

                    // The extra key is spelled "invoceType" and carries the raw type code, not the
                    // label shown in the row.
                    intent.putExtra("invoceType", list.get(position).getInvoiceType());
                    activity.startActivity(intent);
                }
            });

        }
    }
}
