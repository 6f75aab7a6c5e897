/*
 * Shows the current user's sent invitations in one list that switches between a person tab and a
 * project tab. Each tab has its own adapter, row list, filter set, request body and page state,
 * and the shared type field picks the tab: "0" is person and any other value is project. initData
 * wires the adapters' button callbacks, builds both filter sets and loads the first page.
 * Pull-refresh, load-more, filter confirmation, the result dialog and results from web pages all
 * reset or advance the page and then call initControlData. That method posts the tab's filters and
 * page number, ignores stale responses by request serial, and then replaces or appends rows and
 * updates load-more and the empty view. Row and button taps open WebViewLoadActivity with a
 * relative page URL built from row ids and the user id.
 */
package com.melremex.mvm.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.adapter.my.AdapterFindTransferInvitationList;
import com.melremex.mvm.adapter.my.AdapterMyRecruitInvitation;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.my.BeanFindTransferInvitationList;
import com.melremex.mvm.bean.my.BeanRecruitInvitation;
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
 * @description:我的邀请列表页
 */
public class MyInvitingActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    /**
     * person_view and unit_view are shown or hidden together with the two tab labels by
     * switchState. noDataLayout is shown when the active tab's row list is empty.
     */
    private View person_view, unit_view, noDataLayout;
    private AdapterMyRecruitInvitation adapterPerson;
    private AdapterFindTransferInvitationList adapterProject;
    /**
     * These row lists are handed to the adapters in initData. After that they are only cleared,
     * appended to or shortened in place, and then the matching adapter is notified.
     */
    private List<BeanRecruitInvitation.DataBean.PageListBean> mListPerson = new ArrayList<>();
    private List<BeanFindTransferInvitationList.DataBean.PageListBean> mListProject = new ArrayList<>();
    private XListView xListView;
    private TextView personal_store, unit_store;
    /**
     * Holds the filter tabs. resetData swaps in the FilterData list of whichever tab is active.
     */
    private FilterLayout filterLayout;
    //个人类型的筛选控制参数集合
    private HashMap<String, String> requestBodyPerson;
    //单位类型的筛选控制参数集合
    private HashMap<String, String> requestBodyProject;
    //单位和个人数据过滤列表数据
    private List<FilterLayout.FilterData> filterDataListPerson, filterDataListProject;
    //区分个人和单位的全局参数 默认个人 0 ， 单位 1
    private String type = "0";
    //forResult
    private static final int REQUEST_CODE_INVITING = 903;
    //查看个人行为的控制标签
    private static final int REQUEST_CODE_PERSON = 10110;
    //查看单位的控制标签
    private static final int REQUEST_CODE_UNIT = 10111;
    //启动页面时传入的类型参数
    public static final String EXTRA_KEY_TYPE = "type";
    /**
     * Paging state kept separately for each tab. currentPage counts the pages already loaded, so 0
     * means the next request asks for page 1 and replaces the rows. The loading-more flag lets
     * onLoadMore block overlapping loads.
     */
    private BeanXListViewPage personPage;
    private BeanXListViewPage projectPage;
    /**
     * Rows requested per page. A response with fewer rows than this turns load-more off.
     */
    private int pageSize = 15;
    private DialogTip tip;
    /**
     * Counters for each tab, incremented on every request. A response is applied only if the
     * serial it captured still equals the counter, so an older request for the same tab that
     * finishes after a newer one is ignored.
     */
    private int personRequestSerial;
    private int projectRequestSerial;

    @Override
    protected void initView() {
        // Looks up the tab labels, indicators, list, empty view and filter bar. initListeners
        // hooks the two tab labels so that their taps reach onClick(int).
        setContentBaseView(R.layout.activity_my_inviting, true, "我的邀请", this);
        personal_store = (TextView) findViewById(R.id.personal_store);
        unit_store = (TextView) findViewById(R.id.unit_store);
        person_view = findViewById(R.id.person_view);
        unit_view = findViewById(R.id.unit_view);
        noDataLayout = findViewById(R.id.no_data_layout);
        xListView = (XListView) findViewById(R.id.xListView);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
        initListeners(personal_store, unit_store);
    }


    @Override
    protected void initData() {
        // The launching intent may preselect the tab. A missing or empty extra keeps the default
        // "0".
        String typeData = getIntent().getStringExtra(EXTRA_KEY_TYPE);
        if (!TextUtils.isEmpty(typeData)) {
            type = typeData;
        }

        // The request bodies hold only filter keys. initControlData copies them into a fresh map
        // for each call, adding userId and the paging values.
        requestBodyPerson = new HashMap<>();
        requestBodyProject = new HashMap<>();
        adapterPerson = new AdapterMyRecruitInvitation(mListPerson);
        adapterPerson.setBottomClick(new AdapterMyRecruitInvitation.BottomClick() {
            // If the invitation has already been sent ("1"), this opens the read-only letter page
            // with is=1. Otherwise only a row whose invitationState is "01" opens the editable
            // letter page. That page is started for a result, so coming back with RESULT_OK
            // reloads the list from page 1. Any other row does nothing.
            @Override
            public void invite( int position) {
                BeanRecruitInvitation.DataBean.PageListBean data = mListPerson.get(position);
                Intent m = new Intent();
                m.setClass(MyInvitingActivity.this, WebViewLoadActivity.class);
                m.putExtra("title", "邀请函");
                m.putExtra("title_state", false);
                if ("1".equals(data.getIsSendInvitation())) {
                    String url = "common/see_invitation.html?type=wdyq&id=" + data.getInvitationId() + "&personnelId=" + data.getPersonnelId() + "&is=1&userId=" + Constant.getUserInfo("id");
                  m.putExtra("url", url);
                    startActivity(m);

                } else if ("01".equals(data.getInvitationState())) {
                    String url = "common/invitation.html?type=wdyq&id=" + data.getInvitationId() + "&personnelId=" + data.getPersonnelId() + "&is=&userId=" + Constant.getUserInfo("id");
                  m.putExtra("url", url);
                    startActivityForResult(m, REQUEST_CODE_INVITING);

                }
            }

            // Opens the negotiation result dialog for this row. The user's choice is posted
            // through update.
            @Override
            public void left( int position) {
                    showTip(position);
            }

            // Builds the contract page for the row. contractState starts as "", so a row without
            // contract info falls to the default branch and opens nothing. A contract whose state
            // is null returns at the guard, because switching on a null String throws
            // NullPointerException. The states "03", "02" and "01" each pick their own template
            // page.
            @Override
            public void right(int position) {
                BeanRecruitInvitation.DataBean.PageListBean data = mListPerson.get(position);
                String contractState = "";
                String contractId = "";
                if (data.getContractInfo()!=null){
                    contractState =data.getContractInfo().getState();
                    contractId = data.getContractInfo().getContractId();
                }
                    Intent m = new Intent(MyInvitingActivity.this, WebViewLoadActivity.class);
                    m.putExtra("title", "合同");
                    m.putExtra("title_state", false);
                    if (contractState == null) {
                        return;
                    }
                    String url;
                    switch (contractState) {
                        case "03":
                            url = "compact/compact_template3.html?&version=";
                            break;
                        case "02":
                            url = "compact/compact_template.html?&version=0.0";
                            break;
                        case "01":
                            url = "compact/compact_template2.html?&version=0.0";
                            break;
                        default:
                            return;
                    }
                    // Appends the shared query. For example, state "02" with invitation id 7 and
                    // contract id 9 gives
                    // compact/compact_template.html?&version=0.0&applyId=7&templateId=0&applyType=04&contractId=9&contractState=02&org=&userId=
                    // followed by the user id.
                    url += "&applyId=" + data.getInvitationId()+"&templateId=0&applyType=04&contractId="+contractId+"&contractState="+ contractState + "&org=&userId=" + Constant.getUserInfo("id");
                    m.putExtra("url", url);
                    startActivity(m);


            }
        });
        adapterProject = new AdapterFindTransferInvitationList(mListProject);
        // Project rows act on the invite button only when the invitation has been sent. They then
        // open the read-only letter page, passing applicationId as id and projectId as
        // personnelId. The left button does nothing for projects.
        adapterProject.setBottomClick(new AdapterFindTransferInvitationList.BottomClick() {
            @Override
            public void invite( int position) {
                BeanFindTransferInvitationList.DataBean.PageListBean data = mListProject.get(position);
                Intent m = new Intent();
                m.setClass(MyInvitingActivity.this, WebViewLoadActivity.class);
                m.putExtra("title", "邀请函");
                m.putExtra("title_state", false);
                if ("1".equals(data.getIsSendInvitation())) {
                    String url = "common/see_invitation.html?type=wdyq2&id=" + data.getApplicationId() + "&personnelId=" + data.getProjectId() + "&is=1&userId=" + Constant.getUserInfo("id");
                    m.putExtra("url", url);
                    startActivity(m);
                }
            }
            @Override
            public void left( int position) {
            }
            // Follows the same contract-state rules as the person tab, but uses the row's
            // applicationId as applyId.
            @Override
            public void right(int position) {
                BeanFindTransferInvitationList.DataBean.PageListBean data = mListProject.get(position);
                String contractState = "";
                String contractId = "";
                if (data.getContractInfo()!=null){
                    contractState =data.getContractInfo().getState();
                    contractId = data.getContractInfo().getContractId();
                }
                Intent m = new Intent(MyInvitingActivity.this, WebViewLoadActivity.class);
                m.putExtra("title", "合同");
                m.putExtra("title_state", false);
                if (contractState == null) {
                    return;
                }
                String url;
                switch (contractState) {
                    case "03":
                        url = "compact/compact_template3.html?&version=";
                        break;
                    case "02":
                        url = "compact/compact_template.html?&version=0.0";
                        break;
                    case "01":
                        url = "compact/compact_template2.html?&version=0.0";
                        break;
                    default:
                        return;
                }
                url += "&applyId=" + data.getApplicationId()+"&templateId=0&applyType=04&contractId="+contractId+"&contractState="+ contractState + "&org=&userId=" + Constant.getUserInfo("id");
                m.putExtra("url", url);
                startActivity(m);
            }
        });
        // The adapter is chosen by type in the same way initControlData chooses the endpoint: "0"
        // is person and every other value is project.
        xListView.setAdapter("0".equals(type) ? adapterPerson : adapterProject);
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page arrives. onAfter turns it on when page 0 loads
        // and off again when a page comes back short.
        xListView.setPullLoadEnable(false);

        // Both page objects must exist before the initControlData call at the end of this method,
        // which reads them.
        personPage = new BeanXListViewPage(pageSize);
        projectPage = new BeanXListViewPage(pageSize);

        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                FilterLayout.FilterData dataItem = dataChange.get(itemPosition);
                List<FilterAdapter.DataBean> data = dataItem.getData();
                boolean isPerson = "0".equals(type);
                for (FilterAdapter.DataBean datum : data) {
                    if (datum.getFilterType() == 0) {
                        if (isPerson) {
                            parseRequestBodyPerson(datum.getList(), itemPosition);
                        } else {
                            parseRequestBodyProject(datum.getList(), itemPosition);
                        }
                    } else if (datum.getFilterType() == 2) {
                        String title = datum.getTitle();
                        String input = datum.getInputContent();
                        if ("邀请项目".equals(title)) {
                            if (isPerson) {
                                // An empty input removes the key, so the filter is dropped rather
                                // than sent as a blank value.
                                if (TextUtils.isEmpty(input)) {
                                    requestBodyPerson.remove("projectName");
                                } else {
                                    requestBodyPerson.put("projectName", input);
                                }
                            } else {
                                if (TextUtils.isEmpty(input)) {
                                    requestBodyProject.remove("projectName");
                                } else {
                                    requestBodyProject.put("projectName", input);
                                }
                            }
                        } else if ("被邀请人".equals(title)) {
                            if (TextUtils.isEmpty(input)) {
                                requestBodyPerson.remove("personnelName");
                            } else {
                                requestBodyPerson.put("personnelName", input);
                            }
                        }
                    } else if (datum.getFilterType() == 1) {
                        String start = datum.getTimeOne();
                        String end = datum.getTimeTwo();
                        if (isPerson) {
                            // A half-filled range clears both dates, so the server never gets only
                            // a start or only an end.
                            if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                                requestBodyPerson.remove("startDate");
                                requestBodyPerson.remove("endDate");
                            } else {
                                requestBodyPerson.put("startDate", start);
                                requestBodyPerson.put("endDate", end);
                            }
                        } else {
                            if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                                requestBodyProject.remove("creationDateStart");
                                requestBodyProject.remove("creationDateEnd");
                            } else {
                                requestBodyProject.put("creationDateStart", start);
                                requestBodyProject.put("creationDateEnd", end);
                            }
                        }
                    }
                }
                // Setting the page to 0 makes onAfter clear the old rows before adding the
                // filtered ones.
                if (isPerson) {
                    personPage.setCurrentPage(0);
                } else {
                    projectPage.setCurrentPage(0);
                }
                initControlData(type, true);
            }
        });
        //初始化视图展示
        switchState("1".equals(type) ? unit_store : personal_store);

        //初始化个人筛选数据
        initPersonFilter();
        //初始化单位筛选数据
        initProjectFilter();

        //根据tab激活状态 调整筛选视图状态
        filterLayout.resetData("1".equals(type) ? filterDataListProject : filterDataListPerson);

        //根据type请求数据
        initControlData(type, true);
    }

    @Override
    protected void connectNetLoadData() {
        // Reloads by starting the list's auto refresh instead of calling initControlData directly.
        xListView.autoRefresh();
    }

    /**
     * Posts one page request for the tab named by typeRequest and applies the response to that
     * tab's list. showProgress is true for user-initiated reloads; refresh and load-more gestures
     * pass false. The final parameters and the captured serial let the callback act on the right
     * tab even if the user switches tabs before the response returns.
     */
    private void initControlData(final String typeRequest, final boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        final HashMap<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        String url = UrlCollect.HOST;
        if ("0".equals(typeRequest)) {
            //个人的接口 追加个人的筛选条件
            map.putAll(requestBodyPerson);
            // The page number sent is one-based and derived from the zero-based count of loaded
            // pages: currentPage 0 sends pageNum 1. The paging keys are put after the filters, so
            // they win over any filter key with the same name.
            map.put("pageNum", "" + (personPage.getCurrentPage() + 1));
            map.put("pageSize", "" + personPage.getPageSize());
            url += "artist_product/recruitInvitation/listRecruitInvitationByPage.do";
        } else {
            //团队的接口 追加团队的筛选条件
            map.putAll(requestBodyProject);
            map.put("pageSize", "" + projectPage.getPageSize());
            map.put("pageNum", "" + (projectPage.getCurrentPage() + 1));
            map.put("isSeller","0");
            url += "artist_product/transferProject/findTransferInvitationList.do";
        }
        // The incremented counter value is captured for this request. Any later request for the
        // same tab makes it stale.
        final int serial = "0".equals(typeRequest) ? ++personRequestSerial : ++projectRequestSerial;
        OkGo.post(url).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (showProgress) {
                    hideProgress();
                }
                // The list indicators are stopped and the loading flag is cleared before the stale
                // check. Because of that, even a dropped response ends the spinner and lets
                // load-more run again.
                xListView.stopRefresh();
                xListView.stopLoadMore();

                BeanXListViewPage pageChange;
                List requestList;
                if ("0".equals(typeRequest)) {
                    pageChange = personPage;
                    requestList = mListPerson;
                } else {
                    pageChange = projectPage;
                    requestList = mListProject;
                }

                pageChange.setLoadingMore(false);
                // For example, a refresh sends serial 3 and a filter change then sends serial 4.
                // If response 3 arrives last, it no longer matches the counter of 4 and is
                // ignored.
                if (serial != ("0".equals(typeRequest) ? personRequestSerial : projectRequestSerial)) {
                    return;
                }

                // Trace with pageSize 15. At currentPage 0 a reply of 15 rows clears the list,
                // moves currentPage to 1, adds the 15 rows and leaves load-more on. The next load
                // sends pageNum 2. If it returns 6 rows, currentPage becomes 2, load-more turns
                // off, and the list holds 21 rows.
                if (ParseJson.dataStatus(s)) {
                    if (pageChange.getCurrentPage() == 0) {
                        xListView.setPullLoadEnable(true);
                        requestList.clear();
                    }
                    pageChange.setCurrentPage(pageChange.getCurrentPage() + 1);

                    List list;
                    if ("0".equals(typeRequest)) {
                        BeanRecruitInvitation bean = new Gson().fromJson(s, BeanRecruitInvitation.class);
                        list = bean.getData().getPageList();
                    } else {
                        BeanFindTransferInvitationList bean = new Gson().fromJson(s, BeanFindTransferInvitationList.class);
                        list = bean.getData().getPageList();
                    }
                    if (list.size() < pageChange.getPageSize()) {
                        xListView.setPullLoadEnable(false);
                    }
                    requestList.addAll(list);
                    if ("0".equals(typeRequest)) {
                        adapterPerson.notifyDataSetChanged();
                    } else {
                        adapterProject.notifyDataSetChanged();
                    }
                    showNoDataLayout(requestList);
                } else {
                    // On failure the page is not advanced, so a retry asks for the same page. The
                    // rows already shown are kept, and the empty view reflects them.
                    showToast("加载失败");
                    showNoDataLayout(requestList);
                }
            }
        });
    }


    /**
     * Posts the negotiation result code for one invitation. On success it dismisses the result
     * dialog and reloads the active tab from page 1. On error it shows a toast, and the list and
     * dialog are left as they are.
     */
    private void update(String invitationId, String tryState, final boolean isShowProgress) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("invitationId", invitationId);
        map.put("tryState", tryState);
        if (isShowProgress) {
            showProgress();
        }
        OkGo.post(UrlCollect.HOST + "artist_product/recruitInvitation/updateTryState.do").tag(this).params(map).execute(new StringCallback() {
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
                    tip.dismiss();
                    //在更新之前 调整为第一页请求
                    if ("0".equals(type)) {
                        personPage.setCurrentPage(0);
                    } else {
                        projectPage.setCurrentPage(0);
                    }
                    initControlData(type, true);
                }
            }
        });
    }

    /**
     * The dialog is built once and reused. Its listener is rebound on every call so the buttons
     * act on the row that was just tapped. The cancel button sends "02" and the sure button sends
     * "01", the same codes the person filter lists for the two result options.
     */
    private void showTip(final int position) {
        if (tip == null) {
            tip = new DialogTip(this);
            tip.setSureBtnText("通过");
            tip.setCancelBtnText("不合适");
            tip.setContentText("请选择洽谈结果？");
            tip.setTipTitle("洽谈结果");
        }
        tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogTip dialog) {
                update(mListPerson.get(position).getInvitationId(), "02", true);
            }

            @Override
            public void onSure(DialogTip dialog) {
                update(mListPerson.get(position).getInvitationId(), "01", true);
            }
        });
        tip.show();
    }

    /**
     * 初始化个人标签数据
     */
    private void initPersonFilter() {
        // Builds the three person filter tabs in this order: invitation state at index 0,
        // negotiation result at index 1, and a "more" tab at index 2 with a project-name input, a
        // time range and an invitee-name input. The order matters because parseRequestBodyPerson
        // uses itemIndex 0 or 1 to decide which key the pending option belongs to. The value set
        // with setT is the code sent to the server.
        filterDataListPerson = new ArrayList<>();
        //个人
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("邀请状态");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        //个人的第一组
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data.setTitle(filterData.getTitle());
        data.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data<>();
        da1.setName("接受邀约");
        da1.setT("01");
        dataString.add(da1);

        FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data<>();
        da11.setName("谢谢关注");
        da11.setT("02");
        dataString.add(da11);
        data.setList(dataString);
        listData.add(data);

        filterData.setData(listData);
        filterDataListPerson.add(filterData);


        //个人
        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("洽谈结果");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        //个人的第一组
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data1.setTitle(filterData1.getTitle());
        data1.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        FilterAdapter.DataBean.Data da12 = new FilterAdapter.DataBean.Data<>();
        da12.setName("不合适");
        da12.setT("02");
        dataString1.add(da12);
        FilterAdapter.DataBean.Data da13 = new FilterAdapter.DataBean.Data<>();
        da13.setName("通过");
        da13.setT("01");
        dataString1.add(da13);
        FilterAdapter.DataBean.Data da14 = new FilterAdapter.DataBean.Data<>();
        da14.setName("待处理");
        da14.setT("00");
        dataString1.add(da14);
        data1.setList(dataString1);
        listData1.add(data1);

        filterData1.setData(listData1);
        filterDataListPerson.add(filterData1);

        //个人
        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("更多");
        List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
        //个人的第一组
        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        data2.setTitle("邀请项目");
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
        dataString2.add(da14);
        data2.setList(dataString2);
        listData2.add(data2);
        //个人的第二组
        FilterAdapter.DataBean data3 = new FilterAdapter.DataBean();
        data3.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        data3.setTitle("邀请时间");
        List<FilterAdapter.DataBean.Data> dataString3 = new ArrayList<>();
        data3.setList(dataString3);
        listData2.add(data3);
        //个人的第三组
        FilterAdapter.DataBean data4 = new FilterAdapter.DataBean();
        data4.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        data4.setTitle("被邀请人");
        List<FilterAdapter.DataBean.Data> dataString4 = new ArrayList<>();
        data4.setList(dataString4);
        listData2.add(data4);

        filterData2.setData(listData2);
        filterDataListPerson.add(filterData2);
    }

    /**
     * 初始化单位标签数据
     */
    private void initProjectFilter() {
        // Builds the project filter tabs. State options carry the codes 03, 04 and 05, sent as
        // state, and the result options carry 01 and 02, sent as negotiateResult. The "more" tab
        // holds only a project-name input and a time range.
        filterDataListProject = new ArrayList<>();
        //单位
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("邀请状态");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        //单位的第一组
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data.setTitle(filterData.getTitle());
        data.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data<>();
        da1.setName("待处理");
        da1.setT("03");
        dataString.add(da1);

        FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data<>();
        da11.setName("同意洽谈");
        da11.setT("04");
        dataString.add(da11);
        FilterAdapter.DataBean.Data da12 = new FilterAdapter.DataBean.Data<>();
        da12.setName("谢谢关注");
        da12.setT("05");
        dataString.add(da12);
        data.setList(dataString);
        listData.add(data);

        filterData.setData(listData);
        filterDataListProject.add(filterData);


        //单位
        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("洽谈结果");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        //单位的第一组
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data1.setTitle(filterData1.getTitle());
        data1.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        FilterAdapter.DataBean.Data da13 = new FilterAdapter.DataBean.Data<>();
        da13.setName("通过");
        da13.setT("01");
        dataString1.add(da13);
        FilterAdapter.DataBean.Data da14 = new FilterAdapter.DataBean.Data<>();
        da14.setName("不合适");
        da14.setT("02");
        dataString1.add(da14);
        data1.setList(dataString1);
        listData1.add(data1);

        filterData1.setData(listData1);
        filterDataListProject.add(filterData1);

        //单位
        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("更多");
        List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
        //单位的第一组
        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        data2.setTitle("邀请项目");
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
        dataString2.add(da14);
        data2.setList(dataString2);
        listData2.add(data2);

        //单位的第二组
        FilterAdapter.DataBean data3 = new FilterAdapter.DataBean();
        data3.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        data3.setTitle("邀请时间");
        List<FilterAdapter.DataBean.Data> dataString3 = new ArrayList<>();
        data3.setList(dataString3);
        listData2.add(data3);


        filterData2.setData(listData2);
        filterDataListProject.add(filterData2);
    }


    /**
     * Turns one grid group into a single request key. The key comes from the option names: the
     * invitation-state names select invitationState and the result names select tryState. The
     * pending option counts toward invitationState when itemIndex is 0 and toward tryState when it
     * is 1. Selected codes are joined with commas in list order; for example, 不合适 and 通过 both
     * selected gives tryState=02,01. If nothing is selected, the key is removed, so no filter is
     * sent.
     */
    private void parseRequestBodyPerson(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "", paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            if ("接受邀约".equals(data.getName()) || "谢谢关注".equals(data.getName()) ||
                    ("待处理".equals(data.getName()) && itemIndex == 0)) {
                paramsKey = "invitationState";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getT().toString();
                    params = TextUtils.isEmpty(params) ? value : params + "," + value;
                }
            } else if ("通过".equals(data.getName())||"不合适".equals(data.getName())||("待处理".equals(data.getName()) && itemIndex == 1)) {
                paramsKey = "tryState";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getT().toString();
                    params = TextUtils.isEmpty(params) ? value : params + "," + value;
                }
            }
        }
        if (isChangeData) {
            requestBodyPerson.put(paramsKey, params);
        } else {
            requestBodyPerson.remove(paramsKey);
        }
    }

    /**
     * Works like the person version. The pending, agree and thanks options go to state, and the
     * pass and unsuitable options go to negotiateResult. For example, selecting only 同意洽谈 gives
     * state=04.
     */
    private void parseRequestBodyProject(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "", paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            if ("待处理".equals(data.getName()) || "同意洽谈".equals(data.getName())|| "谢谢关注".equals(data.getName())) {
                paramsKey = "state";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getT().toString();
                    params = TextUtils.isEmpty(params) ? value : params + "," + value;
                }
            } else if ("通过".equals(data.getName())||"不合适".equals(data.getName())) {
                paramsKey = "negotiateResult";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getT().toString();
                    params = TextUtils.isEmpty(params) ? value : params + "," + value;
                }
            }
        }
        if (isChangeData) {
            requestBodyProject.put(paramsKey, params);
        } else {
            requestBodyProject.remove(paramsKey);
        }
    }

    /**
     * Compares each label with v by identity, colouring the active tab red and showing only its
     * indicator. INVISIBLE rather than GONE keeps the hidden indicator's space, so the layout does
     * not shift when tabs change.
     */
    private void switchState(View v) {
        int typeColorRed = R.color.red_font;
        int typeColorBlack = R.color.text_black;
        personal_store.setTextColor(getResources().getColor(personal_store == v ? typeColorRed : typeColorBlack));
        unit_store.setTextColor(getResources().getColor(unit_store == v ? typeColorRed : typeColorBlack));
        person_view.setVisibility(personal_store == v ? View.VISIBLE : View.INVISIBLE);
        unit_view.setVisibility(unit_store == v ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 传递集合 是否展示空数据图
     */
    private void showNoDataLayout(List data) {
        // The empty view is shown exactly when the list has zero rows.
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        // Resets to page 0 so onAfter replaces the rows. No progress dialog is shown because
        // onAfter stops the list's own refresh state.
        if ("0".equals(type)) {
            personPage.setCurrentPage(0);
        } else {
            projectPage.setCurrentPage(0);
        }
        initControlData(type, false);
    }

    @Override
    public void onLoadMore() {
        BeanXListViewPage currentPage;
        if ("0".equals(type)) {
            currentPage = personPage;
        } else {
            currentPage = projectPage;
        }
        // The flag blocks a second request while one is pending, and onAfter clears it. The
        // request uses currentPage as it stands, which the previous successful response has
        // already moved to the next page.
        if (!currentPage.isLoadingMore()) {
            currentPage.setLoadingMore(true);
            initControlData(type, false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Picks the active tab's rows. The detail page uses invitationId with type=wdyq for
        // persons and applicationId with type=wdyq2 for projects.
        List list;
        if ("0".equals(type)) {
            list = mListPerson;
        } else {
            list = mListProject;
        }
        if (list.size() < 1 || position > list.size()) {
            return;
        }
        // The code treats the list-view position as one past the data index, so position 1 reads
        // element 0.
        position = position - 1;
        Intent m = new Intent();
        if (type.equals("0")) {
            BeanRecruitInvitation.DataBean.PageListBean bean = (BeanRecruitInvitation.DataBean.PageListBean) list.get(position);
            m.setClass(this, WebViewLoadActivity.class);
            m.putExtra("title", "邀请详情");
            m.putExtra("title_state", false);
            m.putExtra("url", "common/deal_deliver.html?type=wdyq&id=" + bean.getInvitationId() +
                    "&userId=" + Constant.getUserInfo("id"));
            startActivity(m);
        } else {
            BeanFindTransferInvitationList.DataBean.PageListBean bean = (BeanFindTransferInvitationList.DataBean.PageListBean) list.get(position);
            m.setClass(this, WebViewLoadActivity.class);
            m.putExtra("title", "邀请详情");
            m.putExtra("title_state", false);
            m.putExtra("url", "common/deal_deliver.html?type=wdyq2&id=" + bean.getApplicationId() +
                    "&userId=" + Constant.getUserInfo("id"));
            startActivity(m);

        }
    }

    @Override
    protected void onClick(int id) {
        // Switching tabs keeps each tab's loaded rows, request body and page state. The list is
        // refetched only when that tab's rows are empty. Otherwise load-more is turned back on and
        // the empty view is updated from the rows already held. The filter bar is then reset and
        // loaded with that tab's filters.
        switch (id) {
            case R.id.personal_store:
                switchState(personal_store);
                type = "0";
                xListView.setAdapter(adapterPerson);
                adapterPerson.notifyDataSetChanged();
                if (mListPerson.size() < 1) {
                    xListView.setPullLoadEnable(false);
                    xListView.autoRefresh();
                } else {
                    xListView.setPullLoadEnable(true);
                    showNoDataLayout(mListPerson);
                }
                filterLayout.switchState(-1);
                filterLayout.resetData(filterDataListPerson);
                break;
            case R.id.unit_store:
                switchState(unit_store);
                type = "1";
                xListView.setAdapter(adapterProject);
                adapterProject.notifyDataSetChanged();
                if (mListProject.size() < 1) {
                    xListView.autoRefresh();
                    xListView.setPullLoadEnable(false);
                } else {
                    xListView.setPullLoadEnable(true);
                    showNoDataLayout(mListProject);
                }
                filterLayout.switchState(-1);
                filterLayout.resetData(filterDataListProject);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A result from the editable invitation page reloads the active
        // tab from page 1 without a progress dialog.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_INVITING:
                    //在更新之前 调整为第一页请求
                    if ("0".equals(type)) {
                        personPage.setCurrentPage(0);
                    } else {
                        projectPage.setCurrentPage(0);
                    }
                    initControlData(type, false);
                    break;
            }


            if (requestCode == REQUEST_CODE_PERSON) {
                // The returned data_position is checked against the list size. A missing extra
                // gives -1, which returns early without changing the list or notifying the
                // adapter.
                int removePosition = data.getIntExtra("data_position", -1);
                if (removePosition < 0 || removePosition >= mListPerson.size()) {
                    return;
                } else {
                    mListPerson.remove(removePosition);
                }
            } else if (requestCode == REQUEST_CODE_UNIT) {
                int removePosition = data.getIntExtra("data_position", -1);
                if (removePosition < 0 || removePosition >= mListProject.size()) {
                    return;
                } else {
                    mListProject.remove(removePosition);
                }
            }
            adapterPerson.notifyDataSetChanged();
        }
    }


}
