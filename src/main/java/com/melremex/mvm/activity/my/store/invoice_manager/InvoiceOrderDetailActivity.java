/*
 * Shows the line items of one shop order in a list loaded ten rows per request. initView reads the
 * shop id and order number and binds the adapter to the shared list. initData posts a request for
 * the current page, and each pull-to-load-more calls initData again. Rows from a successful
 * response are appended to the same list, and page advances only after success, so a failed
 * request is retried with the same page number next time.
 */
package com.melremex.mvm.activity.my.store.invoice_manager;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterInvoiceOrderDetail;
import com.melremex.mvm.bean.BeanInvoiceOrderDetail;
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
 * Function: 订单详情
 */
public class InvoiceOrderDetailActivity extends BaseActivity implements XListView.IXListViewListener {
    private AdapterInvoiceOrderDetail adapter;
    private XListView listView;
    /**
     * Backing list shared with the adapter; rows from every page accumulate here and are never
     * cleared.
     */
    private List<BeanInvoiceOrderDetail.DataBean.ResDataBean> list = new ArrayList<>();
    String shopId, orderNum;
    /**
     * Next page number to request, starting at 1.
     */
    int page = 1;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_invoice_order_detail, true, "订单详情", this);
        shopId = getIntent().getStringExtra("shopId");
        orderNum = getIntent().getStringExtra("orderNum");
        listView = (XListView) findViewById(R.id.list_view);
        adapter = new AdapterInvoiceOrderDetail(this, list);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        // Only loading more is enabled; onRefresh is empty.
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("orderNum", orderNum);
        map.put("isPage", "1");
        map.put("pageNum", page + "");
        // Must stay equal to the 10 used in the end-of-data check below.
        map.put("pageSize", "10");
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/SellerInvoice/getShopOrderDetail")
                .tag(this).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // When the response status is not successful, the list, page and load-more
                        // state are left untouched.
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(InvoiceOrderDetailActivity.this, "暂无数据");
                        } else {
                            BeanInvoiceOrderDetail bean = new Gson().fromJson(s, BeanInvoiceOrderDetail.class);
                            list.addAll(bean.getData().getResData());
                            adapter.notifyDataSetChanged();
                            // A short page marks the end: for example, 23 rows arrive as pages of
                            // 10, 10 and 3, and the third response turns off pull-to-load.
                            if (bean.getData().getResData().size() < 10) {
                                listView.setPullLoadEnable(false);
                            }
                            page ++;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                        Constant.showToast(InvoiceOrderDetailActivity.this, "网络错误");
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        initData();
    }
}
