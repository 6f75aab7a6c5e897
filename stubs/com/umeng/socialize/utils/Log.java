// Stand-in for Umeng's Log: hands on to android.util.Log.
package com.umeng.socialize.utils;

public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
