/*
 * Restricts an EditText to integers between min and max, keeping partial entries that could still
 * grow into that range as more digits are typed.
 */
package com.melremex.mvm.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 只允许输入min到max之间的整数
 */
public class InputFilterMinMaxUtils implements InputFilter {

    private int min;
    private int max;

    public InputFilterMinMaxUtils(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text as it would read after the edit: the kept prefix, the inserted
            // characters and the kept suffix.
            String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            int input = Integer.parseInt(text);
            if (input >= min && input <= max) {
                return null;
            }
            // With min 10 and max 99, typing "5" is kept because it can still become 50 to 59.
            if (input >= 0 && couldReachRange(input)) {
                return null;
            }
        } catch (NumberFormatException e) {
        }
        // Returning "" drops the inserted text. An empty result, a non-number or a value beyond
        // int range lands here. For a pure deletion the source is already empty, so the deletion
        // still goes through.
        return "";
    }

    /**
     * Each pass widens the value by one digit: low gains a 0 and high gains a 9, so 5 covers
     * 50..59, then 500..599. Returns true once high reaches min while low is still at most max.
     */
    private boolean couldReachRange(long value) {
        long low = value;
        long high = value;
        while (low <= max) {
            if (high >= min) {
                return true;
            }
            low = low * 10;
            high = high * 10 + 9;
        }
        return false;
    }
}
