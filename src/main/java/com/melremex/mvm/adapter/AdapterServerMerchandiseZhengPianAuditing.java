/*
 * Passes the main-feature storage entries of a merchandise audit to AdapterAuditPart, with a label
 * the caller chooses.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanServerMerchandiseState;

import java.util.List;

/**
 * 商品审核：正片（卡拉OK为文件）
 */
public class AdapterServerMerchandiseZhengPianAuditing extends AdapterAuditPart<BeanServerMerchandiseState.DataBean.StorageBean> {

    public AdapterServerMerchandiseZhengPianAuditing(Activity activity, List<BeanServerMerchandiseState.DataBean.StorageBean> list, String label) {
        super(activity, list, label);
    }

    @Override
    protected String getState(BeanServerMerchandiseState.DataBean.StorageBean item) {
        // The poster and trailer adapters read state, but this one reads checkState.
        return item.getCheckState();
    }
}
