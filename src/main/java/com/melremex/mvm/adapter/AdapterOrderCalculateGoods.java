/*
 * Binds the product rows of one settlement order and switches between two modes by the calculate
 * string. "goCalculate" shows the unsettled box office in green, and any other value shows the
 * last settlement time in black. Each holder records its row, so tapping the end time opens
 * CalenderChooseActivity for a result tagged with both the outer row and this row. Tapping the
 * arrow opens OrderCalculateDetailActivity with the product's box office figures and a state
 * derived from the same mode.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.calculate_list.OrderCalculateDetailActivity;
import com.melremex.mvm.bean.BeanOrderCalculate;
import com.melremex.mvm.utils.CalenderChooseActivity;
import com.melremex.mvm.utils.Constant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @说明: 结算列表的适配器
 */
public class AdapterOrderCalculateGoods extends BaseAdapter {

    private List<BeanOrderCalculate.OrderListVoListBean.ProductVoListBean> list;
    private Activity activity;
    /**
     * Must not be null: both getView and onClick call calculate.equals on it.
     */
    private String calculate;

    public AdapterOrderCalculateGoods(Activity context, List<BeanOrderCalculate.OrderListVoListBean.ProductVoListBean> list, String calculate, int mainPosition) {
        this.activity = context;
        this.list = list;
        this.calculate = calculate;
        this.mainPosition = mainPosition;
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
    private int mainPosition;//用来区分上方listview哪个位置点击

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is supplied; otherwise the holder
        // stored in its tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_order_calculate_state, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Overwritten on every bind so the holder's click handlers act on the product currently
        // shown.
        holder.setPosition(position);
        BeanOrderCalculate.OrderListVoListBean.ProductVoListBean bean = list.get(position);

        // Only the exact string "goCalculate" selects the unsettled view; every other value,
        // including an empty string, falls to the settlement-time branch.
        if (calculate.equals("goCalculate")) {
            holder.rightKey.setVisibility(View.VISIBLE);
            holder.timeTitle.setText("未 结 算 票 房：");
            // An empty unsettled amount is shown as "¥0" rather than a bare currency sign.
            if (bean.getBoxAmountVO().getNoSettledBoxOffice().equals("")) {
                holder.time.setText("¥0");
            } else {
                holder.time.setText("¥" + bean.getBoxAmountVO().getNoSettledBoxOffice());
            }
            holder.time.setTextColor(activity.getResources().getColor(R.color.text_green));
        } else {
            holder.timeTitle.setText("结   算  时   间：");
            holder.rightKey.setVisibility(View.VISIBLE);
            // The last settlement time is shown exactly as received, with no date formatting.
            holder.time.setText(bean.getBoxAmountVO().getLastSettleTime());
            holder.time.setTextColor(activity.getResources().getColor(R.color.text_black));
        }
        holder.name.setText(bean.getProductName());
        holder.price.setText("¥" + bean.getBoxAmountVO().getRealTimeBoxOffice());
        holder.zhishi.setText(bean.getProductModeName());
        // Language and format are joined with a space inside a red font tag that Html.fromHtml
        // renders.
        holder.type.setText(Html.fromHtml("影片语言格式：<font color='#d62219'>"
                + bean.getLanguageName() + " " + bean.getFormatName() + "</font>"));
        holder.startTime.setText(list.get(position).getStartTime());
        holder.endTime.setText(list.get(position).getEndTime());
        return convertView;
    }


    class ViewHolder implements View.OnClickListener {

        ImageView checkPic;
        TextView name;
        TextView price;
        TextView zhishi;
        TextView type;
        TextView timeTitle;
        TextView time;
        LinearLayout timelayout;
        TextView startTime;
        TextView endTime;
        ImageView rightKey;

        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            checkPic = view.findViewById(R.id.checkbox);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
            zhishi = view.findViewById(R.id.zhishi);
            type = view.findViewById(R.id.type);
            timeTitle = view.findViewById(R.id.time);
            time = view.findViewById(R.id.time_long);
            timelayout = view.findViewById(R.id.time_layout);
            startTime = view.findViewById(R.id.start_time);
            endTime = view.findViewById(R.id.end_time);
            rightKey = view.findViewById(R.id.right_key);
            // start_time gets this listener too, but onClick has no case for its id, so its taps
            // fall to default and do nothing.
            startTime.setOnClickListener(this);
            endTime.setOnClickListener(this);
            rightKey.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.end_time:
                    intent = new Intent(activity, CalenderChooseActivity.class);
                    intent.putExtra("time", "start");
                    // Both positions are sent as strings so the result handler can find the
                    // product within its outer row; the request code 6 comes back with the result
                    // to the starting activity.
                    intent.putExtra("mainPosition", mainPosition + "");
                    intent.putExtra("position", position + "");
                    intent.putExtra("befor_date", "ok");
                    activity.startActivityForResult(intent, 6);
                    break;
                case R.id.right_key:
                    intent = new Intent(activity, OrderCalculateDetailActivity.class);
                    intent.putExtra("orderId", "" + list.get(position).getOrderId());
                    intent.putExtra("productDetailIdList", "" + list.get(position).getProductDetailId());
                    intent.putExtra("productName", "" + list.get(position).getProductName());
                    intent.putExtra("zhishi", "" + list.get(position).getProductModeName());
                    // The language and format names are joined here with no separator, unlike the
                    // display text in getView.
                    intent.putExtra("yuanyangeshi", list.get(position).getLanguageName() + list.get(position).getFormatName());
                    // The start and end dates are stretched to whole days: a date value D is sent
                    // as "D 00:00:00" for the start and "D 23:59:59" for the end.
                    intent.putExtra("startTime", Constant.isEmpty(list.get(position).getStartTime()) + " 00:00:00");
                    intent.putExtra("endTime", Constant.isEmpty(list.get(position).getEndTime()) + " 23:59:59");
                    // The settlement start is sent empty, while the settlement end is the current
                    // device time in yyyy-MM-dd HH:mm:ss.
                    intent.putExtra("settleStartTime", "");
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis());
                    intent.putExtra("settleEndTime", formatter.format(curDate));
                    intent.putExtra("totalTicket", "" + Constant.isEmpty(list.get(position).getBoxAmountVO().getRealTimeBoxOffice()));//实时票房
                    intent.putExtra("totalTicketAlready", "" + Constant.isEmpty(list.get(position).getBoxAmountVO().getSettledBoxOffice()));//已结算票房
                    intent.putExtra("totalTicketNoCalculate", "" + Constant.isEmpty(list.get(position).getBoxAmountVO().getNoSettledBoxOffice()));//未结算票房
                    intent.putExtra("calculateTime", "" + Constant.isEmpty(list.get(position).getBoxAmountVO().getLastSettleTime()));//结算时间
                    intent.putExtra("specialSalesTax", "" + Constant.isEmpty(list.get(position).getBoxAmountVO().getSpecialSalesTax()));//	电影特控金
                    intent.putExtra("specialFunds", "" + Constant.isEmpty(list.get(position).getBoxAmountVO().getSpecialFunds()));//	电影专项资金
                    intent.putExtra("paymentSeller", "" + Constant.isEmpty(list.get(position).getBoxAmountVO().getPaymentSeller()));//	应付卖家分账款
                    // The state mirrors the display mode: "1" when the list was built for
                    // "goCalculate", "2" for any other mode.
                    if (calculate.equals("goCalculate")) {
                        intent.putExtra("state", "1");
                    } else {
                        intent.putExtra("state", "2");
                    }
                    activity.startActivity(intent);
                    break;
                default:
                    break;
            }
        }


    }

}
