/*
 * Shows the invitations addressed to one personnel id as a paged, pull-to-refresh list with two
 * tabs, each keeping its own row list and page counter. initData wires the adapter, the row-button
 * callbacks and the filter panel. It then loads the filter options, first from a SharedPreferences
 * cache and then from the server, and requests the first page of tab "0". Every list load goes
 * through initControlData, which merges the shared requestBody filters with the personnel id, the
 * user id and the tab's page number. A serial counter discards replies that a newer request has
 * superseded. Confirming a filter, pulling to refresh, and accepting or declining an invitation
 * each set the current tab's page to 0 before reloading.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.adapter.AdapterInvitingMineProject;
import com.melremex.mvm.bean.BeanInvitingMineDetail;
import com.melremex.mvm.bean.BeanProjectIndexSelector;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.dialog.DialogTip;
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
 * 邀约我的项目
 */
public class InvitingMineProjectActivity extends BaseActivity implements
        XListView.IXListViewListener, AdapterView.OnItemClickListener {

    /**
     * Intent extra key read in initData; its value is sent as personnelId with every list request.
     */
    public static final String EXTRA_KEY_ID = "id";

    /**
     * Request codes checked in onActivityResult. A matching result code removes the row at
     * "data_position" from that tab's list.
     */
    private static final int REQUEST_CODE_PERSON = 10110;
    private static final int REQUEST_CODE_UNIT = 10111;
    private XListView xListView;
    private TextView personal_store, unit_store;
    /**
     * After initData, mList always refers to mListPerson or mListUnit, never to a list of its own.
     * Row callbacks and item clicks index into it, so it must be switched together with the
     * adapter.
     */
    private List<BeanInvitingMineDetail.DataBean.PageListBean> mList = new ArrayList<BeanInvitingMineDetail.DataBean.PageListBean>();
    private List<BeanInvitingMineDetail.DataBean.PageListBean> mListPerson = new ArrayList<BeanInvitingMineDetail.DataBean.PageListBean>();
    private List<BeanInvitingMineDetail.DataBean.PageListBean> mListUnit = new ArrayList<BeanInvitingMineDetail.DataBean.PageListBean>();
    private AdapterInvitingMineProject adapterInvitingMineProject;
    /**
     * Per-tab paging state. currentPage counts the pages already loaded, so a request asks for
     * currentPage + 1. loadingMore keeps load-more calls from overlapping.
     */
    private BeanXListViewPage personPage, unitPage;
    private int pageSize = 15;
    /**
     * "0" selects the person tab and any other value the unit tab; it chooses which page state and
     * list a reload uses.
     */
    private String type = "0";
    private View person_view, unit_view, noDataLayout;
    private FilterLayout filterLayout;
    private DialogTip tip;
    private String personnelId = null;
    /**
     * Filter parameters collected from the filter panel. They persist across reloads and are
     * shared by both tabs.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_store_inviting_mine, true, "邀请我的", this);
        personal_store = (TextView) findViewById(R.id.personal_store);
        unit_store = (TextView) findViewById(R.id.unit_store);
        person_view = findViewById(R.id.person_view);
        unit_view = findViewById(R.id.unit_view);
        noDataLayout = findViewById(R.id.no_data_layout);
        xListView = (XListView) findViewById(R.id.xListView);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
        // Clicks on the two tab labels registered here are handled in onClick(int).
        initListeners(personal_store, unit_store);
    }

    @Override
    protected void initData() {
        personnelId = getIntent().getStringExtra(EXTRA_KEY_ID);
        // Aliased before the adapter is built, so the adapter and mList share the same list
        // object.
        mList = mListPerson;
        adapterInvitingMineProject = new AdapterInvitingMineProject(this, mList);
        adapterInvitingMineProject
                .setBottomClick(new AdapterInvitingMineProject.BottomClick() {
                    @Override
                    public void invite(int position) {
                        Intent intent = new Intent();
                        // The position is used as-is, unlike onItemClick, which first subtracts
                        // one.
                        BeanInvitingMineDetail.DataBean.PageListBean pageListBean = mList.get(position);
                        intent.setClass(InvitingMineProjectActivity.this, WebViewLoadActivity.class);
                        intent.putExtra("title", "邀请函");
                        intent.putExtra("title_state", false);
                        // A relative page path whose query carries the invitation id, the row's
                        // personnel id and the logged-in user id.
                        String url = "common/see_invitation.html?type=yqwd&id="
                                + pageListBean.getInvitationId() + "&personnelId="
                                + pageListBean.getPersonnelId() + "&is=1&userId="
                                + Constant.getUserInfo("id");
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }

                    @Override
                    public void left(int position) {
                        showTip(position);
                    }

                    @Override
                    public void right(int position) {
                        // Empty defaults make a row without contract info fall into the final
                        // else, so nothing opens.
                        String contractState = "", contractId = "";
                        final BeanInvitingMineDetail.DataBean.PageListBean data = mList.get(position);
                        if (data.getContractInfo() != null) {
                            contractState = data.getContractInfo().getState();
                            contractId = data.getContractInfo().getContractId();
                        }
                        Intent intent = new Intent(InvitingMineProjectActivity.this, WebViewLoadActivity.class);
                        intent.putExtra("title", "合同");
                        intent.putExtra("title_state", false);
                        String url;
                        // The contract state picks the template page: "03" opens template3 with an
                        // empty version, "02" opens the plain template and "01" opens template2.
                        // Any other state returns without starting an activity.
                        if ("03".equals(contractState)) {
                            url = "compact/compact_template3.html?&version=";
                        } else if ("02".equals(contractState)) {
                            url = "compact/compact_template.html?&version=0.0";
                        } else if ("01".equals(contractState)) {
                            url = "compact/compact_template2.html?&version=0.0";
                        } else {
                            //无
                            return;
                        }
                        // The same query tail is appended to all three templates, with the
                        // invitation id passed as applyId.
                        url += "&applyId=" + data.getInvitationId() + "&templateId=0" +
                                "&applyType=04&contractId=" + contractId +
                                "&contractState=" + contractState +
                                "&org=&userId=" + Constant.getUserInfo("id");
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                });
        xListView.setAdapter(adapterInvitingMineProject);
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page arrives. initControlData turns it on when page 0
        // succeeds and off when a page returns fewer rows than pageSize.
        xListView.setPullLoadEnable(false);
        // Both tabs page 15 rows at a time.
        personPage = new BeanXListViewPage(pageSize);
        unitPage = new BeanXListViewPage(pageSize);

        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // Only the group at itemPosition is read, so keys set earlier by other filter
                // groups stay in requestBody.
                FilterLayout.FilterData dataItem = dataChange.get(itemPosition);
                List<FilterAdapter.DataBean> data = dataItem.getData();
                for (FilterAdapter.DataBean datum : data) {
                    // Type 0 (grid) selections go through parseRequestBody. Type 2 (input) only
                    // maps the item titled "项目名称" to projectName. Type 1 (time) needs both ends: a
                    // start with an empty end removes both date keys.
                    if (datum.getFilterType() == 0) {
                        parseRequestBody(datum.getList(), itemPosition);
                    } else if (datum.getFilterType() == 2) {
                        //项目名称
                        String title = datum.getTitle();
                        String input = datum.getInputContent();
                        if ("项目名称".equals(title)) {
                            if (TextUtils.isEmpty(input)) {
                                requestBody.remove("projectName");
                            } else {
                                requestBody.put("projectName", input);
                            }
                        }
                    } else if (datum.getFilterType() == 1) {
                        String start = datum.getTimeOne();
                        String end = datum.getTimeTwo();
                        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                            requestBody.remove("startDate");
                            requestBody.remove("endDate");
                        } else {
                            requestBody.put("startDate", start);
                            requestBody.put("endDate", end);
                        }
                    }
                }
                // Resetting to page 0 makes the request ask for page 1 and makes the reply clear
                // the old rows.
                if ("0".equals(type)) {
                    personPage.setCurrentPage(0);
                } else {
                    unitPage.setCurrentPage(0);
                }
                initControlData(requestBody, type, true);
            }
        });

        loadFilter();
        // The first load sends an empty map rather than requestBody, for tab "0".
        initControlData(new HashMap<String, String>(), "0", true);
    }

    @Override
    protected void connectNetLoadData() {
        xListView.autoRefresh();
    }

    private void loadFilter() {
        //读缓存
        SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
        // The cached reply is shown at once. It is null when nothing was saved, and initFilter
        // then does nothing because TextUtils.isEmpty(null) is true.
        initFilter(sp.getString("saveFilter_cooperation", null));

        //请求接口,保存缓存
        Map<String, String> params = new HashMap<>();
        params.put("userId", Constant.getUserInfo("id"));
        params.put("productType", "01");
        PostRequest request = OkGo.post(UrlCollect.HOST +
                "artist_product/projectIndex/getProjectIndexSelecter.do").params(params);
        // onSuccess is empty. All handling is in onAfter, and the reply is judged only by
        // ParseJson.dataStatus.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (ParseJson.dataStatus(s)) {
                    SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
                    // A good reply overwrites the cache and rebuilds the panel, so the panel is
                    // built twice when a cache existed.
                    sp.edit().putString("saveFilter_cooperation", "" + s).commit();
                    initFilter(s);
                }
            }
        });
    }

    /**
     * Copies params into a new map so the caller's map, often requestBody, never receives the
     * paging and id keys. With currentPage 0 the request carries pageNum 1 and pageSize 15.
     */
    private void initControlData(HashMap<String, String> params, final String typeRequest, final boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        HashMap<String, String> map = new HashMap<>();
        map.putAll(params);
        map.put("personnelId", personnelId);
        map.put("userId", Constant.getUserInfo("id"));
        //请求参数
        if ("0".equals(typeRequest)) {
            map.put("pageNum", "" + (personPage.getCurrentPage() + 1));
            map.put("pageSize", "" + personPage.getPageSize());
        } else {
            map.put("pageNum", "" + (unitPage.getCurrentPage() + 1));
            map.put("pageSize", "" + unitPage.getPageSize());
        }

        // The serial is taken before sending. In onAfter, a reply whose serial is no longer the
        // latest still clears the spinner, the refresh indicators and loadingMore, but leaves the
        // lists and page counters untouched.
        final int serial = ++requestSerial;
        PostRequest request = OkGo.post(UrlCollect.HOST
                + "artist_product/sellerInvitation/listInvitationDetail.do").params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (showProgress) {
                    hideProgress();
                }
                // Both indicators stop for every reply, whichever tab it belongs to and whether or
                // not it is stale.
                xListView.stopRefresh();
                xListView.stopLoadMore();
                BeanXListViewPage pageChange;
                List<BeanInvitingMineDetail.DataBean.PageListBean> requestList;
                // The reply is routed by typeRequest, the tab at send time, not by the current
                // type. It lands in the list it was requested for even if the user switched tabs
                // meanwhile.
                if ("0".equals(typeRequest)) {
                    pageChange = personPage;
                    requestList = mListPerson;
                } else {
                    pageChange = unitPage;
                    requestList = mListUnit;
                }

                pageChange.setLoadingMore(false);
                if (serial != requestSerial) {
                    return;
                }
                if (ParseJson.dataStatus(s)) {
                    // Page 0 marks a fresh load: old rows are cleared and load-more is turned back
                    // on. Later pages append.
                    if (pageChange.getCurrentPage() == 0) {
                        xListView.setPullLoadEnable(true);
                        requestList.clear();
                    }
                    // The counter advances only on success, so a failed load-more retries the same
                    // page. For example, after two good loads currentPage is 2 and the next
                    // request sends pageNum 3.
                    pageChange.setCurrentPage(pageChange.getCurrentPage() + 1);
                    BeanInvitingMineDetail bean = new Gson().fromJson(s, BeanInvitingMineDetail.class);
                    List<BeanInvitingMineDetail.DataBean.PageListBean> list = bean.getData()
                            .getPageList();
                    // A short page marks the end. With pageSize 15, a reply of 9 rows disables
                    // load-more.
                    if (list.size() < pageChange.getPageSize()) {
                        xListView.setPullLoadEnable(false);
                    }
                    requestList.addAll(list);
                    //刷新数据
                    if ("0".equals(type)) {
                        // Rebinding the adapter before notifying redraws the list with the
                        // appended rows.
                        xListView.setAdapter(adapterInvitingMineProject);
                        adapterInvitingMineProject.notifyDataSetChanged();
                    } else {
                        xListView.setAdapter(adapterInvitingMineProject);
                        adapterInvitingMineProject.notifyDataSetChanged();
                    }
                    // The placeholder reflects the requested tab's list, on failure as well.
                    showNoDataLayout(requestList);
                } else {
                    showToast("加载失败");
                    showNoDataLayout(requestList);
                }
            }
        });
    }

    /**
     * 修改邀约状态 01接受 02拒绝
     *
     * @param invitationId
     */
    private void update(String invitationId, String tryState, final boolean isShowProgress) {
        // On success the dialog is dismissed and the current tab reloads from page 1 with the
        // current filters. On failure only a toast shows and the dialog stays open.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("invitationId", invitationId);
        map.put("invitationState", tryState);
        if (isShowProgress) {
            showProgress();
        }
        OkGo.post(UrlCollect.HOST + "artist_product/sellerInvitation/updateInvitationState.do").tag(this).params(map)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (isShowProgress) {
                    hideProgress();
                }
                if (!ParseJson.dataStatus(s)) {
                    showToast("请求错误");
                } else {
                    //刷新
                    tip.dismiss();
                    if ("0".equals(type)) {
                        personPage.setCurrentPage(0);
                    } else {
                        unitPage.setCurrentPage(0);
                    }
                    initControlData(requestBody, type, true);
                }
            }
        });
    }

    /**
     * The dialog is created once and reused. Its listener is replaced on every call, so the
     * buttons act on the row last tapped: "拒绝" sends "02" and "接受" sends "01".
     */
    private void showTip(final int position) {
        if (tip == null) {
            tip = new DialogTip<>(this);
            tip.setSureBtnText("接受");
            tip.setCancelBtnText("拒绝");
            tip.setContentText("是否接受邀约？");
            tip.setTipTitle("接受邀约");
        }
        tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogTip dialog) {
                // mList is read at click time, so the invitation comes from whichever tab's list
                // is current then.
                update(mList.get(position).getInvitationId(), "02", true);
            }

            @Override
            public void onSure(DialogTip dialog) {
                //同意请求接口
                update(mList.get(position).getInvitationId(), "01", true);
            }
        });

        tip.show();
    }

    /**
     * Builds three panel groups: a single-choice grid of project types from the server reply, a
     * single-choice invitation-status grid with fixed codes, and "更多", which holds the
     * project-name input, a talk-result grid and a time range. resetData replaces the panel
     * contents. Empty json leaves the panel unchanged.
     */
    private void initFilter(String json) {
        if (!TextUtils.isEmpty(json)) {
            BeanProjectIndexSelector bean = new Gson().fromJson(json,
                    BeanProjectIndexSelector.class);
            BeanProjectIndexSelector.DataBean dataBean = bean.getData();

            List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
            FilterLayout.FilterData filterData = new FilterLayout.FilterData();
            filterData.setTitle("项目类型");
            List<FilterAdapter.DataBean> listData = new ArrayList<>();

            FilterAdapter.DataBean data = new FilterAdapter.DataBean();
            data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            data.setSingle(true);
            data.setTitle("项目类型");
            List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
            FilterAdapter.DataBean.Data da1;
            List<BeanProjectIndexSelector.DataBean.ProjectTypeBean> beanTheme = dataBean.getProjectType();
            for (BeanProjectIndexSelector.DataBean.ProjectTypeBean themeListBean : beanTheme) {
                da1 = new FilterAdapter.DataBean.Data<BeanProjectIndexSelector.DataBean.ProjectTypeBean>();
                da1.setName(themeListBean.getParaName());
                // Storing the ProjectTypeBean as T lets parseRequestBody recognise project-type
                // items with instanceof and read their paraId.
                da1.setT(themeListBean);
                dataString.add(da1);
            }
            data.setList(dataString);
            listData.add(data);

            filterData.setData(listData);

            filterDataList.add(filterData);

            //第二项
            filterData = new FilterLayout.FilterData();
            filterData.setTitle("邀请状态");
            listData = new ArrayList<>();
            data = new FilterAdapter.DataBean();
            data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            data.setTitle(filterData.getTitle());
            data.setSingle(true);
            dataString = new ArrayList<>();

            // Status items carry their code strings as T, and parseRequestBody sends T.toString():
            // "接受邀约" is "01", "谢谢关注" is "02" and "待处理" is "03".
            da1 = new FilterAdapter.DataBean.Data<BeanProjectIndexSelector.DataBean.ProjectTypeBean>();
            da1.setName("接受邀约");
            da1.setT("01");
            dataString.add(da1);

            da1 = new FilterAdapter.DataBean.Data<BeanProjectIndexSelector.DataBean.ProjectTypeBean>();
            da1.setName("谢谢关注");
            da1.setT("02");
            dataString.add(da1);

            da1 = new FilterAdapter.DataBean.Data<BeanProjectIndexSelector.DataBean.ProjectTypeBean>();
            da1.setName("待处理");
            da1.setT("03");
            dataString.add(da1);

            data.setList(dataString);
            listData.add(data);

            filterData.setData(listData);

            filterDataList.add(filterData);

            //第三项
            filterData = new FilterLayout.FilterData();
            filterData.setTitle("更多");
            listData = new ArrayList<>();
            data = new FilterAdapter.DataBean();
            data.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
            data.setTitle("项目名称");

            dataString = new ArrayList<>();
            dataString.add(da1);
            data.setList(dataString);
            listData.add(data);


            data = new FilterAdapter.DataBean();
            data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            data.setSingle(true);
            data.setTitle("洽谈结果");


            dataString = new ArrayList<>();

            // Talk-result codes: "不合适" is "02" and "通过" is "01".
            da1 = new FilterAdapter.DataBean.Data<BeanProjectIndexSelector.DataBean.ProjectTypeBean>();
            da1.setName("不合适");
            da1.setT("02");
            dataString.add(da1);

            da1 = new FilterAdapter.DataBean.Data<BeanProjectIndexSelector.DataBean.ProjectTypeBean>();
            da1.setName("通过");
            da1.setT("01");
            dataString.add(da1);

            data.setList(dataString);
            listData.add(data);


            data = new FilterAdapter.DataBean();
            data.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
            data.setTitle("邀请时间");

            dataString = new ArrayList<>();

            data.setList(dataString);
            listData.add(data);

            filterData.setData(listData);

            filterDataList.add(filterData);

            filterLayout.resetData(filterDataList);
        }
    }

    /**
     * Joins the values of the selected items with commas under a key inferred from the items. If
     * project types with paraId 3 and 7 are selected, projectTypeId becomes "3,7". With nothing
     * selected, the key is removed so the filter no longer applies. Status and result items are
     * recognised by their display names, so labels changed in initFilter must be changed here too.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            if (data.getT() instanceof BeanProjectIndexSelector.DataBean.ProjectTypeBean) {
                paramsKey = "projectTypeId";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = ((BeanProjectIndexSelector.DataBean.ProjectTypeBean) data.getT()).getParaId();
                    if (TextUtils.isEmpty(params)) {
                        params += value;
                    } else {
                        params += "," + value;
                    }
                }
            } else if ("接受邀约".equals(data.getName()) ||
                    "谢谢关注".equals(data.getName()) ||
                    "待处理".equals(data.getName()) ) {
                //邀约状态
                paramsKey = "invitationState";
                if (data.isSelected()) {//需要收集选中的
                    isChangeData = true;
                    String value = data.getT().toString();
                    if (TextUtils.isEmpty(params)) {
                        params += value;
                    } else {
                        params += "," + value;
                    }
                }
            }else if ("通过".equals(data.getName()) || "不合适".equals(data.getName())) {
                //洽谈结果
                paramsKey = "tryState";
                if (data.isSelected()) {//需要收集选中的
                    isChangeData = true;
                    String value = data.getT().toString();
                    if (TextUtils.isEmpty(params)) {
                        params += value;
                    } else {
                        params += "," + value;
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
     * The placeholder shows only when the list has no rows.
     */
    private void showNoDataLayout(List data) {
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the current tab from page 1 without the progress dialog, since
        // the list shows its own indicator.
        if ("0".equals(type)) {
            personPage.setCurrentPage(0);
        } else {
            unitPage.setCurrentPage(0);
        }
        initControlData(requestBody, type, false);
    }

    @Override
    public void onLoadMore() {
        BeanXListViewPage pageChange;
        if ("0".equals(type)) {
            pageChange = personPage;
        } else {
            pageChange = unitPage;
        }
        // The flag set here is cleared in initControlData's onAfter for every reply, including
        // stale ones, so a failed load does not block later attempts.
        if (!pageChange.isLoadingMore()) {
            pageChange.setLoadingMore(true);

            initControlData(requestBody, type, false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are offset by one, so position 1 maps to mList.get(0). Position 0 and any
        // position past the last row are ignored.
        if ((mList.size() < 1) || position < 1 || position > mList.size()) {
            return;
        }
        position -= 1;
        Intent intent = new Intent();
        // Only the person tab opens a detail page; clicks on unit-tab rows do nothing.
        if (type.equals("0")) {
            BeanInvitingMineDetail.DataBean.PageListBean pageListBean = mList.get(position);
            intent.setClass(InvitingMineProjectActivity.this, WebViewLoadActivity.class);
            intent.putExtra("title", "邀请我的");
            intent.putExtra("title_state", false);
            intent.putExtra("url", "common/deal_deliver.html?type=yqwd&id=" + pageListBean.getInvitationId() + "&userId=" + Constant.getUserInfo("id"));
            startActivity(intent);
        }
    }

    /**
     * A tab switch recolours the labels, moves the indicator, and updates type and mList before
     * rebinding the adapter. An empty tab triggers a refresh; a tab with rows only turns load-more
     * on.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.personal_store:
                personal_store.setTextColor(getResources().getColor(R.color.red_font));
                unit_store.setTextColor(getResources().getColor(R.color.text_black));
                person_view.setVisibility(View.VISIBLE);
                unit_view.setVisibility(View.INVISIBLE);
                type = "0";
                mList = mListPerson;
                bindListAdapter();
                if (mList.size() < 1) {
                    xListView.setPullLoadEnable(false);
                    xListView.autoRefresh();
                } else {
                    xListView.setPullLoadEnable(true);
                }
                break;
            case R.id.unit_store:
                personal_store.setTextColor(getResources().getColor(R.color.text_black));
                unit_store.setTextColor(getResources().getColor(R.color.red_font));
                person_view.setVisibility(View.INVISIBLE);
                unit_view.setVisibility(View.VISIBLE);
                type = "1";
                mList = mListUnit;
                bindListAdapter();
                if (mList.size() < 1) {
                    xListView.autoRefresh();
                } else {
                    xListView.setPullLoadEnable(true);
                }
                break;
            default:
                break;

        }
    }

    /**
     * The adapter keeps the list it was built over, so a tab switch builds it again over mList,
     * with the same row buttons.
     */
    private void bindListAdapter() {
        AdapterInvitingMineProject.BottomClick bottomClick = adapterInvitingMineProject.getBottomClick();
        adapterInvitingMineProject = new AdapterInvitingMineProject(this, mList);
        adapterInvitingMineProject.setBottomClick(bottomClick);
        xListView.setAdapter(adapterInvitingMineProject);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PERSON) {
            if (resultCode == 19220) {
                // A missing extra yields -1, which the range check rejects along with any index
                // past the list's end.
                int removePosition = data.getIntExtra("data_position", -1);
                if (removePosition < 0 || removePosition >= mListPerson.size()) {
                    return;
                }
                mListPerson.remove(removePosition);
            }
        } else if (requestCode == REQUEST_CODE_UNIT) {
            if (resultCode == 19923) {
                int removePosition = data.getIntExtra("data_position", -1);
                if (removePosition < 0 || removePosition >= mListUnit.size()) {
                    return;
                }
                mListUnit.remove(removePosition);
            }
        }
        // The adapter is notified for every result, including request codes that match neither
        // branch.
        adapterInvitingMineProject.notifyDataSetChanged();
    }
}
