package com.melremex.mvm.interfaces;

import java.util.List;

/**
 * 权限申请回调接口
 */
public interface PermissionListener {
    /**
     * 全部允许
     */
    void onGranted();

    /**
     * 部分拒绝
     */
    void onDenied(List<String> deniedPermissions);
}
