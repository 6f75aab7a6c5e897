package com.melremex.mvm.activity.my.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.info.ServiceInfoActivity;
import com.melremex.mvm.adapter.AdapterFragmentChatInstantInfo;
import com.melremex.mvm.bean.BeanServiceInfo;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.manager.ChatDataManager;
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

import org.json.JSONObject;

/**
 * Seller message centre. It has four entry rows, a paged history list, and a red dot for unread
 * chat. The dot follows the stored seller flag and "sell" broadcasts.
 */
public class MyStoreInfoActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private View oralView;
    private AdapterFragmentChatInstantInfo mAdapter;
    private XListView xListView;
    private List<BeanServiceInfo.DataBeanX.DataBean> list = new ArrayList<>();
    private BeanXListViewPage pageBean;
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;
    /**
     * This is the page size, and also the cut-off for a last page. A reply shorter than this stops
     * load-more.
     */
    private int pageSize = 9;
    private static final int REQUEST_CODE = 4;

    private ChatReceiver chatReceiver = new ChatReceiver();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_my_store_info, true, "我的消息", this);
        View immediatelyLayout = findViewById(R.id.immediately_layout);
        View serviceLayout = findViewById(R.id.service_layout);
        View systemLayout = findViewById(R.id.system_layout);
        View complaintLayout = findViewById(R.id.complaint_layout);
        oralView = findViewById(R.id.oral_view);
        xListView = findViewById(R.id.xList_view);
        initListeners(immediatelyLayout, serviceLayout, systemLayout, complaintLayout);
    }

    @Override
    protected void initData() {
        boolean hasUnread = ChatDataManager.getInstance(this).getSellerUnreadState();
        oralView.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until the first page arrives, so paging can't start before a
        // refresh.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        mAdapter = new AdapterFragmentChatInstantInfo(list);
        mAdapter.setType("seller");
        xListView.setAdapter(mAdapter);
        // Registered here and unregistered in onDestroy. The action string must match the one
        // ChatReceiver checks.
        registerReceiver(chatReceiver, new IntentFilter("com.melremex.mvm.MainActivity"));
    }

    @Override
    protected void connectNetLoadData() {

    }

    private void loadData(boolean showProgress) {
        if (showProgress)
            showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("messageChannel", "2");
        map.put("contentType", "30");
        map.put("isPage", "Y");
        // The server counts pages from 1, while pageBean counts pages already loaded from 0. For
        // example, with 2 pages loaded this requests page 3.
        map.put("page", pageBean.getCurrentPage() + 1 + "");
        map.put("count", pageBean.getPageSize() + "");
        final int serial = ++requestSerial;
        OkGo.<String>post(UrlCollect.HOST + "mvm_message/getHisMessage")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    // All handling is in onAfter, so the refresh and load-more indicators and the
                    // loading flag are reset on every outcome. A rejected reply shows the empty
                    // toast and leaves the list and page count as they were.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (showProgress)
                            hideProgress();
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        pageBean.setLoadingMore(false);
                        if (serial != requestSerial) {
                            return;
                        }
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(MyStoreInfoActivity.this, "暂无数据");
                        } else {
                            // Current page 0 means a refresh. Old rows are dropped only now, once
                            // new data has arrived, and load-more is turned back on.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                list.clear();
                            }
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                            BeanServiceInfo beanServiceInfo = new Gson().fromJson(s, BeanServiceInfo.class);
                            List<BeanServiceInfo.DataBeanX.DataBean> tempList = beanServiceInfo.getData().getData();
                            // A short page ends paging. For example, 5 rows with a page size of 9
                            // turns load-more off.
                            if (tempList.size() < pageBean.getPageSize())
                                xListView.setPullLoadEnable(false);
                            list.addAll(tempList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.immediately_layout://即时消息
                // Chat needs at least one message. The peer id is the "id" field of the first
                // message's JSON data. If parsing fails, the id is left empty and the page still
                // opens.
                if (list.size() < 1) {
                    showToast("暂无消息");
                    break;
                }
                String toUserId = "";
                if (list.size() > 0) {
                    String data = list.get(0).getData();
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(data);
                        toUserId = jsonObject.optString("id");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String url = "instant_messaging/customer_list.html?type=seller&userId=" + Constant.getUserInfo("id") + "&productId=&productType=&toUserId=" + toUserId + "&to=" + toUserId;
                Intent chatIntent = new Intent(this, WebViewLoadActivity.class);
                chatIntent.putExtra("url", url);
                chatIntent.putExtra("title_state", false);
                // Opened for a result so that coming back with REQUEST_CODE clears the dot and the
                // stored unread flag, whatever the result code.
                startActivityForResult(chatIntent, REQUEST_CODE);
                break;
            case R.id.service_layout://客服消息
                Intent serviceIntent = new Intent(this, ServiceInfoActivity.class);
                // The message type codes are "10" for service, "00" for system and "20" for
                // complaints, all under the seller role.
                serviceIntent.putExtra("type", "10");
                serviceIntent.putExtra("user", "seller");
                startActivity(serviceIntent);
                break;
            case R.id.system_layout://系统消息
                Intent systemIntent = new Intent(this, ServiceInfoActivity.class);
                systemIntent.putExtra("type", "00");
                systemIntent.putExtra("user", "seller");
                startActivity(systemIntent);
                break;
            case R.id.complaint_layout://平台投诉
                Intent complaintIntent = new Intent(this, ServiceInfoActivity.class);
                complaintIntent.putExtra("type", "20");
                complaintIntent.putExtra("user", "seller");
                startActivity(complaintIntent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from the first page without a progress dialog, so the list reflects
        // messages read elsewhere.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(chatReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            oralView.setVisibility(View.GONE);
            ChatDataManager.getInstance(this).saveSellerUnreadState(false);
        }
    }

    @Override
    public void onRefresh() {
        pageBean.setCurrentPage(0);
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        // Extra load-more calls are ignored while one is in flight. The flag is cleared in
        // onAfter.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadData(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (list.size() < 1)
            return;
        if (position > list.size())
            return;
        position--;
    }

    private class ChatReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = "com.melremex.mvm.MainActivity";
            if (action.equals(intent.getAction())) {
                String type = intent.getStringExtra("type");
                final String state = intent.getStringExtra("state");
                // Only "sell" broadcasts affect the dot. A state of "1" shows it, and any other
                // state, including a missing one, hides it.
                if ("sell".equals(type)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            oralView.setVisibility("1".equals(state) ? View.VISIBLE : View.GONE);
                        }
                    });
                }
            }
        }
    }
}
