/*
 * Lists the delivery addresses of one order, each with receiver, phone, address, logistics
 * company, a status line and one action button. getView fills each recycled holder and stores its
 * position, which the holder's click handler reads back. For a pending-shipment order whose row
 * has no logistics number, the button opens DialogLogisticsOrderManager, whose callback stores the
 * returned number in the row and refreshes the list. Otherwise the button opens
 * OrderLookTransportActivity with the order id and all product picture URLs joined by commas.
 * switchLogisticsState turns the numeric status code into labelled text with the status part in
 * red.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.order.OrderLookTransportActivity;
import com.melremex.mvm.bean.BeanLogisticsOrderManager;
import com.melremex.mvm.dialog.DialogLogisticsOrderManager;
import com.melremex.mvm.interfaces.CallBackT;
import com.melremex.mvm.utils.Constant;

import java.util.List;

public class AdapterLogisticsOrderManagerLocal extends BaseAdapter {
    private List<BeanLogisticsOrderManager.DataBean.ListBean.AddressListBean> list;
    /**
     * Used only to collect the product picture URLs handed to the transport detail screen.
     */
    private List<BeanLogisticsOrderManager.DataBean.ListBean.ProductListBean> listPic;
    private Activity activity;
    ViewHolder holder;
    /**
     * Compared against the literal label "待发货" in both getView and onClick; any other value is
     * handled as an order already shipped.
     */
    private String orderType;
    private String orderId;


    public AdapterLogisticsOrderManagerLocal(Activity activity, List<BeanLogisticsOrderManager.DataBean.ListBean.AddressListBean> list, List<BeanLogisticsOrderManager.DataBean.ListBean.ProductListBean> listPic, String orderId, String orderType) {
        this.activity = activity;
        this.list = list;
        this.listPic = listPic;
        this.orderId = orderId;
        this.orderType = orderType;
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
            view = LayoutInflater.from(activity).inflate(R.layout.item_logistics_order_manager_address, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);

        BeanLogisticsOrderManager.DataBean.ListBean.AddressListBean address = list.get(position);
//        收货人
        String linkName = Constant.isEmpty(address.getLinkname());
        holder.name.setText("收  货  人：" + linkName);

//            联系电话
        String cell = Constant.isEmpty(address.getCell());
        holder.phone.setText("联系电话：" + cell);

//            收货信息
        String addressText = Constant.isEmpty(address.getAddress());
        holder.acceptInfo.setText("收货信息：" + addressText);

//            物流公司

        String companyName = Constant.isEmpty(address.getLogisticsCompanyName());
        // TextUtils.isEmpty is true for null or zero length, so a missing company shows as "----".
        if(TextUtils.isEmpty(companyName)){
            companyName = "----";
        }
       holder.wuliuCompany.setText("物流公司：" + companyName);


//            物流状态
        if (orderType.equals("待发货")) {//待发货
            if (list.size() != 0) {
                // An empty logistics number marks the row as not yet shipped, so the button reads
                // 发货 and the status shows pending; once a number exists the status comes from the
                // state code.
                if (Constant.isEmpty(list.get(position).getLogisticsNum()).equals("")) {
                    holder.send.setText("发货");
                    holder.wuliuState.setText("物流状态：" + "待发货");
                } else {
                    holder.send.setText("查看详情");
                    String logisticsState = Constant.isEmpty(address.getLogisticsState());

                    holder.wuliuState.setText(switchLogisticsState(logisticsState));
                }
            }

        } else {
            // For non-pending orders the status always comes from the state code and the button
            // always reads 查看详情.
            String logisticsState = Constant.isEmpty(address.getLogisticsState());
            holder.wuliuState.setText(switchLogisticsState(logisticsState));
            holder.send.setText("查看详情");
        }


        return view;
    }

    class ViewHolder implements View.OnClickListener {
        int position;
        TextView name, phone, acceptInfo, wuliuCompany, wuliuState;
        TextView send;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.accept_name);
            phone = (TextView) view.findViewById(R.id.phone);
            acceptInfo = (TextView) view.findViewById(R.id.accept_info);
            wuliuCompany = (TextView) view.findViewById(R.id.wuliu_company);
            wuliuState = (TextView) view.findViewById(R.id.wuliu_state);
            send = (TextView) view.findViewById(R.id.send);
            // The send button is the only click target in the row.
            send.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.send:
                    if (orderType.equals("待发货")) {
                        if (list.size() != 0) {
                            //判断是否填写物流信息
                            if (Constant.isEmpty(list.get(position).getLogisticsNum()).equals("")) {
                                send.setText("发货");
                                wuliuState.setText("物流状态：" + "待发货");

                                DialogLogisticsOrderManager dialog = new DialogLogisticsOrderManager(activity);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setOrderId(orderId);
                                dialog.setAddressType(""+list.get(position).getAddressType());
                                // The callback writes the returned number into the list entry at
                                // the holder's position; notifyDataSetChanged then rebinds the
                                // rows, so the row switches to 查看详情 and its state text.
                                dialog.setCallBackT(new CallBackT() {
                                    @Override
                                    public void callback(Object logisticsNum) {
                                        list.get(position).setLogisticsNum(logisticsNum);
                                        notifyDataSetChanged();
                                    }
                                });
                                dialog.show();

                            } else {
                                send.setText("查看详情");
                                String logisticsState = Constant.isEmpty(list.get(position).getLogisticsState());
                                wuliuState.setText(switchLogisticsState(logisticsState));

                                // Joins the picture URLs with commas and no trailing comma, e.g.
                                // a, b, c give "a,b,c"; an empty listPic gives "".
                                StringBuilder builder = new StringBuilder();
                                for (int j = 0; j < listPic.size(); j++) {
                                    builder.append(listPic.get(j).getProductPicUrl());
                                    if (j != listPic.size() - 1) {
                                        builder.append(",");
                                    }
                                }
                                Intent intent = new Intent(activity, OrderLookTransportActivity.class);
                                intent.putExtra("orderId", "" + orderId);
                                intent.putExtra("pic", builder.toString());
                                activity.startActivity(intent);
                            }

                        }
                    } else {
                        // Non-pending orders go straight to the detail screen with the same order
                        // id and joined picture URLs.
                        send.setText("查看详情");
                        StringBuilder builder = new StringBuilder();
                        for (int j = 0; j < listPic.size(); j++) {
                            builder.append(listPic.get(j).getProductPicUrl());
                            if (j != listPic.size() - 1) {
                                builder.append(",");
                            }
                        }
                        Intent intent = new Intent(activity, OrderLookTransportActivity.class);
                        intent.putExtra("orderId", "" + orderId);
                        intent.putExtra("pic", builder.toString());
                        activity.startActivity(intent);
                    }

                    break;

            }
        }
    }

    // 0在途中，1揽件，2货物在寄送过程中出现问题，3已签收，4退签，5正在派件，6退回，9已收货
    private SpannableStringBuilder switchLogisticsState(String logisticsState) {
        // The prefix is five characters long, which is where the colored span in the return value
        // starts.
        SpannableStringBuilder builder = new SpannableStringBuilder("物流状态：");
        // Maps each code listed above to its label; any other code, including an empty one,
        // appends nothing.
        if ("0".equals(logisticsState)) {
            builder.append("在途中");
        } else if ("1".equals(logisticsState)) {
            builder.append("揽件");
        } else if ("2".equals(logisticsState)) {
            builder.append("货物在寄送过程中出现问题");
        } else if ("3".equals(logisticsState)) {
            builder.append("已签收");
        } else if ("4".equals(logisticsState)) {
            builder.append("退签");
        } else if ("5".equals(logisticsState)) {
            builder.append("正在派件");
        } else if ("6".equals(logisticsState)) {
            builder.append("退回");
        } else if ("9".equals(logisticsState)) {
            builder.append("已收货");
        }
        // Colors from index 5 to the end, so only the status label is red: "3" gives "物流状态：已签收",
        // length 8, span 5 to 8. An unknown code leaves a zero-length span and no red text;
        // EXCLUSIVE_EXCLUSIVE keeps text later added at either edge uncolored.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#fe0000")), 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }
}
