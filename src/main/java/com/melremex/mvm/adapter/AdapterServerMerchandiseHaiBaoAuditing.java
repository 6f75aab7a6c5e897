/*
 * Passes the poster entries of a merchandise audit to AdapterAuditPart with the fixed label "海报".
 * Each row's state comes from its PicBean.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanServerMerchandiseState;

import java.util.List;

/**
 * 商品审核：海报
 */
public class AdapterServerMerchandiseHaiBaoAuditing extends AdapterAuditPart<BeanServerMerchandiseState.DataBean.PicBean> {

    public AdapterServerMerchandiseHaiBaoAuditing(Activity activity, List<BeanServerMerchandiseState.DataBean.PicBean> list) {
        super(activity, list, "海报");
    }

    @Override
    protected String getState(BeanServerMerchandiseState.DataBean.PicBean item) {
        // Returns the bean's state string unchanged.
        return item.getState();
    }
}
