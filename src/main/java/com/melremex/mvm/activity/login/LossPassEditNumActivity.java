/*
 * First step of password recovery: the user enters a phone number or email and copies a code shown
 * on a tappable label. initView wires everything in order: the code label, the Next click, the
 * starting button state, then the text watchers. The watchers keep Next grey and unclickable until
 * both fields hold text; format and code are checked only on click. A valid entry with a matching
 * code is sent to the server, and status 1 opens LossPasswordActivity with the entry as the
 * account extra.
 */
package com.melremex.mvm.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LossPassEditNumActivity extends BaseActivity{
    private TextView loss_pass_edit_next;
    private EditText editNume;
    private EditText edityanzheng;
    private boolean state = false;
    private TextView yanzhengma;
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_loss_pass_edit_num,true,"找回密码",this);
        loss_pass_edit_next = (TextView) findViewById(R.id.loss_pass_edit_next);
        editNume = (EditText) findViewById(R.id.editNume);
        edityanzheng = (EditText) findViewById(R.id.edityanzheng);
        yanzhengma = (TextView) findViewById(R.id.yanzhengma);
        initYanzhengma();
        initClick();
        initState();
        initTextWatcher();
    }

    private void initClick(){
        loss_pass_edit_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed entry must pass Constant's email or phone check. A failure here and
                // a code mismatch both show the same toast.
                if (!Constant.isEmailNumber(editNume.getText().toString().trim()) && !Constant.isPhoneNumber(editNume.getText().toString().trim())){
                    Constant.showToast(LossPassEditNumActivity.this,"请输入正确信息");
                }else if (yanzhengma.getText().toString().equals(edityanzheng.getText().toString())){
                    Map<String,String> map = new HashMap<>();
                    map.put("userName",editNume.getText().toString().trim());
                    OkGo.<String>post(UrlCollect.HOST + "mvm_user/VerificationAccount.action")
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    try {
                                        Log.d("--------",s.toString());
                                        // The reply must be JSON with a status field. Unparseable
                                        // text or a missing status throws JSONException, which is
                                        // only printed, so the screen stays as it is with no
                                        // toast.
                                        JSONObject jsonObject = new JSONObject(s);
                                        if (jsonObject.getString("status").equals("1")){
                                            Intent intent = new Intent(LossPassEditNumActivity.this,LossPasswordActivity.class);
                                            // The account is read from the field again when the
                                            // reply arrives, so it reflects any edits made while
                                            // the request was in flight.
                                            intent.putExtra("account",editNume.getText().toString().trim());
                                            startActivity(intent);
                                        }else{
                                            Toast.makeText(LossPassEditNumActivity.this,"该用户尚未注册",Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }else{
                    Constant.showToast(LossPassEditNumActivity.this,"请输入正确信息");
                }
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
     * 根据内容初始化按钮状态
     *
     */
    private void initState() {
        // Runs once at setup; empty text or text equal to the hint wording counts as no input.
        if (editNume.getText().toString().equals("请输入手机号或邮箱") || edityanzheng.getText().toString().equals("请输入验证码") ||
                editNume.getText().toString().equals("") || edityanzheng.getText().toString().equals("")) {
            Log.d("------","............");
            loss_pass_edit_next.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
            loss_pass_edit_next.setClickable(false);
        } else {
            Log.d("------","1111111");
            loss_pass_edit_next.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
            loss_pass_edit_next.setClickable(true);
        }
    }

    /**
     * 监听文本变化
     */
    private void initTextWatcher() {
        editNume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both watchers share this condition, so editing either field re-checks both. For
                // example, clearing the code field greys the button even when a valid account is
                // typed.
                if (edityanzheng.getText().toString().equals("") || editNume.getText().toString().equals("请输入手机号或邮箱") || edityanzheng.getText().toString().equals("请输入验证码") ||
                        editNume.getText().toString().equals("")){
                    loss_pass_edit_next.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                    loss_pass_edit_next.setClickable(false);
                }else {
                    loss_pass_edit_next.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                    loss_pass_edit_next.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edityanzheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edityanzheng.getText().toString().equals("") || editNume.getText().toString().equals("请输入手机号或邮箱") || edityanzheng.getText().toString().equals("请输入验证码") ||
                        editNume.getText().toString().equals("")){
                    loss_pass_edit_next.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                    loss_pass_edit_next.setClickable(false);
                }else {
                    loss_pass_edit_next.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                    loss_pass_edit_next.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initYanzhengma(){
        yanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Draws digits 0 to 9 until four distinct ones are collected, and the set drops
                // repeats. So draws 7, 3, 7, 1, 9 stop after the fifth draw with 7, 3, 1 and 9.
                // The shown order follows the set's iteration, not the draw order, and each tap
                // replaces the old code.
                Random random = new Random();
                Set<Integer> set = new HashSet<>();
                while (set.size() < 4) {
                    int randomInt = random.nextInt(10);
                    set.add(randomInt);
                }
                StringBuffer sb = new StringBuffer();
                for(Integer i : set){
                    sb.append("" + i);
                }
                yanzhengma.setText(sb.toString());
            }
        });
    }
}
