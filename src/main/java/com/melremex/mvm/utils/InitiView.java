/*
 * Makes a dialog window span the full screen width, optionally anchored to the bottom edge; both
 * methods need a dialog whose getWindow() is not null.
 */
package com.melremex.mvm.utils;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框窗口设置
 */
public class InitiView {

    /**
     * 从底部弹出、占满宽度
     */
    public static void initiBottomDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        setDialogMatchParent(dialog);
    }

    public static void setDialogMatchParent(Dialog dialog) {
        Window window = dialog.getWindow();
        // Clearing the decor view padding lets MATCH_PARENT reach the screen edges instead of
        // leaving the default inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }
}
