/*
 * Shows one product's Chinese and English names, taken from the serialized "bean" extra, and lets
 * the reviewer pass or reject the name. Either button posts the productId and a check state to
 * updateProductNameCheck. On success the screen closes; on failure a toast is shown and the
 * reviewer stays on the screen. Rejecting requires a reason, which is sent only with the
 * rejection.
 */
package com.melremex.mvm.activity.server.karaokecontrol;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanServerMerchandiseState;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品名称审核
 */
public class KaraokeNameActivity extends BaseActivity {
    private TextView movieName_tv;
    private TextView aliName_tv;
    private EditText reason_editText;

    private String productId;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_karaoke_name, true, "商品名称", this);
        movieName_tv = (TextView) findViewById(R.id.movieName_tv);
        aliName_tv = (TextView) findViewById(R.id.aliName_tv);
        reason_editText = (EditText) findViewById(R.id.reason_editText);

    }

    @Override
    protected void initData() {
        findViewById(R.id.reject).setOnClickListener(this);
        findViewById(R.id.pass).setOnClickListener(this);

        // Precondition: the starting intent must carry a "bean" extra of this type with a product
        // inside it.
        BeanServerMerchandiseState.DataBean beanServerMerchandiseState = (BeanServerMerchandiseState.DataBean) getIntent().getSerializableExtra("bean");
        movieName_tv.setText(Constant.isTextEmpty(beanServerMerchandiseState.getProduct().getProductName()));
        aliName_tv.setText(Constant.isTextEmpty(beanServerMerchandiseState.getProduct().getProductNameEn()));
        // Kept for the update request, which needs it in both the pass and the reject cases.
        productId = beanServerMerchandiseState.getProduct().getProductId();
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * checkState
     * 状态（1：审核通过 2：审核失败）
     */
    private void updateProductNameCheckState(final String checkState) {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("nameCheckState", checkState);
        // The reason text goes with state "2" only; a pass sends an empty nameCheckInfo even if
        // text was typed.
        map.put("nameCheckInfo", "2".equals(checkState) ? reason_editText.getText().toString() : "");
        OkGo.post(UrlCollect.HOST + "mvm_manage/updateProductNameCheck").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // The dialog is hidden whether the request succeeded or failed.
                hideProgress();
                if (ParseJson.dataStatus(s)) {
                    finish();
                } else {
                    showToast("操作失败");
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.reject://驳回
                // Blocks an empty reason, so any rejection request carries some reason text.
                if (TextUtils.isEmpty(reason_editText.getText())) {
                    showToast("请输入驳回原因");
                    return;
                }
                updateProductNameCheckState("2");


                break;
            case R.id.pass://通过
                updateProductNameCheckState("1");
                break;
        }
    }
}
