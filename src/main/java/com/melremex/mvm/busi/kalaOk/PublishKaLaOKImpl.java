/*
 * Sends the karaoke-product publishing requests to the server and reports the results: it loads
 * the publish form's option lists, saves the form, uploads a file in two steps, fetches file
 * formats, and loads an existing product back for editing. Each request goes through OkGo with a
 * StringCallback whose work is done in onAfter. Each method reports to a caller-supplied
 * KaLaOkCallBack and passes a string tag ("request", "save", "updateImg", "fileFormat" or
 * "backContent"), so one callback object can tell apart several calls in flight. Every request
 * except the storage-server lookup is tagged with this instance, and the Context is the only state
 * held.
 */
package com.melremex.mvm.busi.kalaOk;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.melremex.mvm.bean.KaLaOKBackBean;
import com.melremex.mvm.bean.KaLaOKInfoBean;
import com.melremex.mvm.bean.OKFileBean;
import com.melremex.mvm.bean.TwoParasBean;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.SerializableMap;
import com.melremex.mvm.utils.UrlCollect;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Holds no request state between calls, so one instance can start several requests at once; their
 * results come back through the callbacks in whatever order the server answers.
 */
public class PublishKaLaOKImpl {
    /**
     * Used only to build the dialog in setDialogContent; the network methods don't touch it.
     */
    Context context;

    public PublishKaLaOKImpl(Context context) {
        this.context = context;
    }

    /**
     * Shows a one-button dialog titled "prepare the following materials (electronic versions) in
     * advance". It lists the certificates and contracts first and the poster, MV preview and
     * karaoke files second.
     */
    public void setDialogContent() {
        DialogOnebutton dialogOnebutton = new DialogOnebutton(context);
        // setCancelable(false) keeps the dialog up until its button is used, and left gravity
        // keeps the indented list lines aligned.
        dialogOnebutton.setVisibility(View.VISIBLE).setTitleText("请提前准备好如下材料（电子版）")
                .setContentText("1、相关证书/合同\n" +
                        "      著作权注册证书\n" +
                        "      词作者许可合同\n" +
                        "      曲作者许可合同\n" +
                        "      MV制作许可证\n" +
                        "      代理证明（代理商）\n" +
                        "2、相关文件\n" +
                        "      海报\n" +
                        "      MV片花\n" +
                        "      卡拉OK文件")
                .setGravity(Gravity.LEFT).setCancelable(false);
        dialogOnebutton.show();
    }

    /**
     * Methods here call only the members below. Which one fires depends on the method and on
     * success or failure, so an implementation should branch on the tag or type string it
     * receives.
     */
    public interface KaLaOkCallBack<T> {
        /**
         * The first tag names the operation. For "updateImg", three more values follow: the
         * caller's types string, the response's nginxPath and its path.
         */
        void commitSucceed(String... tag);

        /**
         * Called with the same operation tag as commitSucceed, whether the reply failed the status
         * check or could not be parsed.
         */
        void commitFailed(String tag);

        /**
         * The type string is whatever the caller passed in: a dataType entry from getKaLaOkInfo or
         * the type argument of getFileFormat.
         */
        void getResultList(List<T> resultList, String type);

        /**
         * getKaLaOkInfo passes five lists in a fixed order: copy styles, copy details, copy areas,
         * income types, modes.
         */
        void getOtherList(List<T>... lists);

        /**
         * The map holds the product's flat string fields. Its map list holds the single
         * "sysParams" entry.
         */
        void getBackContent(SerializableMap map);

        /**
         * getsBackContent passes the parsed KaLaOKBackBean.DataBean here, right after
         * getBackContent.
         */
        void getBean(T t);
    }

