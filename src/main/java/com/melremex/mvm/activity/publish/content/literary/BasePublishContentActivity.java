/*
 * Base for the pages of a multi-page content publishing flow, whose first page is
 * FictionBaseInfoActivity; every page shares one BeanContentPublishRequest held in dataRequest.
 * The overridden startActivity attaches dataRequest to each page it opens and starts it for a
 * result. A later page sends the bean back through goBack and setResult, and onActivityResult
 * takes it in, so edits flow in both directions. setContentBaseView decides where the bean comes
 * from: another page, a server load by worksId, or a fresh one. The three OkGo calls load, save
 * and submit, and handle the reply only in onAfter. Navigation back to the first page uses
 * START_TYPE_* values, and startTypeToOther turns these into a reset, the success screen or the
 * goods list.
 */
package com.melremex.mvm.activity.publish.content.literary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.GoodControlContentActivity;
import com.melremex.mvm.activity.publish.PublishSubmitScuessActivity;
import com.melremex.mvm.bean.BeanContentPublishRequest;
import com.melremex.mvm.bean.BeanContentPublishResult;
import com.melremex.mvm.bean.publish.content.BeanPublishContentEdit;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PublishRequestBodyFactory;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public abstract class BasePublishContentActivity extends BaseActivity {
    /**
     * Request code used by the overridden startActivity; onActivityResult only takes back a bean
     * from results with this code.
     */
    public static final int REQUEST_CODE = 10102;
    public static final String EXTRA_KEY_DATA = "data";
    public static final String EXTRA_KEY_PUBLISH_AGAIN = "publish_again";
    public static final String EXTRA_KEY_START_TYPE = "startType";
    /**
     * Start types 1 to 3, carried under EXTRA_KEY_START_TYPE to the first page: reset for a new
     * publish, show the success screen, or open the goods list.
     */
    public static final int START_TYPE_NEW = 1;
    public static final int START_TYPE_SUCCESS = 2;
    public static final int START_TYPE_SEE_DETAIL = 3;
    public static final String EXTRA_KEY_WORKS_ID = "worksId";

    protected BeanContentPublishRequest dataRequest = new BeanContentPublishRequest();

    /**
     * Set while the saved dialog from showTip is open; onKeyDown then ignores back.
     */
    private boolean isSave;
    /**
     * On the first page goBack returns to the goods list only when this and isReedit are both
     * true; otherwise it just finishes.
     */
    private boolean isRepublish;
    private boolean isReedit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseActivity.onCreate, so the button with id one is greyed if a bean taken
        // from the intent already has the save-enable flag.
        switchSaveBtnEnable();
    }

    @Override
    public void setContentBaseView(int viewId, boolean titleShow, String title, Activity activity) {
        super.setContentBaseView(viewId, titleShow, title, activity);
        // The title bar's back view goes through goBack like the hardware back key, so pages other
        // than the first still return dataRequest.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                goBack();
            }
        });
        // Order matters: a bean from another page wins, then a worksId load, then a start type,
        // and otherwise a new empty bean.
        BeanContentPublishRequest requestData = (BeanContentPublishRequest) getIntent().getSerializableExtra(EXTRA_KEY_DATA);
        if (requestData != null) {
            dataRequest = requestData;
            isReedit = true;
            // Only the bean-from-intent path sets both flags; the worksId path sets isReedit
            // alone, and isRepublish is set later only by START_TYPE_NEW in startTypeToOther.
            isRepublish = true;
        } else if (getIntent().hasExtra(EXTRA_KEY_WORKS_ID)) {
            String worksId = getIntent().getStringExtra(EXTRA_KEY_WORKS_ID);
            isReedit = true;
            loadEditData(worksId);

        } else if (getIntent().hasExtra(EXTRA_KEY_START_TYPE)) {
            int startType = getIntent().getIntExtra(EXTRA_KEY_START_TYPE, START_TYPE_NEW);
            if (startType == START_TYPE_NEW) {
                dataRequest = new BeanContentPublishRequest();

            } else {
                startTypeToOther(startType);
            }
        } else {
            dataRequest = new BeanContentPublishRequest();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(EXTRA_KEY_START_TYPE)) {
            // Lets an existing instance that gets a new intent be reset or sent on, for example
            // after submit or after the dialog buttons call startFirstPage.
            int startType = intent.getIntExtra(EXTRA_KEY_START_TYPE, START_TYPE_NEW);
            startTypeToOther(startType);
        }
    }

    private void startTypeToOther(@IntRange(from = START_TYPE_NEW, to = START_TYPE_SEE_DETAIL) int startType) {

        // super.startActivity is used so the override does not attach dataRequest or start these
        // screens for a result; SUCCESS and SEE_DETAIL also finish this page. Values outside 1 to
        // 3 do nothing.
        switch (startType) {
            case START_TYPE_NEW:
                isRepublish = true;
                dataRequest = new BeanContentPublishRequest();
                // initData is called again, so the subclass can refill its views from the empty
                // bean.
                initData();
                break;
            case START_TYPE_SUCCESS:
                startToPublishSubmitSuccessActivity();
                finish();
                break;
            case START_TYPE_SEE_DETAIL:
                Intent i = new Intent(this, GoodControlContentActivity.class);
                i.putExtra("title", "内容");
                i.putExtra("lr", "right");
                super.startActivity(i);
                finish();
                break;
        }
    }

    private void startFirstPage(@IntRange(from = START_TYPE_NEW, to = START_TYPE_SEE_DETAIL) int startType) {
        Intent i = new Intent(this, FictionBaseInfoActivity.class);
        i.putExtra(EXTRA_KEY_START_TYPE, startType);
        super.startActivity(i);
    }

    /**
     * data must not be null because toString is called on it; the edited text comes back to
     * onActivityResult under the requestCode given here.
     */
    protected void startInputActivity(CharSequence data, String hint, String title, int inputLimit, int requestCode) {
        Intent i = new Intent(this, EditContentActivity.class);
        i.putExtra("data", data.toString());
        i.putExtra("hint", hint);
        i.putExtra("title", title);
        i.putExtra("inputLength", inputLimit);
        startInputActivity(i, requestCode);
    }

    /**
     * Extra entry point so a subclass can send its own intent through the same
     * startActivityForResult call.
     */
    protected void startInputActivity(Intent i, int requestCode) {
        startActivityForResult(i, requestCode);
    }

    private void switchSaveBtnEnable() {
        // A true isSaveEnable makes the view with id one unclickable and grey; the null check
        // covers layouts without that view.
        if (dataRequest.isSaveEnable()) {
            View v = findViewById(R.id.one);
            if (v != null) {
                v.setClickable(false);
                v.setBackgroundColor(getResources().getColor(R.color.grey_dark));
            }
        }
    }

    protected void loadEditData(String worksId) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put(EXTRA_KEY_WORKS_ID, worksId);
        OkGo.post(UrlCollect.HOST + "content/ContentWorks/getSubmitInfo")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // onAfter runs after both success and error, so every reply is handled here
                    // and onSuccess stays empty; the outcome is decided only by
                    // ParseJson.dataStatus.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("获取失败");
                        } else {
                            Gson gson = new Gson();
                            BeanPublishContentEdit data = gson.fromJson(s, BeanPublishContentEdit.class);
                            // The server's edit model is turned into a new request bean, and the
                            // "state" extra, if present, then sets its save-enable flag before the
                            // button is refreshed.
                            dataRequest = PublishRequestBodyFactory.newEditBeanContentPublishRequest(data);
                            Intent intent = getIntent();
                            if (intent.hasExtra("state")) {
                                dataRequest.setSaveEnable(intent.getBooleanExtra("state", false));
                                switchSaveBtnEnable();
                            }

                            dataRequest.setUserId(Constant.getUserInfo("id"));
                            // User id and shop id are written onto the bean; the shop id falls
                            // back to "1" when shop_id is missing from the "user" preferences.
                            dataRequest.setShopId(getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", "1"));
                            initData();
                        }
                    }
                });
    }

    protected void saveAndCommit(BeanContentPublishRequest bean) {
        showProgress();
        // The body is built from the bean argument, but the returned worksId is written onto
        // dataRequest, so a later submit carries the saved id.
        Map<String, String> map = PublishRequestBodyFactory.newContentPublishRequestBody(bean);
        OkGo.post(UrlCollect.HOST + "content/ContentWorks/saveMyRelease")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("保存失败");
                        } else {
                            Gson gson = new Gson();
                            BeanContentPublishResult data = gson.fromJson(s, BeanContentPublishResult.class);
                            // Appending "" turns the worksId from the reply into the String the
                            // bean stores.
                            dataRequest.setWorksId(data.getData().getWorksId() + "");
                            showTip();
                        }
                    }
                });
    }

    protected void submit() {
        showProgress();
        Map<String, String> map = PublishRequestBodyFactory.newContentPublishRequestBody(dataRequest);
        OkGo.post(UrlCollect.HOST + "content/ContentWorks/submitMyRelease")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("提交失败，请检查网络");
                        } else {
                            // Returns to the first page with START_TYPE_SUCCESS, which routes to
                            // the success screen, and closes this page.
                            startFirstPage(START_TYPE_SUCCESS);
                            finish();
                        }
                    }
                });
    }

    private void startToPublishSubmitSuccessActivity() {
        Intent i = new Intent(this, PublishSubmitScuessActivity.class);

        String tipCenter = "您发布的内容信息已提交审核，我们将尽快在24小时内完成。\n审核结果可到“仓库中的商品”进行查看。";
        // The two intents are handed to the success screen for its two buttons; both reopen the
        // first page, one going to the goods list and one starting a new publish.
        Intent left = new Intent(this, FictionBaseInfoActivity.class);
        left.putExtra(EXTRA_KEY_START_TYPE, START_TYPE_SEE_DETAIL);
        Intent right = new Intent(this, FictionBaseInfoActivity.class);
        right.putExtra(EXTRA_KEY_START_TYPE, START_TYPE_NEW);

        i.putExtra("tipCenter", tipCenter);
        i.putExtra("jumpOne", left);
        i.putExtra("jumpTwo", right);
        super.startActivity(i);
    }

    private void showTip() {
        isSave = true;
        DialogTip tip = new DialogTip(this);
        tip.setContentText("您发布的内容信息已保存，您可以在“仓库中的商品”进行再次编辑");
        tip.setSureBtnText("去仓库看看");
        tip.setCancelBtnText("再发布一条");
        tip.setCancelable(false);
        // Both buttons go back to the first page through startFirstPage and clear isSave; "去仓库看看"
        // leads to the goods list and "再发布一条" to a new publish.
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
        Intent i;
        // On the first page nothing is returned; on any other page dataRequest goes back as
        // RESULT_OK so the previous page picks up the edits in onActivityResult.
        if (this instanceof FictionBaseInfoActivity) {
            if (isRepublish && isReedit) {
                i = new Intent(this, GoodControlContentActivity.class);
                i.putExtra("title", "内容");
                i.putExtra("lr", "right");
                super.startActivity(i);
            }

        } else {
            i = new Intent();
            i.putExtra(EXTRA_KEY_DATA, dataRequest);
            setResult(RESULT_OK, i);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // 4 is the back key code; the event is always consumed, and goBack runs only when the
        // saved dialog is not showing.
        if (4 == keyCode) {
            if (!isSave) {
                goBack();
            }
            return result;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void startActivity(Intent intent) {
        // Every page opened through this override gets the shared bean under EXTRA_KEY_DATA, and
        // setContentBaseView on the new page takes it up and marks it as a re-edit.
        intent.putExtra(EXTRA_KEY_DATA, dataRequest);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from pages opened with REQUEST_CODE replace dataRequest; results from
        // startInputActivity use other codes and are left to the subclass.
        if (resultCode == RESULT_OK && REQUEST_CODE == requestCode) {
            dataRequest = (BeanContentPublishRequest) data.getSerializableExtra(EXTRA_KEY_DATA);
        }
    }
}
