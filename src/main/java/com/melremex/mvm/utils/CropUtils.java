/*
 * Turns a Uri from a pick or crop result into a readable file path. getPath returns a file Uri's
 * path directly. Otherwise it asks the content resolver for the media DATA column. If that path is
 * missing or unreadable, it takes DISPLAY_NAME and has copyToCache copy the content into the cache
 * directory.
 */
package com.melremex.mvm.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择结果 Uri 转为文件路径
 */
public class CropUtils {

    /**
     * file Uri 直接取路径；content Uri 取媒体库的文件路径，取不到（或文件不可读）时把内容复制到缓存目录，
     * 返回复制后的路径；失败返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        Cursor cursor = null;
        try {
            // A null projection returns all columns, so DATA or DISPLAY_NAME may be absent, which
            // getColumnIndex reports as -1.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) {
                    String path = cursor.getString(dataIndex);
                    // A DATA path is used only if the file can be read directly. If it is
                    // unreadable, the code falls through to the copy.
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                    if (name != null) {
                        // Only the last path segment of the display name is kept; for example,
                        // a/b.jpg becomes b.jpg, so the copy stays directly in the cache
                        // directory.
                        name = new File(name).getName();
                    }
                }
            }
        } catch (Exception e) {
            // Query failures are logged and still fall through to the copy attempt.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Without a display name the copy is named pick_ plus the current milliseconds. An earlier
        // copy with the same name is overwritten.
        return copyToCache(context, uri, name == null ? "pick_" + System.currentTimeMillis() : name);
    }

    private static String copyToCache(Context context, Uri uri, String name) {
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // openInputStream can return null; that case and any exception both give null.
            if (in == null) {
                return null;
            }
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
            }
            return out.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
