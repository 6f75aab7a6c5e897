/*
 * Base for the literary sample audit screens. It reads the sample details, check id, list position
 * and title from the launching intent, gives subclasses helpers to open a full-text detail page,
 * and submits a pass or reject decision. The result goes back to the caller through setResult.
 */
package com.melremex.mvm.activity.server.contentcontrol.literary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.server.merchandise.content.literary.SampleDetailsInfoBean;

public abstract class BaseAuditLiteraryActivity extends BaseActivity {
    protected SampleDetailsInfoBean.DataBean data;
    protected String checkId;
    protected int position;
    protected String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        data = (SampleDetailsInfoBean.DataBean) intent.getSerializableExtra("info");
        checkId = intent.getStringExtra("checkId");
        // -1 stands for "no position", used when the launcher sent no index.
        position = intent.getIntExtra("position", -1);
        title = intent.getStringExtra("title");

        super.onCreate(savedInstanceState);
    }

    /**
     * Opens the detail page under the default heading shown below.
     */
    protected void startTextDetailActivity(String context){
        startTextDetailActivity("具体信息",context);
    }

    protected void startTextDetailActivity(String title,String context){
        Intent intent = new Intent(this, SpecificInfoActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("context",context);
        startActivity(intent);
    }

    /**
     * checkState "03" is a reject and needs a non-empty note; "02" is sent by the subclasses as a
     * pass with an empty note. On success the position, state and note go back with RESULT_OK and
     * the screen finishes. On failure a toast is shown and the screen stays open so the reviewer
     * can retry.
     */
    protected void sample(final String checkState, String checkNote){
        //如果是驳回，判断 是否填写了驳回的原因
        if ("03".equals(checkState)&& TextUtils.isEmpty(checkNote)){
            showToast("请填写驳回原因");
            return;
        }
        // The progress indicator is hidden in both callbacks, so it never stays up once the submit
        // answers.
        showProgress();
        SampleSumbit.sumbit(this, checkId, checkNote, checkState, new SampleCallBack() {
            @Override
            public void success() {
                hideProgress();

                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.putExtra("state", checkState);
                intent.putExtra("reason", checkNote);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void defeated() {
                showToast("请求失败");
                hideProgress();
            }
        });
    }
}
