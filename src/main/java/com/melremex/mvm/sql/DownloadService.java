/*
 * Runs multi-file downloads started by intents and records their progress. onStartCommand builds
 * the BeanFileState and the file list from the extras and stores both through SqliteDao before any
 * byte is fetched. It then queues download on a single-thread executor, so downloads run one after
 * another. download streams each file into a directory named after the download, updating the
 * database and broadcasting progress at most about every 500 ms. At the end it writes the total
 * and either the completed or the still-downloading state.
 */
package com.melremex.mvm.sql;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载影片文件。flag 为 startDownload 时，按 childUrl / childName（逗号分隔、一一对应）逐个下载到
 * 以 name 命名的目录；下载记录以 downloadUrl 为键存入 SqliteDao（totalSize 为 0 时取下载时得到的大小），有文件失败时不记为完成，
 * 进度以广播 com.melremex.mvm.activity.my.MyDownLoadActivity 发给下载页（url、completeSize）。
 */
public class DownloadService extends Service {
    public static final String ACTION_PROGRESS = "com.melremex.mvm.activity.my.MyDownLoadActivity";
    /**
     * Minimum gap in milliseconds between progress writes and broadcasts while a file is copied.
     * This limits database and broadcast traffic.
     */
    private static final long PROGRESS_INTERVAL = 500;

    private SqliteDao dao;
    private OkHttpClient client = new OkHttpClient();
    /**
     * One worker thread, so a second startDownload waits until the current download's loop
     * finishes.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; returning null offers no binding.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dao = new SqliteDao(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or any flag other than startDownload, falls through to the return without
        // doing any work.
        if (intent != null && "startDownload".equals(intent.getStringExtra("flag"))) {
            // A totalSize that is missing or not a number becomes 0. download treats 0 as unknown
            // and fills it from response lengths.
            final BeanFileState state = new BeanFileState(intent.getStringExtra("downloadUrl"), intent.getStringExtra("name"),
                    intent.getStringExtra("goodsPic"), 0, parseSize(intent.getStringExtra("totalSize")), BeanFileState.STATE_DOWNLOADING);
            final List<BeanDownloadFile> files = new ArrayList<>();
            String childUrl = intent.getStringExtra("childUrl");
            if (!TextUtils.isEmpty(childUrl)) {
                String[] urls = childUrl.split(",");
                String childName = intent.getStringExtra("childName");
                // Names pair with URLs by index. A URL without a name gets file plus its position,
                // and names beyond the URL count are dropped. Example: three URLs with names "a,b"
                // give a, b, file2.
                String[] names = childName == null ? new String[0] : childName.split(",");
                for (int i = 0; i < urls.length; i++) {
                    files.add(new BeanDownloadFile(i < names.length ? names[i] : "file" + i, urls[i]));
                }
            }
            // Both rows are written before the task is queued, so the download exists in the
            // database at 0 bytes before the worker starts. insertFileState replaces an earlier
            // row with the same downloadUrl, and saveDownloadFiles replaces that download's old
            // file rows.
            dao.insertFileState(state);
            dao.saveDownloadFiles(state.getUrl(), files);
            // state and files are final so the anonymous Runnable can capture them.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    download(state, files);
                }
            });
        }
        return START_NOT_STICKY;
    }

    private void download(BeanFileState state, List<BeanDownloadFile> files) {
        File root = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Files go under the app's external Downloads directory, or under the internal files
        // directory when getExternalFilesDir returns null. The subdirectory is the download's
        // name.
        File dir = new File(root == null ? getFilesDir() : root, state.getName());
        dir.mkdirs();
        // Decided once: when the intent supplied a positive total, response lengths are never
        // added to it.
        boolean sizeGiven = state.getFileSize() > 0;
        boolean allDone = true;
        long completeSize = 0;
        long lastSent = 0;
        for (BeanDownloadFile file : files) {
            // Bytes written for this file only. It stays 0 on a failed response, and it keeps a
            // partial count if the copy throws.
            long fileSize = 0;
            try {
                Response response = client.newCall(new Request.Builder().url(file.getUrl()).build()).execute();
                // A non-success HTTP status marks the download incomplete. The continue also skips
                // updateDownloadFile, so this file's row keeps its old size.
                if (!response.isSuccessful()) {
                    response.close();
                    allDone = false;
                    continue;
                }
                long length = response.body().contentLength();
                // Example with no given total and two files of 300 and 200 bytes: the row's
                // fileSize becomes 300 before the first copy and 500 before the second, with
                // completeSize 0 and then 300. A length of -1 (unknown) adds nothing.
                if (!sizeGiven && length > 0) {
                    // 没有给出总大小时，以下载时得到的大小累计
                    state = new BeanFileState(state.getUrl(), state.getName(), state.getGoodsPic(), completeSize,
                            Math.max(0, state.getFileSize()) + length, state.getState());
                    // insertFileState replaces the whole row, so completeSize is also rewritten
                    // from the running total at this point.
                    dao.insertFileState(state);
                }
                InputStream in = response.body().byteStream();
                OutputStream out = null;
                try {
                    out = new FileOutputStream(new File(dir, file.getName()));
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        fileSize += len;
                        // Progress counts finished files plus this file so far; for example,
                        // completeSize 300 and fileSize 120 report 420. The first chunk always
                        // reports, because lastSent starts at 0.
                        if (System.currentTimeMillis() - lastSent > PROGRESS_INTERVAL) {
                            lastSent = System.currentTimeMillis();
                            dao.updateFileState(state.getUrl(), completeSize + fileSize, BeanFileState.STATE_DOWNLOADING);
                            sendProgress(state.getUrl(), completeSize + fileSize);
                        }
                    }
                } finally {
                    // Closing the response also closes the body stream in. out is closed after it,
                    // and both closes run whether the copy finishes or throws.
                    response.close();
                    if (out != null) {
                        out.close();
                    }
                }
            } catch (Exception e) {
                // Any exception, from the call, the body or the file write, marks the download
                // incomplete, and the loop goes on with the next file.
                e.printStackTrace();
                allDone = false;
            }
            // A partial count from a failed copy is still added, so the final completeSize can
            // include bytes of files that did not finish.
            completeSize += fileSize;
            dao.updateDownloadFile(state.getUrl(), file.getUrl(), fileSize);
        }
        // 有文件没下载成功时不记为完成
        dao.updateFileState(state.getUrl(), completeSize, allDone ? BeanFileState.STATE_COMPLETE : BeanFileState.STATE_DOWNLOADING);
        // This last broadcast ignores the 500 ms gap, so listeners always receive the final total.
        sendProgress(state.getUrl(), completeSize);
    }

    private void sendProgress(String url, long completeSize) {
        Intent intent = new Intent(ACTION_PROGRESS);
        intent.putExtra("url", url);
        intent.putExtra("completeSize", completeSize);
        sendBroadcast(intent);
    }

    private long parseSize(String size) {
        try {
            // Long.parseLong throws NumberFormatException for both null and non-numeric text, so
            // both give 0.
            return Long.parseLong(size);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onDestroy() {
        // shutdownNow interrupts the running task and discards queued ones. Their file_state rows
        // stay at STATE_DOWNLOADING.
        executor.shutdownNow();
        super.onDestroy();
    }
}
