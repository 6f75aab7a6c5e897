/*
 * Builds analytics event records and posts each one as a JSON string in the "data" form field to
 * the buriedPointCollection endpoint; the responses are ignored. One path is static:
 * saveBuriedPointData takes an Activity, an action and a loose map with the keys scan, box,
 * fromURL, toURL and timeline. The other path uses an instance built with an Activity:
 * searchBuriedPointData builds a search event, and sendRequest adds the shared fields. Both paths
 * cache the device UUID, model and screen ratio in the "PhoneInfo" preferences, where "-" means
 * unset. They then add Client, Other, Location, User, Datetime and UA before sending. getPtypeId
 * maps category text to a type code.
 */
package com.melremex.mvm.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.MVMApplication;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.GetAddressUtils;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class BuriedPointfManager {
    /**
     * sendRequest and isEmpty use this Activity for preferences, system services and permission
     * checks.
     */
    Activity mActivity;

    public BuriedPointfManager(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Everything runs inside one try. If the "box" entry is missing or is not a BoxBean, the cast
     * or the shopid write throws, the exception is printed, and no event is sent.
     */
    public static void saveBuriedPointData(Activity activity, String action, Map maps) {
        try {
            SharedPreferences preferences = activity.getSharedPreferences("PhoneInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // "-" is both the default and the unset marker. The UUID is stored only when
            // READ_PHONE_STATE is granted; otherwise it stays "-" and is tried again on the next
            // call.
            if ("-".equals(preferences.getString("PhoneUUID", "-"))) {
                if (PermissionUtil.checkPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
                    editor.putString("PhoneUUID", GetAddressUtils.getUniqueID(activity));
                }
            }
            if ("-".equals(preferences.getString("PhoneType", "-"))) {
                editor.putString("PhoneType", GetAddressUtils.getModel());
            }
            if ("-".equals(preferences.getString("PhoneRatio", "-"))) {
                editor.putString("PhoneRatio", GetAddressUtils.getScreenRatio(activity));//手机分辩率
            }
            // apply updates the in-memory preferences at once, so the values just written are seen
            // by the reads for User and UA later in this method.
            editor.apply();

            Map<String, Object> map = new HashMap<>();
            // "scan" supplies both Type and the content page. String.valueOf turns a missing entry
            // into the text "null" rather than failing.
            map.put("Type", maps.get("scan"));
            BoxBean boxNew = (BoxBean) maps.get("box");
            // This writes into the caller's own BoxBean object, which was cast and not copied,
            // replacing any shopid the caller set.
            boxNew.shopid =Constant.getShopId();
            map.put("Content", new ContentBean(action, String.valueOf(maps.get("scan")),  boxNew, String.valueOf(maps.get("fromURL")),
                    String.valueOf(maps.get("toURL")), String.valueOf(maps.get("timeline"))));
            map.put("Client", "ANDROID");
            map.put("Other", "Version:15");

            //2.传送位置信息-1,经纬度、3,配合IP获取城市
            LocationManager locationManager = (LocationManager) activity.getSystemService(activity.LOCATION_SERVICE);
            // A GPS position is read only when the GPS provider is on. The first two array entries
            // are joined with a comma, and an empty array gives "-".
            boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (ok) {
                String[] location = GetAddressUtils.getLocation(activity);
                map.put("Location", new LocationBean((location.length > 0 ? location[0] + "," + location[1] : "-"), preferences.getString("PhoneLocation", "-"), GetAddressUtils.getIPAddress(activity)));
            } else {
                map.put("Location", new LocationBean("-", preferences.getString("PhoneLocation", "-"), GetAddressUtils.getIPAddress(activity)));
            }
            //3.用户Id，手机唯一标识码
            map.put("User", new UserBean(TextUtils.isEmpty(Constant.getUserInfo("id")) ? "-" : Constant.getUserInfo("id"), preferences.getString("PhoneUUID", "-")));
            // The timestamp is in whole seconds: for example, 123456789 ms becomes "123456".
            map.put("Datetime", (System.currentTimeMillis() / 1000) + "");
            map.put("UA", preferences.getString("PhoneType", "-") + "#" + GetAddressUtils.getSystemVersion() + "#" + preferences.getString("PhoneRatio", "-"));//用户端信息: 型号 # 安卓版本 ＃ 屏幕分辨率
            Gson gson = new Gson();
            // Gson serializes the bean fields by their names, so renaming a field in the nested
            // beans changes the keys the server receives.
            String paras = gson.toJson(map).toString();
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("data", paras);
            // The request is tagged with the application rather than the Activity, and both
            // callbacks leave the response unused.
            OkGo.<String>post(UrlCollect.HOST + "bigdatainter/dataCollection/buriedPointCollection")
                    .tag(MVMApplication.getApplication())
                    .params(requestParams)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                        }

                        @Override
                        public void onAfter(String s, Exception e) {
                            super.onAfter(s, e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 搜索的时候走此方法
     */
    public void searchBuriedPointData(Map<String, String> map) {
        try {
            Map<String, Object> event = new HashMap<>();
            event.put("Type", map.get("page"));
            // A search event uses action "click", a fixed fromURL of "0001" and toURL taken from
            // detailsId. Its box is built with msearch "-" and no shopid, and Gson leaves out null
            // fields by default.
            event.put("Content", new ContentBean("click", map.get("page"), new BoxBean(map.get("search"), "-", map.get("tital"), map.get("pid"), map.get("ptype")), "0001", map.get("detailsId"), map.get("timeLine")));
            sendRequest(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The given map is filled in place, so it must be mutable and accept object values. Exceptions
     * are not caught here; searchBuriedPointData wraps its call in a try.
     */
    public void sendRequest(Map map) {
        SharedPreferences preferences = mActivity.getSharedPreferences("PhoneInfo", Context.MODE_PRIVATE);
        // This must run before the reads below, so that the cached device fields exist when User
        // and UA are built.
        isEmpty(preferences);
        map.put("Client", "ANDROID");
        map.put("Other", "Version:15");
        //2.传送位置信息-1,经纬度、3,配合IP获取城市
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            String[] location = GetAddressUtils.getLocation(mActivity);
            map.put("Location", new LocationBean((location.length > 0 ? location[0] + "," + location[1] : "-"), preferences.getString("PhoneLocation", "-"), GetAddressUtils.getIPAddress(mActivity)));
        } else {
            map.put("Location", new LocationBean("-", preferences.getString("PhoneLocation", "-"), GetAddressUtils.getIPAddress(mActivity)));
        }
        //3.用户Id，手机唯一标识码
        map.put("User", new UserBean(TextUtils.isEmpty(Constant.getUserInfo("id")) ? "-" : Constant.getUserInfo("id"), preferences.getString("PhoneUUID", "-")));
        map.put("Datetime", (System.currentTimeMillis() / 1000) + "");
        map.put("UA", preferences.getString("PhoneType", "-") + "#" + GetAddressUtils.getSystemVersion() + "#" + preferences.getString("PhoneRatio", "-"));//用户端信息: 型号 # 安卓版本 ＃ 屏幕分辨率
        final Gson gson = new Gson();
        String paras = gson.toJson(map).toString();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("data", paras);
        OkGo.<String>post(UrlCollect.HOST + "bigdatainter/dataCollection/buriedPointCollection")
                .tag(MVMApplication.getApplication())
                .params(requestParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                    }
                });
    }


    /**
     * Checks run in order and the first match wins; text that matches nothing returns "". For
     * example, "电影广告" yields "00101", because the "电影" check comes before the ad checks. A null
     * argument throws.
     */
    public String getPtypeId(String cff) {
        String cffId = "";
        if (cff.contains("影视") || cff.contains("电影")) {
            cffId = "00101";
        } else if (cff.contains("游戏")) {
            cffId = "00102";
        } else if (cff.contains("卡拉")) {
            cffId = "00103";
        } else if (cff.contains("内容") || cff.contains("小说") || cff.contains("剧本")) {
            cffId = "00200";
        } else if (cff.contains("影人") || cff.contains("艺人")) {
            cffId = "00300";
        } else if (cff.contains("转售")) {
            cffId = "00301";
        } else if (cff.contains("招募")) {
            cffId = "00302";
        } else if (cff.contains("广告位")) {
            // checked before "广告", which it contains
            cffId = "00420";
        } else if (cff.contains("广告")) {
            cffId = "00401";
        } else if (cff.contains("想法")) {
            cffId = "00500";
        }
        return cffId;
    }

    /**
     * Despite its name, this returns nothing. It fills any device field still set to "-", using
     * the same logic as the start of saveBuriedPointData.
     */
    private void isEmpty(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        if ("-".equals(preferences.getString("PhoneUUID", "-"))) {
            if (PermissionUtil.checkPermission(mActivity, Manifest.permission.READ_PHONE_STATE)) {
                editor.putString("PhoneUUID", GetAddressUtils.getUniqueID(mActivity));
            }
        }
        if ("-".equals(preferences.getString("PhoneType", "-"))) {
            editor.putString("PhoneType", GetAddressUtils.getModel());
        }
        if ("-".equals(preferences.getString("PhoneRatio", "-"))) {
            editor.putString("PhoneRatio", GetAddressUtils.getScreenRatio(mActivity));//手机分辩率
        }
        editor.apply();
    }


    /**
     * The field names here become JSON keys in the Content object.
     */
    public static class ContentBean {
        public ContentBean(String action, String page, BoxBean box, String fromURL, String toURL, String timeLine) {
            this.action = action;
            this.page = page;
            this.box = box;
            this.fromURL = fromURL;
            this.toURL = toURL;
            this.timeLine = timeLine;
        }

        String action;
        String page;
        BoxBean box;
        String fromURL;
        String toURL;
        String timeLine;
    }

    /**
     * The first constructor serves the static path, which overwrites shopid anyway. The search
     * constructor leaves shopid null.
     */
    public static class BoxBean {
        public BoxBean(String shopid, String pid, String ptype) {
            this.shopid = shopid;
            this.pid = pid;
            this.ptype = ptype;
        }

        /////搜索
        public BoxBean(String search, String msearch, String tital, String pid, String ptype) {
            this.pid = pid;
            this.ptype = ptype;
            this.search = search;
            this.msearch = msearch;
            this.tital = tital;
        }

        String shopid;
        String pid;
        String ptype;
        //////搜索
        String search;
        String msearch;
        String tital;
    }

    /**
     * Holds the user id, or "-", and the cached device UUID.
     */
    public static class UserBean {
        public UserBean(String ID, String UUID) {
            this.ID = ID;
            this.UUID = UUID;
        }

        String ID;
        String UUID;
    }

    /**
     * Holds the GPS pair or "-", the stored PhoneLocation value, and the IP address.
     */
    public static class LocationBean {
        public LocationBean(String GPS, String GSD, String IP) {
            this.GPS = GPS;
            this.GSD = GSD;
            this.IP = IP;
        }

        String GPS;
        String GSD;
        String IP;
    }

}
