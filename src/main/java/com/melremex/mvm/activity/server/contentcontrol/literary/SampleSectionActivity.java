/*
 * Shows one submitted chapter for review and sends the reviewer's pass or reject decision.
 * initData reads the chapter's number, id, URL and name from the launching Intent, fills the
 * header and then fetches the chapter text by id and URL. The reject and pass buttons both go
 * through sample, which posts the decision with the current user's id and the typed note. On a
 * successful post it returns RESULT_OK and closes, so the calling list can reload.
 */
package com.melremex.mvm.activity.server.contentcontrol.literary;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.publish.content.BeanContentChapterInfo;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 章节
 */

public class SampleSectionActivity extends BaseActivity {

    /**
     * Free-text reason sent as checkNote; it must be non-blank for a rejection but may be empty
     * when passing.
     */
    private EditText mEdit;

    /**
     * The four fields below are copied from Intent extras in initData and are used as request
     * parameters and header text.
     */
    private String sectionId;
    private String sectionName;
    private String sections;
    private String sectionUrl;

    private TextView mTvIndex;
    private TextView mTvName;

    private TextView mTvContent;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_sample_section, true, "审核", this);
        mEdit = (EditText) findViewById(R.id.reason_editText);

        mTvIndex = (TextView) findViewById(R.id.tv_index);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvContent = (TextView) findViewById(R.id.tv_context);

        View reject = findViewById(R.id.reject);
        View pass = findViewById(R.id.pass);
        initListeners(reject, pass);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        sections = intent.getStringExtra("sections");
        sectionId = intent.getStringExtra("sectionId");
        sectionUrl = intent.getStringExtra("sectionUrl");
        sectionName = intent.getStringExtra("sectionName");

        // Builds the header from the chapter number, e.g. sections "3" gives "第3章:".
        mTvIndex.setText("第" + sections + "章:");
        mTvName.setText(sectionName);

        getSectionInfo();
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Posts the review result for this chapter; isPass only decides whether an empty note is
     * allowed, and checkState is the code the server stores. The note is trimmed first, so a
     * reason of only spaces counts as empty and blocks a rejection.
     */
    private void sample(boolean isPass, String checkState) {
        String checkNote = mEdit.getText().toString().trim();

        if (!isPass && TextUtils.isEmpty(checkNote)) {
            showToast("请填写驳回原因");
            return;
        }

        // The progress shown here is hidden in onAfter, which runs on both success and failure.
        showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("sectionId", sectionId);
        map.put("checkState", checkState);
        map.put("userId", Constant.getUserInfo("id"));
        map.put("checkNote", checkNote);

        OkGo.post(UrlCollect.HOST + "content/check/checkFictionDetail")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // All result handling is in onAfter rather than onSuccess, so the progress
                    // indicator is cleared whatever the outcome and only a reply that
                    // ParseJson.dataStatus accepts closes the screen.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("操作失败");
                            return;
                        }
                        // RESULT_OK tells the opening list that the chapter's state changed.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Loads the chapter body using both the id and the URL from the Intent, and shows a toast
     * instead of text when the reply is rejected.
     */
    private void getSectionInfo() {
        showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("sectionUrl", sectionUrl);
        map.put("sectionId", sectionId);

        OkGo.post(UrlCollect.HOST + "content/ContentWorks/getChapterInfo")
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
                            showToast("内容加载失败");
                        } else {
                            Gson gson = new Gson();
                            BeanContentChapterInfo data = gson.fromJson(s,
                                    BeanContentChapterInfo.class);
                            // Only the section content is taken from the parsed reply; the header
                            // keeps the values passed in the Intent.
                            mTvContent.setText(data.getData().getSectionContent());
                        }
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        // Reject sends "03" and pass sends "02", the same codes the list screen's filter labels as
        // failed and passed review.
        switch (id) {
            case R.id.reject:
                sample(false, "03");
                break;
            case R.id.pass:
                sample(true, "02");
                break;
        }
    }
}
