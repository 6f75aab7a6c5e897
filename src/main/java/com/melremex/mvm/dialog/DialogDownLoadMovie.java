/*
 * Shows a dialog that fetches the convertible movie entries for one order id, lists them, and when
 * a row's download action fires asks a second endpoint for that entry's file names. It then hands
 * DownloadService the comma-joined per-file URLs and names. onCreate inflates the layout, and
 * initView binds the adapter to the shared list, starts loadData and registers the adapter
 * callback. The list fills asynchronously, so positions passed to download refer to entries that
 * loadData appended.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterDialogDLMoie;
import com.melremex.mvm.bean.BeanDialogDLMovie;
import com.melremex.mvm.bean.BeanVedioList;
import com.melremex.mvm.sql.DownloadService;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DialogDownLoadMovie extends Dialog {
    private TextView title, cancle;
    private Activity activity;
    private ListView movieListView;
    private AdapterDialogDLMoie adapter;

    String urlMovie;
    /**
     * Backing list shared with the adapter by reference; loadData appends to it and download reads
     * from it by position, so the field must not be reassigned to a new list.
     */
    private List<BeanDialogDLMovie.ConvertListBean> list = new ArrayList<>();
    private String orderId;
    String picUrl;

    /**
     * The activity is the dialog's context and is also used later to start the service and show
     * toasts; orderId is read by loadData and picUrl by download.
     */
    public DialogDownLoadMovie(Activity context, String orderId, String picUrl) {
        super(context, R.style.dialog);
        this.activity = context;
        this.orderId = orderId;
        this.picUrl = picUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_movie);
        initView();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        cancle = (TextView) findViewById(R.id.cancle);
        movieListView = (ListView) findViewById(R.id.down_load_listview);
        // The adapter is created before loadData runs, so the later addAll plus
        // notifyDataSetChanged refreshes this same ListView.
        adapter = new AdapterDialogDLMoie(activity, list);
        movieListView.setAdapter(adapter);

        loadData();
        adapterCallBack();

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    private void loadData() {

        Log.i("===***", "==下载影片aa==" + orderId);
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        OkGo.post(UrlCollect.HOST + "mvm_kdm/servlet/getDcpInfoByOrderId")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===***", "==下载影片bb==" + s);
                        if (ParseJson.dataStatus(s)) {
                            BeanDialogDLMovie bean = new Gson().fromJson(s, BeanDialogDLMovie.class);
                            // An empty convertList leaves the list and title unchanged and only
                            // shows a toast.
                            if (bean.getConvertList().size() == 0) {
                                Constant.showToast(activity, "暂无下载信息");
                            } else {
                                list.addAll(bean.getConvertList());
                                // Every entry, including any appended earlier, gets the same
                                // load-state label before the adapter refreshes.
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setLoadState("下载");
                                }
                                adapter.notifyDataSetChanged();
                                // The dialog title shows the first entry's product name.
                                title.setText(list.get(0).getProductName());
                            }
                        } else {
                            Constant.showToast(activity, "下载失败。。。");
                        }

                    }
                });

    }

    private void adapterCallBack() {
        adapter.setDownloadMovieCallBack(new AdapterDialogDLMoie.DownloadMovieCallBack() {
            @Override
            public void callBack(int position) {
                download(position);
            }
        });
    }

    private void download(int position) {

        //下载地址
        String[] parts = list.get(position).getStorageUrl().split("/");
        String folder;
        // The folder name is the last segment cut at its first dot, so "name.ext" gives "name" and
        // "a.b.c" gives "a"; a segment without a dot is used whole.
        if (parts[parts.length - 1].contains(".")) {
            folder = parts[parts.length - 1].split("\\.")[0];
        } else
            folder = parts[parts.length - 1];
        // This log reads parts[1] and parts[2], so the storage URL needs at least three
        // slash-separated pieces for download to get past this line.
        Log.i("====", "======-----" + parts.length + "===" + parts[0] + "==" + parts[1] + "==" + parts[2] + "==" + parts[parts.length - 1] + "==" + folder);

        Map<String, String> map = new HashMap<>();
        map.put("shopId", list.get(position).getShopId() + "");
        map.put("domain", parts[0] + "//" + parts[2]);
        map.put("folderName", folder);
        map.put("dirId", "02010101");

        OkGo.post(UrlCollect.HOST + "mvm_bigfile/getFileList.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("====", "======-----" + s);
                        if (ParseJson.dataStatus(s)) {
                            BeanVedioList beanVedioList = new Gson().fromJson(s, BeanVedioList.class);
                            StringBuilder builderUrl = new StringBuilder();
                            StringBuilder builderName = new StringBuilder();

                            // Builds one download URL per returned file name, each with the
                            // Uri-encoded name plus the same folder, dirId, shop id and domain as
                            // the listing request.
                            for (int i = 0; i < beanVedioList.getFiles().size(); i++) {
                                builderUrl.append("http://" + UrlCollect.HTMLINFO + "/mvm_bigfile/download.do?fileName="
                                        + Uri.encode(beanVedioList.getFiles().get(i)) + "&folderName=" + folder + "&dirId=02010101&shopId=" + list.get(position).getShopId() + "&domain=" + parts[0] + "//" + parts[2] + "&type=1");
                                builderName.append(beanVedioList.getFiles().get(i));
                                // The separator is skipped after the last file, so files "a" and
                                // "b" give "url(a),url(b)" and "a,b", while no files give two
                                // empty strings.
                                if (i != beanVedioList.getFiles().size() - 1) {
                                    builderUrl.append(",");
                                    builderName.append(",");
                                }
                            }

                            Intent intent = new Intent();
                            intent.setClass(activity, DownloadService.class);
                            // The service receives the storage URL, product name, picture URL,
                            // total size as a string and the "startDownload" flag; childUrl and
                            // childName carry the per-file lists in matching order.
                            intent.putExtra("downloadUrl", list.get(position).getStorageUrl());
                            intent.putExtra("name", list.get(position).getProductName());
                            intent.putExtra("goodsPic",picUrl);
                            intent.putExtra("totalSize", beanVedioList.getAllFileLength() + "");
                            intent.putExtra("flag", "startDownload");
                            intent.putExtra("childUrl", builderUrl.toString());
                            intent.putExtra("childName", builderName.toString());

                            activity.startService(intent);
                            // The dialog closes only after a successful listing; a failed status
                            // leaves it open with no message.
                            dismiss();
                            Constant.showToast(activity, "已加入下载列表");
                        }
                    }
                });
    }
}
