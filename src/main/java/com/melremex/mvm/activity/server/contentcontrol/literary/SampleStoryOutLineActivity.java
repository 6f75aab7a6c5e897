/*
 * Shows a story outline for review in four parts, cause, development, climax and ending, and sends
 * the reviewer's decision. The screen title, the outline record and the sample and
 * startTextDetailActivity helpers come from BaseAuditLiteraryActivity. initView binds the four
 * part rows and the two buttons to the click handler, and initData copies the record's four fields
 * into them. Tapping a part opens its full text under a matching heading, and the buttons send
 * reject or pass.
 */
package com.melremex.mvm.activity.server.contentcontrol.literary;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melremex.mvm.R;

/**
 * 故事纲要
 */

public class SampleStoryOutLineActivity extends BaseAuditLiteraryActivity {

    private EditText mEditReason;

    private TextView mTvOrigin;
    private TextView mTvPass;
    private TextView mTvHeight;
    private TextView mTvResult;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_sample_story_outline, true, title, this);
        mEditReason = (EditText) findViewById(R.id.reason_editText);

        mTvOrigin = (TextView) findViewById(R.id.tv_origin);
        mTvPass = (TextView) findViewById(R.id.tv_pass);
        mTvHeight = (TextView) findViewById(R.id.tv_higt);
        mTvResult = (TextView) findViewById(R.id.tv_result);

        View mLayoutOrigin = findViewById(R.id.layout_origin);
        View mLayoutPass = findViewById(R.id.layout_pass);
        View mLayoutHeight = findViewById(R.id.layout_height);
        View mLayoutResult = findViewById(R.id.layout_result);

        View reject = findViewById(R.id.reject);
        View pass = findViewById(R.id.pass);

        // Each part row and both buttons report through onClick.
        initListeners(mLayoutOrigin, mLayoutPass, mLayoutHeight, mLayoutResult, reject, pass);
    }

    @Override
    protected void initData() {
        // data must already be set by the base class before initData runs, since its fields are
        // read here.
        mTvOrigin.setText(data.getContentBackground());
        mTvPass.setText(data.getContentBy());
        mTvHeight.setText(data.getContentSummit());
        mTvResult.setText(data.getStoryCoda());
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.reject:
                // Reject sends "03" with the typed reason, which is passed untrimmed; pass sends
                // "02" with an empty note.
                sample("03", mEditReason.getText().toString());
                break;
            case R.id.pass:
                sample("02", "");
                break;
            case R.id.layout_origin:
                // Opens the text shown on screen, not a reread of data, under the heading for that
                // part.
                startTextDetailActivity("起因", mTvOrigin.getText().toString());
                break;
            case R.id.layout_pass:
                startTextDetailActivity("经过", mTvPass.getText().toString());
                break;
            case R.id.layout_height:
                startTextDetailActivity("高潮", mTvHeight.getText().toString());
                break;
            case R.id.layout_result:
                startTextDetailActivity("结果", mTvResult.getText().toString());
                break;
        }
    }
}
