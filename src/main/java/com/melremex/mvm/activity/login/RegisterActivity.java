/*
 * Runs the account-registration screen: it collects an account name, a phone number or email, a
 * code sent by the server, a password typed twice, a locally generated four-digit code, and
 * optionally a noc name and password. Every text or radio change re-runs one readiness rule that
 * only paints the register button red or grey. Leaving a field validates it, and for the account
 * and phone/email fields also asks VerificationAccount.action whether the value is taken. The
 * account check stores its answer in status, which the register click later reads. The code button
 * starts RegisterCodeTimerService, whose ticks come back through mCodeHandler. A successful
 * register.action reply saves the user to the "user" preferences, sets a JPush alias through
 * mHandler and opens RegisterSuccessActivity.
 */
package com.melremex.mvm.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.lzy.okgo.request.PostRequest;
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

/**
 * onClick(int) switches on the ids of the three views handed to initListeners in initView, so
 * login, register and obtain_code clicks all arrive there.
 */
public class RegisterActivity extends BaseActivity {

    private RadioButton personRadio;
    private RadioButton companyRadio;
    private EditText accountNum;
    private EditText phoneOrEml;
    private EditText verifycode;
    private EditText psd;
    private EditText psdAgain;
    private TextView login;
    private TextView obtainCode;
    private TextView regist;
    private EditText edityanzheng;
    private TextView yanzhengma;
    private ImageView deleteAll;
    private View view;
    private XScrollView xScrollView;
    private RadioButton nocRadio;
    private RadioButton unNocRadio;
    private LinearLayout nocNameLayout;
    private LinearLayout nocPdsLayout;
    private EditText nocName;
    private EditText nocPsd;
    /**
     * Last status from the account-name check: "1" means taken and "0" means free, and it stays
     * null until a reply arrives. Only the accountNum focus listener writes it, and the register
     * click refuses to proceed when it is "1".
     */
    String status;
    String webCode;
    /**
     * Built once in initView and reused. A fresh countdown overwrites its "time" extra, and
     * onDestroy stops the service through the same intent.
     */
    private Intent mIntent;

