/*
 * Shows trade totals grouped by day, month or year. Each row has the period, the order count with
 * a "笔" suffix and the amount with a "¥" prefix. The type field decides which date field labels
 * the row.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanTradeRecord;

import java.util.List;

/**
 * 交易记录：按日/月/年汇总的成交笔数和金额
 */
public class AdapterTradeRecordList extends BaseAdapter {
    private Activity activity;
    private List<BeanTradeRecord.DataBean.ListBean> list;
    /**
     * 1:日 2:月 3:年
     */
    private int type = 1;

    public AdapterTradeRecordList(Activity activity, List<BeanTradeRecord.DataBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged afterwards.
     */
    public void setList(List<BeanTradeRecord.DataBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Changing the type does not refresh the list either. Call notifyDataSetChanged so the visible
     * rows re-read the matching period field.
     */
    public void setType(int type) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_trade_record_list, parent, false);
        }
        BeanTradeRecord.DataBean.ListBean bean = list.get(position);
        String time;
        // Type 2 shows the month field as it is. Type 3 adds "年" to the year value, so a year
        // value Y becomes "Y年". Any other value, including the default 1, falls back to the date
        // field.
        if (type == 2) {
            time = bean.getMouth();
        } else if (type == 3) {
            time = bean.getYEAR() + "年";
        } else {
            time = bean.getDate();
        }
        ((TextView) convertView.findViewById(R.id.trade_time)).setText(time);
        ((TextView) convertView.findViewById(R.id.trade_order_num)).setText(bean.getOrderNum() + "笔");
        ((TextView) convertView.findViewById(R.id.trade_amount)).setText("¥" + bean.getOrder_amount());
        return convertView;
    }
}
