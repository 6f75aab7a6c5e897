/*
 * Shows a paged list of invoice orders for one shop, whose id and name come from Intent extras.
 * initData posts the current page number with a page size of 5. Each non-empty reply appends its
 * rows and moves page forward. A short or empty page turns off load-more, so the list grows only
 * until the server runs out. Both connectNetLoadData and the list's load-more callback go through
 * initData, and pull-to-refresh is disabled.
 */
package com.melremex.mvm.activity.my.invoice_helper;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterInvoiceDetail;
import com.melremex.mvm.bean.BeanInvoiceDetail;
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

public class InvoiceDetailActivity extends BaseActivity implements XListView.IXListViewListener {
    private AdapterInvoiceDetail adapter;
    /**
     * Shared by reference with the adapter; rows are only ever appended here, never cleared.
     */
    private List<BeanInvoiceDetail.DataBean.PageListBean> list = new ArrayList<>();
    private XListView xListView;
    /**
     * One-based number of the next page to request; it advances only after a non-empty page
     * arrives.
     */
    int page = 1;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_invoice_detail, true, "发票详情", this);
        xListView = (XListView) findViewById(R.id.order_list_view);
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);
        // The adapter also gets the shop name from the Intent, presumably for each row, and holds
        // the same list instance, so notifyDataSetChanged shows the appended rows.
        adapter = new AdapterInvoiceDetail(this, list, getIntent().getStringExtra("shopName"));
        xListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("shopId", getIntent().getStringExtra("shopId"));
        // With page 3 and pageSize 5 this asks for the third block of five orders.
        map.put("pageNum", page + "");
        map.put("pageSize", "5");

        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/invoice/findAllInvoiceOrderByUserIdAndShopId.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // Called in both callbacks so the load-more footer stops spinning whether
                        // the request succeeds or fails.
                        xListView.stopLoadMore();
                        if (!ParseJson.dataStatus(s)) {
                            // A failed status shows the common layout only when nothing has loaded
                            // yet, so rows already on screen stay visible.
                            showCommonLayout(list.isEmpty());
                        } else {
                            showCommonLayout(false);
                            BeanInvoiceDetail bean = new Gson().fromJson(s, BeanInvoiceDetail.class);
                            // An empty page switches to the common layout only when no rows are
                            // loaded yet, and it ends load-more.
                            if (bean.getData().getPageList().size() == 0) {
                                showCommonLayout(list.isEmpty());
                                xListView.setPullLoadEnable(false);
                            } else {
                                showCommonLayout(false);
                                list.addAll(bean.getData().getPageList());
                                adapter.notifyDataSetChanged();
                                // For example, a reply with 3 rows is appended, page moves from 2
                                // to 3, and load-more is switched off because 3 is less than 5.
                                if (bean.getData().getPageList().size() < 5) {
                                    xListView.setPullLoadEnable(false);
                                }
                                page++;
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                        xListView.stopLoadMore();
                        showCommonLayout(list.isEmpty());
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {
        // Uses the same request as load-more, so the first call loads page 1.
        initData();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Fetches the next page using the current value of page.
        initData();
    }
}
