/*
 * Shows why the store opening request was rejected: initData posts the user id to the store open
 * state endpoint and writes data.audit_note into the reason label in red. initView sets the state
 * text on the shared failure layout. The commit button restarts the opening flow at
 * ShopInstructionsActivity and closes this screen.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 开店审核未通过：从店铺开通状态取失败原因（audit_note），重新申请时从开店须知开始
 */
public class ShopAuditFailureActivity extends BaseActivity {
    private TextView reason;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_shop_audit_failure, true, "免费开店", this);
        ((TextView) findViewById(R.id.state_text)).setText("开店审核未通过");
        reason = (TextView) findViewById(R.id.reason);
        initListeners(findViewById(R.id.commit));
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + UrlCollect.MY_SHOP_OPEN_STATE)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // A body without a success status shows 暂无数据 and leaves the reason label
                        // empty.
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                            return;
                        }
                        try {
                            // A missing data object or audit_note makes JSONObject throw; the
                            // exception is only printed, so the label stays empty.
                            String note = new JSONObject(s).getJSONObject("data").getString("audit_note");
                            // Html.fromHtml renders the font tag, so only the note is red, e.g.
                            // note 资料不全 shows as 失败原因： followed by 资料不全 in #d62219.
                            reason.setText(Html.fromHtml("失败原因：" + "<font color='#d62219'>" + note + "</font>"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                        showToast("加载失败");
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.commit) {
            startActivity(new Intent(this, ShopInstructionsActivity.class));
            // finish removes this screen, so going back from the instructions does not return to
            // the failure message.
            finish();
        }
    }
}
