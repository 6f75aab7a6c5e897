/*
 * Lets a seller refuse a refund request by posting the typed reason, the order id from the
 * launching intent and the current user id. Nothing loads on start; all work happens when submit
 * is clicked. On a success status it sets the shared Constant.ORDER_MANAGER_FRESH flag to true
 * before closing, so other screens can read that the order list changed.
 */
package com.melremex.mvm.activity.my.store;

import android.widget.EditText;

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
 * 拒绝退款申请：填写拒绝理由后提交（订单为 "orderId"）
 */
public class ReturnGoodsRefuseActivity extends BaseActivity {
    private EditText refuseReason;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_return_goods_refuse, true, "拒绝退款", this);
        refuseReason = (EditText) findViewById(R.id.refuse_reason);
        initListeners(findViewById(R.id.submit));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        if (id != R.id.submit) {
            return;
        }
        // A reason of only spaces counts as empty and stops here, but the text sent below is the
        // untrimmed original.
        if (refuseReason.getText().toString().trim().equals("")) {
            showToast("请填写拒绝理由");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The order id is read from the launching intent at submit time and put into the map as it
        // is.
        map.put("orderId", getIntent().getStringExtra("orderId"));
        map.put("userId", Constant.getUserInfo("id"));
        map.put("refusedDescrible", refuseReason.getText().toString());
        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/sellerSupport/disagreeRefund")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A reply that arrives is not enough: the body's status decides between
                        // closing the screen and showing the failure toast.
                        if (ParseJson.dataStatus(s)) {
                            Constant.ORDER_MANAGER_FRESH = true;
                            showToast("已拒绝申请");
                            finish();
                        } else {
                            showToast("提交失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        showToast("提交失败");
                    }
                });
    }
}
