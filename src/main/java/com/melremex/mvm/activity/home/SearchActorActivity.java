/*
 * Shows a pageable list of artists fetched from the server and lets the user narrow it with a
 * four-tab filter bar and a sort sheet. Every filter choice and sort choice is written into the
 * shared requestBody map, and every list load copies that map and adds the page fields. Filter
 * options come first from a SharedPreferences cache and then from the network, so the bar fills at
 * once and the network copy replaces it. A category id or name passed in the Intent preselects a
 * matching profession group, and that preselection triggers the first load. Without one, initData
 * loads the unfiltered list itself.
 */
package com.melremex.mvm.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterGoods;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.bean.BeanListAllArtist;
import com.melremex.mvm.bean.BeanParaArtistList;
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

public class SearchActorActivity extends BaseActivity implements XListView.IXListViewListener,
        AdapterView.OnItemClickListener {

    /**
     * Intent extra read in initData. It is matched against each profession group's id to preselect
     * that group.
     */
    public static final String EXTRA_KEY_ID = "categoryId";//分类ID
    /**
     * Intent extra matched against each profession group's name. A match on either the id or the
     * name is enough to preselect the group.
     */
    public static final String EXTRA_KEY_NAME = "categoryName";//分类名称

    private XListView xListView;
    private FilterLayout filterLayout;
    private View mFilterMore;
    private View noDataLayout;

    /**
     * Backing rows for adapterGoods. It is cleared when page 0 is reloaded and appended to on
     * later pages.
     */
    private List<AdapterGoods.DataBean> mList = new ArrayList<>();
    private AdapterGoods adapterGoods;
    /**
     * Holds the zero-based count of pages already loaded and the loading-more flag. The request
     * sends count + 1 as the page number.
     */
    private BeanXListViewPage pageBean;
    private int pageSize = 15;
    /**
     * Incremented for every list request. A reply is applied only if its own serial still equals
     * this value.
     */
    private int requestSerial;
    /**
     * Filter and sort parameters shared by the filter callback, the sort sheet, refresh and load
     * more. Keys used are typeId, themeId, professionId, schedule, sex, sortType and putawayTime.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    //综合排序
    private ActionSheet actionSheetDialog;
    private String categoryId;//分类id
    private String categoryName;//分类名称

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_list_goods, true, "找演员", this);

        xListView = (XListView) findViewById(R.id.x_list_view);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
        mFilterMore = findViewById(R.id.filter_img);
        noDataLayout = findViewById(R.id.no_data_layout);

        initListeners(mFilterMore);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        categoryId = intent.getStringExtra(EXTRA_KEY_ID);
        categoryName = intent.getStringExtra(EXTRA_KEY_NAME);

        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load more stays off until a first page succeeds. The success handler then turns it on,
        // and turns it off again when a page comes back short.
        xListView.setPullLoadEnable(false);

        pageBean = new BeanXListViewPage(pageSize);

        adapterGoods = new AdapterGoods(this, mList);
        xListView.setAdapter(adapterGoods);

        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // itemPosition is the tab index: 0 is type, 1 is theme, 2 is profession and 3 is
                // "more", matching the order initFilter builds them in.
                FilterLayout.FilterData dataItem = dataChange.get(itemPosition);
                // The profession tab has one group per profession, and parseRequestBody appends
                // each group's ids to the existing professionId. The old value is dropped first so
                // the groups rebuild it from scratch and do not add to stale ids.
                if (itemPosition == 2 && requestBody.containsKey("professionId")) {//影人职业
                    requestBody.remove("professionId");
                }
                List<FilterAdapter.DataBean> data = dataItem.getData();
                for (FilterAdapter.DataBean datum : data) {
                    parseRequestBody(datum.getList(), itemPosition);
                }

                // Resetting to page 0 makes the reply clear mList instead of appending to it.
                pageBean.setCurrentPage(0);
                loadData(true, requestBody);
            }
        });

        initActionSheet();

        // The unfiltered load below runs only when no category was passed in. Otherwise the first
        // load comes from initFilter once it has preselected the matching profession.
        loadFilter();//加载筛选条件

        if (TextUtils.isEmpty(categoryId) && TextUtils.isEmpty(categoryName)) {
            loadData(true, new HashMap());
        }

    }

    /**
     * 加载影人列表
     *
     * @param showProgress 是否显示进度
     * @param m            参数
     */
    public void loadData(final boolean showProgress, Map m) {

        if (showProgress) {
            showProgress();
        }
        // Copying m keeps page and line out of requestBody, which is passed here and must hold
        // only filter and sort keys.
        Map<String, String> pageParams = new HashMap<>();
        pageParams.putAll(m);

        // Example: a currentPage of 0 sends page "1", and the default size sends line "15".
        pageParams.put("page", "" + (pageBean.getCurrentPage() + 1));
        pageParams.put("line", "" + pageBean.getPageSize());
        // Captured so the callback can tell whether a newer load has started since this one was
        // sent.
        final int serial = ++requestSerial;

        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelHome/listAllArtist.do")
                .params(pageParams)
                .tag(this)
                .execute(new StringCallback() {
                    // Left empty because all handling happens in onAfter, which runs after both
                    // success and error and so also hides the progress.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        //隐藏进度
                        if (showProgress) {
                            // Progress is hidden even for a dropped reply, because every call that
                            // showed it must also hide it.
                            hideProgress();
                        }
                        // A reply to a request that a newer one has replaced is dropped.
                        if (serial != requestSerial) {
                            return;
                        }
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        // Clears the guard set by onLoadMore so the next scroll to the bottom can
                        // request another page.
                        pageBean.setLoadingMore(false);

                        if (ParseJson.dataStatus(s)) {
                            // Page 0 means a refresh or a new filter or sort. The old rows are
                            // cleared and load more is turned back on.
                            if (pageBean.getCurrentPage() == 0) {//说明是下拉刷新
                                xListView.setPullLoadEnable(true);
                                mList.clear();
                            }

                            // Advanced before parsing, so the next load more asks for the
                            // following page.
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);

                            BeanListAllArtist bean = new Gson().fromJson(s, BeanListAllArtist.class);
                            List<AdapterGoods.DataBean> list = parseData(bean.getData().getPageList());
                            // Example: 9 rows against a page size of 15 means no further page, so
                            // load more is turned off.
                            if (list.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }
                            mList.addAll(list);
                            adapterGoods.notifyDataSetChanged();
                            showNoDataLayout(mList);
                        } else {
                            // On failure the existing rows stay, and the empty layout is shown
                            // only if there were none.
                            showToast("加载失败");
                            showNoDataLayout(mList);
                        }
                    }
                });
    }

    /**
     * 获取筛选条件
     */
    private void loadFilter() {
        // The cached filter JSON is drawn immediately with isCache true. Progress is shown only
        // when there is no cache to draw.
        final SharedPreferences sp = getSharedPreferences("DataSave", Context.MODE_PRIVATE);
        String cache = sp.getString("saveFilterActor", null);
        initFilter(cache, true);
        final boolean isNoCache = TextUtils.isEmpty(cache);
        if (isNoCache) {
            showProgress();
        }
        Map m = new HashMap();
        m.put("userId", Constant.getUserInfo("id"));

        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelHome/getParaArtistList.do")
                .params(m)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (isNoCache) {
                            hideProgress();
                        }
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (isNoCache) {
                            hideProgress();
                        }
                        //保存数据到本地
                        if (ParseJson.dataStatus(s)) {
                            // Only a reply that ParseJson accepts replaces the cache, so a failed
                            // reply leaves the last good copy in place.
                            sp.edit().putString("saveFilterActor", "" + s).commit();
                            // isNoCache is passed as the isCache flag. The preselected load
                            // therefore runs from the cached pass when a cache exists, or from
                            // this network pass only when none existed, so it happens at most once
                            // per loadFilter.
                            initFilter(s, isNoCache);
                        }
                    }
                });

    }

    /**
     * Converts each server artist into a display row. The original bean is kept via setT so
     * onItemClick can read its personnelId.
     */
    public List<AdapterGoods.DataBean> parseData(List<BeanListAllArtist.DataBean.PageListBean> listBeans) {
        List<AdapterGoods.DataBean> dataList = new ArrayList<>();
        int size = listBeans.size();
        for (int i = 0; i < size; i++) {
            AdapterGoods.DataBean data = new AdapterGoods.DataBean<>();
            BeanListAllArtist.DataBean.PageListBean bean = listBeans.get(i);
            data.setImageUrl(bean.getPictureUrl());
            data.setName(bean.getName());
            data.setDataLast("作品：" + parseProductionList(bean.getProductionList()));
            data.setDataCenter(bean.getProductionSum() + "部作品");
            String score = bean.getScore();
            // A missing score is replaced by the empty_score_default string resource before
            // display.
            if (TextUtils.isEmpty(score)) {//如果为空就用默认分数代替
                score = getResources().getString(R.string.empty_score_default);
            }
            data.setDataRed(score);
            data.setT(bean);
            dataList.add(data);
        }
        return dataList;
    }

    //解析作品列表
    private String parseProductionList(List<BeanListAllArtist.DataBean.PageListBean.ProductionListBean> product) {
        String productList = "";
        // Production names are concatenated with no separator between them.
        for (BeanListAllArtist.DataBean.PageListBean.ProductionListBean productionListBean : product) {
            productList += productionListBean.getProductionName();
        }
        // An artist with no productions, or only empty names, shows the empty_string_default
        // resource.
        if (TextUtils.isEmpty(productList)) {//没有作品的默认显示
            productList = getResources().getString(R.string.empty_string_default);
        }
        return productList;
    }

    @Override
    protected void connectNetLoadData() {
        // Used when connectivity returns. It reloads through the list view's own refresh rather
        // than by calling loadData directly.
        xListView.autoRefresh();
    }

    /**
     * 初始化筛选条件
     *
     * @param s        数据
     * @param isCache  是否是缓存
     */
    private void initFilter(String s, boolean isCache) {
        // An empty or null string, such as a first run with no cache, leaves the filter bar
        // unchanged.
        if (!TextUtils.isEmpty(s)) {
            BeanParaArtistList bean = new Gson().fromJson(s, BeanParaArtistList.class);
            List<FilterLayout.FilterData> filterDataList = new ArrayList<>();

            BeanParaArtistList.DataBean dataBean = bean.getData();

            FilterLayout.FilterData filterData = new FilterLayout.FilterData();
            filterData.setTitle("作品类型");
            List<FilterAdapter.DataBean> listData = new ArrayList<>();

            FilterAdapter.DataBean data = new FilterAdapter.DataBean();
            data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            data.setTitle(filterData.getTitle());
            List<BeanParaArtistList.DataBean.TypeListBean> beanType = dataBean.getTypeList();
            List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
            // Each type option keeps its bean via setT. parseRequestBody uses the bean's class to
            // choose the typeId key.
            for (BeanParaArtistList.DataBean.TypeListBean typeListBean : beanType) {
                FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data<>();
                da.setName(typeListBean.getTypeName());
                da.setT(typeListBean);
                dataString.add(da);
            }
            data.setList(dataString);
            listData.add(data);
            filterData.setData(listData);
            filterDataList.add(filterData);

            FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
            filterData1.setTitle("作品题材");
            List<FilterAdapter.DataBean> listData1 = new ArrayList<>();

            FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
            data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            data1.setTitle(filterData1.getTitle());
            List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
            List<BeanParaArtistList.DataBean.ThemeListBean> beanTheme = dataBean.getThemeList();
            for (BeanParaArtistList.DataBean.ThemeListBean themeListBean : beanTheme) {
                FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data<>();
                da.setName(themeListBean.getThemeName());
                da.setT(themeListBean);
                dataString1.add(da);
            }
            data1.setList(dataString1);

            listData1.add(data1);
            filterData1.setData(listData1);
            filterDataList.add(filterData1);

            // Collects the child ids of every preselected profession group, comma separated. They
            // become the initial professionId.
            StringBuilder sb = new StringBuilder();
            //影人职业
            FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
            filterData2.setTitle("影人职业");
            List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
            List<BeanParaArtistList.DataBean.ProfessionListBean> beanProfessionListBean = dataBean.getProfessionList();
            for (BeanParaArtistList.DataBean.ProfessionListBean professionListBean : beanProfessionListBean) {
                FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
                data2.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
                data2.setTitle(professionListBean.getCategoryName());

                List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();

                boolean isSelected = false;
                // A group is preselected when its id equals the Intent's categoryId or its name
                // equals categoryName. All of its children are then marked selected.
                if (professionListBean.getCategoryId().equals(categoryId)
                        || professionListBean.getCategoryName().equals(categoryName)) {
                    isSelected = true;
                }

                List<BeanParaArtistList.DataBean.ProfessionListBean.ChildListBean> list = professionListBean.getChildList();
                for (BeanParaArtistList.DataBean.ProfessionListBean.ChildListBean childListBean : list) {
                    FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data<>();
                    da.setName(childListBean.getCategoryName());
                    da.setT(childListBean);
                    da.setSelected(isSelected);
                    dataString2.add(da);
                    if (isSelected) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(childListBean.getCategoryId());
                    }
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
            // Gender is single-choice. Its options carry no bean, which makes parseRequestBody
            // treat them as the sex key.
            FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
            data2.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            data2.setSingle(true);
            data2.setTitle("影人性别");

            List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
            FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data<>();
            da.setName("男");
            dataString2.add(da);
            FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data<>();
            da1.setName("女");
            dataString2.add(da1);
            data2.setList(dataString2);

            listData3.add(data2);

            FilterAdapter.DataBean data3 = new FilterAdapter.DataBean();
            data3.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            data3.setTitle("档期时间");
            List<FilterAdapter.DataBean.Data> dataString3 = new ArrayList<>();
            List<BeanParaArtistList.DataBean.ScheduleListBean> scheduleListBeans = dataBean.getScheduleList();
            // Builds one option per year from the first schedule entry's minYear to maxYear
            // inclusive. Example: minYear 2018 and maxYear 2020 give "2018", "2019" and "2020".
            for (int min = Integer.parseInt(scheduleListBeans.get(0).getMinYear()), max = Integer
                    .parseInt(scheduleListBeans.get(0).getMaxYear()); min <= max; min++) {
                FilterAdapter.DataBean.Data data4 = new FilterAdapter.DataBean.Data<>();
                data4.setName(min + "");
                // Each year option shares the same schedule bean, so parseRequestBody sends the
                // option's name, the year, as the value.
                data4.setT(scheduleListBeans.get(0));
                dataString3.add(data4);
            }

            data3.setList(dataString3);
            listData3.add(data3);

            filterData3.setData(listData3);
            filterDataList.add(filterData3);

            // Replaces every tab at once, so the network pass overwrites whatever the cached pass
            // drew.
            filterLayout.resetData(filterDataList);

            // Only the pass flagged isCache may start the preselected load, which prevents a
            // second identical request.
            if (sb.length() > 0 && isCache) {
                sb.append("");
                requestBody.put("professionId", sb.toString());

                loadData(true, requestBody);
            }
        }
    }

    /**
     * 解析requestBody
     *
     * @param list      数据源
     * @param itemIndex 筛选项下标
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        // Exceptions from bad beans are caught and printed, so a failing group leaves requestBody
        // as it was up to that point.
        try {

            String params = "";
            // For the profession tab, ids from groups already processed in this onSure call are
            // kept and extended.
            if (itemIndex == 2 && requestBody.containsKey("professionId")) {
                params = requestBody.get("professionId");
            }
            String paramsKey = "";
            //是否有改变数据
            boolean isChangeData = false;

            // The key is chosen by each option's bean class. All options in one group share a
            // class, so paramsKey ends as that group's key.
            for (FilterAdapter.DataBean.Data data : list) {
                if (data.getT() instanceof BeanParaArtistList.DataBean.TypeListBean) {
                    paramsKey = "typeId";
                    if (data.isSelected()) {
                        isChangeData = true;
                        // Selected ids are joined with commas. Example: type ids 3 and 7 selected
                        // give typeId "3,7".
                        String value = "" + ((BeanParaArtistList.DataBean.TypeListBean) data.getT()).getTypeId();
                        if (TextUtils.isEmpty(params)) {
                            params = value;
                        } else {
                            params += "," + value;
                        }
                    }
                    continue;
                }
                if (data.getT() instanceof BeanParaArtistList.DataBean.ThemeListBean) {
                    paramsKey = "themeId";
                    if (data.isSelected()) {
                        isChangeData = true;
                        String value = "" + ((BeanParaArtistList.DataBean.ThemeListBean) data.getT()).getThemeId();
                        if (TextUtils.isEmpty(params)) {
                            params = value;
                        } else {
                            params += "," + value;
                        }
                    }
                    continue;
                }
                if (data.getT() instanceof BeanParaArtistList.DataBean.ProfessionListBean.ChildListBean) {
                    paramsKey = "professionId";
                    if (data.isSelected()) {
                        isChangeData = true;
                        String value = ((BeanParaArtistList.DataBean.ProfessionListBean.ChildListBean) data.getT()).getCategoryId();
                        if (TextUtils.isEmpty(params)) {
                            params = value;
                        } else {
                            params += "," + value;
                        }
                    }
                    continue;
                }
                if (data.getT() instanceof BeanParaArtistList.DataBean.ScheduleListBean) {
                    paramsKey = "schedule";
                    if (data.isSelected()) {
                        isChangeData = true;
                        String value = data.getName();
                        if (TextUtils.isEmpty(params)) {
                            params = value;
                        } else {
                            params += "," + value;
                        }
                    }
                    continue;
                }

                // Options without a matching bean are the gender choices. The first selected one
                // sets sex to "1" for 男 or "2" otherwise, and returns at once because gender is
                // single-choice.
                paramsKey = "sex";
                if (data.isSelected()) {
                    requestBody.put("sex", "男".equals(data.getName()) ? "1" : "2");
                    return;
                }
            }

            // A group with no selection removes its key, which clears that filter. Profession is
            // exempt because onSure already removed it and other groups may have set it again.
            if (isChangeData) {
                requestBody.put(paramsKey, params);
            } else {
                if (itemIndex != 2)
                    requestBody.remove(paramsKey);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化ActionSheet
     */
    private void initActionSheet() {
        // Built once. Later calls keep the existing sheet and its listener.
        if (actionSheetDialog == null) {
            final int colorRed = getResources().getColor(R.color.text_red);
            final int colorBlack = getResources().getColor(R.color.text_black);
            actionSheetDialog = new ActionSheet(this);

            List<ActionSheet.Item> itemList = new ArrayList<>();
            ActionSheet.Item<String> item = new ActionSheet.Item<>();
            item.setText("综合排序");
            item.setTextColor(colorBlack);
            // The value in setT is what is sent as sortType, or as putawayTime for the shelf-time
            // item.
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
                    String id = (String) itemList.get(position).getT();
                    String text = itemList.get(position).getText().toString();

                    // The chosen item is shown red and all others black, so the sheet marks the
                    // current sort the next time it opens.
                    for (int i = 0; i < itemList.size(); i++) {
                        ActionSheet.Item item = itemList.get(i);
                        item.setTextColor(i == position ? colorRed : colorBlack);
                    }

                    // Shelf-time sorting and the other sorts use different keys. Setting one
                    // removes the other so only one sort is sent.
                    if ("上架时间排序".equals(text)) {
                        requestBody.put("putawayTime", id);
                        requestBody.remove("sortType");
                    } else {
                        requestBody.put("sortType", id);
                        requestBody.remove("putawayTime");
                    }

                    actionSheetDialog.dismiss();

                    // Resetting to page 0 makes the sorted reply replace the list instead of being
                    // appended.
                    pageBean.setCurrentPage(0);
                    loadData(true, requestBody);
                }
            });
        }
    }

    /**
     * 显示或者隐藏空布局
     *
     * @param data 当前列表数据
     */
    private void showNoDataLayout(List data) {
        // Shown only when the list has no rows. It is called after both successful and failed
        // loads.
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.filter_img:
                // The filter_img view opens the sort sheet, not the filter bar.
                if (actionSheetDialog != null)
                    actionSheetDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Page 0 makes the reply clear and replace the list. No progress dialog is shown for a
        // pull refresh.
        pageBean.setCurrentPage(0);
        loadData(false, requestBody);
    }

    @Override
    public void onLoadMore() {
        // Stops repeated scroll events from sending the same page twice. The flag is cleared when
        // the latest request's reply arrives.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadData(false, requestBody);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not a data row, so list position 1 maps to mList index 0. Positions past
        // the last row are ignored.
        if (mList.size() >= 1 && position >= 1 && position <= mList.size()) {
            int realPosition = position - 1;
            AdapterGoods.DataBean<BeanListAllArtist.DataBean.PageListBean> data = mList.get(realPosition);
            Intent intent = new Intent(this, ActorDetailsActivity.class);
            intent.putExtra("personnelId", "" + data.getT().getPersonnelId());
            // Marks this screen as the caller for ActorDetailsActivity. personnelId comes from the
            // bean kept in parseData.
            intent.putExtra("fromAct", "" + 6080);
            startActivity(intent);
        }
    }
}
