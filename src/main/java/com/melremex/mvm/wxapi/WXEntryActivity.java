/*
 * Receives the WeChat authorisation result and turns it into an app login. onCreate and
 * onNewIntent pass the intent to the WeChat API, which calls back onResp. A successful auth
 * response hands its code to login, which posts it with type "1" to the third-party login
 * endpoint. A reply with status "1" saves the user, sets the alias and opens MainActivity. Any
 * other status opens RegisterBindActivity with the same code and type, and a network error shows a
 * toast. Each of these outcomes then finishes this activity.
 */
package com.melremex.mvm.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.activity.login.LoginActivity;
import com.melremex.mvm.activity.login.RegisterBindActivity;
import com.melremex.mvm.bean.BeanLogin;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 微信登录授权的回调：已绑定的微信直接登录，未绑定的去注册绑定MVM账号
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TYPE_WECHAT = "1";
    /**
     * Created in onCreate and reused by onNewIntent, which therefore relies on onCreate having run
     * first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the callback being handled now.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 0为授权成功，其余（取消、拒绝）回到登录页
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == 0) {
            // The type check above guarantees this response is a SendAuth.Resp.
            login(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    private void login(final String code) {
        Map<String, String> map = new HashMap<>();
        map.put("platformCode", code);
        map.put("type", TYPE_WECHAT);
        // Tagged with this activity so OkGo can cancel the request by that tag.
        OkGo.<String>post(UrlCollect.HOST + UrlCollect.thirdPlatformLogin)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BeanLogin bean = new Gson().fromJson(s, BeanLogin.class);
                        if ("1".equals(bean.getStatus())) {
                            LoginActivity.saveUser(WXEntryActivity.this, bean);
                            LoginActivity.setAlias(WXEntryActivity.this);
                            Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                            // When MainActivity is already in the task, CLEAR_TOP removes the
                            // activities above it so it comes back to the top.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            // 微信还未绑定MVM账号
                            Intent intent = new Intent(WXEntryActivity.this, RegisterBindActivity.class);
                            // The bind screen receives the same code and type that were sent to
                            // the login endpoint.
                            intent.putExtra("platformCode", code);
                            intent.putExtra("type", TYPE_WECHAT);
                            startActivity(intent);
                        }
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(WXEntryActivity.this, "登录异常", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }
}
