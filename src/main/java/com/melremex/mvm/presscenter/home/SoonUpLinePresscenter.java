/*
 * Posts a fixed first-page request for ten products to the listProductByFuture endpoint and, on
 * success, parses the reply text into a BeanHomeSpecial with Gson. No error callback is
 * overridden, and the request is tagged with this presenter instance, so cancelling by that
 * instance stops it.
 */
package com.melremex.mvm.presscenter.home;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.bean.BeanHomeSpecial;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SoonUpLinePresscenter {

    public void getSoonUpLineData() {
        Map<String, String> mapSpecial = new HashMap<>();
        mapSpecial.put("isPage", "Y");
        mapSpecial.put("page", "1");
        mapSpecial.put("count", "10");

        OkGo.post(UrlCollect.HOST + "mvm_product/listProductByFuture")
                .tag(this)
                .params(mapSpecial)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BeanHomeSpecial beanHomeSpecial = new Gson().fromJson(s, BeanHomeSpecial.class);
                    }
                });
    }
}
