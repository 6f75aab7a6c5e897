/*
 * Base for a chain of game publishing screens that share one BeanGamePublishRequest. Each screen
 * takes the request from its intent: a passed data extra wins; failing that, a gameId extra loads
 * the request from the server for re-editing; failing that, a startType extra picks either a new
 * draft or a jump to the success screen or the game manager. startActivity is overridden so that
 * every launch carries the current request and waits for a result, and going back returns the
 * request with RESULT_OK, so edits flow forward and back through the chain. Saving or submitting
 * posts the request with state 00 or 01, then shows a tip or the success screen.
 */
package com.melremex.mvm.activity.publish.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.GameManagerActivity;
import com.melremex.mvm.activity.publish.PublishSubmitScuessActivity;
import com.melremex.mvm.activity.publish.content.literary.EditContentActivity;
import com.melremex.mvm.bean.publish.game.BeanGamePublishReload;
import com.melremex.mvm.bean.publish.game.BeanGamePublishRequest;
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

/**
 * 游戏发布页面的基类
 */

public abstract class BasePublishGameActivity extends BaseActivity {

    /**
     * 游戏信息ID 为子Activity 传递ID 的Extra key
     * 其value 类型为String
     */
    public static final String EXTRA_KEY_ID = "gameId";
    /**
     * 编辑数据的Extra key
     */
    public static final String EXTRA_KEY_DATA = "data";
    /**
     * Extra holding one of the START_TYPE values, read on launch and in onNewIntent to decide what
     * the screen does.
     */
    public static final String EXTRA_KEY_START_TYPE = "startType";
    /**
     * 启动模式，是新发布
     */
    public static final int START_TYPE_NEW = 1;
    /**
     * 启动模式，提交成功后跳转成功页
     */
    public static final int START_TYPE_SUCCESS = 2;
    /**
     * 启动模式，跳转到游戏管理页
     */
    public static final int START_TYPE_SEE_DETAIL = 3;
    /**
     * Request code that every forward launch uses, so onActivityResult only takes back a request
     * from screens this class started.
     */
    public static final int REQUEST_CODE = 10101;

