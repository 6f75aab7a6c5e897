/*
 * Shows a nickname entry screen whose confirm button turns red while the field has text and grey
 * while it is empty. initView inflates the layout with its title and attaches the text watcher.
 * initData then hands the field to Constant.isSensitiveWord.
 */
package com.melremex.mvm.activity.my.set;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.utils.Constant;

public class SetNickNameActivity extends BaseActivity {

    private EditText nickNameEd;
    private TextView sure;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_set_nick_name, true, "昵称", this);

        nickNameEd = findViewById(R.id.nick_name);

        // The watcher reads sure only when it fires, not when it is registered, so looking up sure
        // after this registration still serves later edits.
        nickNameEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any non-empty text, even a single space, counts as filled and gives the red
                // border.
                if (s.toString().length() != 0) {
                    sure.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                } else {
                    sure.setBackground(getResources().getDrawable(R.drawable.border_sure_grey));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sure = findViewById(R.id.sure);
    }

    @Override
    protected void initData() {
        Constant.isSensitiveWord(nickNameEd);

    }

    @Override
    protected void connectNetLoadData() {

    }
}
