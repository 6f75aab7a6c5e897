/*
 * Binds a list of settlement entries to rows of item_order_calculate_pay, reusing inflated rows
 * through a ViewHolder kept in each row's tag. getView fills in the product name, the mode, the
 * language and format, the settlement start and end times and the seller payment, and it stores
 * the row index in the holder. The holder's click handler reads that index back. It then either
 * starts CalenderChooseActivity for a result or opens OrderCalculateDetailActivity with the row's
 * fields as string extras.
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
import com.melremex.mvm.activity.my.calculate_list.OrderCalculateDetailActivity;
import com.melremex.mvm.bean.BeanOrderCalculatePay;
import com.melremex.mvm.utils.CalenderChooseActivity;
import com.melremex.mvm.utils.Constant;

import java.util.List;

public class AdapterOrderCalculateGoodsPay extends BaseAdapter {

    private Activity activity;
    private List<BeanOrderCalculatePay.SettleListBean> list;
    /**
     * Scratch reference that getView reassigns on every call; each row's own holder lives in its
     * view tag, so this field only ever points at the holder of the row bound most recently.
     */
    ViewHolder holder;

    public AdapterOrderCalculateGoodsPay(Activity activity, List<BeanOrderCalculatePay.SettleListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list is read directly on every call, so it must be non-null, and changes to it show
        // only after the list view refreshes.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled row whose tag already holds a ViewHolder, so
        // inflation and the findViewById lookups happen only for new rows.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_calculate_pay, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The holder may have served another row before, so its position must be refreshed here
        // for the click handler to act on the row now shown.
        holder.setPosition(position);
        final BeanOrderCalculatePay.SettleListBean bean = list.get(position);
        holder.name.setText(bean.getProductName());
        holder.zhishi.setText("影   片  制   式：" + bean.getProductModeName());
        // Language and format names are joined with no separator between them.
        holder.type.setText("影片语言格式：" + bean.getLanguageName() + bean.getFormatName());
        holder.startTime.setText(list.get(position).getSettleStartTime());
        holder.endTime.setText(list.get(position).getSettleEndTime());
        // The price is shown only when paymentSeller is non-empty and cleared otherwise, and
        // paymentSeller must be non-null because equals is called on it.
        if(!list.get(position).getPaymentSeller().equals("")){
            holder.price.setText("¥" + list.get(position).getPaymentSeller());
        } else {
            holder.price.setText("");
        }
        return view;
    }

    /**
     * Caches the row's child views and acts as the click listener for the start time, the end time
     * and the right arrow, using the position set by getView.
     */
    class ViewHolder implements View.OnClickListener {
        ImageView checkPic;
        TextView name;
        TextView price;
        TextView zhishi;
        TextView type;
        LinearLayout timelayout;
        TextView startTime;
        TextView endTime;
        ImageView rightKey;
        /**
         * Row index into the adapter's list, written by setPosition on each bind.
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
            endTime = (TextView) view.findViewById(R.id.end_time);
            rightKey = (ImageView) view.findViewById(R.id.right_key);
            // All three views share this one listener, and onClick tells them apart by view id.
            startTime.setOnClickListener(this);
            endTime.setOnClickListener(this);
            rightKey.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only end_time and right_key have cases here, so a tap on start_time matches nothing
            // and does nothing.
            switch (v.getId()) {
                case R.id.end_time:
                    Intent startTimeIntent = new Intent(activity, CalenderChooseActivity.class);
                    startTimeIntent.putExtra("time", "start");
                    // All extras are strings, so numbers are sent as text, for example row 3 goes
                    // as "3" and mainPosition is always "0".
                    startTimeIntent.putExtra("mainPosition", "0");
                    startTimeIntent.putExtra("position", position + "");
                    startTimeIntent.putExtra("befor_date", "ok");
                    // The result comes back to the activity's onActivityResult with request code
                    // 6, which is where the row position extra can be matched to the row.
                    activity.startActivityForResult(startTimeIntent, 6);
                    break;
                case R.id.right_key:
                    Intent i = new Intent(activity, OrderCalculateDetailActivity.class);
                    // Appending "" turns each value into a string, and a null getter result
                    // becomes the text "null".
                    i.putExtra("orderId", list.get(position).getOrderId() + "");
                    i.putExtra("productDetailIdList", list.get(position).getProductDetailId() + "");
                    i.putExtra("productName", list.get(position).getProductName() + "");
                    i.putExtra("zhishi", list.get(position).getProductModeName() + "");
                    i.putExtra("yuanyangeshi", list.get(position).getLanguageName() + list.get(position).getFormatName());
                    // Date-only values are widened to the full day, so a start date D is sent as
                    // "D 00:00:00" and an end date E as "E 23:59:59".
                    i.putExtra("startTime", Constant.isEmpty(list.get(position).getStartTime()) + " 00:00:00");
                    i.putExtra("endTime", Constant.isEmpty(list.get(position).getEndTime()) + " 23:59:59");
                    i.putExtra("settleStartTime", Constant.isEmpty(list.get(position).getSettleStartTime())+"");
                    // Only the settlement end time gets a seconds suffix, so a value "T" from
                    // Constant.isEmpty goes out as "T:59", while the start time is passed
                    // unchanged.
                    i.putExtra("settleEndTime", Constant.isEmpty(list.get(position).getSettleEndTime())+":59");
                    i.putExtra("totalTicket", Constant.isEmpty(list.get(position).getRealTimeBoxOffice()) + "");
                    i.putExtra("totalTicketAlready", Constant.isEmpty(list.get(position).getSettleBoxOffice()) + "");
                    // This extra is always sent as an empty string.
                    i.putExtra("totalTicketNoCalculate", "");
                    i.putExtra("calculateTime", Constant.isEmpty(list.get(position).getLastSettleTime()) + "");
                    i.putExtra("specialSalesTax", Constant.isEmpty(list.get(position).getSpecialSalesTax()) + "");
                    i.putExtra("specialFunds", Constant.isEmpty(list.get(position).getSpecialFunds()) + "");
                    i.putExtra("paymentSeller", Constant.isEmpty(list.get(position).getPaymentSeller()) + "");
                    // The state extra is fixed at "4" for every row of this adapter.
                    i.putExtra("state", "4");
                    activity.startActivity(i);
                    break;
            }

        }
    }
}
