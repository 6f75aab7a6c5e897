/*
 * Posts the listAllArtist request through NetRequestUtils, so it is tagged with the application
 * and its reply is logged there. The parameters are a comma-separated professionId list, page "1"
 * and line "10", and an anonymous listener receives the outcome.
 */
package com.melremex.mvm.presscenter.home;

import com.melremex.mvm.presscenter.NetRequestUtils;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

public class PerformanceManagementPresscenter {

    public void getPerManData() {
        Map<String, String> mapYanyuan = new HashMap<>();
        mapYanyuan.put("professionId", "22,24,28");
        mapYanyuan.put("page", "1");
        mapYanyuan.put("line", "10");

        NetRequestUtils.getNetData(UrlCollect.HOST + "artist_product/personnelHome/listAllArtist.do", mapYanyuan, new NetRequestUtils.NetListener() {
            @Override
            public void success(String json) {

            }

            @Override
            public void failure() {

            }
        });
    }
}
