/*
 * Starts camera, gallery and crop activities for a result, tagging each with one of the four
 * request codes so the caller's onActivityResult can tell them apart. Camera and crop take a
 * target File, which init turns into a Uri, and they grant the receiving app read and write access
 * to it.
 */
package com.melremex.mvm.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 拍照、从相册选择、裁剪。请求码：1 拍照，2 相册图片，3 裁剪，4 相册视频
 */
public class CommonTakePhotoUtils {
    public static final int REQUEST_PHOTO = 1;
    public static final int REQUEST_ALBUM = 2;
    public static final int REQUEST_CROP = 3;
    public static final int REQUEST_ALBUM_VIDEO = 4;

    /**
     * 文件对应的 Uri：7.0 起经 FileProvider（authority 为 包名.fileprovider）
     */
    public static Uri init(Activity activity, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 打开相机，照片写入 file
     */
    public static void uploadFromPhotoRequest(Activity activity, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, init(activity, file));
        // The grant flags let the camera app write the photo through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_PHOTO);
    }

    public static void uploadFromAlbumRequest(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // ACTION_PICK returns the picked item's content Uri in the result data. CropUtils.getPath
        // can turn it into a file path.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public static void uploadFromAlbumVideoRequest(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        // The result arrives under REQUEST_ALBUM_VIDEO, so it can be told apart from an image
        // pick.
        activity.startActivityForResult(intent, REQUEST_ALBUM_VIDEO);
    }

    /**
     * 裁剪 uri 指向的图片为正方形，结果写入 file
     */
    public static void startPhotoZoom(Uri uri, Activity activity, File file) {
        // This crop action is not a platform constant, so which app handles it depends on what is
        // installed.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // With a 1:1 aspect and a 300x300 output, the result is a square image.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // With return-data false, the crop app writes the image to EXTRA_OUTPUT instead of
        // returning a Bitmap in the result.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        Uri outputUri = init(activity, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On 7.0+ the output Uri is also set as ClipData. This makes the grant flags cover it,
            // and not only the input Uri set as data.
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outputUri));
        }
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
