/*
 * Text-entry screen for a media description. It shows the title and any existing text passed in as
 * extras, and opens the keyboard on the edit field. On confirm it returns the entered text to the
 * screen that started it, while back closes the screen without setting a result.
 */
package com.melremex.mvm.activity.publish.adposition;

import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.PublicPersonalInforActivity;
import com.melremex.mvm.utils.UtilTool;

public class DetailsIroductionActivity extends BaseActivity {

    private RelativeLayout mTitle_layout;
    private FrameLayout mFl_back;
    private ImageView mBack_pic;
    private TextView mTitle;
    private TextView mWrite_comment;
    private EditText mTv_self_introduce_content;

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        setContentBaseView(R.layout.activity_details_introduction, false, "", this);
        mTitle_layout = (RelativeLayout) findViewById(R.id.title_layout);
        mFl_back = (FrameLayout) findViewById(R.id.fl_back);
        mBack_pic = (ImageView) findViewById(R.id.back_pic);
        mTitle = (TextView) findViewById(R.id.title);
        mWrite_comment = (TextView) findViewById(R.id.write_comment);

        mTv_self_introduce_content = (EditText) findViewById(R.id.tv_self_introduce_content);
        initListeners(mFl_back, mWrite_comment);
        mTitle.setText(title);
        // The keyboard is opened for the edit field as soon as the views are built.
        UtilTool.showKeyboard(this, mTv_self_introduce_content);
        String introduction = getIntent().getStringExtra("introduction");
        mTv_self_introduce_content.setText(introduction);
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
                // Finishing here sets no result, so the caller gets the default cancelled code and
                // no text.
                finish();
                break;
            case R.id.write_comment:///确定
                String introduce = mTv_self_introduce_content.getText().toString();
                // Only an empty string is rejected; text made only of spaces passes this check.
                if (introduce.isEmpty()) {
                    showToast("请输入媒介详细描述");
                    return;
                }
                UtilTool.hideKeyboard(this, mTv_self_introduce_content);
                // The target class in this Intent plays no part in delivering the result; the
                // caller receives only result code 1 and the "selfIntroduce" extra.
                Intent intent = new Intent(this, PublicPersonalInforActivity.class);
                intent.putExtra("selfIntroduce", introduce);
                setResult(1, intent);
                finish();
                break;
        }
    }
}
