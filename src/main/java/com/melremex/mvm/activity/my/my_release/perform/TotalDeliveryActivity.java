/*
 * Lists the applications for one recruitment (recruitId from the launching intent) in a paged
 * pull-to-refresh list, with a filter panel that narrows the query. initData wires the list,
 * adapter and filter callback, then initFilter builds the panel's sections. Filter confirmation,
 * onResume and pull-to-refresh reset to page 0 and pass a copy of requestBody, the shared map of
 * current filter values, to loadListData. onLoadMore asks for the next page with the same filters.
 * loadListData adds paging and identity fields and posts, and only the reply to the newest request
 * updates the list, the page counter and the load-more switch.
 */
package com.melremex.mvm.activity.my.my_release.perform;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.project_information.TotalDeliveryAdapter;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.TotalDeliveryBean;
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

public class TotalDeliveryActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private XListView xListView;
    private FilterLayout filterLayout;
    /**
     * Sent as pageSize and given to BeanXListViewPage; a reply holding fewer rows than this marks
     * the last page.
     */
    private int pageSize = 15;
    /**
     * Holds the zero-based page to request next; loadListData sends it plus one as pageNum.
     */
    private BeanXListViewPage pageBean;
    private TotalDeliveryAdapter adapter;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged;
     * replacing the list object would leave the adapter showing the old one.
     */
    private List<TotalDeliveryBean.DataBean.PageListBean> dataBeanList = new ArrayList<>();
    /**
     * Filter values keyed by server parameter name, kept across confirmations; a cleared filter
     * removes its keys. Callers pass a copy to loadListData because it adds paging keys, which
     * keeps them out of this map.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * getStringExtra gives null when the extra is absent; the value goes into every request
     * unchanged.
     */
    private String recruitId;
    /**
     * Counts loads started; only the response to the latest one is applied.
     */
    private int loadSeq;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_total_delivery, true, "投递总数", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
        recruitId = getIntent().getStringExtra("recruitId");
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more starts off and is switched on only after a first page loads successfully.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        adapter = new TotalDeliveryAdapter(this, dataBeanList);
        xListView.setAdapter(adapter);
        // Walks every section and entry, updating requestBody by filter type, then reloads from
        // the first page with the combined filters.
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        // Type 0 entries are selection grids whose chosen codes parseRequestBody
                        // turns into a request parameter.
                        if (dataBean.getFilterType() == 0) {
                            //投递状态、洽谈结果
                            parseRequestBody(dataBean.getList(), itemPosition);
                        } else if (dataBean.getFilterType() == 1) {
                            //投递时间
                            String startTime = dataBean.getTimeOne();
                            String endTime = dataBean.getTimeTwo();
                            // Both bounds are required; if either is empty, both keys are removed,
                            // so a half-open range is never sent.
                            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                                requestBody.remove("startTime");
                                requestBody.remove("endTime");
                            } else {
                                requestBody.put("startTime", startTime);
                                requestBody.put("endTime", endTime);
                            }
                        } else if (dataBean.getFilterType() == 3) {
                            //年龄
                            String ageMax = dataBean.getAgeMax();
                            String ageMin = dataBean.getAgeMin();
                            // Same rule as the time range: ageMin and ageMax are sent together or
                            // not at all.
                            if (TextUtils.isEmpty(ageMin) || TextUtils.isEmpty(ageMax)) {
                                requestBody.remove("ageMin");
                                requestBody.remove("ageMax");
                            } else {
                                requestBody.put("ageMin", ageMin);
                                requestBody.put("ageMax", ageMax);
                            }
                        } else if (dataBean.getFilterType() == 2) {
                            String name = dataBean.getInputContent();
                            // An empty name removes the key, so clearing the input drops the name
                            // filter.
                            if (TextUtils.isEmpty(name)) {
                                requestBody.remove("name");
                            } else {
                                requestBody.put("name", name);
                            }
                        }
                    }
                }
                // Page 0 makes loadListData send pageNum 1 and makes the reply replace the list
                // instead of appending.
                pageBean.setCurrentPage(0);
                // A copy, because loadListData writes paging keys into the map it gets.
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(map);
            }
        });
        initFilter();
    }

    /**
     * Joins the codes of the selected entries with commas. The key comes from the entry names: the
     * four status labels map to state, the two result labels map to tryState. For example, with
     * 待处理 (03) and 待沟通 (04) both selected, requestBody gets state = "03,04". With none selected,
     * the key is removed. The key is set for every matching entry, selected or not.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemPosition) {
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            if ("待处理".equals(data.getName())
                    || "待沟通".equals(data.getName())
                    || "谢谢关注".equals(data.getName())
                    || "邀请洽谈".equals(data.getName())
            ) {
                paramsKey = "state";
                if (data.isSelected()) {
                    isChangeData = true;
                    // getT holds the code assigned in initFilter, such as "03"; that code is what
                    // the server receives.
                    String value = data.getT().toString();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        params += "," + value;
                    }
                }
            } else if ("通过".equals(data.getName())
                    || "不合适".equals(data.getName())
            ) {
                paramsKey = "tryState";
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
        // Put only when at least one entry was selected. Otherwise the earlier value for this key
        // is dropped, so deselecting everything clears the filter.
        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            requestBody.remove(paramsKey);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 0 each time the screen comes to the foreground, including the first
        // show after initData, so the list starts full.
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(map);
    }

    /**
     * Mutates the map it is given, so callers pass a fresh copy of requestBody.
     */
    private void loadListData(HashMap<String, String> map) {
        showProgress();
        map.put("isPage", "Y");
        map.put("userId", Constant.getUserInfo("id"));
        // String concatenation runs left to right after the addition: current page 0 gives "1",
        // page 2 gives "3".
        map.put("pageNum", pageBean.getCurrentPage() + 1 + "");
        map.put("pageSize", pageSize + "");
        map.put("recruitId", recruitId);
        // Each call takes a new number, and the callback keeps its own so it can tell whether a
        // newer request has started since.
        final int seq = ++loadSeq;
        // Captured now so the reply is applied to the page it asked for, whatever pageBean holds
        // when the reply arrives.
        final int requestPage = pageBean.getCurrentPage();
        OkGo.post(UrlCollect.HOST+"artist_product/recruitApplicationController/listApplicationByRecruitId.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    // All result handling sits in onAfter, which OkGo calls after the request ends
                    // whether it succeeded or failed; ParseJson.dataStatus decides whether s holds
                    // usable data.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Drops stale replies. For example, a refresh (seq 1) followed by a filter
                        // confirm (seq 2): if reply 1 arrives after loadSeq became 2, it returns
                        // here, and the progress and refresh indicators are left for reply 2 to
                        // close.
                        if (seq != loadSeq) {
                            return;
                        }
                        // Indicators and the loading flag are reset even when the data check
                        // fails, so a failed load does not block later refreshes or load-more.
                        hideProgress();
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        pageBean.setLoadingMore(false);
                        if (ParseJson.dataStatus(s)) {
                            // A first-page reply replaces the list and turns load-more back on,
                            // since an earlier short page may have turned it off.
                            if (requestPage == 0) {
                                xListView.setPullLoadEnable(true);
                                dataBeanList.clear();
                            }
                            // Advances only on success, so a failed load-more retries the same
                            // page next time.
                            pageBean.setCurrentPage(requestPage + 1);
                            TotalDeliveryBean totalDeliveryBean = new Gson().fromJson(s, TotalDeliveryBean.class);
                            List<TotalDeliveryBean.DataBean.PageListBean> pageList = totalDeliveryBean.getData().getPageList();
                            // With pageSize 15, a reply of 9 rows switches load-more off. A last
                            // page of exactly 15 leaves it on until the next, shorter reply.
                            if (pageList.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }
                            dataBeanList.addAll(pageList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Builds four sections: a name input, a status grid, a result grid, and a combined section
     * with an age range and a delivery time range. Grid labels must match the names checked in
     * parseRequestBody, or their selections are never sent. The codes set here are the values
     * sent.
     */
    private void initFilter() {
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();

        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("姓名");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);

        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("投递状态");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data1.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data<String>();
        da1.setName("待处理");
        da1.setT("03");
        dataString1.add(da1);
        FilterAdapter.DataBean.Data da2 = new FilterAdapter.DataBean.Data<String>();
        da2.setName("邀请洽谈");
        da2.setT("06");
        dataString1.add(da2);
        FilterAdapter.DataBean.Data da3 = new FilterAdapter.DataBean.Data<String>();
        da3.setName("谢谢关注");
        da3.setT("05");
        dataString1.add(da3);
        FilterAdapter.DataBean.Data da4 = new FilterAdapter.DataBean.Data<String>();
        da4.setName("待沟通");
        da4.setT("04");
        dataString1.add(da4);
        data1.setList(dataString1);
        listData1.add(data1);
        filterData1.setData(listData1);
        filterDataList.add(filterData1);

        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("洽谈结果");
        List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data2.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
        FilterAdapter.DataBean.Data da21 = new FilterAdapter.DataBean.Data<String>();
        da21.setName("通过");
        da21.setT("01");
        dataString2.add(da21);
        FilterAdapter.DataBean.Data da22 = new FilterAdapter.DataBean.Data<String>();
        da22.setName("不合适");
        da22.setT("02");
        dataString2.add(da22);
        data2.setList(dataString2);
        listData2.add(data2);
        filterData2.setData(listData2);
        filterDataList.add(filterData2);

        FilterLayout.FilterData filterData3 = new FilterLayout.FilterData();
        filterData3.setTitle("更多");
        List<FilterAdapter.DataBean> listData3 = new ArrayList<>();
        FilterAdapter.DataBean data3 = new FilterAdapter.DataBean();
        data3.setTitle("年龄");
        data3.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT_INTERVAL);
        List<FilterAdapter.DataBean.Data> dataString3 = new ArrayList<>();
        data3.setList(dataString3);
        listData3.add(data3);
        FilterAdapter.DataBean data4 = new FilterAdapter.DataBean();
        data4.setTitle("投递时间");
        data4.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        List<FilterAdapter.DataBean.Data> dataString4 = new ArrayList<>();
        data4.setList(dataString4);
        listData3.add(data4);
        filterData3.setData(listData3);
        filterDataList.add(filterData3);
        // Hands the built sections to the filter layout, which calls back through onSure when the
        // user confirms.
        filterLayout.resetData(filterDataList);
    }

    /**
     * Left empty; loading here is driven by onResume, refresh, load-more and filter confirmation.
     */
    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Row taps are received but trigger nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Pull-to-refresh reloads the first page with the current filters, replacing the list when the
     * reply arrives.
     */
    @Override
    public void onRefresh() {
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(map);
    }

    /**
     * The isLoadingMore guard stops repeated triggers from sending duplicate requests for the same
     * page. The flag is cleared in onAfter of the newest reply. The page number is not changed
     * here; it was already advanced by the last successful reply.
     */
    @Override
    public void onLoadMore() {
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(map);
        }
    }
}
