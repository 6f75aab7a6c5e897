// Stand-in for OkGo 2.x's BaseRequest: a request's url, tag, params and headers; execute() sends it through
// OkGo's okhttp3 client and calls back on the main thread: onSuccess then onAfter, or onError then onAfter.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, File> files = new LinkedHashMap<>();
    private final HttpHeaders headers = new HttpHeaders();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) params.put(e.getKey(), e.getValue());
            }
        }
        return (R) this;
    }

    public R params(String key, File file) {
        files.put(key, file);
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    protected abstract Request.Builder build();

    public <T> void execute(final AbsCallback<T> callback) {
        Request.Builder builder;
        try {
            builder = build().tag(tag);
        } catch (RuntimeException e) { // a bad url or a missing file: told as a failed request
            fail(callback, null, null, e);
            return;
        }
        for (Map.Entry<String, String> e : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) fail(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                // Any reply outside 2xx fails here with an IllegalStateException. OkGo 2.x fails
                // only on 404 and on 5xx, and passes other codes, such as 400 or 401, on to
                // convertSuccess.
                if (!response.isSuccessful()) {
                    response.close();
                    fail(callback, call, response, new IllegalStateException("HTTP " + response.code()));
                    return;
                }
                final T result;
                try {
                    result = callback.convertSuccess(response);
                } catch (Exception e) {
                    if (!call.isCanceled()) fail(callback, call, response, e);
                    return;
                } finally {
                    response.close();
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result, call, response);
                        callback.onAfter(result, null);
                    }
                });
            }
        });
    }

    private static <T> void fail(final AbsCallback<T> callback, final Call call, final Response response,
                                 final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}
