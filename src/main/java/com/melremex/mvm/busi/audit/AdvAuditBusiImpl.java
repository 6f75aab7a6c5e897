/*
 * Sends advert and advert-position review requests to the server and reports each outcome through
 * a modelCallBack. Every request method posts the caller's parameter map to a path under
 * UrlCollect.HOST, after adding either paging fields or the logged-in user id, and tags the call
 * with this instance. Each reply is checked with ParseJson.dataStatus and, where data is needed,
 * parsed with Gson and pushed to the callback's data methods. Each request then ends with
 * successEd or failed, carrying a fixed tag string that tells the caller which request finished.
 * Two helpers scan a detail's check list for any entry still in state "01".
 */
package com.melremex.mvm.busi.audit;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.bean.AdvAuditBean;
import com.melremex.mvm.bean.AdvCheckDetailBean;
import com.melremex.mvm.bean.AdvPoCheckDetailBean;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdvAuditBusiImpl {

    Context context;
    public AdvAuditBusiImpl(Context context){
        this.context = context;
    }


    /**
     * 获取广告审核列表
     */

    public void getAdvAuditList(Map<String, String> map,int pages, final modelCallBack callBack){
        // Paging is written into the caller's own map, so reusing that map for the next page
        // overwrites these keys rather than adding new ones; for pages = 3 the request carries
        // isPage=Y, count=10, page=3.
        map.put("isPage","Y");
        map.put("count","10");
        map.put("page",pages+"");
        OkGo.<String>post(UrlCollect.HOST +"content/check/getAdvertCheckList")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }
                    // All handling sits in onAfter, which OkGo calls once the request ends whether
                    // it succeeded or failed; with onSuccess left empty, the callback is reached
                    // from this one place.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if(ParseJson.dataStatus(s)){
                            AdvAuditBean allbean = new Gson().fromJson(s,AdvAuditBean.class);

                            // The page number is sent before the list, and successEd after both,
                            // so a listener can place the rows on the right page before it reacts
                            // to completion.
                            callBack.getCurPager(allbean.getData().getPageNum());
                            callBack.getShowList("",allbean.getData().getList());
                            callBack.successEd("getadv");
                        }else{
                            callBack.failed("getadv");
                        }
                    }
                });
    }

    /**
     * 广告信息详情
     * */
    public void getAdvAuditDetail(final Map<String, String> map, final modelCallBack callBack){
        OkGo.<String>post(UrlCollect.HOST +"content/advert/getAdvertOrLocationCheckDetail")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if(ParseJson.dataStatus(s)){
                            // The worksType the caller sent picks the bean shape: "20009" reads an
                            // advert and its check list, and "20011" reads an advert location and
                            // its check list. Any other value sends no data, yet successEd below
                            // still fires.
                            if("20009".equals(map.get("worksType"))){
                                AdvCheckDetailBean bean = new Gson().fromJson(s,AdvCheckDetailBean.class);
                                callBack.getShowObject(map.get("worksType"),bean.getData().getAdvert());
                                callBack.getShowList(map.get("worksType"),bean.getData().getCheckList());
                            }else if("20011".equals(map.get("worksType"))){
                                AdvPoCheckDetailBean bean = new Gson().fromJson(s,AdvPoCheckDetailBean.class);
                                callBack.getShowObject(map.get("worksType"),bean.getData().getAdvertLocation());
                                callBack.getShowList(map.get("worksType"),bean.getData().getCheckList());
                            }


                            callBack.successEd("getadvDetail");
                        }else{
                            callBack.failed("getadvDetail");
                        }
                    }
                });
    }

    /**
     * 修改广告单一状态
     * */
    public void alterAdvState( Map<String, String> map, final modelCallBack callBack){
        // Adds the current user's id from Constant and replaces any userId already in the map; all
        // four state-change methods begin this way.
        map.put("userId", Constant.getUserInfo("id"));
        OkGo.<String>post(UrlCollect.HOST +"content/advert/updateAdvertPartCheckState")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if(ParseJson.dataStatus(s)){
                            // "alter" is also the tag used by alterAdvPositionState, and
                            // "alterAll" is shared the same way, so a callback used by both cannot
                            // tell them apart by tag alone.
                            callBack.successEd("alter");
                        }else{
                            callBack.failed("alter");
                        }
                    }
                });
    }
    /**
     * 修改广告全部状态
     * */
    public void alterAllAdvState( Map<String, String> map, final modelCallBack callBack){
        map.put("userId", Constant.getUserInfo("id"));
        OkGo.<String>post(UrlCollect.HOST +"content/advert/updateAdvertCheckState")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if(ParseJson.dataStatus(s)){
                            callBack.successEd("alterAll");
                        }else{
                            callBack.failed("alterAll");
                        }
                    }
                });
    }

    /**
     * 修改广告位单一状态
     * */
    public void alterAdvPositionState( Map<String, String> map, final modelCallBack callBack){
        map.put("userId", Constant.getUserInfo("id"));
        OkGo.<String>post(UrlCollect.HOST +"content/advertLocation/checkAdvertLocationDetail")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if(ParseJson.dataStatus(s)){
                            callBack.successEd("alter");
                        }else{
                            callBack.failed("alter");
                        }
                    }
                });
    }
    /**
     * 修改广告位全部状态
     * */
    public void alterAllAdvPositionState( Map<String, String> map, final modelCallBack callBack){
        map.put("userId", Constant.getUserInfo("id"));
        OkGo.<String>post(UrlCollect.HOST +"content/advertLocation/checkAdvertLocationAll")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if(ParseJson.dataStatus(s)){
                            callBack.successEd("alterAll");
                        }else{
                            callBack.failed("alterAll");
                        }
                    }
                });
    }

   /**
    * Returns false at the first entry whose check state is "01", otherwise true, including for an
    * empty list; for states ["02", "01"] the loop stops at index 1 and returns false.
    */
   public boolean getAdvIsGo(List<AdvCheckDetailBean.DataBean.CheckListBean> curAdvlist){
       boolean isGo = true;
       for(int i=0;i<curAdvlist.size();i++){
           if("01".equals(curAdvlist.get(i).getCheckState())){
               isGo = false;
               break;
           }
       }
       return isGo;
   }
   /**
    * Same scan as getAdvIsGo, written again because the advert-position CheckListBean is a
    * separate type.
    */
   public boolean getAdvPoIsGo(List<AdvPoCheckDetailBean.DataBean.CheckListBean> curAdvPolist){
        boolean isGo = true;
       for(int i=0;i<curAdvPolist.size();i++){
           if("01".equals(curAdvPolist.get(i).getCheckState())){
               isGo = false;
               break;
           }
       }
       return isGo;
   }





    /**
     * The request methods take this interface raw, so Gson-parsed lists and objects reach T
     * unchecked. The type argument of getShowList is empty for the list request and is the
     * worksType for a detail request.
     */
    public interface modelCallBack<T>{
        void failed(String types);
        void successEd(String message);

        void getShowList(String type, List<T> dataList) ;
        void getShowObject(String type, T object);
        void getCurPager(int curPager);
    }
}
