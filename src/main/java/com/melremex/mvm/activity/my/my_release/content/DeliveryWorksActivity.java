/*
 * Shows a paged, filterable list of works delivered for one demand, whose id comes from the
 * launching intent. initData wires up the list and a filter panel, builds the panel's sections and
 * loads the first page. Confirming the filter rewrites requestBody and reloads from page one.
 * Pull-to-refresh and load-more copy requestBody into a fresh map, and loadListData adds user,
 * paging and demand parameters before posting. A reply is applied only if it belongs to the latest
 * request; it either replaces or extends dataBeanList, and load-more is turned on or off from the
 * page size.
 */
package com.melremex.mvm.activity.my.my_release.content;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.content.DeliveryWorksAdapter;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.DeliveryWorksBean;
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

public class DeliveryWorksActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private XListView xListView;
    private FilterLayout filterLayout;
    private DeliveryWorksAdapter adapter;
    private BeanXListViewPage pageBean;
    /**
     * Rows per page: sent as count and given to the page bean, whose page size decides when
     * load-more is turned off.
     */
    private int pageSize = 15;
    /**
     * Handed to the adapter; each reply clears or extends it in place and then calls
     * notifyDataSetChanged.
     */
    private List<DeliveryWorksBean.DataBean.ListBean> dataBeanList = new ArrayList<>();
    /**
     * Filter parameters confirmed in the panel. They are kept across refresh and load-more and are
     * never posted directly, because each load works on a copy.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;
    private String demandId;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_delivery_works, true, "投递作品", this);
        // Sent as demandId with every list request.
        demandId = getIntent().getStringExtra("demandId");
        xListView = findViewById(R.id.x_list_view);
        filterLayout = findViewById(R.id.filter);
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page has arrived successfully.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        adapter = new DeliveryWorksAdapter(this, dataBeanList);
        xListView.setAdapter(adapter);

        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        // Type 0 entries are option lists, type 1 entries carry two time strings
                        // and type 2 entries carry typed text; any other type leaves requestBody
                        // unchanged.
                        if (dataBean.getFilterType() == 0) {
                            parseRequestBody(dataBean.getList(), itemPosition);
                        } else if (dataBean.getFilterType() == 1) {
                            String startTime = dataBean.getTimeOne();
                            String endTime = dataBean.getTimeTwo();
                            // A range needs both ends: if either is empty, both keys are dropped
                            // so no half range is sent.
                            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                                requestBody.remove("startTime");
                                requestBody.remove("endTime");
                            } else {
                                requestBody.put("startTime", startTime);
                                requestBody.put("endTime", endTime);
                            }
                        } else if (dataBean.getFilterType() == 2) {
                            String userName = dataBean.getInputContent();
                            if (TextUtils.isEmpty(userName)) {
                                requestBody.remove("likeName");
                            } else {
                                requestBody.put("likeName", userName);
                            }
                        }
                    }
                }
                // A changed filter restarts paging, so the reply replaces the list instead of
                // appending to it.
                pageBean.setCurrentPage(0);
                // The map is copied because loadListData writes paging and user keys into the map
                // it receives, and those must not stick in requestBody.
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(map);
            }
        });

        initFilter();

        loadListData(new HashMap<String, String>());
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Turns the selected status options into a deliveryStatus parameter by joining their codes
     * with commas; for example, selecting both 待确认 and 拒绝采纳 gives 01,03. With nothing selected the
     * key is removed, so the server gets no status filter. Options are matched by the labels set
     * in initFilter, so a label renamed there must be renamed here too.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            if ("待确认".equals(data.getName()) || "同意采纳".equals(data.getName()) || "拒绝采纳".equals(data.getName())) {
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

        // isChangeData is set only inside the matched branch, so a put always carries
        // deliveryStatus as its key.
        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            requestBody.remove(paramsKey);
        }
    }

    /**
     * Builds three sections: a submission time range, a single-choice status grid whose options
     * carry codes 01 to 03, and a text input whose value becomes likeName.
     */
    private void initFilter() {
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("投稿时间");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);

        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("状态");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data1.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data<String>();
        da1.setName("待确认");
        da1.setT("01");
        dataString1.add(da1);
        FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data<String>();
        da11.setName("同意采纳");
        da11.setT("02");
        dataString1.add(da11);
        FilterAdapter.DataBean.Data da12 = new FilterAdapter.DataBean.Data<String>();
        da12.setName("拒绝采纳");
        da12.setT("03");
        dataString1.add(da12);
        data1.setList(dataString1);
        listData1.add(data1);
        filterData1.setData(listData1);
        filterDataList.add(filterData1);

        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("作品名称");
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

    /**
     * Posts the list request. The page sent is one more than the bean's current page, so
     * currentPage 0 asks for page 1.
     */
    private void loadListData(HashMap<String, String> map) {
        showProgress();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("page", "" + (pageBean.getCurrentPage() + 1));
        map.put("count", "" + pageSize);
        map.put("isPage", "Y");
        map.put("demandId",demandId);
        // Each call takes a new serial. The callback compares it with the field, so a slower,
        // older reply, such as a load-more overtaken by a filter change, cannot overwrite newer
        // rows or stop the newer spinner.
        final int serial = ++requestSerial;
        OkGo.<String>post(UrlCollect.HOST + "content/contribute/getAllDemand")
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
                            DeliveryWorksBean deliveryWorksBean = new Gson().fromJson(s, DeliveryWorksBean.class);
                            List<DeliveryWorksBean.DataBean.ListBean> list = deliveryWorksBean.getData().getList();
                            // A short page ends paging: 9 rows against a page size of 15 turn
                            // load-more off.
                            if (list.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }
                            dataBeanList.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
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
        // reply is handled.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(map);
        }
    }
}
