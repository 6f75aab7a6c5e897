/*
 * Passes info, debug and error messages to android.util.Log only while the static isDebug flag is
 * true; setting it to false silences all three.
 */
package com.melremex.mvm.utils;

import android.util.Log;

/**
 * 日志（可整体关闭）
 */
public class UtilsLog {
    public static boolean isDebug = true;

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }
}
