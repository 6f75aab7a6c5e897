// Stand-in for the WeChat SDK's WXAPIFactory. WeChat is not rebuilt: the API answers that WeChat is not
// installed, sends nothing and pays nothing. Only a test may hand a reply to the next handleIntent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    private static BaseResp testReply;

    /** For tests only: the reply the next handleIntent hands to its handler. */
    public static void setTestReply(BaseResp reply) {
        testReply = reply;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp reply = testReply;
                testReply = null;
                if (reply == null) return false;
                handler.onResp(reply);
                return true;
            }
        };
    }
}
