/*
 * Picks a picture directory once per instance, either the app's external Pictures directory or an
 * internal icon folder when that is unavailable. It then hands out time-named jpg files in that
 * directory.
 */
package com.melremex.mvm.utils;

import android.os.Environment;

import com.melremex.mvm.MVMApplication;

import java.io.File;

/**
 * 拍照、裁剪图片的存放文件
 */
public class FileStorage {
    private File iconDir;

    public FileStorage() {
        MVMApplication app = MVMApplication.getApplication();
        iconDir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (iconDir == null) {
            iconDir = new File(app.getFilesDir(), "icon");
        }
        iconDir.mkdirs();
    }

    /**
     * 新的图片文件（只给出路径，由相机或裁剪写入）
     */
    public File createIconFile() {
        // Names use milliseconds, so two calls within the same millisecond return the same file.
        return new File(iconDir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
