/*
 * Shows the screen confirming that the shop's basic information was submitted, using a fixed
 * layout titled "基础信息". No data is loaded and no clicks are handled.
 */
package com.melremex.mvm.activity.my.store;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

/**
 * 小店基础信息提交成功
 */
public class StoreInforSubmitScuessActivity extends BaseActivity{

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_storeinfo_submit_scuess,true, "基础信息", this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
