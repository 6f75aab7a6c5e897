/*
 * Reuses AdapterDialogReturnMoney unchanged for the complaint-reason drop-down and passes its
 * arguments straight through.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanDialogApplyReturnMoney;

import java.util.List;

/**
 * 投诉原因的下拉列表，与退款原因列表相同
 */
public class AdapterCompliantReasonPull extends AdapterDialogReturnMoney {

    public AdapterCompliantReasonPull(Activity activity, List<BeanDialogApplyReturnMoney.CodeInfoVOListBean> list, String reason) {
        super(activity, list, reason);
    }
}
