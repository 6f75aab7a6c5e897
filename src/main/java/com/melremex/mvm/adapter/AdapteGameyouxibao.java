/*
 * Adapts the game's packages to the shared audit part adapter under the label 游戏包, taking each
 * item's review state from getPackageCheckState.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanGameDetails;

import java.util.List;

/**
 * 游戏审核：游戏包
 */
public class AdapteGameyouxibao extends AdapterAuditPart<BeanGameDetails.DataBean.PackageListBean> {

    public AdapteGameyouxibao(Activity activity, List<BeanGameDetails.DataBean.PackageListBean> list) {
        super(activity, list, "游戏包");
    }

    @Override
    protected String getState(BeanGameDetails.DataBean.PackageListBean item) {
        return item.getPackageCheckState();
    }
}
