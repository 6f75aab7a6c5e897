/*
 * Lists the applications the current user has submitted, with pull-to-refresh, paging and a filter
 * bar. Row buttons open invitation, contract or detail pages in WebViewLoadActivity. initData
 * wires the list, adapter callbacks and filter, then requests the filter options and the first
 * page. Later loads go through loadData with requestBody, which the filter's onSure callback
 * rebuilds from the user's choices. pageBean holds the paging state shared by onRefresh,
 * onLoadMore, onSure and the reply handler, and requestSerial keeps older replies from changing
 * the list. Filter options come first from a SharedPreferences cache and are then replaced by a
 * fresh server copy.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.adapter.AdapterStoreListApplyByMine;
import com.melremex.mvm.bean.BeanProjectIndexSelector;
import com.melremex.mvm.bean.BeanStoreListApplyByMine;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.utils.Constant;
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
 * 我申请的列表
 */
public class StoreListApplyByMineActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    //Elements
    private XListView xListView;
    /**
     * Made visible only while mList is empty, each time a reply has been handled.
     */
    private View noDataLayout;

    //Data
    private AdapterStoreListApplyByMine adapterStoreListApplyByMine;
    /**
     * Backing list shared with the adapter; only the loadData reply handler fills it, and the
     * click callbacks read from it by position.
     */
    private List<BeanStoreListApplyByMine.DataBean.PageListBean> mList = new ArrayList<>();
    /**
     * Rows asked for per page; a reply with fewer rows than this turns load-more off.
     */
    private int pageSize = 15;
    /**
     * currentPage counts the pages already loaded; 0 means the next successful reply replaces the
     * list instead of appending.
     */
    private BeanXListViewPage pageBean;
    private  FilterLayout filterLayout;
    /**
     * Filter parameters kept across requests; onSure and parseRequestBody add or remove keys, and
     * onRefresh, onLoadMore and onSure send it with each load.
     */
    private  HashMap<String,String> requestBody =new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;

    //Methods
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_store_list_apply_mine, true, "我申请的", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        noDataLayout = findViewById(R.id.no_data_layout);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until the first successful page turns it on.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);

        adapterStoreListApplyByMine = new AdapterStoreListApplyByMine(this, mList);
        adapterStoreListApplyByMine.setBottomClick(new AdapterStoreListApplyByMine.BottomClick() {
            @Override
            public void left(int i) {

            }

            @Override
            public void invite(int i) {
                // Opens the invitation page for the tapped row; i indexes mList directly.
                Intent m = new Intent();
                BeanStoreListApplyByMine.DataBean.PageListBean bean = mList.get(i);
                m.setClass(StoreListApplyByMineActivity.this, WebViewLoadActivity.class);
                //邀请函
                m.putExtra("title", "邀请函");
                m.putExtra("title_state", false);
                String url = "common/see_invitation.html?type=wsqd&id="+bean.getApplicationId()+"&personnelId="+bean.getPersonnelId()+"&is=1&userId="+ Constant.getUserInfo("id");
                m.putExtra("url", url);
                startActivity(m);
            }

            @Override
            public void right(int i) {
                // Rows without contract info keep an empty state, fall into the final else and
                // open nothing.
                BeanStoreListApplyByMine.DataBean.PageListBean data = mList.get(i);
                String contractState = "";
                String contractId = "";
                if (data.getContractInfo() != null) {
                    contractState = data.getContractInfo().getState();
                    contractId = data.getContractInfo().getContractId();
                }
                Intent m = new Intent(StoreListApplyByMineActivity.this, WebViewLoadActivity.class);
                m.putExtra("title", "合同");
                m.putExtra("title_state", false);
                String url = "";

                // The contract state picks the page template: 03, 02 and 01 each map to their own
                // page, and any other value returns before the intent is started.
                if ("03".equals(contractState)) {
                    url =  "compact/compact_template3.html?&version=";
                } else if ("02".equals(contractState)) {
                    url =  "compact/compact_template.html?&version=0.0";
                } else if ("01".equals(contractState)) {
                    url =  "compact/compact_template2.html?&version=0.0";
                } else {
                    return;
                }

                // The shared query is appended after the template's own query part, carrying the
                // application id, contract id, contract state and user id.
                url += "&applyId="+data.getApplicationId()+"&templateId=0&applyType=02&contractId="+contractId+"&contractState="+contractState+"&org=&userId="+Constant.getUserInfo("id");

                m.putExtra("url", url);
                startActivity(m);
            }
        });

        xListView.setAdapter(adapterStoreListApplyByMine);

        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // Only the tab at itemPosition is read, so confirming one tab leaves keys set
                // earlier by other tabs in requestBody.
                FilterLayout.FilterData dataItem = dataChange.get(itemPosition);
                List<FilterAdapter.DataBean> data = dataItem.getData();
                /**
                 * 配置筛选的请求体
                 */
                for (FilterAdapter.DataBean datum : data) {
                    // Type 0 entries are grid choices handled by parseRequestBody, type 2 is text
                    // input where only the one titled 项目名称 is mapped, and type 1 is a date range.
                    if (datum.getFilterType() == 0) {
                       parseRequestBody(datum.getList(),itemPosition);
                    } else if (datum.getFilterType() == 2) {
                        String title = datum.getTitle();
                        String input = datum.getInputContent();
                        if ("项目名称".equals(title)) {
                            if (TextUtils.isEmpty(input)){
                                requestBody.remove("projectName");
                            }else {
                                requestBody.put("projectName",input);
                            }
                        }
                    } else if (datum.getFilterType() == 1) {
                        String start = datum.getTimeOne();
                        String end = datum.getTimeTwo();
                        // Both dates are needed; if either is empty both keys are dropped, so a
                        // half range is never sent.
                        if(TextUtils.isEmpty(start) || TextUtils.isEmpty(end)){
                            requestBody.remove("startTime");
                            requestBody.remove("endTime");
                        }else {
                            requestBody.put("startTime",start);
                            requestBody.put("endTime",end);
                        }
                    }
                }
                // A new filter restarts paging so the reply clears mList instead of appending to
                // it.
                pageBean.setCurrentPage(0);
                loadData(true,requestBody);
            }
        });
        // Filter options and the first page are requested together; the first load sends no filter
        // keys and shows the progress indicator.
        loadFilter();
        loadData(true, new HashMap());
    }


    @Override
    protected void connectNetLoadData() {
        // Asks the list to run its own refresh.
        xListView.autoRefresh();
    }

    //From my application
    public void loadData(boolean showProgress,Map m) {
        if (showProgress) {
            showProgress();
        }
        Map<String,String> requestParams = new HashMap<>();

        // Works on a copy of m, so the merge and the paging keys below never change requestBody
        // itself.
        requestParams.putAll(m);
        // 将invitationState合并到state字段
        if(requestParams.containsKey("invitationState")){
            // invitationState is folded into state, joined after any existing state with a comma;
            // e.g. state 04 plus invitationState 06 becomes state "04,06", and invitationState is
            // removed.
            String invitationState = requestParams.get("invitationState");
            if(requestParams.containsKey("state")){
                invitationState = requestParams.get("state")+","+invitationState;
            }
            requestParams.put("state",invitationState);
            requestParams.remove("invitationState");
        }
        requestParams.put("userId",Constant.getUserInfo("id"));
        // The server page number is one-based while currentPage counts loaded pages, so
        // currentPage 0 asks for page 1 and currentPage 2 for page 3.
        requestParams.put("pageNum", "" + (pageBean.getCurrentPage() + 1));
        requestParams.put("pageSize", "" + pageBean.getPageSize());
        requestParams.put("isPage","Y");

        // Each call takes a new serial; the reply handler compares it with the latest one, so an
        // older reply arriving after a newer request, e.g. a refresh overtaken by a filter change,
        // is dropped.
        final int serial = ++requestSerial;
        OkGo.<String>post(UrlCollect.HOST+"artist_product/recruitApplicationController/listApplicationByUserId.do").
                params(requestParams).execute(new StringCallback() {
            // All reply handling sits in onAfter, which OkGo calls after both success and failure,
            // so failed requests reach the same path.
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (showProgress) {
                    hideProgress();
                }
                // The spinners and the load-more flag are cleared before the serial check, so even
                // a stale reply ends the refresh and lets onLoadMore run again.
                xListView.stopRefresh();
                xListView.stopLoadMore();
                pageBean.setLoadingMore(false);
                if (serial != requestSerial) {
                    return;
                }
                if (ParseJson.dataStatus(s)) {
                    // currentPage 0 marks this reply as the first page: load-more is turned back
                    // on and the old rows are dropped.
                    if (pageBean.getCurrentPage() == 0) {
                        xListView.setPullLoadEnable(true);
                        mList.clear();
                    }
                    pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);

                    BeanStoreListApplyByMine bean = new Gson().fromJson(s, BeanStoreListApplyByMine.class);
                    List<BeanStoreListApplyByMine.DataBean.PageListBean> list = bean.getData().getPageList();
                    // A short page, e.g. 9 rows when pageSize is 15, marks the end and turns
                    // load-more off; a full page of 15 leaves it on.
                    if (list.size() < pageBean.getPageSize()) {
                        xListView.setPullLoadEnable(false);
                    }
                    mList.addAll(list);
                    adapterStoreListApplyByMine.notifyDataSetChanged();
                    showNoDataLayout(mList);
                } else {
                    // On a failed status the current rows stay, and the empty view is updated from
                    // them.
                    showToast("加载失败");
                    showNoDataLayout(mList);
                }
            }
        });
    }

    private  void loadFilter() {
        // The reply cached by the last successful fetch is shown at once; with no cache,
        // initFilter gets null and does nothing.
        SharedPreferences sp = getSharedPreferences("DataSave",
                MODE_PRIVATE);
        initFilter(sp.getString("saveFilter_cooperation", null));
        // 通过网络获取筛选项
        Map m = new HashMap<>();
        m.put("userId", Constant.getUserInfo("id"));
        m.put("productType", "01");
        OkGo.<String>post(UrlCollect.HOST+"artist_product/projectIndex/getProjectIndexSelecter.do").
                params(m).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (ParseJson.dataStatus(s)) {
                    // 保存到本地
                    SharedPreferences sp =getSharedPreferences("DataSave", MODE_PRIVATE);
                    // Only a reply that passes dataStatus is cached, and the filter is then
                    // rebuilt from it, replacing the cached version.
                    sp.edit().putString("saveFilter_cooperation", "" + s).commit();
                    initFilter(s);
                }
            }
        });
    }


    private  void  initFilter( String s) {
        // Null or empty input leaves the filter bar as it is.
        if (!TextUtils.isEmpty(s)) {
            BeanProjectIndexSelector bean = new Gson().
                    fromJson(s, BeanProjectIndexSelector.class);
            BeanProjectIndexSelector.DataBean  dataBean =  bean.getData();
            List<FilterLayout.FilterData> filterDataList =  new ArrayList<>();
            FilterLayout.FilterData filterData = new FilterLayout.FilterData();
            // Three tabs are built in order: delivery state, negotiation state, then a 更多 tab
            // holding project type, date range and project name.
            filterData.setTitle("投递状态");
            List<FilterAdapter.DataBean> listData = new ArrayList<>();
            List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
            FilterAdapter.DataBean data = new FilterAdapter.DataBean();
            data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            data.setTitle(filterData.getTitle());
            // Single-choice grid; the codes set with setT are what parseRequestBody sends as
            // state.
            data.setSingle(true);

            FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data<>();
            da1.setName("待沟通");
            da1.setT("04"); // 投递状态
            dataString.add(da1);

            FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data<>();
            da11.setName("邀请洽谈");
            da11.setT("06");  // 投递状态
            dataString.add(da11);

            FilterAdapter.DataBean.Data da12 = new FilterAdapter.DataBean.Data<>();
            da12.setName("谢谢关注");
            da12.setT("05");  // 投递状态
            dataString.add(da12);

            data.setList(dataString);
            listData.add(data);
            filterData.setData(listData);
            filterDataList.add(filterData);

            FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
            filterData1.setTitle("洽谈状态");
            List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
            List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
            FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
            data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            data1.setTitle(filterData1.getTitle());
            // Single-choice grid; its codes are sent as tryState.
            data1.setSingle(true);

            FilterAdapter.DataBean.Data da13 = new FilterAdapter.DataBean.Data<>();
            da13.setName("不合适");
            da13.setT("02");  // 洽谈状态
            dataString1.add(da13);

            FilterAdapter.DataBean.Data da14 = new FilterAdapter.DataBean.Data<>();
            da14.setName("通过");
            da14.setT("01");  // 洽谈状态
            dataString1.add(da14);

            data1.setList(dataString1);
            listData1.add(data1);
            filterData1.setData(listData1);
            filterDataList.add(filterData1);

            FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
            filterData2.setTitle("更多");
            List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
            // 类型
            FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
            data2.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            data2.setTitle("项目类型");
            List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
            List<BeanProjectIndexSelector.DataBean.ProjectTypeBean> beanTheme = dataBean.getProjectType();
            for (BeanProjectIndexSelector.DataBean.ProjectTypeBean themeListBean : beanTheme) {
                FilterAdapter.DataBean.Data da15 = new FilterAdapter.DataBean.Data<>();
                da15.setName(themeListBean.getParaName());
                // The whole server bean is stored here instead of a code, which is how
                // parseRequestBody recognises a project-type choice and reads its paraId.
                da15.setT(themeListBean);
                dataString2.add(da15);
            }

            data2.setList(dataString2);
            listData2.add(data2);
            // 日期
            FilterAdapter.DataBean data3 = new FilterAdapter.DataBean();
            // The date and input sections have empty option lists; their values come from
            // timeOne/timeTwo and inputContent in onSure.
            data3.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
            data3.setTitle("申请日期");
            List<FilterAdapter.DataBean.Data> dataString3 = new ArrayList<>();

            data3.setList(dataString3);
            listData2.add(data3);
            // 项目名称
            FilterAdapter.DataBean data4 = new FilterAdapter.DataBean();
            data4.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
            // This title must match the 项目名称 check in onSure, or the typed name is ignored.
            data4.setTitle("项目名称");
            List<FilterAdapter.DataBean.Data> dataString4 = new ArrayList<>();
            data4.setList(dataString4);
            listData2.add(data4);
            filterData2.setData(listData2);
            filterDataList.add(filterData2);


            // Replaces every tab, so the network result fully overrides the cached one.
            filterLayout.resetData(filterDataList);
        }
    }

    /**
     * 配置筛选的请求体
     * @param list
     * @param itemPosition
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list,int itemPosition){
        // Builds one request key from one tab's options: the selected values are comma-joined in
        // list order, and the key follows the kind of option recognised.
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data datum : list) {
            // Project types are recognised by the bean type held in T, and the state and tryState
            // options by their display names, which must match those set in initFilter.
            if(datum.getT() instanceof BeanProjectIndexSelector.DataBean.ProjectTypeBean){
                    paramsKey = "projectType";
                if(datum.isSelected()){
                    isChangeData = true;
                    String value = ((BeanProjectIndexSelector.DataBean.ProjectTypeBean) datum.getT()).getParaId();
                    if(TextUtils.isEmpty(params)){
                        params = value;
                    }else {
                        params = params +","+value;
                    }
                }
            }else if("待沟通".equals(datum.getName()) || "邀请洽谈".equals(datum.getName()) || "谢谢关注".equals(datum.getName())){
                paramsKey = "state";
                if(datum.isSelected()){
                    isChangeData = true;
                    String value = datum.getT().toString();
                    if(TextUtils.isEmpty(params)){
                        params = value;
                    }else {
                        params = params +","+value;
                    }
                }
            }else if("通过".equals(datum.getName()) || "不合适".equals(datum.getName())){
                paramsKey = "tryState";
                if(datum.isSelected()){
                    isChangeData = true;
                    String value = datum.getT().toString();
                    if(TextUtils.isEmpty(params)){
                        params = value;
                    }else {
                        params = params +","+value;
                    }
                }
            }
        }
        // No selection removes the key, so clearing a tab also clears its filter; e.g. two project
        // types with paraIds a and b selected give projectType "a,b".
        if(isChangeData){
            requestBody.put(paramsKey,params);
        }else{
            requestBody.remove(paramsKey);
        }
    }

    @Override
    protected void onClick(int id) {

    }

    private void showNoDataLayout(List data) {
        // Visible only when data has no rows.
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the reply replace the list while the current filters are kept.
        pageBean.setCurrentPage(0);
        loadData(false,requestBody);
    }

    @Override
    public void onLoadMore() {
        // isLoadingMore blocks a second page request until onAfter clears the flag.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadData(false,requestBody);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // 列表第0项为下拉刷新头部
        int position = i - 1;
        // i counts the refresh header as 0, so i 1 maps to mList[0]; with 3 rows, a tap at i 4 or
        // on the header is ignored.
        if (mList.size() < 1 || i > mList.size() || position < 0) {
            return;
        }
        Intent m = new Intent();
        BeanStoreListApplyByMine.DataBean.PageListBean bean = mList.get(position);
        m.setClass(StoreListApplyByMineActivity.this, WebViewLoadActivity.class);
        //申请详情
        m.putExtra("title", "申请详情");
        m.putExtra("title_state", false);
        m.putExtra("url", "common/deal_deliver.html?type=wsqd&id=" + bean.getApplicationId()+"&userId="+ Constant.getUserInfo("id"));
        startActivity(m);
    }
}
