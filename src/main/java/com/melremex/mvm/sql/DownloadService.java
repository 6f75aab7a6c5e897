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
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载影片文件。flag 为 startDownload 时，按 childUrl / childName（逗号分隔、一一对应）逐个下载到
 * 以 name 命名的目录，下载记录（以 downloadUrl 为键，totalSize 为总大小）存入 SqliteDao，
 * 进度以广播 com.melremex.mvm.activity.my.MyDownLoadActivity 发给下载页（url、completeSize）。
 */
public class DownloadService extends Service {
    public static final String ACTION_PROGRESS = "com.melremex.mvm.activity.my.MyDownLoadActivity";
    private static final long PROGRESS_INTERVAL = 500;

    private SqliteDao dao;
    private OkHttpClient client = new OkHttpClient();
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dao = new SqliteDao(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "startDownload".equals(intent.getStringExtra("flag"))) {
            final BeanFileState state = new BeanFileState();
            state.setUrl(intent.getStringExtra("downloadUrl"));
            state.setName(intent.getStringExtra("name"));
            state.setFileSize(parseSize(intent.getStringExtra("totalSize")));
            state.setCompleteSize(0);
            dao.saveFileState(state);
            final String childUrl = intent.getStringExtra("childUrl");
            final String childName = intent.getStringExtra("childName");
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    download(state, childUrl, childName);
                }
            });
        }
        return START_NOT_STICKY;
    }

    private void download(BeanFileState state, String childUrl, String childName) {
        File root = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File dir = new File(root == null ? getFilesDir() : root, state.getName());
        dir.mkdirs();
        int completeSize = 0;
        if (!TextUtils.isEmpty(childUrl)) {
            String[] urls = childUrl.split(",");
            String[] names = childName == null ? new String[0] : childName.split(",");
            long lastSent = 0;
            for (int i = 0; i < urls.length; i++) {
                String fileName = i < names.length ? names[i] : "file" + i;
                try {
                    Response response = client.newCall(new Request.Builder().url(urls[i]).build()).execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        continue;
                    }
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(new File(dir, fileName));
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        completeSize += len;
                        if (System.currentTimeMillis() - lastSent > PROGRESS_INTERVAL) {
                            lastSent = System.currentTimeMillis();
                            sendProgress(state.getUrl(), completeSize);
                        }
                    }
                    out.close();
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        state.setCompleteSize(completeSize);
        dao.updateFileState(Collections.singletonList(state));
        sendProgress(state.getUrl(), completeSize);
    }

    private void sendProgress(String url, int completeSize) {
        Intent intent = new Intent(ACTION_PROGRESS);
        intent.putExtra("url", url);
        intent.putExtra("completeSize", completeSize);
        sendBroadcast(intent);
    }

    private int parseSize(String size) {
        try {
            return (int) Long.parseLong(size);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }
}
