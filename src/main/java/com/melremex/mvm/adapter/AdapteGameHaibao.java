/*
 * Adapts the game's poster pictures to the shared audit part adapter under the label 海报, taking
 * each item's review state from getState.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanGameDetails;

import java.util.List;

/**
 * 游戏审核：海报
 */
public class AdapteGameHaibao extends AdapterAuditPart<BeanGameDetails.DataBean.PictureListBean> {

    public AdapteGameHaibao(Activity activity, List<BeanGameDetails.DataBean.PictureListBean> list) {
        super(activity, list, "海报");
    }

    @Override
    protected String getState(BeanGameDetails.DataBean.PictureListBean item) {
        return item.getState();
    }
}
