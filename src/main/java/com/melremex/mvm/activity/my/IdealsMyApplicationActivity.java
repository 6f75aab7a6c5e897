/*
 * Lists the user's applications with paging, pull-to-refresh and a filter panel. The onSure
 * listener and parseRequestBody turn filter choices into requestBody, a map that persists and
 * holds only filter keys. Each load copies that map, so the paging fields added by loadListData
 * never stay in the filters. pageBean counts the pages loaded: refresh and a new filter reset it
 * to 0, while load-more keeps it. loadListData always requests the next page, then on success
 * replaces or extends the list.
 */
package com.melremex.mvm.activity.my;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.content.IdealsMyApplicationAdapter;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.IdealsMyApplicationBean;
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

/**
 * 我的申请 界面
 */
public class IdealsMyApplicationActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private FilterLayout filterLayout;
    private XListView xListView;
    private BeanXListViewPage pageBean;
    /**
     * Used both as the count sent to the server and as the threshold for detecting the last page.
     */
    private int pageSize = 15;
    /**
     * Shared with the adapter, which shows it as is; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<IdealsMyApplicationBean.DataBean.ListBean> dataBeanList = new ArrayList<>();
    private IdealsMyApplicationAdapter idealsMyApplicationAdapter;
    /**
     * Holds the filter parameters status, startTime, endTime and ideaTitle; keys are removed when
     * their filter is cleared.
     */
    private HashMap<String, String> requestBody = new HashMap<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_ideals_my_application, true, "我的申请", this);
        xListView = findViewById(R.id.x_list_view);
        filterLayout = findViewById(R.id.filter);
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page loads successfully; onAfter switches it on then.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        idealsMyApplicationAdapter = new IdealsMyApplicationAdapter(this, dataBeanList);
        xListView.setAdapter(idealsMyApplicationAdapter);
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // Each filter entry is handled by its numeric filter type: 0 holds selectable
                // options, 1 a time range and 2 free text input.
                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        if (dataBean.getFilterType() == 0) {//选择状态
                            parseRequestBody(dataBean.getList(), itemPosition);
                        }else if (dataBean.getFilterType() == 1) {//选择时间
                            String timeStart = dataBean.getTimeOne();
                            String timeEnd = dataBean.getTimeTwo();
                            // A time range is sent only when both ends are set; if either is
                            // empty, both keys are dropped instead of sending a half-open range.
                            if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeEnd)) {
                                requestBody.remove("startTime");
                                requestBody.remove("endTime");
                            }else{
                                requestBody.put("startTime",timeStart);
                                requestBody.put("endTime",timeEnd);
                            }
                        }else if (dataBean.getFilterType() == 2) {//输入框
                            String userName = dataBean.getInputContent();
                            // Empty input removes ideaTitle, so the filter is cleared rather than
                            // sent as an empty string.
                            if (TextUtils.isEmpty(userName)) {
                                requestBody.remove("ideaTitle");
                            }else{
                                requestBody.put("ideaTitle",userName);
                            }
                        }
                    }
                }
                // Back to page 0, so loadListData asks for page 1 and replaces the list; a pending
                // reply for a later page no longer matches and is ignored.
                pageBean.setCurrentPage(0);
                HashMap<String,String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(true, map);
            }
        });
        // The first load runs with no filter keys, because requestBody is still empty at this
        // point.
        initFilter();
        HashMap<String,String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(true, map);
    }
    @SuppressLint("Range")
    private void initFilter() {
        // Builds three groups in order: application time range, idea-name input, and a
        // single-choice status grid. The T values "0", "1" and "2" are what parseRequestBody sends
        // as status.
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();

        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("申请时间");
        List<FilterAdapter.DataBean>  listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        data.setList(dataString);
        listData.add(data);

        filterData.setData(listData);
        filterDataList.add(filterData);

        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("想法名称");
        List<FilterAdapter.DataBean>  listData1 = new ArrayList<>();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        data1.setList(dataString1);
        listData1.add(data1);

        filterData1.setData(listData1);
        filterDataList.add(filterData1);


        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("申请状态");
        List<FilterAdapter.DataBean>  listData2 = new ArrayList<>();
        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data2.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
        da1.setName("待处理");
        da1.setT("0");
        dataString2.add(da1);

        FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data();
        da11.setName("同意洽谈");
        da11.setT("1");
        dataString2.add(da11);

        FilterAdapter.DataBean.Data da12 = new FilterAdapter.DataBean.Data();
        da12.setName("谢谢关注");
        da12.setT("2");
        dataString2.add(da12);

        data2.setList(dataString2);
        listData2.add(data2);

        filterData2.setData(listData2);
        filterDataList.add(filterData2);
        filterLayout.resetData(filterDataList);
    }

    /**
     * Gathers the T values of the selected status options into one comma-separated status value.
     * For example, with the first and third options selected the result is status=0,2. When
     * nothing is selected the status key is removed, so the server gets no status filter.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list,int itemIndex){
        boolean isChangeData = false;
        String params = "";
        String paramsKey = "";
        for (FilterAdapter.DataBean.Data data : list) {
            // Options are recognised by their label text, so a label renamed in initFilter but not
            // here drops that option from the filter.
            if ("同意洽谈".equals(data.getName()) || "谢谢关注".equals(data.getName()) || "待处理".equals(data.getName())) {
                paramsKey = "status";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getT().toString();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    }else{
                        params = params + "," + value;
                    }
                }
            }
        }
        if(isChangeData){
            requestBody.put(paramsKey,params);
        }else{
            requestBody.remove(paramsKey);
        }
    }



    /**
     * Sends the caller's map, a copy of requestBody, plus paging fields and userId. The reply
     * string is handled in onAfter, which receives it as s.
     */
    private void loadListData(final boolean showProgress, HashMap<String, String> map) {
        if (showProgress) {
            showProgress();
        }
        // Kept final so onAfter can check that this reply is still the page expected; for example,
        // with 2 pages loaded, this requests page 3.
        final int requestedPage = pageBean.getCurrentPage() + 1;
        map.put("page", "" + requestedPage);
        map.put("isPage", "Y");
        map.put("count", "" + pageSize);
        map.put("userId", Constant.getUserInfo("id"));

        OkGo.post(UrlCollect.HOST + "content/originality/getALLTeamworkIdeaInfo")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Spinners and the loading flag are reset for every reply, even a stale
                        // one, so the list never stays stuck in a loading state.
                        if (showProgress) {
                            hideProgress();
                        }
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        pageBean.setLoadingMore(false);
                        // A reply for a page other than the one now expected is out of date,
                        // for example after a refresh or a new filter reset the paging.
                        if (requestedPage != pageBean.getCurrentPage() + 1) {
                            return;
                        }

                        // Only a reply accepted by ParseJson.dataStatus is parsed. Otherwise a
                        // failure toast is shown and the page count does not change, so the next
                        // load asks for the same page again.
                        if (ParseJson.dataStatus(s)) {

                            // Old rows are cleared only here, after a successful first-page reply,
                            // so a failed refresh keeps the previous list visible.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                dataBeanList.clear();
                            }
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                            IdealsMyApplicationBean idealsMyApplicationBean = new Gson().fromJson(s, IdealsMyApplicationBean.class);
                            List<IdealsMyApplicationBean.DataBean.ListBean> pageList = idealsMyApplicationBean.getData().getList();
                            // A short page means no more data. With pageSize 15, a reply of 9 rows
                            // turns load-more off, while exactly 15 rows keeps it on, and only the
                            // next request shows whether more exist.
                            if (pageList.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }
                            dataBeanList.addAll(pageList);
                            idealsMyApplicationAdapter.notifyDataSetChanged();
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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Refresh runs without the progress dialog; the pull header is stopped in onAfter.
        pageBean.setCurrentPage(0);
        HashMap<String,String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(false, map);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The loading flag, cleared in onAfter, drops repeated load-more triggers while a request
        // is still pending.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            HashMap<String,String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(false, map);
        }
    }

}
