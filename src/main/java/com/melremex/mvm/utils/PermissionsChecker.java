/*
 * Checks runtime permissions through a Context stored in a static field. The constructor must run
 * before the static checks so the field is set, and each new instance replaces the Context that
 * earlier ones stored.
 */
package com.melremex.mvm.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsChecker {
    private static Context mContext = null;

    public PermissionsChecker(Context context) {
        mContext = context;
    }

    // 判断权限集合
    public static boolean lacksPermissions(String... permissions) {
        boolean mPermissions = false;
        // Checks every permission without stopping early. Returns true if any one is denied, and
        // false when no permissions are passed.
        for (String permission : permissions) {
            if (lacksPermission(permission)) { // 只要有一个权限没有被授予, 则返回 true
                mPermissions = true;
            }
        }
        return mPermissions;
    }

    // 判断是否缺少权限
    private static boolean lacksPermission(String permission) {
        // Compares the result with PERMISSION_DENIED using the stored Context.
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
