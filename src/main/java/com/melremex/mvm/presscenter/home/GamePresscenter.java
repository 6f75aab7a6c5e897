/*
 * Posts a fixed first-page request for ten entries to the findListGames endpoint and, on success,
 * parses the reply text into a BeanVedioHomeGame with Gson. No error callback is overridden, and
 * the request is tagged with this presenter instance, so cancelling by that instance stops it.
 */
package com.melremex.mvm.presscenter.home;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.bean.BeanVedioHomeGame;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GamePresscenter {

    public void getGameData() {
        Map<String, String> mapGame = new HashMap<>();
        mapGame.put("isPage", "Y");
        mapGame.put("page", "1");
        mapGame.put("count", "10");

        OkGo.post(UrlCollect.HOST + "mvm_product/findListGames")
                .tag(this)
                .params(mapGame)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BeanVedioHomeGame beanVedioHomeGame = new Gson().fromJson(s, BeanVedioHomeGame.class);

                    }
                });
    }
}
