/*
 * Shows one application for review and lets the reviewer reject or approve it. initView reads the
 * application id and recruit type from the launching Intent, binds the views and picks which rows
 * are visible. initData posts the id to the check-info endpoint, and setData fills the rows from
 * the parsed bean. The save and next-step buttons go through onClick to rejectOrPass, which posts
 * the decision and closes the screen when the server reports success. The applicationId field set
 * in initView is used by both requests, so it must be read before either request runs.
 */
package com.melremex.mvm.activity.server.performcontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.server.idealcontrol.InformationDisplayActivity;
import com.melremex.mvm.bean.DeliveryDetailReviewBean;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投递审核详情页
 */
public class DeliveryDetailsReviewActivity extends BaseActivity {
    private TextView mTv_type;
    private LinearLayout mLl_role;
    private TextView mTv_role;
    private LinearLayout mLl_applicant;
    private TextView mTv_applicant;
    private LinearLayout mLl_expected_pay;
    private TextView mTv_expected_pay;
    private LinearLayout mLl_phone_number;
    private TextView mTv_phone_number;
    private LinearLayout mLl_email;
    private TextView mTv_email;
    private LinearLayout mLl_wechat;
    private TextView mTv_wechat;
    private EditText mReason_editText;
    private LinearLayout mLl_bottom;
    private TextView mTv_save;
    private TextView mTv_next_step;
    /**
     * Key of the application under review, taken from the Intent extra of the same name and sent
     * as the applicationId parameter by both requests.
     */
    private String applicationId;
    private String state;
    private LinearLayout mLl_linkman;
    private TextView mTv_linkman;
    private LinearLayout ll_intent;
    private TextView tv_intent;
    private View line;
    private View view1;
    private View view2;
    private View view3;


    /**
     * Left empty; the details request is made in initData instead.
     */
    @Override
    protected void connectNetLoadData() {
    }

    @Override
    protected void initView() {
        applicationId = getIntent().getStringExtra("applicationId");
        state = getIntent().getStringExtra("state");
        // Used only to choose which rows are shown below, so it is not kept in a field.
        String recruitType = getIntent().getStringExtra("recruitType");
        setContentBaseView(R.layout.activity_delivery_details_review, true, "审核详情", this);
        mTv_type = (TextView) findViewById(R.id.tv_type);
        mLl_role = (LinearLayout) findViewById(R.id.ll_role);
        mTv_role = (TextView) findViewById(R.id.tv_role);
        mLl_applicant = (LinearLayout) findViewById(R.id.ll_applicant);
        mTv_applicant = (TextView) findViewById(R.id.tv_applicant);
        mLl_expected_pay = (LinearLayout) findViewById(R.id.ll_expected_pay);
        mTv_expected_pay = (TextView) findViewById(R.id.tv_expected_pay);
        mLl_phone_number = (LinearLayout) findViewById(R.id.ll_phone_number);
        mTv_phone_number = (TextView) findViewById(R.id.tv_phone_number);
        mLl_email = (LinearLayout) findViewById(R.id.ll_email);
        mTv_email = (TextView) findViewById(R.id.tv_email);
        mLl_wechat = (LinearLayout) findViewById(R.id.ll_wechat);
        mTv_wechat = (TextView) findViewById(R.id.tv_wechat);
        mReason_editText = (EditText) findViewById(R.id.reason_editText);
        mLl_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        mTv_save = (TextView) findViewById(R.id.tv_save);
        mTv_next_step = (TextView) findViewById(R.id.tv_next_step);
        mLl_linkman = (LinearLayout) findViewById(R.id.ll_linkman);
        mTv_linkman = (TextView) findViewById(R.id.tv_linkman);
        ll_intent = (LinearLayout) findViewById(R.id.ll_intent);
        tv_intent = (TextView) findViewById(R.id.tv_intent);
        line = findViewById(R.id.line);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);

        // The views passed here are the ones whose ids onClick handles: the intent row and the two
        // bottom buttons.
        initListeners(ll_intent, mTv_save, mTv_next_step);

