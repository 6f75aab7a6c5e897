/*
 * Offers the two certification entry points, personal and company, as tappable rows. initView
 * binds both rows and hands them to initListeners, and onClick routes each row's id to the
 * matching form screen; initData and connectNetLoadData do nothing.
 */
package com.melremex.mvm.activity.login;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class ApproveCenterActivity extends BaseActivity {

    private RelativeLayout personageLayout;
    private RelativeLayout companyLayout;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_approve_center,true,"认证中心",ApproveCenterActivity.this);
        personageLayout = (RelativeLayout) findViewById(R.id.personage_layout);
        companyLayout = (RelativeLayout) findViewById(R.id.company_layout);
        initListeners(personageLayout,companyLayout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        // Both branches send an empty type extra, whereas ApproveFailActivity sends a not-passed
        // label under the same key.
        switch (id){
            case R.id.personage_layout:
                Intent intentFail=new Intent(ApproveCenterActivity.this,ApprovePersonActivity.class);
                intentFail.putExtra("type","");
                startActivity(intentFail);
                break;
            case R.id.company_layout:
                Intent intent=new Intent(ApproveCenterActivity.this,ApproveCompanyActivity.class);
                intent.putExtra("type","");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
