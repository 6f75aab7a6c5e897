/*
 * Shows a paged list of applications for one recruitment. Each request sends the fixed state "04",
 * the recruit id taken from the launching intent and the current user's id. initView binds the
 * views and reads the intent, and initData wires up the list and the filter panel and then starts
 * a refresh. Pull-to-refresh, load-more and filter confirmation each copy the shared requestBody
 * filters into a new map and call loadListData. Its reply either replaces the rows (when on page
 * 0) or adds to them. pageBean counts the pages loaded so far, and requestSerial drops replies
 * from requests that a newer one has replaced.
 */
package com.melremex.mvm.activity.my.my_release.perform;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.project_information.ReadAndCommunicateAdapter;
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

/**
 *
 * 未读待处理
 *
 */
public class ReadAndCommunicateActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    //我的未读，待处理 04
    private String state = "04";
    private XListView xListView;
    /**
     * Holds how many pages have been loaded, counting from zero, plus a loading-more flag. Setting
     * the page back to 0 makes the next reply replace the rows instead of adding to them.
     */
    private BeanXListViewPage pageBean;
    /**
     * Sent to the server as pageSize, and also given to pageBean so that a reply shorter than a
     * full page can be recognised as the last page.
     */
    private int pageSize = 15;
    private ReadAndCommunicateAdapter readAndCommunicateAdapter;

    /**
     * The adapter is built on this list. Replies clear it and add to it in place rather than
     * swapping in a new list, so notifyDataSetChanged shows the new rows.
     */
    private List<TotalDeliveryBean.DataBean.PageListBean> dataBeanList = new ArrayList<>();
    /**
     * Holds only the filter keys: name, startTime/endTime and ageMin/ageMax. Paging and identity
     * keys go into per-request copies, so they never build up here.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;
    private FilterLayout filterLayout;
    private String recruitId;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_unread_message, true, "未读待处理", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
        // Read once here and sent as recruitId with every list request.
        recruitId = getIntent().getStringExtra("recruitId");
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);

        readAndCommunicateAdapter = new ReadAndCommunicateAdapter(this, dataBeanList);
        xListView.setAdapter(readAndCommunicateAdapter);

        // Each time the filter is confirmed, the filter keys are rebuilt from the panel's current
        // values and the list is reloaded from the first page.
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        // Type 2 carries a single text value. An empty value removes the name key,
                        // so clearing the field drops that filter.
                        if (dataBean.getFilterType() == 2) {
                            String name = dataBean.getInputContent();
                            if (TextUtils.isEmpty(name)) {
                                requestBody.remove("name");
                            } else {
                                requestBody.put("name", name);
                            }
                        } else if (dataBean.getFilterType() == 1) {
                            String startTime = dataBean.getTimeOne();
                            String endTime = dataBean.getTimeTwo();
                            // The date range needs both ends. If either end is empty, both keys
                            // are removed, so the server never gets half a range.
                            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                                requestBody.remove("startTime");
                                requestBody.remove("endTime");
                            } else {
                                requestBody.put("startTime", startTime);
                                requestBody.put("endTime", endTime);
                            }
                        } else if (dataBean.getFilterType() == 3) {
                            String ageMin = dataBean.getAgeMin();
                            String ageMax = dataBean.getAgeMax();
                            // The age range follows the same rule: for example, ageMin "20" with
                            // an empty ageMax removes both keys.
                            if (TextUtils.isEmpty(ageMin) || TextUtils.isEmpty(ageMax)) {
                                requestBody.remove("ageMin");
                                requestBody.remove("ageMax");
                            } else {
                                requestBody.put("ageMin", ageMin);
                                requestBody.put("ageMax", ageMax);
                            }
                        }
                    }
                }
                // Going back to page 0 makes the reply clear the old rows and turn load-more back
                // on.
                pageBean.setCurrentPage(0);
                HashMap<String, String> map = new HashMap<>();
                // A copy is passed because loadListData adds paging and identity keys to the map
                // it gets, and those must not stay in requestBody.
                map.putAll(requestBody);
                loadListData(state, map);
            }
        });

        // Builds the panel sections that onSure later reads back by filter type.
        initFilter();
        xListView.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the list every time the activity comes back to the foreground.
        xListView.autoRefresh();
    }

    private void loadListData(String state,HashMap<String, String> map) {
        showProgress();
        map.put("isPage", "Y");
        // The server's page number starts at 1: with currentPage 0 it sends 1, and after that
        // reply currentPage is 1, so the next load-more sends 2.
        map.put("pageNum", pageBean.getCurrentPage() + 1 + "");
        map.put("userId", Constant.getUserInfo("id"));
        map.put("pageSize", pageSize + "");
        map.put("state", state);
        map.put("recruitId", recruitId);
        // Each call bumps requestSerial, so any request that was still pending before this one
        // will find its serial out of date.
        final int serial = ++requestSerial;
        OkGo.<String>post(UrlCollect.HOST + "artist_product/recruitApplicationController/listApplicationByRecruitId.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // A stale reply returns here, before it touches the progress indicator,
                        // the list or pageBean.
                        if (serial != requestSerial) {
                            return;
                        }
                        Log.e("daigoutong", "onAfter: " + s);
                        hideProgress();
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        // Clearing the flag lets onLoadMore send the next request. It is cleared
                        // even when the reply fails the status check below.
                        pageBean.setLoadingMore(false);
                        if (ParseJson.dataStatus(s)) {
                            // For the first page, the old rows are dropped and load-more is
                            // enabled again.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                dataBeanList.clear();
                            }
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                            TotalDeliveryBean totalDeliveryBean = new Gson().fromJson(s, TotalDeliveryBean.class);
                            List<TotalDeliveryBean.DataBean.PageListBean> pageList = totalDeliveryBean.getData().getPageList();
                            // A short page is treated as the last one: 9 rows against a page size
                            // of 15 turns load-more off. Exactly 15 rows leaves it on, so one more
                            // request may come back empty.
                            if (pageList.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }
                            dataBeanList.addAll(pageList);
                            readAndCommunicateAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Builds three sections: a name text input, an age interval and a delivery-date range. None of
     * them has preset options.
     */
    private void initFilter() {
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("姓名");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        data.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);

        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("年龄");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT_INTERVAL);
        data1.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        data1.setList(dataString1);
        listData1.add(data1);
        filterData1.setData(listData1);
        filterDataList.add(filterData1);

        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("投递日期");
        List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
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
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(state, map);
    }

    @Override
    public void onLoadMore() {
        // The flag stops a second load-more from starting while one is still pending. The callback
        // in loadListData resets it.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(state, map);
        }
    }

}