    /**
     * 发布请求数据，在各页面之间传递
     */
    protected BeanGamePublishRequest dataRequest = new BeanGamePublishRequest();
    /**
     * 指明是否为编辑
     */
    private boolean isReedit;
    /**
     * Set when a new draft is started again through onNewIntent. Together with isReedit, it
     * decides whether back on the first screen opens the game manager.
     */
    private boolean isRepublish;
    /**
     * 指明是否正在显示保存提示
     */
    private boolean isSave;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the request's save flag to the save view as soon as the activity is created;
        // loadEditData repeats this after it replaces the request.
        switchSaveBtnEnable();
    }

    @Override
    public void setContentBaseView(int layoutId, boolean titleShow, String title, Activity activity) {
        super.setContentBaseView(layoutId, titleShow, title, activity);
        // The back arrow takes the same path as the back key, so the request is handed back to the
        // previous screen.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                goBack();
            }
        });

        // 恢复传入的数据
        final BeanGamePublishRequest requestData = (BeanGamePublishRequest) (getIntent().getSerializableExtra
                (EXTRA_KEY_DATA));
        // Order matters. A passed request wins over a gameId, and a gameId wins over a start type,
        // so screens opened through the overridden startActivity always reuse the caller's
        // request.
        if (requestData != null) {
            dataRequest = requestData;
        } else if (getIntent().hasExtra(EXTRA_KEY_ID)) {
            String worksId = getIntent().getStringExtra(EXTRA_KEY_ID);
            // Marks this as a re-edit. dataRequest stays the empty default until the server reply
            // replaces it and calls initData.
            this.isReedit = true;
            loadEditData(worksId);
        } else if (getIntent().hasExtra(EXTRA_KEY_START_TYPE)) {
            // A missing type defaults to START_TYPE_NEW, which here only creates an empty request
            // and does not go through startTypeToOther.
            final int type = getIntent().getIntExtra(EXTRA_KEY_START_TYPE, START_TYPE_NEW);
            if (type == START_TYPE_NEW) {
                dataRequest = new BeanGamePublishRequest();
            } else {
                startTypeToOther(type);
            }
        } else {
            dataRequest = new BeanGamePublishRequest();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch of a running instance only acts on a start type; other extras are ignored.
        if (intent.hasExtra(EXTRA_KEY_START_TYPE)) {
            final int type = intent.getIntExtra(EXTRA_KEY_START_TYPE, START_TYPE_NEW);
            startTypeToOther(type);
        }
    }

    /**
     * For a new draft the request is reset and initData is called again on it. The other two types
     * open a screen and finish this one.
     */
    private void startTypeToOther(@IntRange(from = START_TYPE_NEW, to = START_TYPE_SEE_DETAIL) int type) {
        switch (type) {
            case START_TYPE_NEW:
                isRepublish = true;
                dataRequest = new BeanGamePublishRequest();
                initData();
                break;
            case START_TYPE_SUCCESS:
                startToPublishSubmitSuccessActivity();
                finish();
                break;
            case START_TYPE_SEE_DETAIL:
                Intent i = new Intent(this, GameManagerActivity.class);
                i.putExtra("title", "游戏");
                i.putExtra("lr", "right");
                // super.startActivity bypasses the override, so no request is attached and no
                // result is awaited.
                super.startActivity(i);
                finish();
                break;
        }
    }

    private void startFirstPage(@IntRange(from = START_TYPE_NEW, to = START_TYPE_SEE_DETAIL) int type) {
        // Always opens GameBaseInfoActivity. Because super.startActivity is used, the target gets
        // only the start type and no request.
        Intent i = new Intent(this, GameBaseInfoActivity.class);
        i.putExtra(EXTRA_KEY_START_TYPE, type);
        super.startActivity(i);
    }

    /**
     * 保存并提交服务器
     *
     * @param bean .
     */
    protected void saveAndCommit(BeanGamePublishRequest bean) {
        this.commitData(bean, "00");
    }

    /**
     * 提交审核，同{@link #saveAndCommit(BeanGamePublishRequest)}。
     */
    protected void submit() {
        this.commitData(dataRequest, "01");
    }

    /**
     * 请求提交服务器。
     *
     * @param bean  提交数据
     * @param state 状态，00->保存资料，01->提交审核
     */
    private void commitData(BeanGamePublishRequest bean, String state) {
        showProgress();
        // State 00 saves the draft and 01 submits it for review. The flag picks the failure
        // message and what follows a success.
        final boolean isSaveData = "00".equals(state);
        Map<String, String> map = PublishRequestBodyFactory.newGamePublishRequestBody(bean);
        map.put("state", state);

        // Tagged with this activity, so OkGo can cancel the request by that tag.
        OkGo.post(UrlCollect.HOST + "content/gameSaveController/saveGameToSubmit")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast(isSaveData ? "保存失败" : "提交失败");
                        } else {
                            try {
                                // Stores the returned gameId on the shared request. A reply
                                // without data.gameId throws and is reported as a failure.
                                final JSONObject dataObject = new JSONObject(s).getJSONObject("data");
                                final String gameId = dataObject.getString("gameId");
                                dataRequest.setGameId(gameId);
                                if (isSaveData) {
                                    showTip();
                                } else {
                                    // Submitting opens the first screen with START_TYPE_SUCCESS,
                                    // which shows the success page and finishes; then this screen
                                    // finishes too.
                                    startFirstPage(START_TYPE_SUCCESS);
                                    finish();
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                showToast(isSaveData ? "保存失败" : "提交失败");
                            }
                        }
                    }
                });
    }

    /**
     * 请求服务器获取游戏编辑数据。
     *
     * @param gameId .
     */
    protected void loadEditData(String gameId) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("gameId", gameId);
        // User and shop come from stored user info; a missing shop id is sent as -1.
        map.put("userId", Constant.getUserInfo("id"));
        map.put("shopId", getSharedPreferences("user", Context.MODE_PRIVATE).getString
                ("shop_id", "-1"));
        OkGo.post(UrlCollect.HOST + "content/gameSaveController/getGameModelById")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("获取失败");
                        } else {
                            BeanGamePublishReload data = new Gson().fromJson(s, BeanGamePublishReload.class);
                            // The reply replaces the whole request, so anything set on it before
                            // this point is lost.
                            dataRequest = PublishRequestBodyFactory.newGameBeanPublishRequest(data);

                            final Intent intent = getIntent();
                            // When present, the state extra sets the save flag, and the flag is
                            // applied to the save view again.
                            if (intent.hasExtra("state")) {
                                dataRequest.setSaveEnable(intent.getBooleanExtra("state", false));
                                switchSaveBtnEnable();
                            }
                            // 设置User 和 Shop Id
                            dataRequest.setUserId(Constant.getUserInfo("id"));
                            // Here a missing shop id falls back to 1, while the request above sent
                            // -1.
                            dataRequest.setShopId(getSharedPreferences("user", Context.MODE_PRIVATE).getString
                                    ("shop_id", "1"));
                            // initData runs again so the subclass can show the loaded data.
                            initData();
                        }
                    }
                });
    }

    /**
     * 打开文本输入页面
     */
    protected void startInputActivity(CharSequence data, String hint, String title,
                                      int inputLimit, int requestCode) {
        Intent i = new Intent(this, EditContentActivity.class);
        // data must not be null, since toString is called on it.
        i.putExtra("data", data.toString());
        i.putExtra("hint", hint);
        i.putExtra("title", title);
        i.putExtra("inputLength", inputLimit);
        startInputActivity(i, requestCode);
    }

    /**
     * When the request's save flag is true, the view with id one becomes unclickable and greyed
     * out. A false flag changes nothing, so this never re-enables the view. Screens without that
     * view are skipped by the null check.
     */
    private void switchSaveBtnEnable() {
        if (dataRequest.isSaveEnable()) {
            final View v = findViewById(R.id.one);
            if (v != null) {
                v.setClickable(false);
                v.setBackgroundColor(getResources().getColor(R.color.grey_dark));
            }
        }
    }

    /**
     * Overridable hook; by default it starts the given intent for a result with the given request
     * code.
     */
    protected void startInputActivity(Intent i, int requestCode) {
        startActivityForResult(i, requestCode);
    }

    private void startToPublishSubmitSuccessActivity() {
        Intent i = new Intent(this, PublishSubmitScuessActivity.class);
        // Two jump intents go to the success screen, each pointing back at the first screen: one
        // with a start type that opens the game manager, one with a start type that starts a new
        // draft.
        String tipCenter = "您发布的游戏信息已提交审核，我们将尽快在24小时内完成。\n审核结果可到“仓库中的商品”进行查看。";
        Intent left = new Intent(this, GameBaseInfoActivity.class);
        left.putExtra(EXTRA_KEY_START_TYPE, START_TYPE_SEE_DETAIL);
        Intent right = new Intent(this, GameBaseInfoActivity.class);
        right.putExtra(EXTRA_KEY_START_TYPE, START_TYPE_NEW);
        i.putExtra("tipCenter", tipCenter);
        i.putExtra("jumpOne", left);
        i.putExtra("jumpTwo", right);
        super.startActivity(i);
    }

    private void showTip() {
        // While the tip is showing, isSave makes the back key do nothing. The tip cannot be
        // cancelled either, so the user must press one of its two buttons.
        isSave = true;
        DialogTip tip = new DialogTip(this);
        tip.setContentText("您发布的游戏信息已保存，您可以在“仓库中的商品”进行再次编辑");
        tip.setSureBtnText("去仓库看看");
        tip.setCancelBtnText("再发布一条");
        tip.setCancelable(false);
        tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogTip dialog) {
                // Both buttons go through the first screen with a start type, which either starts
                // a new draft or opens the game manager.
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
        // On the first screen, back finishes with no result, and it opens the game manager only
        // when a re-edit was followed by a new draft. On later screens, the current request goes
        // back to the previous screen.
        if (this instanceof GameBaseInfoActivity) {
            if (isRepublish && isReedit) {
                Intent i = new Intent(this, GameManagerActivity.class);
                i.putExtra("title", "游戏");
                i.putExtra("lr", "right");
                super.startActivity(i);
            }
        } else {
            final Intent i = new Intent();
            i.putExtra(EXTRA_KEY_DATA, dataRequest);
            setResult(RESULT_OK, i);
        }
        finish();
    }


    /**
     * 返回
     *
     * @param keyCode .
     * @param event   .
     * @return .
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // 拦截返回键，保存提示显示时不返回
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (!isSave) {
                goBack();
            }
            // The back key is always consumed, even while the tip blocks leaving.
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void startActivity(Intent intent) {
        // Every launch through this method carries the current request and is started for a result
        // under REQUEST_CODE, including launches of screens outside the chain.
        intent.putExtra(EXTRA_KEY_DATA, dataRequest);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // Takes back the request that the next screen returned, so edits made there are kept
            // here.
            dataRequest = (BeanGamePublishRequest) data.getSerializableExtra(EXTRA_KEY_DATA);
        }
    }
}
