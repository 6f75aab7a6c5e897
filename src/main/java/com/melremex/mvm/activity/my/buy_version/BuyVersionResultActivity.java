/*
 * Shows the feedback screen after a version purchase application and offers two exits. look_apply
 * opens MyApplyActivity, and send_apply closes this screen to return to the previous one.
 */
package com.melremex.mvm.activity.my.buy_version;

import android.content.Intent;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.MyApplyActivity;

public class BuyVersionResultActivity extends BaseActivity {
    private TextView lookApply, sendApply;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_buy_version_result, true, "申请反馈", this);
        lookApply = (TextView) findViewById(R.id.look_apply);
        sendApply = (TextView) findViewById(R.id.send_apply);
        initListeners(lookApply,sendApply);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.look_apply://查看申请
                Intent i = new Intent(this,MyApplyActivity.class);
                startActivity(i);
                // Finishing after the start keeps this result screen out of the back stack, so
                // leaving the application list does not land here again.
                finish();
                break;
            case R.id.send_apply://继续申请
                finish();
                break;
        }
    }
}
