/*
 * Wraps the server calls behind an advertisement publishing flow: loading option lists, saving
 * base info and delivery settings, uploading images and files, saving and deleting content files,
 * and loading an existing advert for editing. Each network method posts through OkGo and reports
 * back only through the AdvCallBack it is given. It uses a string tag such as "save", "check",
 * "step1", "file", "saveFile", "deleteFile" or "backContent", so one callback can tell which call
 * finished. Upload methods first fetch a serverId from the storage service and only then post the
 * file. Several methods write server results into a caller-owned map that later save calls can
 * send, so callers must wait for the callback before relying on those entries.
 */
package com.melremex.mvm.busi.publishadv;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.toolsfinal.StringUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.bean.AdAllTypeBean;
import com.melremex.mvm.bean.AdvFileIdBeen;
import com.melremex.mvm.bean.AdvFillInBean;
import com.melremex.mvm.bean.TwoParasBean;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.interfaces.AdvCallBack;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.SerializableMap;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.PicassoImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Holds no request state of its own apart from the photo selection; each call builds fresh
 * parameters, so calls may overlap and their callbacks may arrive in any order.
 */
public class PublishAdvBusiImpl {


    /**
     * Read each time loadPhoto builds its config, so whatever the list holds at that moment is
     * what the picker shows as preselected.
     */
    public  List<PhotoInfo> mPhotoList = new ArrayList<PhotoInfo>();
    Context context;
    /**
     * Request code handed to GalleryFinal when the picker opens; the picker's result reaches the
     * callback given to loadPhoto along with this code.
     */
    public  final int REQUEST_CODE_GALLERY = 1001;

    /**
     * context is used for the dialog, the gallery setup and as the upload tag in upPic.
     */
    public PublishAdvBusiImpl(Context context) {
        this.context = context;
    }


    /**
     * Shows a one-button notice, left aligned and set not cancelable, listing the materials to
     * prepare; it needs a Context able to host a dialog.
     */
    public void setDialogContent() {
        DialogOnebutton twobottomContent = new DialogOnebutton(context);
        twobottomContent.setVisibility(View.VISIBLE).setTitleText("请提前准备好如下材料：").setContentText("1、广告审查证明文件（若有）\n2、广告封面展示文件\n3、广告内容文件").setGravity(Gravity.LEFT).setCancelable(false);
        twobottomContent.show();
    }


