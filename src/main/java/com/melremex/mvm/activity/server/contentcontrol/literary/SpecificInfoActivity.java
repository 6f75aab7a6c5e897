/*
 * Displays a titled text page whose title and body both come from intent extras; it loads nothing
 * from the network.
 */
package com.melremex.mvm.activity.server.contentcontrol.literary;

import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class SpecificInfoActivity extends BaseActivity {
    public static final String EXTRA_KEY_TITLE = "title";
    /**
     * Callers must put the body under this key, whose value is the string "context".
     */
    public static final String EXTRA_KEY_CONTENT = "context";
    @Override
    protected void initView() {
        String title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        setContentBaseView(R.layout.activity_sample_specific_info,true,title,this);
       TextView  mTv = (TextView) findViewById(R.id.textview) ;
        String context = getIntent().getStringExtra(EXTRA_KEY_CONTENT);
        mTv.setText(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
