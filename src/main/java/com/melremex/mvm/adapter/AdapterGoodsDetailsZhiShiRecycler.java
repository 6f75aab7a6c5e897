/*
 * Fills AdapterGoodsDetailsChoice with product detail beans: each row shows the product mode, and
 * the red styling follows styleState rather than any other flag on the bean.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanGoodsDetails;

import java.util.List;

/**
 * 影片详情的制式（点播DCP、2K/4K_DCP、视频），选中项为红底
 */
public class AdapterGoodsDetailsZhiShiRecycler extends AdapterGoodsDetailsChoice<BeanGoodsDetails.DataBean.ProductDetailsBean> {

    public AdapterGoodsDetailsZhiShiRecycler(Activity mActivity, List<BeanGoodsDetails.DataBean.ProductDetailsBean> list) {
        super(mActivity, list);
    }

    @Override
    protected String getName(BeanGoodsDetails.DataBean.ProductDetailsBean item) {
        return item.getProductMode();
    }

    @Override
    protected boolean isChosen(BeanGoodsDetails.DataBean.ProductDetailsBean item) {
        return item.isStyleState();
    }
}
