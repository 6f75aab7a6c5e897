/*
 * Adapts the game's trailers to the shared audit part adapter under the label 宣传片, taking each
 * item's review state from getState.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanGameDetails;

import java.util.List;

/**
 * 游戏审核：宣传片
 */
public class AdapteGamexuanchuanpian extends AdapterAuditPart<BeanGameDetails.DataBean.TrailerListBean> {

    public AdapteGamexuanchuanpian(Activity activity, List<BeanGameDetails.DataBean.TrailerListBean> list) {
        super(activity, list, "宣传片");
    }

    @Override
    protected String getState(BeanGameDetails.DataBean.TrailerListBean item) {
        return item.getState();
    }
}
