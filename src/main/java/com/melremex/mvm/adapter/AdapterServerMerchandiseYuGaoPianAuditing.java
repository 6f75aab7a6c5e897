/*
 * Passes the trailer entries of a merchandise audit to AdapterAuditPart, taking each NoticeBean's
 * state for its row.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanServerMerchandiseState;

import java.util.List;

/**
 * 商品审核：预告片（卡拉OK为MV片花）
 */
public class AdapterServerMerchandiseYuGaoPianAuditing extends AdapterAuditPart<BeanServerMerchandiseState.DataBean.NoticeBean> {

    public AdapterServerMerchandiseYuGaoPianAuditing(Activity activity, List<BeanServerMerchandiseState.DataBean.NoticeBean> list, boolean isTrailer) {
        // isTrailer picks the label: true gives "预告片" and false gives "MV片花".
        super(activity, list, isTrailer ? "预告片" : "MV片花");
    }

    @Override
    protected String getState(BeanServerMerchandiseState.DataBean.NoticeBean item) {
        return item.getState();
    }
}
