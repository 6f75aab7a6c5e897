/*
 * Shows one store owner's personal identity details for review and sends an approve or reject
 * decision. initData posts the intent's "userId" to getUserCertificate.do. On an accepted response
 * it fills in the name and ID number and passes the parsed bean to initClick. initClick wires
 * three picture buttons to a picture dialog and wires pass and reject to updateShopState; those
 * two requests differ only in shop_state ("02" or "03") and audit_note. This class sets no click
 * listeners until that first fetch succeeds.
 */
package com.melremex.mvm.activity.server.storeaudit;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanServerStorePersonAudit;
import com.melremex.mvm.dialog.DialogPicShow;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ServerStoreAuditPersonalSecondActivity extends BaseActivity {
    private TextView name;
    private TextView identification_code;
    private TextView identification_imagefirst;
    private TextView identification_imagesecond;
    private TextView identification_imagethird;
    private TextView pass;
    private TextView reject;
    private EditText reason_editText;

    @Override
    protected void initView() {
        // The title is fixed here; the intent's "title" extra is not used.
        setContentBaseView(R.layout.activity_server_store_audit_personal_second, true, "审核", this);
        name = (TextView) findViewById(R.id.name);
        identification_code = (TextView) findViewById(R.id.identification_code);
        identification_imagefirst = (TextView) findViewById(R.id.identification_imagefirst);
        identification_imagesecond = (TextView) findViewById(R.id.identification_imagesecond);
        identification_imagethird = (TextView) findViewById(R.id.identification_imagethird);
        reject = (TextView) findViewById(R.id.reject);
        pass = (TextView) findViewById(R.id.pass);
        reason_editText = (EditText) findViewById(R.id.reason_editText);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // The intent's "userId" selects whose certificate is loaded. It is not the id sent with
        // the decision, which comes from Constant.getUserInfo("id").
        map.put("userId", getIntent().getStringExtra("userId"));
        Log.d("企业认证审核", getIntent().getStringExtra("userId"));
        PostRequest request = OkGo.post(UrlCollect.HOST + "mvm_store/getUserCertificate.do").params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // If ParseJson.dataStatus rejects the body, nothing is filled in and initClick is
                // never reached, so every button stays inert.
                if (ParseJson.dataStatus(s)) {
                    Log.d("企业认证审核", s.toString());
                    final BeanServerStorePersonAudit bean = new Gson().fromJson(s, BeanServerStorePersonAudit.class);
                    name.setText(bean.getData().getReal_name());
                    identification_code.setText(bean.getData().getId_card_number());
                    initClick(bean);
                }
            }
        });
    }

    /**
     * Every listener captures this bean, so the pictures shown always come from the response that
     * triggered the call.
     */
    private void initClick(final BeanServerStorePersonAudit bean) {
        identification_imagefirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap from the bean's front-picture value.
                DialogPicShow dialog = new DialogPicShow(ServerStoreAuditPersonalSecondActivity.this, bean.getData().getId_card_front_picture());
                dialog.show();
            }
        });
        identification_imagesecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPicShow dialog = new DialogPicShow(ServerStoreAuditPersonalSecondActivity.this, bean.getData().getId_card_back_picture().toString());
                dialog.show();
            }
        });
        identification_imagethird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPicShow dialog = new DialogPicShow(ServerStoreAuditPersonalSecondActivity.this, bean.getData().getId_card_hold_picture().toString());
                dialog.show();
            }
        });
        pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approval sends an empty audit_note. shopId is read from the intent at tap time,
                // not when the screen loaded.
                Map<String, String> map = new HashMap<>();
                map.put("shop_state", "02");
                map.put("audit_note", "");
                map.put("userId", Constant.getUserInfo("id"));
                map.put("shopId", getIntent().getStringExtra("shopId"));
                // The "format" value is "1" here, while the unit audit screen sends "0" to the
                // same endpoint.
                map.put("format", "1");
                PostRequest request = OkGo.post(UrlCollect.HOST + "mvm_store/updateShopState").params(map);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The screen closes only when the response body's status is accepted.
                        if (ParseJson.dataStatus(s)) {
                            finish();
                        } else {
                            Toast.makeText(ServerStoreAuditPersonalSecondActivity.this, "审核失败", Toast.LENGTH_SHORT).show();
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
                // The reason box is read when reject is tapped. An empty box still sends the
                // rejection, with an empty audit_note.
                map.put("audit_note", reason_editText.getText().toString());
                map.put("userId", Constant.getUserInfo("id"));
                map.put("shopId", getIntent().getStringExtra("shopId"));
                map.put("format", "1");
                PostRequest request = OkGo.post(UrlCollect.HOST + "mvm_store/updateShopState").params(map);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("审核驳回", s.toString());
                        // Like pass, the screen closes only on an accepted body. Otherwise it
                        // stays open with a toast, so the reviewer can tap again.
                        if (ParseJson.dataStatus(s)) {
                            finish();
                        } else {
                            Toast.makeText(ServerStoreAuditPersonalSecondActivity.this, "审核失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }
}
