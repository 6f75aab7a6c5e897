/*
 * Collects a cooperation application for one creative idea and submits it to the server. initView
 * reads the idea's id, name, price and free flag from the Intent. For paid ideas it seeds one
 * preselected one-time payment option and sets payType to "0"; free ideas leave payType empty and
 * hide the payment row. initData puts that option list into a four-column grid. The intent text is
 * edited on MyAdContentActivity and comes back through onActivityResult. The next-step button
 * checks the contact fields before commitApplication posts them, and on success the screen returns
 * result code 1 to its caller.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.adpositionapplication.MyAdContentActivity;
import com.melremex.mvm.adapter.recycler.GridItemAdapter;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RecyclerViewInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class IdealApplicationActivity extends BaseActivity {


    private LinearLayout mLl_conten;
    private TextView mTv_name;
    private LinearLayout mLl_price;
    private LinearLayout ll_way;
    private TextView mTv_price;
    private LinearLayout mAd_type;
    private RecyclerViewInScrollView mLv_printing;
    private GridItemAdapter adTypeAdapter;
    private List<GridItemAdapter.DataBean> adList = new ArrayList<>();
    private LinearLayout mLl_intent;
    private TextView mTv_intent;
    private LinearLayout mLl_contact;
    private EditText mTv_contact;
    private LinearLayout mLl_phone;
    private EditText mTv_phone;
    private LinearLayout mLl_email;
    private EditText mTv_email;
    private LinearLayout mLl_wechat;
    private EditText mTv_wechat;
    private LinearLayout mLl_bottom;
    private TextView mTv_save;
    private TextView mTv_next_step;
    private String ideaId;

    private String price;
    private String priceType;
    /**
     * Stays empty for free ideas; paid ideas set it to "0" in initView. Sent unchanged as payType.
     */
    private String payType = "";


    @Override
    protected void initView() {

        ideaId = getIntent().getStringExtra("ideaId");
        String name = getIntent().getStringExtra("name");
          price = getIntent().getStringExtra("price");
        priceType = getIntent().getStringExtra("priceType");
        String isFree = getIntent().getStringExtra("isFree");
        setContentBaseView(R.layout.activity_ideal_application, true, "申请合作", this);

        mLl_conten = (LinearLayout) findViewById(R.id.ll_conten);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mLl_price = (LinearLayout) findViewById(R.id.ll_price);
        ll_way = (LinearLayout) findViewById(R.id.ll_way);
        mTv_price = (TextView) findViewById(R.id.tv_price);
        mAd_type = (LinearLayout) findViewById(R.id.ad_type);
        mLv_printing = (RecyclerViewInScrollView) findViewById(R.id.lv_printing);
        mLl_intent = (LinearLayout) findViewById(R.id.ll_intent);
        mTv_intent = (TextView) findViewById(R.id.tv_intent);
        mLl_contact = (LinearLayout) findViewById(R.id.ll_contact);
        mTv_contact = (EditText) findViewById(R.id.tv_contact);
        mLl_phone = (LinearLayout) findViewById(R.id.ll_phone);
        mTv_phone = (EditText) findViewById(R.id.tv_phone);
        mLl_email = (LinearLayout) findViewById(R.id.ll_email);
        mTv_email = (EditText) findViewById(R.id.tv_email);
        mLl_wechat = (LinearLayout) findViewById(R.id.ll_wechat);
        View line = findViewById(R.id.line);
        mTv_wechat = (EditText) findViewById(R.id.tv_wechat);
        mLl_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        mTv_save = (TextView) findViewById(R.id.tv_save);
        mTv_next_step = (TextView) findViewById(R.id.tv_next_step);
        initListeners(mLl_intent, mTv_next_step);

        mTv_name.setText(name);

        adList.clear();
        // The isFree extra must be present, since equals is called on it. Only "0" counts as free.
        if (isFree.equals("0")) {

            mTv_price.setText("免费");
            ll_way.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {

            mTv_price.setText("¥" + price);
            ll_way.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            // The one payment choice is created already selected, with value "0", matching the
            // payType set on the next line.
            adList.add(new GridItemAdapter.DataBean("一次性付款", true, "0"));
            payType = "0";

        }


    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.ll_intent:

                Intent intent = new Intent(this, MyAdContentActivity.class);
                intent.putExtra("title", "合作意愿");
                intent.putExtra("introduction", mTv_intent.getText().toString());
                // The current intent text is passed so the editor opens with it. The edited text
                // comes back under result code 6.
                startActivityForResult(intent, 0);

                break;
            case R.id.tv_next_step:

                // Checks run in order and stop at the first failure: contact required, phone
                // required and valid, then email valid only when filled in. WeChat is not checked.
                if (TextUtils.isEmpty(mTv_contact.getText().toString())) {
                    showToast("请输入联系人");
                    break;
                } else if (TextUtils.isEmpty(mTv_phone.getText().toString())) {
                    showToast("请输入手机号");
                    break;
                } else if (!TextUtils.isEmpty(mTv_phone.getText()) && !Constant.isPhoneNumber(mTv_phone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    break;
                } else if (!TextUtils.isEmpty(mTv_email.getText()) && !Constant.isEmailNumber(mTv_email.getText().toString())) {
                    showToast("请输入正确的邮箱");
                    break;
                }

                commitApplication();
                break;
        }
    }

    private void commitApplication() {


        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("userId", Constant.getUserInfo("id"));
        params.put("ideaId", ideaId);
        params.put("payType", payType);
        params.put("teamworkContent", mTv_intent.getText().toString());
        params.put("teamworkUserName", mTv_contact.getText().toString());
        params.put("mobileNum", mTv_phone.getText().toString());
        params.put("email", mTv_email.getText().toString());
        params.put("wechat", mTv_wechat.getText().toString());

        // No tag is set on this request, unlike the requests in the device-choice screen.
        OkGo.<String>post(UrlCollect.HOST + "content/originality/saveCreativeApplication")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // The outcome is handled in onAfter rather than onSuccess, so the progress
                    // dialog is hidden and the status checked for failed requests as well.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            showToast("申请成功");
                            Intent intent1 = new Intent(IdealApplicationActivity.this, WantDetailsActivity.class);
                            intent1.putExtra("fromAct","6092");
                            // The leading zero makes 01 an octal literal, which still equals 1.
                            // The caller gets result code 1 with fromAct "6092" in the data
                            // Intent.
                            setResult(01,intent1);
                            finish();
                        } else {
                            showToast("申请失败");
                        }
                    }
                });

    }

    @Override
    protected void initData() {

        // Wraps adList, which initView has already filled with the payment choice for paid ideas.
        adTypeAdapter = new GridItemAdapter(adList);
        mLv_printing.setLayoutManager(new GridLayoutManager(IdealApplicationActivity.this, 4));
        mLv_printing.setAdapter(adTypeAdapter);


    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any request that returns code 6 replaces the intent
        // text with its selfIntroduce extra.
        if (resultCode == 6) {
            String introduce = data.getStringExtra("selfIntroduce");
            mTv_intent.setText(introduce);
        }

    }
}
