/*
 * Shows the current user's own published ideas as a paged list that can be filtered by time range
 * and review state, with a button that opens the publish screen. initData wires the list and
 * filter panel and sends the first page request. Filter choices are stored in requestBody. onSure,
 * onRefresh and onLoadMore each post a copy of it through loadListData, which adds the user id and
 * paging fields. onAfter applies only the latest reply: it clears the list on page zero and
 * otherwise appends, then turns pull-to-load on or off by the page length.
 */
package com.melremex.mvm.activity.my.my_release.ideals;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.publish.pubishideals.PublishIdealActivity;
import com.melremex.mvm.adapter.content.MyIdealsReleaseAdapter;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.MyIdealsListBean;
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

public class IdealsMyReleaseActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private XListView xListView;
    private TextView mTv_add_demand;//发布创意
    /**
     * Counts loaded pages from 0 and holds the loading flag that onLoadMore checks; the server
     * page sent is this count plus one.
     */
    private BeanXListViewPage pageBean;
    private MyIdealsReleaseAdapter myIdealsReleaseAdapter;
    private FilterLayout filterLayout;
    /**
     * Sent as "count" and given to pageBean; a reply with fewer rows than this is treated as the
     * last page.
     */
    private int pageSize = 15;
    /**
     * Holds only the filter fields "startDate", "endDate" and "state"; it is copied before each
     * request, so the paging keys added in loadListData never enter it.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;
    /**
     * The adapter keeps this same list, so loadListData clears and refills it in place rather than
     * replacing it.
     */
    private List<MyIdealsListBean.DataBean.IdeaListBean> dataBeanList = new ArrayList<>();


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_ideals_my_release, true, "我的发布", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
        mTv_add_demand = (TextView) findViewById(R.id.tv_add_demand);

        // Starts the publish screen with no extras.
        mTv_add_demand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IdealsMyReleaseActivity.this, PublishIdealActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page arrives, since onAfter enables it only when page
        // zero loads.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        myIdealsReleaseAdapter = new MyIdealsReleaseAdapter(this, dataBeanList);
        xListView.setAdapter(myIdealsReleaseAdapter);

        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        if (dataBean.getFilterType() == 0) {//审核状态
                            List<FilterAdapter.DataBean.Data> list = dataBean.getList();
                            parseRequestBody(list, itemPosition);
                        } else if (dataBean.getFilterType() == 1) {//时间段筛选
                            String statTime = dataBean.getTimeOne();//开始时间
                            String endTime = dataBean.getTimeTwo();//结束时间

                            if (!TextUtils.isEmpty(statTime) && !TextUtils.isEmpty(endTime)) {
                                requestBody.put("startDate", statTime);
                                requestBody.put("endDate", endTime);
                            } else {
                                requestBody.remove("startDate");
                                requestBody.remove("endDate");
                            }
                        }
                    }
                }
                // Applying a filter goes back to page zero, so the reply replaces the list instead
                // of appending to it.
                pageBean.setCurrentPage(0);
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(map);
            }
        });
        initFilter();
        // requestBody has no entries yet at this point, so an empty map matches posting a copy of
        // it.
        loadListData(new HashMap<String, String>());
    }

    /**
     * Builds a time-range group and a single-choice grid of four review-state options, each passed
     * a value through setT; parseRequestBody later reads these same options back when the panel is
     * confirmed.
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
        // Marked single-choice for the grid; parseRequestBody joins whatever options come back
        // selected either way.
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);//审核状态筛选
        data1.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();

        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
        da1.setName("未提交审核");
        da1.setT("-1");
        dataString1.add(da1);

        FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data();
        da11.setName("待审核");
        da11.setT("0");
        dataString1.add(da11);

        FilterAdapter.DataBean.Data da12 = new FilterAdapter.DataBean.Data();
        da12.setName("审核成功");
        da12.setT("1");
        dataString1.add(da12);

        FilterAdapter.DataBean.Data da13 = new FilterAdapter.DataBean.Data();
        da13.setName("审核失败");
        da13.setT("2");
        dataString1.add(da13);
        data1.setList(dataString1);

        listData1.add(data1);


        filterData1.setData(listData1);
        filterDataList.add(filterData1);

        filterLayout.resetData(filterDataList);
    }

    /**
     * Turns the grid's selected options into the "state" field. Only options whose name matches
     * one of the four labels count, and the string form of each one's getT() result is joined with
     * commas in list order, e.g. selected values "0" and "2" give "0,2". With nothing selected,
     * the key is removed and the state filter is cleared.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data datum : list) {
            if ("待审核".equals(datum.getName()) || "审核失败".equals(datum.getName()) || "审核成功".equals(datum.getName()) || "未提交审核".equals(datum.getName())) {
                paramsKey = "state";
                if (datum.isSelected()) {
                    isChangeData = true;
                    String value = datum.getT().toString();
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
            requestBody.remove(paramsKey);
        }
    }


    /**
     * Sets the loading flag itself, then adds createdBy, currentPage and count to the map it is
     * given, so callers pass a copy; currentPage is the loaded-page count plus one, e.g. 2 pages
     * loaded sends 3.
     */
    private void loadListData(HashMap<String, String> map) {
        showProgress();
        pageBean.setLoadingMore(true);
        map.put("createdBy", Constant.getUserInfo("id"));
        map.put("currentPage", "" + (pageBean.getCurrentPage() + 1));
        map.put("count", "" + pageSize);

        // A new serial for each call; onAfter compares it with the latest, so a slower, older
        // reply cannot overwrite the list or reset the flags.
        final int serial = ++requestSerial;
        PostRequest postRequest = OkGo.post(UrlCollect.HOST + "content/suggest/listIdea").tag(this);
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
                // The list and page count change only when ParseJson.dataStatus accepts the reply.
                if (ParseJson.dataStatus(s)) {
                    // Page zero is a fresh load, refresh or filter, so existing rows are dropped
                    // and load-more is re-enabled before the new rows are added.
                    if (pageBean.getCurrentPage() == 0) {
                        xListView.setPullLoadEnable(true);
                        dataBeanList.clear();
                    }
                    pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                    Gson gson = new Gson();
                    MyIdealsListBean myIdealsListBean = gson.fromJson(s, MyIdealsListBean.class);
                    List<MyIdealsListBean.DataBean.IdeaListBean> list = myIdealsListBean.getData().getIdeaList();
                    // With pageSize 15, a page of 15 rows keeps load-more on, while 7 rows marks
                    // the end and turns it off.
                    if (list.size() < pageBean.getPageSize()) {
                        xListView.setPullLoadEnable(false);
                    }
                    dataBeanList.addAll(list);
                    myIdealsReleaseAdapter.notifyDataSetChanged();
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
        // Restarts from page zero with the stored filters, so the reply replaces the list.
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(map);
    }

    @Override
    public void onLoadMore() {
        // Blocks next-page requests while any list request is pending, until onAfter clears the flag.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(map);
        }
    }
}
