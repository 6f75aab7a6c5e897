/*
 * Lets a seller reject a complaint with a written reason. initData reads the order id from the
 * ComplainActivity.EXTRA_KEY_ID extra. The submit click checks the trimmed reason, and refuse
 * posts orderId, userId, the reason and a fixed complaintState to the seller-handling endpoint. On
 * success it returns RESULT_OK and closes.
 */
package com.melremex.mvm.activity.info;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 卖家:驳回投诉，填写驳回理由；提交成功后以 RESULT_OK 返回投诉处理页面
 */
public class ComplainRefusedActivity extends BaseActivity {
    private EditText mDescribe;
    /**
     * Comes only from the intent. If the extra is missing, it stays null and is sent as such.
     */
    private String orderId;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_complain_refused, true, "驳回投诉", this);
        mDescribe = (EditText) findViewById(R.id.refused_describe);
        TextView submit = (TextView) findViewById(R.id.submit);
        initListeners(submit);
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra(ComplainActivity.EXTRA_KEY_ID);
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        // The base click handling runs first, then the submit id is checked.
        super.onClick(id);
        if (id == R.id.submit) {
            String describe = mDescribe.getText().toString().trim();
            // The text is trimmed first, so a reason of only spaces is rejected like an empty one.
            if (TextUtils.isEmpty(describe)) {
                showToast("请填写驳回理由");
            } else {
                refuse(describe);
            }
        }
    }

    private void refuse(String describe) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("userId", Constant.getUserInfo("id"));
        map.put("refusedDescrible", describe);
        // The same complaintState value goes with every rejection from this screen.
        map.put("complaintState", "24030");
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/complaint/sellerHandling").tag(this).
                params(map).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    // The result is read in onAfter, so progress is hidden on both outcomes. On
                    // failure the screen stays open with the reason intact for a retry.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("处理失败");
                        } else {
                            showToast("处理成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }
}
