// Stand-in for OkGo 2.x's FileCallback: writes the reply's body to a file in the download folder and hands back the File.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {

    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public File convertSuccess(Response response) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "download");
        dir.mkdirs();
        // Names the file only from the url's last path segment, whereas OkGo also takes a name
        // from the Content-Disposition header.
        String name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        if (name.isEmpty()) name = "download_" + System.currentTimeMillis();
        File file = new File(dir, name);
        final long total = response.body().contentLength();
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                final long current = done;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Passes a network speed of 0 every time, whereas OkGo measures and
                        // reports the download speed.
                        downloadProgress(current, total, total > 0 ? current * 1f / total : 0, 0);
                    }
                });
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
