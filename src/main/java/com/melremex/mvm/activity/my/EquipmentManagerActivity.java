/*
 * Menu screen with two entries, personal equipment and cinema equipment. initView registers the
 * activity as the click listener for both rows. The onClick(int) override, which receives the
 * clicked widget's id, starts the matching screen.
 */
package com.melremex.mvm.activity.my;

import android.content.Intent;
import android.widget.LinearLayout;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.CinemaEquitmentManager;
import com.melremex.mvm.activity.my.store.PersonalEquitmentActivity;

/**
 * 设备管理 见
 */
public class EquipmentManagerActivity extends BaseActivity {

    private LinearLayout personalEquitment,theatreEquitment;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_equipment_manager, true, "设备管理", this);
        personalEquitment=findViewById(R.id.personalEquitment);
        theatreEquitment=findViewById(R.id.theatreEquitment);
        // Passing this routes both taps to the activity, where onClick(int) picks the target
        // screen by view id.
        personalEquitment.setOnClickListener(this);
        theatreEquitment.setOnClickListener(this);
    }
    /**
     * 设备入口点击响应
     */
    @Override
    protected void onClick(int ID_WIDGET) {
        Intent intent;
        // Only the two row ids start a screen; any other id falls to default and does nothing.
        switch (ID_WIDGET) {
            case R.id.theatreEquitment:
                 intent=new Intent(EquipmentManagerActivity.this, CinemaEquitmentManager.class);
                startActivity(intent);
                break;
            case R.id.personalEquitment:
                intent=new Intent(EquipmentManagerActivity.this, PersonalEquitmentActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