    //dataType 取值 list1~list6，分别对应 MV类型、相关电影类型、相关电影歌曲类型、MV内容类型、地区、语言
    public void getKaLaOkInfo(final String[] dataType, final KaLaOkCallBack callBack) {
        // Category 03005 is sent with every product request in this class, so the server answers
        // with the options for this product kind.
        Map<String, String> map = new HashMap<>();
        map.put("productCategory", "03005");
        OkGo.<String>get(UrlCollect.HOST + "mvm_product/toSaveProduct").tag(this)
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            // OkGo calls onAfter after both success and error, so putting all handling here means
            // a failed request still reaches the callback. Whether the reply counts as good is
            // decided only by ParseJson.dataStatus.
            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                Log.e("tagggg", String.valueOf(s));
                // On a good status the whole reply is parsed once and then sliced by the requested
                // keys.
                if (ParseJson.dataStatus(s)) {
                    KaLaOKInfoBean bean = new Gson().fromJson(s, KaLaOKInfoBean.class);
                    // One getResultList call happens per dataType entry, in the caller's order.
                    // For example, {"list5","list9"} gives the areas list tagged "list5", then an
                    // empty list tagged "list9", because unknown keys match no case but are still
                    // reported.
                    for (int j = 0; j < dataType.length; j++) {
                        List<TwoParasBean> resultList = new ArrayList<>();
                        // Each case copies paramId and paramName from its server list into
                        // TwoParasBean items, with the third argument false.
                        switch (dataType[j]) {
                            case "list1":
                                List<KaLaOKInfoBean.DataBean.MvTypesBean> mvTypes = bean.getData().getMvTypes();
                                for (int i = 0; i < mvTypes.size(); i++) {
                                    resultList.add(new TwoParasBean(mvTypes.get(i).getParamId(),
                                            mvTypes.get(i).getParamName(), false));
                                }
                                break;
                            case "list2":
                                List<KaLaOKInfoBean.DataBean.RelativeMovieTypesBean> movies =
                                        bean.getData().getRelativeMovieTypes();
                                for (int i = 0; i < movies.size(); i++) {
                                    resultList.add(new TwoParasBean(movies.get(i).getParamId(),
                                            movies.get(i).getParamName(), false));
                                }
                                break;
                            case "list3":
                                List<KaLaOKInfoBean.DataBean.RelativeMovieSongTypesBean> movieSongs =
                                        bean.getData().getRelativeMovieSongTypes();
                                for (int i = 0; i < movieSongs.size(); i++) {
                                    resultList.add(new TwoParasBean(movieSongs.get(i).getParamId(),
                                            movieSongs.get(i).getParamName(), false));
                                }
                                break;
                            case "list4":
                                List<KaLaOKInfoBean.DataBean.MvContentTypesBean> contentTypes =
                                        bean.getData().getMvContentTypes();
                                for (int i = 0; i < contentTypes.size(); i++) {
                                    resultList.add(new TwoParasBean(contentTypes.get(i).getParamId(),
                                            contentTypes.get(i).getParamName(), false));
                                }
                                break;
                            case "list5":
                                List<KaLaOKInfoBean.DataBean.AreasBean> areas = bean.getData().getAreas();
                                for (int i = 0; i < areas.size(); i++) {
                                    resultList.add(new TwoParasBean(areas.get(i).getParamId(),
                                            areas.get(i).getParamName(), false));
                                }
                                break;
                            case "list6":
                                List<KaLaOKInfoBean.DataBean.LanguagesBean> languages = bean.getData().getLanguages();
                                for (int i = 0; i < languages.size(); i++) {
                                    resultList.add(new TwoParasBean(languages.get(i).getParamId(),
                                            languages.get(i).getParamName(), false));
                                }
                                break;
                        }
                        // resultList is created fresh on each pass, so each call gets its own
                        // list.
                        callBack.getResultList(resultList, dataType[j]);
                    }
                    KaLaOKInfoBean.DataBean data = bean.getData();
                    bean.getData().getCopyStypes();
                    bean.getData().getCopyDetails();
                    bean.getData().getCopyAreas();
                    bean.getData().getIncomeTypes();
                    bean.getData().getModes();
                    // These lists are passed through as parsed, not turned into TwoParasBean like
                    // the ones above.
                    callBack.getOtherList(data.getCopyStypes(), data.getCopyDetails(), data.getCopyAreas(),
                            data.getIncomeTypes(), data.getModes());
                    // "request" success fires only after getResultList and getOtherList have run,
                    // so a caller can treat it as "all option lists delivered".
                    callBack.commitSucceed("request");
                } else {
                    // On failure none of the list callbacks run, only this one.
                    callBack.commitFailed("request");
                }
            }
        });
    }

    /**
     * Joins the keys with commas and drops the trailing comma. For example, keys "12" and "15"
     * build "12,15," and come out as "12,15". An empty list returns "", and a null key is appended
     * as the text "null".
     */
    public String getResultString(List<TwoParasBean> list) {
        String keys = "";
        for (int i = 0; i < list.size(); i++) {
            keys += list.get(i).getKey() + ",";
        }
        // The guard keeps substring from being called with -1 on an empty result.
        if (keys.length() > 0) {
            keys = keys.substring(0, keys.length() - 1);
        }
        return keys;
    }

    /**
     * Writes three entries into the caller's map before sending, so the map is changed after the
     * call and any same-named entries it held are replaced.
     */
    public void commitData(final Map<String, String> map, final KaLaOkCallBack callBack) {
        map.put("productUser", Constant.getUserInfo("id"));
        map.put("shopId", Constant.getShopId());
        map.put("productCategory", "03005");
        // The save reply is checked only for its status, and nothing from its body is passed on.
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/saveProduct").tag(this)
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                Log.e("ttttt", String.valueOf(s));
                // Both outcomes use the tag "save" so the caller can match them to this request.
                if (ParseJson.dataStatus(s)) {
                    callBack.commitSucceed("save");
                } else {
                    callBack.commitFailed("save");
                }
            }
        });
    }

    /**
     * Runs in two steps. It asks the storage service which server to use for itemId id, then posts
     * the file as parameter "ff" with that serverId in the headers. Only the second reply carries
     * the URLs given back to the caller.
     */
    public void upImg(final String id, final File file, final String types, final KaLaOkCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("itemId", id);
        OkGo.<String>post(UrlCollect.HOST + "mvm_storage/getStorageServer").params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // If the first reply's status is bad, the upload never starts and
                        // "updateImg" fails right away.
                        if (ParseJson.dataStatus(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                JSONObject data = jsonObject.getJSONObject("data");
                                // dirId repeats the id sent to the storage lookup, so the upload
                                // lands under the same item.
                                HttpHeaders headers = new HttpHeaders();
                                headers.put("dirId", id);
                                headers.put("serverId", data.getString("serverId"));
                                headers.put("userId", Constant.getUserInfo("id"));
                                headers.put("shopId", Constant.getShopId());
                                // These headers are sent on this upload request only.
                                // Tagged with this PublishKaLaOKImpl, so cancelling by its tag
                                // reaches this upload. The storage-server request above carries
                                // no tag at all.
                                OkGo.<String>post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet").tag(PublishKaLaOKImpl.this).headers(headers)
                                        .params("ff", file)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                            }

                                            @Override
                                            public void onAfter(String s, Exception e) {
                                                super.onAfter(s, e);
                                                // This reply is not run through
                                                // ParseJson.dataStatus. A missing nginxPath or path
                                                // field, or a body that isn't JSON, throws and turns
                                                // into commitFailed("updateImg").
                                                try {
                                                    JSONObject json = new JSONObject(s);
                                                    String paramURL = json.getString("nginxPath");
                                                    String path = json.getString("path");
                                                    // The types value passed in is handed back
                                                    // unchanged, so a caller uploading several files can
                                                    // tell which one finished.
                                                    callBack.commitSucceed("updateImg", types, paramURL, path);
                                                } catch (Exception e1) {
                                                    e1.printStackTrace();
                                                    callBack.commitFailed("updateImg");
                                                }
                                            }
                                        });
                            } catch (Exception e1) {
                                // A storage-server reply without data.serverId is a failed upload.
                                e1.printStackTrace();
                                callBack.commitFailed("updateImg");
                            }
                        } else {
                            callBack.commitFailed("updateImg");
                        }
                    }
                });
    }

    /**
     * Asks for the formats under parentId id and reports them with the caller's type string. On
     * success no commitSucceed follows, only getResultList.
     */
    public void getFileFormat(String id, final String type, final KaLaOkCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("parentId", id);
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/getFormats").tag(this)
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // With a good status the data array is turned into TwoParasBean items the same way
                // as the option lists, using paramId, paramName and false.
                if (ParseJson.dataStatus(s)) {
                    OKFileBean bean = new Gson().fromJson(s, OKFileBean.class);
                    List<OKFileBean.DataBean> beanList = bean.getData();
                    List<TwoParasBean> list = new ArrayList<>();
                    for (int i = 0; i < beanList.size(); i++) {
                        list.add(new TwoParasBean(beanList.get(i).getParamId(), beanList.get(i).
                                getParamName(), false));
                    }
                    callBack.getResultList(list, type);
                } else {
                    // Failure uses the fixed tag "fileFormat", not the type string, so the caller
                    // can't tell which format request failed from this call alone.
                    callBack.commitFailed("fileFormat");
                }
            }
        });
    }

    /**
     * Loads one saved product by productId and category 03005 and hands it back in two shapes: a
     * flat SerializableMap for filling the form and the parsed data bean.
     */
    public void getsBackContent(String id, final KaLaOkCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", id);
        map.put("productCategory", "03005");
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/getProduct").tag(this).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (ParseJson.dataStatus(s)) {
                            // Each field below is read from the same parsed data object and stored
                            // under its own name, so the map's keys match the getter names.
                            KaLaOKBackBean backBean = new Gson().fromJson(s, KaLaOKBackBean.class);
                            SerializableMap back = new SerializableMap();
                            Map<String, String> backMap = new HashMap<>();
                            backMap.put("shipper", backBean.getData().getShipper());
                            backMap.put("productId", backBean.getData().getProductId());
                            backMap.put("productName", backBean.getData().getProductName());
                            backMap.put("productEnName", backBean.getData().getProductEnName());
                            backMap.put("mvCategory", backBean.getData().getMvCategory());
                            backMap.put("relativeMovieType", backBean.getData().getRelativeMovieType());
                            backMap.put("relativeMovieContent", backBean.getData().getRelativeMovieContent());
                            backMap.put("relativeMovieSongType", backBean.getData().getRelativeMovieSongType());
                            // sysParams is a list, not a string, so it goes into the separate map
                            // list instead of backMap.
                            Map<String, List<KaLaOKBackBean.DataBean.SysParamsBean>> backMapList = new HashMap<>();
                            backMapList.put("sysParams", backBean.getData().getSysParams());
                            back.setMapList(backMapList);
                            backMap.put("productArea", backBean.getData().getProductArea());
                            backMap.put("productLanguage", backBean.getData().getProductLanguage());
                            backMap.put("productActor", backBean.getData().getProductActor());
                            backMap.put("wordAuthor", backBean.getData().getWordAuthor());
                            backMap.put("songAuthor", backBean.getData().getSongAuthor());
                            backMap.put("album", backBean.getData().getAlbum());
                            backMap.put("productTime", backBean.getData().getProductTime());
                            backMap.put("productUpdate", backBean.getData().getProductUpdate());
                            backMap.put("productTitle", backBean.getData().getProductTitle());
                            backMap.put("productDescription", backBean.getData().getProductDescription());
                            backMap.put("copyrightType", backBean.getData().getCopyrightType());
                            backMap.put("mvCopyrightUrl", backBean.getData().getMvCopyrightUrl());
                            backMap.put("mvWordAuthorUrl", backBean.getData().getMvWordAuthorUrl());
                            backMap.put("mvSongAuthorUrl", backBean.getData().getMvSongAuthorUrl());
                            backMap.put("mvMakeUrl", backBean.getData().getMvMakeUrl());
                            backMap.put("proxyAllowUrl", backBean.getData().getProxyAllowUrl());
                            backMap.put("copyrightDetail", backBean.getData().getCopyrightDetail());
                            backMap.put("copyrightDate", backBean.getData().getCopyrightDate());
                            backMap.put("copyrightArea", backBean.getData().getCopyrightArea());
                            backMap.put("incomeType", backBean.getData().getIncomeType());
                            // setMap is called after every string field is added, so the map the
                            // callback receives is complete.
                            back.setMap(backMap);
                            KaLaOKBackBean.DataBean data = backBean.getData();
                            // The callback order is fixed: getBackContent, then getBean, then
                            // commitSucceed("backContent"). A caller may rely on both payloads
                            // being set by the time success fires.
                            callBack.getBackContent(back);
                            callBack.getBean(data);
                            callBack.commitSucceed("backContent");
                        } else {
                            callBack.commitFailed("backContent");
                        }
                    }
                });
    }

}
