/*
 * Shows a game's basic details, taken from a serializable "bean" extra, and lets a reviewer pass
 * or reject them. initView reads the audit type, detail ID and game ID from the intent, binds the
 * views and seeds auditGameInfo. initData then fills the text views from the bean, so it needs
 * initView to have run first. Tapping the language, sketch or introduction field opens its full
 * text in TextViewDisplayActivity. Reject and pass set the state on the shared auditGameInfo and
 * post it to the audit endpoint, closing the screen when the response reports success.
 */
package com.melremex.mvm.activity.server.gamecontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.server.karaokecontrol.TextViewDisplayActivity;
import com.melremex.mvm.bean.BeanGameDetails;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 游戏基本信息
 */

public class GameBaseInfoActivity extends BaseActivity {
    private TextView mGame_type;
    private TextView mGame_language;
    private TextView mGame_creator;
    private TextView mGame_publisher;
    private TextView mGame_time;
    private TextView mGame_content;
    private TextView mGame_details;
    /**
     * Set in initData and read again by the click handlers to pass the full text on, so those
     * handlers rely on initData having assigned it.
     */
    private BeanGameDetails.DataBean.GameBean bean;
    private EditText mReason_editText;
    private LinearLayout mBottom_Layout;
    private TextView mReject;
    private TextView mPass;
    private String gameId;
    /**
     * Audit payload kept for the whole screen: type and detailID are fixed once in initView, while
     * state and auditAdvise are overwritten on every pass or reject tap before it is serialised.
     */
    private BeanGameDetails.AuditGameInfo auditGameInfo;

    @Override
    protected void initView() {
        String type = getIntent().getStringExtra("type");
        String detailID = getIntent().getStringExtra("detailID");
        gameId = getIntent().getStringExtra("gameId");
        setContentBaseView(R.layout.activity_game_base_info, true, "基本信息", this);
        mGame_type = (TextView) findViewById(R.id.game_type);
        mGame_language = (TextView) findViewById(R.id.game_language);
        mGame_creator = (TextView) findViewById(R.id.game_creator);
        mGame_publisher = (TextView) findViewById(R.id.game_publisher);
        mGame_time = (TextView) findViewById(R.id.game_time);
        mGame_content = (TextView) findViewById(R.id.game_content);
        mGame_details = (TextView) findViewById(R.id.game_details);
        mReason_editText = (EditText) findViewById(R.id.reason_editText);
        mBottom_Layout = (LinearLayout) findViewById(R.id.bottom_Layout);
        mReject = (TextView) findViewById(R.id.reject);
        mPass = (TextView) findViewById(R.id.pass);
        //审核相关
        auditGameInfo = new BeanGameDetails.AuditGameInfo();
        auditGameInfo.setType(type);
        auditGameInfo.setDetailID(detailID);
        // Only these five views are passed to initListeners, and onClick below handles exactly
        // these five ids.
        initListeners(mGame_language, mGame_content, mGame_details, mReject, mPass);
    }


    @Override
    protected void initData() {
        bean = (BeanGameDetails.DataBean.GameBean) getIntent().getSerializableExtra("bean");
        mGame_type.setText(Constant.isTextEmpty(bean.getGameLabel()));
        mGame_language.setText(Constant.isTextEmpty(bean.getGameLanguage()));
        mGame_creator.setText(Constant.isTextEmpty(bean.getGameDevelopers()));
        mGame_publisher.setText(Constant.isTextEmpty(bean.getGamePublisher()));
        // Keeps at most the first 10 characters of the release date, so a 19-character timestamp
        // shows only its first 10; a missing or shorter value is shown as it is.
        String releaseDate = bean.getReleaseDate();
        mGame_time.setText(Constant.isTextEmpty(releaseDate != null && releaseDate.length() > 10 ? releaseDate.substring(0, 10) : releaseDate));
        mGame_content.setText(Constant.isTextEmpty(bean.getSketch()));
        mGame_details.setText(Constant.isTextEmpty(bean.getBriefIntroduction()));
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * 提交审核结果
     */
    private void updatePicCheckState() {
        showProgress();
        // gameId travels as its own form field, while the whole audit object goes as one JSON
        // string under auditGameInfo; with state "2" that JSON also carries the typed reason.
        HashMap<String, String> m = new HashMap<>();
        m.put("gameId", gameId);
        m.put("auditGameInfo", new Gson().toJson(auditGameInfo));
        OkGo.post(UrlCollect.HOST + "content/game/auditGame")
                .params(m)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // The outcome is judged here rather than in the empty onSuccess. hideProgress
                    // comes before the check, so the progress shown at the start of this method is
                    // dismissed whether the screen then finishes or shows the failure toast.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            finish();
                        } else {
                            showToast("操作失败");
                        }
                    }
                });
    }

    /**
     * Shared by the three text-display cases, and each of them overwrites it with a fresh Intent
     * before starting it.
     */
    private Intent intent;

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.reject:
                // A reject needs a non-empty reason, so an empty box only raises the prompt toast
                // and nothing is sent. State "2" marks a rejection and "1" a pass.
                if (TextUtils.isEmpty(mReason_editText.getText())) {
                    showToast("请输入审核原因");
                } else {
                    auditGameInfo.setAuditAdvise(mReason_editText.getText().toString());
                    auditGameInfo.setState("2");
                    updatePicCheckState();
                }
                break;
            case R.id.pass:
                // auditAdvise is cleared here, so a reason set by an earlier reject attempt in
                // this screen is left out of the JSON.
                auditGameInfo.setAuditAdvise(null);
                auditGameInfo.setState("1");
                updatePicCheckState();
                break;
            // Opens the untruncated value in a separate screen, with the title extra naming the
            // field. The same pattern repeats below for the sketch and the introduction.
            case R.id.game_language:
                intent = new Intent(this, TextViewDisplayActivity.class);
                intent.putExtra("title", "游戏语言");
                intent.putExtra("content", bean.getGameLanguage());
                startActivity(intent);
                break;
            case R.id.game_content:
                intent = new Intent(this, TextViewDisplayActivity.class);
                intent.putExtra("title", "简述");
                intent.putExtra("content", bean.getSketch());
                startActivity(intent);
                break;
            case R.id.game_details:
                intent = new Intent(this, TextViewDisplayActivity.class);
                intent.putExtra("title", "简介");
                intent.putExtra("content", bean.getBriefIntroduction());
                startActivity(intent);
                break;
        }
    }

}
