/*
 * Confirmation screen shown after a listing is submitted for audit, with no way back: the back
 * arrow is hidden and the back key consumed. Its two buttons route by the "from" extra, "adv" for
 * advertisements and "OK" for the KaLaOK flow, either to the matching manager list or to a fresh
 * publish screen.
 */
package com.melremex.mvm.activity.publish.advertisement;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.SysApplication;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.AdvertManagerActivity;
import com.melremex.mvm.activity.my.store.KLOKManagerActivity;
import com.melremex.mvm.activity.publish.kalouok.PublishKaLaOKActivity;

public class AdvCommitAuditActivity extends BaseActivity {

    private TextView tv_goon, tv_golook, tv_2;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_commitaudit, true, "提交审核", this);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setVisibility(View.GONE);
        tv_goon = (TextView) findViewById(R.id.go_on);
        tv_golook = (TextView) findViewById(R.id.go_look);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        // Fixed message shown for every caller, whatever the "from" extra says.
        String tip = "您发布的信息已提交至审核，我们将尽快在24小时内完成。\n审核结果可到仓库中的商品进行查看";
        tv_2.setText(tip);
        initListeners(tv_goon, tv_golook);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.go_on:
                Intent intent = new Intent();
                if ("adv".equals(getIntent().getStringExtra("from"))) {
                    intent.setClass(AdvCommitAuditActivity.this, AdvertManagerActivity.class);
                    intent.putExtra("type", "广告");
                } else if ("OK".equals(getIntent().getStringExtra("from"))) {
                    intent.setClass(AdvCommitAuditActivity.this, KLOKManagerActivity.class);
                }
                // The "right" value for lr is sent to the manager whichever flow it came from.
                intent.putExtra("lr", "right");
                startActivity(intent);
                // exit is called on the shared SysApplication before this screen finishes, while
                // the manager screen has already been started.
                SysApplication.getInstance().exit();
                finish();
                break;
            case R.id.go_look:  //去看看   （跳到发布某块）
                Intent intent1 = new Intent();
                if ("adv".equals(getIntent().getStringExtra("from"))) {
                    intent1.setClass(AdvCommitAuditActivity.this, AdvBaseInfoActivity.class);
                } else if ("OK".equals(getIntent().getStringExtra("from"))) {
                    intent1.setClass(AdvCommitAuditActivity.this, PublishKaLaOKActivity.class);
                }
                startActivity(intent1);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only for back, swallowing it; every other key returns false without
        // reaching super.
        return KeyEvent.KEYCODE_BACK == keyCode;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SysApplication.getInstance().removeActivity(this);
    }
}
