/*
 * Supplies the authorization-type cells for the single-choice grid in AdapterBuyVersionChoice,
 * showing each DataBean's authorized name and keeping the selection in its typeState flag.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanNovelBuyVersionInfo;

import java.util.List;

/**
 * 授权类型
 */
public class AdapterBuyVersionType extends AdapterBuyVersionChoice<BeanNovelBuyVersionInfo.DataBean> {

    public AdapterBuyVersionType(Activity activity, List<BeanNovelBuyVersionInfo.DataBean> list) {
        super(activity, list);
    }

    @Override
    protected String getName(BeanNovelBuyVersionInfo.DataBean item) {
        return item.getAuthorizedName();
    }

    @Override
    protected boolean isState(BeanNovelBuyVersionInfo.DataBean item) {
        return item.isTypeState();
    }

    @Override
    protected void setState(BeanNovelBuyVersionInfo.DataBean item, boolean state) {
        item.setTypeState(state);
    }
}
