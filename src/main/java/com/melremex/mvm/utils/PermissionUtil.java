/*
 * Checks and requests runtime permissions on an Activity, all under REQUEST_CODE, so results
 * arrive in that activity's onRequestPermissionsResult. requestRuntimePermission asks only for the
 * permissions not yet granted. showPermissionDialog and hasCameraPermission first explain the
 * request in an alert and ask only after the user taps allow.
 */
package com.melremex.mvm.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限检查与申请
 */
public class PermissionUtil {
    /**
     * Request code shared by every request made here; callers match it in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE = 100;

    /**
     * 拍照、从相册选择所需的存储权限
     */
    public static String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 说明需要该权限的对话框，确定后申请，结果回到 activity 的 onRequestPermissionsResult
     */
    public static void showPermissionDialog(final Activity activity, final String permission) {
        // Builds the display name from fixed labels for call, phone state and camera. Any
        // permission containing "LOCATION" is shown as location. Anything else shows the last
        // segment of the constant, e.g. "RECORD_AUDIO".
        String name = Manifest.permission.CALL_PHONE.equals(permission) ? "拨打电话"
                : Manifest.permission.READ_PHONE_STATE.equals(permission) ? "读取手机状态"
                : Manifest.permission.CAMERA.equals(permission) ? "相机"
                : permission.contains("LOCATION") ? "定位" : permission.substring(permission.lastIndexOf('.') + 1);
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("需要" + name + "权限，是否允许？")
                .setNegativeButton("取消", null)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Requests only this one permission. Tapping cancel does nothing, so the
                        // activity gets no callback in that case.
                        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
                    }
                })
                .show();
    }

    /**
     * 只申请其中尚未授予的权限
     */
    public static void requestRuntimePermission(String[] permissions, Activity activity) {
        // Collects the permissions that are not yet granted.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(activity, permission)) {
                denied.add(permission);
            }
        }
        // When everything is already granted, no request is made and onRequestPermissionsResult is
        // not called.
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
        // Returns false at once. Any grant arrives later through onRequestPermissionsResult, so
        // the caller has to retry at that point.
        showPermissionDialog(activity, Manifest.permission.CAMERA);
        return false;
    }
}
