/*
 * Uploads a local picture with two chained POST requests: uploadPic checks the UploadBean and
 * gives it a tag, getStorageServer asks for a storage server ID for the bean's itemId, and upPic
 * sends the file with that ID and the dirId as headers. One UploadBean instance travels through
 * every step, collects serverId, the returned URLs and the raw response, and is handed back to the
 * UploadCallback. Each attempt ends in at most one onFinish call, for a validation failure, a
 * lookup failure, an upload failure or success. Both requests carry the bean's tag, so a single
 * OkGo tag cancel stops whichever request is running.
 */
package com.melremex.mvm.utils;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 上传图片的工具类
 */

public class UploadUtils {

    /**
     * @param data     自行填充的上传图片的信息
     */
    public static void uploadPic(UploadUtils.UploadBean data, final UploadUtils.UploadCallback callback) {

        // The checks run in order and stop at the first failure: null bean, empty itemId, empty
        // dirId, empty uploadPath, then a path with no file. Each failure calls back with false
        // and a short English reason, and a null bean is passed back as null. With a null callback
        // nothing is reported.
        if (data == null) {
            callback(callback, false, data, "data is null");
            return;
        }

        if (TextUtils.isEmpty(data.getItemId())) {
            UtilsLog.e("Upload", "itemId is empty");
            callback(callback, false, data, "itemId is empty");
            return;
        }

        if (TextUtils.isEmpty(data.getDirId())) {
            UtilsLog.e("Upload", "dirId is empty");
            callback(callback, false, data, "dirId is empty");
            return;
        }

        String path = data.getUploadPath();
        if (TextUtils.isEmpty(path)) {
            UtilsLog.e("Upload", "path is empty");
            callback(callback, false, data, "path is empty");
            return;
        }
        File uploadFile = new File(path);
        if (!uploadFile.exists()) {
            UtilsLog.e("Upload", "file is not exists");
            callback(callback, false, data, "file is not exists");
            return;
        }
        // Without a tag, the bean's own hashCode is boxed and used, so the lookup and the upload
        // share one cancellable tag. A tag the caller already set is kept.
        if (data.getTag() == null) {
            data.setTag(data.hashCode());
        }
        // This only starts the lookup, and the upload is chained from its response, so uploadPic
        // returns before any network result.
        getStorageServer(data, callback);

    }

