/*
 * Grabs one frame of a video as a Bitmap with MediaMetadataRetriever, either from a remote URL
 * with optional request headers or from a local file path. It returns null when the source can't
 * be opened or decoded. Each call makes its own retriever and releases it in finally, on success
 * or failure.
 */
package com.melremex.mvm.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取视频第一帧图片
 */
public class VideoUtils {

    /**
     * 网络链接获取第一帧
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        // Delegates with an empty header map, so no extra request headers are sent.
        HashMap<String, String> header = new HashMap<>();
        return getNetVideoBitmap(videoUrl, header);
    }

    /**
     * 网络链接获取第一帧
     */
    public static Bitmap getNetVideoBitmap(String videoUrl, Map<String, String> header) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, header);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            // Only the network variant also catches Error, so a decoding Error still yields null
            // here. getLocalVideoBitmap lets an Error propagate.
            error.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * 本地链接获取第一帧
     */
    public static Bitmap getLocalVideoBitmap(String filePath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 根据后缀名判断是否是视频文件
     */
    public static boolean isVideoFile(String path) {
        return MediaFile.isVideoFile(path);
    }
}
