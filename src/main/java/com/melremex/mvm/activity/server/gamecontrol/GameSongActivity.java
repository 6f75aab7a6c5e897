/*
 * Shows one song from a game entry for review and lets the reviewer pass or reject it. initView
 * reads the game id, item type, detail id and title from the launching Intent and seeds an
 * AuditGameInfo with the type and detail id. initData fills the text views from the serialized
 * song passed as the "bean" extra. A pass or reject click sets the audit state and advice on that
 * same AuditGameInfo, then updatePicCheckState posts it as JSON with the game id and closes the
 * screen when the server reports success. Tapping the lyrics opens a separate text screen with the
 * full lyric.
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

public class GameSongActivity extends BaseActivity {

    /**
     * Audit payload built up over the screen's life: type and detail id at setup, then state and
     * advice on each click. It is reused, so a second submit carries whatever the last click set.
     */
    private BeanGameDetails.AuditGameInfo auditGameInfo;
    private LinearLayout mBottom_Layout;
    private TextView mComposer;
    private TextView mLyrics;
    private TextView mPass;
    private TextView mReject;
    private EditText mReason_editText;
    private TextView mSinger;
    private TextView mSong_albm;
    /**
     * Song record taken from the launching Intent in initData; the lyrics click reads it, so it
     * must already be set when that click is handled.
     */
    private BeanGameDetails.DataBean.SongListBean songListBean;
    private TextView mSong_language;
    private TextView mSong_name;
    private TextView mSong_word;
    private String gameId;

    @Override
    protected void initView() {
        String type = getIntent().getStringExtra("type");
        String detailID = getIntent().getStringExtra("detailID");
        gameId = getIntent().getStringExtra("gameId");
        String title = getIntent().getStringExtra("title");
        setContentBaseView(R.layout.activity_game_song, true, title, this);

        auditGameInfo = new BeanGameDetails.AuditGameInfo();
        auditGameInfo.setType(type);
        auditGameInfo.setDetailID(detailID);

        mSong_name = (TextView) findViewById(R.id.song_name);
        mSong_language = (TextView) findViewById(R.id.song_language);
        mSong_albm = (TextView) findViewById(R.id.song_albm);
        mSinger = (TextView) findViewById(R.id.singer);
        mComposer = (TextView) findViewById(R.id.composer);
        mSong_word = (TextView) findViewById(R.id.song_word);

        mLyrics = (TextView) findViewById(R.id.lyrics);
        mReason_editText = (EditText) findViewById(R.id.reason_editText);
        mBottom_Layout = (LinearLayout) findViewById(R.id.bottom_Layout);

        mReject = (TextView) findViewById(R.id.reject);
        mPass = (TextView) findViewById(R.id.pass);

        // These three views are the ones whose ids onClick(int) handles.
        initListeners(mLyrics, mReject, mPass);

    }

    /**
     * 提交审核结果
     */
    private void updatePicCheckState() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("gameId", gameId);
        // The whole audit object travels as one JSON string field next to the plain gameId field,
        // so the server receives two form parameters.
        params.put("auditGameInfo", new Gson().toJson(auditGameInfo));
        OkGo.post(UrlCollect.HOST + "content/game/auditGame")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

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
                //驳回
                if (TextUtils.isEmpty(mReason_editText.getText())) {
                    showToast("请输入审核原因");
                    return;
                }
                auditGameInfo.setAuditAdvise(mReason_editText.getText().toString());
                // State "2" marks a rejection and "1" below marks a pass; the typed reason becomes
                // the audit advice.
                auditGameInfo.setState("2");
                updatePicCheckState();
                break;
            case R.id.pass:
                //通过
                auditGameInfo.setAuditAdvise(null);
                auditGameInfo.setState("1");
                updatePicCheckState();
                break;
            case R.id.lyrics:
                //点击歌词
                Intent intent = new Intent(this, TextViewDisplayActivity.class);
                intent.putExtra("title", "歌词");
                // Passes the raw lyric from the bean, not the text shown in mLyrics, which went
                // through Constant.isTextEmpty.
                intent.putExtra("content", songListBean.getLyric());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initData() {
        //绑定数据
        songListBean = (BeanGameDetails.DataBean.SongListBean) getIntent().getSerializableExtra("bean");
        mSong_name.setText(Constant.isTextEmpty(songListBean.getSongName()));
        mSong_language.setText(Constant.isTextEmpty(songListBean.getLyricLanguagesCN()));
        mSong_albm.setText(Constant.isTextEmpty(songListBean.getAlbum()));
        mSinger.setText(Constant.isTextEmpty(songListBean.getSinger()));
        mComposer.setText(Constant.isTextEmpty(songListBean.getComposing()));
        mSong_word.setText(Constant.isTextEmpty(songListBean.getWritingWord()));
        mLyrics.setText(Constant.isTextEmpty(songListBean.getLyric()));
    }

    /**
     * Nothing is fetched here; everything this screen shows arrives in the Intent.
     */
    @Override
    protected void connectNetLoadData() {

    }

}
