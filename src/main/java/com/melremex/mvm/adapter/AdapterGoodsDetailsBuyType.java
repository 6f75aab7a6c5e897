/*
 * Fills AdapterGoodsDetailsChoice with buy-type beans: each row's text is the bean's name, and the
 * red styling follows its state flag.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanGoodsDetailsBuyType;

import java.util.List;

/**
 * 影片详情的购买方式（按次数、按时间段、按票房、买断、一次性），选中项为红底
 */
public class AdapterGoodsDetailsBuyType extends AdapterGoodsDetailsChoice<BeanGoodsDetailsBuyType> {

    public AdapterGoodsDetailsBuyType(Activity mActivity, List<BeanGoodsDetailsBuyType> list) {
        super(mActivity, list);
    }

    @Override
    protected String getName(BeanGoodsDetailsBuyType item) {
        return item.getName();
    }

    @Override
    protected boolean isChosen(BeanGoodsDetailsBuyType item) {
        return item.isState();
    }
}
