/*
 * Runs the code-check step of password recovery for the account string in the "account" intent
 * extra. initData posts that account to getLoginName.action and shows the user name and a masked
 * phone or email where the code goes. The get-code label posts to valiateAgainTime.action and
 * starts a 120-second TimeCount that locks the label. loss_next stays grey and unclickable until
 * the code field has text; a tap posts the code to confirmCode.action and opens
 * SetPasswordActivity on success. The one TimeCount instance is shared by the click handler, its
 * response callback and onDestroy.
 */
package com.melremex.mvm.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanPhoneGetAccount;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;


public class LossPasswordActivity extends BaseActivity {

    private TextView loss_next;
    private TextView inputPhoneEmail;
    private TextView accoutText;
    private TextView connect_Tv;

    private Intent mIntent;
    private TextView getIdentifyingcode;
    /**
     * Created once in initView and reused: each accepted get-code tap starts it, and a failed send
     * or onDestroy cancels it.
     */
    private TimeCount timeCount;
    private String status;
    /**
     * Holds the verification code the user types; its text sets whether loss_next is enabled, and
     * it is sent as "code".
     */
    private EditText getPhone;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_loss_password, true, "找回密码", this);

        inputPhoneEmail = findViewById(R.id.inputPhoneEmail);
        accoutText = findViewById(R.id.accoutText);

        loss_next = findViewById(R.id.loss_next);
        connect_Tv = (TextView) findViewById(R.id.connect_losspassword);
        getIdentifyingcode = (TextView) findViewById(R.id.getIdentifyingcode);
        getPhone = (EditText) findViewById(R.id.getphone);
        // 120000 ms in total with 1000 ms ticks gives a two-minute lockout whose label updates
        // once a second.
        timeCount = new TimeCount(120000, 1000);


        // Listeners, the initial button state and the watcher are set only after every view field
        // is assigned, because each of them dereferences those fields.
        initClick();
        initState();
        initTextWatcher();
    }

    @Override
    protected void initData() {
        // Type "3" is sent when Constant.isEmailNumber accepts the trimmed account and "2"
        // otherwise; the resend request picks its type by the same rule.
        Map<String, String> map = new HashMap<>();
        map.put("linkStyle", getIntent().getStringExtra("account"));
        if(Constant.isEmailNumber(getIntent().getStringExtra("account").toString().trim())){
            map.put("type", "3");
        }else {
            map.put("type", "2");
        }

        OkGo.post(UrlCollect.HOST + "mvm_user/getLoginName.action")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("手机号或邮箱获取验证码", s.toString());

                        //解析字符串
                        BeanPhoneGetAccount accountBean = new Gson().fromJson(s, BeanPhoneGetAccount.class);
                        // Status "1" with no "@" in linkstyle is treated as a phone: characters
                        // 0-2 and 7-10 are kept, so 13800001111 shows as 138****1111. Any other
                        // status leaves both labels unchanged.
                        if (accountBean.getStatus().equals("1")&&!accountBean.getData().getLinkstyle().contains("@")) {
                            //为1就请求成功了  并且不是邮箱账号
                            inputPhoneEmail.setText("请输入"+accountBean.getData().getLinkstyle().substring(0,3)+"****"+accountBean.getData().getLinkstyle().substring(7,11)+"收到的验证码");
                            accoutText.setText("用户名："+accountBean.getData().getUser_name().toString());

                        } else if (accountBean.getStatus().equals("1")) {
                            //是邮箱账号
                            String linkstyle = accountBean.getData().getLinkstyle();
                            int at = linkstyle.indexOf("@");
                            inputPhoneEmail.setText("请输入"+linkstyle.substring(0,Math.min(3,at))+"****"+linkstyle.substring(at)+"收到的验证码");
                            accoutText.setText("用户名："+accountBean.getData().getUser_name().toString());

                        }

                    }
                });


    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so onTick and onFinish no longer write to getIdentifyingcode once
        // the activity is destroyed.
        timeCount.cancel();
    }

    /**
     * The label text this timer writes is also the state that the get-code click handler checks
     * before sending.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时过程 这里倒记数的毫秒值
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 45500 ms left shows 45秒; the label is made
            // unclickable again on every tick.
            getIdentifyingcode.setClickable(false);
            getIdentifyingcode.setText(millisUntilFinished / 1000 + "秒");


        }

        //计时结束
        @Override
        public void onFinish() {
            // Setting the label back to 重新发送 is what allows a new send, because the click handler
            // accepts only that text or 获取验证码.
            getIdentifyingcode.setClickable(true);
            getIdentifyingcode.setText("重新发送");

        }
    }



    /**
     * Sets the starting look of loss_next from the code field; the text watcher repeats the same
     * test on every edit. An empty field, or one equal to the prompt text 请输入验证码, counts as no
     * code.
     */
    private void initState() {
        if (getPhone.getText().toString().equals("请输入验证码") || getPhone.getText().toString().equals("")) {
            Log.d("------", "............");
            loss_next.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));

            loss_next.setClickable(false);
        } else {
            Log.d("------", "1111111");

            loss_next.setBackground(getResources().getDrawable(R.drawable.border_sure_red));

            loss_next.setClickable(true);
        }

    }
    private void initTextWatcher() {

        // onTextChanged reads the field after the edit has been applied, so the check sees the new
        // text.
        getPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (getPhone.getText().toString().equals("请输入验证码") || getPhone.getText().toString().equals("")) {
                    loss_next.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));

                    loss_next.setClickable(false);
                } else {
                    loss_next.setBackground(getResources().getDrawable(R.drawable.border_sure_red));

                    loss_next.setClickable(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    private void initClick() {
        loss_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String, String> mapCode = new HashMap<>();
                // The account is trimmed here, matching the value forwarded to SetPasswordActivity
                // below.
                mapCode.put("linkStyle", getIntent().getStringExtra("account").toString().trim());
                mapCode.put("code", getPhone.getText().toString());


                OkGo.post(UrlCollect.HOST + "mvm_user/confirmCode.action")
                        .tag(this)
                        .params(mapCode)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.i("***+++", "++bb++" + s);
                                try {
                                    // ParseJson.dataStatus decides success; any exception from
                                    // parsing or navigation is caught and only printed, so the
                                    // screen stays as it is.
                                    if (ParseJson.dataStatus(s)) {

                                        // A disabled view ignores taps, so after a confirmed code
                                        // no further send can start from this screen.
                                        getIdentifyingcode.setEnabled(false);

                                            Intent intent =new  Intent(LossPasswordActivity.this,  SetPasswordActivity.class);
                                            intent.putExtra("account", getIntent().getStringExtra("account").toString().trim());
                                            // This activity is not finished, so Back from the next
                                            // screen returns here.
                                            startActivity(intent);

                                    }
                                        else {
                                            Constant.showToast(LossPasswordActivity.this,"验证码错误");
                                        }


                                } catch (Exception e) {
                                    e.printStackTrace();

                                }

                            }
                        });
            }
        });

        connect_Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows the number with dashes, while the dial callback passes only the
                // digits.
                DialogConnectService dialogConnectService = new DialogConnectService(LossPasswordActivity.this, "400-555-0100", "呼叫");
                dialogConnectService.setSureCallBack(new DialogConnectService.SureCallBack() {
                    @Override
                    public void callService() {
                        call("4005550100");
                    }
                });
                dialogConnectService.show();
            }
        });
        getIdentifyingcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label text acts as the guard: while the timer shows a seconds count, taps do
                // nothing.
                if ("获取验证码".equals(getIdentifyingcode.getText().toString())
                        || "重新发送".equals(getIdentifyingcode.getText().toString())) {

                    Map<String, String> mapCode = new HashMap<>();
                    mapCode.put("linkStyle", getIntent().getStringExtra("account").trim());
                    if(Constant.isEmailNumber(getIntent().getStringExtra("account").trim())){
                        mapCode.put("type", "3");
                    }else {
                        mapCode.put("type", "2");
                    }
                    // nationcode is fixed at 86 for both phone and email accounts.
                    mapCode.put("nationcode", "86");


                    // The timer starts before the request goes out, so repeat taps are blocked at
                    // once; only a failed response undoes it.
                    timeCount.start();

                    OkGo.post(UrlCollect.HOST + "mvm_user/valiateAgainTime.action")

                            .tag(this)
                            .params(mapCode)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                    try {
                                        if (!ParseJson.dataStatus(s)) {
                                            // CountDownTimer.cancel stops the ticks without
                                            // calling onFinish, so onFinish is called by hand to
                                            // restore the 重新发送 label and clickability.
                                            timeCount.cancel();
                                            timeCount.onFinish();
                                            Constant.showToast(LossPasswordActivity.this,"验证码发送失败");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }

                                }
                            });


                }

            }
        });
    }

    /**
     * 打电话
     * phone  电话号码
     */
    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
        // NEW_TASK starts the dialer in its own task.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
