/*
 * Shows a trailer video attached to a game for review, with a thumbnail that opens a player, and
 * submits a pass or reject verdict. The launching Intent supplies the game id, item type, detail
 * id, title and the video "url". An AuditGameInfo seeded with type and detail id is completed on
 * each click and posted as JSON by updatePicCheckState, which finishes the screen when the server
 * reports success.
 */
package com.melremex.mvm.activity.server.gamecontrol;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.VideoPlayerActivity;
import com.melremex.mvm.bean.BeanGameDetails;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class GameTrailerActivity extends BaseActivity {

    /**
     * Audit payload kept for the whole screen; onClick overwrites its state and advice before each
     * submit.
     */
    private BeanGameDetails.AuditGameInfo auditGameInfo;
    private String gameId;
    /**
     * Video location from the "url" extra, used both for the thumbnail and as the player's path.
     */
    private String movieUrl;
    private EditText reason_editText;
    private String title;
    private ImageView pic;

    @Override
    protected void initView() {

        String type = getIntent().getStringExtra("type");
        String detailID = getIntent().getStringExtra("detailID");
        gameId = getIntent().getStringExtra("gameId");
        title = getIntent().getStringExtra("title");
        setContentBaseView(R.layout.activity_game_yu_gao_pian, true, title, this);
        pic = (ImageView) findViewById(R.id.pic);
        reason_editText = (EditText) findViewById(R.id.reason_editText);
        auditGameInfo = new BeanGameDetails.AuditGameInfo();
        auditGameInfo.setType(type);
        auditGameInfo.setDetailID(detailID);

    }

    @Override
    protected void initData() {

        // The three ids registered here are the ones onClick(int) handles.
        findViewById(R.id.reject).setOnClickListener(this);
        findViewById(R.id.pass).setOnClickListener(this);
        findViewById(R.id.pic).setOnClickListener(this);
        movieUrl = getIntent().getStringExtra("url");

        // The thumbnail is decoded from the video at movieUrl before it is shown. ThumbnailUtils
        // returns null when no frame can be taken, and a null bitmap just leaves the image view
        // blank.
        Bitmap thumbnailBitmap = ThumbnailUtils.createVideoThumbnail(movieUrl, 1);
        pic.setImageBitmap(thumbnailBitmap);

    }

    @Override
    protected void connectNetLoadData() {
    }

    /**
     * 提交审核结果
     */
    private void updatePicCheckState() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("gameId", gameId);
        // The audit object is sent as one JSON string field alongside gameId; Gson drops null
        // fields, so a pass carries no advice.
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
                if (TextUtils.isEmpty(reason_editText.getText())) {
                    showToast("请输入审核原因");
                    return;
                }
                auditGameInfo.setAuditAdvise(reason_editText.getText().toString());
                auditGameInfo.setState("2");
                updatePicCheckState();
                break;
            case R.id.pass:
                //通过
                auditGameInfo.setAuditAdvise(null);
                auditGameInfo.setState("1");
                updatePicCheckState();
                break;
            case R.id.pic:
                //跳转到视频播放界面
                Intent intent = new Intent(this, VideoPlayerActivity.class);
                // The player gets the screen title and the same movieUrl the thumbnail was built
                // from.
                intent.putExtra("title", title);
                intent.putExtra("path", movieUrl);
                startActivity(intent);
                break;
        }
    }

}
