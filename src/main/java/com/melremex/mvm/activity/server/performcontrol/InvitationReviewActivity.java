/*
 * Shows a paged list of invitation reviews fetched by POST, with a filter panel that narrows the
 * list by review state, invitation time and three text fields. Filter choices are kept in
 * requestBody. Each request copies requestBody and adds paging keys. Resuming the screen,
 * confirming a filter or pulling to refresh resets the page counter to 0 and replaces the list.
 * Load-more requests the next page and appends it. requestSerial makes late replies from
 * superseded requests be dropped, and tapping a pending ("01") entry opens its detail screen.
 */
package com.melremex.mvm.activity.server.performcontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.server.InvitationReviewAdapter;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.InviteReviewBean;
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
 * Acts as its own pull-to-refresh/load-more listener and item-click listener for the XListView.
 */
public class InvitationReviewActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView xListView;
    private FilterLayout filterLayout;
    /**
     * Holds the count of pages already loaded and a flag that blocks overlapping load-more calls;
     * the count is advanced only when a reply succeeds.
     */
    private BeanXListViewPage pageBean;
    private int pageSize = 15;
    private InvitationReviewAdapter invitationReviewAdapter;
    /**
     * Backing list shared with the adapter. It is cleared when a page-0 reply succeeds and
     * appended to otherwise, so it must not be replaced with a new list.
     */
    private List<InviteReviewBean.DataBean.PageListBean> dataBeanList = new ArrayList<>();
    /**
     * Persistent filter parameters. Callers copy it into a fresh map before loading, so pageNum
     * and pageSize are never stored here.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_perform_personnel, true, "邀请审核", this);
        xListView = findViewById(R.id.x_list_view);
        filterLayout = findViewById(R.id.filter);
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(false);

        pageBean = new BeanXListViewPage(pageSize);
        invitationReviewAdapter = new InvitationReviewAdapter(this, dataBeanList);
        xListView.setAdapter(invitationReviewAdapter);
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {

                // Each filter type updates its own keys in requestBody and removes them when
                // cleared, so filters left untouched keep their earlier values.
                for (FilterLayout.FilterData filterData : dataChange) {
                    List<FilterAdapter.DataBean> data = filterData.getData();
                    for (FilterAdapter.DataBean dataBean : data) {
                        if (dataBean.getFilterType() == 0) {
                            parseRequestBody(dataBean.getList(), itemPosition);
                        } else if (dataBean.getFilterType() == 1) {
                            String timeStart = dataBean.getTimeOne();
                            String timeEnd = dataBean.getTimeTwo();
                            // The time range is sent only as a pair; if either end is empty, both
                            // keys are removed.
                            if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeEnd)) {
                                requestBody.remove("startTime");
                                requestBody.remove("endTime");
                            } else {
                                requestBody.put("startTime", timeStart);
                                requestBody.put("endTime", timeEnd);
                            }
                        } else if (dataBean.getFilterType() == 2) {
                            String title = dataBean.getTitle();
                            String input = dataBean.getInputContent();
                            // Inputs are matched by the same title strings set in initFilter, so
                            // renaming a title there means changing it here too.
                            if ("项目名称".equals(title)) {
                                if (TextUtils.isEmpty(input)) {
                                    requestBody.remove("projectName");
                                } else {
                                    requestBody.put("projectName", input);
                                }
                            } else if ("用户名".equals(title)) {
                                if (TextUtils.isEmpty(input)) {
                                    requestBody.remove("userName");
                                } else {
                                    requestBody.put("userName", input);
                                }
                            } else if ("邀请人姓名".equals(title)) {
                                if (TextUtils.isEmpty(input)) {
                                    requestBody.remove("personnelName");
                                } else {
                                    requestBody.put("personnelName", input);
                                }
                            }
                        }
                    }
                }

                // Resetting to page 0 makes the reply replace the list instead of appending to it.
                pageBean.setCurrentPage(0);
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                loadListData(true, map);
            }
        });
        initFilter();
    }

    @Override
    protected void onResume() {
        super.onResume();

        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(true, map);
    }

    /**
     * Joins the values of the selected state options with commas, e.g. "01" and "03" selected
     * gives "01,03". If none are selected, the state key is removed so all states are returned.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemPosition) {
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            if ("待审核".equals(data.getName()) ||
                    "审核失败".equals(data.getName()) ||
                    "审核成功".equals(data.getName())) {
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
            }
        }
        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            requestBody.remove(paramsKey);
        }
    }

    private void loadListData(final boolean showProgress, HashMap<String, String> map) {
        if (showProgress) {
            showProgress();
        }
        // The server's page number is 1-based, so currentPage 0 sends pageNum "1".
        map.put("pageNum", "" + (pageBean.getCurrentPage() + 1));
        map.put("pageSize", "" + pageSize);
        // Example: if a refresh (serial 1) is still pending when a filter change sends serial 2,
        // the reply to serial 1 finds requestSerial is 2 and is ignored.
        final int serial = ++requestSerial;
        OkGo.post(UrlCollect.HOST+"artist_product/invitationCheck/listInvitationCheck.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    // Reply handling lives in onAfter, not here, so the list and indicators are
                    // updated in one place and only for the latest serial.
                    @Override
                    public void onSuccess(String result, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String result, Exception e) {
                        super.onAfter(result, e);
                        if (serial != requestSerial) {
                            return;
                        }

                        // Only hides the dialog when this request showed one; pull refresh and
                        // load-more pass false.
                        if (showProgress) {
                            hideProgress();
                        }
                        // Ends whichever pull indicator started this request, before checking
                        // whether the reply succeeded.
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        pageBean.setLoadingMore(false);

                        if (ParseJson.dataStatus(result)) {
                            // A successful first-page reply re-enables load-more (it starts
                            // disabled) and drops the old rows before adding the new ones.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                dataBeanList.clear();
                            }
                            // The counter is advanced only on success, so after a failure the next
                            // load-more asks for the same page again.
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                            InviteReviewBean inviteReviewBean = new Gson().fromJson(result, InviteReviewBean.class);
                            List<InviteReviewBean.DataBean.PageListBean> pageList = inviteReviewBean.getData().getPageList();
                            // A short page means the end was reached. Example: with the page size
                            // of 15, a reply with 9 rows disables load-more.
                            if (pageList.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }
                            dataBeanList.addAll(pageList);
                            invitationReviewAdapter.notifyDataSetChanged();
                        } else {
                            showToast("数据加载失败");
                        }
                    }
                });
    }

    /**
     * Builds three filter groups for the panel: a grid of review states, an invitation time range,
     * and a "more" group with three text inputs whose titles drive the matching in onSure.
     */
    private void initFilter() {
       List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("审核状态");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        // Marks the state grid as single choice; parseRequestBody still joins values in case
        // several are selected.
        data.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
        da1.setName("待审核");
        da1.setT("01");
        da1.setSelected(true);
        //默认 (待审核)
        requestBody.put("state","01");
        dataString.add(da1);
        FilterAdapter.DataBean.Data da2 = new FilterAdapter.DataBean.Data();
        da2.setName("审核失败");
        da2.setT("02");
        dataString.add(da2);
        FilterAdapter.DataBean.Data da3 = new FilterAdapter.DataBean.Data();
        da3.setName("审核成功");
        da3.setT("03");
        dataString.add(da3);
        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);

        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("邀请时间");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        data1.setList(dataString1);
        listData1.add(data1);
        filterData1.setData(listData1);
        filterDataList.add(filterData1);

        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("更多");
        List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        data2.setTitle("项目名称");
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
        FilterAdapter.DataBean.Data da21 = new FilterAdapter.DataBean.Data();
        dataString2.add(da21);
        data2.setList(dataString2);
        listData2.add(data2);

        FilterAdapter.DataBean data22 = new FilterAdapter.DataBean();
        data22.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        data22.setTitle("用户名");
        List<FilterAdapter.DataBean.Data> dataString22 = new ArrayList<>();
        FilterAdapter.DataBean.Data da222 = new FilterAdapter.DataBean.Data();
        dataString22.add(da222);
        data22.setList(dataString22);
        listData2.add(data22);

        FilterAdapter.DataBean data23 = new FilterAdapter.DataBean();
        data23.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        data23.setTitle("邀请人姓名");
        List<FilterAdapter.DataBean.Data> dataString23 = new ArrayList<>();
        FilterAdapter.DataBean.Data da23 = new FilterAdapter.DataBean.Data();
        dataString23.add(da23);
        data23.setList(dataString23);
        listData2.add(data23);


        filterData2.setData(listData2);
        filterDataList.add(filterData2);

        // Hands the finished groups to the panel; onSure later receives these same DataBean
        // objects with the user's choices filled in.
        filterLayout.resetData(filterDataList);
    }

    @Override
    protected void connectNetLoadData() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header, so list items start at 1
        if(dataBeanList.size()<1 || position < 1 || (position)> dataBeanList.size()){
            return;
        }
        InviteReviewBean.DataBean.PageListBean pageListBean = dataBeanList.get(position - 1);
        // Only pending invitations open the review detail screen; taps on failed or approved
        // entries do nothing.
        if("01".equals(pageListBean.getState())){
            Intent intent = new Intent(this,InvitationDetailsReviewActivity.class);
            intent.putExtra("invitationId",pageListBean.getInvitationId());
            intent.putExtra("state",pageListBean.getState());
            intent.putExtra("invitationName",pageListBean.getPersonnelName());
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Unlike onResume, passes false, so no progress dialog is shown; the pull indicator is
        // stopped in onAfter.
        pageBean.setCurrentPage(0);
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        loadListData(false, map);
    }

    @Override
    public void onLoadMore() {
        // The flag, cleared in onAfter, stops a second load-more from being sent while one is in
        // flight. currentPage is not reset, so the next page is requested.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            loadListData(false, map);
        }
    }
}
