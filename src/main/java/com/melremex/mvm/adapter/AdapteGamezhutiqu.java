/*
 * Adapts the game's theme songs to the shared audit part adapter under the label 主题曲, taking each
 * item's review state from getSongCheckState.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanGameDetails;

import java.util.List;

/**
 * 游戏审核：主题曲
 */
public class AdapteGamezhutiqu extends AdapterAuditPart<BeanGameDetails.DataBean.SongListBean> {

    public AdapteGamezhutiqu(Activity activity, List<BeanGameDetails.DataBean.SongListBean> list) {
        super(activity, list, "主题曲");
    }

    @Override
    protected String getState(BeanGameDetails.DataBean.SongListBean item) {
        return item.getSongCheckState();
    }
}
