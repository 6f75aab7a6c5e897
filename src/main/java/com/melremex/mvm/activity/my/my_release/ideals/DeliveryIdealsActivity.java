/*
 * Shows a paged, filterable list of entries tied to one idea, whose id arrives in the launching
 * Intent's "ideaId" extra. initView reads that id and binds the views. initData wires the list and
 * the filter panel, then sends the first page request. Filter choices are kept in requestBody, and
 * each request posts a copy of it; loadListData adds the id, paging and user fields to that copy.
 * Replies land in onAfter, which drops any reply that is not the latest, then either replaces the
 * list on page zero or appends the next page, and updates pull-to-load.
 */
package com.melremex.mvm.activity.my.my_release.ideals;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.content.DeliveryIdealsAdapter;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.IdealsMyAppDetailsBean;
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

public class DeliveryIdealsActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private XListView xListView;
    /**
     * Tracks how many pages are loaded and whether a request is pending; getCurrentPage counts
     * loaded pages from 0, so the server page sent is one higher.
     */
    private BeanXListViewPage pageBean;
    private DeliveryIdealsAdapter deliveryIdealsAdapter;
    private FilterLayout filterLayout;
    /**
     * Page size given to pageBean and sent as "count"; a reply shorter than this is taken as the
     * last page.
     */
    private int pageSize = 15;
    /**
     * Holds only the active filter fields; callers copy it, so the paging keys that loadListData
     * adds never stay in it.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;
    /**
     * Backs the adapter; loadListData clears and refills this same list, so it must not be
     * replaced by a new list.
     */
    List<IdealsMyAppDetailsBean.DataBean.IdeaListBean> dataBeanList = new ArrayList<>();
    private String ideaId;

    @Override
    protected void initView() {
        // Read once here and added to every list request as "ideaId".
        ideaId = getIntent().getStringExtra("ideaId");
        setContentBaseView(R.layout.activity_delivery_ideals, true, "我的发布", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until the first page arrives; onAfter turns it on for page zero and
        // off again when a page comes back short.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        deliveryIdealsAdapter = new DeliveryIdealsAdapter(this, dataBeanList);
        xListView.setAdapter(deliveryIdealsAdapter);

        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        if (dataBean.getFilterType() == 1) {//时间段筛选
                            String timeStart = dataBean.getTimeOne();//开始时间
                            String timeEnd = dataBean.getTimeTwo();//结束时间
                            if (!TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeEnd)) {
                                requestBody.put("startDate", timeStart);
                                requestBody.put("endDate", timeEnd);
                            } else {
                                requestBody.remove("startDate");
                                requestBody.remove("endDate");
                            }
                        } else if (dataBean.getFilterType() == 2) {//用户名
                            String userName = dataBean.getInputContent();
                            if (TextUtils.isEmpty(userName)) {
                                requestBody.remove("teamworkUserName");
                            } else {
                                requestBody.put("teamworkUserName", userName);
                            }
                        }
                    }
                }
                // Filtering starts again from the first page, so the reply replaces the list
                // rather than appending to it; setting the loading flag also blocks onLoadMore
                // until onAfter clears it.
                pageBean.setCurrentPage(0);
                pageBean.setLoadingMore(true);
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(map);
            }
        });
        initFilter();
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(map);
    }

    /**
     * Builds two filter groups, a time range and a text input, each with one entry and an empty
     * option list, and hands them to the filter layout; onSure later reads these entries back by
     * their filter type.
     */
    private void initFilter() {
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();

        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("提交时间");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();

        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        data.setList(dataString);
        listData.add(data);

        filterData.setData(listData);
        filterDataList.add(filterData);

        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("用户名");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();

        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        data1.setList(dataString1);
        listData1.add(data1);

        filterData1.setData(listData1);
        filterDataList.add(filterData1);
        filterLayout.resetData(filterDataList);
    }

    /**
     * Adds the fixed fields to the given map, so callers must pass a copy, then posts it;
     * currentPage is pageBean's count plus one, e.g. 0 pages loaded sends 1 and 2 pages loaded
     * sends 3.
     */
    private void loadListData(HashMap map) {
        showProgress();
        map.put("ideaId", ideaId);
        map.put("currentPage", "" + (pageBean.getCurrentPage() + 1));
        map.put("count", "" + pageSize);
        map.put("createdBy", Constant.getUserInfo("id"));

        // Each call takes a new serial; a reply whose serial is no longer the latest leaves the
        // progress, list and paging state to the newer request.
        final int serial = ++requestSerial;
        PostRequest postRequest = OkGo.post(UrlCollect.HOST + "content/suggest/listTeamwork").tag(this);
        postRequest.params(map).execute(new StringCallback() {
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
                // The list and page count change only when ParseJson.dataStatus accepts the reply;
                // otherwise they stay as they were.
                if (ParseJson.dataStatus(s)) {
                    // Page zero means a fresh load, filter or refresh, so old rows are cleared and
                    // load-more is enabled before the new rows are added.
                    if (pageBean.getCurrentPage() == 0) {
                        xListView.setPullLoadEnable(true);
                        dataBeanList.clear();
                    }
                    pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                    Gson gson = new Gson();
                    IdealsMyAppDetailsBean listBean = gson.fromJson(s, IdealsMyAppDetailsBean.class);
                    List<IdealsMyAppDetailsBean.DataBean.IdeaListBean> list = listBean.getData().getIdeaList();
                    // A short page ends paging: with pageSize 15, a reply of 9 rows turns
                    // load-more off, while 15 rows leaves it on.
                    if (list.size() < pageBean.getPageSize()) {
                        xListView.setPullLoadEnable(false);
                    }
                    dataBeanList.addAll(list);
                    deliveryIdealsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh() {
        // Resets to page zero and reissues the current filters, so the reply replaces the whole
        // list.
        pageBean.setCurrentPage(0);
        pageBean.setLoadingMore(true);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(map);
    }

    @Override
    public void onLoadMore() {
        // Stops a next-page request while any list request is still in flight. onAfter clears the flag.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(map);
        }
    }
}
