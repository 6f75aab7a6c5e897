package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanNovelBuyVersionInfo;

import java.util.List;

/**
 * 版权类型
 */
public class AdapterBuyVersionVersion extends AdapterBuyVersionChoice<BeanNovelBuyVersionInfo.DataBean.CopyrightlistBean> {

    public AdapterBuyVersionVersion(Activity activity, List<BeanNovelBuyVersionInfo.DataBean.CopyrightlistBean> list) {
        super(activity, list);
    }

    @Override
    protected String getName(BeanNovelBuyVersionInfo.DataBean.CopyrightlistBean item) {
        return item.getCopyrightName();
    }

    @Override
    protected boolean isState(BeanNovelBuyVersionInfo.DataBean.CopyrightlistBean item) {
        return item.isVersionState();
    }

    /**
     * This changes the item in the caller's list, so the caller sees the new state without a copy.
     */
    @Override
    protected void setState(BeanNovelBuyVersionInfo.DataBean.CopyrightlistBean item, boolean state) {
        item.setVersionState(state);
    }
}
