/*
 * Shows a paged list of cooperation projects from the server, narrowed by a four-tab filter panel
 * and ordered by a sort action sheet. initView finds the views and initData wires them: it builds
 * the filter from cached, then fresh, selector data, builds the sort sheet and loads page one.
 * Filter confirmations and sort choices write into the shared requestBody map, reset the page
 * counter to zero and reload. Pull-to-refresh and load-more reuse that same map. loadData tags
 * each request with a sequence number so only the newest response updates the list, and it
 * advances the page counter only when a response succeeds.
 */
package com.melremex.mvm.activity.home;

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
import com.melremex.mvm.adapter.AdapterGoods;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.bean.BeanCooperation;
import com.melremex.mvm.bean.BeanProjectIndexSelector;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.dialog.ActionSheet;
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

public class SearchCooperationActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView xListView;
    private AdapterGoods adapterGoods;
    /**
     * Backing list that adapterGoods renders directly. A first-page response clears it, and every
     * successful response appends to it.
     */
    private List<AdapterGoods.DataBean> mList = new ArrayList<>();
    /**
     * Holds the number of pages loaded so far (zero means the next response is page one) and the
     * flag that blocks overlapping load-more requests.
     */
    private BeanXListViewPage pageBean;
    /**
     * Incremented by every loadData call. Each callback compares its captured value with this
     * field to tell whether a newer request has replaced it.
     */
    private int requestSeq = 0;
    /**
     * Page size sent to the server. A page shorter than this disables load-more.
     */
    private int pageSize = 15;

    /**
     * Accumulated filter and sort parameters shared by every reload after the first. loadData also
     * writes pageNum and pageSize into it, overwriting them on each call.
     */
    private HashMap<String, Object> requestBody = new HashMap<>();
    /**
     * Sent as the "fromAct" extra to whichever detail screen an item opens.
     */
    private String curPoint = "6081";

    //==================初始化视图========================

    private FilterLayout filterLayout;

    /**
     * The view with id filter_img. onClick opens the sort sheet when this id arrives.
     */
    private View mFilterMore;

    /**
     * Made visible by showNoDataLayout whenever mList is empty.
     */
    private View noDataLayout;

    /**
     * Assigns the view fields that initData later dereferences, so these lookups must happen
     * before initData runs.
     */
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_list_goods, true, "找合作", this);
        xListView = findViewById(R.id.x_list_view);
        filterLayout = findViewById(R.id.filter);
        mFilterMore = findViewById(R.id.filter_img);
        noDataLayout = findViewById(R.id.no_data_layout);
        initListeners(mFilterMore);
    }

    //==================初始化数据========================

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until the first successful page shows there may be more data.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        adapterGoods = new AdapterGoods(this, mList);
        xListView.setAdapter(adapterGoods);

        // Runs when a filter tab is confirmed. openFilterPosition is the tab index in the order
        // initFilter builds the tabs, so 2 is the recruit-object tab.
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int openFilterPosition) {
                FilterLayout.FilterData filterData = dataChange.get(openFilterPosition);
                // The recruit tab has one group per category, and parseRequestBody appends every
                // group onto the existing recruitList. Clearing it first means only this
                // confirmation's selections are sent, not ones left over from earlier
                // confirmations.
                if (openFilterPosition == 2) {
                    if (requestBody.containsKey("recruitList")) {
                        requestBody.remove("recruitList");
                    }
                }
                List<FilterAdapter.DataBean> data = filterData.getData();
                // Each group becomes its own parameter. For example, the "more" tab's three groups
                // set productType, bootTime and personnelId separately.
                for (FilterAdapter.DataBean datum : data) {
                    parseRequestBody(datum.getList(), openFilterPosition);
                }
                // Page zero makes the response replace the list instead of appending to it.
                pageBean.setCurrentPage(0);

                loadData(true, requestBody);
            }
        });

        loadFilter();
        initActionSheet();
        // The first page is sent with a fresh empty map, not requestBody, so no filter or sort
        // applies yet.
        loadData(true, new HashMap<>());
    }

    /**
     * Mutates the given map by adding paging keys, then posts it. pageNum is one-based: with
     * currentPage 0 it sends "1", and after two successful pages it sends "3".
     */
    public void loadData(final boolean showProgress, Map map) {
        if (showProgress)
            showProgress();

        map.put("pageNum", (pageBean.getCurrentPage() + 1) + "");
        // Captured before the request so the callback can check whether a newer loadData call has
        // started.
        final int seq = ++requestSeq;
        map.put("pageSize", pageBean.getPageSize() + "");

        OkGo.post(UrlCollect.HOST + "artist_product/projectIndex/listProjectIndexVo.do").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    // All response handling is done here on the raw string. OkGo calls onAfter
                    // after both success and failure, while onSuccess below is left empty.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // The progress dialog is hidden before the staleness check, so a dropped
                        // response still closes the dialog it opened.
                        if (showProgress)
                            hideProgress();

                        // A response to a request that a newer one has replaced is dropped.
                        if (seq != requestSeq) {
                            return;
                        }

                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        // Clearing the flag lets onLoadMore issue the next page request.
                        pageBean.setLoadingMore(false);

                        if (ParseJson.dataStatus(s)) {
                            // A counter of zero means this response is page one: it replaces the
                            // old rows and re-enables load-more that an earlier short page may
                            // have turned off.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                mList.clear();
                            }
                            // The counter advances only on success, so after a failure a retry
                            // asks for the same page again.
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);

                            BeanCooperation bean = new Gson().fromJson(s, BeanCooperation.class);
                            List<AdapterGoods.DataBean> list = parseData(bean.getData().getPageList());
                            // A short page ends paging. With pageSize 15, a response of 15 rows
                            // keeps load-more on, while 7 rows turns it off.
                            if (list.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }
                            mList.addAll(list);
                            adapterGoods.notifyDataSetChanged();

                            showNoDataLayout(mList);
                        } else {
                            // On failure the empty-state view reflects whatever rows are already
                            // loaded, so rows from earlier pages stay visible.
                            showNoDataLayout(mList);
                            showToast("加载失败");
                        }
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }
                });
    }

    /**
     * 初始化列表数据
     *
     * @param listBeans
     */
    private List<AdapterGoods.DataBean> parseData(List<BeanCooperation.DataBean.PageListBean> listBeans) {
        List<AdapterGoods.DataBean> dataList = new ArrayList<>();
        int size = listBeans.size();
        for (int i = 0; i < size; i++) {
            AdapterGoods.DataBean data = new AdapterGoods.DataBean();

            BeanCooperation.DataBean.PageListBean bean = listBeans.get(i);
            // Product type "02" selects the sell layout: it has no role line and shows the
            // shelving time instead of the start time.
            boolean isSellProject = "02".equals(bean.getProductType());

            data.setImageUrl(bean.getPicture1());
            data.setName(bean.getProjectName());

            String roleNum = bean.getCountRole();
            // A missing role count is shown as zero, for example "招募0个角色".
            if (TextUtils.isEmpty(roleNum))
                roleNum = "0";
            String dataFirst;
            if (isSellProject) {
                dataFirst = "";
            } else {
                dataFirst = "招募" + roleNum + "个角色";
            }
            data.setDataFirst(dataFirst);

            data.setDataCenter("项目类型：" + bean.getProjectTypeObject().getParaName());
            data.setDataLast(isSellProject ? "上架时间：" + bean.getUpShelvesTime() : "启动时间：" + bean.getBootTime());

            String score = bean.getProjectScore();
            if (TextUtils.isEmpty(score))
                score = getResources().getString(R.string.empty_score_default);
            data.setDataRed(score);

            // onItemClick reads productType and projectId from this stored record.
            data.setT(bean);
            dataList.add(data);
        }
        return dataList;
    }

    //============================筛选========================================

    private void loadFilter() {
        SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
        String data = sp.getString("saveFilter_cooperation", null);
        initFilter(data);

        Map params = new HashMap<>();
        params.put("userId", Constant.getUserInfo("id"));
        params.put("productType", "01");

        OkGo.post(UrlCollect.HOST + "artist_product/projectIndex/getProjectIndexSelecter.do").tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
                            // commit writes synchronously. The raw response is stored so the next
                            // launch can build the filter before the network answers.
                            sp.edit().putString("saveFilter_cooperation", s + "").commit();
                            initFilter(s);
                        }
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {
        // Reloads through the list's own refresh path instead of calling loadData directly.
        xListView.autoRefresh();
    }

    /**
     * 更新filter
     *
     * @param s
     */
    private void initFilter(String s) {
        if (TextUtils.isEmpty(s))
            return;
        BeanProjectIndexSelector bean = new Gson().fromJson(s, BeanProjectIndexSelector.class);
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();

        BeanProjectIndexSelector.DataBean dataBean = bean.getData();
        //项目类型
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("项目类型");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();

        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data.setTitle(filterData.getTitle());
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        List<BeanProjectIndexSelector.DataBean.ProjectTypeBean> beanTheme = dataBean.getProjectType();
        for (BeanProjectIndexSelector.DataBean.ProjectTypeBean themeListBean : beanTheme) {
            FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
            da1.setName(themeListBean.getParaName());
            da1.setT(themeListBean);
            dataString.add(da1);
        }
        data.setList(dataString);


        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);

        //题材
        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("项目题材");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();

        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data1.setTitle(filterData1.getTitle());
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        List<BeanProjectIndexSelector.DataBean.VideoSubjectBean> dataBeanVideoSubject = dataBean.getVideoSubject();
        for (BeanProjectIndexSelector.DataBean.VideoSubjectBean dataV : dataBeanVideoSubject) {
            FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
            da1.setName(dataV.getParaName());
            da1.setId(dataV.getParaId() + "");
            da1.setT(dataV);
            dataString1.add(da1);
        }
        data1.setList(dataString1);


        listData1.add(data1);
        filterData1.setData(listData1);
        filterDataList.add(filterData1);

        //职位
        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("招募对象");
        List<FilterAdapter.DataBean> listData2 = new ArrayList<>();

        // Unlike the other tabs, this tab gets one group per recruit category, each listing that
        // category's children.
        List<BeanProjectIndexSelector.DataBean.RecruitObjectBean> beanProfessionListBean = dataBean.getRecruitObject();
        for (BeanProjectIndexSelector.DataBean.RecruitObjectBean professionListBean : beanProfessionListBean) {
            FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
            data2.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            data2.setTitle(professionListBean.getCategoryName());
            List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
            List<BeanProjectIndexSelector.DataBean.RecruitObjectBean.ChildListBeanX> list = professionListBean.getChildList();
            for (BeanProjectIndexSelector.DataBean.RecruitObjectBean.ChildListBeanX childListBean : list) {
                FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
                da1.setName(childListBean.getCategoryName());
                da1.setId(childListBean.getCategoryId() + "");
                da1.setT(childListBean);
                dataString2.add(da1);
            }
            data2.setList(dataString2);

            listData2.add(data2);
        }
        filterData2.setData(listData2);
        filterDataList.add(filterData2);

        //更多
        FilterLayout.FilterData filterData3 = new FilterLayout.FilterData();
        filterData3.setTitle("更多");
        List<FilterAdapter.DataBean> listData3 = new ArrayList<>();

        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data2.setTitle("合作类型");
        // Single-choice group: the filter widget is told to allow only one selected item here.
        data2.setSingle(true);
        List<BeanProjectIndexSelector.DataBean.ProductTypeBean> beanType = dataBean.getProductType();
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
        for (BeanProjectIndexSelector.DataBean.ProductTypeBean typeListBean : beanType) {
            FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
            da1.setName(typeListBean.getTypeName());
            da1.setId(typeListBean.getTypeCode() + "");
            da1.setT(typeListBean);
            dataString2.add(da1);
        }
        data2.setList(dataString2);
        listData3.add(data2);

        FilterAdapter.DataBean data3 = new FilterAdapter.DataBean();
        data3.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data3.setTitle("项目时间");
        List<FilterAdapter.DataBean.Data> dataString3 = new ArrayList<>();
        List<BeanProjectIndexSelector.DataBean.BootTimeBean> scheduleListBeans = dataBean.getBootTime();
        for (BeanProjectIndexSelector.DataBean.BootTimeBean scheduleListBean : scheduleListBeans) {
            String year = scheduleListBean.getYear();
            List<String> monthList = scheduleListBean.getMonthList();
            for (String month : monthList) {
                FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
                // One-digit months are zero-padded, so month "3" becomes "03". The item name is
                // the year, a dash and the padded month, and parseRequestBody sends that name as
                // the bootTime value.
                if (month.length() == 1)
                    month = "0" + month;
                da1.setName(year + "-" + month);
                da1.setT(scheduleListBean);
                dataString3.add(da1);
            }
        }
        data3.setList(dataString3);
        listData3.add(data3);

        FilterAdapter.DataBean data4 = new FilterAdapter.DataBean();
        data4.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data4.setTitle("档期匹配");
        data4.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString4 = new ArrayList<>();
        List<BeanProjectIndexSelector.DataBean.ScheduleSelecterBean> scheduleSelecter = dataBean.getScheduleSelecter();
        for (BeanProjectIndexSelector.DataBean.ScheduleSelecterBean scheduleSelecterBean : scheduleSelecter) {
            FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
            da1.setName(scheduleSelecterBean.getName());
            da1.setId(scheduleSelecterBean.getPersonnelId() + "");
            da1.setT(scheduleSelecterBean);
            dataString4.add(da1);
        }
        data4.setList(dataString4);
        listData3.add(data4);


        filterData3.setData(listData3);
        filterDataList.add(filterData3);

        // Replaces the whole filter content, so the network rebuild overwrites the one built from
        // the cache.
        filterLayout.resetData(filterDataList);
    }

    /**
     * filter 的结果处理成请求参数
     *
     * @param list
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int clickItemPosition) {
        String paramsValue = "";

        // For the recruit tab, values from earlier category groups in the same confirmation are
        // carried forward, so all categories end up in one recruitList.
        if (clickItemPosition == 2 && requestBody.containsKey("recruitList")) {
            paramsValue = requestBody.get("recruitList").toString();
        }

        String paramsKey = "";

        boolean isChangeData = false;

        for (FilterAdapter.DataBean.Data data : list) {
            if (data.getT() instanceof BeanProjectIndexSelector.DataBean.ProductTypeBean) {
                paramsKey = "productType";

                if (data.isSelected()) {
                    isChangeData = true;
                    String value = ((BeanProjectIndexSelector.DataBean.ProductTypeBean) data.getT()).getTypeCode();
                    if (TextUtils.isEmpty(paramsValue))
                        paramsValue = value;
                    else
                        paramsValue = paramsValue + "," + value;
                }
            } else if (data.getT() instanceof BeanProjectIndexSelector.DataBean.ProjectTypeBean) {
                paramsKey = "projectType";

                if (data.isSelected()) {
                    isChangeData = true;
                    String value = ((BeanProjectIndexSelector.DataBean.ProjectTypeBean) data.getT()).getParaId();
                    if (TextUtils.isEmpty(paramsValue))
                        paramsValue = value;
                    else
                        paramsValue = paramsValue + "," + value;
                }
            } else if (data.getT() instanceof BeanProjectIndexSelector.DataBean.VideoSubjectBean) {
                paramsKey = "videoSubject";

                if (data.isSelected()) {
                    isChangeData = true;
                    String value = ((BeanProjectIndexSelector.DataBean.VideoSubjectBean) data.getT()).getParaId();
                    if (TextUtils.isEmpty(paramsValue))
                        paramsValue = value;
                    else
                        paramsValue = paramsValue + "," + value;
                }
            } else if (data.getT() instanceof BeanProjectIndexSelector.DataBean.RecruitObjectBean.ChildListBeanX) {
                paramsKey = "recruitList";

                if (data.isSelected()) {
                    isChangeData = true;
                    String value = ((BeanProjectIndexSelector.DataBean.RecruitObjectBean.ChildListBeanX) data.getT()).getCategoryId();
                    if (TextUtils.isEmpty(paramsValue))
                        paramsValue = value;
                    else
                        paramsValue = paramsValue + "," + value;
                }
            } else if (data.getT() instanceof BeanProjectIndexSelector.DataBean.BootTimeBean) {
                paramsKey = "bootTime";
                if (data.isSelected()) {
                    isChangeData = true;
                    // Time items send the displayed year-month name, because the stored object
                    // covers a whole year.
                    String value = data.getName();
                    if (TextUtils.isEmpty(paramsValue))
                        paramsValue = value;
                    else
                        paramsValue = paramsValue + "," + value;
                }
            } else if (data.getT() instanceof BeanProjectIndexSelector.DataBean.ScheduleSelecterBean) {
                paramsKey = "personnelId";

                if (data.isSelected()) {
                    isChangeData = true;
                    String value = ((BeanProjectIndexSelector.DataBean.ScheduleSelecterBean) data.getT()).getPersonnelId();
                    if (TextUtils.isEmpty(paramsValue))
                        paramsValue = value;
                    else
                        paramsValue = paramsValue + "," + value;
                }
            }
        }

        // Nothing selected removes the key, except on the recruit tab, where removing it would
        // erase what earlier category groups in this confirmation already added. An empty group
        // leaves paramsKey empty, so only the empty-string key is removed.
        if (isChangeData)
            requestBody.put(paramsKey, paramsValue);
        else {
            if (clickItemPosition != 2)
                requestBody.remove(paramsKey);
        }
    }

    //============================筛选action========================================

    private ActionSheet actionSheetDialog;

    /**
     * Built once, guarded by the null check. Each item's stored string is the value sent to the
     * server for that sort.
     */
    private void initActionSheet() {
        if (actionSheetDialog == null) {
            final int colorRed = getResources().getColor(R.color.text_red);
            final int colorBlack = getResources().getColor(R.color.text_black);

            actionSheetDialog = new ActionSheet(this);

            List<ActionSheet.Item> itemList = new ArrayList<>();

            ActionSheet.Item<String> item = new ActionSheet.Item<>();
            item.setText("综合排序");
            item.setTextColor(colorBlack);
            item.setT("0");
            itemList.add(item);

            ActionSheet.Item<String> item1 = new ActionSheet.Item<>();
            item1.setText("成交量排序");
            item1.setTextColor(colorBlack);
            item1.setT("1");
            itemList.add(item1);

            ActionSheet.Item<String> item2 = new ActionSheet.Item<>();
            item2.setText("收藏量排序");
            item2.setTextColor(colorBlack);
            item2.setT("2");
            itemList.add(item2);

            ActionSheet.Item<String> item3 = new ActionSheet.Item<>();
            item3.setText("上架时间排序");
            item3.setTextColor(colorBlack);
            item3.setT("1");
            itemList.add(item3);

            actionSheetDialog.setItemList(itemList);

            actionSheetDialog.setItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    List<ActionSheet.Item> itemList = actionSheetDialog.getItemList();

                    // The chosen item's value and label are read back from the sheet's own list by
                    // position.
                    String id = (String) itemList.get(position).getT();
                    String text = itemList.get(position).getText().toString();

                    for (int i = 0; i < itemList.size(); i++) {
                        ActionSheet.Item item = itemList.get(i);
                        // Highlights the chosen item in red and resets all the others to black, so
                        // exactly one item shows as selected.
                        item.setTextColor(i == position ? colorRed : colorBlack);
                    }

                    // Matched by label. Shelving-time sorting goes under upShelvesTime, every
                    // other choice goes under sortType, and the other key is removed so the two
                    // never coexist.
                    if ("上架时间排序".equals(text)) {
                        requestBody.put("upShelvesTime", id);
                        requestBody.remove("sortType");
                    } else {
                        requestBody.put("sortType", id);
                        requestBody.remove("upShelvesTime");
                    }

                    actionSheetDialog.dismiss();
                    // Page zero makes the reload replace the list under the new ordering.
                    pageBean.setCurrentPage(0);
                    loadData(true, requestBody);
                }
            });
        }
    }

    private void showNoDataLayout(List data) {
        // Driven by the full accumulated list, so the empty state appears only when no rows are
        // loaded at all.
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.filter_img:
                // The null check covers clicks that arrive before initData has built the sheet.
                if (actionSheetDialog != null)
                    actionSheetDialog.show();
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageBean.setCurrentPage(0);
        // No progress dialog is shown because the list's pull indicator already shows that loading
        // is in progress.
        loadData(false, requestBody);
    }

    @Override
    public void onLoadMore() {
        // Skips the call while a page request is pending. onAfter clears the flag once the newest
        // response arrives.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadData(false, requestBody);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到具体页面
        if (mList.size() >= 1 && position >= 1 && position <= mList.size()) {
            position -= 1;
            AdapterGoods.DataBean<BeanCooperation.DataBean.PageListBean> data = mList.get(position);
            Intent intent = new Intent();
            String productType = data.getT().getProductType();
            // Product type "01" opens the project detail screen. Any other type opens the sell
            // detail screen. Both receive the same "fromAct" and projectId extras.
            if ("01".equals(productType)) {
                intent.setClass(this, ProjectDetailsActivity.class);
                intent.putExtra("fromAct", curPoint);//从哪个点进来的
            } else {
                intent.setClass(this, ProjectConvertSellDetailsActivity.class);
                intent.putExtra("fromAct", curPoint);//从哪个点进来的
            }
            intent.putExtra("projectId", data.getT().getProjectId() + "");
            startActivity(intent);
        }
    }

}
