/*
 * Reports and clears Glide's disk cache. The size is the recursive byte total of Glide's default
 * cache folder under the app cache directory, scaled to the largest fitting unit and rounded to
 * two decimals.
 */
package com.melremex.mvm.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide图片磁盘缓存的大小和清除
 */
public class GlideCacheUtils {

    /**
     * 获取Glide磁盘缓存大小，如 "1.25MB"
     */
    public static String getCacheSize(Context context) {
        File dir = new File(context.getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR);
        return getFormatSize(getFolderSize(dir));
    }

    /**
     * 清除Glide磁盘缓存，须在子线程调用
     */
    public static void clearImageDiskCache(Context context) {
        // Glide's clearDiskCache must not run on the main thread.
        Glide.get(context).clearDiskCache();
    }

    /**
     * Sums file lengths depth first; a missing or unreadable folder makes listFiles return null
     * and counts as 0.
     */
    private static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 at most three times, so 1310720 bytes becomes 1.25 with "MB", and
        // anything larger stays in GB.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // Zero bytes gives "0.00B".
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
