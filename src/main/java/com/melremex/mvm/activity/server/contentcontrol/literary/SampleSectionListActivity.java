/*
 * Lists the chapters of one work for review, page by page, with filters for review state, submit
 * time and chapter name. Filter choices are kept in requestBody, and each load copies them into a
 * fresh map together with the work id and paging values. pageBean tracks the last page loaded:
 * refresh, a filter change and a returning review reset it to 0, and each accepted reply advances
 * it by one and either replaces or extends mList. A serial number makes sure only the newest reply
 * changes the list. Tapping a chapter still awaiting review ("01") opens SampleSectionActivity,
 * and a RESULT_OK from it reloads the list from the first page.
 */
package com.melremex.mvm.activity.server.contentcontrol.literary;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.server.merchandise.content.literary.SectionAdapter;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.server.merchandise.content.literary.SectionListBean;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;
import com.melremex.mvm.widget.filter.FilterAdapter;
import com.melremex.mvm.widget.filter.FilterLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 审核 章节
 */

public class SampleSectionListActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView xListView;
    private BeanXListViewPage pageBean;
    private View noDataLayout;
    private SectionAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared only when a first page arrives and
     * otherwise grows by one page per reply.
     */
    private ArrayList<SectionListBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Page size sent as "count"; a reply shorter than this is taken as the last page.
     */
    private int pageSize = 15;
    private FilterLayout filterLayout;

    private String worksId;
    /**
     * Current filter parameters only; paging and worksId are added to a copy in loadListData, so
     * they never build up here.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;


    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        setContentBaseView(R.layout.activity_store_list_apply_mine, true, title, this);

        xListView = (XListView) findViewById(R.id.x_list_view);
        noDataLayout = findViewById(R.id.no_data_layout);
        filterLayout = (FilterLayout) findViewById(R.id.filter);

    }

    @Override
    protected void initData() {

        // Extra "contentId" is sent to the server as "worksId".
        worksId = getIntent().getStringExtra("contentId");

        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);

        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page has arrived, and is turned off again when a page
        // comes back short.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);

        adapter = new SectionAdapter(mList);
        xListView.setAdapter(adapter);
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);


        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // Only the filter group the user confirmed is read, so the other groups'
                // parameters in requestBody stay as they were.
                FilterLayout.FilterData dataItem = dataChange.get(itemPosition);
                List<FilterAdapter.DataBean> data = dataItem.getData();
                for (FilterAdapter.DataBean dataBean : data) {
                    // Type 0 entries carry the state choices, type 1 entries a time range, and
                    // type 2 entries the chapter-name text.
                    if (dataBean.getFilterType() == 0) {
                        parseRequestBody(dataBean.getList(), itemPosition);
                    } else if (dataBean.getFilterType() == 1) {
                        String startTime = dataBean.getTimeOne();
                        String endTime = dataBean.getTimeTwo();
                        // The time range is applied only when both ends are set; if either is
                        // empty, both keys are dropped so no half range is sent.
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            requestBody.put("startTime", startTime);
                            requestBody.put("endTime", endTime);
                        } else {
                            requestBody.remove("startTime");
                            requestBody.remove("endTime");
                        }
                    } else if (dataBean.getFilterType() == 2) {
                        String input = dataBean.getInputContent();
                        if (TextUtils.isEmpty(input)) {
                            requestBody.remove("sectionName");
                        } else {
                            requestBody.put("sectionName", input);
                        }
                    }
                }
                // A changed filter starts again from the first page, which also makes the reply
                // replace mList instead of appending.
                pageBean.setCurrentPage(0);
                loadListData(true, requestBody);
            }
        });

        initFilter();
        loadListData(true, requestBody);

    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     *
     * 加载列表数据
     * @param showProgress 是否显示进度条
     */
    private void loadListData(final boolean showProgress, Map<String, String> m) {

        if (showProgress)
            showProgress();

        Map<String, String> mm = new HashMap<>();
        // Copying into a new map keeps the paging and worksId entries out of requestBody.
        mm.putAll(m);
        mm.put("worksId", worksId);
        mm.put("isPage", "Y");
        mm.put("page", (pageBean.getCurrentPage() + 1) + "");
        mm.put("count", pageBean.getPageSize() + "");

        // Each call takes a new serial; the reply handler compares it with requestSerial to see
        // whether a newer call was made in the meantime.
        final int serial = ++requestSerial;
        OkGo.post(UrlCollect.HOST + "content/check/checkFictionSection")
                .params(mm)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Progress is hidden before the serial check, so the call that showed it
                        // also hides it even if its reply is then discarded.
                        if (showProgress)
                            SampleSectionListActivity.this.hideProgress();
                        // A stale reply, such as an old load-more finishing after a refresh, is
                        // dropped so it cannot append to or clear the newer list.
                        if (serial != requestSerial) {
                            return;
                        }
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        pageBean.setLoadingMore(false);

                        if (!ParseJson.dataStatus(s)) {
                            showToast("加载失败");
                            showNoDataLayout(mList);
                        } else {
                            // currentPage 0 means this reply is the first page, so previous rows
                            // are cleared and load-more is turned back on.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                mList.clear();
                            }
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);

                            Gson gson = new Gson();
                            SectionListBean bean = gson.fromJson(s,
                                    SectionListBean.class);
                            List<SectionListBean.DataBean.ListBean> list = bean.getData().getList();
                            // A short page, e.g. 9 rows when the page size is 15, ends paging by
                            // disabling load-more.
                            if (list.size() < pageBean.getPageSize())
                                xListView.setPullLoadEnable(false);
                            mList.addAll(list);
                            adapter.notifyDataSetChanged();
                            showNoDataLayout(mList);
                        }
                    }
                });
    }

    /**
     * 这里直接初始化数据
     */
    private void initFilter() {
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
        //状态
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("审核状态");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setSingle(true);
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();

        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
        da1.setName("待审核");
        da1.setT("01");
        dataString.add(da1);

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

        //时间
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

        //输入
        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("章节名称");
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
     * Joins the codes of all selected state options with commas into "checkState", e.g. selecting
     * "01" and "03" gives "01,03"; with nothing selected the key is removed so the server gets no
     * state filter.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            // Only entries whose name is one of the three state labels are counted, so the key is
            // set only from those options.
            if ("待审核".equals(data.getName()) || "审核成功".equals(data.getName()) || "审核失败".equals(data.getName())) {
                paramsKey = "checkState";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getT().toString();
                    if (TextUtils.isEmpty(params)) params = value;
                    else params = params+","+value;
                }
            }
        }
        if (isChangeData) requestBody.put(paramsKey, params);
        else requestBody.remove(paramsKey);
    }

    private void showNoDataLayout(List data) {
        // The empty view shows only when mList has no rows, including after a failed first load.
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at the first page without the progress dialog, since the pull header
        // already shows activity.
        pageBean.setCurrentPage(0);
        loadListData(false, requestBody);
    }

    @Override
    public void onLoadMore() {
        // The loadingMore flag keeps repeated load-more callbacks from sending several requests
        // for the same page; it is cleared when the latest reply arrives.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadListData(false, requestBody);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions here count one row before the first item, so position 1 maps to mList index 0;
        // any position outside 1..mList.size() is ignored.
        if (mList.size() < 1 || position < 1 || position > mList.size()) {
            return;
        }
        int realPosition = position - 1;
        SectionListBean.DataBean.ListBean bean = mList.get(realPosition);

        String checkState = bean.getCheckState();
        // Only chapters still awaiting review ("01") open the review screen; tapping passed or
        // failed chapters does nothing.
        if ("01".equals(checkState))  {
            Intent m = new Intent();
            m.setClass(this, SampleSectionActivity.class);
            m.putExtra("sections", bean.getSections());
            m.putExtra("sectionId", bean.getSectionId());
            m.putExtra("sectionUrl", bean.getSectionUrl());
            m.putExtra("sectionName", bean.getSectionName());
            startActivityForResult(m, REQUEST_CODE_AUDIO);
        }
    }

    private static final int REQUEST_CODE_AUDIO = 0x4c;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK reloads from the first page with the current filters, so the reviewed
        // chapter shows its new state.
        if (resultCode == Activity.RESULT_OK) {
            pageBean.setCurrentPage(0);
            loadListData(true, requestBody);
        }
    }

}
