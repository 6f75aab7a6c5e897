/*
 * Shows one product's details for review and records the reviewer's pass or reject decision.
 * initData reads the product id from the launching intent and calls loadData, which posts it and,
 * once the reply parses, fills the text views and keeps the parsed bean. The reject and pass
 * buttons send the same id with state "2" or "1" through updateProductBaseInfoCheckState, which
 * closes the screen when the server accepts. The two description views open a separate full-text
 * screen, but only after the bean has been loaded.
 */
package com.melremex.mvm.activity.server.merchandisecontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.server.karaokecontrol.TextViewDisplayActivity;
import com.melremex.mvm.bean.BeanServerBaseInfoAudit;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ServerMerchandiseBaseInfoActivity extends BaseActivity {

    private TextView movieType_tv;
    private TextView movieMer_tv;
    private TextView area_tv;
    private TextView daoyan_tv;
    private TextView zhuyan_tv;
    private TextView shichang_tv;
    private TextView shangyingshijian_tv;
    private TextView yingxiangmiaoshu_tv;
    private TextView yingxiangjianjie_tv;

    private EditText reason_editText;
    /**
     * Null until the info request succeeds; onClick reads it to show full description text, so it
     * must be null-checked there.
     */
    private BeanServerBaseInfoAudit beanServerBaseInfoAudit;
    /**
     * Taken from the "productId" intent extra and sent with both the info request and the decision
     * request.
     */
    private String productId;


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_merchandise_base_info, true, "基本信息", this);
        movieType_tv = findViewById(R.id.movieType_tv);
        movieMer_tv = findViewById(R.id.movieMer_tv);
        area_tv = findViewById(R.id.area_tv);
        daoyan_tv = findViewById(R.id.daoyan_tv);
        zhuyan_tv = findViewById(R.id.zhuyan_tv);
        shichang_tv = findViewById(R.id.shichang_tv);

        shangyingshijian_tv = findViewById(R.id.shangyingshijian_tv);
        yingxiangmiaoshu_tv = findViewById(R.id.yingxiangmiaoshu_tv);
        yingxiangjianjie_tv = findViewById(R.id.yingxiangjianjie_tv);
        reason_editText = findViewById(R.id.reason_editText);
        // The two description views get click handling here; onClick routes their ids to the
        // full-text screen.
        initListeners(yingxiangmiaoshu_tv, yingxiangjianjie_tv);
    }

    @Override
    protected void initData() {
        findViewById(R.id.reject).setOnClickListener(this);
        findViewById(R.id.pass).setOnClickListener(this);
        // Must be set before loadData runs, because loadData puts it into the request map.
        productId = getIntent().getStringExtra("productId");
        loadData();
    }

    private void loadData() {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);
        // onSuccess is left empty and all handling happens in onAfter, which OkGo calls after
        // either success or failure, so the progress indicator is hidden in both cases.
        OkGo.<String>post(UrlCollect.HOST + "mvm_manage/getProductInfo").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideProgress();
                // On a failed request or a reply the parser rejects, the views keep their layout
                // text and a toast is shown instead.
                if (ParseJson.dataStatus(s)) {
                    beanServerBaseInfoAudit = new Gson().fromJson(s, BeanServerBaseInfoAudit.class);
                    // Every field goes through Constant.isTextEmpty before display, so missing
                    // values get that helper's substitute instead of being set directly.
                    movieType_tv.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getProductCategory()));
                    movieMer_tv.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getContentType()));
                    area_tv.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getProductArea()));
                    daoyan_tv.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getProductAuthor()));
                    zhuyan_tv.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getProductActor()));
                    shichang_tv.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getProductTime() + "分钟"));
                    shangyingshijian_tv.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getProductUpdate()));
                    yingxiangmiaoshu_tv.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getProductTitle()));
                    yingxiangjianjie_tv.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getProductDescription()));
                } else {
                    showToast("数据异常");
                }
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }

    private void updateProductBaseInfoCheckState(String checkState) {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("state", checkState);
        // The reason is sent only for state "2" (reject); for "1" (pass) checkInfo is an empty
        // string. onClick has already ensured the reason is non-empty before sending "2".
        map.put("checkInfo", "2".equals(checkState) ? reason_editText.getText().toString() : "");
        OkGo.<String>post(UrlCollect.HOST + "mvm_manage/updateProductCheck").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideProgress();
                if (ParseJson.dataStatus(s)) {
                    // Closing the screen on success returns to whatever launched it; on failure
                    // the screen stays so the reviewer can retry.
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
                // Rejecting needs a reason: with an empty field a toast is shown and nothing is
                // sent.
                if (TextUtils.isEmpty(reason_editText.getText())) {
                    showToast("请输入驳回原因");
                    return;
                }
                updateProductBaseInfoCheckState("2");
                break;
            case R.id.pass://通过
                updateProductBaseInfoCheckState("1");
                break;
            case R.id.yingxiangmiaoshu_tv://影像描述
                // Before the info reply arrives the bean is null, so taps on the description views
                // do nothing.
                if (beanServerBaseInfoAudit == null) {
                    break;
                }
                Intent intent = new Intent(this, TextViewDisplayActivity.class);
                intent.putExtra("title", "影像描述");
                // Passes the full unshortened field to the display screen, under the extras
                // "title" and "content".
                intent.putExtra("content", beanServerBaseInfoAudit.getData().getProductTitle());
                startActivity(intent);
                break;
            case R.id.yingxiangjianjie_tv://影像简介
                if (beanServerBaseInfoAudit == null) {
                    break;
                }
                Intent intent2 = new Intent(this, TextViewDisplayActivity.class);
                intent2.putExtra("title", "影像简介");
                intent2.putExtra("content", beanServerBaseInfoAudit.getData().getProductDescription());
                startActivity(intent2);
                break;
        }
    }
}
