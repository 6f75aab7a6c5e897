/*
 * Asks the server for the list of files for one advert, shows them in a list, and returns the
 * user's picks to the caller. The POST result fills the list shared with the adapter, and the
 * checked flags on those items decide what is sent back. On confirm, each checked file becomes a
 * pair of the incoming deviceId and its advertDetailId. The pairs are returned under result code
 * 6, together with the caller's position and childPosition.
 */
package com.melremex.mvm.activity.my.order;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterAdvertChooseFile;
import com.melremex.mvm.bean.BeanAdvertChooseEqp;
import com.melremex.mvm.bean.BeanAdvertChooseFile;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdvertChooseAdvertFileActivtiy extends BaseActivity {
    private TextView cancle;
    private TextView sure;
    private ListView listView;
    private AdapterAdvertChooseFile adapter;
    private List<BeanAdvertChooseFile.DataBean.ListBean> list = new ArrayList<>();
    String deviceId;
    //主界面位置
    int position, childPosition;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_advert_choose_advert_file, true, "选择广告文件", this);
        deviceId = getIntent().getStringExtra("deviceId");
        position = getIntent().getIntExtra("position", 0);
        childPosition = getIntent().getIntExtra("childPosition", 0);
        listView = (ListView) findViewById(R.id.list_view);
        adapter = new AdapterAdvertChooseFile(this, list);
        // The adapter is built over the same list object that the request later fills in place, so
        // the fill is followed by notifyDataSetChanged.
        listView.setAdapter(adapter);
        cancle = (TextView) findViewById(R.id.cancle);
        sure = (TextView) findViewById(R.id.sure);
        initListeners(cancle, sure);
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // The advert being bought, as AdvertAddAceptType hands it on
        map.put("advertId", getIntent().getStringExtra("goodsId"));
        OkGo.post(UrlCollect.HOST + "content/advert/getAdvertFormatList").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // If the status check fails, only a no-data toast is shown and the list
                        // stays empty.
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            BeanAdvertChooseFile bean = new Gson().fromJson(s, BeanAdvertChooseFile.class);
                            list.addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.cancle:
                finish();
                break;
            case R.id.sure:
                // If nothing is checked this stays empty and is still returned under code 6.
                List<BeanAdvertChooseEqp.ListBean.DeviceListBean.AdvertDeviceListBean> listFile = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheckState()) {
                        // The detail id is turned into a String by concatenation, because the pair
                        // holds two strings.
                        listFile.add(new BeanAdvertChooseEqp.ListBean.DeviceListBean.AdvertDeviceListBean(deviceId, list.get(i).getAdvertDetailId() + ""));
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.putExtra("childPosition", childPosition);
                // The cast selects the Serializable overload of putExtra so the whole list can
                // travel in the result intent.
                intent.putExtra("listFile", (Serializable) listFile);
                setResult(6, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
