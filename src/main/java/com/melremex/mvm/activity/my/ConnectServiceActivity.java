/*
 * Offers two ways to reach customer service. A chat button opens WebViewLoadActivity on a chat
 * page whose query carries the current user's name and id. A phone row shows a confirmation dialog
 * whose confirm callback opens the dialer. Both listeners are attached in initView, and initData
 * and connectNetLoadData do nothing.
 */
package com.melremex.mvm.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.utils.Constant;

/**
 * 联系客服 界面
 */
public class ConnectServiceActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_connect_service, true, "联系客服", this);
        findViewById(R.id.connect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConnectServiceActivity.this, WebViewLoadActivity.class);
                intent.putExtra("title", "聊天界面");
                // The url has no scheme or host. The user name goes through Uri.encode so spaces
                // or non-ASCII characters survive in the query, while the id is appended as it is.
                // The other parameters are sent with empty values, and type is fixed to platform.
                intent.putExtra("url","instant_messaging/chat.html?dis=&goto=&" +
                        "fromUser=" + Uri.encode(Constant.getUserInfo("name")) + "&to=&toUser=" +
                        "&userId=" + Constant.getUserInfo("id") + "&shopId=" +
                        "&productId=&type=platform" +
                        "&toUserId=" +
                        "&productType=" +
                        "&init=0");
                intent.putExtra("title_state",false);
                startActivity(intent);
            }
        });

        findViewById(R.id.call_phone_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog shows the same number string that the confirm callback later dials,
                // so both must be changed together.
                final DialogConnectService callDialog = new DialogConnectService(ConnectServiceActivity.this,"4000-000000","确定");
                callDialog.show();
                callDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                    @Override
                    public void callService() {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call, so no call permission is involved.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000-000000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                // Cancelling only dismisses the dialog through cancel(); nothing is dialed or
                // opened.
                callDialog.setCancleCallBack(new DialogConnectService.CancelCallBack() {
                    @Override
                    public void goToCancel() {
                        callDialog.cancel();
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
