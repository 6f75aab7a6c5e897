/*
 * Final step of password recovery: takes two password entries and sends a reset for the account in
 * the "account" intent extra, which LossPasswordActivity supplies. Two text watchers keep setClick
 * grey and unclickable until both fields are non-empty and differ from their prompt texts. A tap
 * checks length and equality locally, posts to resetPassword.action, and on success opens
 * LoginActivity and finishes this screen.
 */
package com.melremex.mvm.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;


public class SetPasswordActivity extends BaseActivity {

    private TextView connect_setpassword;
    private TextView setClick;
    private EditText setFirstPassword,setSecPassword;
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_set_password, true, "设置密码", this);


        connect_setpassword = (TextView) findViewById(R.id.connect_setpassword);
        setFirstPassword=(EditText)findViewById(R.id.set_firstpassword);
        setSecPassword=(EditText)findViewById(R.id.set_secpassword);
        setClick=(TextView)findViewById(R.id.setClick);
        initClick();
        initState();
        initTextWatcher();


    }

    /**
     * Empty fields, or fields equal to the prompts 请设置密码 and 请确认新密码, count as unset; any unset
     * field leaves setClick disabled.
     */
    private void initState() {
        Log.d("------","............"+setSecPassword.getText().toString());

        if (setFirstPassword.getText().toString().equals("请设置密码") ||setSecPassword.getText().toString().equals("请确认新密码")|| setFirstPassword.getText().toString().equals("")|| setSecPassword.getText().toString().equals("")) {
            Log.d("------","............");

            setClick.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));

            setClick.setClickable(false);
        } else {
            Log.d("------","1111111");

            setClick.setBackground(getResources().getDrawable(R.drawable.border_sure_red));

            setClick.setClickable(true);
        }

    }


    private void initTextWatcher() {
        // Both watchers apply the same test to both fields, so editing either one re-checks the
        // button; a change to the rule must be made in both.
        setFirstPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // getText already holds the edited text inside onTextChanged, so this field's new
                // value is the one tested.
                if (!setSecPassword.getText().toString().equals("")&&
                        !setFirstPassword.getText().toString().equals("请设置密码")&&
                        !setSecPassword.getText().toString().equals("请确认新密码")&&
                        !setFirstPassword.getText().toString().equals("")) {
                    setClick.setBackground(getResources().getDrawable(R.drawable.border_sure_red));

                    setClick.setClickable(true);



                } else {
                    setClick.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));

                    setClick.setClickable(false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        setSecPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!setSecPassword.getText().toString().equals("")&&
                        !setFirstPassword.getText().toString().equals("请设置密码")&&
                        !setSecPassword.getText().toString().equals("请确认新密码")&&
                        !setFirstPassword.getText().toString().equals("")) {
                    setClick.setBackground(getResources().getDrawable(R.drawable.border_sure_red));

                    setClick.setClickable(true);
                } else {
                    setClick.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));

                    setClick.setClickable(false);

                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }



        });


    }

    private void initClick() {
        setClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map is filled before validation but sent only once both checks pass; the
                // password comes from the first field alone, which the equality check makes
                // identical to the second.
                Map<String, String> mapCode = new HashMap<>();
                mapCode.put("userName", getIntent().getStringExtra("account").toString().trim());
                mapCode.put("password", setFirstPassword.getText().toString() );
// Passes when either field has 6 to 20 characters (5 fails, 21 fails). With the equality check
// below, a request is sent only when both fields match and fall in that range.
if((setFirstPassword.getText().toString().length()>5 && setFirstPassword.getText().toString().length()<21)||
        (setSecPassword.getText().toString().length()>5 && setSecPassword.getText().toString().length()<21)){

    // The comparison is exact and case-sensitive with no trimming, so a trailing space makes the
    // entries differ.
    if(setFirstPassword.getText().toString().equals(setSecPassword.getText().toString())){


        // The same email test as the previous screen picks type 3 for an email account and 2
        // otherwise.
        if(Constant.isEmailNumber(getIntent().getStringExtra("account").toString().trim())){
            mapCode.put("type", "3");
        }else {
            mapCode.put("type", "2");
        }


        //修改密码

        OkGo.post(UrlCollect.HOST + "mvm_user/resetPassword.action")
                .tag(this)
                .params(mapCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("***+++","++bb++"+s);
                        try {
                            // On success LoginActivity starts and this screen finishes; on failure
                            // the user stays here with both entries kept.
                            if (ParseJson.dataStatus(s)) {

                                    Constant.showToast(SetPasswordActivity.this, "修改成功");

                                    Intent intent =new  Intent(SetPasswordActivity.this,  LoginActivity.class);
                                    startActivity(intent);
                                    finish();

                            }else {
                                    Constant.showToast(SetPasswordActivity.this, "修改失败");

                            }
                        }catch (Exception e){
                       // Parse or navigation errors are only printed, and no message is shown.
                       e. printStackTrace();

                        }

                    }
                });


    }

    else {
        Constant.showToast(SetPasswordActivity.this, "输入密码不相同，请重新输入");

    }


}else {
    Constant.showToast(SetPasswordActivity.this, "请设置6-20位密码");

}

            }
        });

        connect_setpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows the number with dashes; the dial callback passes the bare
                // digits.
                DialogConnectService dialogConnectService = new DialogConnectService(SetPasswordActivity.this, "400-555-0100", "呼叫");
                dialogConnectService.setSureCallBack(new DialogConnectService.SureCallBack() {
                    @Override
                    public void callService() {
                        call("4005550100");
                    }
                });
                dialogConnectService.show();
            }
        });

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * 打电话
     * phone  电话号码
     */
    private void call(String phone) {
        // ACTION_DIAL only fills in the dialer and does not place the call; NEW_TASK starts the
        // dialer in its own task.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
