/*
 * Turns a Uri returned by a file picker into a filesystem path string, or null when no path can be
 * found. getPath handles document Uris from the external storage, downloads and media providers,
 * plus plain content and file Uris. getRealPathFromURI handles content Uris only and uses the
 * application context. The content lookups end in getDataColumn, which reads the DATA column of
 * the first matching row and then closes the cursor.
 */
package com.melremex.mvm.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.melremex.mvm.MVMApplication;

/**
 * 由选择文件返回的Uri得到文件路径
 */
public class GetRealPathUtils {

    /**
     * 4.4以上：文档Uri与内容Uri
     */
    public static String getPath(Context context, Uri uri) {
        // Document Uris carry an id such as "primary:DCIM/a.jpg" or "image:42"; the part before
        // the colon picks the volume or the media type.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                if ("primary".equalsIgnoreCase(split[0])) {
                    // For "primary:DCIM/a.jpg" the result is the external storage directory plus
                    // "/DCIM/a.jpg"; an id without a colon yields the directory plus "/".
                    return Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
                }
                // Any other volume id maps to /storage/<volume id>/<rest>.
                return "/storage/" + split[0] + "/" + (split.length > 1 ? split[1] : "");
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The whole document id is parsed as a number here, so a non-numeric id throws
                // NumberFormatException out of getPath.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri contentUri = null;
                // An unrecognised type leaves contentUri null, and getDataColumn then returns null
                // without querying.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // split[1] is the row id, e.g. "42" from "image:42".
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * 4.4以下：内容Uri
     */
    public static String getRealPathFromURI(Uri uri) {
        return getDataColumn(MVMApplication.getApplication(), uri, null, null);
    }

    /**
     * Returns DATA from the first row, or null for a null Uri, a null cursor or an empty result.
     * The finally block closes the cursor on every return path and on exceptions.
     * getColumnIndexOrThrow throws IllegalArgumentException if the provider has no such column.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
