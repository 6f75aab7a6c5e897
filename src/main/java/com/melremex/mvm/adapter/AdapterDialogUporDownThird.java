/*
 * Identical to AdapterDialogUporDownFirst in behaviour and overrides nothing; only the list of
 * mode beans handed in differs.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanDialogUporDownGoods;

import java.util.List;

/**
 * 商品上下架对话框中视频制式的一组，与 2K/4K 一组相同
 */
public class AdapterDialogUporDownThird extends AdapterDialogUporDownFirst {

    public AdapterDialogUporDownThird(Activity activity, List<BeanDialogUporDownGoods.DataBean> list) {
        super(activity, list);
    }
}
