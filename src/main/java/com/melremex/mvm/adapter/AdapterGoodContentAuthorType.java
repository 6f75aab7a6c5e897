/*
 * Gives the AdapterStateGrid base literary-work type beans, using each bean's para name as cell
 * text and its state flag as whether the cell is chosen.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanGoodContentParam;

import java.util.List;

/**
 * 内容管理筛选中的作品类型格子
 */
public class AdapterGoodContentAuthorType extends AdapterStateGrid<BeanGoodContentParam.DataBean.LiteraryWorksListBean> {

    public AdapterGoodContentAuthorType(Activity activity, List<BeanGoodContentParam.DataBean.LiteraryWorksListBean> list) {
        super(activity, list);
    }

    @Override
    protected String getText(BeanGoodContentParam.DataBean.LiteraryWorksListBean item) {
        return item.getParaName();
    }

    @Override
    protected boolean isChosen(BeanGoodContentParam.DataBean.LiteraryWorksListBean item) {
        return item.isState();
    }
}