    /**
     * 根据itemid 获取
     * 存储服务器ID
     */
    private static void getStorageServer(final UploadUtils.UploadBean data, final UploadUtils.UploadCallback callback) {


        // The lookup sends only itemId as a form parameter.
        HashMap<String, String> params = new HashMap();
        params.put("itemId", data.getItemId());
        OkGo.<String>post(UrlCollect.HOST + "mvm_storage/getStorageServer")
                .tag(data.getTag())
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // onAfter runs when the request ends, whether it succeeded or not, so the
                    // result is handled here. A body like {"data":{"serverId":"S1"}} sets serverId
                    // to S1 and starts the upload. A missing body, bad JSON or a missing key
                    // throws into the catch.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        try {
                            JSONObject json = new JSONObject(s);
                            String serverId = json.getJSONObject("data").getString("serverId");
                            data.setServerId(serverId);
                            upPic(data, callback);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // When the lookup fails, the reason is stored in msg but onFinish gets
                            // an empty message, so read it from data.getMsg().
                            data.setMsg("解析异常");
                            if (callback != null) {
                                callback.onFinish(false, data, "");
                            }
                        }
                    }
                });

    }


    /**
     * 根据服务器id
     * 分类id
     * 上传图片
     */
    private static void upPic(final UploadUtils.UploadBean data, final UploadUtils.UploadCallback callback) {

        // serverId and dirId are always sent as headers. userId and shopId are added only when
        // non-null, so an unset one is left out entirely.
        HttpHeaders headers = new HttpHeaders();
        headers.put("serverId", data.getServerId());
        headers.put("dirId", data.getDirId());
        if (data.getUserId() != null) {
            headers.put("userId", data.getUserId());
        }
        if (data.getShopId() != null) {
            headers.put("shopId", data.getShopId());
        }

        // The file is rebuilt from uploadPath, the path uploadPic confirmed exists.
        File file = new File(data.getUploadPath());


        // Sends the picture as the multipart form field ff, using the same tag as the lookup.
        OkGo.<String>post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet")
                .tag(data.getTag())
                .headers(headers)
                .params("ff", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // Success needs a JSON body with nginxPath, and path is optional. For
                    // {"nginxPath":"N","path":"P"} the bean gets serverUrl N, serverStorageUrl P
                    // and the whole body as response, then onFinish(true) with an empty message.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        try {
                            JSONObject result = new JSONObject(s);
                            String nginxPath = result.getString("nginxPath");
                            if (result.has("path")) {
                                data.setServerStorageUrl(result.getString("path"));
                            }
                            data.setResponse(s);
                            data.setServerUrl(nginxPath);
                            if (callback != null) {
                                callback.onFinish(true, data, "");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // A missing body or a parse error becomes a failure, and here the
                            // stored msg is also passed as the message.
                            data.setMsg("解析异常");
                            if (callback != null) {
                                callback.onFinish(false, data, data.getMsg());
                            }
                        }
                    }
                });


    }

    /**
     * Calls onFinish only when a callback exists and returns whether it did, so each validation
     * failure in uploadPic needs no null check of its own.
     */
    private static boolean callback(UploadUtils.UploadCallback callback, boolean state, UploadUtils.UploadBean data, String msg) {
        if (callback != null) {
            callback.onFinish(state, data, msg);
            return true;
        }
        return false;
    }

    /**
     * On success, data holds serverUrl, serverStorageUrl and response. On a failure, the reason is
     * in msg, or in data.getMsg() after a network step.
     */
    public interface UploadCallback {
        /**
         * @param data 扩展存储信息
         */
        void onFinish(boolean success, UploadUtils.UploadBean data, String msg);
    }

    /**
     * Holds the caller's inputs (uploadPath, itemId, dirId, optional userId, shopId and tag) plus
     * the results filled in during the upload. The same instance comes back in the callback.
     */
    public static class UploadBean implements Serializable {
        /**
         * 上传所用的tag ，用于取消请求
         */
        private Object tag;

        private File file;
        /**
         * 地址
         */
        private String uploadPath;
        /**
         * 物料ID
         */
        private String itemId;
        /**
         * 服务器ID
         */
        private String serverId;
        /**
         * 文件分类ID
         */
        private String dirId;
        /**
         * 用户ID
         */
        private String userId;
        /**
         * 门店ID
         */
        private String shopId;
        /**
         * nginx 返回的地址
         */
        private String serverUrl;
        /**
         * 服务器返回的存储路径
         */
        private String serverStorageUrl;
        /**
         * 服务器返回的完整数据
         */
        private String response;
        /**
         * 返回的消息，失败信息
         */
        private String msg;

        public UploadBean() {
        }

        /**
         * Sets the two IDs uploadPic requires; uploadPath must still be set before uploading.
         */
        public UploadBean(String itemId, String dirId) {
            this.itemId = itemId;
            this.dirId = dirId;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public String getUploadPath() {
            return uploadPath;
        }

        public void setUploadPath(String uploadPath) {
            this.uploadPath = uploadPath;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getServerId() {
            return serverId;
        }

        public void setServerId(String serverId) {
            this.serverId = serverId;
        }

        public String getDirId() {
            return dirId;
        }

        public void setDirId(String dirId) {
            this.dirId = dirId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getServerUrl() {
            return serverUrl;
        }

        public void setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
        }

        public String getServerStorageUrl() {
            return serverStorageUrl;
        }

        public void setServerStorageUrl(String serverStorageUrl) {
            this.serverStorageUrl = serverStorageUrl;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
