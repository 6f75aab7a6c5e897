/*
 * Settlement menu that routes to three child screens, forwarding the caller's "type" extra to
 * each. The unsettled and settled layouts both open OrderCalculateStateActivity and differ only in
 * the "calculate" extra ("未结清订单" or "已结清订单"). The record layout opens
 * OrderCalculateRecordActivity. Nothing is loaded here.
 */
package com.melremex.mvm.activity.my.calculate_list;

import android.content.Intent;
import android.widget.LinearLayout;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

/**
 * 订单-结算
 */
public class OrderCalculateActivity extends BaseActivity {
    private LinearLayout noCalculateLayout, alreadyCalculateLayout, calculateRecordLayout;
    /**
     * Read once in initView and passed unchanged to every child screen; if the caller sent none,
     * null is forwarded.
     */
    private String type;
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_order_calculate, true, "结算", this);
        type = getIntent().getStringExtra("type");
        noCalculateLayout = (LinearLayout) findViewById(R.id.no_calculate_order_layout);
        alreadyCalculateLayout = (LinearLayout) findViewById(R.id.already_calculate_order_layout);
        calculateRecordLayout = (LinearLayout) findViewById(R.id.calculate_record_layout);
        initListeners(noCalculateLayout,alreadyCalculateLayout,calculateRecordLayout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        // This screen is never finished here, so pressing back in any child screen returns to this
        // menu.
        switch (id) {
            case R.id.no_calculate_order_layout:
                Intent noCalculateIntent = new Intent(this,OrderCalculateStateActivity.class);
                noCalculateIntent.putExtra("calculate", "未结清订单");
                noCalculateIntent.putExtra("type",type);
                startActivity(noCalculateIntent);
                break;
            case R.id.already_calculate_order_layout:
                Intent okCalculateIntent = new Intent(this,OrderCalculateStateActivity.class);
                okCalculateIntent.putExtra("calculate", "已结清订单");
                okCalculateIntent.putExtra("type",type);
                startActivity(okCalculateIntent);
                break;
            case R.id.calculate_record_layout:
                Intent calculateRecordIntent = new Intent(this,OrderCalculateRecordActivity.class);
                calculateRecordIntent.putExtra("type",type);
                startActivity(calculateRecordIntent);
                break;
        }
    }
}
