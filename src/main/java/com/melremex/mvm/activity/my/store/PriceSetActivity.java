/*
 * Screen that only sets the activity_price_set layout with the "价格设置" title; it loads no data and
 * its hooks are empty.
 */
package com.melremex.mvm.activity.my.store;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class PriceSetActivity extends BaseActivity {
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_price_set, true, "价格设置", this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
