/*
 * Reuses the row inflation and list handling of AdapterAddressYuanXian and changes only the row
 * text, from each TheaterModelBean's circuit name to its theater name.
 */
package com.melremex.mvm.adapter;

import android.content.Context;

import com.melremex.mvm.bean.BeanEquitmentThreaterName;

import java.util.List;

/**
 * 添加地址时的影院下拉列表，每行一个影院名称
 */
public class AdapterAddressYingYuan extends AdapterAddressYuanXian {

    public AdapterAddressYingYuan(Context context, List<BeanEquitmentThreaterName.TheaterModelBean> list) {
        super(context, list);
    }

    @Override
    protected String getText(BeanEquitmentThreaterName.TheaterModelBean item) {
        return item.getTheaterName();
    }
}
