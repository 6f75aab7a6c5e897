/*
 * A reusable prompt with a title and a single text field. The caller sets the title, the initial
 * text, the field visibility and a callback before showing it, and onStart applies them each time
 * the dialog appears. Confirm hides the keyboard and passes the current text to the callback but
 * leaves the dialog open, so the caller decides when to close it. Cancel hides the keyboard and
 * cancels.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.interfaces.CallBackT;
import com.melremex.mvm.utils.UtilTool;

public class DialogMediumCategorySingleInput extends Dialog implements View.OnClickListener {

    private EditText input_edit;
    private String editText;
    private String titleText;
    private TextView titleView;
    private boolean isShowEdit = true;
    private CallBackT<String> callback;

    public DialogMediumCategorySingleInput(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_input);
        initView();
    }

    /**
     * Applying the settings here rather than in onCreate means setters called between two shows
     * take effect on the next show.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    private void initView() {
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.sure_btn).setOnClickListener(this);
        input_edit = (EditText) findViewById(R.id.input_edit);
        titleView = (TextView) findViewById(R.id.input_title);
    }

    private void initData() {
        input_edit.setText(editText);
        // Puts the cursor after the preset text; the check skips this when no text was set.
        if (!TextUtils.isEmpty(editText)) {
            input_edit.setSelection(editText.length());
        }
        titleView.setText(titleText);
        // INVISIBLE keeps the field's space in the layout, so hiding it does not shift the
        // buttons.
        input_edit.setVisibility(isShowEdit ? View.VISIBLE : View.INVISIBLE);
    }

    private void hideKeyboard() {
        UtilTool.hideKeyboard(getContext(), input_edit);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.cancel_btn:
                hideKeyboard();
                cancel();
                break;
            // The dialog does not dismiss itself here; the callback owner must do that.
            case R.id.sure_btn:
                hideKeyboard();
                if (callback != null) {
                    callback.callback(input_edit.getText().toString());
                }
                break;
        }
    }

    public void setShowEdit(boolean showEdit) {
        isShowEdit = showEdit;
    }

    public void setEditText(String editText) {
        this.editText = editText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setCallback(CallBackT<String> callback) {
        this.callback = callback;
    }
}
