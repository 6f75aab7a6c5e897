/*
 * Lists orders awaiting audit page by page and opens the detail screen for a tapped row. loadData
 * posts the next page number and, in onAfter, appends the result to mList, clearing it first when
 * the page is the first. onRefresh resets currentPage to 0 before loading, and onLoadMore uses
 * isLoadingMore to avoid overlapping loads. requestSerial drops any reply that is no longer the
 * latest. onRestart and connectNetLoadData both trigger a refresh through the list view.
 */
package com.melremex.mvm.activity.server.ordercontrol;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterServerOrderList;
import com.melremex.mvm.bean.BeanServerOrderAudit;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ServerOrderAuditActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView order_audit_ListView;
    private List<BeanServerOrderAudit.AuditOrderListBean> mList = new ArrayList<>();
    private AdapterServerOrderList adapterServerOrderList;
    /**
     * Used as the expected page length: a page with fewer items than this turns load-more off.
     * With the value 1, only an empty page turns it off.
     */
    private int pageSize = 1;
    private int currentPage;       //当前页
    /**
     * Set while a load-more is in flight and cleared by the latest reply, so repeated
     * scroll-to-bottom events send a single request.
     */
    private boolean isLoadingMore;
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_order_audit, true, "订单审核", this);
        order_audit_ListView = (XListView) findViewById(R.id.order_audit_ListView);
    }

    @Override
    protected void initData() {
        adapterServerOrderList = new AdapterServerOrderList(this, mList);
        order_audit_ListView.setAdapter(adapterServerOrderList);
        order_audit_ListView.setOnItemClickListener(this);
        order_audit_ListView.setXListViewListener(this);
        order_audit_ListView.setPullRefreshEnable(true);
        order_audit_ListView.setPullLoadEnable(false);
        // The first load shows a progress dialog. currentPage starts at 0, so page "1" is
        // requested.
        loadData(true);
    }

    @Override
    protected void connectNetLoadData() {
        order_audit_ListView.autoRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        order_audit_ListView.autoRefresh();
    }

    private void loadData(final boolean showProgress) {
        if (showProgress)
            showProgress();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("auditFlag", "9");
        // currentPage counts the pages already merged. For example, after two pages it is 2 and
        // page "3" is requested.
        map.put("page", currentPage + 1 + "");
        final int serial = ++requestSerial;
        OkGo.post(UrlCollect.HOST + "mvm_order/AuditOrder/getAuditOrders")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // The progress dialog is hidden before the staleness check, so a
                        // superseded request still hides the dialog it opened.
                        if (showProgress)
                            hideProgress();
                        // A reply whose serial is not the latest is ignored. For example, a
                        // load-more sent as serial 3 that returns after a refresh sent as serial 4
                        // cannot append old rows to the refreshed list.
                        if (serial != requestSerial) {
                            return;
                        }
                        order_audit_ListView.stopRefresh();
                        order_audit_ListView.stopLoadMore();
                        isLoadingMore = false;
                        if (ParseJson.dataStatus(s)) {
                            // Only a first-page reply clears the old rows and turns load-more back
                            // on, so a refresh keeps showing the previous list until its reply
                            // arrives.
                            if (currentPage == 0) {
                                order_audit_ListView.setPullLoadEnable(true);
                                mList.clear();
                            }
                            currentPage++;
                            BeanServerOrderAudit bean = new Gson().fromJson(s, BeanServerOrderAudit.class);
                            List<BeanServerOrderAudit.AuditOrderListBean> list = bean.getAuditOrderList();
                            if (list.size() < pageSize) {
                                order_audit_ListView.setPullLoadEnable(false);
                            }
                            mList.addAll(list);
                            adapterServerOrderList.notifyDataSetChanged();
                        } else {
                            showToast("加载失败");
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        currentPage = 0;
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        if (!isLoadingMore) {
            isLoadingMore = true;
            loadData(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (mList.size() < 1 || position < 1 || position > mList.size()) {
            return;
        }
        // Rows are offset by one for the header, so position 1 maps to mList index 0. The guard
        // above drops the header and any position past the last row.
        int realPosition = position - 1;
        Intent mIntent = new Intent(ServerOrderAuditActivity.this, OrderAuditDetailActivity.class);
        // The id is sent as a string, matching the getStringExtra call in
        // OrderAuditDetailActivity.
        mIntent.putExtra("orderId", mList.get(realPosition).getOrderId() + "");
        startActivity(mIntent);
    }
}
