/*
 * Lists a user's message history for one content type, chosen by the "type" extra, which also sets
 * the title. loadData posts the user id, a channel picked from the "user" extra, the type and a
 * fixed first page of eight. It then replaces the contents of the shared list that the adapter
 * reads and notifies the adapter. It runs from initData, onResume and connectNetLoadData, so
 * returning to the screen reloads the page.
 */
package com.melremex.mvm.activity.info;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterServiceInfo;
import com.melremex.mvm.bean.BeanServiceInfo;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 服务消息页
 */
public class ServiceInfoActivity extends BaseActivity {
    private XListView xListView;
    private String type, user;
    private AdapterServiceInfo adapter;
    /**
     * Backing list shared with the adapter by reference. loadData clears and refills it in place,
     * so the adapter sees the change after notifyDataSetChanged.
     */
    private List<BeanServiceInfo.DataBeanX.DataBean> list = new ArrayList<>();

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        user = getIntent().getStringExtra("user");
        String title;
        if ("00".equals(type)){
            title = "系统消息";
        }else if ("20".equals(type)){
            title = "投诉记录";
        }else {
            title = "服务消息";
        }
        setContentBaseView(R.layout.activity_service_info, true, title, this);
        xListView = ((XListView) findViewById(R.id.list_view));
    }

    @Override
    protected void initData() {
        // Pull-to-refresh and load-more are off, so only the first page of up to eight items is
        // ever shown.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        adapter = new AdapterServiceInfo(list);
        adapter.setType(type);
        xListView.setAdapter(adapter);
        loadData();
    }

    @Override
    protected void connectNetLoadData() {
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        // "01" maps to channel 1, and any other value maps to channel 2.
        if (user.equals("01")){
            map.put("messageChannel", "1");
        }else {
            map.put("messageChannel", "2");
        }
        map.put("contentType", type);
        map.put("isPage", "Y");
        map.put("page", "1");
        map.put("count", "8");
        OkGo.<String>post(UrlCollect.HOST+"mvm_message/getHisMessage").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // On a failed status only a toast is shown and the current rows stay. An
                        // empty data list clears the rows and shows the common layout instead.
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(ServiceInfoActivity.this, "暂无数据");
                        } else {
                            list.clear();
                            BeanServiceInfo beanServiceInfo = new Gson().fromJson(s, BeanServiceInfo.class);
                            if (beanServiceInfo.getData().getData().size() == 0) {
                                adapter.notifyDataSetChanged();
                                showCommonLayout(true);
                            } else {
                                showCommonLayout(false);
                                list.addAll(beanServiceInfo.getData().getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                        showCommonLayout(true);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }
}
