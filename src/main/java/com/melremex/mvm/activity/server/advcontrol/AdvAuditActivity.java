/*
 * Lists advertisement audit records page by page and lets the user filter them by type, audit
 * state and submission time. requestBody holds the current filter parameters and pager the current
 * page; each load calls AdvAuditBusiImpl.getAdvAuditList with both, and the results come back
 * through getCurPager, getShowList, successEd or failed. Page 1 replaces the adapter's list while
 * later pages are appended. The filter panel's confirm callback rewrites requestBody and restarts
 * at page 1, while onResume, pull-to-refresh and load-more reload with the current filters.
 */
package com.melremex.mvm.activity.server.advcontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.server.AdvAuditAdapter;
import com.melremex.mvm.bean.AdvAuditBean;
import com.melremex.mvm.busi.audit.AdvAuditBusiImpl;
import com.melremex.mvm.widget.XListView;
import com.melremex.mvm.widget.filter.FilterAdapter;
import com.melremex.mvm.widget.filter.FilterLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 传播广告 广告审核
 */
public class AdvAuditActivity extends BaseActivity implements XListView.IXListViewListener
        , AdapterView.OnItemClickListener, AdvAuditBusiImpl.modelCallBack {

    private XListView xListView;
    private AdvAuditAdapter adapter;

    /**
     * One-based page number; reset to 1 for every fresh load, increased by load-more and stepped
     * back when a later page fails.
     */
    private int pager = 1;
    /**
     * Filter parameters sent with every page request; filter keys are added or removed here and
     * survive refreshes.
     */
    private Map<String, String> requestBody = new HashMap<>();

    private AdvAuditBusiImpl busi;
    private List<AdvAuditBean.DataBean.ListBean> curList = new ArrayList<>();
    private FilterLayout filterLayout;
    /**
     * Set when a filter is applied; while true, a page other than 1 is not appended. Refresh,
     * load-more and onResume clear it.
     */
    private boolean isFiltrate = false;

    /**
     * Adapter index of the last tapped row, stored before opening the detail screen.
     */
    private int po = 0;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_advaudit, true, "审核", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
        busi = new AdvAuditBusiImpl(this);
        // Starts with the same value as the state option preselected in initFilter, so the first
        // load and the filter panel agree.
        requestBody.put("checkState", "01");
        adapter = new AdvAuditAdapter(this);
        xListView.setAdapter(adapter);
        initFilter();
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until getShowList sees a non-empty first page.
        xListView.setPullLoadEnable(false);
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // Walks every filter group: grid groups (type 0) become comma-joined parameters
                // and time groups (type 1) become startTime/endTime; goFilter then reloads once
                // after all groups are read.
                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        if (dataBean.getFilterType() == 0) {
                            parseRequestBody(dataBean.getList(), itemPosition);
                        } else if (dataBean.getFilterType() == 1) {
                            String timeStart = dataBean.getTimeOne();
                            String timeEnd = dataBean.getTimeTwo();
                            // Both dates are required; if either is empty both time keys are
                            // removed, so a half-filled range sends no time filter.
                            if (!TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeEnd)) {
                                isFiltrate = true;
                                pager = 1;
                                requestBody.put("startTime", timeStart);
                                requestBody.put("endTime", timeEnd);
                            } else {
                                requestBody.remove("startTime");
                                requestBody.remove("endTime");
                            }
                        }
                    }
                }
                goFilter();
            }
        });
    }

    /**
     * Shows progress and always requests page 1 with the current requestBody.
     */
    private void goFilter() {
        showProgress();
        pager = 1;
        busi.getAdvAuditList(requestBody, pager, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFiltrate = false;
        showProgress();
        pager = 1;
        busi.getAdvAuditList(requestBody, pager, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getCurPager(int curPager) {
        // The business layer reports which page it answered, which getShowList then uses to choose
        // between replacing and appending.
        pager = curPager;
        Log.e("curpager", "" + pager);
    }

    @Override
    public void getShowList(String flag, List list) {
        curList = (List<AdvAuditBean.DataBean.ListBean>) list;
        // Page 1 replaces the whole list and scrolls to the top.
        if (pager == 1) {
            adapter.setLists(curList);
            xListView.setSelection(0);
        } else if (1 != pager && !isFiltrate) {
            adapter.addList(curList);
        }
        // An empty first page shows a notice and disables load-more; any other answer enables it,
        // including an empty later page.
        if (pager == 1 && curList.size() == 0) {
            showToast("无相关数据");
            xListView.setPullLoadEnable(false);
        }else {
            xListView.setPullLoadEnable(true);
        }
    }

    @Override
    public void getShowObject(String flag, Object o) {

    }

    /**
     * Turns one grid group into a single parameter: selected values are joined with commas, e.g.
     * selecting both type options (20009 and 20011) gives worksType=20009,20011. If nothing in the
     * group is selected the key is removed instead.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;

        for (FilterAdapter.DataBean.Data data : list) {
            // The key is set before the selection check, so even an unselected option tells the
            // method which parameter the group controls and lets it remove that key.
            if ("广告".equals(data.getName()) || "广告位".equals(data.getName())) {
                paramsKey = "worksType";
                if (!data.isSelected()) {
                    continue;
                }
            } else if ("待审核".equals(data.getName()) || "审核成功".equals(data.getName()) || "审核失败".equals(data.getName())) {
                paramsKey = "checkState";
                if (!data.isSelected()) {
                    continue;
                }
            }
            // Options whose names match neither branch skip the selection check and are always
            // counted.
            isChangeData = true;
            String value = data.getT().toString();
            if (TextUtils.isEmpty(params)) {
                params = value;
            } else {
                params = params + "," + value;
            }
        }
        // 全部没选择的话 就移除
        if (isChangeData) {
            isFiltrate = true;
            pager = 1;
            requestBody.put(paramsKey, params);
        } else {
            requestBody.remove(paramsKey);
        }
    }

    /**
     * Builds three panels in order: type (two options), state (three options, the first
     * preselected) and submission time (a date range). The set values are what parseRequestBody
     * sends.
     */
    private void initFilter() {
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        // 单选头部
        filterData.setTitle("类型");
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        listData.add(data);

        // 添加数据
        FilterAdapter.DataBean.Data type = new FilterAdapter.DataBean.Data<>();
        type.setName("广告");
        type.setT("20009");
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        dataString.add(type);
        type = new FilterAdapter.DataBean.Data<>();
        type.setName("广告位");
        type.setT("20011");
        dataString.add(type);
        data.setList(dataString);
        data.setSingle(true); // 因为头部是单选 外面就是单选
        filterData.setData(listData);

        filterDataList.add(filterData);

        filterData = new FilterLayout.FilterData();
        filterData.setTitle("状态");
        listData = new ArrayList<>();
        data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        dataString = new ArrayList<>();
        type = new FilterAdapter.DataBean.Data<>();
        type.setName("待审核");
        type.setT("01");
        type.setSelected(true);
        dataString.add(type);
        type = new FilterAdapter.DataBean.Data<>();
        type.setName("审核成功");
        type.setT("03");
        dataString.add(type);
        type = new FilterAdapter.DataBean.Data<>();
        type.setName("审核失败");
        type.setT("04");
        dataString.add(type);

        data.setList(dataString);
        data.setSingle(true); // 因为头部是单选 外面就是单选
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);

        filterData = new FilterLayout.FilterData();
        listData = new ArrayList<>();
        filterData.setTitle("提交时间");
        data = new FilterAdapter.DataBean();
        // The time panel has an empty option list; its two dates are read from getTimeOne and
        // getTimeTwo in the onSure callback.
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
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
    protected void onClick(int id) {
        super.onClick(id);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions start one above adapter indexes, so tapping position 1 opens the adapter's
        // first item.
        po = position - 1;
        // Only records whose checkState is "01", the state value also preselected in the filter,
        // open the detail screen; taps on other rows do nothing.
        if ("01".equals(adapter.getList().get(position - 1).getCheckState())) {
            Intent intent = new Intent(this, AdvAuditDetailActivity.class);
            intent.putExtra("title",adapter.getList().get(position-1).getName());
            intent.putExtra("id",adapter.getList().get(position-1).getId());
            intent.putExtra("worksType",adapter.getList().get(position-1).getWorksType());
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        isFiltrate = false;
        showProgress();
        pager = 1;
        busi.getAdvAuditList(requestBody, pager, this);
    }

    /**
     * Requests the next page with the same filters; failed undoes the increment.
     */
    @Override
    public void onLoadMore() {
        isFiltrate = false;
        showProgress();
        pager+=1;
        busi.getAdvAuditList(requestBody, pager, this);

    }

    @Override
    public void successEd(String msg) {
        hideProgress();
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    @Override
    public void failed(String msg) {
        // Stepping back keeps a failed page from being skipped: if page 3 fails, pager returns to
        // 2 and the next load-more asks for 3 again.
        if (pager > 1) {
            pager -= 1;
        }
        hideProgress();
        xListView.stopRefresh();
        xListView.stopLoadMore();
        showToast("请求失败");
    }
}
