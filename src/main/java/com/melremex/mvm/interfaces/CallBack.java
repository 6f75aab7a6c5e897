/*
 * Callback passing a string result together with the TextView it belongs to.
 */
package com.melremex.mvm.interfaces;

import android.widget.TextView;

public interface CallBack {
    void getResult(String str, TextView textView);
}
