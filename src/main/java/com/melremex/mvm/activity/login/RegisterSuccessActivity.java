/*
 * Screen shown after registration that offers two exits, MainActivity or ApproveCenterActivity,
 * picked by view id in onClick. The system back key also opens MainActivity and finishes this
 * screen instead of simply popping it.
 */
package com.melremex.mvm.activity.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class RegisterSuccessActivity extends BaseActivity {

    private TextView enterHome;
    private TextView approve;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_register_success, false, "", this);

        enterHome = (TextView) findViewById(R.id.enter_home);
        approve = (TextView) findViewById(R.id.approve);
        // Registers both views so their taps reach onClick(int) below with the view id.
        initListeners(enterHome, approve);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int v) {
        switch (v){
            case R.id.enter_home:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.approve:
                startActivity(new Intent(this, ApproveCenterActivity.class));
                break;
        }
    }

    //点击手机系统返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the first back event is handled here, and returning true consumes it; repeats from
        // a held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


}
