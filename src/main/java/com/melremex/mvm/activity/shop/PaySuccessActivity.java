/*
 * Shows the payment success screen ("支付成功") inside the base activity frame with a titled header;
 * it loads no data and makes no network calls.
 */
package com.melremex.mvm.activity.shop;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class PaySuccessActivity extends BaseActivity{

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_pay_success,true,"支付成功",this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
