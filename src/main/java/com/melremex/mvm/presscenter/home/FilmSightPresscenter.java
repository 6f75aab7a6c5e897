/*
 * Posts a fixed first-page request for ten items to the listProductPlay endpoint and, on success,
 * parses the reply text into a BeanHomeYS with Gson. No error callback is overridden, and the
 * request is tagged with this presenter instance, so cancelling by that instance stops it.
 */
package com.melremex.mvm.presscenter.home;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.bean.BeanHomeYS;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FilmSightPresscenter {

    public void getFilmSightData() {
        Map<String, String> mapYS = new HashMap<>();
        mapYS.put("isPage", "Y");
        mapYS.put("page", "1");
        mapYS.put("count", "10");

        OkGo.post(UrlCollect.HOST + "mvm_product/listProductPlay")
                .tag(this)
                .params(mapYS)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BeanHomeYS beanHomeYS = new Gson().fromJson(s, BeanHomeYS.class);
                    }
                });
    }
}
