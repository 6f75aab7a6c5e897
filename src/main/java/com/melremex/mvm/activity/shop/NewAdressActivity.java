/*
 * Presents the new delivery address screen ("新建收货地址") through the base layout helper with a title
 * bar, and leaves the data and network hooks empty.
 */
package com.melremex.mvm.activity.shop;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class NewAdressActivity extends BaseActivity{


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_new_adress,true,"新建收货地址",this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
