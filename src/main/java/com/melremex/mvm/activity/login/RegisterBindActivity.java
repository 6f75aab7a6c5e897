/*
 * Registers a new account and binds it to a third-party login; platformCode and type come from the
 * launching intent. initView builds the form inside an XScrollView, resumes any pending code
 * countdown and shows a terms dialog that closes the screen if refused. checkInfo adds listeners
 * that recolour the register button on every input or radio change, and asks the server whether
 * the typed phone or email is already taken, storing the answer in the shared status field.
 * onClick reads that status to block registration or to start a countdown in
 * RegisterCodeTimerService, whose ticks come back through mCodeHandler. A successful thirdRegister
 * reply saves the user in the "user" preferences, queues a JPush alias through mHandler and opens
 * RegisterSuccessActivity.
 */
package com.melremex.mvm.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanLogin;
import com.melremex.mvm.dialog.DialogRegisterRule;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.RegisterCodeTimer;
import com.melremex.mvm.utils.RegisterCodeTimerService;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XScrollView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterBindActivity extends BaseActivity {
    private EditText phoneOrEml; //手机号或邮箱
    private EditText verifycode; //验证码
    private EditText psd;      //设置密码
    private EditText psdAgain;  //再次确认密码
    private TextView obtainCode, regist; //获取验证码
    /**
     * Form layout inflated in initView and handed to xScrollView; most form fields are looked up
     * inside it.
     */
    private View view;
    private TextView login, yanzhengma;
    private RadioButton personRadio, companyRadio;
    private TextView textTop;
    private EditText accountNum, edityanzheng;
    private ImageView deleteAll;
    /**
     * Both layouts are visible only while nocRadio is checked, and registe sends nocName and
     * nocPsd only in that case.
     */
    private LinearLayout nocNameLayout, nocPdsLayout;
    private EditText nocName, nocPsd;
    private XScrollView xScrollView;
    /**
     * Intent for RegisterCodeTimerService, shared by every start call (each sets its own "time"
     * extra) and by stopService in onDestroy; it stays null until initView runs.
     */
    private Intent mIntent;
    /**
     * Last answer of the VerificationAccount check: "1" means the account exists and blocks
     * registration in onClick, "0" means it is free; null until a check returns, and it keeps its
     * value until another check replaces it.
     */
    String status;
    private TextView loginGo;

    /**
     * Both are read once from the launching intent and forwarded unchanged to thirdRegister and to
     * LoginBindActivity; getStringExtra gives null when the caller left them out.
     */
    String type, platformCode;

    @SuppressLint("HandlerLeak")
    Handler mCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RegisterCodeTimer.IN_RUNNING) {
                obtainCode.setText(msg.obj.toString());
                obtainCode.setBackgroundResource(R.drawable.border_get_code_grey);
            } else if (msg.what == RegisterCodeTimer.END_RUNNING) {
                // Undoes the setEnabled(false) applied in onClick when a code request was
                // accepted.
                obtainCode.setEnabled(true);
                obtainCode.setText(msg.obj.toString());
                obtainCode.setBackgroundResource(R.drawable.border_select_red);
            }
        }
    };
    private RadioButton nocRadio;
    private RadioButton unNocRadio;

    /**
     * Message code for mHandler, used both for the first alias request and for each delayed retry.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Receives the result of each JPush alias request. Code 0 is logged as success, 6002 reposts
     * the same alias to mHandler after 1000 * 60 = 60000 ms, and any other code is only logged as
     * an error.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // The retry re-enters mHandler with the alias JPush passed back, so a new 6002
                    // result schedules yet another retry.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }

    };
    /**
     * Runs alias requests on the main thread; setAlias posts the first request and mAliasCallback
     * posts retries, both as MSG_SET_ALIAS.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // Tags are passed as null, so only the alias taken from msg.obj is set; the
                    // outcome arrives in mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    String webCode;

    @Override
    protected void initView() {
        // Sets up the base screen that holds the scroll container; the form itself is inflated
        // below and given to xScrollView.
        setContentBaseView(R.layout.register_xscroll_view, false, "", this);
        platformCode = getIntent().getStringExtra("platformCode");
        type = getIntent().getStringExtra("type");

        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        // Pull-to-load and pull-to-refresh are both turned off, so the container only scrolls.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        view = LayoutInflater.from(this).inflate(R.layout.activity_register_bind, null);
        xScrollView.setView(view);
        textTop = (TextView) findViewById(R.id.text);
        personRadio = (RadioButton) findViewById(R.id.person_radio);
        companyRadio = (RadioButton) findViewById(R.id.company_radio);
        // The highlighted part of the hint is a font tag rendered by Html.fromHtml.
        textTop.setText(Html.fromHtml("下次登录时可以用<font color='#850508'>手机号/邮箱+密码</font>登录哦"));
        accountNum = (EditText) view.findViewById(R.id.account_number);
        // After every edit this watcher removes each character listed in digits from accountNum
        // and keeps the cursor at the end.
        accountNum.addTextChangedListener(new TextWatcher() {
            // Holds the text before the current edit, or the filtered text after a pass; an
            // unchanged comparison is what ends the recursion caused by setText.
            String tmp = "";
            // Characters stripped from the account text, including double quote, newline and tab.
            String digits = "&^!~`@#%$()/\\:*?<>=、+|\"\n\t";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also runs during the setText below, so after each filtered write the cursor is
                // moved to the end, even for an insert in the middle.
                accountNum.setSelection(s.length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tmp = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // setText re-enters this watcher. Typing "@" after "ab": tmp is "ab", this pass
                // writes "ab"; the nested beforeTextChanged records "ab@", the nested pass writes
                // "ab" again; the third pass finds str equal to tmp and stops.
                if (!str.equals(tmp)) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length(); i++) {
                        // An index below 0 means the character is not in digits and is kept.
                        if (digits.indexOf(str.charAt(i)) < 0)
                            sb.append(str.charAt(i));
                    }
                    tmp = sb.toString();
                    accountNum.setText(tmp);
                }
            }
        });
        deleteAll = (ImageView) findViewById(R.id.delete_all);
        nocRadio = (RadioButton) findViewById(R.id.noc_radio);
        unNocRadio = (RadioButton) findViewById(R.id.unnoc_radio);
        nocNameLayout = (LinearLayout) view.findViewById(R.id.noc_name_layout);
        nocPdsLayout = (LinearLayout) view.findViewById(R.id.noc_psd_layout);
        nocName = (EditText) findViewById(R.id.noc_name);
        nocPsd = (EditText) findViewById(R.id.noc_psd);

        loginGo = (TextView) findViewById(R.id.login_go);
        phoneOrEml = (EditText) view.findViewById(R.id.phone_email_number);
        verifycode = (EditText) view.findViewById(R.id.verify_code);
        psd = (EditText) view.findViewById(R.id.set_psd);
        psdAgain = (EditText) view.findViewById(R.id.psd_again);
        login = (TextView) findViewById(R.id.login);
        obtainCode = (TextView) view.findViewById(R.id.obtain_code);
        regist = (TextView) view.findViewById(R.id.register);
        edityanzheng = (EditText) findViewById(R.id.edityanzheng);
        yanzhengma = (TextView) findViewById(R.id.yanzhengma);
        // Binds the tap handler that fills yanzhengma with four random digits.
        initYanzhengma();

        // 倒计时服务
        RegisterCodeTimerService.setHandler(mCodeHandler);
        // The handler is registered before any startService call below, so the first tick already
        // reaches mCodeHandler.
        mIntent = new Intent(this, RegisterCodeTimerService.class);

        // 获取验证码按钮倒计时
        long lastTime = RegisterCodeTimer.lastTime;
        // lastTime is a countdown left from an earlier visit. -1 or anything under 2000 shows the
        // idle label; otherwise the service restarts from it, e.g. 35000 is passed as the extra
        // "35000".
        if (lastTime == -1 || lastTime < 2000) {
            // onClick compares the label with exactly this text before allowing a new code
            // request.
            obtainCode.setText("获取验证码");
        } else {
            if (String.valueOf(lastTime) != null) {
                mIntent.putExtra("time", "" + lastTime);
                startService(mIntent);
            }
        }
        obtainCode.setVisibility(View.VISIBLE);

        // onClick(int) has cases for the ids of regist, obtainCode and loginGo.
        initListeners(login, regist, obtainCode, loginGo);
        // Listeners are attached only after every field is found, because each check reads several
        // fields.
        checkInfo();

        //注册协议弹窗  不同意时退出注册
        final DialogRegisterRule dialogRegisterRule = new DialogRegisterRule(this);
        // Not cancellable, so the back key cannot dismiss the dialog without a choice.
        dialogRegisterRule.setCancelable(false);
        InitiView.initiBottomDialog(dialogRegisterRule);
        dialogRegisterRule.show();
        dialogRegisterRule.setRegisteAgree(new DialogRegisterRule.RegisteAgree() {
            // Agreeing closes the dialog so the user can fill in the fields and register.
            @Override
            public void agree() {
                dialogRegisterRule.dismiss();
            }
        });
        dialogRegisterRule.setRegisteDisgree(new DialogRegisterRule.RegisteDisgree() {
            @Override
            public void disgree() {
                dialogRegisterRule.cancel();
                // Refusing the terms closes the registration screen.
                finish();
            }
        });
    }

    /**
     * Attaches the live form checks. Every watcher below applies one rule to the register button:
     * red only when the code is filled, both passwords are non-empty and equal, the account passes
     * Constant.isPhoneNumber or Constant.isEmailNumber, and either nocRadio is checked with
     * nocName and nocPsd filled or unNocRadio is checked; any other state gives grey. The colour
     * is only a hint, since onClick runs its own checks.
     */
    private void checkInfo() {
        //判断全部信息正确后注册的按钮变色
        phoneOrEml.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the new account text, other fields are read from their views. Example: code
                // "1234", both passwords "abc123", a valid phone and unNocRadio checked give red.
                if (verifycode.getText().toString().equals("") || psd.getText().toString().length() == 0 ||
                        psdAgain.getText().toString().length() == 0 ||
                        !psd.getText().toString().equals(psdAgain.getText().toString())) {
                    regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                } else {
                    // Account format is checked only after the code and passwords pass, and the
                    // NOC choice is checked last.
                    if (!Constant.isPhoneNumber(s.toString()) && !Constant.isEmailNumber(s.toString())) {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                    } else {
                        if (nocRadio.isChecked() && !nocName.getText().toString().equals("") && !nocPsd.getText().toString().equals("")) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else if (unNocRadio.isChecked()) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else {
                            // Neither radio checked, or nocRadio with a blank NOC field, keeps the
                            // button grey.
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        phoneOrEml.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when the account field loses focus, so the server is asked once per
                // exit, not on every keystroke.
                if (!hasFocus) {
                    if (!Constant.isPhoneNumber(phoneOrEml.getText().toString()) &&
                            !Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                        Constant.showToast(RegisterBindActivity.this, "您输入的手机号/邮箱无效，请您核实后重新输入");
                    } else {
                        //校验账号是否已注册
                        Map<String, String> mapNameCode = new HashMap<>();
                        mapNameCode.put("userName", phoneOrEml.getText().toString());
                        // The request is asynchronous, so status may be updated after the user has
                        // moved on or changed the account text.
                        OkGo.<String>post(UrlCollect.HOST + "mvm_user/VerificationAccount.action")
                                .params(mapNameCode)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {
                                            Log.d("--------", s.toString());
                                            JSONObject jsonObject = new JSONObject(s);
                                            // getString throws JSONException when status is
                                            // missing; that is caught below and status keeps its
                                            // earlier value.
                                            status = jsonObject.getString("status");
                                            if (status.equals("1")) {
                                                // "1" shows the taken mark on deleteAll plus a
                                                // toast, "0" shows the free mark; any other value
                                                // changes nothing.
                                                deleteAll.setBackground(getResources().getDrawable(R.mipmap.nofalse));
                                                Toast.makeText(RegisterBindActivity.this, "该用户已注册", Toast.LENGTH_SHORT).show();
                                            } else if (status.equals("0")) {
                                                deleteAll.setBackground(getResources().getDrawable(R.mipmap.correct));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }
                }
            }
        });
        verifycode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as above, with s standing for the verification code.
                if (s.toString().equals("") || psd.getText().toString().length() == 0 ||
                        psdAgain.getText().toString().length() == 0 ||
                        !psd.getText().toString().equals(psdAgain.getText().toString())) {
                    regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                } else {
                    if (!Constant.isPhoneNumber(phoneOrEml.getText().toString()) &&
                            !Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                    } else {
                        if (nocRadio.isChecked() && !nocName.getText().toString().equals("") && !nocPsd.getText().toString().equals("")) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else if (unNocRadio.isChecked()) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        verifycode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Only an empty code is reported here; its length and content are not checked.
                    if (verifycode.getText().toString().equals("")) {
                        Constant.showToast(RegisterBindActivity.this, "请输入验证码");
                    }
                }
            }
        });
        psd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule, with s standing for the first password.
                if (verifycode.getText().toString().equals("") || s.toString().length() == 0 ||
                        psdAgain.getText().toString().length() == 0 ||
                        !s.toString().equals(psdAgain.getText().toString())) {
                    regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                } else {
                    if (!Constant.isPhoneNumber(phoneOrEml.getText().toString()) &&
                            !Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                    } else {
                        if (nocRadio.isChecked() && !nocName.getText().toString().equals("") && !nocPsd.getText().toString().equals("")) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else if (unNocRadio.isChecked()) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        psd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Length is checked only when leaving the field: under 6 or over 20 characters
                    // shows a toast, 6 to 20 shows none, and nothing here blocks registration.
                    if (psd.getText().toString().length() < 6) {
                        Constant.showToast(RegisterBindActivity.this, "您设置的密码小于标准长度，请您重新输入");
                    } else if (psd.getText().toString().length() > 20) {
                        Constant.showToast(RegisterBindActivity.this, "设置的密码过长，请您重新输入");
                    }
                }
            }
        });
        psdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule, with s standing for the repeated password.
                if (verifycode.getText().toString().equals("") || psd.getText().toString().length() == 0 ||
                        s.toString().length() == 0 ||
                        !psd.getText().toString().equals(s.toString())) {
                    regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                } else {
                    if (!Constant.isPhoneNumber(phoneOrEml.getText().toString()) &&
                            !Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                    } else {
                        if (nocRadio.isChecked() && !nocName.getText().toString().equals("") && !nocPsd.getText().toString().equals("")) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else if (unNocRadio.isChecked()) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        psdAgain.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Checks the length of psd, not psdAgain, so leaving either password field
                    // gives the same two messages.
                    if (psd.getText().toString().length() < 6) {
                        Constant.showToast(RegisterBindActivity.this, "您设置的密码小于标准长度，请您重新输入");
                    } else if (psd.getText().toString().length() > 20) {
                        Constant.showToast(RegisterBindActivity.this, "设置的密码过长，请您重新输入");
                    }
                }
            }
        });
        //选中NOC账户时显示NOC账号和密码输入框
        nocRadio.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking hides the NOC fields but keeps their text; registe sends that text
                // only while nocRadio is checked.
                if (isChecked) {
                    nocNameLayout.setVisibility(View.VISIBLE);
                    nocPdsLayout.setVisibility(View.VISIBLE);
                } else {
                    nocNameLayout.setVisibility(View.GONE);
                    nocPdsLayout.setVisibility(View.GONE);
                }

                // Recomputed here because switching the account kind changes whether nocName and
                // nocPsd count.
                if (verifycode.getText().toString().equals("") || psd.getText().toString().length() == 0 ||
                        psdAgain.getText().toString().length() == 0 ||
                        !psd.getText().toString().equals(psdAgain.getText().toString())) {
                    regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                } else {
                    if (!Constant.isPhoneNumber(phoneOrEml.getText().toString()) &&
                            !Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                    } else {
                        if (nocRadio.isChecked() && !nocName.getText().toString().equals("") && !nocPsd.getText().toString().equals("")) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else if (unNocRadio.isChecked()) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                        }
                    }
                }
            }
        });
        nocName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only recomputed while nocRadio is checked; with unNocRadio chosen, typing here
                // leaves the colour as it was.
                if (nocRadio.isChecked()) {
                    if (verifycode.getText().toString().equals("") || psd.getText().toString().length() == 0 ||
                            psdAgain.getText().toString().length() == 0 ||
                            !psd.getText().toString().equals(psdAgain.getText().toString())) {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                    } else {
                        if (!Constant.isPhoneNumber(phoneOrEml.getText().toString()) &&
                                !Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                        } else {
                            if (nocRadio.isChecked() && !nocName.getText().toString().equals("") && !nocPsd.getText().toString().equals("")) {
                                regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                            } else if (unNocRadio.isChecked()) {
                                regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                            } else {
                                regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        nocPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same as the nocName watcher, triggered by the NOC password.
                if (nocRadio.isChecked()) {
                    if (verifycode.getText().toString().equals("") || psd.getText().toString().length() == 0 ||
                            psdAgain.getText().toString().length() == 0 ||
                            !psd.getText().toString().equals(psdAgain.getText().toString())) {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                    } else {
                        if (!Constant.isPhoneNumber(phoneOrEml.getText().toString()) &&
                                !Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                        } else {
                            if (nocRadio.isChecked() && !nocName.getText().toString().equals("") && !nocPsd.getText().toString().equals("")) {
                                regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                            } else if (unNocRadio.isChecked()) {
                                regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                            } else {
                                regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        unNocRadio.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked case is handled here; showing the fields is left to nocRadio's
                // listener.
                if (isChecked) {
                    nocNameLayout.setVisibility(View.GONE);
                    nocPdsLayout.setVisibility(View.GONE);
                }
                // Recomputed after the switch with the same rule as the text watchers.
                if (verifycode.getText().toString().equals("") || psd.getText().toString().length() == 0 ||
                        psdAgain.getText().toString().length() == 0 ||
                        !psd.getText().toString().equals(psdAgain.getText().toString())) {
                    regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                } else {
                    if (!Constant.isPhoneNumber(phoneOrEml.getText().toString()) &&
                            !Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                    } else {
                        if (nocRadio.isChecked() && !nocName.getText().toString().equals("") && !nocPsd.getText().toString().equals("")) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else if (unNocRadio.isChecked()) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            // Checks run in order: account, passwords or code blank after trim, then a blank NOC
            // field while nocRadio is checked, then differing passwords; the first failure shows
            // its toast and nothing is sent.
            case R.id.register: //注册按钮点击触发
                //判断注册信息是否填完整
                if (phoneOrEml.getText().toString().trim().equals("") ||
                        psd.getText().toString().trim().equals("") || psdAgain.getText().toString().trim().equals("") || verifycode.getText().toString().trim().equals("")) {
                    Constant.showToast(RegisterBindActivity.this, "请完善信息");
                } else if (nocRadio.isChecked() && (nocName.getText().toString().trim().equals("") || nocPsd.getText().toString().trim().equals(""))) {
                    Constant.showToast(RegisterBindActivity.this, "请完善信息");
                } else if (!psd.getText().toString().equals(psdAgain.getText().toString())) {
                    Constant.showToast(RegisterBindActivity.this, "两次密码不一致，请您确认后重新输入");
                } else {
                    if (!verifycode.getText().toString().trim().equals("")) {
                        // "1" from the last account check blocks; "0", or a null status when no
                        // check has returned, lets registe run.
                        if ("1".equals(status)) {
                            Constant.showToast(RegisterBindActivity.this, "该账号已注册");
                        } else {
                            //注册
                            registe();
                        }
                    }
                }
                break;
            case R.id.obtain_code: //获取验证码倒计时事件触发
                // Acts only while the label shows the idle text, so taps during a countdown do
                // nothing.
                if ("获取验证码".equals(obtainCode.getText().toString())) {
                    //调用倒计时时间
                    if (Constant.isEmailNumber(phoneOrEml.getText().toString().trim()) ||
                            Constant.isPhoneNumber(phoneOrEml.getText().toString().trim())) {

                        //校验账号是否已注册
                        Map<String, String> mapNameCode = new HashMap<>();
                        // Same server check as on focus loss, but here only a free account ("0")
                        // starts the countdown.
                        mapNameCode.put("userName", phoneOrEml.getText().toString());
                        OkGo.<String>post(UrlCollect.HOST + "mvm_user/VerificationAccount.action")
                                .params(mapNameCode)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {
                                            Log.d("--------", s.toString());
                                            JSONObject jsonObject = new JSONObject(s);
                                            status = jsonObject.getString("status");
                                            if (status.equals("1")) {
                                                deleteAll.setBackground(getResources().getDrawable(R.mipmap.nofalse));
                                                Toast.makeText(RegisterBindActivity.this, "账号已注册", Toast.LENGTH_SHORT).show();
                                            } else if (status.equals("0")) {
                                                // Disabled before the service starts; mCodeHandler's
                                                // END_RUNNING branch enables it again.
                                                obtainCode.setEnabled(false);
                                                // 60000 is the starting value handed to the
                                                // countdown service and replaces any earlier "time"
                                                // extra on the shared mIntent.
                                                mIntent.putExtra("time", "60000");
                                                startService(mIntent);

                                                deleteAll.setBackground(getResources().getDrawable(R.mipmap.correct));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    } else {
                        Constant.showToast(RegisterBindActivity.this, "请输入正确信息");
                    }
                }
                break;
            case R.id.login_go:
                // Opens LoginBindActivity with the same platformCode and type, and finishes this
                // screen so back does not return here.
                Intent i = new Intent(this, LoginBindActivity.class);
                i.putExtra("platformCode",platformCode);
                i.putExtra("type",type);
                startActivity(i);
                finish();
                break;
        }
    }


    /**
     * Builds the thirdRegister request from the form and handles its reply; the field checks
     * happen in onClick before this is called. The account goes to phone when
     * Constant.isPhoneNumber accepts it and to email otherwise, with the other key sent as an
     * empty string; the NOC keys are sent empty unless nocRadio is checked.
     */
    private void registe() {
        Map<String, String> map = new HashMap<>();
        // isCompany is "0" only for personRadio and "1" in every other case, including neither
        // radio checked.
        if (personRadio.isChecked()) {
            map.put("isCompany", "0");
        } else {
            map.put("isCompany", "1");
        }
        map.put("platformCode",platformCode);
        map.put("type", type);
        if (Constant.isPhoneNumber(phoneOrEml.getText().toString().trim())) {
            map.put("phone", phoneOrEml.getText().toString().trim());
            map.put("email", "");
        } else {
            map.put("email", phoneOrEml.getText().toString().trim());
            map.put("phone", "");
        }
        if (nocRadio.isChecked()) {
            map.put("nocName", nocName.getText().toString().trim());
            map.put("nocPassWord", nocPsd.getText().toString().trim());
        } else {
            map.put("nocName", "");
            map.put("nocPassWord", "");
        }
        map.put("code", verifycode.getText().toString().trim());
        // The password is sent trimmed, while onClick compared the untrimmed texts of both fields.
        map.put("password", psd.getText().toString().trim());
        OkGo.<String>post(UrlCollect.HOST + "mvm_user/thirdRegister.action")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===+++", "====" + s);
                        // When ParseJson.dataStatus rejects the reply nothing happens, not even a
                        // toast.
                        if (ParseJson.dataStatus(s)) {
                            BeanLogin bean = new Gson().fromJson(s, BeanLogin.class);
                            // Status "1" stores the session and goes on to the success screen;
                            // "2", "3" and any other value show a toast and return, leaving the
                            // form open.
                            if (bean.getStatus().equals("1")) {
                                // Saved in the private "user" preferences; commit writes them
                                // synchronously before the screen changes.
                                SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("user_id", "" + bean.getAdminUser().getUserId());
                                editor.putString("user_name", "" + bean.getAdminUser().getUserName());
                                editor.putString("user_type", Constant.isEmpty("" + bean.getAdminUser().getUserType()));
                                editor.putString("background_control" , Constant.isEmpty(bean.getIsControl()));
                                editor.putString("is_seller" , Constant.isEmpty(bean.getIsSeller()));
                                editor.commit();
                                // Only posts MSG_SET_ALIAS to mHandler; the JPush call runs when
                                // the handler processes that message.
                                setAlias();
                            } else if (bean.getStatus().equals("2")) {
                                Toast.makeText(RegisterBindActivity.this, "账号和密码不匹配", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (bean.getStatus().equals("3")) {
                                Toast.makeText(RegisterBindActivity.this, "帐号不存在", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                Toast.makeText(RegisterBindActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Reached only for status "1", since every other branch returns first.
                            finish();
                            startActivity(new Intent(RegisterBindActivity.this, RegisterSuccessActivity.class));
                        }
                    }
                });
    }

    //网络功能，无



    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Each tap on yanzhengma replaces its text with four different digits from 0 to 9.
     */
    private void initYanzhengma() {
        yanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random random = new Random();
                Set<Integer> ints = new HashSet<>();
                // The set drops repeated draws, so the loop keeps drawing until it holds four
                // distinct digits.
                while (ints.size() < 4) {
                    int randomInt = random.nextInt(10);
                    ints.add(randomInt);
                }
                StringBuffer sBuffer = new StringBuffer();
                // Digits are appended in the set's iteration order, not in the order they were
                // drawn.
                for (Integer anInt : ints) {
                    sBuffer.append(anInt + "");
                }
                yanzhengma.setText(sBuffer.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown service started through mIntent; on a later visit initView reads
        // RegisterCodeTimer.lastTime to decide whether to restart it.
        stopService(mIntent);
    }
    private void setAlias() {
        // The alias is Constant.getUserInfo("id"), read when this runs, and is passed to mHandler
        // as msg.obj of an MSG_SET_ALIAS message.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, Constant.getUserInfo("id")));
    }
}
