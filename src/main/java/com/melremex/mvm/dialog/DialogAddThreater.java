/*
 * Dialog that asks for a theater chain name and posts it, with the current user id, to the
 * add-chain endpoint. On a successful data status it calls SureCallBack and dismisses itself.
 * Otherwise it stays open and shows whether the chain already exists or the add failed. The cancel
 * view closes it without sending anything.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogAddThreater extends Dialog implements View.OnClickListener {
    private TextView titleTv;
    /**
     * cancle closes the dialog; call is the submit button, not a phone call.
     */
    private TextView cancle, call;
    private EditText addEditText;

    private SureCallBack sureCallBack;

    private Activity context;

    public DialogAddThreater(Activity context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_threater);

        init();
    }

    private void init() {
        titleTv = findViewById(R.id.title);
        cancle = findViewById(R.id.cancle);
        call = findViewById(R.id.call_phone);
        addEditText = findViewById(R.id.threater_name);
        cancle.setOnClickListener(this);
        call.setOnClickListener(this);

        // The name field goes through the same Constant.isSensitiveWord hook as the device
        // dialog's inputs.
        Constant.isSensitiveWord(addEditText);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                // A request already sent is not cancelled here, so its reply can still arrive and
                // call sureCallBack.
                cancel();
                break;
            case R.id.call_phone:
                // The name is sent as typed, including an empty value; the server's reply alone
                // decides success.
                Map m = new HashMap<>();
                m.put("circuitName", addEditText.getText().toString());
                m.put("userId", Constant.getUserInfo("id"));
                OkGo.post(UrlCollect.HOST + "mvm_user/addTheaterChain.action")
                        .params(m)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    // Parsed up front only to read the failure key. A reply that
                                    // is not a JSON object throws JSONException, which is printed,
                                    // and the user sees no message.
                                    JSONObject object = new JSONObject(s);
                                    if (ParseJson.dataStatus(s)) {
                                        // sureCallBack is not null-checked, so setSureCallBack
                                        // must be called before a successful reply arrives.
                                        sureCallBack.callService();
                                        dismiss();
                                    } else {
                                        // A chainName_is_exit value of "0" tells the chain exists;
                                        // any other failure, with or without that key, is reported
                                        // as failed.
                                        if (object.optString("chainName_is_exit").equals("0")) {
                                            Toast.makeText(context, "院线已存在，请重新添加", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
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
