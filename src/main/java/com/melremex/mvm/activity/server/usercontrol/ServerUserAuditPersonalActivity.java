/*
 * Audit screen for one user's personal certificate. loadData fetches the real name and ID number
 * by userId, and clicks stay ignored until that succeeds. The three ID photos open in a
 * DialogPicShow. Pass sends state "02"; reject sends "03" and requires a reason. A successful
 * update returns RESULT_CODE with the launching intent and closes the screen.
 */
package com.melremex.mvm.activity.server.usercontrol;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * 页面描述： 个人认证审核
 */
public class ServerUserAuditPersonalActivity extends BaseActivity {
    public static final String EXTRA_KEY_USER_ID = "userId";
    public static final String EXTRA_KEY_DATA_POSITION = "data_position";
    /**
     * Result code sent back to the caller after a successful pass or reject.
     */
    public static final int RESULT_CODE = 19220;

    private TextView name;
    private TextView identification_code;
    private EditText reason_editText;
    /**
     * Stays null until loadData succeeds; onClick ignores every click while it is null.
     */
    private BeanServerStorePersonAudit bean;

    private String userId;
    /**
     * The current user's id, sent as the auditor with each state change.
     */
    private String auditUser;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_store_audit_personal_second, true,
                getString(R.string.activity_title_server_examine),this);
        name = findViewById(R.id.name);
        identification_code = findViewById(R.id.identification_code);
        reason_editText = findViewById(R.id.reason_editText);
    }

    @Override
    protected void initData() {
        // Registers the activity for the photo and decision buttons, whose clicks are handled in
        // onClick(int) below.
        findViewById(R.id.identification_card_front_layout).setOnClickListener(this);
        findViewById(R.id.identification_card_back_layout).setOnClickListener(this);
        findViewById(R.id.identification_card_person_layout).setOnClickListener(this);
        findViewById(R.id.pass).setOnClickListener(this);
        findViewById(R.id.reject).setOnClickListener(this);

        userId = getIntent().getStringExtra(EXTRA_KEY_USER_ID);
        auditUser = Constant.getUserInfo("id");

        loadData();
    }


    private void loadData() {
        // The progress indicator is hidden again in onAfter, whatever the outcome.
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);

        PostRequest request = OkGo.post(UrlCollect.HOST + "mvm_store/getUserCertificate.do").params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideProgress();
                if (ParseJson.dataStatus(s)) {
                    bean = new Gson().fromJson(s, BeanServerStorePersonAudit.class);
                    name.setText(bean.getData().getReal_name());
                    identification_code.setText(bean.getData().getId_card_number());
                } else {
                    showToast("数据获取异常");
                }

            }
        });
    }



    /**
     * audit_state is "02" for pass and "03" for reject, matching the values sent from onClick.
     */
    private void updateCertificateState(String audit_state) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("audit_state", audit_state);
        // Only a rejection carries the typed reason; a pass sends an empty note.
        if ("03".equals(audit_state)) {
            map.put("audit_note", "" + reason_editText.getText().toString());
        } else {
            map.put("audit_note", "");
        }
        map.put("userId", userId);
        map.put("format", "1");
        map.put("audit_user", auditUser);

        PostRequest request = OkGo.post(UrlCollect.HOST + "mvm_store/updateCertificateState").params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideProgress();
                if (ParseJson.dataStatus(s)) {
                    // Returns the launching intent itself, so extras such as the user id and data
                    // position go back to the caller unchanged.
                    setResult(RESULT_CODE, getIntent());
                    finish();
                } else {
                    showToast("操作失败");
                }

            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        // Blocks both the decision buttons and the photo dialogs until the certificate data has
        // loaded.
        if(bean == null){
            return;
        }
        switch (id){
            case R.id.reject:
                // A rejection needs a non-empty reason, so the request is not sent without one.
                if(TextUtils.isEmpty(reason_editText.getText())){
                    showToast("驳回理由不可为空");
                    return;
                }
                updateCertificateState("03");
                break;
            case R.id.pass:
                updateCertificateState("02");
                break;
            case R.id.identification_card_front_layout:
                DialogPicShow dialogPicShow = new DialogPicShow(this ,bean.getData().getId_card_front_picture());
                dialogPicShow.show();
                break;
            case R.id.identification_card_back_layout:
                // Unlike the other two photos, the back picture is converted with toString before
                // it is passed to the dialog.
                DialogPicShow dialogPicShowBack = new DialogPicShow(this ,bean.getData().getId_card_back_picture().toString());
                dialogPicShowBack.show();
                break;
            case R.id.identification_card_person_layout:
                DialogPicShow dialogPicShowPerson = new DialogPicShow(this ,bean.getData().getId_card_hold_picture());
                dialogPicShowPerson.show();
                break;
        }
    }
}
