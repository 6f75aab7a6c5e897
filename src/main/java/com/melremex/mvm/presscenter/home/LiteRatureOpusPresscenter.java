/*
 * Posts a fixed first-page request for ten entries to the contentShow endpoint, with fixed type
 * and salesTime values, and on success logs the raw reply and parses it into a
 * BeanContentHomeNovel with Gson. No error callback is overridden, and the request is tagged with
 * this presenter instance, so cancelling by that instance stops it.
 */
package com.melremex.mvm.presscenter.home;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.bean.BeanContentHomeNovel;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LiteRatureOpusPresscenter {

    public void getLiteRatureOptsData() {
        Map<String, String> mapNovel = new HashMap<>();
        mapNovel.put("type", "20002");
        mapNovel.put("isPage", "Y");
        mapNovel.put("page", "1");
        mapNovel.put("count", "10");
        mapNovel.put("salesTime", "-1");

        OkGo.post(UrlCollect.HOST + "content/ContentWorks/contentShow")
                .tag(this)
                .params(mapNovel)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The log line comes before parsing, so the raw text is visible even if
                        // Gson throws on it.
                        Log.i("++++****","==小说=="+s);
                        BeanContentHomeNovel beanContentHomeNovel = new Gson().fromJson(s, BeanContentHomeNovel.class);
                    }
                });
    }
}
