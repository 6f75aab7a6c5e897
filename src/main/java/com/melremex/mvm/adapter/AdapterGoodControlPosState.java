/*
 * Gives the AdapterStateGrid base position beans, using the category name as cell text.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanPositionName;

import java.util.List;

/**
 * 艺人管理筛选中的职位格子
 */
public class AdapterGoodControlPosState extends AdapterStateGrid<BeanPositionName.DataBean> {

    public AdapterGoodControlPosState(Activity activity, List<BeanPositionName.DataBean> list) {
        super(activity, list);
    }

    @Override
    protected String getText(BeanPositionName.DataBean item) {
        return item.getCategoryName();
    }

    @Override
    protected boolean isChosen(BeanPositionName.DataBean item) {
        return item.isMainState();
    }
}