    /**
     * 获取验证码按钮的倒计时显示
     */
    @SuppressLint("HandlerLeak")
    Handler mCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // IN_RUNNING ticks carry the countdown label in obj and keep the grey border.
            // END_RUNNING carries the closing label and restores the red border.
            if (msg.what == RegisterCodeTimer.IN_RUNNING) {
                obtainCode.setText(msg.obj.toString());
                obtainCode.setBackgroundResource(R.drawable.border_get_code_grey);
            } else if (msg.what == RegisterCodeTimer.END_RUNNING) {
                // Undoes the setEnabled(false) made after a code request succeeds, so the button
                // is usable again only once the timer reports it has finished.
                obtainCode.setEnabled(true);
                obtainCode.setText(msg.obj.toString());
                obtainCode.setBackgroundResource(R.drawable.border_select_red);
            }
        }
    };
    /**
     * Log tag for the alias messages; getSimpleName gives "RegisterActivity".
     */
    private String TAG = getClass().getSimpleName();
    /**
     * mHandler is declared further down. That is fine because this callback only reads it when
     * JPush reports back, long after the activity's fields are set.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Code 0 is logged as success and 6002 triggers a retry. Every other code is only
            // logged as an error, with no retry.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // Re-queues the same alias on mHandler after 1000 * 60 = 60000 ms. Because
                    // each further 6002 queues another message, repeated timeouts keep retrying
                    // once a minute.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

        }
    };
    /**
     * Message "what" shared by setAlias and the timeout retry, so both paths reach the same case
     * in mHandler.
     */
    private static final int MSG_SET_ALIAS = 1001; //极光推送设置别名

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_register, false, "", this);
        personRadio = (RadioButton) findViewById(R.id.person_radio);
        companyRadio = (RadioButton) findViewById(R.id.company_radio);
        accountNum = (EditText) findViewById(R.id.account_number);
        //禁止账号输入&、！
        accountNum.addTextChangedListener(new TextWatcher() {
            private String tmp = "";
            // Characters refused in the account name; membership is tested with indexOf.
            private String digits = "&^!~`@#%$()/\\:*?<>=、" + "+|" + "\"" + "\n" + "\t";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText puts the caret at the start, so it is pushed to the end after every
                // change. A character typed in the middle still moves the caret to the end.
                accountNum.setSelection(s.length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the text before the change, compared in afterTextChanged to decide
                // whether a rewrite is needed.
                tmp = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (!str.equals(tmp)) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < str.length(); i++) {
                        // indexOf returns -1 for a character not in digits, so only such
                        // characters are appended.
                        if (0 > digits.indexOf(str.charAt(i)))
                            sb.append(str.charAt(i));
                    }
                    tmp = sb.toString();
                    accountNum.setText(tmp);
                }
            }
        });
        phoneOrEml = (EditText) findViewById(R.id.phone_email_number);
        verifycode = (EditText) findViewById(R.id.verify_code);
        psd = (EditText) findViewById(R.id.set_psd);
        psdAgain = (EditText) findViewById(R.id.psd_again);
        login = (TextView) findViewById(R.id.login);
        obtainCode = (TextView) findViewById(R.id.obtain_code);
        regist = (TextView) findViewById(R.id.register);
        edityanzheng = (EditText) findViewById(R.id.edityanzheng);
        yanzhengma = (TextView) findViewById(R.id.yanzhengma);
        initYanzhengma();
        deleteAll = (ImageView) findViewById(R.id.delete_all);
        nocRadio = (RadioButton) findViewById(R.id.noc_radio);
        unNocRadio = (RadioButton) findViewById(R.id.unnoc_radio);
        nocNameLayout = (LinearLayout) findViewById(R.id.noc_name_layout);
        nocPdsLayout = (LinearLayout) findViewById(R.id.noc_psd_layout);
        nocName = (EditText) findViewById(R.id.noc_name);
        nocPsd = (EditText) findViewById(R.id.noc_psd);
        // Hands the countdown handler to the service before any start, so ticks from a resumed or
        // fresh countdown reach this screen.
        RegisterCodeTimerService.setHandler(mCodeHandler);//验证码操作
        mIntent = new Intent(this, RegisterCodeTimerService.class);
        // lastTime is static on RegisterCodeTimer, so it outlives this activity. The countdown
        // resumes only when it is not -1 and at least 2000; otherwise the button shows its idle
        // label.
        long lastTime = RegisterCodeTimer.lastTime;
        if (lastTime != -1L && lastTime >= 2000) {//上次时间存在
            if (String.valueOf(lastTime) != null) {
                // Passed as a String extra, the same form as the "60000" used for a fresh
                // countdown in onClick.
                mIntent.putExtra("time", "" + lastTime);
                startService(mIntent);
            }
        } else {//第一次初始化
            // onClick compares the label with this exact text before requesting a code. While a
            // countdown label is showing, taps on the button do not send a new request.
            obtainCode.setText("获取验证码");
        }
        obtainCode.setVisibility(View.VISIBLE);
        initListeners(login, regist, obtainCode);
        checkInfo();
        //見注册守则
        final DialogRegisterRule dialog = new DialogRegisterRule(this);
        dialog.setCancelable(false);
        InitiView.initiBottomDialog(dialog);
        dialog.show();
        dialog.setRegisteAgree(new DialogRegisterRule.RegisteAgree() {
            @Override
            public void agree() {
            }
        });
        dialog.setRegisteDisgree(new DialogRegisterRule.RegisteDisgree() {
            @Override
            public void disgree() {
                RegisterActivity.this.finish();
            }
        });
    }

    /**
     * Attaches the validation listeners. Each watcher repaints the register button with the same
     * rule. It stays grey unless the account is non-empty, the server code is non-empty, both
     * passwords are non-empty and equal, the typed digits equal yanzhengma's text, and phoneOrEml
     * is a phone number or email. In addition, either nocRadio is checked with both noc fields
     * filled, or unNocRadio is checked. The colour is only a cue; the register click does its own
     * checks.
     */
    private void checkInfo() {
        accountNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, psd "abc123" with psdAgain "abc12" fails the equality test, so the
                // button goes grey whatever the other fields hold.
                if (s.toString().length() == 0 || verifycode.getText().toString().equals("")
                        || psd.getText().toString().length() == 0
                        || psdAgain.getText().toString().length() == 0
                        || !psd.getText().toString().equals(psdAgain.getText().toString())
                        || edityanzheng.getText().toString().equals("")
                        || !edityanzheng.getText().toString().equals(yanzhengma.getText().toString())) {
                    regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                } else {
                    // Only reached when every text condition passed; the contact format and the
                    // noc choice decide between red and grey.
                    if (Constant.isPhoneNumber(phoneOrEml.getText().toString())
                            || Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                        // With nocRadio chosen, both noc fields must be filled. If neither radio
                        // is checked, the button stays grey.
                        if (nocRadio.isChecked() && !nocName.getText().toString().equals("") &&
                                !nocPsd.getText().toString().equals("")) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else if (unNocRadio.isChecked()) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                        }
                    } else {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //失去焦点时后台验证账号是否已注册
        accountNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only acts when focus leaves the field. Empty or special-character names get a
                // toast and no server call.
                if (!hasFocus) {//失去焦点时左侧对勾有一下设置
                    accountNum.getText().toString().replaceAll(" ", "");
                    if (accountNum.getText().toString().length() == 0) {
                        Constant.showToast(RegisterActivity.this, "请设置账号");
                    } else if (Constant.isSpecialByte(accountNum.getText().toString())) {
                        Constant.showToast(RegisterActivity.this, "您的账号包含特殊字符，请重新设置");
                    } else{
                        // Asks the server whether the name is taken. The reply's status field
                        // decides the icon next to the field and is kept for the register click.
                        Map<String, String> mapNameCode = new HashMap<>();
                        mapNameCode.put("userName", accountNum.getText().toString());
                        OkGo.<String>post(UrlCollect.HOST + "mvm_user/VerificationAccount.action")
                                .params(mapNameCode)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {
                                            Log.d("--------", s.toString());
                                            JSONObject jsonObject = new JSONObject(s);
                                            // Assigned before any comparison, so any value the
                                            // server returns is kept. A reply without "status", or
                                            // one that is not JSON, throws JSONException and
                                            // leaves the previous value.
                                            status = jsonObject.getString("status");
                                            if (status.equals("1")) {
                                                // "1" shows the taken icon and a toast; "0" shows
                                                // the check icon. Other values leave the icon as it
                                                // was.
                                                deleteAll.setBackground(getResources().getDrawable(R.mipmap.nofalse));
                                                Toast.makeText(RegisterActivity.this, "该用户已注册", Toast.LENGTH_SHORT).show();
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

        phoneOrEml.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same readiness rule as the account watcher, but with this field's fresh text s
                // used for the phone/email test.
                if (verifycode.getText().toString().equals("")
                        || psd.getText().toString().length() == 0
                        || psdAgain.getText().toString().length() == 0
                        || !psd.getText().toString().equals(psdAgain.getText().toString())
                        || edityanzheng.getText().toString().equals("")
                        || !edityanzheng.getText().toString().equals(yanzhengma.getText().toString())) {
                    regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                } else {
                    if (Constant.isPhoneNumber(s.toString()) || Constant.isEmailNumber(s.toString())) {
                        if (nocRadio.isChecked() && !nocName.getText().toString().equals("") &&
                                !nocPsd.getText().toString().equals("")) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else if (unNocRadio.isChecked()) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                        }

                    } else {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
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
                // On leaving the field, an invalid phone/email gets a toast. A valid one is
                // checked against the same VerificationAccount endpoint used for account names.
                if (!hasFocus) {
                    phoneOrEml.getText().toString().replaceAll(" ", "");
                    if (!Constant.isPhoneNumber(phoneOrEml.getText().toString())
                            && !Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                        Constant.showToast(RegisterActivity.this, "您输入的手机号/邮箱无效，请您核实后重新输入");
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("userName", phoneOrEml.getText().toString());
                        OkGo.<String>post(UrlCollect.HOST + "mvm_user/VerificationAccount.action")
                                .tag(this)
                                .params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {
                                            JSONObject obj = new JSONObject(s);
                                            // "1" paints the button grey with a toast. Any other
                                            // status paints it red without looking at the other
                                            // fields, until the next watcher event repaints it.
                                            if (obj.getString("status").equals("1")) {
                                                Constant.showToast(RegisterActivity.this, "您输入的手机号/邮箱已注册");
                                                regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                                            } else {
                                                regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                                            }
                                        } catch (Exception e) {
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
                // Readiness rule again, reading this field's own text from s.
                if (accountNum.getText().toString().length() == 0 || s.toString().equals("") || psd.getText().toString().length() == 0
                        || psdAgain.getText().toString().length() == 0
                        || !psd.getText().toString().equals(psdAgain.getText().toString())
                        || edityanzheng.getText().toString().equals("")
                        || !edityanzheng.getText().toString().equals(yanzhengma.getText().toString())) {
                    regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                } else {
                    if (Constant.isPhoneNumber(phoneOrEml.getText().toString()) || Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                        if (nocRadio.isChecked() && !nocName.getText().toString().equals("") &&
                                !nocPsd.getText().toString().equals("")) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else if (unNocRadio.isChecked()) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                        }

                    } else {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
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
                // Only an empty or all-space code is reported; its content is not checked here.
                if (!hasFocus) {
                    verifycode.getText().toString().replaceAll(" ", "");
                    if (verifycode.getText().toString().trim().equals("")) {
                        Constant.showToast(RegisterActivity.this, "请输入验证码");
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
                // Readiness rule with s standing in for psd in both the non-empty test and the
                // match against psdAgain.
                if (accountNum.getText().toString().length() == 0 || verifycode.getText().toString().equals("") || s.toString().length() == 0
                        || psdAgain.getText().toString().length() == 0
                        || !s.toString().equals(psdAgain.getText().toString())
                        || edityanzheng.getText().toString().equals("")
                        || !edityanzheng.getText().toString().equals(yanzhengma.getText().toString())) {
                    regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                } else {
                    if (Constant.isPhoneNumber(phoneOrEml.getText().toString()) || Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                        if (nocRadio.isChecked() && !nocName.getText().toString().equals("") &&
                                !nocPsd.getText().toString().equals("")) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else if (unNocRadio.isChecked()) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                        }
                    } else {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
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
                // Passwords of 6 to 16 characters pass silently. For example, "12345" (5) gets the
                // too-short toast and a 17-character entry gets the too-long toast.
                if (!hasFocus) {
                    psd.getText().toString().replaceAll(" ", "");
                    if (psd.getText().toString().length() < 6) {
                        Constant.showToast(RegisterActivity.this, "您设置的密码小于标准长度，请您重新输入");
                    } else if (psd.getText().toString().length() > 16) {
                        Constant.showToast(RegisterActivity.this, "设置的密码过长，请您重新输入");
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
                // Readiness rule with s standing in for psdAgain.
                if (accountNum.getText().toString().length() == 0 || verifycode.getText().toString().equals("") || psd.getText().toString().length() == 0
                        || s.toString().length() == 0
                        || !psd.getText().toString().equals(s.toString())
                        || edityanzheng.getText().toString().equals("")
                        || !edityanzheng.getText().toString().equals(yanzhengma.getText().toString())) {
                    regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                } else {
                    if (Constant.isPhoneNumber(phoneOrEml.getText().toString()) || Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                        if (nocRadio.isChecked() && !nocName.getText().toString().equals("") &&
                                !nocPsd.getText().toString().equals("")) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else if (unNocRadio.isChecked()) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                        }

                    } else {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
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
                // Tests the length of psd, not psdAgain, so leaving either password box shows the
                // same two toasts.
                if (!hasFocus) {
                    psdAgain.getText().toString().replaceAll(" ", "");
                    if (psd.getText().toString().length() < 6) {
                        Constant.showToast(RegisterActivity.this, "您设置的密码小于标准长度，请您重新输入");
                    } else if (psd.getText().toString().length() > 16) {
                        Constant.showToast(RegisterActivity.this, "设置的密码过长，请您重新输入");
                    }
                }
            }
        });
        edityanzheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s must equal yanzhengma's current text exactly. Tapping yanzhengma for new
                // digits does not run any watcher, so the colour only updates at the next edit
                // elsewhere.
                if (accountNum.getText().toString().length() == 0 || verifycode.getText().toString().equals("")
                        || psd.getText().toString().length() == 0
                        || psdAgain.getText().toString().length() == 0
                        || !psd.getText().toString().equals(psdAgain.getText().toString())
                        || s.toString().equals("")
                        || !s.toString().equals(yanzhengma.getText().toString())) {
                    regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                } else {
                    if (Constant.isPhoneNumber(phoneOrEml.getText().toString()) || Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                        if (nocRadio.isChecked() && !nocName.getText().toString().equals("") &&
                                !nocPsd.getText().toString().equals("")) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else if (unNocRadio.isChecked()) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                        }

                    } else {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        nocRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The noc fields are shown only while nocRadio is checked; the readiness rule then
                // runs so the button reflects the new choice.
                if (isChecked) {
                    nocNameLayout.setVisibility(View.VISIBLE);
                    nocPdsLayout.setVisibility(View.VISIBLE);
                } else {
                    nocNameLayout.setVisibility(View.GONE);
                    nocPdsLayout.setVisibility(View.GONE);
                }
                if (accountNum.getText().toString().length() == 0 || verifycode.getText().toString().equals("")
                        || psd.getText().toString().length() == 0
                        || psdAgain.getText().toString().length() == 0
                        || !psd.getText().toString().equals(psdAgain.getText().toString())
                        || edityanzheng.getText().toString().equals("")
                        || !edityanzheng.getText().toString().equals(yanzhengma.getText().toString())) {
                    regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                } else {
                    if (Constant.isPhoneNumber(phoneOrEml.getText().toString()) || Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                        if (nocRadio.isChecked() && !nocName.getText().toString().equals("") &&
                                !nocPsd.getText().toString().equals("")) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else if (unNocRadio.isChecked()) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                        }

                    } else {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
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
                // Edits to the noc fields repaint the button only while nocRadio is checked. With
                // unNocRadio chosen, the fields are hidden and the colour is left alone.
                if (nocRadio.isChecked()) {
                    if (accountNum.getText().toString().length() == 0 || verifycode.getText().toString().equals("")
                            || psd.getText().toString().length() == 0
                            || psdAgain.getText().toString().length() == 0
                            || !psd.getText().toString().equals(psdAgain.getText().toString())
                            || edityanzheng.getText().toString().equals("")
                            || !edityanzheng.getText().toString().equals(yanzhengma.getText().toString())) {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                    } else {
                        if (Constant.isPhoneNumber(phoneOrEml.getText().toString()) || Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                            if (nocRadio.isChecked() && !nocName.getText().toString().equals("") &&
                                    !nocPsd.getText().toString().equals("")) {
                                regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                            } else if (unNocRadio.isChecked()) {
                                regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                            } else {
                                regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                            }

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
        nocPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (nocRadio.isChecked()) {
                    if (accountNum.getText().toString().length() == 0 || verifycode.getText().toString().equals("")
                            || psd.getText().toString().length() == 0
                            || psdAgain.getText().toString().length() == 0
                            || !psd.getText().toString().equals(psdAgain.getText().toString())
                            || edityanzheng.getText().toString().equals("")
                            || !edityanzheng.getText().toString().equals(yanzhengma.getText().toString())) {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                    } else {
                        if (Constant.isPhoneNumber(phoneOrEml.getText().toString()) || Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                            if (nocRadio.isChecked() && !nocName.getText().toString().equals("") &&
                                    !nocPsd.getText().toString().equals("")) {
                                regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                            } else if (unNocRadio.isChecked()) {
                                regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                            } else {
                                regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                            }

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
        unNocRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only hides the noc layouts; showing them again is left to the nocRadio listener.
                if (isChecked) {
                    nocNameLayout.setVisibility(View.GONE);
                    nocPdsLayout.setVisibility(View.GONE);
                }
                if (accountNum.getText().toString().length() == 0 || verifycode.getText().toString().equals("")
                        || psd.getText().toString().length() == 0
                        || psdAgain.getText().toString().length() == 0
                        || !psd.getText().toString().equals(psdAgain.getText().toString())
                        || edityanzheng.getText().toString().equals("")
                        || !edityanzheng.getText().toString().equals(yanzhengma.getText().toString())) {
                    regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                } else {
                    if (Constant.isPhoneNumber(phoneOrEml.getText().toString()) || Constant.isEmailNumber(phoneOrEml.getText().toString())) {
                        if (nocRadio.isChecked() && !nocName.getText().toString().equals("") &&
                                !nocPsd.getText().toString().equals("")) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else if (unNocRadio.isChecked()) {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        } else {
                            regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                        }

                    } else {
                        regist.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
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
            case R.id.login:
                finish();
                break;
            case R.id.obtain_code:
                // Checks first that the phone/email is not already registered; the code is
                // requested only from inside this reply.
                Map<String, String> map1 = new HashMap<>();
                map1.put("userName", phoneOrEml.getText().toString());
                OkGo.<String>post(UrlCollect.HOST + "mvm_user/VerificationAccount.action")
                        .tag(this)
                        .params(map1)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    JSONObject obj = new JSONObject(s);
                                    if (obj.getString("status").equals("1")) {
                                        Constant.showToast(RegisterActivity.this, "您输入的手机号/邮箱已注册");
                                    } else if (obj.getString("status").equals("0") && "获取验证码".equals(obtainCode.getText().toString())) {
                                        if (Constant.isEmailNumber(phoneOrEml.getText().toString().trim())
                                                || Constant.isPhoneNumber(phoneOrEml.getText().toString().trim())) {
                                            // "60" + "000" concatenates to "60000"; the leading ""
                                            // + keeps it a String. The countdown starts before the
                                            // code request is sent, so it runs whether or not the
                                            // request succeeds.
                                            mIntent.putExtra("time", "" + ("60" + "000"));
                                            startService(mIntent);
                                            Map<String, String> mapCode = new HashMap<>();
                                            mapCode.put("linkStyle", phoneOrEml.getText().toString().trim());
                                            // Email is tested first, so input that both helpers
                                            // accept is sent as type "3". A phone number goes as
                                            // type "2". nationcode is always "86".
                                            if (Constant.isEmailNumber(phoneOrEml.getText().toString().trim())) {
                                                mapCode.put("type", "3");
                                            } else if (Constant.isPhoneNumber(phoneOrEml.getText().toString().trim())) {
                                                mapCode.put("type", "2");
                                            }
                                            mapCode.put("nationcode", "86");
                                            OkGo.<String>post(UrlCollect.HOST + "mvm_user/valiateAgainTime.action")
                                                    .tag(this)
                                                    .params(mapCode)
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onSuccess(String s, Call call, Response response) {
                                                            Log.i("***+++", "++bb++" + s);
                                                            try {
                                                                // ParseJson.dataStatus decides success. On success
                                                                // the button is disabled until the timer's
                                                                // END_RUNNING message re-enables it. Otherwise a
                                                                // toast is shown and the countdown already started
                                                                // keeps running.
                                                                if (ParseJson.dataStatus(s)) {
                                                                    JSONObject dataObj = new JSONObject(s);
                                                                    obtainCode.setEnabled(false);
                                                                } else {
                                                                    Constant.showToast(RegisterActivity.this, "账号已注册");
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                        } else {
                                            Constant.showToast(RegisterActivity.this, "请输入正确信息");
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case R.id.register:
                // All six text fields must be non-empty after trimming, otherwise a single
                // "complete the form" toast is shown. The phone/email format and the noc fields
                // are not tested on this path.
                if (!accountNum.getText().toString().trim().equals("")
                        && !phoneOrEml.getText().toString().trim().equals("")
                        && !psd.getText().toString().trim().equals("")
                        && !psdAgain.getText().toString().trim().equals("")
                        && !verifycode.getText().toString().trim().equals("")
                        && !edityanzheng.getText().toString().trim().equals("")){
                    // Passwords are compared untrimmed here, so trailing spaces on only one side
                    // count as a mismatch.
                    if (!psd.getText().toString().equals(psdAgain.getText().toString())) {
                        //两次密码不一致
                        Constant.showToast(this, "两次密码不一致，请您确认后重新输入");
                    } else {
                        // Relies on status from the last account-name check. If that check never
                        // replied, status is null and this test passes.
                        if ("1".equals(status)) {
                            Constant.showToast(this, "该账号已注册");
                        } else if(!verifycode.getText().toString().trim().equals("")) {
                            // The trimmed yanzhengma text is compared with the untrimmed typed
                            // digits. On a match the progress indicator is shown before the
                            // request, and registe hides it in both callbacks.
                            if (!yanzhengma.getText().toString().trim().equals(edityanzheng.getText().toString())) {
                                Constant.showToast(this, "您输入的数字验证码错误");
                            } else {
                                showProgress();
                                registe();
                            }
                        }
                    }
                } else {
                    Constant.showToast(this, "请完善信息");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Builds the register.action form from the current fields and handles the reply; called only
     * from the register click after its checks pass.
     */
    private void registe() {
        Map<String, String> map = new HashMap<>();
        // "0" only when personRadio is checked; companyRadio, or neither radio, sends "1".
        if (personRadio.isChecked()) {
            map.put("isCompany", "0");
        } else {
            map.put("isCompany", "1");
        }
        map.put("userName", accountNum.getText().toString().trim());
        // Exactly one of phone and email is filled and the other is sent empty. Anything that is
        // not a phone number goes in email.
        if (Constant.isPhoneNumber(phoneOrEml.getText().toString().trim())) {
            map.put("phone", phoneOrEml.getText().toString().trim());
            map.put("email", "");
        } else {
            map.put("email", phoneOrEml.getText().toString().trim());
            map.put("phone", "");
        }
        // The noc values are sent only when nocRadio is checked; otherwise both keys are present
        // with empty strings.
        if (nocRadio.isChecked()) {
            map.put("nocName", nocName.getText().toString().trim());
            map.put("nocPassWord", nocPsd.getText().toString().trim());
        } else {
            map.put("nocName", "");
            map.put("nocPassWord", "");
        }
        map.put("code", verifycode.getText().toString().trim());
        map.put("password", psd.getText().toString().trim());
        OkGo.<String>post(UrlCollect.HOST + "mvm_user/register.action")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===+++", "====" + s);
                        // Hidden before parsing, so the progress indicator is gone whichever
                        // status branch follows.
                        hideProgress();
                        BeanLogin bean = new Gson().fromJson(s, BeanLogin.class);
                        // "1" means registered; "2" and "3" map to specific toasts, and every
                        // other status gets the generic failure toast.
                        if (bean.getStatus().equals("1")) {
                            SharedPreferences mySharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            editor.putString("user_id", "" + bean.getAdminUser().getUserId());
                            editor.putString("user_name", "" + bean.getAdminUser().getUserName());
                            editor.putString("user_type", Constant.isEmpty("" + bean.getAdminUser().getUserType()));
                            editor.putString("background_control", Constant.isEmpty(bean.getIsControl()));
                            editor.putString("is_seller", Constant.isEmpty(bean.getIsSeller()));
                            // commit() writes synchronously, so the saved user is on disk before
                            // setAlias runs and the success screen starts.
                            editor.commit();
                            setAlias();
                            finish();
                            startActivity(new Intent(RegisterActivity.this, RegisterSuccessActivity.class));
                        } else if (bean.getStatus().equals("2")) {
                            Toast.makeText(RegisterActivity.this, "验证码失效/不匹配", Toast.LENGTH_SHORT).show();
                        } else if (bean.getStatus().equals("3")) {
                            Toast.makeText(RegisterActivity.this, "帐号不存在", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(RegisterActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                        Constant.showToast(RegisterActivity.this, "注册异常");
                    }
                });
    }


    @Override
    protected void connectNetLoadData() {

    }

    //生成4位验证码
    private void initYanzhengma() {
        // Digits are only regenerated on tap; until the first tap, the field shows whatever text
        // the layout gives it.
        yanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random r = new Random();
                Set<Integer> set = new HashSet<>();
                // Draws 0-9 until four distinct values are held, so digits never repeat. For
                // example, draws 7, 3, 7, 0, 9 give the set {7, 3, 0, 9} after five draws.
                while (set.size() < 4) {
                    int i = r.nextInt(10);
                    set.add(i);
                }
                StringBuffer b = new StringBuffer();
                // The printed order is the HashSet's iteration order, not the order the digits
                // were drawn in.
                for (Integer i : set) {
                    b.append("" + i);
                }
                yanzhengma.setText(b.toString());
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown service through the same intent that started it.
        stopService(mIntent);
    }

    //极光推送设置别名
    private void setAlias() {
        // Queues the alias from Constant.getUserInfo("id") rather than calling JPush directly, so
        // the first attempt and the 60 s retry share one code path in mHandler.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, Constant.getUserInfo("id")));
    }

    private final Handler mHandler = new Handler() {
        // MSG_SET_ALIAS casts obj to String and passes it to JPush with null tags and
        // mAliasCallback; any other "what" is only logged.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // The application context is used so the JPush call does not hold this
                    // activity, which has usually finished by the time the message runs.
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
}
