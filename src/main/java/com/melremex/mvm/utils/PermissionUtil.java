package com.melremex.mvm.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限检查与申请
 */
public class PermissionUtil {
    public static final int REQUEST_CODE = 100;

    /**
     * 拍照、从相册选择所需的存储权限
     */
    public static String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请单个权限，结果回到 activity 的 onRequestPermissionsResult
     */
    public static void showPermissionDialog(Activity activity, String permission) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }

    /**
     * 只申请其中尚未授予的权限
     */
    public static void requestRuntimePermission(String[] permissions, Activity activity) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(activity, permission)) {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), REQUEST_CODE);
        }
    }

    /**
     * 有相机权限时返回 true；没有时申请相机权限并返回 false
     */
    public static boolean hasCameraPermission(Activity activity) {
        if (checkPermission(activity, Manifest.permission.CAMERA)) {
            return true;
        }
        showPermissionDialog(activity, Manifest.permission.CAMERA);
        return false;
    }
}
