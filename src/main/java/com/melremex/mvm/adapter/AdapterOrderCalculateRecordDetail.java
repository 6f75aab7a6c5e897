/*
 * Lists the product lines of one settlement record in rows of item_order_calculate_record_detail,
 * all tied to the single orderId passed to the constructor. getView fills in the name, the mode
 * and a red language-and-format label, and it puts an amount in the start_time view. The
 * ViewHolder is reused through the view tag and keeps the row index. A tap on the right arrow then
 * opens OrderCalculateDetailActivity with that line's data and state "3".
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
import com.melremex.mvm.bean.BeanCalculateRecordDetal;
import com.melremex.mvm.utils.Constant;

import java.util.List;

public class AdapterOrderCalculateRecordDetail extends BaseAdapter {

    private Activity activity;
    private List<BeanCalculateRecordDetal.SettleListBean> list;
    ViewHolder holder;
    /**
     * One order id shared by every row, sent unchanged in each detail intent instead of a per-row
     * value.
     */
    private String orderId;


    public AdapterOrderCalculateRecordDetail(Activity activity, List<BeanCalculateRecordDetal.SettleListBean> list, String orderId) {
        this.activity = activity;
        this.list = list;
        this.orderId = orderId;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only rows with no recycled view are inflated, and the rest reuse the ViewHolder stored
        // in their tag.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_calculate_record_detail, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Updates the reused holder so a later tap reads this row's data rather than the row it
        // showed before.
        holder.setPosition(position);
        BeanCalculateRecordDetal.SettleListBean bean = list.get(position);
        holder.name.setText(bean.getProductName());
        holder.zhishi.setText("影   片  制   式：" + bean.getProductModeName());
        // The language and format names are joined inside one font tag, so both render red with no
        // separator.
        holder.type.setText(Html.fromHtml("影片语言格式：" + "<font color='#d62219'>" + bean.getLanguageName() + bean.getFormatName() + "</font>"));
        // The check is on paymentSeller, but the text shown is the real-time box office.
        // A null paymentSeller is treated as empty.
        if (list.get(position).getPaymentSeller() != null && !list.get(position).getPaymentSeller().equals("")) {
            holder.startTime.setText("¥" + list.get(position).getRealTimeBoxOffice());
        } else {
            holder.startTime.setText("");
        }
        return view;
    }

    /**
     * Caches the row's child views and listens for clicks on start_time and right_key, telling
     * them apart by view id.
     */
    class ViewHolder implements View.OnClickListener {
        ImageView checkPic;
        TextView name;
        TextView price;
        TextView zhishi;
        TextView type;
        LinearLayout timelayout;
        TextView startTime;
        ImageView rightKey;
        /**
         * Index into the list for the row currently bound, set by getView.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            checkPic = (ImageView) view.findViewById(R.id.checkbox);
            name = (TextView) view.findViewById(R.id.name);
            price = (TextView) view.findViewById(R.id.price);
            zhishi = (TextView) view.findViewById(R.id.zhishi);
            type = (TextView) view.findViewById(R.id.type);
            timelayout = (LinearLayout) view.findViewById(R.id.time_layout);
            startTime = (TextView) view.findViewById(R.id.start_time);
            rightKey = (ImageView) view.findViewById(R.id.right_key);
            // start_time gets this listener, but onClick has no case for it, so taps on it take no
            // action.
            startTime.setOnClickListener(this);
            rightKey.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only right_key is matched, and any other id falls through the switch with no effect.
            switch (v.getId()) {
                case R.id.right_key:
                    Intent i = new Intent(activity, OrderCalculateDetailActivity.class);
                    // Uses the adapter-wide orderId rather than a field of the row, so every row
                    // opens under the same order.
                    i.putExtra("orderId", orderId);
                    i.putExtra("productDetailIdList", list.get(position).getProductDetailId() + "");
                    i.putExtra("productName", list.get(position).getProductName() + "");
                    i.putExtra("zhishi", Constant.isEmpty(list.get(position).getProductModeName()) + "");
                    // Each name passes through Constant.isEmpty before the two are joined.
                    i.putExtra("yuanyangeshi", Constant.isEmpty(list.get(position).getLanguageName()) + Constant.isEmpty(list.get(position).getFormatName()) + "");
                    // Dates are widened to whole-day bounds, so a start date D becomes "D
                    // 00:00:00" and an end date E becomes "E 23:59:59".
                    i.putExtra("startTime", Constant.isEmpty(list.get(position).getStartTime()) + " 00:00:00");
                    i.putExtra("endTime", Constant.isEmpty(list.get(position).getEndTime()) + " 23:59:59");
                    i.putExtra("settleStartTime", Constant.isEmpty(list.get(position).getSettleStartTime()) + "");
                    // Unlike the pay adapter, the settlement end time is passed with no ":59"
                    // suffix.
                    i.putExtra("settleEndTime", Constant.isEmpty(list.get(position).getSettleEndTime()) + "");
                    i.putExtra("totalTicket", Constant.isEmpty(list.get(position).getRealTimeBoxOffice()) + "");
                    i.putExtra("totalTicketAlready", Constant.isEmpty(list.get(position).getSettleBoxOffice()) + "");
                    // Always sent as an empty string.
                    i.putExtra("totalTicketNoCalculate", "");
                    i.putExtra("calculateTime", Constant.isEmpty(list.get(position).getLastSettleTime()) + "");
                    i.putExtra("specialSalesTax", Constant.isEmpty(list.get(position).getSpecialSalesTax()) + "");
                    i.putExtra("specialFunds", Constant.isEmpty(list.get(position).getSpecialFunds()) + "");
                    i.putExtra("paymentSeller", Constant.isEmpty(list.get(position).getPaymentSeller()) + "");
                    // State is fixed at "3" here, against "4" in the pay adapter, and this is the
                    // value the detail screen receives from this list.
                    i.putExtra("state", "3");
                    activity.startActivity(i);
                    break;
            }
        }
    }
}
