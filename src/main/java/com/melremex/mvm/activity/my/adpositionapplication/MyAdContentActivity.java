/*
 * Edits one free-text field of an ad application and hands the text back to the caller, with the
 * field chosen by the "title" extra. initView reads the title, prefills the box from the
 * "introduction" extra, picks a hint and a length cap from the title, and opens the keyboard.
 * onClick on write_comment returns non-empty text under "selfIntroduce" with a result code tied to
 * the title, or shows a title-specific toast when the box is empty.
 */
package com.melremex.mvm.activity.my.adpositionapplication;

import android.content.Intent;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.utils.UtilTool;

public class MyAdContentActivity extends BaseActivity {

    private RelativeLayout mTitle_layout;
    private FrameLayout mFl_back;
    private ImageView mBack_pic;
    private TextView mTitle;
    private TextView mWrite_comment;
    private EditText mTv_self_introduce_content;
    /**
     * Drives the hint, length cap, result code and toast, always through equals against six fixed
     * titles; a null or unknown title gets no hint, a 200-character cap, and on confirm a finish
     * without any setResult.
     */
    private String title;

    @Override
    protected void initView() {

        // Read before the layout is set because the base title argument below is empty; the text
        // is instead put into mTitle after the views are found.
        title = getIntent().getStringExtra("title");
        //添加布局
        setContentBaseView(R.layout.activity_my_ad_content, false, "", this);

        mTitle_layout = (RelativeLayout) findViewById(R.id.title_layout);
        mFl_back = (FrameLayout) findViewById(R.id.fl_back);
        mBack_pic = (ImageView) findViewById(R.id.back_pic);
        mTitle = (TextView) findViewById(R.id.title);
        mWrite_comment = (TextView) findViewById(R.id.write_comment);
        mTv_self_introduce_content = (EditText) findViewById(R.id.tv_self_introduce_content);
        initListeners(mFl_back, mWrite_comment);
        mTitle.setText(title);

        UtilTool.showKeyboard(this, mTv_self_introduce_content);//打开软键盘

        // Prefilling with the earlier text lets the caller reopen this screen and keep editing
        // what was entered before.
        String Introduction = getIntent().getStringExtra("introduction");
        mTv_self_introduce_content.setText(Introduction);
        if ("广告内容".equals(title)) {
            mTv_self_introduce_content.setHint("请输入广告内容描述，长度不超过200字符");
        } else if ("投放需求".equals(title)) {
            mTv_self_introduce_content.setHint("请输入广告投放需求描述，长度不超过200字符");
        } else if ("出价描述".equals(title)) {
            mTv_self_introduce_content.setHint("请输入广告出价描述，长度不超过200字符");
        } else if ("媒介描述".equals(title)) {
            mTv_self_introduce_content.setHint("请输入媒介详细描述，长度不超过200字符");
        } else if ("报价描述".equals(title)) {
            mTv_self_introduce_content.setHint("请输入报价描述，长度不超过200字符");
        } else if ("合作意愿".equals(title)) {
            mTv_self_introduce_content.setHint("请输入合作意愿，长度不超过1000字符");
        }
        //合作意愿的输入限制是1000字符
        if ("合作意愿".equals(title)) {
            mTv_self_introduce_content.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(1000)
            });
        } else {
            mTv_self_introduce_content.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(200)
            });
        }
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
            case R.id.write_comment:
                // isEmpty is checked without trimming, so text made only of spaces counts as input
                // and is returned.
                String introduce = mTv_self_introduce_content.getText().toString();

                if (!introduce.isEmpty()) {
                    UtilTool.hideKeyboard(this, mTv_self_introduce_content);
                    Intent intent = new Intent();
                    intent.putExtra("selfIntroduce", introduce);
                    // Result codes 1 to 6 follow the order of the titles, so the caller tells
                    // which field came back by resultCode; for example "报价描述" returns 5 with the
                    // text in "selfIntroduce".
                    if ("广告内容".equals(title)) {
                        setResult(1, intent);
                    } else if ("投放需求".equals(title)) {
                        setResult(2, intent);
                    } else if ("出价描述".equals(title)) {
                        setResult(3, intent);
                    } else if ("媒介描述".equals(title)) {
                        setResult(4, intent);
                    } else if ("报价描述".equals(title)) {
                        setResult(5, intent);
                    }else if ("合作意愿".equals(title)) {
                        setResult(6, intent);
                    }
                    // Also reached when the title matches none of the six, in which case the
                    // activity closes without setting a result.
                    finish();
                } else {
                    if ("广告内容".equals(title)) {
                        showToast("请输入广告内容描述");
                    } else if ("投放需求".equals(title)) {
                        showToast("请输入广告投放需求描述");
                    } else if ("出价描述".equals(title)) {
                        showToast("请输入广告出价描述");
                    } else if ("媒介描述".equals(title)) {
                        showToast("请输入媒介详细描述");
                    } else if ("报价描述".equals(title)) {
                        showToast("请输入报价描述");
                    } else if ("合作意愿".equals(title)) {
                        showToast("请输入合作意愿");
                    }
                }
                break;
            // Back closes without setResult, so the caller gets no "selfIntroduce" text from this
            // path.
            case R.id.fl_back:
                finish();
                break;
        }


    }
}
