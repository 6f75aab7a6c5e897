/*
 * Progress dialog with a fixed downloading message. Touching outside does not dismiss it, but back
 * can still cancel it.
 */
package com.melremex.mvm.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 下载进度对话框
 */
public class CommonProgressDialog extends ProgressDialog {

    public CommonProgressDialog(Context context) {
        super(context);
        setMessage("正在下载…");
        setCanceledOnTouchOutside(false);
    }
}
