/*
 * Binds a third-party platform sign-in to an existing account from a typed user name and password,
 * then signs the user in. initView finds the views, and initData sets the button's starting look
 * before installing the focus, click and text listeners. The account field's focus listener sets
 * AccountState, which both text watchers read to decide whether the login button is red and
 * clickable. A successful bind stores the user's id and name, hands an alias to JPush through
 * mHandler, and opens MainActivity. When JPush times out, mAliasCallback re-queues the alias on
 * the handler.
 */
package com.melremex.mvm.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanLogin;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 第三方登陆绑定操作MVM账号页面
 */

public class LoginBindActivity extends BaseActivity {

    private TextView loss_password;
    private TextView tishi;
    /**
     * Set only when the account field loses focus, and kept unchanged while the user types; true
     * means the last checked account was 1 to 49 characters long.
     */
    private boolean AccountState = false;
    private ImageView delete_all;
    private TextView login;
    private EditText login_password;
    private EditText login_accountnum;
    private String TAG = getClass().getSimpleName();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_login_bind, true, "登录绑定", this);
        login_accountnum = (EditText) findViewById(R.id.login_accountnum);
        login_password = (EditText) findViewById(R.id.login_password);
        loss_password = (TextView) findViewById(R.id.loss_password);
        tishi = (TextView) findViewById(R.id.tishi);
        login = (TextView) findViewById(R.id.login);
        delete_all = (ImageView) findViewById(R.id.delete_all);
    }

    /**
     * Uses the views found in initView. Text that is empty or equals the hint wording counts as no
     * input, which leaves the button grey and unclickable until a watcher checks it again.
     */
    @Override
    protected void initData() {

        //更改登录注册按钮状态
        if (login_accountnum.getText().toString().equals("请输入您设置的帐号或手机号或邮箱") || login_password.getText().toString().equals("请输入您的密码") ||
                login_accountnum.getText().toString().equals("") || login_password.getText().toString().equals("")) {
            login.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
            login.setClickable(false);
        } else {
            login.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
            login.setClickable(true);
        }

        initClick();
        initTextWatcher();
    }

    private void initClick() {
        login_accountnum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {

                } else {
                    // Length check on focus loss: 0 characters fails, and so do 50 or more, so 1
                    // to 49 pass. For example, a 50-character entry shows the error mark and tishi
                    // and clears AccountState.
                    if (login_accountnum.getText().toString().length() < 1 || login_accountnum.getText().toString().length() >= 50) {
                        delete_all.setBackground(getResources().getDrawable(R.mipmap.nofalse));
                        tishi.setVisibility(View.VISIBLE);
                        AccountState = false;
                    } else {
                        delete_all.setBackground(getResources().getDrawable(R.mipmap.correct));
                        tishi.setVisibility(View.INVISIBLE);
                        AccountState = true;
                    }
                }
            }
        });
        loss_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginBindActivity.this, LossPassEditNumActivity.class);
                startActivity(intent);
            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends platformCode and type from the launching Intent alongside the typed
                // credentials; getStringExtra returns null for any extra the Intent was started
                // without.
                Map<String, String> map = new HashMap<>();
                map.put("platformCode", getIntent().getStringExtra("platformCode"));
                map.put("userName", login_accountnum.getText().toString());
                map.put("passWord", login_password.getText().toString());
                map.put("type", getIntent().getStringExtra("type"));
                OkGo.<String>post(UrlCollect.HOST + "mvm_user/thirdPlatformBindMvm.action")
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                BeanLogin beanLogin = new Gson().fromJson(s, BeanLogin.class);
                                Log.d("用户登录状态", beanLogin.getStatus());
                                // Status 1 means bound and signed in, 2 means the account and
                                // password do not match, and anything else is treated as a failed
                                // request.
                                if (beanLogin.getStatus().equals("1")) {
                                    //保存用户登录状态
                                    SharedPreferences sharedPreferences = LoginBindActivity.this.getSharedPreferences("user", MODE_PRIVATE);
                                    // commit writes synchronously, so the id and name are stored
                                    // before the alias step and the MainActivity start. The string
                                    // concatenation turns a null value into the text null.
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("user_id", "" + beanLogin.getAdminUser().getUserId());
                                    editor.putString("user_name", "" + beanLogin.getAdminUser().getUserName());
                                    editor.commit();

                                    // Goes through mHandler, the same message path that a timeout
                                    // retry in mAliasCallback reuses.
                                    setAlias();

                                    //跳转主页
                                    Intent intent = new Intent(LoginBindActivity.this, MainActivity.class);
                                    startActivity(intent);
                                } else if (beanLogin.getStatus().equals("2")) {
                                    Toast.makeText(LoginBindActivity.this, "账号和密码不匹配", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(LoginBindActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
    }


    private void initTextWatcher() {
        login_accountnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on each edit of the account field. AccountState changes only on focus loss,
                // so the button stays grey while the first account is typed. It turns red only
                // once focus has left a valid account field and the password is non-empty. The
                // grey branch also clears the status mark and hides tishi.
                if (login_password.getText().toString().equals("") || login_accountnum.getText().toString().equals("请输入您设置的帐号或手机号或邮箱") || login_accountnum.getText().toString().equals("请输入您的密码") ||
                        login_accountnum.getText().toString().equals("") || !AccountState) {
                    login.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                    delete_all.setBackground(null);
                    tishi.setVisibility(View.INVISIBLE);
                    login.setClickable(false);
                } else {
                    login.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                    delete_all.setBackground(getResources().getDrawable(R.mipmap.correct));
                    tishi.setVisibility(View.INVISIBLE);
                    login.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        login_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same condition as the account watcher, but it only updates the button. A typical
                // flow: type the account, move to the password field (the focus loss sets
                // AccountState), and the first password character turns the button red.
                if (login_password.getText().toString().equals("") || login_accountnum.getText().toString().equals("请输入您设置的帐号或手机号或邮箱") || login_accountnum.getText().toString().equals("请输入您的密码") ||
                        login_accountnum.getText().toString().equals("") || !AccountState) {
                    login.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                    login.setClickable(false);
                } else {
                    login.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                    login.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    protected void connectNetLoadData() {

    }


    /**
     * The what code for alias messages; handleMessage dispatches on it, and any other code is only
     * logged.
     */
    private static final int MSG_SET_ALIAS = 1001;

    private void setAlias() {
        // The alias value comes from Constant.getUserInfo with key id and travels as the message's
        // obj.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, Constant.getUserInfo("id")));
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Code 0 is success and 6002 is a timeout that is retried; every other code is logged
            // as an error with no retry.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

        }

    };

    /**
     * Built with the no-argument Handler constructor, so it runs messages on the looper of the
     * thread that creates the activity. mAliasCallback reads this field only when a result
     * arrives, so being declared earlier does not make it see an unset handler.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // Tags are passed as null; the outcome arrives in mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };


}
