/*
 * Shows one block of text, taken from the "ALLTEXT" intent extra, in full on its own screen; it
 * loads nothing from the network.
 */
package com.melremex.mvm.activity.server.demandcontrol;

import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class DemandAllTextActivity extends BaseActivity {

    private TextView all_tv;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_demand_all_text,true,"详细信息",this);
        all_tv=(TextView) findViewById(R.id.all_tv);
    }

    @Override
    protected void initData() {
        all_tv.setText(getIntent().getStringExtra("ALLTEXT"));
    }

    @Override
    protected void connectNetLoadData() {

    }
}
