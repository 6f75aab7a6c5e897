/*
 * Paged list of demands, filtered by review state and an optional submission time range. Filter
 * choices are kept in requestBody; each load copies it and adds paging keys, so paging never leaks
 * into the saved filter. beanXListViewPage counts the pages already loaded. A refresh, a filter
 * change or onResume resets it to 0, so the next reply replaces the list, while a load-more reply
 * appends. A serial number discards replies to superseded requests, and tapping a pending demand
 * opens the review screen.
 */
package com.melremex.mvm.activity.server.demandcontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.server.DemandServerListAdapter;
import com.melremex.mvm.bean.BeanDemandControl.BeanDemandListData;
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

public class DemandControlListActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView x_list_view;
    private View noDataLayout;
    private FilterLayout filter;
    private DemandServerListAdapter adapter;
    /**
     * Holds the number of pages loaded so far (0 means the next reply replaces the list) and the
     * load-more flag.
     */
    private BeanXListViewPage beanXListViewPage;
    private String state = "01";
    private String timeStart = "";
    private String timeEnd = "";
    private List<BeanDemandListData.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Items per page; a reply shorter than this turns off pull-to-load.
     */
    private int pageSize = 15;
    /**
     * Holds filter parameters only. initFilter seeds it with checkState "01", and onSure changes
     * it.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_demand_control_list, true, "需求审核", this);
        x_list_view = (XListView) findViewById(R.id.x_list_view);
        filter = (FilterLayout) findViewById(R.id.filter);
        noDataLayout = findViewById(R.id.no_data_layout);
    }

    @Override
    protected void initData() {
        x_list_view.setOnItemClickListener(this);
        x_list_view.setXListViewListener(this);
        x_list_view.setPullRefreshEnable(true);
        x_list_view.setPullLoadEnable(false);
        beanXListViewPage = new BeanXListViewPage(pageSize);
        adapter = new DemandServerListAdapter(this, mList);
        x_list_view.setAdapter(adapter);
        filter.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // Entries of filter type 0 go to parseRequestBody. Filter type 1 carries the time
                // range, which is kept only when both ends are set, so a half-filled range removes
                // both keys.
                for (final FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        if (dataBean.getFilterType() == 0) {
                            parseRequestBody(dataBean.getList(), itemPosition);
                        } else if (dataBean.getFilterType() == 1) {
                            timeStart = dataBean.getTimeOne();
                            timeEnd = dataBean.getTimeTwo();
                            if (!TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeEnd)) {
                                requestBody.put("startTime", timeStart);
                                requestBody.put("endTime", timeEnd);
                            } else {
                                requestBody.remove("startTime");
                                requestBody.remove("endTime");
                            }
                        }
                    }
                }
                // A new filter restarts from page one with the progress indicator showing.
                beanXListViewPage.setCurrentPage(0);
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(true, map);
            }
        });
        initFilter();
    }

    private void loadListData(final boolean showProgress, HashMap map) {
        if (showProgress) {
            showProgress();
        }
        map.put("userName","");
        map.put("isPage", "Y");
        // The page number sent is one-based: with currentPage 0 this sends "1", and after two
        // loaded pages it sends "3".
        map.put("page", "" + (beanXListViewPage.getCurrentPage() + 1));
        map.put("count", "" + pageSize);
        // For example, if a filter change fires while a refresh is in flight, only the filter's
        // reply updates the list.
        final int serial = ++requestSerial;
        OkGo.<String>post(UrlCollect.HOST + "content/check/checkDemandList")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Progress is hidden before the serial check, so a stale reply still
                        // clears the indicator its own request started.
                        if (showProgress) hideProgress();
                        if (serial != requestSerial) {
                            return;
                        }
                        x_list_view.stopRefresh();
                        x_list_view.stopLoadMore();
                        beanXListViewPage.setLoadingMore(false);
                        if (ParseJson.dataStatus(s)) {
                            // currentPage 0 marks this reply as the first page. Old items are
                            // cleared and load-more is turned back on before the page counter
                            // advances.
                            if (beanXListViewPage.getCurrentPage() == 0) {
                                x_list_view.setPullLoadEnable(true);
                                mList.clear();
                            }
                            beanXListViewPage.setCurrentPage(beanXListViewPage.getCurrentPage() + 1);
                            Gson gson = new Gson();
                            BeanDemandListData beanDemandListData = gson.fromJson(s, BeanDemandListData.class);
                            List<BeanDemandListData.DataBean.ListBean> list = beanDemandListData.getData().getList();
                            // With pageSize 15, a reply of 12 items marks the end and disables
                            // load-more. A full reply of 15 keeps it on, so the next load may
                            // return an empty list.
                            if (list.size() < beanXListViewPage.getPageSize()) {
                                x_list_view.setPullLoadEnable(false);
                            }
                            mList.addAll(list);
                            adapter.notifyDataSetChanged();
                            // The empty view depends on the whole accumulated list, not just this
                            // reply. A failed load-more therefore keeps showing the existing
                            // items.
                            showNoDataLayout(mList);
                        } else {
                            showToast("加载失败");
                            showNoDataLayout(mList);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (showProgress) hideProgress();
                        x_list_view.stopRefresh();
                        x_list_view.stopLoadMore();
                        beanXListViewPage.setLoadingMore(false);
                    }
                });
    }


    private void initFilter() {
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("审核状态");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        // Review state is a single-choice grid. Its first option is preselected, and requestBody
        // gets that option's value right away, so the first load matches the shown selection.
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
        da1.setName("待审核");
        da1.setT("01");
        da1.setSelected(true);
        dataString.add(da1);
        requestBody.put("checkState", "01");
        // The option codes are 01 for pending, 03 for failed and 02 for passed, the same codes the
        // detail screen posts.
        FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data();
        da11.setName("审核失败");
        da11.setT("03");
        dataString.add(da11);
        FilterAdapter.DataBean.Data da12 = new FilterAdapter.DataBean.Data();
        da12.setName("审核成功");
        da12.setT("02");
        dataString.add(da12);
        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);

        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("提交时间");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        data1.setList(dataString1);
        listData1.add(data1);
        filterData1.setData(listData1);
        filterDataList.add(filterData1);
        filter.resetData(filterDataList);
    }

    /**
     * Rebuilds checkState from the grid: selected codes are joined by commas in list order, so
     * pending and passed give "01,02". If none is selected, the key is removed and the request
     * carries no state filter. Options are matched by their label text, so a label renamed in
     * initFilter must also be renamed here.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            // 审核状态
            if ("待审核".equals(data.getName()) || "审核失败".equals(data.getName()) || "审核成功".equals(data.getName())) {
                paramsKey = "checkState";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getT().toString();
                    if (TextUtils.isEmpty(params)) params = value;
                    else params += "," + value;
                }
            }
        }
        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            requestBody.remove(paramsKey);
        }
    }

    private void showNoDataLayout(List data) {
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // pos is offset by one from mList, so tap position 1 reads mList index 0. Only demands
        // whose state is "01" open the review screen; other taps do nothing.
        if ("01".equals(mList.get(pos - 1).getState())){
            Intent i = new Intent(this, DemandControlDetailsActivity.class);
            i.putExtra("demandId", mList.get(pos - 1).getContentId());
            startActivity(i);
        }

    }

    @Override
    public void onRefresh() {
        beanXListViewPage.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(false, map);
    }

    @Override
    public void onLoadMore() {
        // The loading-more flag stops repeated load-more callbacks from stacking requests; the
        // reply or error handler clears it.
        if (!beanXListViewPage.isLoadingMore()) {
            beanXListViewPage.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(false, map);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns, for example after the review screen finishes on
        // success. The list reloads from page one, so the reviewed demand shows its new state.
        beanXListViewPage.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(false, map);

    }
}
