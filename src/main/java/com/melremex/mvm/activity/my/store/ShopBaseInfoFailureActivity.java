/*
 * Shows why the store information review failed, using the "reason" extra instead of a request, on
 * the same layout as the store opening failure screen. Commit reopens ShopBaseInfoActivity with
 * the same shopId and closes this screen.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.shop.ShopBaseInfoActivity;

/**
 * 店铺信息审核未通过：显示失败原因（"reason"），重新提交时回到店铺信息设置（带 "shopId"）
 */
public class ShopBaseInfoFailureActivity extends BaseActivity {

    @Override
    protected void initView() {
        // Reuses the audit failure layout; only the title and the state text differ.
        setContentBaseView(R.layout.activity_shop_audit_failure, true, "店铺信息设置", this);
        ((TextView) findViewById(R.id.state_text)).setText("店铺信息审核未通过");
        ((TextView) findViewById(R.id.reason)).setText(Html.fromHtml("失败原因：" + "<font color='#d62219'>" + getIntent().getStringExtra("reason") + "</font>"));
        initListeners(findViewById(R.id.commit));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.commit) {
            Intent intent = new Intent(this, ShopBaseInfoActivity.class);
            // shopId is forwarded unchanged so the settings screen edits the same store.
            intent.putExtra("shopId", getIntent().getStringExtra("shopId"));
            startActivity(intent);
            finish();
        }
    }
}
