// Stand-in for GalleryFinal: openGalleryMuti opens Android's own image picker (ACTION_GET_CONTENT) from the
// configured screen, through a headless Fragment that receives the result, copies each picked image to a
// file and hands back PhotoInfos with the file paths: the photos already selected, then the new ones,
// keeping the last maxSize.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GalleryFinal {

    private static CoreConfig coreConfig;
    private static int maxSize;
    private static OnHanlderResultCallback callback;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        // This stub needs an Activity context because the result comes back through a Fragment.
        // GalleryFinal itself starts its picker screen from whatever context CoreConfig holds,
        // adding FLAG_ACTIVITY_NEW_TASK.
        if (coreConfig == null || !(coreConfig.context instanceof Activity)) {
            if (callback != null) callback.onHanlderFailure(requestCode, "GalleryFinal is not set up");
            return;
        }
        GalleryFinal.maxSize = maxSize;
        GalleryFinal.callback = callback;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSize > 1);
        Activity activity = (Activity) coreConfig.context;
        PickFragment fragment = new PickFragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "galleryfinal").commitNow();
        fragment.startActivityForResult(pick, requestCode);
    }

    /** Receives the picker's result for the screen it was opened from. */
    public static class PickFragment extends Fragment {

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            OnHanlderResultCallback cb = callback;
            callback = null;
            if (cb == null || resultCode != Activity.RESULT_OK || data == null) return;
            // Earlier selections go first, so trimming to maxSize drops them before new picks. A
            // maxSize of 0 or less keeps one photo here, where GalleryFinal reports a failure, and
            // its own screen stops the user choosing past the limit.
            List<PhotoInfo> result = new ArrayList<>(coreConfig.functionConfig.selected);
            try {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) result.add(photo(clip.getItemAt(i).getUri()));
                } else if (data.getData() != null) {
                    result.add(photo(data.getData()));
                }
            } catch (Exception e) {
                cb.onHanlderFailure(requestCode, "读取图片失败");
                return;
            }
            while (result.size() > Math.max(maxSize, 1)) result.remove(0);
            cb.onHanlderSuccess(requestCode, result);
        }

        private PhotoInfo photo(Uri uri) throws Exception {
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(toFile(getActivity(), uri).getPath());
            return info;
        }
    }

    /** A file:// uri is the file itself; a content:// one is copied under its name to a new folder in the cache. */
    static File toFile(Context context, Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "photo";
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
        return file;
    }
}
