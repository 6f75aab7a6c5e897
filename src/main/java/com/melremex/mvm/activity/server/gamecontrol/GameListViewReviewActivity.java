/*
 * Shows a paged, filterable list of games for review and opens the detail screen for an item still
 * in state "01" (待审核). Filter choices from FilterLayout are folded into requestBody; each load
 * copies requestBody, adds paging keys and posts it to content/game/listGameCheck. onResume,
 * pull-to-refresh and filter confirmation reset paging to page 0 before loading, while load-more
 * continues from pageBean's current page. The single reply handler in onAfter ignores replies to
 * superseded requests, then either replaces the list (first page) or appends to it.
 */
package com.melremex.mvm.activity.server.gamecontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterGameList;
import com.melremex.mvm.bean.BeanGameListItem;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;
import com.melremex.mvm.widget.filter.FilterAdapter;
import com.melremex.mvm.widget.filter.FilterLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 游戏待审核列表
 */
public class GameListViewReviewActivity extends BaseActivity
        implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView xListView;
    private AdapterGameList adapter;
    private FilterLayout filterLayout;

    /**
     * Tracks the last page loaded and the load-more flag; currentPage 0 means nothing is loaded
     * yet, so the next request asks for page 1.
     */
    private BeanXListViewPage pageBean;
    /**
     * Page size sent as "count" and also the threshold for disabling load-more when a shorter page
     * comes back.
     */
    private int pageSize = 15;
    /**
     * Backing list shared with the adapter; it is mutated in place and the adapter is notified, so
     * the reference must not be replaced.
     */
    private List<BeanGameListItem.DataBean.ListBean> dataBeanList = new ArrayList<>();
    /**
     * Holds only the filter keys (state, recuitrType, startTime, endTime, gameName); paging keys
     * are added to per-request copies, never to this map.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_game_list_view_review, true, "商品审核", this);

        xListView = findViewById(R.id.x_list_view);
        filterLayout = findViewById(R.id.filter);
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);

        adapter = new AdapterGameList(this, dataBeanList);
        xListView.setAdapter(adapter);

        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        // Each filter group is dispatched on its type code, and each branch either
                        // sets or removes its own keys so a cleared filter stops being sent.
                        if (dataBean.getFilterType() == 0) { // 单选
                            parseRequestBody(dataBean.getList(), itemPosition);
                        } else if (dataBean.getFilterType() == 1) { // 时间
                            String timeStart = dataBean.getTimeOne();
                            String timeEnd = dataBean.getTimeTwo();
                            // Start and end are stored only as a pair; if either is empty both are
                            // removed, so a half-filled range is never sent.
                            if (!TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeEnd)) {
                                requestBody.put("startTime", timeStart);
                                requestBody.put("endTime", timeEnd);
                            } else {
                                requestBody.remove("startTime");
                                requestBody.remove("endTime");
                            }
                        } else if (dataBean.getFilterType() == 2) { // 输入框
                            String userName = dataBean.getInputContent();
                            if (TextUtils.isEmpty(userName)) {
                                requestBody.remove("gameName");
                            } else {
                                requestBody.put("gameName", userName);
                            }
                        }
                    }
                }
                // A new filter always restarts from the first page, and the copy keeps
                // loadListData's paging keys out of requestBody.
                pageBean.setCurrentPage(0);
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(true, map);
            }
        });

        initFilter();
    }

    /**
     * Builds one request parameter from a choice list: the key comes from which known option names
     * appear ("state" or "recuitrType"), and the value is the selected options' T values joined by
     * commas, e.g. selecting "待审核" and "审核成功" gives "01,03". With no selection the key is removed.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;

        for (FilterAdapter.DataBean.Data data : list) {
            if ("待审核".equals(data.getName()) || "审核失败".equals(data.getName()) || "审核成功".equals(data.getName())) {
                paramsKey = "state";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getT().toString();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        params += "," + value;
                    }
                }
            } else if ("角色".equals(data.getName()) || "职位".equals(data.getName()) || "内容".equals(data.getName())) {
                paramsKey = "recuitrType";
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

        // isChangeData is set only when some recognised option is selected, so the key is dropped
        // rather than sent with an empty value.
        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            requestBody.remove(paramsKey);
        }
    }

    @Override
    protected void connectNetLoadData() {
    }

    /**
     * map is a throwaway copy of requestBody; it gains isPage, page and count here. Results are
     * handled only in onAfter, which runs for both success and failure.
     */
    private void loadListData(final boolean showProgress, HashMap<String, String> map) {
        if (showProgress) {
            showProgress();
        }

        map.put("isPage", "Y");
        // The server page is one-based while currentPage counts pages already loaded: currentPage
        // 0 sends page 1, and after that reply currentPage becomes 1, so the next load-more sends
        // page 2.
        map.put("page", "" + (pageBean.getCurrentPage() + 1));
        map.put("count", "" + pageSize);

        // Each request takes a new serial; a reply whose serial no longer matches requestSerial
        // belongs to a request that was superseded.
        final int serial = ++requestSerial;
        OkGo.post(UrlCollect.HOST + "content/game/listGameCheck").tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // The progress dialog is hidden before the serial check so it is closed even for a
                // superseded reply.
                if (showProgress) {
                    hideProgress();
                }
                // Stale replies are dropped here, so a slow earlier page cannot overwrite or
                // append to the list built by a newer refresh or filter.
                if (serial != requestSerial) {
                    return;
                }
                xListView.stopRefresh();
                xListView.stopLoadMore();
                pageBean.setLoadingMore(false);

                if (ParseJson.dataStatus(s)) {
                    // A first-page reply replaces the list and re-enables load-more, which stays
                    // disabled until a first page has loaded.
                    if (pageBean.getCurrentPage() == 0) {
                        xListView.setPullLoadEnable(true);
                        dataBeanList.clear();
                    }
                    // currentPage advances only on a successful reply, so a failed load-more
                    // retries the same page.
                    pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);

                    BeanGameListItem gameListItem = new Gson().fromJson(s, BeanGameListItem.class);
                    List<BeanGameListItem.DataBean.ListBean> list = gameListItem.getData().getList();

                    // A short page marks the end: with pageSize 15, a reply of 7 items disables
                    // load-more, while 15 items keeps it enabled.
                    if (list.size() < pageBean.getPageSize()) {
                        xListView.setPullLoadEnable(false);
                    }

                    dataBeanList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure the list and page counter are left as they were.
                    showToast("数据加载失败");
                }
            }
        });
    }

    /**
     * Builds the three filter groups (review state, submission time, game name) and hands them to
     * FilterLayout.
     */
    private void initFilter() {
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();

        // 审核状态
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("审核状态");

        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        // The state group is a single-choice grid; its three options carry the codes 01, 02 and 03
        // as T values, which parseRequestBody sends under "state".
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        // 设置只能单选
        data.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();

        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data<>();
        da1.setName("待审核");
        da1.setT("01");
        // 默认选中
        da1.setSelected(true);
        // The request default matches the preselected option, so the first load already filters to
        // state 01.
        requestBody.put("state", "01");
        dataString.add(da1);

        FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data<>();
        da11.setName("审核失败");
        da11.setT("02");
        dataString.add(da11);

        FilterAdapter.DataBean.Data da12 = new FilterAdapter.DataBean.Data<>();
        da12.setName("审核成功");
        da12.setT("03");
        dataString.add(da12);

        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);

        // 提交时间
        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("提交时间");

        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        // Time and input groups carry empty option lists; their values come from
        // getTimeOne/getTimeTwo and getInputContent in onSure.
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();

        data1.setList(dataString1);
        listData1.add(data1);
        filterData1.setData(listData1);
        filterDataList.add(filterData1);

        // 输入框
        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("游戏名称");

        List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();

        data2.setList(dataString2);
        listData2.add(data2);
        filterData2.setData(listData2);
        filterDataList.add(filterData2);

        filterLayout.resetData(filterDataList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are treated as one ahead of dataBeanList, so position 0 and anything beyond
        // the list are ignored.
        if (dataBeanList.size() < 1 || position < 1 || position > dataBeanList.size()) {
            return;
        }
        // E.g. a tap at position 3 opens dataBeanList.get(2).
        position -= 1;
        BeanGameListItem.DataBean.ListBean listBean = dataBeanList.get(position);
        // Only items still in state "01" open the review detail; other rows do nothing on tap.
        if ("01".equals(listBean.getState())) { // 待审核
            Intent intent = new Intent(this, GameReviewdetailListActivity.class);
            intent.putExtra("gameId", listBean.getGameId());
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads from the first page with the current filters each time the screen returns to the
        // foreground, showing progress.
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(true, map);
    }

    @Override
    public void onRefresh() {
        // Same as onResume but without the progress dialog, since the list shows its own refresh
        // header.
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(false, map);
    }

    @Override
    public void onLoadMore() {
        // The loadingMore flag blocks a second load-more until onAfter clears it for the current
        // request.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(false, map);
        }
    }
}
