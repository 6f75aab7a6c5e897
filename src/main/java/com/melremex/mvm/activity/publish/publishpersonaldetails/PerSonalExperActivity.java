/*
 * Single-field editor for an experience description. It opens prefilled from the "describe" extra
 * with the keyboard up, and on save it returns the non-empty text under "experience" with result
 * code 2.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.utils.UtilTool;

public class PerSonalExperActivity extends BaseActivity {


    private RelativeLayout mTitle_layout;
    private FrameLayout mFl_back;
    private ImageView mBack_pic;
    private TextView mTitle;
    private TextView mWrite_comment;
    private EditText mTv_self_introduce_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_per_sonal_exper, false, "", this);
        mTitle_layout = findViewById(R.id.title_layout);
        mFl_back = findViewById(R.id.fl_back);
        mBack_pic = findViewById(R.id.back_pic);
        mTitle = findViewById(R.id.title);
        mWrite_comment = findViewById(R.id.write_comment);
        mTv_self_introduce_content = findViewById(R.id.tv_self_introduce_content);
        initListeners(mFl_back, mWrite_comment);
        String describe = getIntent().getStringExtra("describe");
        // The cursor is then moved to the end so typing continues after the existing text.
        mTv_self_introduce_content.setText(describe);
        UtilTool.showKeyboard(this, mTv_self_introduce_content);
        mTv_self_introduce_content.setSelection(mTv_self_introduce_content.getText().length());

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.fl_back:
                finish();
                break;
            //保存
            case R.id.write_comment:
                String experience = mTv_self_introduce_content.getText().toString();
                // Only a zero-length string is rejected, so whitespace-only text passes.
                if (experience.isEmpty()) {
                    showToast("请输入个人经历");
                    return;
                }
                // The keyboard is closed before finishing so it does not linger over the previous
                // screen.
                UtilTool.hideKeyboard(PerSonalExperActivity.this, mTv_self_introduce_content);
                Intent intent = new Intent(PerSonalExperActivity.this, PersonalExperienceActivity.class);
                intent.putExtra("experience", experience);
                // Result code 2 is the branch PersonalExperienceActivity.onActivityResult reads as
                // a description.
                setResult(2, intent);
                finish();
                break;

        }
    }

}
