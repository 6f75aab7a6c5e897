/*
 * Shows a poster image from the "url" extra for review and posts a pass or reject to
 * updatePicCheck. productId and id are read from the intent at request time. Reject needs a typed
 * reason, and a successful response closes the screen. Tapping either image view opens
 * PicShowActivity with the same URL.
 */
package com.melremex.mvm.activity.server.merchandisecontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.PicShowActivity;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 宣传海报
 */

public class ServerMerchandisePosterActivity extends BaseActivity {
    private EditText reason_editText;
    private ImageView pic;


    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        setContentBaseView(R.layout.activity_server_merchandise_hai_bao, true, title, this);
        pic = (ImageView) findViewById(R.id.pic);
        reason_editText = (EditText) findViewById(R.id.reason_editText);
    }

    @Override
    protected void initData() {
        findViewById(R.id.reject).setOnClickListener(this);
        findViewById(R.id.pass).setOnClickListener(this);
        findViewById(R.id.biepic).setOnClickListener(this);
        pic.setOnClickListener(this);
        // The image loads only for a non-empty URL; otherwise the view keeps its layout default.
        String imageUrl = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(this).load(imageUrl).into(pic);
        }
    }


    /**
     * 更新海报审核状态
     */
    private void updatePicCheckState(String checkState) {
        showProgress();
        HashMap<String, String> m = new HashMap<>();
        // Both ids are read from the intent on each call, so they must have been supplied by the
        // caller.
        m.put("productId", getIntent().getStringExtra("productId"));
        m.put("state", checkState);
        m.put("id", getIntent().getStringExtra("id"));
        // Only a reject ("2") carries the typed reason; pass sends an empty info field.
        m.put("info", "2".equals(checkState) ? reason_editText.getText().toString() : "");

        OkGo.post(UrlCollect.HOST + "mvm_manage/updatePicCheck").params(m).execute(new StringCallback() {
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
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.reject:

                if (TextUtils.isEmpty(reason_editText.getText())) {
                    showToast("请输入驳回原因");
                } else {
                    updatePicCheckState("2");
                }

                break;
            case R.id.pass:
                updatePicCheckState("1");
                break;
            // Both the image and the biepic view open the full picture screen, passing the
            // original intent URL rather than anything loaded into the view.
            case R.id.pic:
            case R.id.biepic:
                Intent i = new Intent(ServerMerchandisePosterActivity.this, PicShowActivity.class);
                i.putExtra("pic_url", getIntent().getStringExtra("url"));
                startActivity(i);
                break;
        }
    }
}
