/*
 * Only shows the activity_mov_sys layout: initView, connectNetLoadData and initData are empty, and
 * the layout is set in onCreate after the base onCreate call returns.
 */
package com.melremex.mvm.activity.publish.movie;

import android.os.Bundle;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class MovSysActivity extends BaseActivity {

    @Override
    protected void initView() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mov_sys);
    }

    @Override
    protected void initData() {

    }

}
