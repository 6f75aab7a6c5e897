/*
 * Screen for the user's bank cards. All three lifecycle hooks are empty, so it sets no content
 * view of its own.
 */
package com.melremex.mvm.activity.my.set;

import com.melremex.mvm.activity.BaseActivity;

/**
 * 设置 - 我的银行卡
 */
public class SetMyCardActivity extends BaseActivity{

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
