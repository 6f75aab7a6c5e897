/*
 * Plain text editor that hands its text back to the caller. initData fills the body and an
 * optional title from Intent extras. When a non-negative length is given, it limits the body and
 * shows how many characters are left. Save returns the body under EXTRA_KEY_RESULT and the title
 * under EXTRA_KEY_RESULT_EDIT_TITLE with RESULT_OK. These are the same keys the initial values are
 * read from, so callers use one key per value in both directions.
 */
package com.melremex.mvm.activity.publish.content.literary;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.utils.UtilTool;

public class EditContentActivity extends BaseActivity {

    private EditText edit;
    private TextView inputLengthView;
    private int inputLength;
    private View titleLayout;
    public static final String EXTRA_KEY_HINT = "hint";
    public static final String EXTRA_KEY_INPUT_LENGTH = "inputLength";
    public static final String EXTRA_KEY_TITLE = "title";
    public static final String EXTRA_KEY_EDIT_ENABLE = "editEnable";
    public static final String EXTRA_KEY_SHOW_TITLE = "showTitle";
    public static final String EXTRA_KEY_EDIT_TITLE = "titleEdit";
    public static final String EXTRA_KEY_RESULT_EDIT_TITLE = "dataEditTitle";
    public static final String EXTRA_KEY_RESULT = "data";
    private EditText editTitle;

    @Override
    protected void initView() {
        String activityTitle = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        if (activityTitle == null) {
            activityTitle = "编辑";
        }
        setContentBaseView(R.layout.activity_publish_content_edit, true, activityTitle, this);
        TextView save = (TextView) findViewById(R.id.title_right_btn);
        save.setText("保存");
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save does no checks; an empty body or title is returned as an empty string.
                Intent i = new Intent();
                i.putExtra(EXTRA_KEY_RESULT, edit.getText().toString());
                i.putExtra(EXTRA_KEY_RESULT_EDIT_TITLE, editTitle.getText().toString());
                setResult(RESULT_OK, i);
                finish();
            }
        });
        edit = (EditText) findViewById(R.id.edit);
        editTitle = (EditText) findViewById(R.id.title_edit);
        inputLengthView = (TextView) findViewById(R.id.input_limit);
        titleLayout = findViewById(R.id.title_edit_layout);
    }

    @Override
    protected void initData() {
        inputLength = getIntent().getIntExtra(EXTRA_KEY_INPUT_LENGTH, -1);
        String data = getIntent().getStringExtra(EXTRA_KEY_RESULT);
        String hint = getIntent().getStringExtra(EXTRA_KEY_HINT);
        String dataTitle = getIntent().getStringExtra(EXTRA_KEY_RESULT_EDIT_TITLE);
        // The title row is shown only on request; with the default false its visibility stays as
        // the layout sets it.
        boolean isShow = getIntent().getBooleanExtra(EXTRA_KEY_SHOW_TITLE, false);
        boolean isEditEnable = getIntent().getBooleanExtra(EXTRA_KEY_EDIT_ENABLE, true);
        if (isShow) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        int currentDataLength = 0;
        if (!TextUtils.isEmpty(data)) {
            edit.setText(data);
            currentDataLength = data.length();
            edit.setSelection(currentDataLength);
        }
        if (!TextUtils.isEmpty(dataTitle)) {
            editTitle.setText(dataTitle);
            editTitle.setSelection(dataTitle.length());
        }
        // A negative or missing length hides the counter and leaves the body unlimited.
        if (inputLength < 0) {
            inputLengthView.setVisibility(View.GONE);
        } else {
            // setFilters replaces any filters already on the field. Text set before the filter is
            // not cut, so initial data longer than the limit leaves the counter negative: a limit
            // of 300 with 320 characters shows "-20".
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
            // The watcher is added after the initial text, so the first remaining count is
            // computed here: a limit of 500 with 120 characters shows "380".
            inputLengthView.setText((inputLength - currentDataLength) + "");
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int inputLimit = inputLength - s.length();
                    inputLengthView.setText(inputLimit + "");
                }
            });
        }
        if (hint != null) {
            edit.setHint(hint);
        }
        // Read-only mode blocks focus and clicks on the body and hides save, so leaving the screen
        // returns no RESULT_OK.
        if (!isEditEnable) {
            edit.setFocusable(false);
            edit.setClickable(false);
            edit.setFocusableInTouchMode(false);
            findViewById(R.id.title_right_btn).setVisibility(View.GONE);
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        UtilTool.hideKeyboard(this, edit);
    }
}
