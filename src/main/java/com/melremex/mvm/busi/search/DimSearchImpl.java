/*
 * Loads the search page's history and hot-search lists and deletes history entries. Each call
 * posts to the server, checks the response status and reports through one DimSearchCallBack. Both
 * methods add the current user's id and an empty searchType to the request. Results are handled in
 * onAfter rather than onSuccess, so the status check runs whether or not the request succeeded.
 */
package com.melremex.mvm.busi.search;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.bean.BeanSearchOld;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索页的历史记录、热门搜索和删除历史
 */
public class DimSearchImpl {

    /**
     * One callback serves both calls: getResultList and a failure carrying the list type come from
     * SearchDataResult, while commitSucceed and a "delete" failure come from deleteHistory.
     */
    public interface DimSearchCallBack {
        void getResultList(String type, List<String> list);

        void commitSucceed(String... content);

        void commitFailed(String msg);
    }

    Context context;

    public DimSearchImpl(Context context) {
        this.context = context;
    }

    /**
     * type 原样回传给 getResultList（"1" 历史，"2" 热门），失败时回传给 commitFailed
     */
    public void SearchDataResult(String path, final String type, final DimSearchCallBack callBack) {
        // Always the first page of 10 entries; which list comes back is decided by path, so one
        // method serves both history and hot searches.
        Map<String, String> map = new HashMap<>();
        map.put("isPage", "Y");
        map.put("page", "1");
        map.put("count", "10");
        map.put("searchType", "");
        map.put("userId", Constant.getUserInfo("id"));
        OkGo.<String>post(UrlCollect.HOST + path)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    // Intentionally empty; onAfter runs after either success or error and does all
                    // the handling.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (ParseJson.dataStatus(s)) {
                            BeanSearchOld bean = new Gson().fromJson(s, BeanSearchOld.class);
                            callBack.getResultList(type, bean.getData());
                        } else {
                            // Failure reports the type instead of a message, so the caller can
                            // tell which of the two lists failed.
                            callBack.commitFailed(type);
                        }
                    }
                });
    }

    /**
     * tag 为空表示全部清空，否则为被删除的行号，成功时回传给 commitSucceed
     */
    public void deleteHistory(Map<String, String> map, final String tag, final DimSearchCallBack callBack) {
        // The caller's map is modified in place, so that same instance gains searchType and
        // userId.
        map.put("searchType", "");
        map.put("userId", Constant.getUserInfo("id"));
        OkGo.<String>post(UrlCollect.HOST + UrlCollect.deleteHistory)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (ParseJson.dataStatus(s)) {
                            // The tag is echoed back so the caller knows whether to clear all rows
                            // or remove one.
                            callBack.commitSucceed(tag);
                        } else {
                            // The fixed "delete" marker separates this failure from list-load
                            // failures, which report "1" or "2".
                            callBack.commitFailed("delete");
                        }
                    }
                });
    }
}
