/*
 * Shows a trailer under review as a thumbnail and lets the reviewer pass or reject it. The intent
 * supplies the title, the video URL and the notice and product ids. initView must run before
 * initData, because initData draws onto the image view that initView finds. Tapping the thumbnail
 * opens the video in a player. Pass or reject posts the new state through updateNoticeCheckState,
 * and the screen closes once the server reply is accepted.
 */
package com.melremex.mvm.activity.server.merchandisecontrol;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.VideoPlayerActivity;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ServerMerchandiseTrailerActivity extends BaseActivity {
    private EditText reason_editText;
    private ImageView pic;
    private String title;
    private String movieUrl;

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        setContentBaseView(R.layout.activity_server_merchandise_yu_gao_pian, true, title, this);
        pic = (ImageView) findViewById(R.id.pic);
        reason_editText = (EditText) findViewById(R.id.reason_editText);
    }

    @Override
    protected void initData() {
        findViewById(R.id.reject).setOnClickListener(this);
        findViewById(R.id.pass).setOnClickListener(this);
        findViewById(R.id.pic).setOnClickListener(this);
        movieUrl = getIntent().getStringExtra("url");
        // The preview frame is taken from the video at movieUrl itself, at MINI_KIND size, on the
        // calling thread.
        final Bitmap thumbnailBitmap = ThumbnailUtils.createVideoThumbnail(movieUrl, MediaStore.Video.Thumbnails.MINI_KIND);
        Log.i("YuGaoPian", "thumbnail bitmap : " + thumbnailBitmap);
        pic.setImageBitmap(thumbnailBitmap);
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * 更新预告片审核状态
     */
    private void updateNoticeCheckState(String checkState) {
        showProgress();
        HashMap<String, String> m = new HashMap<String, String>();
        m.put("state", checkState);
        m.put("noticeId", getIntent().getStringExtra("noticeId"));
        m.put("productId", getIntent().getStringExtra("productId"));
        // The reason text is sent only with the reject state "2". A pass sends an empty info, so
        // any text typed before passing is not sent.
        m.put("info", "2".equals(checkState) ? reason_editText.getText().toString() : "");
        OkGo.post(UrlCollect.HOST + "mvm_manage/updateNoticeCheck")
                .params(m)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // The reply is handled in onAfter, which OkGo calls after success or error, so
                    // the progress indicator is hidden in both cases. The screen closes only when
                    // ParseJson.dataStatus accepts the reply; otherwise a toast is shown.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s))
                            finish();
                        else
                            showToast("操作失败");
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.reject:
                // Rejecting needs a non-empty reason, which becomes the info field sent with state
                // "2". Passing needs none.
                if (TextUtils.isEmpty(reason_editText.getText()))
                    showToast("请输入驳回原因");
                else updateNoticeCheckState("2");
                break;
            case R.id.pass:
                updateNoticeCheckState("1");
                break;
            case R.id.pic:
                // The player gets the same URL the thumbnail was built from, under the key "path".
                Intent intent = new Intent(ServerMerchandiseTrailerActivity.this, VideoPlayerActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("path", movieUrl);
                startActivity(intent);
                break;
        }
    }
}
