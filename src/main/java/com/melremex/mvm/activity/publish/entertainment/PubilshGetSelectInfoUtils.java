/*
 * Posts a request for a publish option list and reports through SelectInfoCallBack: loadSuccess
 * with the raw body on a success status, otherwise loadDefeated with a code and a message.
 */
package com.melremex.mvm.activity.publish.entertainment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.utils.ParseJson;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发布项目时各选择项（类型、币种、题材、职位等）的数据请求
 */
public class PubilshGetSelectInfoUtils {

    /**
     * 请求成功（status为1）时把整个返回交给loadSuccess，否则交给loadDefeated
     */
    public static void getSelectInfo(String url, Map<String, String> params, final SelectInfoCallBack callBack) {
        OkGo.post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            callBack.loadSuccess(s);
                        } else {
                            // Here the HTTP call worked but the body's status failed, so the HTTP
                            // code and the whole body are passed.
                            callBack.loadDefeated(response.code(), s);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A null response gives code -1 and a null exception gives an empty
                        // message, e.g. when no response arrived the callback gets -1.
                        callBack.loadDefeated(response == null ? -1 : response.code(), e == null ? "" : e.getMessage());
                    }
                });
    }
}
