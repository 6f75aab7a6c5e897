/*
 * Shows the equipment details screen ("设备详情") by placing its layout in the base frame with a
 * titled header, and leaves the data and network hooks empty.
 */
package com.melremex.mvm.activity.shop;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class EquitmentDetailsActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_equitment_details,true,"设备详情",this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
