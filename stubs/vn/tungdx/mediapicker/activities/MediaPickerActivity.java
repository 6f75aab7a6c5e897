// Stand-in for MediaPicker's MediaPickerActivity: open() starts Android's own picker (ACTION_GET_CONTENT)
// for the given request code, so the pick comes back to the caller's onActivityResult, where
// getMediaItemSelected reads it.
package vn.tungdx.mediapicker.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;

public class MediaPickerActivity {

    public static void open(Activity activity, int requestCode, MediaOptions options) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(options.isVideo() ? "video/*" : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.isMultiple());
        activity.startActivityForResult(pick, requestCode);
    }

    public static List<MediaItem> getMediaItemSelected(Intent data) {
        List<MediaItem> items = new ArrayList<>();
        if (data == null) return items;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) items.add(new MediaItem(clip.getItemAt(i).getUri()));
        } else if (data.getData() != null) {
            items.add(new MediaItem(data.getData()));
        }
        return items;
    }
}
