/*
 * Lists the current user's submitted applications from the getAllContribute endpoint in a paged
 * pull-to-refresh list, with a filter panel for status, publish time and work name. Filter choices
 * build up in requestBody, which every refresh and load-more reuses; loadData copies it, adds user
 * and paging fields and posts it. Replies are handled in onAfter and applied only when they belong
 * to the latest request: a page-0 reply replaces the list and later pages append. Row buttons and
 * row taps open WebViewLoadActivity with a relative page URL built from that row's fields.
 */
package com.melremex.mvm.activity.my.store;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.adapter.AdapterStoreMyApply;
import com.melremex.mvm.bean.BeanStoreMyApply;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;
import com.melremex.mvm.widget.filter.FilterAdapter;
import com.melremex.mvm.widget.filter.FilterLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class StoreMyApplyActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private XListView xListView;
    private View noDataLayout;
    private FilterLayout filterLayout;
    private AdapterStoreMyApply adapterStoreMyApply;
    /**
     * Tracks how many pages have been applied (currentPage), the page size, and a loading-more
     * flag that keeps load-more requests from overlapping.
     */
    private BeanXListViewPage pageBean;
    private List<BeanStoreMyApply.DataBean.ListBean> mList = new ArrayList();
    private int pageSize = 15;
    /**
     * Filter parameters kept across reloads; only the filter confirm callback and parseRequestBody
     * change it, and refresh and load-more both send it.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_store_list_apply_mine, true, "我申请的", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        noDataLayout = findViewById(R.id.no_data_layout);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a successful page-0 reply turns it on.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        adapterStoreMyApply = new AdapterStoreMyApply(mList);
        adapterStoreMyApply.setButtonClick(new AdapterStoreMyApply.ButtonClick() {
            @Override
            public void left(int position) {

            }

            @Override
            public void center(int position) {

            }

            @Override
            public void right(int position) {
                // The button position is used directly as an mList index, with no header offset as
                // in onItemClick.
                BeanStoreMyApply.DataBean.ListBean data = mList.get(position);
                String deliveryStatus = data.getDeliveryStatus();
                // 判断状态
                if ("03".equals(deliveryStatus)) {
                    // A deliveryStatus of "03" only shows the row's comment text in a dialog; any
                    // other status goes on to open the contract page.
                    showReason(data.getComment());
                } else {
                    // 根据合同状态进入合同
                    String contractStatus = data.getContractStatus();
                    String contractId = data.getContractId();
                    Intent intent = new Intent(StoreMyApplyActivity.this, WebViewLoadActivity.class);
                    intent.putExtra("title", "合同");
                    intent.putExtra("title_state", false);
                    String url = "";

                    // Each contract status picks its own template page; a status other than 01, 02
                    // or 03 returns without starting anything, and "03" leaves the version value
                    // empty.
                    if ("03".equals(contractStatus)) {
                        url = "compact/compact_template3.html?&version=";
                    } else if ("02".equals(contractStatus)) {
                        url = "compact/compact_template.html?&version=0.0";
                    } else if ("01".equals(contractStatus)) {
                        url = "compact/compact_template2.html?&version=0.0";
                    } else {
                        return;
                    }
                    // For example, status "02", manuscript 42 and contract 7 give
                    // "compact/compact_template.html?&version=0.0&applyId=42&templateId=0&applyType=01&contractId=7&contractState=02&org=&userId="
                    // followed by the stored user id.
                    url += "&applyId=" + data.getManuscriptsId()
                            + "&templateId=0&applyType=01&contractId=" + contractId + "&" +
                            "contractState=" + contractStatus + "&org=&userId=" + Constant.getUserInfo("id");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }

            @Override
            public void chat(int position) {
                BeanStoreMyApply.DataBean.ListBean data = mList.get(position);
                String toUserId = data.getBuyerUserId();
                // 聊天
                Intent intent = new Intent(StoreMyApplyActivity.this, WebViewLoadActivity.class);
                intent.putExtra("title", "聊天界面");
                // Only the sender name is URI-encoded; the ids are inserted as they are, and the
                // buyer id is sent twice, as to and as toUserId.
                intent.putExtra("url", "instant_messaging/chat.html?dis=&goto=&fromUser=" + Uri.encode(Constant.getUserInfo("name"))
                        + "&to=" + toUserId + "&toUser=" + "&userId=" + Constant.getUserInfo("id") + "&shopId="
                        + "&productId=" + data.getContentId() + "&type=seller&toUserId=" + toUserId + "&productType=2&init=0");
                intent.putExtra("title_state", false);
                startActivity(intent);
            }
        });
        xListView.setAdapter(adapterStoreMyApply);
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // Only the panel at itemPosition is read, so one confirm applies that panel's
                // settings while values set earlier from other panels stay in requestBody.
                FilterLayout.FilterData filterData = dataChange.get(itemPosition);
                List<FilterAdapter.DataBean> data = filterData.getData();
                for (FilterAdapter.DataBean datum : data) {
                    // Type 0 entries hand their option list to parseRequestBody, type 2 is read as
                    // typed text matched by title, and type 1 supplies a start and end time.
                    if (datum.getFilterType() == 0) {
                        parseRequestBody(datum.getList(), itemPosition);
                    } else if (datum.getFilterType() == 2) {
                        String title = datum.getTitle();
                        String input = datum.getInputContent();
                        // Only the input titled as the name panel in initFilter maps to likeName;
                        // clearing the text removes the key so the name filter is dropped.
                        if ("作品名称".equals(title)) {
                            if (TextUtils.isEmpty(input)) {
                                requestBody.remove("likeName");
                            } else {
                                requestBody.put("likeName", input);
                            }
                        }
                    } else if (datum.getFilterType() == 1) {
                        String start = datum.getTimeOne();
                        String end = datum.getTimeTwo();
                        // Both ends are required: if either is empty both keys are removed, so a
                        // half-filled range sends no time filter.
                        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                            requestBody.remove("startTime");
                            requestBody.remove("endTime");
                        } else {
                            requestBody.put("startTime", start);
                            requestBody.put("endTime", end);
                        }
                    }
                }
                // Resetting to page 0 makes the reply replace the list instead of appending to it.
                pageBean.setCurrentPage(0);
                loadData(true, requestBody);
            }
        });
        initFilter();
        // The first load sends no filter fields; requestBody is still empty at this point.
        loadData(true, new HashMap<String, String>());
    }

    @Override
    protected void connectNetLoadData() {
        xListView.autoRefresh();
    }

    /**
     * Copies params into a fresh map so requestBody never picks up the paging fields. The page
     * sent is currentPage + 1: with currentPage 0 the request asks for page=1 with count=15.
     */
    public void loadData(final boolean showProgress, Map params) {
        if (showProgress) {
            showProgress();
        }
        Map<String, String> requestParams = new HashMap<>();
        requestParams.putAll(params);
        requestParams.put("userId", Constant.getUserInfo("id"));
        requestParams.put("page", "" + (pageBean.getCurrentPage() + 1));
        requestParams.put("count", "" + pageBean.getPageSize());
        requestParams.put("isPage", "Y");
        // Each call takes a new serial; onAfter compares its captured value with requestSerial to
        // tell whether a newer request has started since.
        final int serial = ++requestSerial;
        OkGo.post(UrlCollect.HOST + "content/contribute/getAllContribute")
                .params(requestParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String body, Exception e) {
                        // Handled in onAfter instead of onSuccess, so the cleanup below runs
                        // whether the request succeeded or failed.
                        super.onAfter(body, e);
                        if (showProgress) {
                            hideProgress();
                        }
                        // Stopping the spinners and clearing the loading-more flag happen before
                        // the serial check, so a stale reply still ends the refresh animation and
                        // frees onLoadMore.
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        pageBean.setLoadingMore(false);
                        if (serial != requestSerial) {
                            return;
                        }
                        if (ParseJson.dataStatus(body)) {
                            // A reply for page 0 clears the old rows and turns load-more back on,
                            // since a new first page may have more pages behind it.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                mList.clear();
                            }
                            // currentPage moves on only after a successful reply: after the first
                            // page it is 1, so the next load-more asks for page=2.
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                            BeanStoreMyApply bean = new Gson().fromJson(body, BeanStoreMyApply.class);
                            List<BeanStoreMyApply.DataBean.ListBean> list = bean.getData().getList();
                            // A short page means nothing is left: 15 rows keep load-more on, 9
                            // rows turn it off.
                            if (list.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }
                            mList.addAll(list);
                            adapterStoreMyApply.notifyDataSetChanged();
                            showNoDataLayout(mList);
                        } else {
                            // On failure the rows and currentPage stay as they were, so the next
                            // load-more asks for the same page again.
                            showToast("加载失败");
                            showNoDataLayout(mList);
                        }
                    }
                });
    }

    /**
     * Builds three panels in this order: a single-choice status grid with values "01", "02" and
     * "03", a publish-time range, and a work-name text input. Each DataBean title is copied from
     * its panel title, which onSure and parseRequestBody match against.
     */
    private void initFilter() {
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("状态");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();

        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data.setTitle(filterData.getTitle());
        data.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        FilterAdapter.DataBean.Data<Object> da1 = new FilterAdapter.DataBean.Data<>();
        da1.setName("待处理");
        da1.setT("01");
        dataString.add(da1);
        FilterAdapter.DataBean.Data<Object> da11 = new FilterAdapter.DataBean.Data<>();
        da11.setName("同意采纳");
        da11.setT("02");
        dataString.add(da11);
        FilterAdapter.DataBean.Data<Object> da12 = new FilterAdapter.DataBean.Data<>();
        da12.setName("拒绝采纳");
        da12.setT("03");
        dataString.add(da12);
        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);

        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("发布时间");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        data1.setTitle(filterData1.getTitle());
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        data1.setList(dataString1);
        listData1.add(data1);
        filterData1.setData(listData1);
        filterDataList.add(filterData1);

        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("作品名称");
        List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        data2.setTitle(filterData2.getTitle());
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
        data2.setList(dataString2);
        listData2.add(data2);
        filterData2.setData(listData2);
        filterDataList.add(filterData2);
        filterLayout.resetData(filterDataList);
    }

    /**
     * Only options whose names are the three status labels count. Their selected values are joined
     * with commas, for example "01" and "03" give "01,03", and if none is selected deliveryStatus
     * is removed from requestBody.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            if ("待处理".equals(data.getName()) || "同意采纳".equals(data.getName())
                    || "拒绝采纳".equals(data.getName())) {
                paramsKey = "deliveryStatus";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getT().toString();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        params += "," + value;
                    }
                }
            }
        }
        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            requestBody.remove(paramsKey);
        }
    }

    @Override
    protected void onClick(int id) {
    }

    private void showNoDataLayout(List data) {
        // The empty-state view shows only when no rows are loaded, including after a failed first
        // load.
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    private void showReason(String reason) {
        // The button has a null listener, so pressing it just closes the dialog.
        new AlertDialog.Builder(this).setMessage(reason).setPositiveButton("确定", null).show();
    }

    @Override
    public void onRefresh() {
        // A pull refresh keeps the current filters and restarts from page 0.
        pageBean.setCurrentPage(0);
        loadData(false, requestBody);
    }

    @Override
    public void onLoadMore() {
        // Ignored while a load-more is in flight; onAfter clears the flag when the reply arrives.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadData(false, requestBody);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header row
        if (mList.size() < 1 || position < 1 || position > mList.size()) {
            return;
        }
        int realPosition = position - 1;
        Intent intent = new Intent();
        BeanStoreMyApply.DataBean.ListBean bean = mList.get(realPosition);
        intent.setClass(this, WebViewLoadActivity.class);
        intent.putExtra("title", "申请详情");
        intent.putExtra("title_state", true);
        // The details page is addressed by the row's manuscriptsId together with the current user
        // id.
        intent.putExtra("url", "common/view_details.html?type=wdsq&applyId=" + bean.getManuscriptsId() + "&userId=" + Constant.getUserInfo("id"));
        startActivity(intent);
    }
}
