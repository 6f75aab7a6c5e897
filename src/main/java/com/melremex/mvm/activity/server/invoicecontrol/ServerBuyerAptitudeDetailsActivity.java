/*
 * Shows one buyer invoice qualification and lets the reviewer pass or reject it. initData fetches
 * the record by the "aptitudeId" intent extra and fills six labelled fields. It also attaches the
 * two button listeners, which post to the same update endpoint with different state values. On
 * success the screen closes and the list screen reloads on resume. A server-side failure shows a
 * toast and keeps the screen open.
 */
package com.melremex.mvm.activity.server.invoicecontrol;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanBuyerAptitudeDetails;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ServerBuyerAptitudeDetailsActivity extends BaseActivity {


    /**
     * These six views show company name, taxpayer id, registered address, phone, bank and bank
     * account, each with a fixed Chinese label in front.
     */
    private TextView danweimingcheng;
    private TextView nashuirenshibiema;
    private TextView zhucedizhi;
    private TextView danweidianhua;
    private TextView kaihuyinhang;
    private TextView yinhangzhanghu;
    private TextView reject;
    private TextView pass;
    private EditText reason_editText;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_buyer_aptitude_details, true, "审核", this);
        danweimingcheng = (TextView) findViewById(R.id.danweimingcheng);
        nashuirenshibiema = (TextView) findViewById(R.id.nashuirenshibiema);
        zhucedizhi = (TextView) findViewById(R.id.zhucedizhi);
        danweidianhua = (TextView) findViewById(R.id.danweidianhua);
        kaihuyinhang = (TextView) findViewById(R.id.kaihuyinhang);
        yinhangzhanghu = (TextView) findViewById(R.id.yinhangzhanghu);
        reject = (TextView) findViewById(R.id.reject);
        pass = (TextView) findViewById(R.id.pass);
        // Holds the rejection reason, which is read only when reject is tapped.
        reason_editText = (EditText) findViewById(R.id.reason_editText);
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // The same "aptitudeId" extra is read again in both button handlers, so all three requests
        // target the record opened from the list.
        map.put("aptitudeId", getIntent().getStringExtra("aptitudeId"));
        OkGo.post(UrlCollect.HOST + "mvm_order/invoice/findInvoiceAptitudeById").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // If the reply's status check fails, the labels stay at their layout defaults and
                // nothing is shown to the user.
                if (ParseJson.dataStatus(s)) {
                    Gson gson = new Gson();
                    BeanBuyerAptitudeDetails beanBuyerAptitudeDetails = gson.fromJson(s, BeanBuyerAptitudeDetails.class);
                    danweimingcheng.setText("单   位   名  称：" + beanBuyerAptitudeDetails.getData().getVatCompanyName());
                    nashuirenshibiema.setText("纳税人识别码：" + beanBuyerAptitudeDetails.getData().getInvoiceTaxNum());
                    zhucedizhi.setText("注   册   地  址：" + beanBuyerAptitudeDetails.getData().getVatCompanyAddress());
                    danweidianhua.setText("单   位   电  话：" + beanBuyerAptitudeDetails.getData().getVatTelphone());
                    kaihuyinhang.setText("开   户   银  行：" + beanBuyerAptitudeDetails.getData().getVatBankName());
                    yinhangzhanghu.setText("银   行   账  户：" + beanBuyerAptitudeDetails.getData().getVatBankAccount());
                }

            }
        });

        // The listeners are attached here, after the detail request has been sent. The buttons can
        // therefore be used before the details appear.
        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("aptitudeId", getIntent().getStringExtra("aptitudeId"));
                // State "2" marks rejection. whyDisagree is sent exactly as typed, even when
                // empty, because this screen does not check the reason.
                map.put("state", "2");
                map.put("whyDisagree", reason_editText.getText().toString());
                OkGo.post(UrlCollect.HOST + "mvm_order/invoice/updateInvoiceAptitudeStateByAptitudeId.do").params(map).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            // Finishing returns to the list, whose onResume re-queries, so the
                            // decided record is refreshed there.
                            finish();
                        } else {
                            Toast.makeText(ServerBuyerAptitudeDetailsActivity.this, "驳回失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("aptitudeId", getIntent().getStringExtra("aptitudeId"));
                // State "1" marks a pass, and no reason is sent.
                map.put("state", "1");
                OkGo.post(UrlCollect.HOST + "mvm_order/invoice/updateInvoiceAptitudeStateByAptitudeId.do").params(map).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            finish();
                        } else {
                            // The toast says "通过失败" (pass failed), matching the reject branch's
                            // "驳回失败" (reject failed).
                            Toast.makeText(ServerBuyerAptitudeDetailsActivity.this, "通过失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

    }
}
