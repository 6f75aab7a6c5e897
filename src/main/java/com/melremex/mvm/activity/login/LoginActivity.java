/*
 * Login screen. The button checks for non-empty input, then posts userName and passWord. On status
 * "1" it saves the user, registers the push alias and opens MainActivity, while "2" and "3" get
 * their own messages. The WeChat button sends an authorization request only when WeChat is
 * installed. saveUser and setAlias are public static for reuse, and setAlias must run after
 * saveUser because it reads the id through Constant.getUserInfo.
 */
package com.melremex.mvm.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanLogin;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 登录页面：账号(手机号/邮箱)+密码登录，微信登录，注册和找回密码入口
 */
public class LoginActivity extends BaseActivity {

    private EditText accountNum;
    private EditText password;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_login, true, "登录", this);
        accountNum = (EditText) findViewById(R.id.login_accountnum);
        password = (EditText) findViewById(R.id.login_password);
        TextView login = (TextView) findViewById(R.id.login);
        TextView register = (TextView) findViewById(R.id.register);
        TextView lossPassword = (TextView) findViewById(R.id.loss_password);
        TextView wechatLogin = (TextView) findViewById(R.id.wechat_login);
        initListeners(login, register, lossPassword, wechatLogin);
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
            case R.id.login:
                // The account is trimmed but the password is not, so a password of only spaces
                // passes this check.
                if (accountNum.getText().toString().trim().equals("") || password.getText().toString().equals("")) {
                    Constant.showToast(this, "请输入账号和密码");
                } else {
                    login();
                }
                break;
            case R.id.register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.loss_password:
                startActivity(new Intent(this, LossPassEditNumActivity.class));
                break;
            case R.id.wechat_login:
                //微信授权登录，授权结果由wxapi.WXEntryActivity接收
                if (!Constant.checkWechatInstall(this)) {
                    Constant.showToast(this, "您还没有安装微信");
                } else {
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "mvm_login";
                    api.sendReq(req);
                }
                break;
        }
    }

    private void login() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userName", accountNum.getText().toString().trim());
        // The password is sent untrimmed, the same way it was checked.
        map.put("passWord", password.getText().toString());
        OkGo.<String>post(UrlCollect.HOST + UrlCollect.MVMLogin)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // Each status is compared with equals on the literal, so a missing status
                        // falls to the "请求失败" branch.
                        BeanLogin bean = new Gson().fromJson(s, BeanLogin.class);
                        if ("1".equals(bean.getStatus())) {
                            // Saving comes before setAlias because the alias is read from the
                            // saved user id.
                            saveUser(LoginActivity.this, bean);
                            setAlias(LoginActivity.this);
                            //跳转主页
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                        } else if ("2".equals(bean.getStatus())) {
                            Constant.showToast(LoginActivity.this, "账号和密码不匹配");
                        } else if ("3".equals(bean.getStatus())) {
                            Constant.showToast(LoginActivity.this, "帐号不存在");
                        } else {
                            Constant.showToast(LoginActivity.this, "请求失败");
                        }
                    }

                    // Failures at the network level hide progress and show a separate message from
                    // the status-based toasts.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                        Constant.showToast(LoginActivity.this, "登录异常");
                    }
                });
    }

    /**
     * 保存用户登录状态，Constant.getUserInfo、isLogin从这里读取
     */
    public static void saveUser(Context context, BeanLogin bean) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Constant.USER, MODE_PRIVATE).edit();
        // "" + value turns a null id or name into the text "null".
        editor.putString(Constant.USER_ID, "" + bean.getAdminUser().getUserId());
        editor.putString(Constant.USER_NAME, "" + bean.getAdminUser().getUserName());
        editor.putString(Constant.USER_TYPE, Constant.isEmpty("" + bean.getAdminUser().getUserType()));
        editor.putString(Constant.BACKGROUND_CONTROL, Constant.isEmpty(bean.getIsControl()));
        editor.putString(Constant.IS_SELLER, Constant.isEmpty(bean.getIsSeller()));
        // commit writes synchronously, so the immediate getUserInfo read in setAlias sees the new
        // id.
        editor.commit();
    }

    /**
     * 极光推送设置别名，与LoginBindActivity相同：超时则60秒后再设置
     */
    public static void setAlias(final Context context) {
        // The alias is the saved user id, and tags are left null.
        JPushInterface.setAliasAndTags(context.getApplicationContext(), Constant.getUserInfo("id"), null, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                // Only code 6002 is retried. The retry calls setAlias again after 1000 * 60 =
                // 60000 ms, rereads the id at that moment, and may repeat while 6002 keeps
                // returning.
                if (code == 6002) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setAlias(context);
                        }
                    }, 1000 * 60);
                } else if (code != 0) {
                    Log.e("LoginActivity", "Failed with errorCode = " + code);
                }
            }
        });
    }
}
