/*
 * Classifies a path or URL as audio, video or image purely by its lowercased extension, after
 * dropping any query string. A null path, or one with no dot, gets an empty extension and matches
 * none of the lists.
 */
package com.melremex.mvm.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 按扩展名判断媒体文件类型
 */
public class MediaFile {
    private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "wav", "amr", "awb", "wma", "ogg", "aac", "flac", "mid", "midi");
    private static final List<String> VIDEO = Arrays.asList("mp4", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "wmv", "asf", "mkv", "mov", "avi", "flv", "rmvb", "rm", "ts", "webm", "mpg", "mpeg");
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "gif", "png", "bmp", "wbmp", "webp");

    public static boolean isAudioFile(String path) {
        return AUDIO.contains(extension(path));
    }

    public static boolean isVideoFile(String path) {
        return VIDEO.contains(extension(path));
    }

    public static boolean isImageFile(String path) {
        return IMAGE.contains(extension(path));
    }

    /**
     * 小写扩展名，忽略 ? 之后的查询串
     */
    private static String extension(String path) {
        if (path == null) {
            return "";
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        // Only the text after the last dot counts, so "a.tar.mp3" is audio.
        int dot = path.lastIndexOf('.');
        // Locale.US keeps lowercasing the same whatever the device locale is.
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.US);
    }
}
