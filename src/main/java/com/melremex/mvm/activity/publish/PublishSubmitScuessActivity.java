/*
 * Result screen shown after a submission. The caller supplies two tip strings and up to two
 * ready-made Intents as extras, and this screen displays the tips and offers the Intents behind
 * two jump buttons. initView finds the views, and initData reads the extras and keeps the Intents
 * in fields. A tap on either button starts the matching stored Intent and closes this screen.
 */
package com.melremex.mvm.activity.publish;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

/**
 * Function:  提交审核界面
 */

public class PublishSubmitScuessActivity extends BaseActivity {
    /**
     * 顶部提示文字（必传）
     */
    public static final String EXTRA_KEY_TIP_TOP = "tipTop";
    /**
     * 中央提示文字（必传）
     */
    public static final String EXTRA_KEY_TIP_CENTER = "tipCenter";
    /**
     * 开启第一内层跳转activity，数据携带请在Intent中携带（可Null）
     */
    public static final String EXTRA_KEY_JUMP_INTENT_ONE = "jumpOne";
    /**
     * 开启第二内层跳转activity，数据携带请在Intent中携带（可Null）
     */
    public static final String EXTRA_KEY_JUMP_INTENT_TWO = "jumpTwo";


    private TextView tipTop;
    private TextView tipCenter;
    /**
     * 跳转按钮
     */
    private TextView jumpOne;
    private TextView jumpTwo;
    /**
     * Intents received from the caller, started as they are when the matching button is tapped.
     */
    private Intent one;
    private Intent two;
    private View bottom_layout;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_publish_submit_scuess, true, "提交审核", this);
        tipTop = (TextView) findViewById(R.id.tip_top);
        tipCenter = (TextView) findViewById(R.id.tip_center);
        jumpOne = (TextView) findViewById(R.id.one);
        jumpTwo = (TextView) findViewById(R.id.two);
        bottom_layout = findViewById(R.id.bottom_layout);
    }

    @Override
    protected void initData() {
        initListeners(jumpOne, jumpTwo);
        Intent dataIntent = getIntent();
        String tipTopData = dataIntent.getStringExtra(EXTRA_KEY_TIP_TOP);
        String tipCenterData = dataIntent.getStringExtra(EXTRA_KEY_TIP_CENTER);
        one = dataIntent.getParcelableExtra(EXTRA_KEY_JUMP_INTENT_ONE);
        two = dataIntent.getParcelableExtra(EXTRA_KEY_JUMP_INTENT_TWO);
        // A missing tip extra leaves the layout's own text in place.
        if (tipTopData != null) {
            tipTop.setText(tipTopData);
        }
        if (tipCenterData != null) {
            tipCenter.setText(tipCenterData);
        }
        // The button bar is made visible only when both Intents were supplied; with one or none,
        // this code leaves it as the layout set it.
        if (one != null && two != null) {
            bottom_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.one:
                startToSettingActivity(one);
                break;
            case R.id.two:
                startToSettingActivity(two);
                break;

        }
    }

    /**
     * Only an Intent with an explicit component is started; an Intent without one is ignored and
     * the screen stays open.
     */
    private void startToSettingActivity(Intent i) {
        ComponentName componentName = i.getComponent();
        if (componentName != null) {
            // Overwrites any "productId" the caller put in the Intent with an empty string before
            // starting it.
            i.putExtra("productId","");
            startActivity(i);
            finish();
        }
    }
}
