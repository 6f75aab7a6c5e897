/*
 * Shows one shop's submitted details for review and lets the reviewer reject or pass it. loadData
 * posts the shop_userId and shopId intent extras to getShopBasicInfo and fills the views. The
 * company block is shown only for shops with invoicing enabled and invoice type "3". Reject and
 * pass both post to updateShopInfoState with state "03" or "02" plus the reason text, and close
 * the screen once the reply's status check succeeds. Every request shows progress first and
 * handles its reply in onAfter, which also runs after a failure, so progress is hidden either way.
 */
package com.melremex.mvm.activity.server.storeaudit;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanStoreBaseInfo;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 审核二级页面  针对  个人和企业
 */
public class ServerStoreSetAuditPersonalAndUnitSecondActivity extends BaseActivity {

    private TextView store_name, store_decribe, company_name, company_code, company_address, company_phone, company_bank, company_account, reject, pass;
    private EditText reason_editText;
    private ImageView store_logo;
    private LinearLayout unitStoreLayout;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_store_set_audit_personal_second, true, "审核", this);
        store_name = (TextView) findViewById(R.id.store_name);//店铺名称
        store_decribe = (TextView) findViewById(R.id.store_decribe);//店铺描述
        company_name = (TextView) findViewById(R.id.company_name);//单位名称
        company_code = (TextView) findViewById(R.id.company_code);//纳税人识别号
        company_address = (TextView) findViewById(R.id.company_address);//单位地址
        company_phone = (TextView) findViewById(R.id.company_phone);//注册电话
        company_bank = (TextView) findViewById(R.id.company_bank);//开户银行
        company_account = (TextView) findViewById(R.id.company_account);//银行账户
        reject = (TextView) findViewById(R.id.reject);//驳回
        pass = (TextView) findViewById(R.id.pass);//通过
        reason_editText = (EditText) findViewById(R.id.reason_editText);//原因

        store_logo = (ImageView) findViewById(R.id.store_logo);//头像

        unitStoreLayout = (LinearLayout) findViewById(R.id.unitStoreLayout);
    }

    @Override
    protected void initData() {
        reject.setOnClickListener(this);
        pass.setOnClickListener(this);

        loadData();
    }

    @Override
    protected void connectNetLoadData() {
        // Reloads the same shop when the base activity asks for a network reload.
        loadData();
    }

    /**
     * The shop owner's id goes under the key userId here, while the update requests send it as
     * shop_userId.
     */
    private void loadData() {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getIntent().getStringExtra("shop_userId"));
        map.put("shopId", getIntent().getStringExtra("shopId"));
        OkGo.<String>post(UrlCollect.HOST + "mvm_store/getShopBasicInfo")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    // All reply handling is done here, after success or failure; onSuccess is left
                    // empty.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (ParseJson.dataStatus(s)) {
                            BeanStoreBaseInfo beanStoreBaseInfo = new Gson().fromJson(s, BeanStoreBaseInfo.class);
                            store_name.setText(beanStoreBaseInfo.getData().getShop_audit_name());

                            String shop_audit_logo_url = beanStoreBaseInfo.getData().getShop_audit_logo();
                            // A null or empty logo URL skips loading, so the ImageView keeps
                            // whatever the layout gives it.
                            if (!TextUtils.isEmpty(shop_audit_logo_url)) {
                                Picasso.with(ServerStoreSetAuditPersonalAndUnitSecondActivity.this)
                                        .load(shop_audit_logo_url)
                                        .into(store_logo);
                            }
                            store_decribe.setText(beanStoreBaseInfo.getData().getShop_audit_introduce());

                            // For example, is_invoice "Y" with an invoice_type containing "3"
                            // shows the block. Any other combination leaves unitStoreLayout with
                            // the visibility set in the layout.
                            if ("Y".equals(beanStoreBaseInfo.getData().getIs_invoice()) && beanStoreBaseInfo.getData().getInvoice_type().contains("3")) {
                                unitStoreLayout.setVisibility(View.VISIBLE);
                                // Each label is padded with spaces so that the colons line up
                                // across the six rows.
                                company_name.setText("单   位  名  称：" + Constant.isEmpty(beanStoreBaseInfo.getData().getVat_company_name())); //单位名称
                                company_code.setText("纳税人识别码：" + Constant.isEmpty(beanStoreBaseInfo.getData().getEnterprise_license_num()));  //纳税人识别码
                                company_address.setText("注   册  地  址：" + Constant.isEmpty(beanStoreBaseInfo.getData().getVat_company_address()));//注册地址
                                company_phone.setText("注   册  电  话：" + Constant.isEmpty(beanStoreBaseInfo.getData().getVat_telphone()));//注册电话
                                company_bank.setText("开   户  银  行：" + Constant.isEmpty(beanStoreBaseInfo.getData().getVat_bank_name())); //开户银行
                                company_account.setText("银   行  账  户：" + Constant.isEmpty(beanStoreBaseInfo.getData().getVat_bank_account()));//开户账号
                            }

                        }
                        // Called whether or not the status check passed, so a failed load leaves
                        // the fields empty rather than the spinner showing.
                        hideProgress();
                    }
                });
    }

    /**
     * Sends state "03" with the required reason text. userId is the logged-in reviewer's id from
     * Constant, and the shop owner's id travels as shop_userId.
     */
    private void refuse() {
        showProgress();
        HashMap<String, String> m = new HashMap<>();
        m.put("shop_info_state", "03");
        m.put("audit_note", reason_editText.getText().toString());
        m.put("userId", Constant.getUserInfo("id"));
        m.put("shopId", getIntent().getStringExtra("shopId"));
        m.put("shop_userId", getIntent().getStringExtra("shop_userId"));

        OkGo.<String>post(UrlCollect.HOST + "mvm_store/updateShopInfoState")
                .params(m)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Progress is hidden before the status check. On a failed reply the page
                        // stays open, so the reviewer can try again.
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Identical to refuse apart from state "02". The reason box is optional here, so an empty
     * string may be sent as audit_note.
     */
    private void pass() {
        showProgress();
        HashMap<String, String> m = new HashMap<>();
        m.put("shop_info_state", "02");
        m.put("audit_note", reason_editText.getText().toString());
        m.put("userId", Constant.getUserInfo("id"));
        m.put("shopId", getIntent().getStringExtra("shopId"));
        m.put("shop_userId", getIntent().getStringExtra("shop_userId"));

        OkGo.<String>post(UrlCollect.HOST + "mvm_store/updateShopInfoState")
                .params(m)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.reject:
                // Only rejecting requires a reason; a blank box shows a toast and nothing is sent.
                if (TextUtils.isEmpty(reason_editText.getText())) {
                    Toast.makeText(this, "请输入驳回原因", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    refuse();
                }
                break;
            case R.id.pass:
                pass();
                break;
        }
    }
}
