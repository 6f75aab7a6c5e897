/*
 * Lists the user's videos in a ListView; each row shows the name, date, language, format, shop and
 * picture. The download button derives a folder name and a domain from the entry's storage URL and
 * asks the server for that folder's file list. It then builds one download URL per file and starts
 * DownloadService with the comma-joined URLs and file names plus the total size. Each ViewHolder
 * keeps the bound position, so its click handler works on the row currently shown.
 */
package com.melremex.mvm.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanMyVedioList;
import com.melremex.mvm.bean.BeanVedioList;
import com.melremex.mvm.sql.DownloadService;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的数字内容 --- 我的视频
 * adapter
 */

public class AdapterMyVedio extends BaseAdapter {

    private Activity activity;
    private List<BeanMyVedioList.ListBean> list;

    public AdapterMyVedio(Activity activity, List<BeanMyVedioList.ListBean> beanMyReads) {
        super();
        this.activity = activity;
        this.list = beanMyReads;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each getView call overwrites this shared field, so it only holds the holder of the row being
     * bound.
     */
    ViewHolder holder;

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_my_vedio_list, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Lets the holder's click handler, which is attached once per view, find the entry this
        // recycled row now shows.
        holder.setPosition(position);
        BeanMyVedioList.ListBean bean = list.get(position);

        holder.name.setText(bean.getProductName());
        holder.time.setText(bean.getCreationDate());
        holder.language.setText("语    言：" + bean.getLanguage());
        holder.qingxidu.setText("清晰度：" + bean.getFormat());
        holder.shopName.setText("" + bean.getShopName());
        Picasso.with(activity).load(list.get(position).getProductPicUrl()).into(holder.pic);

        return view;
    }


    /**
     * The holder is registered as the click listener of both buttons in its constructor and
     * dispatches on the clicked view's id.
     */
    class ViewHolder implements View.OnClickListener {

        LinearLayout layout;
        RoundedImageView pic;
        TextView name, time, language, qingxidu;
        ImageView shopPic;
        TextView shopName, onlineLook, downLoad;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            layout = (LinearLayout) view.findViewById(R.id.guess_like_layout);
            pic = (RoundedImageView) view.findViewById(R.id.goods_pic);
            name = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);
            language = view.findViewById(R.id.language);
            qingxidu = view.findViewById(R.id.qingxidu);
            shopPic = view.findViewById(R.id.shop_pic);
            shopName = view.findViewById(R.id.shop_name);
            onlineLook = view.findViewById(R.id.online_look);
            downLoad = view.findViewById(R.id.down_load_movie);

            onlineLook.setOnClickListener(this);
            downLoad.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.down_load_movie://下载视频
                    String storageUrl;
                    String folderName;
                    storageUrl = list.get(position).getStorageUrl();
                    // The entry is captured so the asynchronous callback uses the entry that was
                    // tapped, even if the row is rebound before the response arrives.
                    final BeanMyVedioList.ListBean item = list.get(position);
                    String[] urlParts = storageUrl.split("/");
//                    如果倒数第一个包含点，取倒数第二个
                    if (urlParts[urlParts.length-1].contains(".")) {
                        Log.i("====", "====" + urlParts[urlParts.length - 1 - 1]);
                        // Both branches use the second-to-last segment. "…/a/b/f.mp4" gives "b",
                        // and "…/a/b" gives "a".
                        folderName = urlParts[urlParts.length - 1 - 1];
                    } else {
//                        否则也取倒数第二个
                        folderName = urlParts[urlParts.length - 2];
                    }

                    // This line reads urlParts[2], so a storage URL with fewer than three parts throws
                    // here, before any request is sent.
                    Log.i("====", "======-----"+storageUrl + "==" + urlParts.length + "===" + urlParts[0] + "==" + urlParts[1] + "==" + urlParts[2] + "==" + urlParts[urlParts.length - 1] + "==" + folderName);

                    // dirId is a fixed code that is repeated in every download URL built below, so
                    // the two must change together.
                    Map<String, String> map = new HashMap<>();//shopId  domain  folderName  dirId
                    map.put("shopId", "" + list.get(position).getShopId());
                    map.put("domain", urlParts[0] + "//" +urlParts[2]);
                    map.put("folderName", folderName);
                    map.put("dirId", "02010101");
                    // The request is tagged with this holder, so OkGo's cancel-by-tag calls can
                    // target it.
                    OkGo.<String>post(UrlCollect.HOST + "mvm_bigfile/getFileList.do")
                            .tag(this)
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.i("====", "======-----" + s);
                                    if (ParseJson.dataStatus(s)) {
                                        Gson gson = new Gson();
                                        BeanVedioList vedioList = gson.fromJson(s, BeanVedioList.class);

                                        StringBuilder urlBuilder = new StringBuilder();
                                        StringBuilder nameBuilder = new StringBuilder();
                                        // Only the file name is URI-encoded; folderName and domain
                                        // go in as they are. For files ["a b.mp4", "c.mp4"],
                                        // childName becomes "a b.mp4,c.mp4", and childUrl holds
                                        // two URLs with fileName=a%20b.mp4 and fileName=c.mp4,
                                        // joined by a comma. Separators go only between entries,
                                        // so N files give N-1 commas.
                                        for (int i = 0; i < vedioList.getFiles().size(); i++) {
                                            urlBuilder.append(UrlCollect.HOST + "mvm_bigfile/download.do?fileName=" + Uri.encode(vedioList.getFiles().get(i)) + "&folderName=" + folderName + "&dirId=02010101&shopId=" + item.getShopId()
                                                    + "&domain=" + urlParts[0] + "//" +urlParts[2] + "&type=1");
                                            nameBuilder.append(vedioList.getFiles().get(i));
                                            if (!(i == (vedioList.getFiles().size() - 1))) {
                                                urlBuilder.append(",");
                                                nameBuilder.append(",");
                                            }
                                        }
                                        // downloadUrl carries the original storage URL, while the
                                        // per-file URLs and names travel in childUrl and
                                        // childName; flag tells the service to start a download.
                                        Intent intent = new Intent();
                                        intent.setClass(activity, DownloadService.class);
                                        intent.putExtra("downloadUrl", item.getStorageUrl());
                                        intent.putExtra("name", item.getProductName());
                                        intent.putExtra("goodsPic", item.getProductPicUrl());
                                        intent.putExtra("totalSize", "" + vedioList.getAllFileLength());
                                        intent.putExtra("flag", "startDownload");
                                        intent.putExtra("childUrl", urlBuilder.toString());
                                        intent.putExtra("childName", nameBuilder.toString());
                                        Log.e("go====go====", "-----" + urlBuilder.toString());
                                        // The toast follows the service start and is shown only on
                                        // this success path.
                                        activity.startService(intent);
                                        Constant.showToast(activity, "已加入下载列表");

                                    }
                                }
                            });
                    break;
            }
        }
    }
}
