/*
 * Builds recommendation requests for four screens (home or product type, product detail,
 * post-payment and published content) and passes each parsed RecommendBean to the RecommendView
 * given at construction. Every request sends the stored user id plus count and page, which default
 * to "10" and "1" when empty, and is tagged with the calling Activity. Transport errors call
 * netErr on the view. Reply text is handled in onAfter: the home request checks for null and runs
 * a status check first, while the other three pass the text straight to parseJson.
 */
package com.melremex.mvm.presscenter.home;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.toolsfinal.StringUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.bean.RecommendBean;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.view.RecommendView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//推荐
public class AutoRecommendHomePresscenter {


    /**
     * Receives both parsed data and error signals; it is set once in the constructor and read from
     * every callback, so it must be non-null before any request is made.
     */
    private RecommendView recommendView;

    public AutoRecommendHomePresscenter(RecommendView recommendView) {
        this.recommendView = recommendView;
    }

    /**
     * The endpoint depends on typeCode. An empty or null code, or one starting with "007", goes to
     * recommendHomePage; any other code goes to recommendProType. A non-empty code is always sent
     * as proType, even to the home endpoint. For example, "00701" goes to the home URL with
     * proType=00701, while null goes to the home URL with no proType.
     */
    public void getRecommendData(Activity context, String typeCode, String count, String page) {
        String url;
        Map<String, String> map = new HashMap<>();
        // Whatever Constant returns for "id" is sent unchanged as uid.
        String id = Constant.getUserInfo("id");

        map.put("uid", id);
        if (TextUtils.isEmpty(count)) {
            map.put("count", "10");
        } else {
            map.put("count", count);
        }
        if (TextUtils.isEmpty(page)) {
            map.put("page", "1");
        } else {
            map.put("page", page);
        }
        if (TextUtils.isEmpty(typeCode)) {
            url = UrlCollect.HOST + "mvm_product/recommendHomePage";
        } else {
            map.put("proType", typeCode);
            if (typeCode.startsWith("007")) {
                url = UrlCollect.HOST + "mvm_product/recommendHomePage";
            } else {
                url = UrlCollect.HOST + "mvm_product/recommendProType";
            }
        }

        Log.i("tuijian", "url = " + url + "     type = " + typeCode);
        // Tagging with the Activity lets the caller cancel this request by that Activity's tag.
        OkGo.post(url)
                .tag(context)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        recommendView.netErr();
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        System.out.println("hasdjsdfdsjfvdsjcvsjf    " + s);
                        // Null text skips parsing. Non-null text goes through interPretData, so a
                        // "-1" status or malformed JSON is handled before Gson sees it.
                        if (s == null) {

                        } else {
                            interPretData(s);
                        }
                    }
                });
    }

    //对数据进行解析
    private void interPretData(String s) {
        // A status of "-1" leaves the view untouched. Any other status passes the full text to
        // parseJson. Invalid JSON or a missing status ends in a JSONException, which is printed
        // and reported to the view as an error.
        try {
            JSONObject object = new JSONObject(s);
            String status = (String) object.get("status");
            if (status.equals("-1")) {
                //nothing to do
            } else {
                parseJson(s);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            recommendView.netErr();
        }
    }

    /**
     * Maps the whole response text onto RecommendBean and pushes it to the view. Text that
     * StringUtils.isEmpty reports as empty is dropped, so the view gets neither data nor an error
     * call.
     */
    private void parseJson(String s) {
        if (!StringUtils.isEmpty(s)) {
            Gson mGson = new Gson();
            RecommendBean bean = mGson.fromJson(s, RecommendBean.class);
            recommendView.getRecommendData(bean);
        }
    }

    /**
     * The endpoint is fixed to recommendProDetail. typeCode is sent as proType and pid as pid,
     * both unchanged even when empty, with the same count and page defaults as the home request.
     */
    public void getDetailRecommendData(Activity context, String typeCode, String count, String page, String pid) {
        String url = UrlCollect.HOST + "mvm_product/recommendProDetail";
        System.out.println("AutoRecommendHomePresscenter      " + typeCode + "                  " + pid + "       ");
        Map<String, String> params = new HashMap<>();
        String id = Constant.getUserInfo("id");
        params.put("uid", id);
        if (TextUtils.isEmpty(count)) {
            params.put("count", "10");
        } else {
            params.put("count", count);
        }
        if (TextUtils.isEmpty(page)) {
            params.put("page", "1");
        } else {
            params.put("page", page);
        }
        params.put("proType", typeCode);
        params.put("pid", pid);
        OkGo.post(url)
                .tag(context)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        recommendView.netErr();
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Unlike the home request, this text skips the status check, so a reply
                        // with status "-1" is still mapped into a RecommendBean and delivered to
                        // the view.
                        parseJson(s);
                        System.out.println("AutoRecommendHomePresscenter      " + s);
                    }
                });
    }

    /**
     * Sends to recommendPurchased. Here typeCode goes out as orderType rather than proType,
     * together with orderId.
     */
    public void getPaySuccessRecommendData(Activity context, String typeCode, String count, String page, String orderId) {
        System.out.println("                                                    456" + typeCode);
        String url = UrlCollect.HOST + "mvm_product/recommendPurchased";
        Map<String, String> map = new HashMap<>();
        String id = Constant.getUserInfo("id");

        map.put("uid", id);
        if (TextUtils.isEmpty(count)) {
            map.put("count", "10");
        } else {
            map.put("count", count);
        }
        if (TextUtils.isEmpty(page)) {
            map.put("page", "1");
        } else {
            map.put("page", page);
        }
        map.put("orderType", typeCode);
        map.put("orderId", orderId);
        OkGo.post(url)
                .tag(context)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        recommendView.netErr();
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // As with the detail request, the reply reaches parseJson without the
                        // status check in interPretData.
                        parseJson(s);
                        System.out.println("AutoRecommendHomePresscenter      " + s);
                    }
                });
    }

    //pid为项目管理页面跳转时才有
    public void getPublishRecommendData(String productName, Activity context, String typeCode, String count, String page, String pid) {
        // The endpoint is chosen by productName, not by typeCode, and typeCode is not sent.
        String url ;
        Map<String, String> map = new HashMap<>();
        String id = Constant.getUserInfo("id");
        map.put("uid", id);
        if (TextUtils.isEmpty(count)) {
            map.put("count", "10");
        } else {
            map.put("count", count);
        }
        if (TextUtils.isEmpty(page)) {
            map.put("page", "1");
        } else {
            map.put("page", page);
        }
        // The equals call is made on the literal, so a null productName takes the else branch.
        // Only the exact literal adds pid and targets recommendPublishArtistSuc.
        if ("项目管理".equals(productName)) {
            map.put("pid", pid);
            url = UrlCollect.HOST + "mvm_product/recommendPublishArtistSuc";
        } else {
            url = UrlCollect.HOST + "mvm_product/recommendMyPublishContent";
        }

        OkGo.post(url)
                .tag(context)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        recommendView.netErr();
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // As with the other non-home requests, the reply text goes straight to
                        // parseJson with no status check.
                        parseJson(s);
                        System.out.println("AutoRecommendHomePresscenter      " + s);
                    }
                });
    }
}
