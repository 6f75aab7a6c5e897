/*
 * Shows the free shop-opening result screen from a fixed layout titled "免费开店". The other two
 * lifecycle hooks do nothing.
 */
package com.melremex.mvm.activity.my.store;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

/**
 * 小店结果显示
 */
public class ShopResultActivity extends BaseActivity {
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_shop_result,false, "免费开店", this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
