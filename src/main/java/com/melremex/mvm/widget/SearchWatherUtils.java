/*
 * A TextWatcher that, after each edit, removes every character except ASCII letters, digits and
 * CJK ideographs in the U+4E00 to U+9FA5 range from the given EditText.
 */
package com.melremex.mvm.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框去掉空格和特殊字符
 */
public class SearchWatherUtils implements TextWatcher {

    private EditText editText;

    public SearchWatherUtils(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String result = text.replaceAll("[^a-zA-Z0-9\\u4e00-\\u9fa5]", "");
        // If this watcher is attached to the same EditText, setText calls afterTextChanged again.
        // The equality check makes that second pass do nothing, which ends the recursion.
        if (!result.equals(text)) {
            editText.setText(result);
            // Puts the cursor after the cleaned text, because setText replaces the content.
            editText.setSelection(result.length());
        }
    }
}
