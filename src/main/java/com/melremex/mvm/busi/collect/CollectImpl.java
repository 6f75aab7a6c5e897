/*
 * Backs a collection screen: it fetches the user's collected items and the filter choices for a
 * collection type, turns selected filter entries into a "childType" parameter, and adjusts
 * TabLayout tab spacing. Both fetches post with OkGo, check the reply with ParseJson.dataStatus,
 * parse it with Gson and hand lists to a CollectCallBack, reporting failure through commitFailed.
 * parseRequestBody edits the same kind of map that getShowData posts, so its result takes effect
 * on the next fetch made with that map.
 */
package com.melremex.mvm.busi.collect;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.bean.CollectBean;
import com.melremex.mvm.bean.CollectJiaBean;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.filter.FilterAdapter;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CollectImpl {

    Context context;
    public CollectImpl(Context context){
        this.context = context;
    }

    public  void getShowData(Map<String, String> map, final String types , final CollectCallBack callBack){
        // Adds the user id and a page size of 10; any page number or filter keys come from the
        // caller's map.
        map.put("userId",Constant.getUserInfo("id"));
        map.put("count", "10");
        OkGo.<String>post(UrlCollect.HOST +"mvm_product/listUserCollect")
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

                            Log.e("tagggg", s);


                            CollectBean bean = new Gson().fromJson(s,CollectBean.class);

                            // The response carries five collection lists and types selects one of
                            // them, "01" to "05". For any other value getResultList is never
                            // called and no other callback is sent, so the caller receives
                            // nothing.
                            if("01".equals(types))
                                callBack.getResultList(bean.getData().getMovieCollectionList(),"01");
                            if("02".equals(types))
                                callBack.getResultList(bean.getData().getContentCollectionList(),"02");
                            if("03".equals(types))
                                callBack.getResultList(bean.getData().getProjectPersonCollectionList(),"03");
                            if("04".equals(types))
                                callBack.getResultList(bean.getData().getAdvertCollectionList(),"04");
                            if("05".equals(types))
                                callBack.getResultList(bean.getData().getIdeaCollectionList(),"05");

                        }else{
                            callBack.commitFailed("getCollect");
                        }
                    }
                });
    }

    /**
     * 获取收藏加
     * */
    public void getCollectJia(String types, final CollectCallBack callBack){
            // A fresh map, so only the type is sent.
            Map<String, String> map =new HashMap<>();
            map.put("type",types);
            OkGo.<String>post(UrlCollect.HOST +"mvm_product/listParamsByCollection")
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
                                CollectJiaBean bean= new Gson().fromJson(s,CollectJiaBean.class);
                                // The whole data list is passed as the single element of the
                                // varargs parameter.
                                callBack.getOtherList(bean.getData());

                            }else{
                                // Uses the same "getCollect" tag as getShowData, so the callback
                                // sees failures of the two fetches alike.
                                callBack.commitFailed("getCollect");
                            }
                        }
                    });
    }


    /**
     * Joins the string form of each selected entry's value with commas under "childType". For
     * entries A, B and C with A and C selected, the map gets childType=A,C; with none selected the
     * key is removed, which clears an earlier filter. An empty first value leaves showRequest
     * empty, so the next value replaces it without a comma.
     */
    public void parseRequestBody(List<FilterAdapter.DataBean.Data> list, Map<String, String> requestBody) {
        String showRequest = "";
        String childType = "childType";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            // Reset to the same constant on each pass, so the key is always "childType".
            childType = "childType";
            if (!data.isSelected()) {
                continue;
            }
            isChangeData = true;
            String value = data.getT().toString();
            if (TextUtils.isEmpty(showRequest)) {
                showRequest = value;
                continue;
            }
            showRequest += ("," + value);
        }
        if (isChangeData) {
            requestBody.put(childType, showRequest);
        } else {
            requestBody.remove(childType);
        }
    }

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads TabLayout's private tab strip field (slidingTabIndicator in support library 28).
            // getDeclaredField does not search superclasses, so tabs must be a TabLayout itself,
            // not a subclass.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics and truncates the result; 8 dp at
        // density 2.0 gives 16 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so each tab's size comes only from the layout params set below.
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 makes all tabs share the strip equally, and the margins are
            // taken out of each tab's share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }








    public interface CollectCallBack<T>{
        void commitFailed(String types);
        void commitSucceed(String... message);



        void getOtherList(List<T> ... checkList);

        void  getResultList(List<T> loadList, String typpe);
    }
}
