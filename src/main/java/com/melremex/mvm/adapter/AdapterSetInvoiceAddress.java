/*
 * Lists invoice delivery addresses. Each row shows the contact name and phone on one line and the
 * joined address below. Tapping the text passes that joined address and the row position to the
 * BackReason listener.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanSetInvoiceAddress;

import java.util.List;

/**
 * 收票地址列表，点一行回传整条地址和位置
 */
public class AdapterSetInvoiceAddress extends BaseAdapter {
    private Activity activity;
    private List<BeanSetInvoiceAddress.DataBean> list;
    /**
     * Must be set with setBackReason before any row is tapped, because the click handler calls it
     * without a null check.
     */
    private BackReason backReason;

    public AdapterSetInvoiceAddress(Activity activity, List<BeanSetInvoiceAddress.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setBackReason(BackReason backReason) {
        this.backReason = backReason;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_order_text, parent, false);
        }
        BeanSetInvoiceAddress.DataBean bean = list.get(position);
        // Province, city, district and street are joined with no separator; parts A, B, C and D
        // give "ABCD". The same string is shown in the row and passed back on click.
        final String local = bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getStreet();
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(bean.getLinkname() + "  " + bean.getCell() + "\n" + local);
        // A new listener is attached on each bind and replaces the one on a recycled row, so the
        // captured address and position always match the item now shown.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backReason.local(local, position);
            }
        });
        return convertView;
    }

    public interface BackReason {
        void local(String local, int position);
    }
}
