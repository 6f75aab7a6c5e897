/*
 * Shows the signed-in user's applications as a paged, pull-to-refresh list that can be filtered by
 * status, publish time and work name, and opens web pages for details, contracts and chat.
 * initData wires the list, the row buttons and the filter panel, then asks for the first page.
 * Filter confirmation, pull refresh and load-more all call loadData with the shared requestBody
 * filters, while pageBean holds the page count between calls. requestSerial lets only the newest
 * request's response touch the list.
 */
package com.melremex.mvm.activity.my;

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
import com.melremex.mvm.adapter.AdapterMyApply;
import com.melremex.mvm.bean.BeanMyApply;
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

/**
 * 我的申请
 */

public class MyApplyActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    /**
     * Rows backing the adapter; each page is appended here, or replaces the rows when the page
     * counter is 0.
     */
    private List<BeanMyApply.DataBean.ListBean> mList = new ArrayList<>();
    private AdapterMyApply adapterMyApply;
    private XListView xListView;
    private View noDataLayout;
    private FilterLayout filterLayout;
    /**
     * Rows asked for per page; a response shorter than this also turns load-more off.
     */
    private int pageSize = 15;
    /**
     * Its current page counts pages already loaded, so 0 means the next response replaces the list
     * instead of extending it.
     */
    private BeanXListViewPage pageBean;
    /**
     * Filter parameters kept across refresh and load-more; onSure and parseRequestBody write
     * likeName, startTime, endTime and deliveryStatus here.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Raised by each loadData call; a callback whose captured serial no longer matches is ignored.
     */
    private int requestSerial;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_store_list_apply_mine, true, "我的申请", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        noDataLayout = findViewById(R.id.no_data_layout);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a successful first page turns it on.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        adapterMyApply = new AdapterMyApply(mList);
        adapterMyApply.setButtonClick(new AdapterMyApply.ButtonClick() {
            @Override
            public void left(int position) {

            }

            @Override
            public void download(int position) {
                showToast("下载作品：研发正在努力开发");
            }

            @Override
            public void center(int position) {

            }

            @Override
            public void right(int position) {
                // Button callbacks index mList with the position as given, with no offset, unlike
                // onItemClick.
                BeanMyApply.DataBean.ListBean data = mList.get(position);
                String deliveryStatus = data.getDeliveryStatus();//01 待处理；02 同意采纳；03 拒绝采纳；
                // A rejected delivery ("03") shows the stored comment in a dialog instead of
                // opening a contract.
                if ("03".equals(deliveryStatus)) {
                    showReason(data.getComment());
                    return;
                }
                String contractStatus = data.getContractStatus();
                String contractId = data.getContractId();
                //跳转合同
                Intent intent = new Intent(MyApplyActivity.this, WebViewLoadActivity.class);
                intent.putExtra("title", "合同");
                intent.putExtra("title_state", false);
                String url = "";
                // The contract status picks the page template; any other status, including null,
                // returns without starting an activity.
                if ("03".equals(contractStatus)) {
                    url = "compact/compact_template3.html?&version=";
                } else if ("02".equals(contractStatus)) {
                    url = "compact/compact_template.html?&version=0.0";
                } else if ("01".equals(contractStatus)) {
                    url = "compact/compact_template2.html?&version=0.0";
                } else {
                    return;
                }
                // Example: applyId 12, contractId 7 and status "02" give
                // "compact/compact_template.html?&version=0.0&applyId=12&templateId=0&applyType=01&contractId=7&contractState=02&org=&userId="
                // followed by the stored user id.
                url = url + "&applyId=" + data.getApplyId() + "&templateId=0&applyType=01&contractId=" + contractId + "&contractState=" + contractStatus + "&org=&userId=" + Constant.getUserInfo("id");
                intent.putExtra("url", url);
                startActivity(intent);
            }

            @Override
            public void chat(int position) {
                //聊天
                BeanMyApply.DataBean.ListBean data = mList.get(position);
                String toUserId = data.getUserIdContent();
                Intent intent = new Intent(MyApplyActivity.this, WebViewLoadActivity.class);
                intent.putExtra("title", "聊天界面");
                // Only the user name is URL-encoded; the ids are joined into the query as they
                // are.
                intent.putExtra("url", "instant_messaging/chat.html?dis=&goto=&fromUser=" + Uri.encode(Constant.getUserInfo("name"))
                        + "&to=" + toUserId + "&toUser=&userId=" + Constant.getUserInfo("id") + "&shopId=&productId=" + data.getWorksId() + "&type=buyer&toUserId=" + toUserId + "&productType=2&init=0");
                intent.putExtra("title_state", false);
                startActivity(intent);
            }
        });
        xListView.setAdapter(adapterMyApply);
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // Only the group at itemPosition is read, so parameters that other groups set
                // earlier stay in requestBody.
                FilterLayout.FilterData filterData = dataChange.get(itemPosition);
                List<FilterAdapter.DataBean> data = filterData.getData();
                for (FilterAdapter.DataBean datum : data) {
                    // Type 0 entries hand their options to parseRequestBody; a type 2 entry counts
                    // only if its title is "作品名称", and empty input drops likeName.
                    if (datum.getFilterType()==0) {
                        parseRequestBody(datum.getList(),itemPosition);
                    } else if (datum.getFilterType()==2) {
                        String title = datum.getTitle();
                        String input = datum.getInputContent();
                        if ("作品名称".equals(title)) {
                            if (TextUtils.isEmpty(input)) {
                                requestBody.remove("likeName");
                            } else {
                                requestBody.put("likeName", input);
                            }
                        }
                    } else if (datum.getFilterType()==1) {
                        String start = datum.getTimeOne();
                        String end = datum.getTimeTwo();
                        // A time range is sent only when both ends are set; if either is empty,
                        // both keys are removed.
                        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                            requestBody.remove("startTime");
                            requestBody.remove("endTime");
                        } else {
                            requestBody.put("startTime", start);
                            requestBody.put("endTime", end);
                        }
                    }
                }
                // Going back to page 0 makes the response replace the current rows.
                pageBean.setCurrentPage(0);
                loadData(true, requestBody);
            }
        });
        initFilter();
        loadData(true, new HashMap<String, String>());
    }

    private void initFilter() {
        // Builds three groups: a single-choice status grid, a time range and a text input. Each
        // DataBean copies its group's title because onSure matches the input filter by that title.
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
        //state
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("状态");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data.setTitle(filterData.getTitle());
        data.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
        da1.setName("待处理");
        // These codes become the deliveryStatus values and match the codes checked in right().
        da1.setT("01");
        dataString.add(da1);
        da1 = new FilterAdapter.DataBean.Data();
        da1.setName("同意采纳");
        da1.setT("02");
        dataString.add(da1);
        da1 = new FilterAdapter.DataBean.Data();
        da1.setName("拒绝采纳");
        da1.setT("03");
        dataString.add(da1);
        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);
        //发布时间
        filterData = new FilterLayout.FilterData();
        filterData.setTitle("发布时间");
        listData = new ArrayList<>();
        data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        data.setTitle(filterData.getTitle());
        dataString = new ArrayList<>();
        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);

        //作品名称
        filterData = new FilterLayout.FilterData();
        filterData.setTitle("作品名称");
        listData = new ArrayList<>();
        data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        data.setTitle(filterData.getTitle());
        dataString = new ArrayList<>();
        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);
        filterLayout.resetData(filterDataList);
    }

    @Override
    protected void connectNetLoadData() {
        xListView.autoRefresh();
    }

    public void loadData(final boolean showProgress, Map params) {
        if (showProgress) {
            showProgress();
        }
        // A copy is used so the paging and user keys never land in the caller's map, which is
        // often requestBody.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.putAll(params);
        requestParams.put("userId", Constant.getUserInfo("id"));
        // The server counts pages from 1, so currentPage 0 is sent as page "1".
        requestParams.put("page", "" + (pageBean.getCurrentPage() + 1));
        requestParams.put("count", "" + pageBean.getPageSize());
        requestParams.put("isPage", "Y");
        // The serial is captured for this request so that its callback can tell whether a newer
        // request has started since.
        final int serial = ++requestSerial;
        OkGo.post(UrlCollect.HOST + "content/ContentWorks/getAllApply").params(requestParams).execute(new StringCallback() {
            // Left empty: all handling is in onAfter, which OkGo calls after both success and
            // failure, so the two share one path.
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // A stale response is dropped before it can reset paging or overwrite newer rows.
                if (serial != requestSerial) {
                    return;
                }
                if (showProgress) {
                    hideProgress();
                }
                xListView.stopRefresh();
                xListView.stopLoadMore();
                // Clearing the flag lets onLoadMore send the next page request.
                pageBean.setLoadingMore(false);
                // When ParseJson.dataStatus accepts the body, the page is parsed; otherwise the
                // rows already shown are kept and a toast is shown.
                if (ParseJson.dataStatus(s)) {
                    // On the first page, the old rows are cleared and load-more is turned back on.
                    if (pageBean.getCurrentPage() == 0) {
                        xListView.setPullLoadEnable(true);
                        mList.clear();
                    }
                    // The counter moves forward before parsing, so the next load-more asks for the
                    // following page.
                    pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                    BeanMyApply bean = new Gson().fromJson(s, BeanMyApply.class);
                    List<BeanMyApply.DataBean.ListBean> list = bean.getData().getList();
                    // A short page marks the end: with 15 per page, a page of 9 rows turns
                    // load-more off.
                    if (list.size() < pageBean.getPageSize()) {
                        xListView.setPullLoadEnable(false);
                    }
                    mList.addAll(list);
                    adapterMyApply.notifyDataSetChanged();
                    showNoDataLayout(mList);
                } else {
                    showToast("加载失败");
                    showNoDataLayout(mList);
                }
            }
        });
    }

    /**
     * 把状态筛选的选中项写入请求参数
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        // params gathers the selected codes, joined by commas.
        String params = "", paramsKey = "";
        boolean isChangeData = false;
        // Only the three status names map to deliveryStatus; other options are skipped. Example:
        // selecting 待处理 and 拒绝采纳 gives "01,03".
        for (FilterAdapter.DataBean.Data datum : list) {
            if ("待处理".equals(datum.getName())) {
                paramsKey = "deliveryStatus";
            } else if ("同意采纳".equals(datum.getName())) {
                paramsKey = "deliveryStatus";
            } else if ("拒绝采纳".equals(datum.getName())) {
                paramsKey = "deliveryStatus";
            } else {
                continue;
            }
            if (datum.isSelected()) {
                isChangeData = true;
                String value = datum.getT().toString();
                if (TextUtils.isEmpty(params)) {
                    params = value;
                } else {
                    params += "," + value;
                }
            }
        }
        // With no selection, the key is removed so that the status filter no longer applies.
        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            requestBody.remove(paramsKey);
        }


    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * 判断是否展示无记录图片
     */
    private void showNoDataLayout(List data) {
        // The empty-state view is shown only when no rows are loaded.
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        // A pull refresh restarts at page 0 but keeps the current filters.
        pageBean.setCurrentPage(0);
        loadData(false, requestBody);
    }

    @Override
    public void onLoadMore() {
        // The flag blocks repeated load-more calls until onAfter of the current request clears it.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadData(false, requestBody);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of mList: position 1 maps to mList[0]. Positions outside
        // 1..size are ignored.
        if (mList.size() < 1 || position < 1 || position > mList.size()) {
            return;
        }
        int realPosition = position - 1;
        Intent intent = new Intent();
        BeanMyApply.DataBean.ListBean bean = mList.get(realPosition);
        intent.setClass(this, WebViewLoadActivity.class);
        intent.putExtra("title", "申请详情");
        intent.putExtra("title_state", true);
        intent.putExtra("url", "common/view_details.html?type=wdsq&applyId=" + bean.getApplyId() + "&userId=" + Constant.getUserInfo("id"));
        startActivity(intent);
    }

    private void showReason(String reason) {
        // A message-only dialog whose single button just dismisses it.
        new AlertDialog.Builder(this)
                .setMessage(reason)
                .setPositiveButton("确定", null).show();
    }
}
