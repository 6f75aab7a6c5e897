/*
 * Posts a fixed first-page request for ten adverts to the advert-show endpoint and, on success,
 * parses the reply text into a BeanAdvertHome with Gson. No error callback is overridden, and the
 * request is tagged with this presenter instance, so cancelling by that instance stops it.
 */
package com.melremex.mvm.presscenter.home;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.bean.BeanAdvertHome;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdsPresscenter {

    public void getAdsData() {
        Map<String, String> mapAd = new HashMap<>();
        mapAd.put("isPage", "Y");
        mapAd.put("page", "1");
        mapAd.put("count", "10");

        OkGo.post(UrlCollect.HOST + "content/advert/getAdvertShow")
                .tag(this)
                .params(mapAd)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BeanAdvertHome beanAdvertHome = new Gson().fromJson(s, BeanAdvertHome.class);
                    }
                });
    }
}
