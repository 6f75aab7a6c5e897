/*
 * Shows a single game poster image, with its URL and screen title taken from intent extras, and
 * lets a reviewer pass or reject it. initView sets the title, binds the image and reason box and
 * seeds auditGameInfo. initData wires the click handlers and loads the image. Tapping the image or
 * the biepic view opens the same URL in PicShowActivity. The audit buttons post auditGameInfo to
 * the audit endpoint and close the screen on success.
 */
package com.melremex.mvm.activity.server.gamecontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.PicShowActivity;
import com.melremex.mvm.bean.BeanGameDetails;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 游戏海报
 */
public class GameHaiBaoActivity extends BaseActivity {
    private ImageView pic;
    private String gameId;
    private EditText reason_editText;
    /**
     * Audit payload for the screen: type and detailID come from the intent once, and state and
     * auditAdvise are set on each button tap.
     */
    private BeanGameDetails.AuditGameInfo auditGameInfo;

    @Override
    protected void initView() {
        String type = getIntent().getStringExtra("type");
        String detailID = getIntent().getStringExtra("detailID");
        gameId = getIntent().getStringExtra("gameId");
        String title = getIntent().getStringExtra("title");
        // The toolbar title comes from the "title" extra instead of a fixed string, unlike the
        // other two game audit screens.
        setContentBaseView(R.layout.activity_game_hai_bao, true, title, this);
        pic = (ImageView) findViewById(R.id.pic);
        reason_editText = (EditText) findViewById(R.id.reason_editText);
        //审核相关
        auditGameInfo = new BeanGameDetails.AuditGameInfo();
        auditGameInfo.setType(type);
        auditGameInfo.setDetailID(detailID);
    }

    @Override
    protected void initData() {
        // Four views get this activity as their click listener here, and onClick handles exactly
        // these four ids.
        findViewById(R.id.reject).setOnClickListener(this);
        findViewById(R.id.pass).setOnClickListener(this);
        findViewById(R.id.biepic).setOnClickListener(this);
        pic.setOnClickListener(this);
        String imageUrl = getIntent().getStringExtra("url");
        // An empty or missing URL skips the Picasso load and leaves the ImageView as the layout
        // defines it. Otherwise Picasso fetches the image asynchronously into pic.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(this).load(imageUrl).into(pic);
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * 提交审核结果
     */
    private void updatePicCheckState() {
        showProgress();
        HashMap<String, String> m = new HashMap<>();
        m.put("gameId", gameId);
        // gameId is a plain form field, and the audit object is one JSON string, so a null
        // auditAdvise on a pass is dropped by Gson's defaults.
        m.put("auditGameInfo", new Gson().toJson(auditGameInfo));
        OkGo.post(UrlCollect.HOST + "content/game/auditGame")
                .params(m)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // The result is read here rather than in the empty onSuccess, with progress
                    // hidden before the branch so both the finish and the failure toast run
                    // without it.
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

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.reject:
                // An empty reason stops a reject with a prompt toast. A non-empty one is stored as
                // auditAdvise with state "2" and posted.
                if (TextUtils.isEmpty(reason_editText.getText())) {
                    showToast("请输入审核原因");
                } else {
                    auditGameInfo.setAuditAdvise(reason_editText.getText().toString());
                    auditGameInfo.setState("2");
                    updatePicCheckState();
                }
                break;
            case R.id.pass:
                auditGameInfo.setAuditAdvise(null);
                auditGameInfo.setState("1");
                updatePicCheckState();
                break;
            // The thumbnail and biepic share this case and pass the "url" extra on as "pic_url",
            // reading it again from the intent rather than from a field.
            case R.id.pic:
            case R.id.biepic:
                Intent intent = new Intent(this, PicShowActivity.class);
                intent.putExtra("pic_url", getIntent().getStringExtra("url"));
                startActivity(intent);
                break;
        }
    }
}
