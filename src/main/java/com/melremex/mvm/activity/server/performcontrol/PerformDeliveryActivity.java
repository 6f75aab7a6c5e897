/*
 * Shows a paged, filterable list of delivery applications and opens the detail review screen for
 * pending ones. initFilter builds the filter panel and seeds requestBody with the default status.
 * The panel's confirm callback, onResume, onRefresh and onLoadMore each copy requestBody and pass
 * the copy to loadListData, which adds paging fields and posts it. Replies are applied in onAfter,
 * which ignores all but the latest reply, clears the rows on a first-page reply and appends them
 * otherwise. pageBean's current page counts the pages already loaded and is reset to 0 before
 * every reload from the top.
 */
package com.melremex.mvm.activity.server.performcontrol;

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
import com.melremex.mvm.adapter.server.DeliveryReviewAdapter;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.DeliveryListBean;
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

public class PerformDeliveryActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView xListView;
    private FilterLayout filterLayout;
    private BeanXListViewPage pageBean;
    /**
     * Rows requested per page; pageBean is built with the same value, so a reply shorter than this
     * is taken as the last page.
     */
    private int pageSize = 15;
    /**
     * Rows shown by deliveryReviewAdapter; replies are merged into this list in place and then
     * announced with notifyDataSetChanged.
     */
    private List<DeliveryListBean.DataBean.PageListBean> dataBeanList = new ArrayList<>();
    private DeliveryReviewAdapter deliveryReviewAdapter;
    /**
     * Current filter parameters, kept across requests; each load sends a copy, so the paging
     * fields added in loadListData never land here.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_perform_personnel, true, "投递审核", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        filterLayout = (FilterLayout) findViewById(R.id.filter);

    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Pull-to-load starts off; it is turned on when a first page arrives and off again when a
        // page comes back short.
        xListView.setPullLoadEnable(false);
        // Page tracker whose page size is what onAfter compares reply lengths against.
        pageBean = new BeanXListViewPage(pageSize);
        deliveryReviewAdapter = new DeliveryReviewAdapter(this, dataBeanList);
        xListView.setAdapter(deliveryReviewAdapter);
        // Rebuilds requestBody from every filter group the panel hands back, then reloads from
        // page one with a progress indicator.
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {

                for (FilterLayout.FilterData filterData : dataChange) {

                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        // Option grids go through parseRequestBody, which sets or drops the key
                        // for that grid.
                        if (dataBean.getFilterType() == 0) {
                            parseRequestBody(dataBean.getList(), itemPosition);
                        } else if (dataBean.getFilterType() == 1) {
                            //时间选择
                            String timeStart = dataBean.getTimeOne();
                            String timeEnd = dataBean.getTimeTwo();
                            // A date range is sent only when both ends are set; if either is empty
                            // both keys are dropped, so a half-filled range is never sent.
                            if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeEnd)) {
                                requestBody.remove("startTime");
                                requestBody.remove("endTime");
                            } else {
                                requestBody.put("startTime", timeStart);
                                requestBody.put("endTime", timeEnd);
                            }
                        } else if (dataBean.getFilterType() == 2) {
                            //输入值搜索
                            String userName = dataBean.getInputContent();
                            // An empty search box drops userName rather than sending an empty
                            // value.
                            if (TextUtils.isEmpty(userName)) {
                                requestBody.remove("userName");
                            } else {
                                requestBody.put("userName", userName);
                            }
                        }
                    }

                }


                // Reset before the load so pageNum goes out as 1 and the reply replaces the rows
                // instead of being appended to the old filter's results.
                pageBean.setCurrentPage(0);
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(true, map);
            }
        });


        // Called after setOnSure; besides building the panel it puts the default state entry into
        // requestBody, which the first onResume load sends.
        initFilter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page one each time the activity returns to the foreground, including after the
        // detail screen started from onItemClick closes; pageBean must already exist from
        // initData.
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(true, map);
    }

    /**
     * Turns one option grid into a request parameter: status names map to state, application-type
     * names to recuitrType, and the T values of all selected options are joined with commas.
     * Example: with 角色 (01) and 内容 (03,04) selected the result is recuitrType=01,03,04; with
     * nothing selected the key is removed.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            if ("待审核".equals(data.getName()) || "审核失败".equals(data.getName()) || "审核成功".equals(data.getName())) {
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

            } else if ("角色".equals(data.getName()) || "职位".equals(data.getName()) || "内容".equals(data.getName()) || "转售项目".equals(data.getName())) {
                paramsKey = "recuitrType";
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

        // Removing the key when nothing is selected keeps an earlier choice from lingering in
        // requestBody.
        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            requestBody.remove(paramsKey);
        }
    }


    /**
     * Adds paging fields to the given copy of the filters and posts it; pageNum is one past
     * currentPage, so currentPage 0 asks for page 1 and currentPage 2 asks for page 3.
     */
    private void loadListData(boolean showProgress, HashMap map) {
        if (showProgress) {
            showProgress();
        }
        map.put("isPage", "Y");
        map.put("pageNum", "" + (pageBean.getCurrentPage() + 1));
        map.put("pageSize", "" + pageSize);
        // Numbers this request; e.g. a refresh gets serial 5, a filter change then gets 6, and
        // when reply 5 arrives late onAfter drops it because requestSerial is now 6.
        final int serial = ++requestSerial;
        PostRequest post = OkGo.post(UrlCollect.HOST + "artist_product/recruit/listApplicationCheckInfo.do").tag(this);// 请求方式和请求url
        post.params(map);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {


            }

            // All handling is in onAfter, which runs whether the request succeeded or failed;
            // ParseJson.dataStatus decides whether s holds usable data.
            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // A stale reply returns before touching the progress indicator, pull states,
                // loading flag or rows, leaving them to the newest request.
                if (serial != requestSerial) {
                    return;
                }
                if (showProgress) {
                    hideProgress();
                }

                // Both pull indicators are stopped and the loading flag cleared on every applied
                // reply, failures included, so onLoadMore can fire again.
                xListView.stopRefresh();
                xListView.stopLoadMore();
                pageBean.setLoadingMore(false);
                if (ParseJson.dataStatus(s)) {

                    // A first-page reply re-enables load-more and clears the old rows before the
                    // new ones are appended.
                    if (pageBean.getCurrentPage() == 0) {
                        xListView.setPullLoadEnable(true);
                        dataBeanList.clear();
                    }
                    // Incremented before parsing; after a successful page 1 currentPage is 1, so
                    // the next onLoadMore asks for page 2.
                    pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                    DeliveryListBean o = new Gson().fromJson(s, DeliveryListBean.class);
                    List<DeliveryListBean.DataBean.PageListBean> pageList = o.getData().getPageList();
                    // A short page, e.g. 9 rows against a page size of 15, means no further pages,
                    // so load-more is switched off; a full 15-row page leaves it on.
                    if (pageList.size() < pageBean.getPageSize()) {
                        //表示不能再加载
                        xListView.setPullLoadEnable(false);
                    }
                    dataBeanList.addAll(pageList);
                    deliveryReviewAdapter.notifyDataSetChanged();

                } else {
                    // On a failed or unusable reply the rows, page counter and load-more setting
                    // stay as they were.
                    showToast("数据加载失败");
                }
            }
        });
    }

    /**
     * Builds four filter groups in panel order: review status and application type as
     * single-choice grids, submission time as a date range and user name as text input. Each
     * option's T is the value sent; 内容 carries two codes at once, 03,04.
     */
    private void initFilter() {

        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();

        //---------------------------------------------- 第一个集合
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("审核状态");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();

        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
        da1.setName("待审核");
        da1.setT("01");
        // The pending option starts selected and requestBody gets state=01 to match, so the first
        // load lists what the panel shows; changing one without the other makes them disagree.
        da1.setSelected(true);
        requestBody.put("state", "01");
        dataString.add(da1);
        FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data();
        da11.setName("审核失败");
        da11.setT("02");
        dataString.add(da11);
        FilterAdapter.DataBean.Data da12 = new FilterAdapter.DataBean.Data();
        da12.setName("审核成功");
        da12.setT("03");
        dataString.add(da12);

        data.setList(dataString);
        listData.add(data);

        filterData.setData(listData);
        filterDataList.add(filterData);

        //---------------------------------------------- 第二个集合
        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("申请类型");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data1.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();

        FilterAdapter.DataBean.Data da2 = new FilterAdapter.DataBean.Data();
        da2.setName("角色");
        da2.setT("01");
        dataString1.add(da2);
        FilterAdapter.DataBean.Data da21 = new FilterAdapter.DataBean.Data();
        da21.setName("职位");
        da21.setT("02");
        dataString1.add(da21);
        FilterAdapter.DataBean.Data da22 = new FilterAdapter.DataBean.Data();
        da22.setName("内容");
        da22.setT("03,04");
        dataString1.add(da22);
        FilterAdapter.DataBean.Data da23 = new FilterAdapter.DataBean.Data();
        da23.setName("转售项目");
        da23.setT("05");
        dataString1.add(da23);


        data1.setList(dataString1);
        listData1.add(data1);
        filterData1.setData(listData1);
        filterDataList.add(filterData1);

        //---------------------------------------------- 第三个集合
        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("提交时间");
        List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();

        data2.setList(dataString2);
        listData2.add(data2);
        filterData2.setData(listData2);
        filterDataList.add(filterData2);

        //---------------------------------------------- 第四个集合
        FilterLayout.FilterData filterData3 = new FilterLayout.FilterData();
        filterData3.setTitle("用户名");
        List<FilterAdapter.DataBean> listData3 = new ArrayList<>();
        FilterAdapter.DataBean data3 = new FilterAdapter.DataBean();
        data3.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        List<FilterAdapter.DataBean.Data> dataString3 = new ArrayList<>();

        data3.setList(dataString3);
        listData3.add(data3);
        filterData3.setData(listData3);
        filterDataList.add(filterData3);
        //---------------------------------------------------------------------------

        filterLayout.resetData(filterDataList);

    }

    @Override
    protected void connectNetLoadData() {

    }


    /**
     * Position 0 is not a data row, so position n maps to dataBeanList index n-1 and positions
     * past the last row are ignored. Only pending entries (state 01) open the review screen, with
     * the application id, state and recruit type as extras.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dataBeanList.size() >= 1) {
            if (position >= 1 && position <= dataBeanList.size()) {
                int realPosition = position - 1;

                DeliveryListBean.DataBean.PageListBean pageListBean = dataBeanList.get(realPosition);
                if ("01".equals(pageListBean.getState())) {
                    Intent m = new Intent(PerformDeliveryActivity.this, DeliveryDetailsReviewActivity.class);
                    m.putExtra("applicationId", "" + pageListBean.getApplicationId());
                    m.putExtra("state", pageListBean.getState());
                    m.putExtra("recruitType", pageListBean.getRecruitType());
                    startActivity(m);
                }

            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over at page one without the progress dialog, since the list's
        // own pull indicator is showing.
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(false, map);
    }

    @Override
    public void onLoadMore() {
        // The flag blocks a second load-more while one is pending; onAfter clears it. currentPage
        // is kept, so the request fetches the page after the last one loaded.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(false, map);
        }
    }
}
