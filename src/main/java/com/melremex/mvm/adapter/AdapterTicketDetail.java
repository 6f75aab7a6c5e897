/*
 * Lists box-office ticket records for an order, each row showing hall, total, show time, seat
 * price, count sold and sale or refund time. Tapping a row's seat link opens
 * OrderCDlSeatLookActivity for that record. It finds the record through a position field that
 * getView refreshes on every bind. The adapter only reads the list it is given and never changes
 * it.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.calculate_list.OrderCDlSeatLookActivity;
import com.melremex.mvm.bean.BeanOrderCalculateDetail;

import java.util.List;

public class AdapterTicketDetail extends BaseAdapter {
    private Activity activity;
    private List<BeanOrderCalculateDetail.BoxOfficeListVOBean> list;
    ViewHolder holder;

    public AdapterTicketDetail(Activity activity, List<BeanOrderCalculateDetail.BoxOfficeListVOBean> list) {
        super();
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
            view = LayoutInflater.from(activity).inflate(R.layout.item_ticket_detail, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Must run on every bind; a recycled view's click listener reads position from here to
        // pick the record.
        holder.setPosition(position);

        BeanOrderCalculateDetail.BoxOfficeListVOBean bean = list.get(position);
        // The hall id is shown with a 厅 suffix, for example hall id 3 shows as "3厅".
        holder.tingNum.setText(bean.getHallId() + "厅");
        holder.totalMoney.setText("总价：¥" + bean.getTotalPrice());
        // Joins date and start time with a space and the end time with a dash, for example "2
        // 10:00-12:00" after the label.
        holder.changci.setText("场                 次："+bean.getShowStartDate()+" "+bean.getShowStartTime()+"-"+bean.getShowEndTime());
        holder.ticketPrice.setText("¥" + bean.getSeatPrice());
        holder.ticketNum.setText(""+bean.getSellCount());
        holder.saleTime.setText("售票/退票时间："+bean.getSellTime());

        return view;
    }

    /**
     * Only the look_zuoweihao view is registered, so the switch has a single case.
     */
    class ViewHolder implements View.OnClickListener {
        TextView tingNum;
        TextView totalMoney;
        TextView changci;
        TextView ticketPrice;
        TextView ticketNum;
        TextView lookSeat;
        TextView saleTime;
        LinearLayout layout;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            tingNum = view.findViewById(R.id.ting_number);
            totalMoney = view.findViewById(R.id.total_money);
            changci = view.findViewById(R.id.changci);
            ticketPrice = view.findViewById(R.id.piaojia_money);
            ticketNum = view.findViewById(R.id.piaoshu_number);
            lookSeat = view.findViewById(R.id.look_zuoweihao);
            saleTime = view.findViewById(R.id.time);

            lookSeat.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.look_zuoweihao:
                    Intent i = new Intent(activity, OrderCDlSeatLookActivity.class);
                    // Passes the boxOfficeId and sellTime as text, so the seat screen can look up
                    // this record.
                    i.putExtra("boxOfficeId", ""+list.get(position).getBoxOfficeId());
                    i.putExtra("sellTime", ""+list.get(position).getSellTime());
                    activity.startActivity(i);
                    break;
            }
        }
    }
}
