/*
 * Inherits rows, ticks and toggling from AdapterDialogUporDownFirst and overrides nothing; only
 * the list passed in differs.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanDialogUporDownGoods;

import java.util.List;

/**
 * 商品上下架对话框中点播DCP制式的一组，与 2K/4K 一组相同
 */
public class AdapterDialogUporDownSecond extends AdapterDialogUporDownFirst {

    public AdapterDialogUporDownSecond(Activity activity, List<BeanDialogUporDownGoods.DataBean> list) {
        super(activity, list);
    }
}
