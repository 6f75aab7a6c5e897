/*
 * Base for the project-publish screens, which pass one BeanProjectPublishRequest along a chain of
 * activities. The overridden startActivity attaches the bean and starts the child for a result.
 * The child's back handling returns its bean, and onActivityResult adopts it, so every screen
 * edits the same data. setContentBaseView chooses where the bean comes from: an intent extra, a
 * server reload by project id, or a fresh one picked by start type. submitData posts the bean with
 * state "00" to save or "01" to submit, then shows a tip or routes to the success flow.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.my_release.perform.ProjectInformationActivity;
import com.melremex.mvm.activity.publish.PublishSubmitScuessActivity;
import com.melremex.mvm.activity.publish.content.literary.EditContentActivity;
import com.melremex.mvm.bean.publish.project.BeanProjectPublishReload;
import com.melremex.mvm.bean.publish.project.BeanProjectPublishRequest;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PublishRequestBodyFactory;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class BasePublishProjectActivity extends BaseActivity {

    /**
     * Values for the EXTRA_KEY_START_TYPE extra: a new project, the submit-success screen, or the
     * project information screen.
     */
    public static final int START_TYPE_NEW = 1;
    public static final int START_TYPE_SUCCESS = 2;
    public static final int START_TYPE_SEE_DETAIL = 3;

    public static final String EXTRA_KEY_START_TYPE = "startType";
    public static final String EXTRA_KEY_DATA = "data";
    public static final String EXTRA_KEY_ID = "projectId";

    /**
     * Request code the overridden startActivity uses for every chained screen; only results with
     * it replace dataRequest.
     */
    public static final int REQUEST_CODE = 10102;
    /**
     * True while the save tip dialog is showing; onKeyDown ignores back during that time.
     */
    private boolean isSave;
    protected BeanProjectPublishRequest dataRequest = new BeanProjectPublishRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; if the bean set by then has isSaveEnable() true, save is
        // disabled.
        switchSaveBtnEnable();
    }

    @Override
    public void setContentBaseView(int layoutId, boolean titleShow, String title, Activity activity) {
        super.setContentBaseView(layoutId, titleShow, title, activity);
        // The title-bar back button returns the current bean to the previous screen, as the back
        // key does.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                goBack();
            }
        });

        // Order of choice: a bean passed in, then a server reload by project id, then start type.
        // Type 1 or no type gives a fresh bean; types 2 and 3 route away through startTypeToOther.
        BeanProjectPublishRequest requestData = (BeanProjectPublishRequest) getIntent().getSerializableExtra(EXTRA_KEY_DATA);
        if (requestData != null) {
            dataRequest = requestData;
        } else if (getIntent().hasExtra(EXTRA_KEY_ID)) {
            String worksId = getIntent().getStringExtra(EXTRA_KEY_ID);
            loadEditData(worksId);
        } else if (getIntent().hasExtra(EXTRA_KEY_START_TYPE)) {
            int startType = getIntent().getIntExtra(EXTRA_KEY_START_TYPE, 1);
            if (startType == 1) {
                dataRequest = new BeanProjectPublishRequest();
            } else {
                startTypeToOther(startType);
            }
        } else dataRequest = new BeanProjectPublishRequest();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(EXTRA_KEY_START_TYPE)) {
            int startType = intent.getIntExtra(EXTRA_KEY_START_TYPE, 1);
            startTypeToOther(startType);
        }
    }


    private void startTypeToOther(@IntRange(from = START_TYPE_NEW, to = START_TYPE_SEE_DETAIL) int startType) {
        switch (startType) {
            case START_TYPE_NEW:
                dataRequest = new BeanProjectPublishRequest();
                // Resets the bean and re-runs initData so the views empty out for a new project.
                initData();
                break;
            case START_TYPE_SUCCESS:
                startToPublishSubmitSuccessActivity();
                finish();
                break;
            case START_TYPE_SEE_DETAIL:
                Intent i = new Intent(this, ProjectInformationActivity.class);
                i.putExtra("title", "项目信息");
                super.startActivity(i);
                finish();
                break;
        }
    }

    private void startFirstPage(@IntRange(from = START_TYPE_NEW, to = START_TYPE_SEE_DETAIL) int startType) {
        Intent i = new Intent(this, PublishProjectFirstInfoActivity.class);
        i.putExtra(EXTRA_KEY_START_TYPE, startType);
        // Uses super.startActivity to skip the override, so the first page gets no bean and is not
        // started for a result; the same holds at the other super.startActivity calls.
        super.startActivity(i);
    }

    /**
     * 开启文字输入界面
     */
    protected void startInputActivity(CharSequence data, String hint, String title, int inputLimit, int requestCode) {
        Intent i = new Intent(this, EditContentActivity.class);
        // Packs the text, hint, title and limit under data, hint, title and inputLength; data must
        // not be null, since toString() is called on it.
        i.putExtra("data", data.toString());
        i.putExtra("hint", hint);
        i.putExtra("title", title);
        i.putExtra("inputLength", inputLimit);
        startInputActivity(i, requestCode);
    }

    /**
     * 开启文字 输入界面
     *
     * @param i           intent
     */
    protected void startInputActivity(Intent i, int requestCode) {
        // Calls startActivityForResult directly rather than the overridden startActivity, so the
        // caller's request code is kept and the bean is not attached.
        startActivityForResult(i, requestCode);
    }

    private void switchSaveBtnEnable() {
        // Save (view id one) is made unclickable and grey only when isSaveEnable() returns true; a
        // layout without that view is left alone.
        if (dataRequest.isSaveEnable()) {
            View v = findViewById(R.id.one);
            if (v != null) {
                v.setClickable(false);
                v.setBackgroundColor(getResources().getColor(R.color.grey_dark));
            }
        }
    }


    protected void loadEditData(String id) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("projectId", id);
        map.put("userId", Constant.getUserInfo("id"));
        map.put("state", "03");
        OkGo.post(UrlCollect.HOST + "artist_product/project/getProjectByIdForEdit.do")
                .tag(this)
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            // Handled in onAfter rather than onSuccess, so the progress indicator is hidden on
            // every outcome.
            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideProgress();
                if (!ParseJson.dataStatus(s)) {
                    showToast("获取失败");
                } else {
                    BeanProjectPublishReload data = new Gson().fromJson(s, BeanProjectPublishReload.class);
                    dataRequest = PublishRequestBodyFactory.newProjectBeanPublishRequest(data);
                    Intent intent = getIntent();
                    // An optional boolean "state" extra sets the save flag, and the button is
                    // checked again against the loaded bean.
                    if (intent.hasExtra("state")) {
                        dataRequest.setSaveEnable(intent.getBooleanExtra("state", false));
                        switchSaveBtnEnable();
                    }
                    dataRequest.setUserId(Constant.getUserInfo("id"));
                    // Shop id comes from the "user" preferences, or "1" when unset; initData then
                    // refills the views from the loaded bean.
                    dataRequest.setShopId(getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", "1"));
                    initData();
                }
            }
        });
    }

    protected void saveAndCommit(final BeanProjectPublishRequest bean) {
        submitData(bean, "00");
    }


    protected void submit() {
        submitData(dataRequest, "01");
    }


    private void submitData(BeanProjectPublishRequest bean, final String state) {
        showProgress();

        // Only state "00" counts as a save; anything else, such as submit's "01", is treated as a
        // submission.
        final boolean isSaveData = "00".equals(state);
        Map<String, String> map = PublishRequestBodyFactory.newProjectPublishRequestBody(bean);
        map.put("state", state);

        OkGo.post(UrlCollect.HOST + "artist_product/project/saveProjectToSubmit.do")
                .tag(BasePublishProjectActivity.this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        Log.d("发布项目提交", String.valueOf(s));
                        hideProgress();
                        try {
                            JSONObject object = new JSONObject(s);
                            // Status "1" is success, and the returned data string becomes
                            // dataRequest's id, so later posts refer to the same project. Any
                            // other status, a missing field, or null or unparsable text falls
                            // through to the failure toast.
                            if ("1".equals(object.getString("status"))) {
                                String id = object.getString("data");
                                dataRequest.setId(id);

                                if (isSaveData) {
                                    showTip();
                                } else {
                                    // After a submit, the first page is reopened with
                                    // START_TYPE_SUCCESS; it opens the success screen and finishes
                                    // itself.
                                    startFirstPage(START_TYPE_SUCCESS);
                                    finish();
                                }
                                return;
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        showToast(isSaveData ? "保存失败" : "提交失败");
                    }
                });
    }

    private void startToPublishSubmitSuccessActivity() {
        Intent i = new Intent(this, PublishSubmitScuessActivity.class);

        // The success screen gets two ready-made intents back to the first page: jumpOne opens
        // project information, jumpTwo starts a new project.
        String tipCenter = "您发布的项目信息已提交审核，我们将尽快在24小时内完成。\n审核结果可到“我的发布-项目信息”进行查看。";
        Intent left = new Intent(this, PublishProjectFirstInfoActivity.class);
        left.putExtra(BasePublishProjectActivity.EXTRA_KEY_START_TYPE, BasePublishProjectActivity.START_TYPE_SEE_DETAIL);
        Intent right = new Intent(this, PublishProjectFirstInfoActivity.class);
        right.putExtra(BasePublishProjectActivity.EXTRA_KEY_START_TYPE, BasePublishProjectActivity.START_TYPE_NEW);

        i.putExtra("tipCenter", tipCenter);
        i.putExtra("jumpOne", left);
        i.putExtra("jumpTwo", right);
        super.startActivity(i);
    }

    private void showTip() {
        isSave = true;
        DialogTip tip = new DialogTip(this);
        tip.setContentText("您发布的项目信息已保存，您可以在“我的发布-项目信息”进行再次编辑");
        tip.setSureBtnText("去列表看看");
        tip.setCancelBtnText("再发布一条");
        // Not cancelable, so one of the two buttons must be pressed; each reopens the first page
        // and clears isSave.
        tip.setCancelable(false);
        tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogTip dialog) {
                startFirstPage(START_TYPE_NEW);
                dialog.dismiss();
                isSave = false;
            }

            @Override
            public void onSure(DialogTip dialog) {
                startFirstPage(START_TYPE_SEE_DETAIL);
                dialog.dismiss();
                isSave = false;
            }
        });
        tip.show();
    }

    private void goBack() {
        Intent i = new Intent();
        i.putExtra(BasePublishProjectActivity.EXTRA_KEY_DATA, dataRequest);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so the default finish never runs; goBack finishes with the bean
        // as the result unless the save dialog is showing.
        boolean isCostumer = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            isCostumer = true;
            if (!isSave) {
                goBack();
            }
        } else {
            isCostumer = super.onKeyDown(keyCode, event);
        }
        return isCostumer;
    }

    @Override
    public void startActivity(Intent intent) {
        // Every child started this way gets the current bean under "data" and is tracked with
        // REQUEST_CODE.
        intent.putExtra(BasePublishProjectActivity.EXTRA_KEY_DATA, dataRequest);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            // Adopts the bean the child's goBack put under the same key.
            dataRequest = (BeanProjectPublishRequest) data.getSerializableExtra(BasePublishProjectActivity.EXTRA_KEY_DATA);
        }
    }
}
