/*
 * Lists one day's orders in a ListView, each row showing the order id, its product names joined
 * into one line, the shop name and the payment date. Rows are inflated once and their text views
 * are cached in a holder kept as the row's tag.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanTradeRecordDayBill;

import java.util.List;

public class AdapterTradeRecordDayBill extends BaseAdapter {
    private Activity activity;
    private List<BeanTradeRecordDayBill.DataBean.ListBean> list;

    public AdapterTradeRecordDayBill(Activity activity, List<BeanTradeRecordDayBill.DataBean.ListBean> list) {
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

    /**
     * Reassigned in each getView call; only the last bound row's holder sits here.
     */
    private ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_trade_record_list_day_bill, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The order id is concatenated onto an empty string, so it shows as text whatever type it
        // has.
        BeanTradeRecordDayBill.DataBean.ListBean bean = list.get(position);

        //左侧标题--orderId
        holder.title.setText("" + bean.getOrderId());

        // Puts a full-width comma between names but not after the last: ["A", "B", "C"] becomes
        // "A，B，C". An empty list gives an empty string, and a null list throws on size.
        List<String> nameList = bean.getProductNameList();
        String name = "";
        int size = nameList.size();
        for (int i = 0; i < nameList.size(); i++) {
            name += nameList.get(i);
            if (i != size - 1) {
                name += "，";
            }
        }
        //订单名称
        holder.bill_name.setText(name);
        //订单来源
        holder.bill_from.setText(bean.getShopName());
        //支付时间
        holder.pay_time.setText(bean.getPaymentDate());

        return view;
    }

    /**
     * Holds the four text views, found once at inflation.
     */
    private class ViewHolder {
        TextView title;

        TextView bill_name;
        TextView bill_from;

        TextView pay_time;

        public ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.bill_title);

            bill_name = (TextView) view.findViewById(R.id.bill_name);
            bill_from = (TextView) view.findViewById(R.id.bill_from);

            pay_time = (TextView) view.findViewById(R.id.bill_pay_time);
        }
    }
}
