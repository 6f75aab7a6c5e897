/*
 * Lets the user edit the detailed introduction of an ideal work and return it to the screen that
 * opened this one. initView builds the layout, opens the keyboard on the text box and fills the
 * box with the "details" extra. onClick then either closes with no result or returns non-empty
 * text as result code 2.
 */
package com.melremex.mvm.activity.publish.pubishideals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.utils.UtilTool;

/**
 * Description:理想作品的详细介绍
 */

public class DetailsIntroduceActivity extends BaseActivity {
    private RelativeLayout mTitle_layout;
    private FrameLayout mFl_back;
    private ImageView mBack_pic;
    private TextView mTitle;
    private TextView mWrite_comment;
    private EditText mTv_self_introduce_content;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_details_introduce, false, "", this);
        mTitle_layout = (RelativeLayout) findViewById(R.id.title_layout);
        mFl_back = (FrameLayout) findViewById(R.id.fl_back);
        mBack_pic = (ImageView) findViewById(R.id.back_pic);
        mTitle = (TextView) findViewById(R.id.title);
        mWrite_comment = (TextView) findViewById(R.id.write_comment);
        mTv_self_introduce_content = (EditText) findViewById(R.id.tv_self_introduce_content);
        initListeners(mFl_back, mWrite_comment);
        UtilTool.showKeyboard(DetailsIntroduceActivity.this, mTv_self_introduce_content);
        // A missing "details" extra gives null, which leaves the box empty.
        String details = getIntent().getStringExtra("details");
        mTv_self_introduce_content.setText(details);
    }

    @Override
    protected void onClick(int resId) {
        switch (resId) {
            // Back closes without calling setResult, so no details text is returned.
            case R.id.fl_back:
                finish();
                break;
            case R.id.write_comment:
                String s = mTv_self_introduce_content.getText().toString();
                // Empty text shows a toast and breaks out early, so the screen stays open and no
                // result is set.
                if (s.isEmpty()) {
                    showToast("请输入详细信息");
                    break;
                }
                // Hides the keyboard that initView opened before the screen closes.
                UtilTool.hideKeyboard(this, mTv_self_introduce_content);
                Intent intent = new Intent(this, PublishIdealActivity.class);
                intent.putExtra("details", s);
                // Result code 2 with the "details" extra lets the caller tell this reply apart
                // from the short introduction, which uses code 1.
                this.setResult(2, intent);
                finish();
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

}
