/*
 * Activity whose three BaseActivity hooks are empty, so it sets up no view or data.
 */
package com.melremex.mvm.activity.my.order;

import com.melremex.mvm.activity.BaseActivity;

public class OrderLookFlowActivity extends BaseActivity {

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

}
