/*
 * Shows a paged, pull-to-refresh list of order key records, lets the user select one row, then
 * uploads any openable file picked by the user, tagged with that row's order id. initData builds
 * the adapter over mList and starts the first load; the XListView callbacks either reset
 * currentPage or ask for the next page, and onAfter applies only the reply to the newest request.
 * A row tap stores orderId, which the upload button requires before it opens the file chooser. The
 * chooser result is turned into a file path and handed to upPic, which gets a serverId from one
 * endpoint before posting the file to a second one.
 */
package com.melremex.mvm.activity.server.keycontrol;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterServerKeyControl;
import com.melremex.mvm.bean.BeanServerKeyControl;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The activity is its own list listener, so pull gestures arrive in onRefresh/onLoadMore and row
 * taps arrive in onItemClick.
 */
public class ServerKeyControl extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView key_listView;
    /**
     * Rows from every page applied so far; they are cleared only when a page-one reply succeeds,
     * so old rows stay visible while a refresh is in flight.
     */
    private List<BeanServerKeyControl.ListBean> mList = new ArrayList<>();//服务订单列表
    private AdapterServerKeyControl adapterServerKeyControl;
    /**
     * Set by onLoadMore and cleared in onAfter of the newest reply, so repeated pull-ups start
     * only one request.
     */
    private boolean isLoadingMore;
    /**
     * Pages already applied; the next request asks for currentPage + 1, and each successful reply
     * increments it.
     */
    private int currentPage;
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;
    /**
     * A reply with fewer rows than this ends paging; with 1, only an empty page turns load-more
     * off.
     */
    private int pageSize = 1;
    /**
     * Empty until a row is tapped; onClick checks it and upPic sends it as a header.
     */
    private String orderId = "";


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_key_control, true, "密钥管理", this);
        key_listView = (XListView) findViewById(R.id.key_listView);
    }

    @Override
    protected void initData() {
        findViewById(R.id.up_textView).setOnClickListener(this);

        //创建适配器，并且设置
        adapterServerKeyControl = new AdapterServerKeyControl(this, mList);
        key_listView.setAdapter(adapterServerKeyControl);
        key_listView.setOnItemClickListener(this);
        //启用下拉刷新，默认不启用上拉加载更多
        key_listView.setXListViewListener(this);
        key_listView.setPullRefreshEnable(true);
        // Load-more is turned on by the first successful page-one reply, so it is not offered
        // before any rows exist.
        key_listView.setPullLoadEnable(false);
        // Only this first load shows the progress dialog; gesture-driven loads pass false.
        loadData(true);
    }

    @Override
    protected void connectNetLoadData() {
        key_listView.autoRefresh();
    }

    private void loadData(final boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        HashMap<String, String> map = new HashMap<>();
        // The integer addition happens before the string concatenation, so currentPage 0 sends
        // "1", not "01".
        map.put("page", currentPage + 1 + "");
        map.put("kdmState", "10");
        map.put("orderId", "");
        // Each call takes a new number. Example: load-more sends #2, then refresh sends #3; when
        // #2's reply arrives, 2 != 3, so it is dropped.
        final int serial = ++requestSerial;
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/load/orderKdmList")
                .params(map)
                .execute(new StringCallback() {
                    // Left empty because onAfter runs after both success and failure, and all
                    // handling lives there, so errors also stop the indicators.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // This runs before the serial check, so a superseded reply still dismisses
                        // the dialog it opened.
                        if (showProgress) {
                            hideProgress();
                        }
                        if (serial != requestSerial) {
                            return;
                        }
                        key_listView.stopRefresh();
                        key_listView.stopLoadMore();
                        isLoadingMore = false;
                        // On a failed status, currentPage is unchanged, so the next attempt asks
                        // for the same page again.
                        if (ParseJson.dataStatus(s)) {
                            // A counter of 0 means this reply is page one, from a refresh or the
                            // initial load, so it replaces the rows.
                            if (currentPage == 0) {
                                key_listView.setPullLoadEnable(true);
                                mList.clear();
                            }
                            currentPage++;
                            BeanServerKeyControl bean = new Gson().fromJson(s, BeanServerKeyControl.class);
                            List<BeanServerKeyControl.ListBean> list = bean.getList();
                            // A short page is taken as the last one.
                            if (list.size() < pageSize) {
                                key_listView.setPullLoadEnable(false);
                            }
                            mList.addAll(list);
                            adapterServerKeyControl.notifyDataSetChanged();
                        }
                    }
                });
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Resetting makes the next request ask for page 1 and lets its reply clear the list; the
        // serial bump in loadData also voids any pending load-more.
        currentPage = 0;
        loadData(false);
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        if (!isLoadingMore) {
            isLoadingMore = true;
            loadData(false);
        }
    }

    //list条目点击
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps while the list is empty or when the position lies past the last row slot.
        if (mList.size() < 1 || position > mList.size()) return;
        // 列表头部占一个位置
        position -= 1;
        int size = mList.size();
        // Clears every row before marking the tapped one, so at most one row is selected.
        for (int i = 0; i < size; i++) {
            mList.get(i).setSelectStatus(false);
        }
        mList.get(position).setSelectStatus(true);
        // Appending "" turns the id into the string that onClick checks and upPic sends.
        orderId = mList.get(position).getOrderId() + "";
        adapterServerKeyControl.notifyDataSetChanged();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.up_textView:
                if (TextUtils.isEmpty(orderId)) {
                    showToast("请选择密钥");
                    return;
                }
                showFileChooser();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the request code used by showFileChooser.
        if (requestCode == 1) {
            Log.d("zzzzz", "data : " + data);
            // resultCode is not checked; a chooser closed without a pick gives null data and ends
            // here.
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            Log.d("zzzzz", "" + uri);
            String imagePath = getRealFilePath(this, uri);
            Log.d("zzzzz", "" + imagePath);
            // getRealFilePath returns null for unhandled schemes or when the provider yields no
            // path column.
            if (imagePath == null) {
                showToast("文件获取错误");
            } else {
                // The file is stored in field f and also passed to upPic, which uses its
                // parameter.
                f = new File(imagePath);
                upPic(f, 2);
            }
        }
    }

    private void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");// 设定选择的媒体类型是文件(包含所有文件)
        intent.addCategory(Intent.CATEGORY_OPENABLE);// 可以打开的文件
        startActivityForResult(intent, 1);
    }

    private String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if ("file".equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // If the provider lacks the DATA column, the index is -1 and data stays null.
            Cursor cursor = this.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null,
                    null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor
                            .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Starts with an empty path and is replaced before each upload.
     */
    File f = new File("");

    /**
     * Runs in two steps. The first post asks for a storage server, and only when it succeeds is
     * the file sent as multipart field "ff", with data.serverId and the user id as headers.
     */
    private void upPic(final File f, int type) {

        Map<String, String> params = new HashMap<>();
        params.put("itemId", "010102");
        OkGo.<String>post(UrlCollect.HOST + "mvm_storage/getStorageServer")


                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("***+++", "==aaa==" + s);
                        // On a failed status, no upload is attempted and a failure toast is shown.
                        if (ParseJson.dataStatus(s)) {
                            try {
                                JSONObject object = new JSONObject(s);
                                // getJSONObject and getString throw when the key is missing; the
                                // catch below turns that into the same failure toast.
                                JSONObject object1 = object.getJSONObject("data");
                                HttpHeaders headers = new HttpHeaders();
                                headers.put("dirId", "010102");
                                headers.put("serverId", object1.getString("serverId"));
                                headers.put("userId", Constant.getUserInfo("id"));
                                headers.put("shopId", "");


                                // orderId is read when the first reply arrives, so it reflects the
                                // row selected at that moment.
                                headers.put("orderId", orderId);

                                // These headers are sent on this upload request only.
                                OkGo.<String>post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet")
                                        .tag(this)
                                        .headers(headers)
                                        .params("ff", f)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                // The upload's own status check decides which toast
                                                // is shown.
                                                if (ParseJson.dataStatus(s)) {
                                                    Toast.makeText(ServerKeyControl.this, "上传成功", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(ServerKeyControl.this, "上传失败", Toast.LENGTH_SHORT).show();
                                                }

                                            }

                                            // Network or HTTP errors on the upload end here with
                                            // the failure toast.
                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                Log.i("===***", "==eee==" + response);
                                                Toast.makeText(ServerKeyControl.this, "上传失败", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                                Constant.showToast(ServerKeyControl.this, "提交失败");
                            }
                        } else {
                            Constant.showToast(ServerKeyControl.this, "提交失败");
                        }
                    }
                });

    }


}
