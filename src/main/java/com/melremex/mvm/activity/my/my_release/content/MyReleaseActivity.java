/*
 * Shows the signed-in user's own demands as a paged, filterable list, with a button that opens the
 * demand-publishing web page. initData wires up the list and filter panel, builds the panel's
 * sections and loads the first page. Confirming the filter rewrites requestBody from a time range
 * and two status grids, then reloads from page one. Refresh and load-more copy requestBody, and
 * loadListData adds user and paging parameters before posting. Only the reply to the newest
 * request is applied; it either replaces or extends dataBeanList, and load-more is switched off
 * once a page comes back short.
 */
package com.melremex.mvm.activity.my.my_release.content;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.adapter.content.MyReleaseAdapter;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.MyDemandListBean;
import com.melremex.mvm.utils.Constant;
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

public class MyReleaseActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private XListView xListView;
    private FilterLayout filterLayout;
    private MyReleaseAdapter myReleaseAdapter;
    private BeanXListViewPage pageBean;
    private TextView mTv_add_demand;
    /**
     * Rows per page: sent as count and given to the page bean, whose page size decides when
     * load-more is turned off.
     */
    private int pageSize = 15;
    /**
     * Handed to the adapter; each reply clears or extends it in place and then calls
     * notifyDataSetChanged.
     */
    private List<MyDemandListBean.DataBean.ListBean> dataBeanList = new ArrayList<>();
    /**
     * Filter parameters confirmed in the panel. They are kept across refresh and load-more, and
     * each load posts a copy with paging keys added.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_my_release, true, "需求信息", this);
        xListView = findViewById(R.id.x_list_view);
        filterLayout = findViewById(R.id.filter);
        mTv_add_demand = findViewById(R.id.tv_add_demand);
        mTv_add_demand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WebViewLoadActivity on a relative page path that carries the current user
                // id and isNoSave=No as query parameters, with title_state set to false.
                Intent intent = new Intent(MyReleaseActivity.this, WebViewLoadActivity.class);
                intent.putExtra("title", "发布需求");
                intent.putExtra("url", "publish_demand/publish_demand.html?userId=" + Constant.getUserInfo("id")+"&isNoSave=No");
                intent.putExtra("title_state", false);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page has arrived successfully.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        myReleaseAdapter = new MyReleaseAdapter(this, dataBeanList);
        xListView.setAdapter(myReleaseAdapter);

        filterLayout.setOnSure(new FilterLayout.OnSure() {

            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        // Type 0 entries are option lists, passed to parseRequestBody one section
                        // at a time; type 1 entries hold the publish time range. Any other type
                        // leaves requestBody unchanged.
                        if (dataBean.getFilterType() == 0) {
                            parseRequestBody(dataBean.getList(), itemPosition);
                        } else if (dataBean.getFilterType() == 1) {
                            String statTime = dataBean.getTimeOne();
                            String endTime = dataBean.getTimeTwo();
                            // A range needs both ends: if either is empty, both keys are dropped
                            // so no half range is sent.
                            if (TextUtils.isEmpty(statTime) || TextUtils.isEmpty(endTime)) {
                                requestBody.remove("startTime");
                                requestBody.remove("endTime");
                            } else {
                                requestBody.put("startTime", statTime);
                                requestBody.put("endTime", endTime);
                            }
                        }
                    }
                }
                // A changed filter restarts paging, so the reply replaces the list instead of
                // appending to it.
                pageBean.setCurrentPage(0);
                // The map is copied because loadListData writes user and paging keys into the map
                // it receives.
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(map);
            }
        });
        initFilter();
        loadListData(new HashMap<String, String>());
    }

    /**
     * Builds one server parameter from one option section, choosing the key from the option
     * labels: review labels give checkState and deadline labels give laveTimeType. Each grid in
     * initFilter holds labels from only one group, so the key matches the section being read.
     * Selected codes are joined with commas; for example, 审核成功 alone gives checkState=02. With
     * nothing selected, the key is removed.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            if ("待审核".equals(data.getName()) || "审核失败".equals(data.getName()) || "审核成功".equals(data.getName()) || "未提交审核".equals(data.getName())) {
                paramsKey = "checkState";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getT().toString();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        params += "," + value;
                    }
                }
            } else if ("采纳中".equals(data.getName()) || "7天内截止".equals(data.getName()) || "3天内截止".equals(data.getName()) || "已截止".equals(data.getName())) {
                paramsKey = "laveTimeType";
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

        // isChangeData is set only inside a matched branch, so a put always uses checkState or
        // laveTimeType; a section whose labels match neither group just removes a key that is
        // never stored.
        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            requestBody.remove(paramsKey);
        }
    }


    /**
     * Posts the current user's list request. The page sent is the bean's current page plus one, so
     * currentPage 0 asks for page 1.
     */
    private void loadListData(HashMap<String, String> map) {
        showProgress();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("page", "" + (pageBean.getCurrentPage() + 1));
        map.put("count", "" + pageSize);
        map.put("isPage", "Y");
        // Each call takes a new serial. The callback compares it with the field, so an older reply
        // that arrives late is dropped and cannot overwrite newer rows or stop the newer spinner.
        final int serial = ++requestSerial;
        OkGo.<String>post(UrlCollect.HOST + "content/demand/myDemandList")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (serial != requestSerial) {
                            return;
                        }
                        hideProgress();
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        pageBean.setLoadingMore(false);
                        if (ParseJson.dataStatus(s)) {
                            // Page 0 means a fresh load: old rows are cleared and load-more is
                            // re-enabled before the new rows go in.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                dataBeanList.clear();
                            }
                            // Once page 1 has arrived currentPage is 1, so the next load-more asks
                            // for page 2.
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                            MyDemandListBean myDemandListBean = new Gson().fromJson(s, MyDemandListBean.class);
                            List<MyDemandListBean.DataBean.ListBean> list = myDemandListBean.getData().getList();
                            // A short page ends paging: 9 rows against a page size of 15 turn
                            // load-more off.
                            if (list.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }
                            dataBeanList.addAll(list);
                            myReleaseAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Builds three sections: a publish time range, a single-choice review grid with codes 00 to
     * 03, and a single-choice deadline grid. The labels here must match those tested in
     * parseRequestBody, otherwise a selection adds no parameter.
     */
    private void initFilter() {
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("发布时间");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);

        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("审核状态");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data1.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data<String>();
        da1.setName("未提交审核");
        da1.setT("00");
        dataString1.add(da1);
        FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data<String>();
        da11.setName("待审核");
        da11.setT("01");
        dataString1.add(da11);
        FilterAdapter.DataBean.Data da12 = new FilterAdapter.DataBean.Data<String>();
        da12.setName("审核成功");
        da12.setT("02");
        dataString1.add(da12);
        FilterAdapter.DataBean.Data da13 = new FilterAdapter.DataBean.Data<String>();
        da13.setName("审核失败");
        da13.setT("03");
        dataString1.add(da13);
        data1.setList(dataString1);
        listData1.add(data1);
        filterData1.setData(listData1);
        filterDataList.add(filterData1);

        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("征稿状态");
        List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data2.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
        // Deadline codes do not follow display order: 采纳中 is 4, 7天内截止 is 2, 3天内截止 is 1 and 已截止 is
        // 3. parseRequestBody sends whichever code is attached to the selected label.
        FilterAdapter.DataBean.Data da14 = new FilterAdapter.DataBean.Data<String>();
        da14.setName("采纳中");
        da14.setT("4");
        dataString2.add(da14);
        FilterAdapter.DataBean.Data da15 = new FilterAdapter.DataBean.Data<String>();
        da15.setName("7天内截止");
        da15.setT("2");
        dataString2.add(da15);
        FilterAdapter.DataBean.Data da16 = new FilterAdapter.DataBean.Data<String>();
        da16.setName("3天内截止");
        da16.setT("1");
        dataString2.add(da16);
        FilterAdapter.DataBean.Data da17 = new FilterAdapter.DataBean.Data<String>();
        da17.setName("已截止");
        da17.setT("3");
        dataString2.add(da17);
        data2.setList(dataString2);
        listData2.add(data2);
        filterData2.setData(listData2);
        filterDataList.add(filterData2);

        filterLayout.resetData(filterDataList);
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh() {
        // Resetting to page 0 makes the reply replace the rows; the last confirmed filters are
        // kept.
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(map);
    }

    @Override
    public void onLoadMore() {
        // Blocks a second load-more while one is running; the flag is cleared when the latest
        // reply is handled, including when a refresh has overtaken this request.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(map);
        }
    }
}
