package com.melremex.mvm.activity.server.merchandisecontrol;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanServerBaseInfoAudit;
import com.melremex.mvm.dialog.DialogPicShow;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ServerMerchandiseCopyRightDetailsActivity extends BaseActivity {

    /**
     * The last three text views act as links to images, and loadData sets whether each one
     * responds to taps and what colour it is.
     */
    private TextView copyRightType_tv, keshouquanquanli_tv, banquanqixian_tv, keshouquandiqu_tv, shouyimoshi_tv, copyRightTypePic_pic, photo_tv, show_pic;
    private EditText reason_editText;
    /**
     * Sent with both the load request and the review request; it comes from the intent extra
     * "productId" and is not checked for null here.
     */
    private String productId;
    /**
     * Filled only by a successful load; the image link handlers read their URLs from it.
     */
    private BeanServerBaseInfoAudit beanServerBaseInfoAudit;
    private LinearLayout copyRightTypePic_Layout;
    private View copyRightTypePic_View;  //版权类型

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_merchandise_copy_right_details, true, "版权信息", this);
        copyRightType_tv = (TextView) findViewById(R.id.copyRightType_tv);

        keshouquanquanli_tv = (TextView) findViewById(R.id.keshouquanquanli_tv);
        banquanqixian_tv = (TextView) findViewById(R.id.banquanqixian_tv);
        keshouquandiqu_tv = (TextView) findViewById(R.id.keshouquandiqu_tv);
        shouyimoshi_tv = (TextView) findViewById(R.id.shouyimoshi_tv);
        copyRightTypePic_pic = (TextView) findViewById(R.id.copyRightTypePic_pic);
        photo_tv = (TextView) findViewById(R.id.photo_tv);
        show_pic = (TextView) findViewById(R.id.show_pic);
        reason_editText = (EditText) findViewById(R.id.reason_editText);

        copyRightTypePic_Layout = (LinearLayout) findViewById(R.id.copyRightTypePic_Layout);
        copyRightTypePic_View = findViewById(R.id.copyRightTypePic_View);



    }

    @Override
    protected void initData() {
        // Setting a click listener also makes each of these views clickable, so all five start
        // tappable until loadData turns off the image links that have no URL.
        findViewById(R.id.reject).setOnClickListener(this);
        findViewById(R.id.pass).setOnClickListener(this);
        copyRightTypePic_pic.setOnClickListener(this);
        photo_tv.setOnClickListener(this);
        show_pic.setOnClickListener(this);
        // productId must be set before loadData builds its request parameters.
        productId = getIntent().getStringExtra("productId");
        loadData();
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * 获取节目信息
     */
    private void loadData() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", productId);
        OkGo.post(UrlCollect.HOST + "mvm_manage/getProductInfo").
                params(params).execute(new StringCallback() {
            // Empty; all response handling sits in onAfter, which runs after the request ends
            // whether it succeeded or not, so ParseJson.dataStatus decides both outcomes.
            public void onSuccess(String responseData, Call call, okhttp3.Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Hidden before the branch so the progress indicator clears on success and failure
                // alike.
                hideProgress();

                if (ParseJson.dataStatus(s)) {
                    Log.d("审核图片路径", "=====" + s.toString());
                    beanServerBaseInfoAudit = new Gson().fromJson(s, BeanServerBaseInfoAudit.class);
                    copyRightType_tv.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getCopyrightTypeString()));

                    // All three image links follow the same rule: a non-empty URL makes the link
                    // tappable and blue, and an empty or null one makes it inert and
                    // light-coloured.
                    if(!TextUtils.isEmpty(beanServerBaseInfoAudit.getData().getCopyrightUrl())){
                        copyRightTypePic_pic.setClickable(true);
                        copyRightTypePic_pic.setTextColor(getResources().getColor(R.color.text_blue));
                    }else {
                        copyRightTypePic_pic.setClickable(false);
                        copyRightTypePic_pic.setTextColor(getResources().getColor(R.color.text_light));

                    }

                    if(!TextUtils.isEmpty(beanServerBaseInfoAudit.getData().getProduceLicUrl())){
                        photo_tv.setClickable(true);
                        photo_tv.setTextColor(getResources().getColor(R.color.text_blue));
                    }else {
                        photo_tv.setClickable(false);
                        photo_tv.setTextColor(getResources().getColor(R.color.text_light));

                    }

                    if(!TextUtils.isEmpty(beanServerBaseInfoAudit.getData().getPlayLicUrl())){
                        show_pic.setClickable(true);
                        show_pic.setTextColor(getResources().getColor(R.color.text_blue));
                    }else {
                        show_pic.setClickable(false);
                        show_pic.setTextColor(getResources().getColor(R.color.text_light));

                    }




                    keshouquanquanli_tv.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getCopyrightDetailString()));
                    if (TextUtils.isEmpty(beanServerBaseInfoAudit.getData().getCopyrightDate())) {
                        banquanqixian_tv.setText("-");
                    } else {
                        String[] date = beanServerBaseInfoAudit.getData().getCopyrightDate().split(",");
                        banquanqixian_tv.setText(date[0] + "至" + date[1]);
                    }
                    keshouquandiqu_tv.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getCopyrightAreaString()));
                    shouyimoshi_tv.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getIncomeTypeString()));
                } else {
                    // The bean is not filled on this branch, so all three image links are made
                    // inert and their handlers cannot be tapped into.
                    copyRightTypePic_pic.setClickable(false);
                    photo_tv.setClickable(false);
                    show_pic.setClickable(false);
                    showToast("网络异常");
                }

            }
        });
    }

    /**
     * 审核节目版权信息
     */
    private void updateProductCopyrightCheckState(String state) {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("checkCopyState", state);
        map.put("checkCopyInfo", "2".equals(state) ? reason_editText.getText().toString() : "");
        OkGo.post(UrlCollect.HOST + "mvm_manage/updateCopyCheck").params(map).
                execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, okhttp3.Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideProgress();
                // On success the screen closes; on failure it stays open with the entered reason
                // intact, so the reviewer can try again.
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
            case R.id.reject:
                // Rejecting requires a reason: with an empty field only a prompt is shown and no
                // request is sent.
                if (TextUtils.isEmpty(reason_editText.getText())) {
                    showToast("请输入驳回原因");
                } else {
                    updateProductCopyrightCheckState("2");
                }
                break;
            // Approval needs no reason and posts state "1" at once.
            case R.id.pass:
                updateProductCopyrightCheckState("1");
                break;

            // Each image case logs its URL and then opens it in a DialogPicShow; these cases rely
            // on loadData having already filled beanServerBaseInfoAudit.
            case R.id.photo_tv:
                Log.d("审核图片路径", beanServerBaseInfoAudit.getData().getProduceLicUrl());

                DialogPicShow dialogPicShow = new DialogPicShow(this, beanServerBaseInfoAudit.getData().getProduceLicUrl());
                dialogPicShow.show();
                break;
            case R.id.show_pic:

                Log.d("审核图片路径", beanServerBaseInfoAudit.getData().getPlayLicUrl());
                DialogPicShow dialogPicShow1 = new DialogPicShow(this, beanServerBaseInfoAudit.getData().getPlayLicUrl());
                dialogPicShow1.show();
                break;

            case R.id.copyRightTypePic_pic:
                Log.d("审核图片路径", beanServerBaseInfoAudit.getData().getCopyrightUrl() + "=====");
                DialogPicShow dialogPicShow2 = new DialogPicShow(this, beanServerBaseInfoAudit.getData().getCopyrightUrl());
                dialogPicShow2.show();

                break;


        }
    }
}
