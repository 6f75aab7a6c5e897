/*
 * Adds FLAG_FULLSCREEN to the activity's window to hide the status bar, and clears it to show the
 * bar again, so each call undoes the other.
 */
package com.melremex.mvm.widget.baiduvideoplayer;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 横屏播放时隐藏状态栏，竖屏时恢复
 */
public class FullScreenUtils {

    public static void hideSystemBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void showSystemBar(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
