/*
 * Shows the applications for one recruitment, restricted to a fixed state code, in a paged
 * pull-to-refresh list with a filter panel for name, age range and delivery date. Filter
 * confirmation and pull-to-refresh reset to page 0 and call loadListData with the fixed state and
 * a copy of requestBody, the shared map of filter values. onResume asks the list view to
 * autoRefresh, and onLoadMore fetches the next page. Only the reply to the most recent request
 * changes the list, the page counter and the load-more switch.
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
import com.melremex.mvm.adapter.project_information.UnreadMessageAdapter;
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

public class UnreadMessageActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private FilterLayout filterLayout;
    /**
     * A reply with fewer rows than this switches load-more off.
     */
    private int pageSize = 15;
    private XListView xListView;
    private BeanXListViewPage pageBean;
    private UnreadMessageAdapter unreadMessageAdapter;
    /**
     * Shared with the adapter and changed in place before notifyDataSetChanged, so it must not be
     * swapped for a new list.
     */
    private List<TotalDeliveryBean.DataBean.PageListBean> dataBeanList = new ArrayList<>();
    /**
     * Filter values keyed by server parameter name, kept across confirmations; always copied
     * before loadListData adds paging keys to it.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;
    /**
     * Sent as the state parameter on every request. Nothing in this class reassigns it, and
     * loadListData writes it after the caller's entries, so no filter value can replace it.
     */
    private String state = "03";
    private String recruitId;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_unread_message, true, "未读待处理", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
        // getStringExtra gives null when the extra is absent; the value is sent unchanged.
        recruitId = getIntent().getStringExtra("recruitId");
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page has loaded successfully.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        unreadMessageAdapter = new UnreadMessageAdapter(this, dataBeanList);
        xListView.setAdapter(unreadMessageAdapter);
        // Updates requestBody from the name (type 2), time range (type 1) and age range (type 3)
        // entries, then reloads from page 0.
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        if (dataBean.getFilterType() == 2) {
                            String name = dataBean.getInputContent();
                            if (TextUtils.isEmpty(name)) {
                                requestBody.remove("name");
                            } else {
                                requestBody.put("name", name);
                            }
                        } else if (dataBean.getFilterType() == 1) {
                            //投递时间
                            String startTime = dataBean.getTimeOne();
                            String endTime = dataBean.getTimeTwo();
                            // Both dates must be present; otherwise both keys are removed, so a
                            // one-sided range is never sent.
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
                            // ageMin and ageMax are sent as a pair or not at all.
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
                // Page 0 makes the reply replace the list instead of appending to it.
                pageBean.setCurrentPage(0);
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(state, map);
            }
        });
        initFilter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the list view to start a refresh on every return to the foreground, including the
        // first show.
        xListView.autoRefresh();
    }

    /**
     * Writes paging, state and identity keys into the caller's map. The field state is written
     * last among the shared keys, so it wins over any state entry copied from requestBody.
     */
    private void loadListData(String state, HashMap<String, String> map) {
        showProgress();
        map.put("isPage", "Y");
        // Zero-based page plus one: page 0 is sent as "1".
        map.put("pageNum", pageBean.getCurrentPage() + 1 + "");
        map.put("pageSize", pageSize + "");
        map.put("state", state);
        map.put("userId", Constant.getUserInfo("id"));
        map.put("recruitId", recruitId);
        // A new number per call; the callback compares it with requestSerial to detect that a
        // newer request has started.
        final int serial = ++requestSerial;
        OkGo.post(UrlCollect.HOST+"artist_product/recruitApplicationController/listApplicationByRecruitId.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Replies to superseded requests return here, leaving the indicators and
                        // the list to the newest reply.
                        if (serial != requestSerial) {
                            return;
                        }
                        // Reset even when dataStatus fails, so a failed load does not block later
                        // refresh or load-more.
                        hideProgress();
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        pageBean.setLoadingMore(false);
                        if (ParseJson.dataStatus(s)) {
                            // Reads the page at reply time. Only the newest request's reply gets
                            // this far, and callers change the page only before sending, so this
                            // is the page that was requested.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                dataBeanList.clear();
                            }
                            // Advances only after a successful reply; a failed load-more retries
                            // the same page.
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                            TotalDeliveryBean totalDeliveryBean = new Gson().fromJson(s, TotalDeliveryBean.class);
                            List<TotalDeliveryBean.DataBean.PageListBean> pageList = totalDeliveryBean.getData().getPageList();
                            // With pageSize 15, a reply of 15 rows keeps load-more on and a reply
                            // of 4 turns it off.
                            if (pageList.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }
                            dataBeanList.addAll(pageList);
                            unreadMessageAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Builds three sections: a name input, an age-range input and a delivery-date range. Their
     * filter types drive the branches in onSure.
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

    /**
     * Reloads the first page with the fixed state and the current filters.
     */
    @Override
    public void onRefresh() {
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(state, map);
    }

    /**
     * The isLoadingMore flag guards against overlapping load-more requests. It is cleared in the
     * newest reply's onAfter, and the page used is the one already advanced by the last successful
     * reply.
     */
    @Override
    public void onLoadMore() {
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(state, map);
        }
    }
}
