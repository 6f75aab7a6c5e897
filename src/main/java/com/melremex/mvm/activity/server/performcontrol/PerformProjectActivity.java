/*
 * Shows a paged, filterable list of projects under review and opens the review screen for pending
 * ones. The filter panel built in initFilter and read back in the OnSure callback keeps the
 * current conditions in requestBody. Every load (resume, filter confirm, pull refresh, load more)
 * copies that map, then loadListData adds the page number and size and posts it. The reply is
 * handled in onAfter: pageBean tracks how many pages are shown and whether more may be loaded, and
 * dataBeanList, which the adapter shows, is cleared on the first page and extended on later ones.
 * requestSerial lets only the newest reply update the screen.
 */
package com.melremex.mvm.activity.server.performcontrol;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.server.ProjectReviewAdapter;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.ProjectReviewListBean;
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

public class PerformProjectActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {


    private XListView xListView;
    private FilterLayout filterLayout;
    /**
     * Rows requested per page; also given to BeanXListViewPage, whose page size decides when
     * load-more is switched off.
     */
    private int pageSize = 15;
    private BeanXListViewPage pageBean;
    private ProjectReviewAdapter projectReviewAdapter;
    /**
     * The list handed to the adapter; loads clear or append to this same list and then call
     * notifyDataSetChanged, so it must not be replaced by a new list.
     */
    private List<ProjectReviewListBean.DataBean.PageListBean> dataBeanList = new ArrayList<>();
    /**
     * Current filter conditions (state, projectProductType, submission time range, userName), kept
     * across loads; each load works on a copy so the paging keys never enter this map.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_perform_personnel, true, "项目审核", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        filterLayout = findViewById(R.id.filter);
    }


    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page arrives; loadListData turns it on after page one
        // and off again when a page comes back short.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        projectReviewAdapter = new ProjectReviewAdapter(this, dataBeanList);
        xListView.setAdapter(projectReviewAdapter);
        //筛选
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // Each confirm walks every group: type 0 groups (review state and release type) go
                // to parseRequestBody, type 1 sets or clears both time bounds together, and type 2
                // sets or clears userName, so an emptied field removes its key instead of sending
                // an empty value.
                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        if (dataBean.getFilterType()==0){ //审核状态
                            parseRequestBody(dataBean.getList(), itemPosition);
                        }else if (dataBean.getFilterType()==1){ //提交时间
                            String timeStart = dataBean.getTimeOne();
                            String timeEnd = dataBean.getTimeTwo();
                            // Both bounds must be filled; with only one of them given, the time
                            // filter is dropped entirely.
                            if (!TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeEnd)) {
                                requestBody.put("submitCheckTimeStart", timeStart);
                                requestBody.put("submitCheckTimeStartEnd", timeEnd);
                            } else {
                                requestBody.remove("submitCheckTimeStart");
                                requestBody.remove("submitCheckTimeStartEnd");
                            }
                        }else if (dataBean.getFilterType()==2){ //用户名
                            String userName = dataBean.getInputContent();
                            if (TextUtils.isEmpty(userName)) {
                                requestBody.remove("userName");
                            } else {
                                requestBody.put("userName", userName);
                            }
                        }
                    }

                }
                // ..........条件已收集完毕,点击确定时将页数重置为0,刷新列表
                pageBean.setCurrentPage(0);
                // A copy is sent because loadListData writes pageNum and pageSize into the map it
                // receives.
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(true, map);
            }
        });
        initFilter();
    }

    /**
     * ....解析筛选条件
     *
     * @param dataBeanList 筛选条件集合
     * @param itemPosition 筛选项位置
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> dataBeanList, int itemPosition) {
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : dataBeanList) {
            if ("待审核".equals(data.getName()) || "审核失败".equals(data.getName())  || "审核成功".equals(data.getName())) {
                paramsKey = "state";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getT().toString();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        params += "," + value;
                    }
                }
            }else if ("招募项目".equals(data.getName()) || "转售项目".equals(data.getName())){
                paramsKey = "projectProductType";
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

        // paramsKey is set even for unselected options, so the key to remove is known when nothing
        // in the group is selected.
        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            //.........没有改变源数据的话就去掉
            requestBody.remove(paramsKey);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ..........页数重置为0,刷新列表
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(true, map);
    }

    /**
     * ...初始化筛选
     */
    @SuppressLint("Range")
    private void initFilter() {
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("审核状态"); // 设置筛选框的大标题
        List<FilterAdapter.DataBean> listData = new ArrayList<>(); // 设置筛选框的分组
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID); // 设置筛选的筛选方式--此为0
        data.setSingle(true); // 设置此为单选还是多选--此为单选
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<FilterAdapter.DataBean.Data>(); // 设置list--筛选的内容
        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data(); // 创建筛选内容--默认被选中
        da1.setName("待审核"); // 设置筛选内容
        da1.setT("01"); // 设置传给后台的内容
        da1.setSelected(true);
        requestBody.put("state","01");
        dataString.add(da1);
        FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data(); // 继续添加要筛选的内容--默认没被选中
        da11.setName("审核失败");
        da11.setT("02"); // 设置传给后台的内容
        dataString.add(da11);
        FilterAdapter.DataBean.Data da12 = new FilterAdapter.DataBean.Data();
        da12.setName("审核成功");
        da12.setT("03");
        dataString.add(da12);
        data.setList(dataString); // 将内容加入item
        listData.add(data); // 将item加入分组,因为很多时候是不止一个分组的
        filterData.setData(listData); // 将分组加入筛选框
        filterDataList.add(filterData); // 将单选框加入筛选框的总条件

        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("发布类型");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data1.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<FilterAdapter.DataBean.Data>();
        FilterAdapter.DataBean.Data da13 = new FilterAdapter.DataBean.Data();
        da13.setName("招募项目");
        da13.setT("01");
        dataString1.add(da13);
        FilterAdapter.DataBean.Data da14 = new FilterAdapter.DataBean.Data();
        da14.setName("转售项目");
        da14.setT("02");
        dataString1.add(da14);
        data1.setList(dataString1); // 将内容加入item
        listData1.add(data1); // 将item加入分组,因为很多时候是不止一个分组的
        filterData1.setData(listData1); // 将分组加入筛选框
        filterDataList.add(filterData1); // 将单选框加入筛选框的总条件

        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData(); // 创建筛选框
        filterData2.setTitle("提交时间");
        List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME); // 设置筛选的筛选方式--此为1
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<FilterAdapter.DataBean.Data>();
        data2.setList(dataString2); // 将内容加入item
        listData2.add(data2); // 将item加入分组,因为很多时候是不止一个分组的
        filterData2.setData(listData2); // 将分组加入筛选框
        filterDataList.add(filterData2); // 将此项加入筛选框的总条件

        FilterLayout.FilterData filterData3 = new FilterLayout.FilterData();
        filterData3.setTitle("用户名");
        List<FilterAdapter.DataBean> listData3 = new ArrayList<>();
        FilterAdapter.DataBean data3 = new FilterAdapter.DataBean(); // 新建item
        data3.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        List<FilterAdapter.DataBean.Data> dataString3 = new ArrayList<FilterAdapter.DataBean.Data>();
        data3.setList(dataString3); // 将内容加入item
        listData3.add(data3); // 将item加入分组,因为很多时候是不止一个分组的
        filterData3.setData(listData3); // 将分组加入筛选框
        filterDataList.add(filterData3); // 将此项加入筛选框的总条件

        filterLayout.resetData(filterDataList); // 将条件加入到控件
    }

    /**
     * Posts one page request and applies its reply. pageNum is one-based while pageBean counts the
     * pages already shown. With currentPage 0 it sends pageNum=1; after a good reply currentPage
     * becomes 1, so the next load-more asks for pageNum=2. isFirst only decides whether the
     * progress dialog is shown and hidden.
     */
    private void loadListData(boolean isFirst, HashMap<String, String> params) {
        if (isFirst) {
            showProgress();
        }
        params.put("pageNum", "" + (pageBean.getCurrentPage() + 1));
        params.put("pageSize", "" + pageSize);
        // Each call takes a new serial; the callback captures it and compares it with the field
        // when the reply arrives.
        final int serial = ++requestSerial;
        OkGo.<String>post(UrlCollect.HOST + "artist_product/audit/findAuditProjectList.do")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // All handling is here rather than in onSuccess, so it runs whether the
                    // request succeeded or failed; ParseJson.dataStatus decides which branch is
                    // taken.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // A reply to an older request, such as a refresh started before a filter
                        // confirm, is ignored so that old rows cannot mix into the newer list.
                        if (serial != requestSerial) {
                            return;
                        }
                        Log.e("项目审核", "onSuccess: " + s);
                        if (isFirst) {
                            hideProgress();
                        }
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        // Clearing the flag lets onLoadMore start the next page request.
                        pageBean.setLoadingMore(false);
                        if (ParseJson.dataStatus(s)) {
                            // Page 0 means a fresh load, so old rows are dropped and load-more is
                            // re-enabled.
                            if (pageBean.getCurrentPage() == 0) { //...当前是第一页
                                xListView.setPullLoadEnable(true);
                                dataBeanList.clear();
                            }
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                            ProjectReviewListBean projectReviewListBean = new Gson().fromJson(s, ProjectReviewListBean.class);
                            List<ProjectReviewListBean.DataBean.PageListBean> pageList = projectReviewListBean.getData().getPageList();
                            // A page shorter than the page size is treated as the last one: for
                            // example, asking for 15 rows and getting 9 back turns load-more off.
                            if (pageList.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }
                            dataBeanList.addAll(pageList);
                            projectReviewAdapter.notifyDataSetChanged();
                        } else {
                            showToast("数据加载失败");
                        }
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void onRefresh() {
        // ..........刷新时页数重置为0
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        // Pull refresh passes false, so no progress dialog is shown; the pull indicator is stopped
        // in onAfter instead.
        loadListData(false, map);
    }

    @Override
    public void onLoadMore() {
        // Ignores repeated load-more triggers until the reply for the current page has been
        // handled.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(false, map);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not a data row here: position n maps to dataBeanList item n-1, and
        // positions past the end of the list are ignored.
        if (dataBeanList.size() >= 1 && position >= 1 && position <= dataBeanList.size()) {
            int currentSection = position - 1;
            ProjectReviewListBean.DataBean.PageListBean pageListBean = dataBeanList.get(currentSection);
            // Only projects in state 01 (the value for 待审核 in the filter) open the review screen;
            // clicking any other row does nothing.
            if ("01".equals(pageListBean.getState())) {
                //....进入到项目审核详情页面--对内容进行审核
                Intent m = new Intent(this, ProjectDetailsReviewActivity.class);
                // The project id is sent under both personnelId and projectId; the values are
                // turned into strings with "" + so the receiver reads them as string extras.
                m.putExtra("personnelId", "" + pageListBean.getProjectId());
                m.putExtra("state", pageListBean.getState());
                m.putExtra("projectProductType", "" + pageListBean.getProjectProductType());
                m.putExtra("projectId", "" + pageListBean.getProjectId());
                startActivity(m);
            }
        }
    }
}
