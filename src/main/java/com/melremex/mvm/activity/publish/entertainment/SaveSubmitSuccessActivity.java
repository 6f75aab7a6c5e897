/*
 * Confirmation screen shown after publishing content. The boolean isSave extra switches it between
 * a saved state and a submitted state; a missing extra means submitted. It shows one of two layout
 * sections with a matching hint. One button opens ProjectInformationActivity and the other opens
 * PublishProjectFirstInfoActivity to publish again. Nothing is loaded in initData or from the
 * network.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.my_release.perform.ProjectInformationActivity;

public class SaveSubmitSuccessActivity extends BaseActivity {
    private TextView mTvHint, mTvPublish, mTvLockList;
    private LinearLayout mLLSubmitSuccess;
    private LinearLayout mLLSaveSuccess;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_save_sub_success, true, "保存发布内容", this);
        mTvHint = findViewById(R.id.tv_hint);
        mLLSubmitSuccess = findViewById(R.id.ll_submit_success);
        mLLSaveSuccess = findViewById(R.id.ll_save_success);
        mTvLockList = findViewById(R.id.tv_lock_list);
        mTvPublish = findViewById(R.id.tv_publish);
        // A missing extra counts as a submit, so a caller must pass true to get the saved view.
        boolean isSave = getIntent().getBooleanExtra("isSave", false);
        if (isSave) {
            mLLSaveSuccess.setVisibility(View.VISIBLE);
            mLLSubmitSuccess.setVisibility(View.GONE);
            mTvHint.setText("资料保存成功");
        } else {
            mLLSaveSuccess.setVisibility(View.GONE);
            mLLSubmitSuccess.setVisibility(View.VISIBLE);
            mTvHint.setText("发布成功");
        }

        // Neither click handler finishes this screen, so it stays on the back stack beneath the
        // page it opens.
        mTvLockList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SaveSubmitSuccessActivity.this, ProjectInformationActivity.class);
                startActivity(intent);
            }
        });
        mTvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SaveSubmitSuccessActivity.this, PublishProjectFirstInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
