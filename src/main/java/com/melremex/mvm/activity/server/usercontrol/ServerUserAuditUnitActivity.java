/*
 * Shows one enterprise user's certification details for review, lets the reviewer open each
 * certificate picture in a dialog, and posts a pass or reject decision. The launching screen
 * passes a user id. initData sends that id and, on a good reply, parses it into mBean and fills
 * the text fields. Picture and decision clicks are ignored until mBean is set.
 * updateCertificateState posts the decision and, if the reply is good, returns RESULT_CODE with
 * the launching intent so the caller can drop that row.
 */
package com.melremex.mvm.activity.server.usercontrol;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanUnitStoreAudit;
import com.melremex.mvm.dialog.DialogPicShow;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类说明：服务端-用户管理- 企业审核
 */

//单位认证图片信息
public class ServerUserAuditUnitActivity extends BaseActivity {


    /**
     * Intent extra holding the user id as a String; it is sent in both the detail request and the
     * audit update.
     */
    public static final String EXTRA_KEY_USER_ID = "userId";
    /**
     * Row index in the caller's list. It is not read here, but it travels back because setResult
     * hands back the launching intent unchanged.
     */
    public static final String EXTRA_KEY_DATA_POSITION = "data_position";
    /**
     * Result code UserControlActivity checks before removing the audited row from its unit list.
     */
    public static final int RESULT_CODE = 19923;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_store_audit_unit_second, true, getString(R.string.activity_title_server_examine), this);

        name = (TextView) findViewById(R.id.name);
        identification_code = (TextView) findViewById(R.id.identification_code);
        company_allname = (TextView) findViewById(R.id.company_allname);
        company_name = (TextView) findViewById(R.id.company_name);
        company_type = (TextView) findViewById(R.id.company_type);
        cinema_textview = (TextView) findViewById(R.id.cinema_textview);
        cinema_textviewLeft = (TextView) findViewById(R.id.cinema_textviewLeft);
        three_bill = (TextView) findViewById(R.id.three_bill);
        yingyezhizhaohaoma_code = (TextView) findViewById(R.id.yingyezhizhaohaoma_code);
        gongshangyingyezhizhao_code = (TextView) findViewById(R.id.gongshangyingyezhizhao_code);
        zuzhijigou_code = (TextView) findViewById(R.id.zuzhijigou_code);
        shuiwudengjizheng_code = (TextView) findViewById(R.id.shuiwudengjizheng_code);

        reason_editText = (EditText) findViewById(R.id.reason_editText);

        cinema_layout = (RelativeLayout) findViewById(R.id.cinema_layout);
        yesLayout = (LinearLayout) findViewById(R.id.yesLayout);
        noLayout = (LinearLayout) findViewById(R.id.noLayout);

        // The picture rows are kept as plain Views because only their clicks are used, never their
        // content.
        yingyezhizhaozhaopian_image = findViewById(R.id.yingyezhizhaozhaopian_layout);
        gongshangyingyezhizhao_image = findViewById(R.id.gongshangyingyezhizhao_layout);
        zuzhijigoudaima_image = findViewById(R.id.zuzhijigoudaima_layout);
        shuiwudengjizhaopiao_image = findViewById(R.id.shuiwudengjizhaopiao_layout);
        farenshenfenzhengfirst_image = findViewById(R.id.farenshenfenzhengfirst_layout);
        farenshenfenzhengsecond_image = findViewById(R.id.farenshenfenzhengsecond_layout);

        reject = findViewById(R.id.reject);
        pass = findViewById(R.id.pass);

        // Registers the six picture rows and the two decision buttons, whose ids are the ones
        // handled in onClick(int) below.
        initListeners(yingyezhizhaozhaopian_image, gongshangyingyezhizhao_image, zuzhijigoudaima_image
                , shuiwudengjizhaopiao_image, farenshenfenzhengfirst_image, farenshenfenzhengsecond_image
                , reject, pass);
    }

    /**
     * Left empty because all loading for this screen happens in initData.
     */
    @Override
    protected void connectNetLoadData() { }

    @Override
    protected void initData() {
        // The progress indicator stays up until onSuccess or onError hides it.
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId", getIntent().getStringExtra(EXTRA_KEY_USER_ID));
        OkGo.<String>post(UrlCollect.HOST + "mvm_store/getOpenShopCertification.do")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        hideProgress();
                        // On a bad status only a toast is shown; mBean stays null, so every later
                        // click is ignored by the guard in onClick.
                        if (!ParseJson.dataStatus(json)) {
                            showToast("数据请求异常");
                        } else {
                            //处理界面数据、
                            mBean = new Gson().fromJson(json, BeanUnitStoreAudit.class);
                            BeanUnitStoreAudit.DataBean data = mBean.getData();

                            name.setText(data.getEnterprise_legalperson());
                            identification_code.setText(data.getLegalperson_identity_number());

                            company_allname.setText(data.getEnterprise_name());
                            company_name.setText(data.getEnterprise_as());

                            // The type code picks the label: "01" shows 院线 with the 所属院线 caption
                            // and "02" shows 影院 with 所属影院, both with the cinema row visible. Any
                            // other value, null included, shows 其它 and hides the row.
                            if ("01".equals(data.getEnterprise_type())) {
                                company_type.setText("院线");
                                cinema_layout.setVisibility(View.VISIBLE);
                                cinema_textviewLeft.setText("所属院线");
                            } else if("02".equals(data.getEnterprise_type())) {
                                company_type.setText("影院");
                                cinema_layout.setVisibility(View.VISIBLE);
                                cinema_textviewLeft.setText("所属影院");
                            } else {
                                company_type.setText("其它");
                                cinema_layout.setVisibility(View.GONE);
                            }

                            // Set for every type; for other types the text is filled but its row
                            // is hidden.
                            cinema_textview.setText(data.getCinemas());

                            // A non-empty tax id number means separate certificates: three_bill
                            // shows 否 and the licence, organisation code and tax numbers are
                            // shown. An empty or null tax id shows 是 and only the single licence
                            // number. For example, a tax id of "" leaves noLayout gone and puts
                            // enterprise_license_num into yingyezhizhaohaoma_code.
                            if (!TextUtils.isEmpty(data.getTax_id_num())) {
                                three_bill.setText("否");

                                noLayout.setVisibility(View.VISIBLE);
                                yesLayout.setVisibility(View.GONE);

                                gongshangyingyezhizhao_code.setText(data.getEnterprise_license_num());
                                zuzhijigou_code.setText(data.getOrganization_code_num());
                                shuiwudengjizheng_code.setText(data.getTax_id_num());
                            } else {
                                three_bill.setText("是");

                                noLayout.setVisibility(View.GONE);
                                yesLayout.setVisibility(View.VISIBLE);

                                yingyezhizhaohaoma_code.setText(data.getEnterprise_license_num());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a failed request the progress is hidden but no toast is shown, and
                        // mBean stays null.
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });
    }

    /**
     * Null until a load succeeds; it gates onClick and supplies the type check in
     * updateCertificateState.
     */
    private BeanUnitStoreAudit mBean;
    private TextView name;//姓名
    private TextView identification_code;//身份证号码
    private TextView company_allname;//企业名称
    private TextView company_name;//商户简称
    private TextView company_type;//商户类型

    private RelativeLayout cinema_layout;//影院
    private TextView cinema_textviewLeft;//所属院线/影院标题
    private TextView cinema_textview;//影院内容
    private TextView three_bill;//是否三证合一

    private LinearLayout yesLayout;//三证合一
    private TextView yingyezhizhaohaoma_code;//营业执照号码

    private LinearLayout noLayout;//非三证合一
    private TextView gongshangyingyezhizhao_code;//工商营业执照号码
    private TextView zuzhijigou_code;//组织机构代码
    private TextView shuiwudengjizheng_code;//税务登记证号

    private View yingyezhizhaozhaopian_image;//营业执照图片
    private View gongshangyingyezhizhao_image;//工商营业执照图片
    private View zuzhijigoudaima_image;//组织机构代码图片
    private View shuiwudengjizhaopiao_image;//税务登记证图片
    private View farenshenfenzhengfirst_image;//法人身份证正面图片
    private View farenshenfenzhengsecond_image;//法人身份证反面图片

    private EditText reason_editText;//不通过原因
    private View reject;
    private View pass;

    /**
     * Sends audit_state "02" for pass or "03" for reject. A reject sends the reason field exactly
     * as typed, even if it is empty, while a pass sends an empty note. A pass is blocked before
     * any request when the type is "01" or "02" and cinema_info is null.
     */
    private void updateCertificateState(boolean passed) {
        showProgress();

        if (passed && null != mBean) {
            String auditType = mBean.getData().getEnterprise_type();
            // Only types that show a cinema row need matching cinema data. A type of "03" or null
            // skips this check and goes straight to the request.
            if (("01".equals(auditType) || "02".equals(auditType))
                && mBean.getData().getCinema_info() == null) {
                // Hidden here because showProgress was already called and this early return skips
                // the onAfter that would otherwise hide it.
                hideProgress();
                showToast("无匹配对应的院线/影院数据，无法通过审核");
                return;
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("audit_state", passed ? "02" : "03");
        map.put("audit_note", passed ? "" : reason_editText.getText().toString());
        map.put("userId", getIntent().getStringExtra(EXTRA_KEY_USER_ID));
        map.put("format", "0");
        // The reviewer is identified by the value Constant.getUserInfo returns for "id".
        map.put("audit_user", Constant.getUserInfo("id"));
        OkGo.<String>post(UrlCollect.HOST + "mvm_store/updateCertificateState").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // On a bad status the screen stays open so the reviewer can retry; onAfter still
                // clears the progress.
                if (!ParseJson.dataStatus(s)) {
                    showToast("数据请求异常");
                    return;
                }
                // Returning the launching intent hands back data_position, which
                // UserControlActivity uses to remove the reviewed row.
                setResult(RESULT_CODE, getIntent());
                finish();
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideProgress();
            }
        });
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        // Covers the decision buttons as well, so no audit can be sent before the details have
        // loaded.
        if (mBean == null) {
            return;
        }
        BeanUnitStoreAudit.DataBean data = mBean.getData();
        switch (id) {
            // This row and the business-licence row below both open enterprise_license_picture.
            case R.id.yingyezhizhaozhaopian_layout:
                DialogPicShow dialogPicShow = new DialogPicShow(this, data.getEnterprise_license_picture());
                dialogPicShow.show();
                break;
            case R.id.gongshangyingyezhizhao_layout:
                DialogPicShow dialogPicShow2 = new DialogPicShow(this, data.getEnterprise_license_picture());
                dialogPicShow2.show();
                break;
            case R.id.zuzhijigoudaima_layout:
                DialogPicShow dialogPicShow3 = new DialogPicShow(this, data.getOrganization_code_picture());
                dialogPicShow3.show();
                break;
            case R.id.shuiwudengjizhaopiao_layout:
                DialogPicShow dialogPicShow4 = new DialogPicShow(this, data.getTax_id_picture());
                dialogPicShow4.show();
                break;
            case R.id.farenshenfenzhengfirst_layout:
                DialogPicShow dialogPicShow5 = new DialogPicShow(this, data.getLegalperson_identity_front_picture());
                dialogPicShow5.show();
                break;
            case R.id.farenshenfenzhengsecond_layout:
                DialogPicShow dialogPicShow6 = new DialogPicShow(this, data.getLegalperson_identity_back_picture());
                dialogPicShow6.show();
                break;
            // The reject and pass buttons share one request path and differ only in the state and
            // note they send.
            case R.id.reject:
                updateCertificateState(false);
                break;
            case R.id.pass:
                updateCertificateState(true);
                break;
        }
    }
}
