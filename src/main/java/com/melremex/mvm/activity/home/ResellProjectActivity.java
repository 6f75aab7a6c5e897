/*
 * A form for asking to negotiate over a resale project. The project name and price come from
 * intent extras and are shown as read-only text. The cooperation-intent text is edited in
 * MyAdContentActivity and comes back through onActivityResult. The next-step button checks the
 * contact fields and posts them with projectId, and on success it closes with result code 1.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.adpositionapplication.MyAdContentActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 转售项目的协商申请页面
 */
public class ResellProjectActivity extends BaseActivity {

    /**
     * Read once from the intent and sent unchanged with the application.
     */
    private String projectId;
    private LinearLayout mLl_conten;
    private TextView mTv_name;
    private LinearLayout mLl_price;
    private TextView mTv_price;
    private LinearLayout mLl_intent;
    private TextView mTv_intent;
    private LinearLayout mLl_contact;
    private EditText mTv_contact;
    private LinearLayout mLl_phone;
    private EditText mTv_phone;
    private LinearLayout mLl_email;
    private EditText mTv_email;
    private EditText mTv_wechat;
    private LinearLayout mLl_wechat;
    private LinearLayout mLl_bottom;
    private TextView mTv_save;
    private TextView mTv_next_step;

    @Override
    protected void initView() {
        projectId = getIntent().getStringExtra("projectId");
        String name = getIntent().getStringExtra("name");
        String price = getIntent().getStringExtra("price");
        setContentBaseView(R.layout.activity_resell_project, true, "邀TA协商", this);
        mLl_conten = (LinearLayout) findViewById(R.id.ll_conten);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mLl_price = (LinearLayout) findViewById(R.id.ll_price);
        mTv_price = (TextView) findViewById(R.id.tv_price);
        mLl_intent = (LinearLayout) findViewById(R.id.ll_intent);
        mTv_intent = (TextView) findViewById(R.id.tv_intent);
        mLl_contact = (LinearLayout) findViewById(R.id.ll_contact);
        mTv_contact = (EditText) findViewById(R.id.tv_contact);
        mLl_phone = (LinearLayout) findViewById(R.id.ll_phone);
        mTv_phone = (EditText) findViewById(R.id.tv_phone);
        mLl_email = (LinearLayout) findViewById(R.id.ll_email);
        mTv_email = (EditText) findViewById(R.id.tv_email);
        mLl_wechat = (LinearLayout) findViewById(R.id.ll_wechat);
        mTv_wechat = (EditText) findViewById(R.id.tv_wechat);
        mLl_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        mTv_save = (TextView) findViewById(R.id.tv_save);
        mTv_next_step = (TextView) findViewById(R.id.tv_next_step);
        // Registers the two views whose ids onClick handles.
        initListeners(mLl_intent, mTv_next_step);

        mTv_name.setText(name);
        // The price is shown exactly as received, with a "¥" prefix and no number formatting.
        mTv_price.setText("¥"+price);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.ll_intent:
                // Opens the editor pre-filled with the current intent text under request code 0.
                // The edited text returns through onActivityResult.
                Intent intent = new Intent(ResellProjectActivity.this, MyAdContentActivity.class);
                intent.putExtra("title", "合作意愿");
                intent.putExtra("introduction", mTv_intent.getText().toString());
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_next_step:
                // Checks run in order and only the first failure is shown: contact, then phone
                // present, then phone format, then email format.
                if (TextUtils.isEmpty(mTv_contact.getText().toString())) {
                    showToast("请输入联系人");
                } else if (TextUtils.isEmpty(mTv_phone.getText().toString())) {
                    showToast("请输入手机号");
                } else if (!TextUtils.isEmpty(mTv_phone.getText()) && !Constant.isPhoneNumber(mTv_phone.getText().toString())) {
                    showToast("请输入正确的手机号");
                } else if (!TextUtils.isEmpty(mTv_email.getText()) && !Constant.isEmailNumber(mTv_email.getText().toString())) {
                    showToast("请输入正确的邮箱");
                } else {
                    // The WeChat field is never checked and is sent as typed, even if empty.
                    commitApplication();
                }
                break;
        }
    }

    /**
     * Sends every field as plain text, including empty email, WeChat or intent values, together
     * with the user id and projectId.
     */
    private void commitApplication() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("projectId", projectId);
        map.put("cooperateWill", mTv_intent.getText().toString());
        map.put("linkman", mTv_contact.getText().toString());
        map.put("cell", mTv_phone.getText().toString());
        map.put("email", mTv_email.getText().toString());
        map.put("wechat", mTv_wechat.getText().toString());
        OkGo.<String>post(UrlCollect.HOST + "artist_product/projectIndex/saveApplicationToCheck.do").params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            showToast("申请成功");
                            // Result code 1 tells the calling screen the application was saved.
                            setResult(1);
                            finish();
                        } else {
                            showToast("申请失败");
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 6 is accepted, and the text is read from "selfIntroduce". The request
        // code is not checked.
        if (resultCode == 6) {
            String introduce = data.getStringExtra("selfIntroduce");
            mTv_intent.setText(introduce);
        }
    }
}
