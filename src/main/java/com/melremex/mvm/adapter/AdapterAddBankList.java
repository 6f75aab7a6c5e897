/*
 * Lists bound bank cards in a ListView, each row showing the card type and a masked number that
 * keeps at most the last four digits.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanAddBankList;

import java.util.List;

/**
 * 已绑定的银行卡：卡的类型和卡号后四位
 */
public class AdapterAddBankList extends BaseAdapter {

    private Activity activity;
    private List<BeanAddBankList.DataBean.ResDataBean> list;

    public AdapterAddBankList(Activity activity, List<BeanAddBankList.DataBean.ResDataBean> list) {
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
        // A new row is inflated only when there is no view to reuse; both texts are set every
        // time, so a reused row never shows an old card.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_bank_list, parent, false);
        }
        BeanAddBankList.DataBean.ResDataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.bank_type)).setText(bean.getCard_type());
        // A null card number becomes empty, so only the mask shows; Math.max keeps the substring
        // start at zero for short numbers, e.g. "6222021234" shows **** **** **** 1234 and "12"
        // shows **** **** **** 12.
        String cardNo = bean.getCard_no() == null ? "" : bean.getCard_no();
        ((TextView) convertView.findViewById(R.id.bank_card_no)).setText("**** **** **** "
                + cardNo.substring(Math.max(0, cardNo.length() - 4)));
        return convertView;
    }
}
