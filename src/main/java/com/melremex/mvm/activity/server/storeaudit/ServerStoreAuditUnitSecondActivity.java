/*
 * Shows a company's shop-opening certificates for review and sends an approve or reject decision.
 * initData posts the intent's "userId" to getOpenShopCertification.do. On an accepted response it
 * fills in the company and legal-person fields, uses the tax id to choose which certificate block
 * to show, and passes the bean to initClick. initClick binds six picture buttons to a picture
 * dialog and binds pass and reject to updateShopState; those two requests differ only in
 * shop_state and audit_note. This class sets no listeners until the fetch succeeds.
 */
package com.melremex.mvm.activity.server.storeaudit;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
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

public class ServerStoreAuditUnitSecondActivity extends BaseActivity {

    /**
     * Set to "是" when yesLayout is shown and to "否" when noLayout is shown.
     */
    private TextView three_bill;
    /**
     * yesLayout holds the single licence number. noLayout holds the licence, organization-code and
     * tax numbers. After a successful fetch exactly one of the two is visible.
     */
    private LinearLayout yesLayout;
    private TextView yingyezhizhaohaoma_code;
    private TextView yingyezhizhaozhaopian_image;
    private LinearLayout noLayout;
    private TextView gongshangyingyezhizhao_code;
    private TextView gongshangyingyezhizhao_image;
    private TextView zuzhijigou_code;
    private TextView zuzhijigoudaima_image;
    private TextView shuiwudengjizheng_code;
    private TextView shuiwudengjizhaopiao_image;
    private TextView farenshenfenzhengfirst_image;
    private TextView farenshenfenzhengsecond_image;
    private TextView reject;
    private TextView pass;
    private EditText reason_editText;
    private TextView name;
    private TextView identification_code;
    private TextView company_allname;
    private TextView company_name;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_store_audit_unit_second, true, "审核", this);
        name = (TextView) findViewById(R.id.name);
        identification_code = (TextView) findViewById(R.id.identification_code);
        company_allname = (TextView) findViewById(R.id.company_allname);
        company_name = (TextView) findViewById(R.id.company_name);
        three_bill = (TextView) findViewById(R.id.three_bill);
        yingyezhizhaohaoma_code = (TextView) findViewById(R.id.yingyezhizhaohaoma_code);
        yingyezhizhaozhaopian_image = (TextView) findViewById(R.id.yingyezhizhaozhaopian_image);
        gongshangyingyezhizhao_code = (TextView) findViewById(R.id.gongshangyingyezhizhao_code);
        zuzhijigou_code = (TextView) findViewById(R.id.zuzhijigou_code);
        shuiwudengjizheng_code = (TextView) findViewById(R.id.shuiwudengjizheng_code);
        gongshangyingyezhizhao_image = (TextView) findViewById(R.id.gongshangyingyezhizhao_image);
        zuzhijigoudaima_image = (TextView) findViewById(R.id.zuzhijigoudaima_image);
        shuiwudengjizhaopiao_image = (TextView) findViewById(R.id.shuiwudengjizhaopiao_image);
        farenshenfenzhengfirst_image = (TextView) findViewById(R.id.farenshenfenzhengfirst_image);
        farenshenfenzhengsecond_image = (TextView) findViewById(R.id.farenshenfenzhengsecond_image);
        reject = (TextView) findViewById(R.id.reject);
        pass = (TextView) findViewById(R.id.pass);
        reason_editText = (EditText) findViewById(R.id.reason_editText);
        yesLayout = (LinearLayout) findViewById(R.id.yesLayout);
        noLayout = (LinearLayout) findViewById(R.id.noLayout);
        Log.d("企业店铺审核", "-----------");
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", getIntent().getStringExtra("userId"));
        Log.d("企业店铺审核", getIntent().getStringExtra("userId"));
        // This uses a different endpoint from the personal audit screen, with the same "userId"
        // parameter.
        PostRequest request = OkGo.post(UrlCollect.HOST + "mvm_store/getOpenShopCertification.do").params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // On a body that dataStatus rejects, no fields are filled, both layouts keep their
                // initial visibility and no buttons are wired.
                if (ParseJson.dataStatus(s)) {
                    Log.d("企业店铺审核", s.toString());
                    final BeanUnitStoreAudit bean = new Gson().fromJson(s, BeanUnitStoreAudit.class);
                    // name and company_allname both get the enterprise name, while
                    // identification_code gets the legal person's ID number.
                    name.setText(bean.getData().getEnterprise_name());
                    identification_code.setText(bean.getData().getLegalperson_identity_number());
                    company_allname.setText(bean.getData().getEnterprise_name());
                    company_name.setText(bean.getData().getEnterprise_as());
                    // A tax id means separate certificates, otherwise a single combined licence
                    if (!bean.getData().getTax_id_num().equals("")) {
                        // Example: a tax id of "A1" shows noLayout with three numbers filled in. A
                        // tax id of "" shows yesLayout, and only the licence number is written,
                        // into yingyezhizhaohaoma_code.
                        three_bill.setText("否");
                        noLayout.setVisibility(View.VISIBLE);
                        yesLayout.setVisibility(View.GONE);
                        gongshangyingyezhizhao_code.setText(bean.getData().getEnterprise_license_num());
                        zuzhijigou_code.setText(bean.getData().getOrganization_code_num());
                        shuiwudengjizheng_code.setText(bean.getData().getTax_id_num());
                    } else {
                        three_bill.setText("是");
                        noLayout.setVisibility(View.GONE);
                        yesLayout.setVisibility(View.VISIBLE);
                        // In this branch the organization-code and tax fields are left as they
                        // were in the layout.
                        yingyezhizhaohaoma_code.setText(bean.getData().getEnterprise_license_num());
                    }
                    initClick(bean);
                }
            }
        });
    }

    private void initClick(final BeanUnitStoreAudit bean) {

        // This button and gongshangyingyezhizhao_image both open the enterprise licence picture.
        yingyezhizhaozhaopian_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPicShow dialog = new DialogPicShow(ServerStoreAuditUnitSecondActivity.this, bean.getData().getEnterprise_license_picture());
                dialog.show();
            }
        });

        // The legal-person ID front and back buttons are bound in both branches.
        farenshenfenzhengfirst_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPicShow dialog = new DialogPicShow(ServerStoreAuditUnitSecondActivity.this, bean.getData().getLegalperson_identity_front_picture());
                dialog.show();
            }
        });
        farenshenfenzhengsecond_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPicShow dialog = new DialogPicShow(ServerStoreAuditUnitSecondActivity.this, bean.getData().getLegalperson_identity_back_picture());
                dialog.show();
            }
        });
        gongshangyingyezhizhao_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPicShow dialog = new DialogPicShow(ServerStoreAuditUnitSecondActivity.this, bean.getData().getEnterprise_license_picture());
                dialog.show();
            }
        });
        zuzhijigoudaima_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The organization-code and tax pictures are bound even when the tax id was empty.
                // They open whatever those bean fields hold.
                DialogPicShow dialog = new DialogPicShow(ServerStoreAuditUnitSecondActivity.this, bean.getData().getOrganization_code_picture());
                dialog.show();
            }
        });
        shuiwudengjizhaopiao_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPicShow dialog = new DialogPicShow(ServerStoreAuditUnitSecondActivity.this, bean.getData().getTax_id_picture());
                dialog.show();
            }
        });
        pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approval sends an empty audit_note. The reviewer id comes from
                // Constant.getUserInfo("id"), and shopId is read from the intent at tap time.
                Map<String, String> map = new HashMap<>();
                map.put("shop_state", "02");
                map.put("audit_note", "");
                map.put("userId", Constant.getUserInfo("id"));
                map.put("shopId", getIntent().getStringExtra("shopId"));
                // The "format" value is "0" here, while the personal audit screen sends "1" to the
                // same endpoint.
                map.put("format", "0");
                PostRequest request = OkGo.post(UrlCollect.HOST + "mvm_store/updateShopState").params(map);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            finish();
                        } else {
                            Toast.makeText(ServerStoreAuditUnitSecondActivity.this, "审核失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("shop_state", "03");
                // The reason is read when reject is tapped. An empty box still sends the
                // rejection, with an empty audit_note.
                map.put("audit_note", reason_editText.getText().toString());
                map.put("userId", Constant.getUserInfo("id"));
                map.put("shopId", getIntent().getStringExtra("shopId"));
                map.put("format", "0");
                PostRequest request = OkGo.post(UrlCollect.HOST + "mvm_store/updateShopState").params(map);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The raw response is logged before its status is checked, so failed
                        // rejections are logged too.
                        Log.d("审核驳回", s.toString());
                        // The screen closes only when the response body reports success.
                        if (ParseJson.dataStatus(s)) {
                            finish();
                        } else {
                            Toast.makeText(ServerStoreAuditUnitSecondActivity.this, "审核失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Empty: all loading happens in initData.
     */
    @Override
    protected void connectNetLoadData() {

    }
}
