/*
 * Lists orders for an invoice request, each row with a checkbox image and a detail link. The
 * checked state lives in each bean and is only drawn here; tapping the checkbox passes the row
 * position to the CallBack set through setCallBack and does not change the bean. A new check image
 * therefore appears only after the bean is updated and getView runs again. The detail link opens
 * InvoiceOrderDetailActivity with the constructor's shopId and the row's order number, but only
 * when the bean's isParent is "1".
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.invoice_manager.InvoiceOrderDetailActivity;
import com.melremex.mvm.bean.BeanApplyOpenInvoice;

import java.util.List;

public class AdapterApplyInvoice extends BaseAdapter {

    ViewHolder holder;
    private List<BeanApplyOpenInvoice.DataBean.ResDataBean> list;
    private Activity activity;
    /**
     * Not shown in any row; it is only forwarded to the detail screen.
     */
    private String shopId;

    public AdapterApplyInvoice(Activity activity, List<BeanApplyOpenInvoice.DataBean.ResDataBean> list, String shopId) {
        this.activity = activity;
        this.list = list;
        this.shopId = shopId;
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
            view = LayoutInflater.from(activity).inflate(R.layout.item_apply_invoice, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Stored so the holder's click handler knows which bean the tapped row shows.
        holder.setPosition(position);

        BeanApplyOpenInvoice.DataBean.ResDataBean bean = list.get(position);
        holder.orderNum.setText("订    单    号：" + bean.getOrderNum());//订单号
        holder.orderPrice.setText("¥" + bean.getOrderAmount());//订单金额
        // The charge is shown as given with a percent sign added; for example, a value of 5 reads
        // as the label followed by "5%".
        holder.servicePersent.setText("服务费比例：" + bean.getShopServiceCharge() + "%");//服务费比例
        holder.invoicePrice.setText("¥" + bean.getShopServiceAmount());//发票金额（服务费金额）
        holder.orderTime.setText("订 单  时 间：" + bean.getCreationDate());//订单时间

        // The image is set on both branches, so a recycled row never keeps the previous item's
        // check state.
        if (list.get(position).isCheckState()) {
            holder.checkPic.setImageResource(R.mipmap.check_red);
        } else {
            holder.checkPic.setImageResource(R.mipmap.check_grey);
        }

        // Only "0" greys the link; any other value colours it blue, while onClick opens the detail
        // screen only for "1".
        if (list.get(position).getIsParent().equals("0")) {
            holder.lookDetail.setTextColor(activity.getResources().getColor(R.color.text_light));
        } else {
            holder.lookDetail.setTextColor(activity.getResources().getColor(R.color.blue_text));
        }

        return view;
    }

    class ViewHolder implements View.OnClickListener {
        LinearLayout layout;
        ImageView checkPic;
        TextView orderNum;//订单号
        TextView orderPrice;//订单金额
        TextView servicePersent;//服务费比例
        TextView invoicePrice;//发票金额（服务费金额）
        TextView orderTime;//订单时间
        TextView lookDetail;//查看详情

        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            layout = (LinearLayout) view.findViewById(R.id.guess_like_layout);
            checkPic = (ImageView) view.findViewById(R.id.checkbox);
            orderNum = (TextView) view.findViewById(R.id.order_num);
            orderPrice = (TextView) view.findViewById(R.id.order_price);
            servicePersent = (TextView) view.findViewById(R.id.service_persent);
            invoicePrice = (TextView) view.findViewById(R.id.invoice_price);
            orderTime = (TextView) view.findViewById(R.id.order_time);
            lookDetail = (TextView) view.findViewById(R.id.look_detail);

            // Only the checkbox and the detail link listen for taps; the row layout found above
            // gets no listener.
            checkPic.setOnClickListener(this);
            lookDetail.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.checkbox://勾选
                    // Only the position is reported, so the receiver must look up the bean in its
                    // own copy of the same list.
                    callBack.back(position);
                    break;
                case R.id.look_detail://查看详情
                    //isParent ==1 表示可以查看详情
                    if (list.get(position).getIsParent().equals("1")) {
                        // The detail screen receives the shop id and the tapped row's order number
                        // as extras.
                        Intent i = new Intent(activity, InvoiceOrderDetailActivity.class);
                        i.putExtra("shopId", shopId);
                        i.putExtra("orderNum", list.get(position).getOrderNum());
                        activity.startActivity(i);
                    }
                    break;
            }

        }
    }

    /**
     * Receiver for checkbox taps; it has to be set through setCallBack before any checkbox is
     * tapped.
     */
    private CallBack callBack;

    public interface CallBack {
        void back(int position);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
