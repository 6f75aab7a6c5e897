/*
 * Gives the AdapterStateGrid base fiction-type beans, using each bean's para name as cell text and
 * its state flag as whether the cell is chosen.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanGoodContentParam;

import java.util.List;

/**
 * 内容管理筛选中的题材格子
 */
public class AdapterGoodControlContentTheme extends AdapterStateGrid<BeanGoodContentParam.DataBean.FictionTypeListBean> {

    public AdapterGoodControlContentTheme(Activity activity, List<BeanGoodContentParam.DataBean.FictionTypeListBean> list) {
        super(activity, list);
    }

    @Override
    protected String getText(BeanGoodContentParam.DataBean.FictionTypeListBean item) {
        return item.getParaName();
    }

    @Override
    protected boolean isChosen(BeanGoodContentParam.DataBean.FictionTypeListBean item) {
        return item.isState();
    }
}
