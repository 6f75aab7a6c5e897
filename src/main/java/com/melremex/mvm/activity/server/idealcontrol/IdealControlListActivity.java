/*
 * Lists submitted ideas page by page, with a filter panel for review state, submission date range
 * and user name. Filter choices are kept in requestBody. Every load (resume, filter confirm,
 * pull-to-refresh, load-more) copies that map, adds the page number and page size, and posts it to
 * the idea list endpoint. Replies are appended to dataBeanList behind IdealReviewAdapter, and a
 * page-0 reply replaces the list. A serial number drops replies that a newer request has
 * overtaken, and tapping a pending item opens its review screen.
 */
package com.melremex.mvm.activity.server.idealcontrol;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.content.IdealReviewAdapter;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.IdealReviewBean;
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

public class IdealControlListActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private FilterLayout filterLayout;
    private IdealReviewAdapter projectReviewAdapter;
    private XListView xListView;
    // 分页信息
    private BeanXListViewPage pageBean;
    /**
     * Items per page; also sent as "count", and a reply shorter than this marks the last page.
     */
    private int pageSize = 15;
    /**
     * Backing list shared with the adapter; it is cleared only when a page-0 reply is applied.
     */
    private List<IdealReviewBean.DataBean.ListBean> dataBeanList = new ArrayList<>();
    // 网络请求参数
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_ideal_control_list, true, "想法审核", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
    }

    @Override
    protected void initData() {

        xListView.setOnItemClickListener(this);

        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a page-0 reply arrives and turns it on.
        xListView.setPullLoadEnable(false);

        // pageBean's current page is zero-based and counts the pages already loaded.
        pageBean = new BeanXListViewPage(pageSize);
        projectReviewAdapter = new IdealReviewAdapter(this, dataBeanList);
        xListView.setAdapter(projectReviewAdapter);
        // 筛选回调结果
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // Each filter entry is dispatched on its numeric type. 0 is the status grid, 1 the
                // date range and 2 the user-name input; any other type is ignored.
                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        if (dataBean.getFilterType() == 0) {
                            parseRequestBody(dataBean.getList(), itemPosition);
                        } else if (dataBean.getFilterType() == 1) {
                            String timeStart = dataBean.getTimeOne();
                            String timeEnd = dataBean.getTimeTwo();
                            // Dates are sent only as a pair; if either end is blank both keys are
                            // removed, so a half range never reaches the server.
                            if (!TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeEnd)) {
                                requestBody.put("startDate", timeStart);
                                requestBody.put("endDate", timeEnd);
                            } else {
                                requestBody.remove("startDate");
                                requestBody.remove("endDate");
                            }
                        }else if (dataBean.getFilterType() == 2) {
                            String userName = dataBean.getInputContent();
                            // A blank name removes the key instead of sending an empty filter.
                            if (TextUtils.isEmpty(userName)){
                                requestBody.remove("ideaUser");
                            }else {
                                requestBody.put("ideaUser", userName);
                            }
                        }
                    }
                }
                //重置页码为0
                pageBean.setCurrentPage(0);
                // A copy is sent so the page keys added in loadListData never leak into
                // requestBody.
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(true, map);
            }
        });
        initFilter();
    }

    /**
     * Joins the T values of the selected status items with commas into the "state" key. For
     * example, choosing 待审核 ("0") and 审核成功 ("1") gives state="0,1". With none selected the key is
     * removed, so no state filter is sent. Only items named with one of the three status labels
     * are considered.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "";//参数
        String paramsKey = "";//键
        boolean isChangeData = false;//是否有选中项
        for (FilterAdapter.DataBean.Data data : list) {
            //审核状态条件
            if ("待审核".equals(data.getName()) || "审核失败".equals(data.getName()) || "审核成功".equals(data.getName())) {
                paramsKey = "state";
                if (data.isSelected()) {
                    //选中了 修改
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
        if (isChangeData) {//修改
            requestBody.put(paramsKey, params);
        } else {//删除
            requestBody.remove(paramsKey);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重置页码为0
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(true, map);
    }

    @SuppressLint("Range")
    private void initFilter() {
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
        // 筛选数据(审核状态)
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("审核状态");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        // The grid allows a single choice, though parseRequestBody can still join several values.
        data.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
        da1.setName("待审核");
        da1.setT("0");
        // 待审核 starts selected and requestBody gets state "0" to match, so the first load shows
        // only pending ideas without the filter being touched.
        da1.setSelected(true);
        requestBody.put("state", "0");
        dataString.add(da1);
        FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data();
        da11.setName("审核失败");
        da11.setT("2");
        dataString.add(da11);
        FilterAdapter.DataBean.Data da12 = new FilterAdapter.DataBean.Data();
        da12.setName("审核成功");
        da12.setT("1");
        dataString.add(da12);
        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);
        // 提交时间
        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("提交时间");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        // The date and input sections carry empty option lists; their values come back through
        // getTimeOne/getTimeTwo and getInputContent in onSure.
        data1.setList(dataString1);
        listData1.add(data1);
        filterData1.setData(listData1);
        filterDataList.add(filterData1);
        // 用户名称
        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("用户名");
        List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
        data2.setList(dataString2);
        listData2.add(data2);
        filterData2.setData(listData2);
        filterDataList.add(filterData2);

        // Hands the three sections to the filter panel; confirmed choices return through the
        // OnSure callback set in initData.
        filterLayout.resetData(filterDataList);
    }

    private void loadListData(boolean showProgress, final HashMap<String, String> map) {
        if (showProgress) {
            showProgress();
        }
        // The server page is one-based. With currentPage 0 the request asks for page 1, and after
        // two pages are loaded it asks for page 3.
        map.put("currentPage", (pageBean.getCurrentPage() + 1) + "");
        map.put("count", pageSize + "");
        // Each call takes a new serial; the reply compares its own serial against the latest one.
        final int serial = ++requestSerial;
        OkGo.post(UrlCollect.HOST + "content/suggest/listCheckIdea").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Progress is hidden even for stale replies, so a dialog shown by an
                        // overtaken request does not stay up.
                        if (showProgress) {
                            hideProgress();
                        }
                        // A reply older than the latest request is ignored, so a slow page-2 reply
                        // arriving after a filter change cannot append to the refreshed list.
                        if (serial != requestSerial) {
                            return;
                        }
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        // Clears the guard set in onLoadMore so the next scroll can load again;
                        // this happens only for the latest request's reply.
                        pageBean.setLoadingMore(false);
                        if (ParseJson.dataStatus(s)) {
                            // Page 0 replaces the list and re-enables load-more; later pages
                            // append.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                dataBeanList.clear();
                            }
                            // The page counter advances before parsing, so a successful first
                            // reply moves currentPage from 0 to 1.
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                            IdealReviewBean idealReviewBean = new Gson().fromJson(s, IdealReviewBean.class);
                            List<IdealReviewBean.DataBean.ListBean> list = idealReviewBean.getData().getList();
                            // A short page means no more data: with 15 per page, a reply of 9
                            // items disables load-more.
                            if (list.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }
                            dataBeanList.addAll(list);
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored when the list is empty or the position lies past its end.
        if (dataBeanList.size() < 1 || position > dataBeanList.size()) {
            return;
        }
        // 列表带头部视图,位置需减一
        int realPosition = position - 1;
        IdealReviewBean.DataBean.ListBean listBean = dataBeanList.get(realPosition);
        // Only ideas in state "0", the pending state from the filter setup, open the review
        // screen; reviewed items do nothing on tap.
        if ("0".equals(listBean.getState())){
            Intent intent = new Intent(this, IdealDetailsReviewActivity.class);
            intent.putExtra("content", listBean);
            startActivity(intent);
        }
    }

    /**
     * listview 刷新
     */
    @Override
    public void onRefresh() {
        //重置页码为0
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        // Pull-to-refresh reloads page 0 with the current filters but without the progress dialog.
        loadListData(false, map);
    }

    /**
     * listview 加载更多
     */
    @Override
    public void onLoadMore() {
        if (!pageBean.isLoadingMore()) {//加载更多,但是数据没有加载完再次滑动不能加载
            // The flag stays set until the latest request's reply arrives in loadListData's
            // callback.
            pageBean.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(false, map);
        }
    }

}
