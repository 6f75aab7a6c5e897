/*
 * Plugs purchase-method entries into the single-choice grid of AdapterBuyVersionChoice, using each
 * entry's buy name as the cell text and its buyTypeState flag as the selection marker that the
 * base class clears and sets on a tap.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanNovelBuyVersionInfo;

import java.util.List;

/**
 * 购买方式
 */
public class AdapterBuyVersionBuyType extends AdapterBuyVersionChoice<BeanNovelBuyVersionInfo.DataBean.CopyrightlistBean.RelatedInfoListBean> {

    public AdapterBuyVersionBuyType(Activity activity, List<BeanNovelBuyVersionInfo.DataBean.CopyrightlistBean.RelatedInfoListBean> list) {
        super(activity, list);
    }

    @Override
    protected String getName(BeanNovelBuyVersionInfo.DataBean.CopyrightlistBean.RelatedInfoListBean item) {
        return item.getBuyName();
    }

    @Override
    protected boolean isState(BeanNovelBuyVersionInfo.DataBean.CopyrightlistBean.RelatedInfoListBean item) {
        return item.isBuyTypeState();
    }

    @Override
    protected void setState(BeanNovelBuyVersionInfo.DataBean.CopyrightlistBean.RelatedInfoListBean item, boolean state) {
        item.setBuyTypeState(state);
    }
}
