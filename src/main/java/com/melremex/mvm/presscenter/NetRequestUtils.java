/*
 * Sends a form POST through OkGo and hands the outcome to a caller-supplied NetListener: the
 * response text on success, a bare failure call on error. Each request is tagged with the
 * application object, so cancelling by that tag stops every request this helper has started.
 */
package com.melremex.mvm.presscenter;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.MVMApplication;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NetRequestUtils {

    /**
     * netListener must be non-null, because both callbacks call it without a check; paramsMap
     * supplies the posted parameters.
     */
    public static void getNetData(String url,Map<String,String> paramsMap,final NetListener netListener){
        OkGo.post(url)
                .tag(MVMApplication.getApplication())
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The raw reply is logged before the listener sees it.
                        Log.i("++++****","==找合作=="+s);
                        netListener.success(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        netListener.failure();
                    }
                });
    }

    public interface NetListener {
        void success(String json);
        void failure();
    }
}
