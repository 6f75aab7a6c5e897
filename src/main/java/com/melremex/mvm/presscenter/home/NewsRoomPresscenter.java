/*
 * Posts a fixed first-page request for ten entries to the demandList endpoint, with hotSequence
 * sent as an empty string, and on success parses the reply text into a BeanContentHomeNeed with
 * Gson. No error callback is overridden, and the request is tagged with this presenter instance,
 * so cancelling by that instance stops it.
 */
package com.melremex.mvm.presscenter.home;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.bean.BeanContentHomeNeed;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NewsRoomPresscenter {

    public void getNewsRoomData() {
        Map<String, String> mapNeed = new HashMap<>();
        mapNeed.put("hotSequence", "");
        mapNeed.put("isPage", "Y");
        mapNeed.put("page", "1");
        mapNeed.put("count", "10");

        OkGo.post(UrlCollect.HOST + "content/demand/demandList")
                .tag(this)
                .params(mapNeed)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BeanContentHomeNeed beanContentHomeNeed = new Gson().fromJson(s, BeanContentHomeNeed.class);
                    }
                });
    }
}
