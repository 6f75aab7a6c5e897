/*
 * Shows a product's name and English name for review and posts a pass or reject of the name check.
 * initData reads everything from the serialized "Bean" extra and keeps its productId for the
 * request. Reject is blocked until a reason is typed, pass sends an empty reason, and a successful
 * response closes the screen.
 */
package com.melremex.mvm.activity.server.merchandisecontrol;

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
 * 影像名称(别名)
 */

public class ServerMerchandiseMovieNameDetailsActivity extends BaseActivity {
    private TextView movieName_tv;
    private TextView aliName_tv;

    private EditText reason_editText;
    private String productId;


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_merchandise_movie_name_details, true, "影像名称(别名)", this);
        movieName_tv = (TextView) findViewById(R.id.movieName_tv);
        aliName_tv = (TextView) findViewById(R.id.aliName_tv);
        reason_editText = (EditText) findViewById(R.id.reason_editText);
    }

    @Override
    protected void initData() {
        findViewById(R.id.reject).setOnClickListener(this);
        findViewById(R.id.pass).setOnClickListener(this);

        // The bean must be present in the intent, because its nested product supplies both the
        // displayed names and productId.
        BeanServerMerchandiseState beanServerMerchandiseState = (BeanServerMerchandiseState) getIntent().getSerializableExtra("Bean");
        movieName_tv.setText(Constant.isTextEmpty(beanServerMerchandiseState.getData().getProduct().getProductName()));
        aliName_tv.setText(Constant.isTextEmpty(beanServerMerchandiseState.getData().getProduct().getProductNameEn()));
        productId = beanServerMerchandiseState.getData().getProduct().getProductId();
    }

    @Override
    protected void connectNetLoadData() {

    }


    /**
     * 更新影像名称审核状态
     */
    private void updateProductNameCheckState(String checkState) {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);//商品id
        map.put("nameCheckState", checkState);//审核状态
        // The typed reason is sent only on reject ("2"); pass sends an empty string even if text
        // was entered.
        map.put("nameCheckInfo", "2".equals(checkState) ? reason_editText.getText().toString() : "");//审核信息

        OkGo.post(UrlCollect.HOST + "mvm_manage/updateProductNameCheck").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideProgress();
                if (ParseJson.dataStatus(s)) {
                    // The activity closes only when ParseJson.dataStatus accepts the response;
                    // otherwise it stays open with a toast.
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
            case R.id.reject:

                // An empty reason stops the reject here with a toast, so
                // updateProductNameCheckState is never called with "2" and blank text.
                if (TextUtils.isEmpty(reason_editText.getText())) {
                    showToast("请输入驳回原因");
                } else {
                    updateProductNameCheckState("2");
                }

                break;
            case R.id.pass:
                updateProductNameCheckState("1");
                break;
        }
    }
}
