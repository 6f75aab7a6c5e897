/*
 * Shows the delivery address selection screen ("选择收货地址") in the base frame with a titled header,
 * and leaves the data and network hooks empty.
 */
package com.melremex.mvm.activity.shop;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class SelectAddressActivity extends BaseActivity{

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_select_address,true,"选择收货地址",this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
