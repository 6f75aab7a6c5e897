/*
 * Screen for editing one piece of text: the caller supplies title, hint, existing text and a
 * maximum length as Intent extras. Every way of leaving the screen returns the trimmed text under
 * the extra "info" with RESULT_OK.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

/**
 * 填写信息
 */
public class ImportInfoActivity extends BaseActivity {

    private EditText mEditInfo;
    private int textsize;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        setContentBaseView(R.layout.activity_importinfo, true, title, this);
        mEditInfo = findViewById(R.id.edit_info);

        ImageView mImgBack = findViewById(R.id.back);
        TextView mRighTitle = findViewById(R.id.title_right_btn);
        mRighTitle.setVisibility(View.VISIBLE);
        mRighTitle.setText("保存");
        String hint = intent.getStringExtra("hint");
        String text = intent.getStringExtra("text");
        // Without a textsize extra, input is capped at 100 characters; setFilters replaces any
        // filters the EditText already had.
        textsize = intent.getIntExtra("textsize", 100);

        mEditInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textsize)});

        // Existing text takes priority over the hint, so the hint only shows when the text extra
        // is empty or missing.
        if (!TextUtils.isEmpty(text)) {

            mEditInfo.setText("" + text);
        } else {

            mEditInfo.setHint(hint);
        }


        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setData4Result();
            }
        });

        mRighTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setData4Result();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * The system back key saves rather than cancels, so back, the back arrow and the save button
     * all give the caller the same RESULT_OK result.
     */
    @Override
    public void onBackPressed() {

        setData4Result();
    }

    private void setData4Result() {

        // Trimming means input of only spaces comes back as an empty string.
        String info = mEditInfo.getText().toString().trim();

        Intent intent = new Intent();
        intent.putExtra("info", info);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
