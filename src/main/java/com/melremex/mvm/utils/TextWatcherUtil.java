/*
 * Normalizes a decimal amount in an EditText after each edit. afterTextChanged rebuilds the text,
 * and if the result differs it writes it back and moves the cursor to the end. The rewrite fires
 * afterTextChanged again, which stops once a pass leaves the text unchanged.
 */
package com.melremex.mvm.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入：整数部分最多integerLength位，小数点连同小数最多pointLength位（3即两位小数），数值在min到max之间
 */
public class TextWatcherUtil implements TextWatcher {

    private EditText editText;
    private double min;
    private double max;
    private int integerLength;
    private int pointLength;

    public TextWatcherUtil(EditText editText, double min, double max, int integerLength, int pointLength) {
        this.editText = editText;
        this.min = min;
        this.max = max;
        this.integerLength = integerLength;
        this.pointLength = pointLength;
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
        String result = text;
        // ".5" becomes "0.5".
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        int point = result.indexOf(".");
        String integer = point < 0 ? result : result.substring(0, point);
        // decimal keeps the point, so pointLength counts it: pointLength 3 allows ".25".
        String decimal = point < 0 ? "" : result.substring(point);
        if (integer.length() > 1 && integer.startsWith("0")) {
            // Strips leading zeros but keeps the last digit, so "007" becomes "7" and "00" becomes
            // "0".
            integer = integer.replaceFirst("^0+(?=\\d)", "");
        }
        if (integer.length() > integerLength) {
            integer = integer.substring(0, integerLength);
        }
        if (decimal.length() > pointLength) {
            decimal = decimal.substring(0, pointLength);
        }
        result = integer + decimal;
        // Empty text fails to parse and is left as it is, without clamping.
        try {
            double value = Double.parseDouble(result);
            // A value over max snaps to the whole part of max, e.g. max 9999.99 gives "9999".
            if (value > max) {
                result = String.valueOf((long) max);
            } else if (value < min && (long) min > value) {
                result = String.valueOf((long) min);
            }
        } catch (NumberFormatException e) {
        }
        // Writing back only on a change is what ends the re-entrant calls.
        if (!result.equals(text)) {
            editText.setText(result);
            editText.setSelection(result.length());
        }
    }
}
