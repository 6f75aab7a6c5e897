/*
 * Shows two paged lists of logistics orders, waiting-to-ship and shipped, and the tab headers
 * switch which list is visible. Each list has its own page counter, loading flag, request serial
 * and adapter, so refreshing one never touches the other's state. Both are queried once at start,
 * and after that each loads only through its own pull gestures. The endpoint depends on the stored
 * shop_id: when it is empty, the platform endpoint is used with shopId "1"; otherwise the seller
 * endpoint is used. A reply is applied in onAfter only if it belongs to that tab's newest request.
 */
package com.melremex.mvm.activity.server.logisticscontrol;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterLogisticsOrderManagerSend;
import com.melremex.mvm.adapter.AdapterLogisticsOrderManagerWait;
import com.melremex.mvm.bean.BeanLogisticsOrderManager;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LogisticsOrderManagerActivity extends BaseActivity {
    /**
     * Tab headers and underline views. onClick uses the underline's visibility as the record of
     * which tab is active.
     */
    private RelativeLayout waitSendLayout;
    private RelativeLayout sendLayout;
    private TextView waitSend;
    private TextView send;
    private View waitSendView;
    private View sendView;
    private XListView waitSendListView;
    private XListView sendListView;
    private List<BeanLogisticsOrderManager.DataBean.ListBean> listWaitSend = new ArrayList<>();
    private List<BeanLogisticsOrderManager.DataBean.ListBean> listSend = new ArrayList<>();
    private AdapterLogisticsOrderManagerWait adapterWaitSend;
    private AdapterLogisticsOrderManagerSend adapterSend;
    /**
     * Pages already applied per tab; each request asks for the counter + 1.
     */
    private int currentPage_wait;
    private int currentPage_already;
    /**
     * A reply with fewer rows than this ends that tab's paging; with 1, only an empty page does.
     */
    private int pageSize = 1;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_logistics_order_manager, true, "订单管理", this);
        waitSendLayout = (RelativeLayout) findViewById(R.id.wait_send_layout);
        sendLayout = (RelativeLayout) findViewById(R.id.send_layout);
        waitSend = (TextView) findViewById(R.id.wait_send);
        send = (TextView) findViewById(R.id.send);
        waitSendView = findViewById(R.id.wait_send_view);
        sendView = findViewById(R.id.send_iew);
        waitSendListView = (XListView) findViewById(R.id.wait_send_xList_view);
        sendListView = (XListView) findViewById(R.id.send_xList_view);
    }


    @Override
    protected void initData() {
        initListeners(waitSendLayout, sendLayout);
        // Both lists start with load-more enabled; a short page later disables it.
        waitSendListView.setPullRefreshEnable(true);
        waitSendListView.setPullLoadEnable(true);
        sendListView.setPullRefreshEnable(true);
        sendListView.setPullLoadEnable(true);
        waitSendListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                currentPage_wait = 0;
                // Re-enabled because an earlier short page may have switched it off.
                waitSendListView.setPullLoadEnable(true);
                // false: gesture loads show no progress dialog.
                queryOrderWait(false);
            }

            @Override
            public void onLoadMore() {
                if (!isLoadingMore_wait) {
                    isLoadingMore_wait = true;
                    queryOrderWait(false);
                }
            }
        });
        sendListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                currentPage_already = 0;
                sendListView.setPullLoadEnable(true);
                // The shipped query takes no progress flag and never shows the dialog.
                queryOrderAlready();
            }

            @Override
            public void onLoadMore() {
                if (!isLoadingMore_already) {
                    isLoadingMore_already = true;
                    queryOrderAlready();
                }
            }
        });
        adapterWaitSend = new AdapterLogisticsOrderManagerWait(this, listWaitSend);
        adapterSend = new AdapterLogisticsOrderManagerSend(this, listSend);
        waitSendListView.setAdapter(adapterWaitSend);
        sendListView.setAdapter(adapterSend);
        // Loads both tabs, although only one is visible.
        loadData();
    }

    @Override
    protected void connectNetLoadData() {

    }

    private void loadData() {
        // Only the waiting list's first load shows the progress dialog.
        queryOrderWait(true);
        queryOrderAlready();
    }

    /**
     * Guards against overlapping load-more requests per tab; cleared in onAfter of that tab's
     * newest reply.
     */
    private boolean isLoadingMore_wait;
    private boolean isLoadingMore_already;
    /**
     * Counts each tab's list requests. Only the reply to that tab's most recent request is applied.
     */
    private int requestSerial_wait;
    /**
     * Separate counter, so a shipped-tab request never invalidates a waiting-tab reply.
     */
    private int requestSerial_already;

    private void queryOrderWait(final boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        String url = UrlCollect.HOST;
        Map<String, String> map = new HashMap<>();
        // A missing key also reads as "", which selects the platform endpoint below.
        String shopId = getSharedPreferences("user", Context.MODE_PRIVATE).getString("shop_id", "");
        if (TextUtils.isEmpty(shopId)) {
            url += "mvm_logistics/platformLogistics/waitLogisticsInfo";
            shopId = "1";
        } else {
            url += "mvm_logistics/sellerLogistics/waitLogisticsInfo";
        }
        map.put("shopId", shopId);
        // Page is 1-based: a counter of 0 sends "1".
        map.put("page", "" + (currentPage_wait + 1));
        // Example: refresh sends #4 while load-more #3 is pending; #3's reply then fails the check
        // below and changes nothing.
        final int serial = ++requestSerial_wait;
        OkGo.<String>post(url).tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // A reply to an older request returns before any state is touched.
                        if (serial != requestSerial_wait) {
                            return;
                        }
                        if (showProgress) {
                            hideProgress();
                        }
                        waitSendListView.stopRefresh();
                        waitSendListView.stopLoadMore();
                        isLoadingMore_wait = false;
                        // On a failed status, the page counter is unchanged, so the next pull
                        // retries the same page.
                        if (ParseJson.dataStatus(s)) {
                            // A counter of 0 marks a page-one reply, which replaces the rows
                            // instead of appending.
                            if (currentPage_wait == 0) {
                                waitSendListView.setPullLoadEnable(true);
                                listWaitSend.clear();
                            }
                            currentPage_wait++;
                            BeanLogisticsOrderManager bean = new Gson().fromJson(s, BeanLogisticsOrderManager.class);
                            List<BeanLogisticsOrderManager.DataBean.ListBean> list = bean.getData().getList();
                            // A short page is taken as the last one.
                            if (list.size() < pageSize) {
                                waitSendListView.setPullLoadEnable(false);
                            }
                            listWaitSend.addAll(list);
                            adapterWaitSend.notifyDataSetChanged();
                        } else {
                            showToast("暂无数据");
                        }

                    }
                });
    }

    /**
     * Mirrors queryOrderWait for the shipped list, using the shipped-tab counter, serial and flag.
     */
    private void queryOrderAlready() {
        String url = UrlCollect.HOST;
        Map<String, String> map = new HashMap<>();
        String shopId = getSharedPreferences("user", Context.MODE_PRIVATE).getString("shop_id", "");
        if (TextUtils.isEmpty(shopId)) {
            url += "mvm_logistics/platformLogistics/alreadyLogisticsInfo";
            shopId = "1";
        } else {
            url += "mvm_logistics/sellerLogistics/alreadyLogisticsInfo";
        }
        map.put("shopId", shopId);
        map.put("page", "" + (currentPage_already + 1));
        // Bumped per request so only the newest shipped reply is applied.
        final int serial = ++requestSerial_already;
        OkGo.<String>post(url).tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (serial != requestSerial_already) {
                            return;
                        }
                        sendListView.stopRefresh();
                        sendListView.stopLoadMore();
                        isLoadingMore_already = false;
                        // A failed status keeps the current rows and only shows a toast.
                        if (ParseJson.dataStatus(s)) {
                            if (currentPage_already == 0) {
                                sendListView.setPullLoadEnable(true);
                                listSend.clear();
                            }
                            currentPage_already++;
                            BeanLogisticsOrderManager bean = new Gson().fromJson(s, BeanLogisticsOrderManager.class);
                            List<BeanLogisticsOrderManager.DataBean.ListBean> list = bean.getData().getList();
                            if (list.size() < pageSize) {
                                sendListView.setPullLoadEnable(false);
                            }
                            listSend.addAll(list);
                            adapterSend.notifyDataSetChanged();
                        } else {
                            showToast("暂无数据");
                        }
                    }
                });
    }

    /**
     * Switching tabs only swaps colours and visibility; neither list is reloaded. A tap on the tab
     * that is already active does nothing, because its underline is already visible.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.wait_send_layout:
                if (waitSendView.getVisibility() == View.GONE) {
                    waitSend.setTextColor(getResources().getColor(R.color.red_font));
                    send.setTextColor(getResources().getColor(R.color.text_black));
                    waitSendView.setVisibility(View.VISIBLE);
                    sendView.setVisibility(View.GONE);
                    waitSendListView.setVisibility(View.VISIBLE);
                    sendListView.setVisibility(View.GONE);
                }
                break;
            case R.id.send_layout:
                if (sendView.getVisibility() == View.GONE) {
                    waitSend.setTextColor(getResources().getColor(R.color.text_black));
                    send.setTextColor(getResources().getColor(R.color.red_font));
                    waitSendView.setVisibility(View.GONE);
                    sendView.setVisibility(View.VISIBLE);
                    waitSendListView.setVisibility(View.GONE);
                    sendListView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