        // Recruit type "05" hides the role, applicant and expected-pay rows and the three
        // dividers, and shows the intent row and its line; every other value does the reverse.
        // Both branches set every one of these views, so the result does not depend on the
        // layout's defaults.
        if (recruitType.equals("05")) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            mLl_role.setVisibility(View.GONE);
            mLl_applicant.setVisibility(View.GONE);
            mLl_expected_pay.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
            ll_intent.setVisibility(View.VISIBLE);
        } else {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            mLl_role.setVisibility(View.VISIBLE);
            mLl_applicant.setVisibility(View.VISIBLE);
            mLl_expected_pay.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
            ll_intent.setVisibility(View.GONE);

        }
    }

    /**
     * Reject needs a non-empty reason and sends state "02". Approve sends state "03" with no
     * reason. The intent row opens a full-text view of the cooperation intent.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_save:
                String reason = mReason_editText.getText().toString();
                // An empty reason only shows a toast, so a rejection is never posted without
                // rejectReason.
                if (TextUtils.isEmpty(reason)) {
                    showToast("请输入驳回原因");
                } else {
                    //驳回
                    rejectOrPass(reason, "02", false);
                }
                break;
            case R.id.tv_next_step:
                rejectOrPass("", "03", true);
                break;
            case R.id.ll_intent:
                Intent i2 = new Intent(this, InformationDisplayActivity.class);
                i2.putExtra("title", "合作意愿");
                // Passes the text already shown in tv_intent, so it only has content after setData
                // has run.
                i2.putExtra("content", tv_intent.getText());
                startActivity(i2);
                break;
        }
    }

    /**
     * Posts the review decision. isPass decides whether rejectReason is included, so an approval
     * sends only applicationId, state and userId. The reviewer's id is read from
     * Constant.getUserInfo at call time.
     */
    private void rejectOrPass(String reson, String state, boolean isPass) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("applicationId", applicationId);
        params.put("state", state);
        params.put("userId", Constant.getUserInfo("id"));
        if (!isPass) {
            params.put("rejectReason", reson);
        }
        OkGo.<String>post(UrlCollect.HOST + "artist_product/recruit/checkApplication.do")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    // All handling is here rather than in onSuccess, because onAfter runs when the
                    // request ends, whether it succeeded or failed. Progress is hidden first in
                    // every case.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        // A success status closes the screen. A failed status with a body only
                        // logs the server's message, and a null body does nothing more, so the
                        // reviewer stays on the page without a toast.
                        if (s != null && ParseJson.dataStatus(s)) {
                            finish();
                        } else if (s != null) {
                            try {
                                JSONObject js = new JSONObject(s);
                                Log.e("审核结果", "onAfter: " + js.get("message"));
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the details with only applicationId and passes the data part of the parsed response
     * to setData; a non-success status shows a load-failure toast instead.
     */
    @Override
    protected void initData() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("applicationId", applicationId);
        OkGo.<String>post(UrlCollect.HOST + "artist_product/recruit/getApplicationCheckInfo.do")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            DeliveryDetailReviewBean bean = new Gson().fromJson(s, DeliveryDetailReviewBean.class);
                            DeliveryDetailReviewBean.DataBean data = bean.getData();
                            setData(data);
                        } else {
                            showToast("数据加载失败");

                        }

                    }
                });


    }

    /**
     * Copies the bean into the text views. The pay suffix comes from the salary type: "01" is
     * project, "02" is a time unit picked by payMethodUnit, "03" is episode and "04" is
     * negotiable. For example, min and max whose string forms are 500 and 800, with type "02" and
     * unit "03", give "500-800 C/周", where C is the getCurrencyType text. An unknown type or unit
     * leaves the part after the slash empty.
     */
    private void setData(DeliveryDetailReviewBean.DataBean data) {
        mTv_type.setText(data.getRecruitType());
        //职业角色
        mTv_role.setText(data.getCategoryName());
        //申请人
        mTv_applicant.setText(data.getName());
        //期望报酬
        String expectSalaryType = "";
        if ("01".equals(data.getExpectSalaryType())) {
            expectSalaryType = "项目";
        } else if ("02".equals(data.getExpectSalaryType())) {
            if ("01".equals(data.getPayMethodUnit())) {
                expectSalaryType = "小时";
            } else if ("02".equals(data.getPayMethodUnit())) {
                expectSalaryType = "天";
            } else if ("03".equals(data.getPayMethodUnit())) {
                expectSalaryType = "周";
            } else if ("04".equals(data.getPayMethodUnit())) {
                expectSalaryType = "月";
            } else if ("05".equals(data.getPayMethodUnit())) {
                expectSalaryType = "年";
            }

        } else if ("03".equals(data.getExpectSalaryType())) {
            expectSalaryType = "剧集";
        } else if ("04".equals(data.getExpectSalaryType())) {
            expectSalaryType = "面议";
        } else {
            expectSalaryType = "";
        }
        if ("04".equals(data.getExpectSalaryType())) {
            mTv_expected_pay.setText(expectSalaryType);
        } else {
            // Each bound is rebuilt as a BigDecimal from its string form before printing, so that
            // string must be numeric for the constructor to accept it.
            mTv_expected_pay.setText(new BigDecimal(String.valueOf(data.getExpectSalaryMin())).toString() + "-" +
                    new BigDecimal(String.valueOf(data.getExpectSalaryMax())).toString() +
                    " " + data.getCurrencyType() + "/" + expectSalaryType);
        }
        //合作意愿
        tv_intent.setText(data.getCooperateWill());
        //联系人
        mTv_linkman.setText(data.getLinkman());
        //电话
        mTv_phone_number.setText(data.getCell());
        //邮箱
        mTv_email.setText(data.getEmail());
        //微信号
        mTv_wechat.setText(data.getWechat());
    }

}
