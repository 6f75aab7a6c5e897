/*
 * Shows shops grouped with orders that still need an invoice, five groups per page. Each onResume
 * clears the list, resets page to 1, turns load-more back on and loads the first page, so
 * returning from another screen reloads everything. loadData appends each non-empty page, marks
 * the first group as open, advances page, and turns off load-more when a page is short or empty.
 * Load-more and connectNetLoadData also call loadData.
 */
package com.melremex.mvm.activity.my.invoice_helper;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterOpenInvoice;
import com.melremex.mvm.bean.BeanOpenInvoice;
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

public class OpenInvoiceActivity extends BaseActivity implements XListView.IXListViewListener {
    private AdapterOpenInvoice adapter;
    /**
     * Held by the adapter as the same instance; onResume empties it and loadData appends to it.
     */
    private List<BeanOpenInvoice.DataBean.PageListBean> list = new ArrayList<>();
    private XListView xListView;
    /**
     * Next page to request, starting at 1; it is reset in onResume and advanced after each
     * non-empty page.
     */
    int page = 1;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_open_invoice, true, "开具发票", this);
        xListView = (XListView) findViewById(R.id.order_list_view);

        // Pull-to-refresh is off; a full reload happens in onResume instead.
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);

        adapter = new AdapterOpenInvoice(this, list);
        xListView.setAdapter(adapter);
    }

    private void loadData() {
        // Asks for page number page with up to five groups for the current user.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("pageNum", page + "");
        map.put("pageSize", "5");

        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/invoice/findAllNoInvoiceOrderByUserIdGroupByShopId.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // Stops the load-more footer in both the success and error paths.
                        xListView.stopLoadMore();
                        if (!ParseJson.dataStatus(s)) {
                            // On a failed status the common layout replaces the list only when no
                            // groups are loaded.
                            showCommonLayout(list.isEmpty());
                        } else {
                            BeanOpenInvoice bean = new Gson().fromJson(s, BeanOpenInvoice.class);
                            if (bean.getData().getPageList().size() == 0) {
                                showCommonLayout(list.isEmpty());
                                xListView.setPullLoadEnable(false);
                            } else {
                                showCommonLayout(false);
                                list.addAll(bean.getData().getPageList());
                                // After a non-empty page the list has at least one group, so the
                                // first group is set open every time a page is appended, including
                                // later pages.
                                if(list.size()>0){
                                    list.get(0).setOpenState(true);
                                }
                                adapter.notifyDataSetChanged();
                                // Fewer than 5 groups means the last page, and load-more is turned
                                // off. It is turned back on when the screen resumes.
                                if (bean.getData().getPageList().size() < 5) {
                                    xListView.setPullLoadEnable(false);
                                }
                                // For example, page 1 with five groups leaves page at 2 and
                                // load-more on, and the next load-more asks for page 2.
                                page++;
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // An error keeps page unchanged, so the next load-more retries the same
                        // page.
                        hideProgress();
                        xListView.stopLoadMore();
                        showCommonLayout(list.isEmpty());
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {
        // Loads the page held in page, which starts at 1.
        loadData();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void onResume() {
        // Resets state in this order: empty the list and notify the adapter so stale rows
        // disappear, set page back to 1, then re-enable load-more before fetching.
        super.onResume();
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        xListView.setPullLoadEnable(true);
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Appends the next page after the groups already shown.
        loadData();
    }
}
