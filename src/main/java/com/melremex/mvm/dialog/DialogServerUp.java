/*
 * Reuses the single-button dialog, setting only the upload title and a fixed instruction text;
 * display and button handling come from DialogOnebutton.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;

/**
 * 商品转制-上传：转制后的文件由转制服务器上传，这里只提示操作方式
 */
public class DialogServerUp extends DialogOnebutton {

    public DialogServerUp(Activity context) {
        super(context);
        setTitleText("上传").setContentText("请在转制服务器上将转制完成的文件上传至存储，上传完成后点击“关联”填写文件夹名称。");
    }
}
