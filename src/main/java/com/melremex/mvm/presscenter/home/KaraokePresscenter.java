/*
 * Posts a fixed first-page request for ten products to the findListProduct endpoint, filtered by
 * the productCategory code, and on success parses the reply text into a BeanVedioHomeKLOK with
 * Gson. No error callback is overridden, and the request is tagged with this presenter instance,
 * so cancelling by that instance stops it.
 */
package com.melremex.mvm.presscenter.home;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.bean.BeanVedioHomeKLOK;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class KaraokePresscenter {

    public void getKaraokeData() {
        Map<String, String> mapKLOK = new HashMap<>();
        mapKLOK.put("isPage", "Y");
        mapKLOK.put("page", "1");
        mapKLOK.put("count", "10");
        mapKLOK.put("productCategory", "03005");

        OkGo.post(UrlCollect.HOST + "mvm_product/findListProduct")
                .tag(this)
                .params(mapKLOK)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BeanVedioHomeKLOK beanVedioHomeKLOK = new Gson().fromJson(s, BeanVedioHomeKLOK.class);

                    }
                });
    }
}
