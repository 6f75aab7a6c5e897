/*
 * Lists the invitations for one transferred project. Each request sends the project id and seller
 * flag from the launching intent, together with the current user's id. The filter panel offers a
 * delivery-status grid, a date range and a negotiation-result grid. On confirmation, the grid
 * choices go through parseRequestBody and the dates become creationDateStart/creationDateEnd in
 * requestBody, and the list reloads from the first page. onResume, pull-to-refresh and load-more
 * all copy requestBody and call loadListData, which replaces or adds to the rows, while
 * requestSerial drops replies from requests that a newer one has replaced.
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
import com.melremex.mvm.adapter.project_information.ResaleProjectAdapter;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.ResaleProjectBean;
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

public class ResaleProjectActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView xListView;
    /**
     * Counts pages loaded from zero and carries the loading-more flag. Page 0 means the next reply
     * replaces the rows.
     */
    private BeanXListViewPage pageBean;
    private int pageSize = 15;
    private ResaleProjectAdapter adapter;

    //项目id
    private String projectId;
    //是否是出售方
    private String isSeller;

    /**
     * The adapter displays this list. Replies clear it and add to it in place.
     */
    private List<ResaleProjectBean.DataBean.PageListBean> dataBeanList = new ArrayList<>();
    /**
     * Holds only the filter keys state, negotiateResult, creationDateStart and creationDateEnd.
     * Paging and identity keys are added to per-request copies.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;
    private FilterLayout filterLayout;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_resale_project, true, "投递数量", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
        isSeller = getIntent().getStringExtra("isSeller");
        projectId = getIntent().getStringExtra("projectId");
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page arrives and shows whether more rows may exist.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);

        adapter = new ResaleProjectAdapter(this, dataBeanList);
        xListView.setAdapter(adapter);

        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        // Type 0 entries are the option grids. Their selected items are turned
                        // into request keys by parseRequestBody.
                        if (dataBean.getFilterType() == 0) {
                            parseRequestBody(dataBean.getList(), itemPosition);
                        } else if (dataBean.getFilterType() == 1) {
                            String startTime = dataBean.getTimeOne();
                            String endTime = dataBean.getTimeTwo();
                            // Both dates must be set. If either is empty, both creation-date keys
                            // are removed.
                            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                                requestBody.remove("creationDateStart");
                                requestBody.remove("creationDateEnd");
                            } else {
                                requestBody.put("creationDateStart", startTime);
                                requestBody.put("creationDateEnd", endTime);
                            }
                        }
                    }
                }
                // Resetting to page 0 makes the reply replace the rows. The map is a copy so that
                // paging keys stay out of requestBody.
                pageBean.setCurrentPage(0);
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(map);
            }
        });
        // initData does not load any rows itself. The first load comes from onResume.
        initFilter();
    }

    /**
     * 根据筛选选中项更新请求参数
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        // Collects the values of the selected items, joined with commas.
        String params = "";
        // Set from the recognised names in the list, so each grid writes to its own key.
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            // The three delivery-status names are read as the state key. Only selected items add
            // their value to params.
            if ("待处理".equals(data.getName()) || "同意洽谈".equals(data.getName()) || "谢谢关注".equals(data.getName())) {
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
            } else if ("通过".equals(data.getName()) || "不合适".equals(data.getName())) {
                paramsKey = "negotiateResult";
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
        // Example: if the status grid has "03" and "05" selected, state becomes "03,05". If
        // nothing is selected, the key is removed, which clears that filter.
        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            requestBody.remove(paramsKey);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the activity comes to the foreground. This relies
        // on pageBean having been created in initData.
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(map);
    }

    private void loadListData(HashMap<String, String> map) {
        showProgress();
        // pageNum starts at 1: currentPage 0 sends 1, and after that reply a load-more sends 2.
        map.put("userId", Constant.getUserInfo("id"));
        map.put("pageNum", pageBean.getCurrentPage() + 1 + "");
        map.put("pageSize", pageSize + "");
        map.put("isSeller", isSeller);
        map.put("projectId", projectId);
        // Each call bumps requestSerial, so replies to earlier pending requests no longer match
        // and are ignored.
        final int serial = ++requestSerial;
        OkGo.<String>post(UrlCollect.HOST + "artist_product/transferProject/findTransferInvitationList.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // A stale reply returns before it touches the progress indicator, the list
                        // or pageBean.
                        if (serial != requestSerial) {
                            return;
                        }
                        hideProgress();
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        // Clearing the flag here lets onLoadMore send again, whether or not the
                        // reply passed the status check.
                        pageBean.setLoadingMore(false);
                        if (ParseJson.dataStatus(s)) {
                            // On the first page, the old rows are cleared and load-more is enabled
                            // again.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                dataBeanList.clear();
                            }
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                            ResaleProjectBean totalDeliveryBean = new Gson().fromJson(s, ResaleProjectBean.class);
                            List<ResaleProjectBean.DataBean.PageListBean> pageList = totalDeliveryBean.getData().getPageList();
                            // Fewer rows than the page size (for example 9 against 15) marks the
                            // last page and turns load-more off.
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
     * The names set here must match the strings parseRequestBody compares, or selecting them
     * changes nothing. The T values are what gets sent to the server.
     */
    private void initFilter() {
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("投递状态");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
        da1.setName("待处理");
        da1.setT("03");
        dataString.add(da1);

        FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data();
        da11.setName("同意洽谈");
        da11.setT("04");
        dataString.add(da11);

        FilterAdapter.DataBean.Data da12 = new FilterAdapter.DataBean.Data();
        da12.setName("谢谢关注");
        da12.setT("05");
        dataString.add(da12);

        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);

        // The date section has no options. onSure reads its two times as type 1.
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

        FilterLayout.FilterData filterData3 = new FilterLayout.FilterData();
        // The negotiation-result grid. parseRequestBody maps its selected values to
        // negotiateResult.
        filterData3.setTitle("洽谈结果");
        List<FilterAdapter.DataBean> listData3 = new ArrayList<>();
        FilterAdapter.DataBean data3 = new FilterAdapter.DataBean();
        data3.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data3.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString3 = new ArrayList<>();
        FilterAdapter.DataBean.Data da13 = new FilterAdapter.DataBean.Data();
        da13.setName("通过");
        da13.setT("01");
        dataString3.add(da13);

        FilterAdapter.DataBean.Data da14 = new FilterAdapter.DataBean.Data();
        da14.setName("不合适");
        da14.setT("02");
        dataString3.add(da14);

        data3.setList(dataString3);
        listData3.add(data3);
        filterData3.setData(listData3);
        filterDataList.add(filterData3);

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
        // Goes back to page 0 and sends a copy of the filters, so paging keys never stay in
        // requestBody.
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(map);
    }

    @Override
    public void onLoadMore() {
        // The flag blocks overlapping load-more requests until the pending reply resets it.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(map);
        }
    }
}
