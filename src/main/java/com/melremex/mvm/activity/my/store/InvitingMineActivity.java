/*
 * Shows the paged list of invitations sent to the current user, split into a personal tab and a
 * unit tab, with a filter panel that narrows the list. initView binds the views; initData then
 * wires the adapters, the filter confirmation, the filter options and the first personal-tab
 * request. Every list load (first load, filter confirm, pull-to-refresh, load-more, tab switch)
 * goes through initControlData. It copies the shared requestBody filters, adds user and page
 * parameters, and applies the reply in onAfter to the page state and list of the tab it was sent
 * for. Filter options are first built from a reply cached in SharedPreferences, then rebuilt from
 * a fresh server reply.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Context;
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
import com.melremex.mvm.adapter.AdapterStoreListInvitation;
import com.melremex.mvm.bean.BeanListInvitation;
import com.melremex.mvm.bean.BeanParaArtistList;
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
 * <p>
 * Description  邀请我的
 */
public class InvitingMineActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView
        .OnItemClickListener {
    /**
     * Request codes that onActivityResult checks before removing an entry from the personal or
     * unit list.
     */
    private static final int REQUEST_CODE_PERSON = 10110;
    private static final int REQUEST_CODE_UNIT = 10111;

    private TextView personal_store;
    private TextView unit_store;
    private View person_view;
    private View unit_view;
    private View noDataLayout;
    private XListView xListView;
    private AdapterStoreListInvitation adapterStoreListInvitation;
    private AdapterStoreListInvitation adapterUnit;

    /**
     * Per-tab paging state: the number of pages loaded so far, the page size and a loading-more
     * flag that onLoadMore uses to avoid duplicate requests.
     */
    private BeanXListViewPage personPage;
    private BeanXListViewPage unitPage;
    /**
     * mList is pointed at mListPerson in initData, so it shares the personal list; mListUnit backs
     * the unit adapter.
     */
    private List<BeanListInvitation.DataBean.PageListBean> mList = new ArrayList<>();
    private List<BeanListInvitation.DataBean.PageListBean> mListPerson = new ArrayList<>();
    private List<BeanListInvitation.DataBean.PageListBean> mListUnit = new ArrayList<>();
    /**
     * Selected tab: "0" for personal and "1" for unit, as set in onClick; it chooses which page
     * state, list and adapter a new request and its reply use.
     */
    private String type = "0";
    private int pageSize = 15;

    private FilterLayout filterLayout;
    /**
     * Filter parameters built by the filter panel and kept between requests; each request gets a
     * copy, so the userId and page keys added in initControlData never end up here.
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
        initListeners(personal_store, unit_store);
    }

    @Override
    protected void initData() {
        // Alias the personal list so that the adapter, the invite callback and onItemClick all
        // read the same entries that onAfter fills.
        mList = mListPerson;
        adapterStoreListInvitation = new AdapterStoreListInvitation(InvitingMineActivity.this, mList);
        adapterStoreListInvitation.setBottomClick(new AdapterStoreListInvitation.BottomClick() {
            @Override
            public void left(int position) {

            }

            @Override
            public void right(int position) {

            }

            @Override
            public void invite(int position) {
                Intent m = new Intent();
                // Only personal-tab entries open the project screen; on the unit tab the invite
                // button does nothing.
                if (type.equals("0")) {
                    BeanListInvitation.DataBean.PageListBean bean = mList.get(position);
                    m.setClass(InvitingMineActivity.this, InvitingMineProjectActivity.class);
                    m.putExtra("id", bean.getPersonnelId());
                    startActivity(m);
                }
            }
        });
        xListView.setAdapter(adapterStoreListInvitation);
        adapterUnit = new AdapterStoreListInvitation(InvitingMineActivity.this, mListUnit);
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(InvitingMineActivity.this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page arrives; onAfter turns it on after a page-0 reply
        // that succeeds.
        xListView.setPullLoadEnable(false);
        personPage = new BeanXListViewPage(pageSize);
        unitPage = new BeanXListViewPage(pageSize);

        // 筛选确认
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // 解析成requestBody形式
                FilterLayout.FilterData filterData = dataChange.get(itemPosition);
                List<FilterAdapter.DataBean> data = filterData.getData();
                // 职业 professionId
                // 姓名 name
                // 提交时间 startTime endTime
                if (itemPosition == 0 && requestBody.containsKey("professionId")) {
                    requestBody.remove("professionId");
                }
                for (FilterAdapter.DataBean dataBean : data) {
                    // Grid entries are the profession categories; each call to parseRequestBody
                    // appends that category's selected ids to professionId.
                    if (dataBean.getFilterType() == 0) {
                        parseRequestBody(dataBean.getList(), itemPosition);
                    } else if (dataBean.getFilterType() == 2) { // 姓名
                        String title = dataBean.getTitle();
                        String input = dataBean.getInputContent();
                        if ("姓名".equals(title)) {
                            if (TextUtils.isEmpty(input)) {
                                requestBody.remove("name");
                            } else {
                                requestBody.put("name", input);
                            }
                        }
                    } else if (dataBean.getFilterType() == 1) { // 时间
                        String start = dataBean.getTimeOne();
                        String end = dataBean.getTimeTwo();
                        // The time range is sent only when both ends are set; if either is empty,
                        // both keys are removed.
                        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                            requestBody.remove("startTime");
                            requestBody.remove("endTime");
                        } else {
                            requestBody.put("startTime", start);
                            requestBody.put("endTime", end);
                        }
                    }
                }

                // Resetting to page 0 makes onAfter clear the tab's list and request pageNum 1, so
                // filtered results replace the old rows instead of being appended.
                if ("0".equals(type)) {
                    personPage.setCurrentPage(0);
                } else {
                    unitPage.setCurrentPage(0);
                }

                // 联网请求
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);
                initControlData(map, type, true);
            }
        });

        // 初始化筛选项
        loadFilter();

        // 联网请求数据
        HashMap<String, String> hashMap = new HashMap<>();
        // The first request always targets the personal tab and has no filters, because
        // requestBody is still empty.
        initControlData(hashMap, "0", true);
    }

    @Override
    protected void connectNetLoadData() {
        // Triggers the list's pull-to-refresh.
        xListView.autoRefresh();
    }

    /**
     * 获取列表数据
     */
    private void initControlData(HashMap<String, String> map, final String typeRequest, final boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        map.put("userId", Constant.getUserInfo("id"));
        if ("0".equals(typeRequest)) {
            // 个人
            map.put("pageNum", "" + (personPage.getCurrentPage() + 1));
            map.put("pageSize", "" + personPage.getPageSize());
        } else {
            // 团队
            map.put("pageNum", "" + (unitPage.getCurrentPage() + 1));
            map.put("pageSize", "" + unitPage.getPageSize());
        }

        // Each call takes a new number. If a refresh sends request 1 and a filter confirm then
        // sends request 2, a late reply to request 1 fails the check in onAfter and leaves the
        // list untouched.
        final int serial = ++requestSerial;
        OkGo.post(UrlCollect.HOST + "artist_product/sellerInvitation/listInvitation.do")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // All reply handling happens here rather than in onSuccess, so the progress
                    // dialog and refresh indicators are stopped whether the request succeeded or
                    // failed.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (showProgress) {
                            hideProgress();
                        }
                        xListView.stopRefresh();
                        xListView.stopLoadMore();

                        BeanXListViewPage pageChange;
                        List<BeanListInvitation.DataBean.PageListBean> requestList;
                        if ("0".equals(typeRequest)) {
                            pageChange = personPage;
                            requestList = mListPerson;
                        } else {
                            pageChange = unitPage;
                            requestList = mListUnit;
                        }
                        // The loading flag is cleared before the stale-reply check, so a
                        // superseded load-more does not block later ones.
                        pageChange.setLoadingMore(false);
                        if (serial != requestSerial) {
                            return;
                        }

                        if (ParseJson.dataStatus(s)) {
                            // A page-0 reply replaces the list instead of appending to it, and
                            // load-more is turned on again.
                            if (pageChange.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                requestList.clear();
                            }

                            pageChange.setCurrentPage(pageChange.getCurrentPage() + 1);

                            BeanListInvitation bean = new Gson().fromJson(s, BeanListInvitation.class);
                            List<BeanListInvitation.DataBean.PageListBean> list = bean.getData().getPageList();
                            // A short page marks the end: with pageSize 15, a reply of 9 entries
                            // disables further load-more.
                            if (list.size() < pageChange.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }

                            requestList.addAll(list);
                            // The adapter is chosen by the tab selected now and attached again, so
                            // the visible list shows that tab's data.
                            if ("0".equals(type)) {
                                xListView.setAdapter(adapterStoreListInvitation);
                                adapterStoreListInvitation.notifyDataSetChanged();
                            } else {
                                xListView.setAdapter(adapterUnit);
                                adapterUnit.notifyDataSetChanged();
                            }
                            showNoDataLayout(requestList);
                        } else {
                            showToast("加载失败");
                            showNoDataLayout(requestList);
                        }
                    }
                });
    }

    /**
     * 初始化筛选数据
     */
    private void loadFilter() {
        // 读取保存的筛选项
        SharedPreferences sp = getSharedPreferences("DataSave", Context.MODE_PRIVATE);
        String result = sp.getString("saveFilterActor", null);
        initFilter(result);


        Map m = new HashMap<>();
        m.put("userId", Constant.getUserInfo("id"));
        OkGo.post(UrlCollect.HOST + "artist_product/personnelHome/getParaArtistList.do")
                .params(m)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            // 保存筛选项
                            SharedPreferences sp = getSharedPreferences("DataSave", Context.MODE_PRIVATE);
                            // The raw reply is cached so that the next visit can build the filter
                            // without waiting for the network.
                            sp.edit().putString("saveFilterActor", "" + s).commit();
                            initFilter(s);
                        }

                    }
                });
    }

    /**
     * Builds three filter groups in a fixed order: profession, name and submit time. onSure relies
     * on profession being index 0. Nothing is built for an empty or null string.
     */
    private void initFilter(String result) {
        if (!TextUtils.isEmpty(result)) {
            BeanParaArtistList bean = new Gson().fromJson(result, BeanParaArtistList.class);
            BeanParaArtistList.DataBean dataBean = bean.getData();

            List<FilterLayout.FilterData> filterDataList = new ArrayList<>();

            // 职业
            FilterLayout.FilterData filterData = new FilterLayout.FilterData();
            filterData.setTitle("职业");
            List<FilterAdapter.DataBean> listData = new ArrayList<>();
            FilterAdapter.DataBean data = new FilterAdapter.DataBean();
            data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            data.setTitle(filterData.getTitle());
            List<BeanParaArtistList.DataBean.ProfessionListBean> beanProfessionListBean = new ArrayList<>();
            beanProfessionListBean = dataBean.getProfessionList();
            // Each profession category becomes one grid entry. Its options carry the ChildListBean
            // through setT, so parseRequestBody can find them with instanceof and read their
            // category ids.
            for (BeanParaArtistList.DataBean.ProfessionListBean professionListBean : beanProfessionListBean) {
                FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
                data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
                data1.setTitle(professionListBean.getCategoryName());
                List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
                List<BeanParaArtistList.DataBean.ProfessionListBean.ChildListBean> list = professionListBean
                        .getChildList();
                for (BeanParaArtistList.DataBean.ProfessionListBean.ChildListBean childListBean : list) {
                    FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data<>();
                    da1.setName(childListBean.getCategoryName());
                    da1.setT(childListBean);
                    dataString.add(da1);
                }
                data1.setList(dataString);
                listData.add(data1);
            }
            filterData.setData(listData);

            filterDataList.add(filterData);

            // 名字
            FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
            filterData1.setTitle("姓名");
            List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
            FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
            data1.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
            data1.setTitle(filterData1.getTitle());
            List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
            data1.setList(dataString);
            listData1.add(data1);
            filterData1.setData(listData1);
            filterDataList.add(filterData1);

            // 时间
            FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
            filterData2.setTitle("提交时间");
            List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
            FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
            data2.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
            data2.setTitle(filterData2.getTitle());
            List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
            data2.setList(dataString1);
            listData2.add(data2);
            filterData2.setData(listData2);
            filterDataList.add(filterData2);

            filterLayout.resetData(filterDataList);
        }
    }

    /**
     * 解析选择项，成requestbody模式
     *
     * @param list
     * @param itemIndex
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "";
        if (itemIndex == 0 && requestBody.containsKey("professionId")) {
            params = requestBody.get("professionId");
        }
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            if (data.getT() instanceof BeanParaArtistList.DataBean.ProfessionListBean.ChildListBean) {
                paramsKey = "professionId";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = ((BeanParaArtistList.DataBean.ProfessionListBean.ChildListBean) data
                            .getT()).getCategoryId();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        params += "," + value;
                    }
                }
            }
        }
        // If this category has no selection, the profession group keeps what earlier categories
        // added; for any other group the key is removed.
        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else if (itemIndex != 0) {
            // 不是职业项时移除，否则不做操作
            requestBody.remove(paramsKey);
        }
    }

    private void showNoDataLayout(List data) {
        // The empty-state view is visible only when the list has no entries.
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        // Resetting the current tab to page 0 makes the reply replace its list; no progress dialog
        // is shown because the list shows its own refresh indicator.
        if ("0".equals(type)) {
            personPage.setCurrentPage(0);
        } else {
            unitPage.setCurrentPage(0);
        }
        HashMap<String, String> map = new HashMap<>();
        map.putAll(requestBody);
        initControlData(map, type, false);
    }

    @Override
    public void onLoadMore() {
        BeanXListViewPage currentPage;
        if ("0".equals(type)) {
            currentPage = personPage;
        } else {
            currentPage = unitPage;
        }
        // Skips the request while a load-more for this tab is still running; onAfter clears the
        // flag when the reply arrives.
        if (!currentPage.isLoadingMore()) {
            currentPage.setLoadingMore(true);

            HashMap<String, String> map = new HashMap<>();
            map.putAll(requestBody);
            initControlData(map, type, false);
        }
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is shifted down by one to index mList, so position 1 opens the first
        // entry; only personal-tab rows open the project screen.
        if (mList.size() >= 1 && position <= mList.size()) {
            int realPosition = position - 1;
            Intent m = new Intent();
            if (type.equals("0")) {
                BeanListInvitation.DataBean.PageListBean bean = mList.get(realPosition);
                m.setClass(InvitingMineActivity.this, InvitingMineProjectActivity.class);
                m.putExtra("id", bean.getPersonnelId());
                startActivity(m);
            }
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            // Selecting a tab restyles both labels, moves the underline, sets type and attaches
            // that tab's adapter.
            case R.id.personal_store:
                personal_store.setTextColor(getResources().getColor(R.color.red_font));
                unit_store.setTextColor(getResources().getColor(R.color.text_black));
                person_view.setVisibility(View.VISIBLE);
                unit_view.setVisibility(View.INVISIBLE);
                type = "0";
                xListView.setAdapter(adapterStoreListInvitation);
                adapterStoreListInvitation.notifyDataSetChanged();
                // An empty tab is loaded through auto-refresh, which sends a page-1 request for
                // the new type; a tab that already has entries reuses them with load-more enabled.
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
                xListView.setAdapter(adapterUnit);
                adapterUnit.notifyDataSetChanged();
                if (mListUnit.size() < 1) {
                    xListView.autoRefresh();
                } else {
                    xListView.setPullLoadEnable(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PERSON) {
            if (resultCode == 19220) {
                // 删除
                int removePosition = data.getIntExtra("data_position", -1);
                if (removePosition < 0 || removePosition >= mListPerson.size()) {
                    return;
                }
                mListPerson.remove(removePosition);
            }
        } else if (requestCode == REQUEST_CODE_UNIT) {
            if (resultCode == 19923) {
                // 删除
                int removePosition = data.getIntExtra("data_position", -1);
                if (removePosition < 0 || removePosition >= mListUnit.size()) {
                    return;
                }
                mListUnit.remove(removePosition);
            }
        }
        // Both adapters are notified, so whichever one the list currently shows redraws after a
        // removal.
        adapterStoreListInvitation.notifyDataSetChanged();
        adapterUnit.notifyDataSetChanged();
    }
}
