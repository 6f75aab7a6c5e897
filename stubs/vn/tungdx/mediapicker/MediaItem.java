// Stand-in for MediaPicker's MediaItem: one picked video; getPathOrigin gives its file (a content:// pick
// is copied under its name to a new folder in the cache the first time).
package vn.tungdx.mediapicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * In this stub, getPathOrigin caches its path: a file URI gives its own path, others are copied
 * once to a fresh cache folder, and a failed copy returns null and retries next call.
 */
public class MediaItem {

    private final Uri uri;
    private String path;

    public MediaItem(Uri uri) {
        this.uri = uri;
    }

    public String getPathOrigin(Context context) {
        if (path == null) {
            if ("file".equals(uri.getScheme())) {
                path = uri.getPath();
            } else {
                try {
                    path = copy(context);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return path;
    }

    private String copy(Context context) throws Exception {
        String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "video";
        Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (c != null) {
            if (c.moveToFirst() && c.getString(0) != null) name = c.getString(0);
            c.close();
        }
        File dir = new File(context.getCacheDir(), "picked/" + System.nanoTime());
        dir.mkdirs();
        File file = new File(dir, new File(name).getName());
        InputStream in = context.getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        } finally {
            out.close();
            in.close();
        }
        return file.getPath();
    }
}
