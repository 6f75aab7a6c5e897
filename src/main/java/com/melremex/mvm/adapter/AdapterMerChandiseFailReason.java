/*
 * Reuses the parent adapter's row rendering unchanged for merchandise audit records, adding only a
 * constructor that hands this bean list to the parent.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanMerchandiseFailedReason;

import java.util.List;

/**
 * 商品审核记录列表，与驳回原因列表相同
 */
public class AdapterMerChandiseFailReason extends AdapterDialogFailReason {

    public AdapterMerChandiseFailReason(Activity activity, List<BeanMerchandiseFailedReason.DataBean> list) {
        super(activity, list);
    }
}
