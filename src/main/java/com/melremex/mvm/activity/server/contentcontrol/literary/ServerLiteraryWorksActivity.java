/*
 * Shows a paged, filterable list of literary works under review, fetched by POST from the server.
 * Filter choices from the FilterLayout are folded into the shared requestBody map. The first load,
 * pull-to-refresh, load-more, filter confirmation and return from the detail screen all pass that
 * map to loadListData. pageBean tracks how many pages are loaded, and any path that sets its
 * current page to 0 makes the next reply replace the list instead of appending to it. Tapping a
 * pending item opens SampleDetailsListActivity for a result, and an OK result reloads from page
 * one.
 */
package com.melremex.mvm.activity.server.contentcontrol.literary;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.server.merchandise.content.literary.ContextSampleListAdapter;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.server.merchandise.content.literary.ContextSampleListBean;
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

public class ServerLiteraryWorksActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private FilterLayout filterLayout;
    private XListView xListView;
    private View noDataLayout;
    private BeanXListViewPage pageBean;
    private ContextSampleListAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be swapped for a new list.
     */
    private ArrayList<ContextSampleListBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Current filter parameters; entries persist across filter confirmations and change only
     * through parseRequestBody or the time filter, so choices made in different filter groups
     * combine.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;
    /**
     * Request code for the review screen; onActivityResult does not check it and reloads on any OK
     * result.
     */
    private static final int REQUEST_CODE_AUDIO = 0x4c;
 /*
审核状态：
    "01",  待审核
    "02",  审核成功
    "03",  审核失败
    */

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_store_list_apply_mine, true, "文学作品审核", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        noDataLayout = findViewById(R.id.no_data_layout);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
    }

    @Override
    protected void initData() {

        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page arrives; onAfter turns it on for page one and off
        // again when a page comes back short.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage();
        //创建适配器
        adapter = new ContextSampleListAdapter(mList);
        xListView.setAdapter(adapter);

        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // Only the confirmed filter group is read; type 0 entries are option grids and
                // type 1 entries carry a time range.
                FilterLayout.FilterData dataItem = dataChange.get(itemPosition);
                List<FilterAdapter.DataBean> data = dataItem.getData();
                for (FilterAdapter.DataBean dataBean : data) {
                    if (dataBean.getFilterType() == 0) {
                        parseRequestBody(dataBean.getList(), itemPosition);
                    } else if (dataBean.getFilterType() == 1) {
                        String startTime = dataBean.getTimeOne();
                        String endTime = dataBean.getTimeTwo();
                        // Both ends of the range are required; if either is empty the handler
                        // returns without resetting the page or reloading.
                        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) return;
                        requestBody.put("startTime", startTime);
                        requestBody.put("endTime", endTime);
                    }
                }
                // Resetting to page 0 makes the reply clear mList rather than append to it.
                pageBean.setCurrentPage(0);
                loadListData(true, requestBody);
            }
        });
        xListView.setXListViewListener(this);
        xListView.setOnItemClickListener(this);

        //初始化筛选相关的内容
        initFilter();
        //先加载一次数据
        loadListData(true, requestBody);
    }

    @Override
    protected void connectNetLoadData() {
        xListView.autoRefresh();
    }

    @SuppressWarnings("unchecked")
    private void loadListData(final boolean showProgress, Map<String, String> params) {
        if (showProgress) showProgress();
        // Paging keys go into a copy so requestBody keeps only filter values. The server page is
        // one-based: with currentPage 0 the request asks for page 1, and after one loaded page it
        // asks for page 2.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.putAll(params);
        requestParams.put("isPage", "Y");
        requestParams.put("page", "" + (pageBean.getCurrentPage() + 1));
        requestParams.put("count", "" + pageBean.getPageSize());
        // Each call takes a new serial; a reply whose serial no longer matches was overtaken by a
        // later request and is dropped.
        final int serial = ++requestSerial;
        // The reply is handled entirely in onAfter, which gets the body on success and the
        // exception on failure.
        OkGo.post(UrlCollect.HOST + "content/check/checkFictionOrScriptList").tag(this).params(requestParams).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Hidden before the serial check so a superseded request still undoes its own
                // showProgress.
                if (showProgress) hideProgress();
                if (serial != requestSerial) {
                    return;
                }
                xListView.stopRefresh();
                xListView.stopLoadMore();
                // Clearing the flag lets onLoadMore ask for the next page again, even when this
                // reply failed.
                pageBean.setLoadingMore(false);
                // On failure the items already shown stay in place; only the empty placeholder is
                // updated.
                if (!ParseJson.dataStatus(s)) {
                    showToast("加载失败");
                    showNoDataLayout(mList);
                } else {
                    // A first-page reply replaces the list and re-enables load-more, which an
                    // earlier short result may have switched off.
                    if (pageBean.getCurrentPage() == 0) {
                        xListView.setPullLoadEnable(true);
                        mList.clear();
                    }
                    pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                    ContextSampleListBean bean = new Gson().fromJson(s, ContextSampleListBean.class);
                    List<ContextSampleListBean.DataBean.ListBean> list = bean.getData().getList();
                    // A page shorter than the page size means the end is reached; with a page size
                    // of 10, for example, a reply of 7 items stops further load-more.
                    if (list.size() < pageBean.getPageSize()) xListView.setPullLoadEnable(false);
                    mList.addAll(list);
                    adapter.notifyDataSetChanged();
                    showNoDataLayout(mList);
                }
            }
        });
    }

    //加载筛选相关数据
    private void initFilter() {
        //筛选数据集合
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();

        //筛选数据 --- 作品类别 (单选)
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        //设置标题
        filterData.setTitle("作品类别");
        //创建滤镜数据集合
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        //创建具体滤镜数据
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        //滤镜类型 字符串
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        //滤镜展示类型  true --- 单选 false --- 多选
        data.setSingle(true);
        // Each option's name is the label shown, and its T value is what parseRequestBody sends
        // for worksType when that option is selected.
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
        da1.setName("小说");
        da1.setT("20002");
        dataString.add(da1);
        FilterAdapter.DataBean.Data da2 = new FilterAdapter.DataBean.Data();
        da2.setName("剧本");
        da2.setT("20003");
        dataString.add(da2);
        FilterAdapter.DataBean.Data da3 = new FilterAdapter.DataBean.Data();
        da3.setName("漫画");
        da3.setT("20004");
        dataString.add(da3);
        data.setList(dataString);
        //添加滤镜具体数据
        listData.add(data);
        //添加最终
        filterData.setData(listData);
        filterDataList.add(filterData);

        //筛选数据 --- 审核状态 (单选)
        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("审核状态");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        //单选相关数据
        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        // These T values are sent as checkState and match the state values onItemClick tests.
        FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data();
        da11.setName("待审核");
        da11.setT("01");
        dataString1.add(da11);
        FilterAdapter.DataBean.Data da12 = new FilterAdapter.DataBean.Data();
        da12.setName("审核成功");
        da12.setT("02");
        dataString1.add(da12);
        FilterAdapter.DataBean.Data da13 = new FilterAdapter.DataBean.Data();
        da13.setName("审核失败");
        da13.setT("03");
        dataString1.add(da13);
        data2.setList(dataString1);
        listData1.add(data2);
        filterData1.setData(listData1);
        filterDataList.add(filterData1);

        //筛选数据 --- 提交时间 (时间段)
        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("提交时间");
        List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
        FilterAdapter.DataBean data3 = new FilterAdapter.DataBean();
        //筛选类型 时间段
        data3.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        //具体数据为空
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
        data3.setList(dataString2);
        listData2.add(data3);
        filterData2.setData(listData2);
        filterDataList.add(filterData2);
        //设置滤镜数据
        filterLayout.resetData(filterDataList);
    }

    /**
     * Builds one request parameter from a grid group's options. The key is picked from the option
     * names: review states map to checkState and work kinds to worksType. Values of selected
     * options are joined with commas, so selecting 01 and 03 gives checkState=01,03. If nothing is
     * selected the key is removed, which clears that filter.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "", paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            if ("待审核".equals(data.getName()) || "审核成功".equals(data.getName()) || "审核失败".equals(data.getName())) {
                paramsKey = "checkState";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getT().toString();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        params = params + "," + value;
                    }
                }
            } else if ("小说".equals(data.getName()) || "剧本".equals(data.getName()) || "漫画".equals(data.getName())) {
                paramsKey = "worksType";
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
        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            requestBody.remove(paramsKey);
        }
    }


    /**
     * Shows the placeholder whenever the list holds no items, including after a failed load with
     * nothing already loaded.
     */
    private void showNoDataLayout(List data) {
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        pageBean.setCurrentPage(0);
        loadListData(false, requestBody);
    }

    @Override
    public void onLoadMore() {
        // The flag blocks a second load-more while one is in flight; onAfter clears it.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadListData(false, requestBody);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position 0 is the list header
        if (mList.size() < 1 || position < 1 || position > mList.size()) return;
        // Shift from list position to mList index.
        position--;
        ContextSampleListBean.DataBean.ListBean bean = mList.get(position);
        String checkState = bean.getState();
        // Only pending items open the review screen; taps on items in other states do nothing.
        if ("01".equals(checkState)) {  //待审核
            Intent intent = new Intent();
            intent.setClass(this, SampleDetailsListActivity.class);
            intent.putExtra("contentId", bean.getContentId());
            intent.putExtra("checkType", bean.getWorksType());
            startActivityForResult(intent, REQUEST_CODE_AUDIO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the review screen reloads from the first page so changed review states
        // show.
        if (resultCode == RESULT_OK) {
            pageBean.setCurrentPage(0);
            loadListData(true, requestBody);
        }
    }
}
