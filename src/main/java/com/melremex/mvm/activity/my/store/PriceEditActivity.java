/*
 * Screen that only sets the activity_price_set_second layout with the "编辑" title; it loads nothing
 * and its data hooks are empty.
 */
package com.melremex.mvm.activity.my.store;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class PriceEditActivity extends BaseActivity {
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_price_set_second, true, "编辑", this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
