/*
 * Shows the help center: one row opens the customer service screen and three rows open protocol
 * pages in WebViewLoadActivity, each chosen by a type code. BaseActivity calls initView, which
 * registers the four rows so that their clicks come back to onClick by view id. initData and
 * connectNetLoadData stay empty because nothing is loaded.
 */
package com.melremex.mvm.activity.my;

import android.content.Intent;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;

/**
 * 帮助中心：联系客服和平台的协议说明
 */
public class HelpCenterActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_help_center, true, "帮助中心", this);
        initListeners(findViewById(R.id.connect_service_layout), findViewById(R.id.register_protocol_layout),
                findViewById(R.id.privacy_protocol_layout), findViewById(R.id.order_protocol_layout));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.connect_service_layout:
                startActivity(new Intent(this, ConnectServiceActivity.class));
                break;
            case R.id.register_protocol_layout:
                openProtocol("0");
                break;
            case R.id.privacy_protocol_layout:
                openProtocol("1");
                break;
            case R.id.order_protocol_layout:
                // The order protocol row passes type "3"; no row here passes "2".
                openProtocol("3");
                break;
        }
    }

    /**
     * 与注册协议弹窗打开的是同一组页面
     */
    private void openProtocol(String type) {
        Intent intent = new Intent(this, WebViewLoadActivity.class);
        // The url extra is a relative path with the type as a query value, e.g. type "1" gives
        // common/protocol.html?type=1.
        intent.putExtra("url", "common/protocol.html?type=" + type);
        intent.putExtra("title_state", false);
        startActivity(intent);
    }
}
