/*
 * Shows a paged, pull-to-refresh list of karaoke products (category "03005") for audit, filtered
 * by audit state, submission time range and product name. Choices confirmed in the FilterLayout
 * are merged into requestBody, the shared map of current filter parameters. Each load copies that
 * map, adds paging fields and posts it to listProductCheck. The reply handler uses pageBean's
 * current page to decide whether to replace or append rows, and requestSerial drops replies to
 * superseded requests. Tapping a row in state "0" opens the single-item review screen.
 */
package com.melremex.mvm.activity.server.karaokecontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterServerMerchandiseAuditing;
import com.melremex.mvm.bean.BeanMerchandiseAudit;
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
 * 卡拉OK系统（商品审核）
 */
public class KaraokeListReviewActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private FilterLayout filterLayout;
    private XListView xListView;

    /**
     * Counts pages already loaded, zero-based: loadListData sends currentPage + 1 as the page
     * number and onAfter advances it after each successful reply; it also carries the loading-more
     * flag that guards onLoadMore.
     */
    private BeanXListViewPage pageBean;
    /**
     * Rows requested per page; a reply with fewer rows than this is taken as the last page.
     */
    private int pageSize = 15;
    private AdapterServerMerchandiseAuditing adapter;
    /**
     * The adapter holds this same list, so it is changed in place and then notifyDataSetChanged is
     * called instead of replacing the reference.
     */
    private List<BeanMerchandiseAudit.DataBean.ResDataBean> dataBeanList = new ArrayList<>();

    /**
     * Holds only filter keys; every load works on a copy, so the paging and category keys added in
     * loadListData never stay here.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_karaoke_list_review, true, "商品审核", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page arrives, which turns it on in onAfter.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        adapter = new AdapterServerMerchandiseAuditing(this, dataBeanList, false);
        xListView.setAdapter(adapter);

        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        if (dataBean.getFilterType() == 0) {//列表
                            parseRequestBody(dataBean.getList(), itemPosition);
                        } else if (dataBean.getFilterType() == 1) {//时间
                            String timeStart = dataBean.getTimeOne();
                            String timeEnd = dataBean.getTimeTwo();
                            // A range needs both ends; if either is blank, both keys are removed
                            // so a half-open range is never sent.
                            if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeEnd)) {
                                requestBody.remove("startDate");
                                requestBody.remove("endDate");
                            } else {
                                requestBody.put("startDate", timeStart);
                                requestBody.put("endDate", timeEnd);
                            }
                        } else if (dataBean.getFilterType() == 2) {//其他
                            String userName = dataBean.getInputContent();
                            if (TextUtils.isEmpty(userName)) {
                                requestBody.remove("productName");
                            } else {
                                requestBody.put("productName", userName);
                            }
                        }
                    }
                }
                // Page 0 makes the reply clear the old rows instead of appending filtered rows
                // after them.
                pageBean.setCurrentPage(0);
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(true, map);
            }
        });
        initFilter();
    }

    /**
     * 根据filter  解析Tag 添加到 requestBody
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemPosition) {
        // Selected tag values are comma-joined, e.g. only "审核失败" selected (T "2") gives state=2,
        // and two selections would give "2,1".
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            // The tag name picks the key; if no name matches, paramsKey stays empty and the remove
            // below only drops an empty key, leaving the real filter keys as they were.
            if ("待审核".equals(data.getName()) || "审核失败".equals(data.getName()) || "审核成功".equals(data.getName())) {
                paramsKey = "state";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getT().toString();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        params = params + "," + value;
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
                        params = params + "," + value;
                    }
                }

            }
        }

        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            // With nothing selected the key is dropped, so no state filter is sent at all.
            requestBody.remove(paramsKey);
        }

    }

    /**
     * 加载数据
     */
    private void loadListData(final boolean showProgress, HashMap<String, String> map) {
        if (showProgress) {
            showProgress();
        }

        map.put("isPage", "Y");
        // currentPage 0 sends page "1"; after one loaded page, load-more sends "2".
        map.put("page", "" + (pageBean.getCurrentPage() + 1));
        map.put("count", "" + pageSize);
        map.put("productCategory", "03005");
        // Every call raises requestSerial, and the callback keeps its own number to compare later.
        final int serial = ++requestSerial;
        OkGo.post(UrlCollect.HOST + "mvm_manage/listProductCheck").tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Progress is hidden before the staleness check, so a superseded request still
                // closes the dialog it opened.
                if (showProgress) {
                    hideProgress();
                }
                // Example: a refresh takes serial 3 and a filter change then takes 4; if reply 3
                // arrives after that, it is ignored and cannot mix old rows into the filtered
                // list.
                if (serial != requestSerial) {
                    return;
                }
                xListView.stopRefresh();
                xListView.stopLoadMore();
                // Clearing the flag lets onLoadMore issue the next page request.
                pageBean.setLoadingMore(false);
                if (ParseJson.dataStatus(s)) {
                    // First page: old rows are dropped and load-more is enabled again, since a new
                    // filter may have more pages.
                    if (pageBean.getCurrentPage() == 0) {
                        xListView.setPullLoadEnable(true);
                        dataBeanList.clear();
                    }
                    pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                    BeanMerchandiseAudit beanMerchandiseAudit = new Gson().fromJson(s, BeanMerchandiseAudit.class);
                    List<BeanMerchandiseAudit.DataBean.ResDataBean> pageList = beanMerchandiseAudit.getData().getResData();
                    // Example: page size 15 and 9 rows returned means the end is reached, so
                    // load-more is disabled.
                    if (pageList.size() < pageBean.getPageSize()) {
                        xListView.setPullLoadEnable(false);
                    }
                    dataBeanList.addAll(pageList);
                    adapter.notifyDataSetChanged();

                } else {
                    // On a failed reply the rows and page counter stay unchanged, so a retry asks
                    // for the same page.
                    showToast("数据加载失败");
                }
            }
        });
    }

    /**
     * Builds three filter sections: audit state, submission time and product name. "待审核" is
     * preselected and state=0 is put in requestBody to match, so the first load shows the same
     * filter the layout displays.
     */
    private void initFilter() {
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();

        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("审核状态");

        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data.setSingle(true);

        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data<>();
        da.setName("待审核");
        // The T value is what parseRequestBody sends as state: "0", "2" or "1" for the three tags.
        da.setT("0");
        da.setSelected(true);
        requestBody.put("state", "0");
        dataString.add(da);

        da = new FilterAdapter.DataBean.Data<>();
        da.setName("审核失败");
        da.setT("2");
        dataString.add(da);
        da = new FilterAdapter.DataBean.Data<>();
        da.setName("审核成功");
        da.setT("1");
        dataString.add(da);


        data.setList(dataString);
        listData.add(data);

        filterData.setData(listData);
        filterDataList.add(filterData);

        filterData = new FilterLayout.FilterData();
        filterData.setTitle("提交时间");
        listData = new ArrayList<>();
        data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        dataString = new ArrayList<>();
        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);

        filterData = new FilterLayout.FilterData();
        filterData.setTitle("商品名称");
        listData = new ArrayList<>();
        data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        dataString = new ArrayList<>();
        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);
        filterLayout.resetData(filterDataList);
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads page one with the current filters, so rows changed in
        // a review screen are shown again.
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(true, map);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns when there are no rows; below, the list position is reduced by one, so position
        // 1 maps to index 0 of dataBeanList.
        if (dataBeanList.size() < 1 || position > dataBeanList.size()) {
            return;
        }
        position -= 1;
        BeanMerchandiseAudit.DataBean.ResDataBean resDataBean = dataBeanList.get(position);
        // Only rows with check state "0" open the review screen, which receives the productId.
        if ("0".equals(resDataBean.getCheckState())) {
            Intent m = new Intent(KaraokeListReviewActivity.this, KaraokeReviewItemActivity.class);
            m.putExtra("productId", resDataBean.getProductId());
            startActivity(m);
        }

    }

    @Override
    public void onRefresh() {
        // Same reload as onResume but without the progress dialog, since the pull-to-refresh
        // header already shows progress.
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(false, map);
    }

    @Override
    public void onLoadMore() {
        // The flag blocks a second page request while one is pending; onAfter clears it only for
        // the latest request.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(false, map);
        }
    }
}