    /**
     * 获取参数列表数据
     */
    public void getDataByType(final String[] dataType, final AdvCallBack callBack) {
        // Posts with no parameters; the reply carries every parameter group at once, so one
        // request serves all the requested types.
        PostRequest post = OkGo.post(UrlCollect.HOST + "content/advertLocation/getSysParaRelationVOList");
        post.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    AdAllTypeBean bean = new Gson().fromJson(s, AdAllTypeBean.class);
                    List<TwoParasBean> others = new ArrayList<>();
                    List<TwoParasBean> oDCP = new ArrayList<>();

                    // File-type options come from a fixed path in the reply: the second
                    // mediaFormat group, then the first entry of its list, so the reply must have
                    // that shape or this lookup throws.
                    List<AdAllTypeBean.DataBean.MediaFormatBean.ListBeanXXX.ListBeanXX> listFileType = bean.getData().getMediaFormat().get(1).getList().get(0).getList();
                    List<AdAllTypeBean.DataBean.DcpFormatBean> dcpFormat = bean.getData().getDcpFormat();
                    for (int i = 0; i < listFileType.size(); i++) {
                        String pId = String.valueOf(listFileType.get(i).getParaId());
                        String pTxt = String.valueOf(listFileType.get(i).getParaName());
                        others.add(new TwoParasBean(pId, pTxt, false));
                    }

                    // Only the first three DCP formats are offered, so the reply must hold at
                    // least three entries.
                    for (int i = 0; i < 3; i++) {//DCP 格式，取前三项
                        oDCP.add(new TwoParasBean(dcpFormat.get(i).getParaId(), dcpFormat.get(i).getParaName(), false));
                        Log.e("taggg DCP", dcpFormat.get(i).getParaName());
                    }
                    //参数列表
                    for (int j = 0; j < dataType.length; j++) {
                        List<TwoParasBean> resultList = new ArrayList<>();
                        switch (dataType[j]) {
                            case "advertType":
                                List<AdAllTypeBean.DataBean.AdvertTypeBean> list = bean.getData().getAdvertType();
                                for (int i = 0; i < list.size(); i++) {
                                    resultList.add(new TwoParasBean(list.get(i).getParaId(), list.get(i).getParaName(), false));
                                }
                                break;
                            case "purposeType":
                                List<AdAllTypeBean.DataBean.PurposeTypeBean> list1 = bean.getData().getPurposeType();
                                for (int i = 0; i < list1.size(); i++) {
                                    resultList.add(new TwoParasBean(list1.get(i).getParaId(), list1.get(i).getParaName(), false));
                                }
                                break;
                            case "mediaType":
                                List<AdAllTypeBean.DataBean.MediaTypeBean> list2 = bean.getData().getMediaType();
                                for (int i = 0; i < list2.size(); i++) {
                                    resultList.add(new TwoParasBean(list2.get(i).getParaId(), list2.get(i).getParaName(), false));
                                }
                                break;
                            case "budgetRange":
                                List<AdAllTypeBean.DataBean.BudgetRangeBean> list3 = bean.getData().getBudgetRange();
                                for (int i = 0; i < list3.size(); i++) {
                                    resultList.add(new TwoParasBean(list3.get(i).getParaId(), list3.get(i).getParaName(), false));
                                }
                                break;
                        }
                        callBack.getResultList(resultList, dataType[j]);
                    }
                    callBack.getOtherList(others, oDCP);
                } else {
                    // A false status and a network error both report commitFailed with an empty
                    // tag, so the caller cannot tell them apart by tag.
                    callBack.commitFailed("");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.commitFailed("");
            }
        });

    }


    /**
     * 保存基础信息
     */

    public void commitSaveBaseInfo(Map<String, String> map, List<TwoParasBean> listOne, final List<TwoParasBean> listTwo, final List<TwoParasBean> listThree, List<TwoParasBean> listFour, final AdvCallBack callBack) {
        // Copies the caller's map so the fields added below stay out of it; keys set below replace
        // any same-named keys copied from map.
        Map<String, String> mapNovel = new HashMap<>();
        mapNovel.putAll(map);
        // userId and shopId are read from Constant when the call is made, so they reflect the
        // signed-in user and shop at that time.
        mapNovel.put("userId", Constant.getUserInfo("id"));
        mapNovel.put("shopId", Constant.getShopId());
        //广告类型 只有一个
        mapNovel.put("advertType", listOne.size() > 0 ? listOne.get(0).getKey() : "");

        //广告用途 一个
        mapNovel.put("purposeType", listTwo.size() > 0 ? listTwo.get(0).getKey() : "");
        // A blank or missing text field becomes an empty string, so the server always receives
        // these keys.
        mapNovel.put("reviewUrl", StringUtils.isEmpty(map.get("reviewUrl")) ? "" : map.get("reviewUrl"));
        mapNovel.put("advertName", StringUtils.isEmpty(map.get("advertName")) ? "" : map.get("advertName"));
        mapNovel.put("advertDesc", StringUtils.isEmpty(map.get("advertDesc")) ? "" : map.get("advertDesc"));
        //需求媒体
        String mediaStr = "";
        // Joins the chosen media keys with commas, then strips the trailing comma: keys 1 and 3
        // build "1,3," and send "1,3"; no selection sends an empty string.
        for (TwoParasBean bean : listThree) {
            mediaStr += bean.getKey() + ",";
        }
        mapNovel.put("expectMedia", mediaStr.length() > 0 ? mediaStr.substring(0, mediaStr.length() - 1) : "");
        //投放内容
        mapNovel.put("putDesc", StringUtils.isEmpty(map.get("putDesc")) ? "" : map.get("putDesc"));
        //投放预算
        mapNovel.put("budgetRange", listFour.size() > 0 ? listFour.get(0).getKey() : "");

        PostRequest post = OkGo.post(UrlCollect.HOST + "content/advert/saveAdvertInfo");
        post.tag(this).params(mapNovel).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("taggg", "sssss  " + s);

                if (ParseJson.dataStatus(s)) {
                    // Success reports an empty tag while failure reports "save", unlike
                    // commitTransprotWays, which reports "save" for both outcomes.
                    callBack.commitSucceed("");
                } else {
                    callBack.commitFailed("save");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.commitFailed("save");
            }
        });

    }

    /**
     * 保存投放方式
     */
    public void commitTransprotWays(Map<String, String> map, final AdvCallBack callBack) {
        // Unlike commitSaveBaseInfo, this writes userId and shopId straight into the caller's map,
        // so the map must be mutable and keeps these keys afterwards. It posts to the same save
        // endpoint with whatever other fields the caller put in.
        map.put("userId", Constant.getUserInfo("id"));
        map.put("shopId", Constant.getShopId());
        PostRequest post = OkGo.post(UrlCollect.HOST + "content/advert/saveAdvertInfo");
        post.tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    callBack.commitSucceed("save");
                } else {
                    callBack.commitFailed("save");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.commitFailed("save");
            }
        });
    }

    /**
     * 提交广告更新，clickType 为 "01" 时按保存处理，否则按提交审核处理
     */
    public void commitAdvUpdate(final Map<String, String> map, final AdvCallBack callBack) {
        // The caller's map is mutated here in the same way as in commitTransprotWays.
        map.put("userId", Constant.getUserInfo("id"));
        map.put("shopId", Constant.getShopId());
        PostRequest post = OkGo.post(UrlCollect.HOST + "content/advert/saveAdvertInfo");
        post.tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    // clickType is read from map when the reply arrives, not when the request is
                    // sent, so a change to map in between changes the reported tag; a missing
                    // clickType is not "01" and reports "check".
                    if ("01".equals(map.get("clickType"))) {
                        callBack.commitSucceed("save");
                    } else {
                        callBack.commitSucceed("check");
                    }
                    Log.e("taggg", s);
                } else {
                    if ("01".equals(map.get("clickType"))) {
                        callBack.commitFailed("save");
                    } else {
                        callBack.commitFailed("check");
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network errors follow the same clickType rule, so the failure tag always matches
                // the success tag the same request would have produced.
                if ("01".equals(map.get("clickType"))) {
                    callBack.commitFailed("save");
                } else {
                    callBack.commitFailed("check");
                }

            }
        });
    }

    /**
     * 打开图库选择一张图片
     */
    public void loadPhoto(GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback) {
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.rgb(255, 87, 34))
                .setTitleBarTextColor(Color.BLACK)
                .setTitleBarIconColor(Color.BLACK)
                .setFabNornalColor(Color.RED)
                .setFabPressedColor(Color.BLUE)
                .setCheckNornalColor(Color.WHITE)
                .setCheckSelectedColor(Color.BLACK)
                .build();
        // Limits the picker to one photo with camera, edit, square crop, rotate and preview;
        // setSelected passes mPhotoList so its current contents appear preselected.
        FunctionConfig fuction = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setSelected(mPhotoList)
                .build();
        ImageLoader imageLoader = new PicassoImageLoader();
        CoreConfig coreConfig = new CoreConfig.Builder(context, imageLoader, theme)
                .setFunctionConfig(fuction)
                .build();
        // GalleryFinal is set up again on every call, replacing any global configuration set
        // before, so this config governs the picker opened next.
        GalleryFinal.init(coreConfig);
        // The second argument repeats the one-photo limit given by setMutiSelectMaxSize.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 1, mOnHanlderResultCallback);
    }

    /**
     * 上传图片，并把返回的地址写入 map
     *
     * @param dirId     区分审查证明和广告封面
     */
    public void upImg(final String dirId, final File file, final Map<String, String> map, final AdvCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        //先获取serverId
        params.put("itemId", dirId);
        PostRequest post = OkGo.post(UrlCollect.HOST + "mvm_storage/getStorageServer").params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        JSONObject objectData = object.getJSONObject("data");
                        Log.e("tagggg", objectData.getString("serverId"));
                        HttpHeaders headers = new HttpHeaders();
                        headers.put("dirId", dirId);
                        headers.put("serverId", objectData.getString("serverId"));
                        headers.put("userId", Constant.getUserInfo("id"));
                        headers.put("shopId", Constant.getShopId());
                        // These headers are sent on this upload request only.

                        final String imgParams = "ff";//参数
                        PostRequest customPost = OkGo.post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet");
                        // The file goes out as a multipart part named by imgParams. Here tag(this)
                        // is the enclosing anonymous callback, not this PublishAdvBusiImpl, and
                        // the storage request carries no tag, so cancelling by this object's tag
                        // reaches neither request.
                        customPost.tag(this).headers(headers).params(imgParams, file).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // Success is decided only by whether the reply parses as JSON and
                                // holds nginxPath.
                                try {
                                    JSONObject object = new JSONObject(s);
                                    String url = object.getString("nginxPath");
                                    // dirId 02010303 stores the URL as reviewUrl and any other
                                    // dirId stores it as advertPicUrl, so the caller's map gains
                                    // the key a later save sends.
                                    if ("02010303".equals(dirId)) {//审查证明
                                        map.put("reviewUrl", url);
                                    } else {//广告封面
                                        map.put("advertPicUrl", url);
                                    }
                                    // The map is filled before commitSucceed, so the receiver can
                                    // read the new URL at once.
                                    callBack.commitSucceed("step1");
                                } catch (Exception e) {
                                    // A reply without nginxPath is a failed upload.
                                    e.printStackTrace();
                                    callBack.commitFailed("step1");
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // Network errors on the upload report the same "step1" tag as
                                // parse failures.
                                callBack.commitFailed("step1");
                            }
                        });
                    } catch (Exception e) {
                        // A missing data or serverId field is a failed upload.
                        e.printStackTrace();
                        callBack.commitFailed("step1");
                    }
                } else {
                    // A false status from the storage service ends the flow before any file is
                    // sent.
                    callBack.commitFailed("step1");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.commitFailed("step1");
            }
        });

    }

    //提交上传文件
    public void upPic(final String dirId, final File file, final Map<String, String> map, final AdvCallBack callBack) {
        // Runs the same two-step flow as upImg, except that the storage item and the dirId header
        // are fixed, the upload is tagged with context, and every outcome reports "file".
        Map<String, String> params = new HashMap<>();
        params.put("itemId", "02010105");
        PostRequest post = OkGo.post(UrlCollect.HOST + "mvm_storage/getStorageServer").params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        JSONObject objectData = object.getJSONObject("data");
                        HttpHeaders headers = new HttpHeaders();
                        headers.put("dirId", "02010105");
                        headers.put("serverId", objectData.getString("serverId"));
                        headers.put("userId", Constant.getUserInfo("id"));
                        headers.put("shopId", Constant.getShopId());

                        final String imgParams = "ff";//参数
                        PostRequest customPost = OkGo.post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet");
                        customPost.tag(context).headers(headers).params(imgParams, file).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    Log.e("sssssssss", s);
                                    // Unlike upImg, the upload reply must also pass
                                    // ParseJson.dataStatus before its fields are read.
                                    if (ParseJson.dataStatus(s)) {
                                        JSONObject object = new JSONObject(s);
                                        if (object != null) {
                                            // Three fields are copied: path to downloadFileUrl,
                                            // nginxPath to fileUrl and FileName to FileNames, for
                                            // the caller to send in a later save.
                                            map.put("downloadFileUrl", object.getString("path"));
                                            map.put("fileUrl", object.getString("nginxPath"));
                                            map.put("FileNames", object.getString("FileName"));
                                            callBack.commitSucceed("file");
                                        } else {
                                            callBack.commitFailed("file");
                                        }
                                    } else {
                                        callBack.commitFailed("file");
                                    }
                                } catch (Exception e) {
                                    // A reply missing any of the three fields is a failed upload;
                                    // map keys already set before the failure stay in the map.
                                    e.printStackTrace();
                                    callBack.commitFailed("file");
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                callBack.commitFailed("file");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.commitFailed("file");
                    }
                } else {
                    // A false status from the storage service stops before the file is posted and
                    // reports "file".
                    callBack.commitFailed("file");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.commitFailed("file");
            }
        });

    }


    /**
     * 提交文件内容
     */
    public void commitFileContent(final Map<String, String> map, final AdvCallBack callBack) {
        // Posts map as given, with no userId or shopId added, so only what the caller put in is
        // sent.
        PostRequest post = OkGo.post(UrlCollect.HOST + "content/advert/saveAdvertDetails");
        post.tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    AdvFileIdBeen bean = new Gson().fromJson(s, AdvFileIdBeen.class);
                    // The new advertId and id from the reply are written back into the caller's
                    // map before commitSucceed, so a following save or delete can read them from
                    // it.
                    map.put("advertId", bean.getData().getAdvertId());
                    map.put("id", bean.getData().getId());
                    callBack.commitSucceed("saveFile");
                } else {
                    callBack.commitFailed("saveFile");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.commitFailed("saveFile");
            }
        });
    }

    /**
     * 删除添加文件
     */

    public void deleteFile(String id, final AdvCallBack callBack) {
        // Wraps the single id in a fresh map under the key ids, leaving caller state untouched.
        Map<String, String> map = new HashMap<>();
        map.put("ids", id);
        PostRequest post = OkGo.post(UrlCollect.HOST + "content/advert/deleteAdvertDetails");
        post.tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    callBack.commitSucceed("deleteFile");
                } else {
                    callBack.commitFailed("deleteFile");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.commitFailed("deleteFile");
            }
        });
    }

    /**
     * 填充基础内容和文件
     */
    public void FillInContent(String id, final AdvCallBack callBack) {
        // Requests one advert by id with the fixed worksType 20009 and the current user and shop.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("userId", Constant.getUserInfo("id"));
        map.put("worksType", "20009");
        map.put("shopId", Constant.getShopId());
        PostRequest post = OkGo.post(UrlCollect.HOST + "content/advert/getAdvertOrLocation");
        post.tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("taggg + ssss", s);
                if (ParseJson.dataStatus(s)) {
                    AdvFillInBean bean = new Gson().fromJson(s, AdvFillInBean.class);

                    //list 和 map封装
                    SerializableMap smap = new SerializableMap();
                    Map<String, String> setMap = new HashMap<>();
                    setMap.put("advertType", bean.getData().getAdvertType());
                    setMap.put("purposeType", bean.getData().getPurposeType());
                    setMap.put("reviewUrl", bean.getData().getReviewUrl());
                    setMap.put("advertName", bean.getData().getAdvertName());
                    setMap.put("advertDesc", bean.getData().getAdvertDesc());
                    setMap.put("expectMedia", bean.getData().getExpectMedia());
                    setMap.put("putDesc", bean.getData().getPutDesc());
                    setMap.put("budgetRange", bean.getData().getBudgetRange());
                    setMap.put("deliveryWay", bean.getData().getDeliveryWay());
                    setMap.put("advertPicUrl", bean.getData().getAdvertPicUrl());
                    setMap.put("isPublic", bean.getData().getIsPublic());
                    setMap.put("id", bean.getData().getId());
                    Map<String, List<AdvFillInBean.DataBean.AdvertFileBean>> setMapList = new HashMap<>();
                    setMapList.put("advertFile", bean.getData().getAdvertFile());

                    smap.setMap(setMap);
                    smap.setMapList(setMapList);

                    // getBackContent is called before commitSucceed("backContent"), so by the time
                    // the success tag arrives the receiver already holds the content.
                    callBack.getBackContent(smap);
                    callBack.commitSucceed("backContent");
                } else {
                    // On a false status or a network error getBackContent is never called; only
                    // the "backContent" failure is reported.
                    callBack.commitFailed("backContent");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.commitFailed("backContent");
            }
        });
    }
}
