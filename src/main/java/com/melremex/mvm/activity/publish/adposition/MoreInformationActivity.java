/*
 * Edits the further description of an ad position that arrives in the intent, then saves it as a
 * draft or submits it with one server call. initView reads the "advertLocation" bean and the "id"
 * and "state" extras. Clicks go through onClick to saveData or back. saveData copies the text into
 * the bean, posts all its fields, and branches on the server status: a save shows a dialog, a
 * submit opens a success screen. The isSave flag links that dialog to onKeyDown, which swallows
 * the back key while the dialog is up.
 */
package com.melremex.mvm.activity.publish.adposition;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.AdvertManagerActivity;
import com.melremex.mvm.activity.publish.PublishSubmitScuessActivity;
import com.melremex.mvm.bean.PublishAdBean;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MoreInformationActivity extends BaseActivity {

    private LinearLayout mLl_more_info;
    private TextView mTv_introduction;
    private FrameLayout mFl_back;
    private LinearLayout mLl_bottom;
    private TextView mTv_save;
    private TextView mTv_next_step;
    private PublishAdBean.DataBean advertLocation;
    private String id;

    @Override
    protected void initView() {
        // When state is true the save button is greyed out and made unclickable; the extra
        // defaults to false, which leaves saving enabled.
        boolean state = getIntent().getBooleanExtra("state", false);
        id = getIntent().getStringExtra("id");
        setContentBaseView(R.layout.activity_more_information, false, "", this);
        mLl_more_info = (LinearLayout) findViewById(R.id.ll_more_info);
        mTv_introduction = (TextView) findViewById(R.id.tv_introduction);
        mFl_back = (FrameLayout) findViewById(R.id.fl_back);
        mLl_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        mTv_save = (TextView) findViewById(R.id.tv_save);
        mTv_next_step = (TextView) findViewById(R.id.tv_next_step);

        initListeners(mFl_back, mTv_introduction, mTv_save, mTv_next_step);
        // This extra is required, since it is dereferenced directly below and again in saveData.
        advertLocation = (PublishAdBean.DataBean) getIntent().getSerializableExtra("advertLocation");

        // Only a non-empty stored description replaces the layout's own text.
        if (!TextUtils.isEmpty(advertLocation.getMoreRelatedDesc())) {
            mTv_introduction.setText(advertLocation.getMoreRelatedDesc());
        }
        if (state) {
            mTv_save.setClickable(false);
            mTv_save.setBackgroundColor(getResources().getColor(R.color.grey_dark));
        } else {
            mTv_save.setClickable(true);
            mTv_save.setBackgroundColor(getResources().getColor(R.color.red_font));
        }





    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_save:
                // The flag picks the clickType sent to the server and which dialog or screen
                // follows a success.
                saveData(true);
                break;
            case R.id.tv_next_step:
                saveData(false);
                break;
            case R.id.fl_back:
                back();
                break;
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Hands the edited text back to the caller under "moreinfo" with result code 3, without any
     * server call; the back button and the system back key both end here.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putExtra("moreinfo", mTv_introduction.getText().toString());
        setResult(3, intent);
        finish();
    }

    private void saveData(final boolean save) {
        // The text is copied into the bean first so the posted moreRelatedDesc matches what is on
        // screen.
        advertLocation.setMoreRelatedDesc(mTv_introduction.getText().toString());
        showProgress();
        // A raw Map is used because the values mix strings and lists taken from the bean.
        Map map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        if (save) {
            // "01" marks a draft save and "02" a submit for review.
            map.put("clickType", "01");
        } else {
            map.put("clickType", "02");

        }
        map.put("id", id);
        // The shop id comes from the "user" preferences and falls back to "1" when none is stored.
        map.put("shopId", getSharedPreferences("user", Context.MODE_PRIVATE)
                .getString("shop_id", "1"));
        map.put("mediumProxyWay", advertLocation.getMediumProxyWay());
        map.put("advertManageUrl", advertLocation.getAdvertManageUrl());
        map.put("proxyUrl", advertLocation.getProxyUrl());
        map.put("mediumName", advertLocation.getMediumName());
        map.put("mediumType", advertLocation.getMediumType());
        map.put("putTime", advertLocation.getPutTime());
        map.put("dateType", advertLocation.getDateType());
        map.put("earlyPutTime", advertLocation.getEarlyPutTime());
        map.put("advertSupportFormsList", advertLocation.getAdvertSupportFormsList());
        map.put("advertOffer", advertLocation.getAdvertOffer());
        map.put("mediumDetailIntroduce", advertLocation.getMediumDetailIntroduce());
        map.put("coverPicUrl", advertLocation.getCoverPicUrl());
        map.put("relatedPicUrlList", advertLocation.getRelatedPicUrlList());
        map.put("moreRelatedDesc", advertLocation.getMoreRelatedDesc());


        // The request is asynchronous, and the result is handled in onAfter rather than onSuccess.
        // onAfter runs after a success or an error, so the progress indicator is hidden in both
        // cases.
        OkGo.post(UrlCollect.HOST + "content/advertLocation/saveAdvertLocation")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            if (save) {

                                showTip();
                            } else {
                                // The success screen gets two follow-up intents. jumpOne opens
                                // AdvertManagerActivity with the "type" and "lr" extras, and
                                // jumpTwo opens PublishAdPositionActivity.
                                Intent intent = new Intent(MoreInformationActivity.this, PublishSubmitScuessActivity.class);

                                Intent jumpOne = new Intent(MoreInformationActivity.this, AdvertManagerActivity.class);
                                jumpOne.putExtra("type", "广告位");
                                jumpOne.putExtra("lr", "right");
                                Intent jumpTwo = new Intent(MoreInformationActivity.this, PublishAdPositionActivity.class);

                                intent.putExtra("jumpOne", jumpOne);
                                intent.putExtra("jumpTwo", jumpTwo);
                                intent.putExtra("tipCenter", "您发布的广告位信息已提交审核，我们将尽快在24小时内完成。\n" +
                                        "审核结果可到“卖家中心-仓库中的商品”进行查看");

                                startActivity(intent);
                                // Finishing removes this screen, so back from the success screen
                                // does not return to it.
                                finish();
                            }
                        } else {
                            if (save) {
                                showToast("保存失败");
                            } else {
                                showToast("提交失败");

                            }
                        }
                    }
                });


    }
    /**
     * True only while the save dialog is showing; either dialog button clears it.
     */
    private boolean isSave;
    private void showTip() {
        isSave = true;
        final DialogTip tip = new DialogTip(this);
        tip.setContentText("您发布的广告位信息已保存，您可以在“仓库中的商品-广告位”进行再次编辑");
        tip.setSureBtnText("去仓库看看");
        tip.setCancelBtnText("再发布一条");
        // The dialog is not cancelable, so it can only be left through one of its two buttons.
        tip.setCancelable(false);
        tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogTip dialog) {
                // Starts a fresh publish flow with publish_again set to true and closes this
                // screen.
                Intent i = new Intent(MoreInformationActivity.this, PublishAdPositionActivity.class);
                i.putExtra("publish_again", true);
                finish();
                startActivity(i);
                dialog.dismiss();
                isSave = false;
            }

            @Override
            public void onSure(DialogTip dialog) {
                // Result code 4 lets the caller tell a confirmed save apart from the plain back
                // result 3.
                setResult(4);
                finish();
                dialog.dismiss();
                isSave = false;
            }
        });
        tip.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallow the back key while the save dialog is showing
        if (KeyEvent.KEYCODE_BACK == keyCode && isSave) {
            // Returning true consumes the key, so the activity stays open until a dialog button is
            // chosen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
