// Stand-in for OkGo 2.x's OkGo: the entry point of the app's HTTP requests, handing on to one shared okhttp3 client.
package com.lzy.okgo;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private final HttpHeaders commonHeaders = new HttpHeaders();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Headers sent with every later request (OkGo keeps them for the whole app). */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        synchronized (commonHeaders) {
            commonHeaders.headersMap.putAll(headers.headersMap);
        }
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        synchronized (commonHeaders) {
            HttpHeaders copy = new HttpHeaders();
            copy.headersMap.putAll(commonHeaders.headersMap);
            return copy;
        }
    }

    /** Cancels the queued and running requests made with this tag; they call back nothing more. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
