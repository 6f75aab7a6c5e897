/*
 * Shows one invitation for review and lets the reviewer reject or approve it. initView binds the
 * views and reads the invitation id and invitee name from the Intent. initData posts the id to the
 * detail endpoint, keeps the parsed bean and passes its data to setData. The bottom buttons go
 * through onClick to rejectOrPass, which posts the decision with the reviewer's id and closes the
 * screen on a success status.
 */
package com.melremex.mvm.activity.server.performcontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.server.idealcontrol.InformationDisplayActivity;
import com.melremex.mvm.bean.InviteDetailReviewBean;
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
 * 邀请审核详情
 */
public class InvitationDetailsReviewActivity extends BaseActivity {

    private LinearLayout mLl_invitees;
    private TextView mTv_invitees;
    private LinearLayout mLl_cooperation_type;
    private TextView mTv_cooperation_type;
    private LinearLayout mLl_project_name;
    private TextView mTv_project_name;
    private LinearLayout mLl_content;
    private TextView mTv_content;
    private LinearLayout mLl_time;
    private TextView mTv_time;
    private LinearLayout mLl_expected_pay;
    private TextView mTv_expected_pay;
    private EditText mReason_editText;
    private LinearLayout mLl_bottom;
    private TextView mTv_save;
    private TextView mTv_next_step;
    /**
     * getLongExtra falls back to 0 when the Intent has no "invitationId" extra, and both requests
     * then send "0". The id is appended to an empty string to turn it into the String parameter
     * value.
     */
    private  long invitationId;
    /**
     * Set from the detail response in initData before its data is shown.
     */
    private InviteDetailReviewBean inviteDetailReviewBean;
    /**
     * Invitee name supplied by the caller; setData shows this value rather than one from the
     * server response.
     */
    private String invitationName;
    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_invitation_details_review, true, "审核详情", this);
        mLl_invitees = (LinearLayout) findViewById(R.id.ll_invitees);
        mTv_invitees = (TextView) findViewById(R.id.tv_invitees);
        mLl_cooperation_type = (LinearLayout) findViewById(R.id.ll_cooperation_type);
        mTv_cooperation_type = (TextView) findViewById(R.id.tv_cooperation_type);
        mLl_project_name = (LinearLayout) findViewById(R.id.ll_project_name);
        mTv_project_name = (TextView) findViewById(R.id.tv_project_name);
        mLl_content = (LinearLayout) findViewById(R.id.ll_content);
        mTv_content = (TextView) findViewById(R.id.tv_content);
        mLl_time = (LinearLayout) findViewById(R.id.ll_time);
        mTv_time = (TextView) findViewById(R.id.tv_time);
        mLl_expected_pay = (LinearLayout) findViewById(R.id.ll_expected_pay);
        mTv_expected_pay = (TextView) findViewById(R.id.tv_expected_pay);
        mReason_editText = (EditText) findViewById(R.id.reason_editText);
        mLl_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        mTv_save = (TextView) findViewById(R.id.tv_save);
        mTv_next_step = (TextView) findViewById(R.id.tv_next_step);

        // These are the views whose ids onClick handles: the content row and the two bottom
        // buttons.
        initListeners(mLl_content,mTv_save, mTv_next_step);
        invitationId = getIntent().getLongExtra("invitationId", 0);
        invitationName = getIntent().getStringExtra("invitationName");
    }

    /**
     * Reject requires a non-empty reason and sends state "02". Approve sends state "03" without a
     * reason. The content row opens the full work content in a separate screen.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_save:
                String reason = mReason_editText.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    showToast("请输入驳回原因");
                } else {
                    //驳回
                    rejectOrPass(reason, "02",false);
                }
                break;
            case R.id.tv_next_step:
                rejectOrPass("", "03",true);
                break;
            case R.id.ll_content:
                Intent i2 = new Intent(this, InformationDisplayActivity.class);
                i2.putExtra("title", "合作内容");
                // Forwards the text already set by setData, so before the data arrives it carries
                // whatever the layout holds.
                i2.putExtra("content", mTv_content.getText());
                startActivity(i2);
                break;
        }
    }

    /**
     * Posts the decision to the invitation check endpoint with the invitation id, state and
     * reviewer id, and adds rejectReason only when isPass is false.
     */
    private void rejectOrPass(String reson, String state,boolean isPass) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("invitationId",invitationId+"");
        params.put("state", state);
        params.put("userId", Constant.getUserInfo("id"));
        if (!isPass) {
            params.put("rejectReason", reson);
        }
        OkGo.<String>post(UrlCollect.HOST + "artist_product/invitationCheck/updateCheckState.do")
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
                        // A null body ends handling here, after progress is hidden, so neither
                        // finish nor the log runs.
                        if (s == null) return;
                        // Success closes the screen; otherwise only the server's message is logged
                        // and the reviewer stays on the page.
                        if (ParseJson.dataStatus(s)) {
                            finish();
                        } else {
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

    @Override
    protected void initData() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("invitationId", invitationId+"");
        OkGo.<String>post(UrlCollect.HOST + "artist_product/invitationCheck/getInvitationCheckDetail.do")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Logs the raw body of every finished request before its status is
                        // checked.
                        Log.e("邀请审核", "onSuccess: "+s );
                        hideProgress();

                        // The body is parsed only when the status check passes. Any other outcome
                        // shows a load-failure toast and leaves the views as the layout set them.
                        if (ParseJson.dataStatus(s)) {

                            inviteDetailReviewBean = new Gson().fromJson(s,InviteDetailReviewBean.class);
                            InviteDetailReviewBean.DataBean data = inviteDetailReviewBean.getData();
                            setData(data);
                        } else {
                            showToast("数据加载失败");

                        }

                    }
                });


    }

    /**
     * Fills the views from the invitation data, and the time row joins the start and end dates
     * with " - ". Expected pay uses the same code mapping as the delivery review, but the currency
     * text comes from getCurrencyName. For example, min 500, max 800 and type "01" read "500-800
     * C/项目".
     */
    private void setData(InviteDetailReviewBean.DataBean data) {
        //被邀约人
        mTv_invitees.setText(invitationName);
        //合作类型
        mTv_cooperation_type.setText(data.getProjectTypeName());
        //项目名称
        mTv_project_name.setText(data.getProjectName());

        mTv_content.setText(data.getWorkContent());
        mTv_time.setText(data.getStartDate() + " - " + data.getEndDate());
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
        // Type "04" prints only the negotiable label. Every other type, including an unknown one
        // with an empty suffix, prints the min-max range followed by currency and unit.
        if ("04".equals(data.getExpectSalaryType())) {
            mTv_expected_pay.setText(expectSalaryType);
        } else {
            mTv_expected_pay.setText(new BigDecimal(String.valueOf(data.getExpectSalaryMin())).toString() + "-" +
                    new BigDecimal(String.valueOf(data.getExpectSalaryMax())).toString() +
                    " " + data.getCurrencyName() + "/" + expectSalaryType);
        }
    }
}
