/*
 * Screen for changing the bound phone number. It only sets its layout and title, and its data and
 * network hooks are empty.
 */
package com.melremex.mvm.activity.my.set;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

/**
 * 更换绑定手机号
 */
public class SetChangePhonoActivity extends BaseActivity{


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_set_change_phone, true, "更换绑定手机号", this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
