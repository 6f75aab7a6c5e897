// Stand-in for OkGo 2.x's AbsCallback: the callbacks a request calls on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Turns the reply into the result; runs on okhttp's thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** A network failure or a reply that is not 2xx (then response is that reply). */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Always called last: t is the result on success, null on error. */
    public void onAfter(T t, Exception e) {
    }

    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
