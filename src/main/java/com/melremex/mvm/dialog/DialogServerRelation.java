/*
 * Shows a dialog with a text field and two actions: cancel closes it, and confirm posts the
 * field's text as "folderName", together with the stored detail id and the current user id, to the
 * server. When the response passes ParseJson.dataStatus, the callback set through setCallback
 * receives an empty string. The views are bound only in onCreate, so clicks can arrive only after
 * the dialog is shown. A successful request does not dismiss the dialog; closing it is left to the
 * cancel action or to the callback's owner.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.interfaces.CallBackT;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DialogServerRelation extends Dialog implements View.OnClickListener {

    private Activity context;
    private TextView titleTv, cancle, call;
    private EditText addEditText;
    private SureCallBack sureCallBack;
    private CallBackT<String> callback;
    private String detailId;

    /**
     * detailId is kept as given and sent unchanged with every confirm request.
     */
    public DialogServerRelation(Activity context, String detailId) {
        super(context, R.style.dialog);
        this.context = context;
        this.detailId = detailId;

    }

    /**
     * May stay unset; the success path checks for null before calling it.
     */
    public void setCallback(CallBackT<String> callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_serverrealition);
        init();
    }

    private void init() {
        titleTv = (TextView) findViewById(R.id.title);
        cancle = (TextView) findViewById(R.id.cancle);
        call = (TextView) findViewById(R.id.call_phone);
        addEditText = (EditText) findViewById(R.id.threater_name);
        cancle.setOnClickListener(this);
        call.setOnClickListener(this);
        Constant.isSensitiveWord(addEditText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                this.cancel();
                break;
            case R.id.call_phone:
                // A new parameter map is built on each press, so the text is read at click time;
                // "nginxPath" is always sent empty.
                Map<String, String> m = new HashMap<>();
                m.put("userId", Constant.getUserInfo("id"));
                m.put("nginxPath", "");
                m.put("detailId", detailId);
                m.put("formatType", "1");
                m.put("type", "1");
                m.put("folderName", addEditText.getText().toString());

                // Only onSuccess is overridden, so a response whose status fails the check, or a
                // request error, produces no visible reaction.
                OkGo.<String>post(UrlCollect.HOST + "mvm_kdm/servlet/getDcpUuidservlet")
                        .params(m)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.d("关联接口测试", s.toString());
                                if (ParseJson.dataStatus(s)) {
                                    // The callback carries no data, only the fact that the request
                                    // succeeded.
                                    if (callback != null) {
                                        callback.callback("");
                                    }
                                }
                            }
                        });

                break;
        }
    }


    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    public interface SureCallBack {
        void callService();
    }


}
