/*
 * Shows an about screen: initView sets the layout, titled with the app name, and finds the version
 * label, then initData fills that label.
 */
package com.melremex.mvm.activity.my;

import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

/**
 * 关于Mine 界面
 */
public class AboutMyActivity extends BaseActivity {
    private TextView mVersion;

    @Override
    protected void initView() {
        String appName = getString(R.string.app_name);
        setContentBaseView(R.layout.activity_about_my, true, "关于" + appName, this);
        mVersion = findViewById(R.id.version);
    }

    @Override
    protected void initData() {
        // The version text is the app name plus a number fixed in this line; it is not read from
        // the installed package.
        String currentVersion = getString(R.string.app_name) + " 2.9";
        mVersion.setText(currentVersion);
    }

    @Override
    protected void connectNetLoadData() {

    }
}
