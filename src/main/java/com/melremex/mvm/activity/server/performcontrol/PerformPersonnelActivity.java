/*
 * Shows a paged, filterable list of performer review records and opens a performer's review list
 * when their check is pending. initFilter builds a status, date-range and user-name filter and
 * seeds requestBody with checkState=01. The confirm callback, onResume, onRefresh and onLoadMore
 * each pass a copy of requestBody to loadListData, which adds pageNum and pageSize and posts it.
 * onAfter applies only the reply to the latest request, replacing the rows on a first-page reply
 * and appending them on later ones.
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
import com.melremex.mvm.adapter.server.PersonnelReviewAdapter;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.PersonReviewListBean;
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

public class PerformPersonnelActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView xListView;
    private FilterLayout filterLayout;
    private PersonnelReviewAdapter personnelReviewAdapter;
    private BeanXListViewPage pageBean;
    /**
     * Rows per page; a reply with fewer rows than this ends paging.
     */
    private int pageSize = 15;
    /**
     * List handed to personnelReviewAdapter; replies are merged into it in place before
     * notifyDataSetChanged.
     */
    private ArrayList<PersonReviewListBean.DataBean.PageListBean> dataBeanList = new ArrayList<>();
    /**
     * Filter parameters kept between loads; callers pass loadListData a copy, so pageNum and
     * pageSize are added to the copy only.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_perform_personnel, true, "演艺人员审核", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        filterLayout = (FilterLayout) findViewById(R.id.filter);

    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until the first page arrives.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        personnelReviewAdapter = new PersonnelReviewAdapter(this, dataBeanList);
        xListView.setAdapter(personnelReviewAdapter);

        // Rewrites requestBody from every filter group in the confirmed panel and reloads from the
        // top.
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {

                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        // A status grid goes through parseRequestBody, which writes or removes
                        // checkState.
                        if (dataBean.getFilterType() == 0) {
                            parseRequestBody(dataBean.getList(), itemPosition);
                        } else if (dataBean.getFilterType() == 1) {
                            //时间选择
                            String timeStart = dataBean.getTimeOne();
                            String timeEnd = dataBean.getTimeTwo();
                            // Start and end are sent as a pair; one empty end removes both.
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
                            // An empty name removes userName so no empty search term is sent.
                            if (TextUtils.isEmpty(userName)) {
                                requestBody.remove("userName");
                            } else {
                                requestBody.put("userName", userName);
                            }
                        }
                    }
                }

                // Back to page one so the reply replaces the rows instead of being appended to the
                // old filter's results.
                pageBean.setCurrentPage(0);
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(true, map);
            }
        });

        // Besides building the panel, this seeds checkState in requestBody before the first
        // onResume load.
        initFilter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads page one, for example after the review list opened
        // from onItemClick closes.
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(true, map);
    }

    /**
     * Only the three status names are recognized here, all mapped to checkState; selected T values
     * are joined with commas, e.g. 待审核 and 审核成功 selected gives 01,03. No selection removes
     * checkState, so later requests stop carrying a status.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            if ("待审核".equals(data.getName()) || "审核失败".equals(data.getName()) || "审核成功".equals(data.getName())) {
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

            }
        }

        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            requestBody.remove(paramsKey);
        }
    }

    /**
     * Builds three groups in panel order: review status as a single-choice grid, submission time
     * as a date range and user name as text input.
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
        // The pending option starts selected and checkState=01 is put into requestBody in the same
        // step, keeping the first load in line with the panel.
        da1.setSelected(true);
        requestBody.put("checkState", "01");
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

        //---------------------------------------------- 第三个集合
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

    /**
     * Posts the filters plus paging fields; pageNum is currentPage + 1, so currentPage 0 sends
     * pageNum 1 with pageSize 15.
     */
    private void loadListData(boolean showProgress, HashMap<String, String> map) {
        if (showProgress) {
            showProgress();
        }
        map.put("pageNum", "" + (pageBean.getCurrentPage() + 1));
        map.put("pageSize", "" + pageSize);
        // Serial for this request; a reply whose serial is no longer the latest is dropped in
        // onAfter.
        final int serial = ++requestSerial;
        PostRequest post = OkGo.post(UrlCollect.HOST + "artist_product/personnelCheck/listCheckInfo.do").tag(this);// 请求方式和请求url
        post.params(map);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {


            }

            // Replies are handled here for both outcomes; ParseJson.dataStatus tells whether s is
            // usable.
            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // A superseded reply leaves progress, pull indicators, the loading flag and the
                // rows for the newest request to settle.
                if (serial != requestSerial) {
                    return;
                }
                if (showProgress) {
                    hideProgress();
                }

                // Every applied reply, failed or not, ends both pull animations and clears the
                // load-more flag.
                xListView.stopRefresh();
                xListView.stopLoadMore();
                pageBean.setLoadingMore(false);
                if (ParseJson.dataStatus(s)) {

                    // On page one load-more is re-enabled and earlier rows are discarded before
                    // the new ones are added.
                    if (pageBean.getCurrentPage() == 0) {
                        xListView.setPullLoadEnable(true);
                        dataBeanList.clear();
                    }
                    // Advanced before the rows are read; after page 1 it is 1, so the next
                    // load-more requests pageNum 2.
                    pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                    PersonReviewListBean o = new Gson().fromJson(s, PersonReviewListBean.class);
                    List<PersonReviewListBean.DataBean.PageListBean> pageList = o.getData().getPageList();
                    // Fewer rows than the page size, e.g. 4 of 15, marks the last page and
                    // disables load-more.
                    if (pageList.size() < pageBean.getPageSize()) {
                        //表示不能再加载
                        xListView.setPullLoadEnable(false);
                    }
                    dataBeanList.addAll(pageList);
                    personnelReviewAdapter.notifyDataSetChanged();

                } else {
                    // A failure keeps the current rows, page counter and load-more setting.
                    showToast("数据加载失败");
                }
            }
        });
    }


    @Override
    protected void connectNetLoadData() {

    }


    /**
     * Row positions are one ahead of dataBeanList indices, so position 3 reads index 2. Only
     * records with checkState 01 open PerSonnelReviewListActivity, which receives the personnel id
     * and name as strings.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dataBeanList.size() >= 1) {
            if (position <= dataBeanList.size()) {
                int realPosition = position - 1;
                PersonReviewListBean.DataBean.PageListBean pageListBean = dataBeanList.get(realPosition);
                if ("01".equals(pageListBean.getCheckState())) {
                    Intent m = new Intent(PerformPersonnelActivity.this, PerSonnelReviewListActivity.class);
                    m.putExtra("personnelId", "" + pageListBean.getPersonnelId());
                    m.putExtra("personnelName", "" + pageListBean.getName());
                    startActivity(m);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page one without the progress dialog.
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(false, map);
    }

    @Override
    public void onLoadMore() {
        // The loading flag keeps load-more requests from overlapping; onAfter resets it. The page
        // counter is left as is, so the next page is fetched.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(false, map);
        }
    }
}
