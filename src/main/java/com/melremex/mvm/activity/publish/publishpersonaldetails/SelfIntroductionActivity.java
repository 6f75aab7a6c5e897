/*
 * Lets the user edit a self-introduction text and returns it to the calling screen. initView fills
 * the editor from the "introduction" extra and opens the keyboard. The write_comment button
 * returns non-empty text with result code 7, while fl_back finishes without setting any result.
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

/**
 * 自我介绍
 */
public class SelfIntroductionActivity extends BaseActivity {


    private TextView mTitle, mWrite_comment;
    private ImageView mBack_pic;
    private FrameLayout mFl_back;
    private RelativeLayout mTitle_layout;
    private EditText mTv_self_introduce_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_self_introduction, false, "", this);
        mTitle_layout = (RelativeLayout) findViewById(R.id.title_layout);
        mFl_back = (FrameLayout) findViewById(R.id.fl_back);
        mBack_pic = (ImageView) findViewById(R.id.back_pic);
        mTitle = (TextView) findViewById(R.id.title);
        mWrite_comment = (TextView) findViewById(R.id.write_comment);
        mTv_self_introduce_content = (EditText) findViewById(R.id.tv_self_introduce_content);
        initListeners(mFl_back, mWrite_comment);
        // The keyboard opens before the text is filled in, so the user can start typing straight
        // away.
        UtilTool.showKeyboard(this, mTv_self_introduce_content);
        String introduction = getIntent().getStringExtra("introduction");
        mTv_self_introduce_content.setText(introduction);
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.write_comment:
                String introduce = mTv_self_introduce_content.getText().toString();
                // Only zero-length text is rejected; text made only of spaces is returned as it
                // is.
                if(introduce.isEmpty()){
                    showToast("请输入个人简介");
                }else{
                    // The keyboard is hidden before finishing. The caller reads the text from the
                    // "selfIntroduce" extra when the result code is 7.
                    UtilTool.hideKeyboard(this, mTv_self_introduce_content);
                    Intent intent = new Intent(this, PublicPersonalInforActivity.class);
                    intent.putExtra("selfIntroduce",introduce);
                    setResult(7, intent);
                    finish();
                }
                break;
            case R.id.fl_back:
                // Finishes without setResult, so the caller receives no new text.
                finish();
                break;
        }
    }
}
