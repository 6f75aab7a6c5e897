/*
 * Shows a paged, filterable list of literary works loaded from the
 * content/ContentWorks/contentShow endpoint and opens a work's detail screen when a row is tapped.
 * Filter options come from content/param with type 1; the raw reply is cached in SharedPreferences
 * "DataSave" under content_params_type_1, so the cache builds the filter panel at once and a fresh
 * fetch then rebuilds it. Filter, keyword and sort choices are all written into the shared
 * requestBody map, which loadData copies and adds paging parameters to. pageBean's current page
 * decides whether a reply replaces or extends the list, and requestSeq makes only the newest
 * request's reply take effect.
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
import com.melremex.mvm.adapter.AdapterContent;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.bean.BeanContent;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.publish.content.BeanContentParam;
import com.melremex.mvm.dialog.ActionSheet;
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
 * description：搜索素材
 */
public class SearchContentActivity extends BaseActivity
        implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    /**
     * Intent extra holding a category id; initData sends it as the "type" parameter, and
     * initFilter preselects the category chip whose id matches it.
     */
    public final static String EXTRA_DATA_KEY = "content_type";
    /**
     * Intent extra for the category name; initData reads it but does not keep the value.
     */
    public final static String EXTRA_DATA_KEY_NAME = "content_type_name";

    private XListView xListView;

    private FilterLayout filterLayout;

    private View mFilterMore;
    private ActionSheet actionSheetDialog;

    /**
     * Rows shown by the list; the adapter is built on this same instance, so rows are cleared and
     * appended in place and never replaced by a new list.
     */
    private List<AdapterContent.DataBean> mList = new ArrayList<>();
    private AdapterContent adapterContent;
    /**
     * Paging state: the current page counts pages already loaded (0 means the next reply replaces
     * the list), and the loading-more flag blocks a second load-more request while one is running.
     */
    private BeanXListViewPage pageBean;
    /**
     * Raised by every loadData call; each callback compares its captured number with it. Example:
     * a pull refresh sends request 3, then a filter change sends 4; when reply 3 arrives, 3 != 4,
     * so it is dropped.
     */
    private int requestSeq = 0;
    /**
     * Rows per page, sent as "count" and compared with each reply's size to decide whether more
     * pages exist.
     */
    private int pageSize = 15;

    /**
     * Current query built from filter, keyword, category and sort choices; a cleared choice
     * removes its key instead of storing an empty value.
     */
    private HashMap<String, String> requestBody = new HashMap<>();

    private String intentTypeId = "";

    private View noDataLayout;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_list_goods, true, "文学作品", this);

        xListView = (XListView) findViewById(R.id.x_list_view);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
        mFilterMore = findViewById(R.id.filter_img);

        noDataLayout = findViewById(R.id.no_data_layout);

        // onClick handles R.id.filter_img, the id of this view, by opening the sort sheet.
        initListeners(mFilterMore);
    }

    @Override
    protected void initData() {
        intentTypeId = getIntent().getStringExtra(EXTRA_DATA_KEY);
        getIntent().getStringExtra(EXTRA_DATA_KEY_NAME);

        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more starts off; a successful first page turns it on, and a page shorter than
        // pageSize turns it off again.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        adapterContent = new AdapterContent(this, mList);
        xListView.setAdapter(adapterContent);

        // Runs when a filter tab is confirmed. Only the tab at itemPosition is read: each group of
        // filter type 0 rewrites one request key through parseRequestBody, and a type 2 input
        // titled "作品名称" sets keyWords or removes it when blank. Keys from other tabs stay in
        // requestBody unchanged.
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                FilterLayout.FilterData dataItem = dataChange.get(itemPosition);

                List<FilterAdapter.DataBean> data = dataItem.getData();

                for (FilterAdapter.DataBean datum : data) {
                    if (datum.getFilterType() == 0) {
                        parseRequestBody(datum.getList(), itemPosition);
                    } else if (datum.getFilterType() == 2) {
                        String title = datum.getTitle();
                        String input = datum.getInputContent();
                        if ("作品名称".equals(title)) {
                            if (TextUtils.isEmpty(input)) {
                                requestBody.remove("keyWords");
                            } else {
                                requestBody.put("keyWords", input);
                            }
                        }
                    }
                }

                // Back to page 0 so the reply replaces the current rows instead of being appended.
                pageBean.setCurrentPage(0);

                // The request gets a snapshot, so later edits to requestBody do not change this
                // call's parameters.
                HashMap<String, String> map = new HashMap<>();
                map.putAll(requestBody);

                loadData(true, map);
            }
        });

        //文学
        String filterCache = "content_params_type_" + "1";
        boolean isHasCache = false;
        // Same key that loadFilterData writes after a successful fetch.
        String cacheData = getSharedPreferences("DataSave", MODE_PRIVATE).getString(filterCache, null);
        // A usable cache builds the panel at once; if parsing throws, isHasCache stays false. The
        // options are fetched again either way, and a progress indicator is shown only when there
        // was no usable cache.
        if (!TextUtils.isEmpty(cacheData)) {
            //有缓存时先用缓存初始化筛选
            try {
                initFilter(cacheData);
                isHasCache = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //load request/filter
        loadFilterData(!isHasCache);

        initActionSheet();

        // The intent's category goes in before the first load, so the first page is already
        // filtered by it.
        if (!TextUtils.isEmpty(intentTypeId)) {
            requestBody.put("type", intentTypeId);
        }
        // First list load with a progress indicator; it runs alongside the filter-option request.
        loadData(true, requestBody);
    }

    @Override
    protected void connectNetLoadData() {
        xListView.autoRefresh();
    }

    private void initFilter(String s) {
        if (!TextUtils.isEmpty(s)) {
            BeanContentParam bean = new Gson().fromJson(s, BeanContentParam.class);

            List<FilterLayout.FilterData> filterDataList = new ArrayList<>();

            BeanContentParam.DataBean dataBean = bean.getData();

            //作品类别
            FilterLayout.FilterData filterData = new FilterLayout.FilterData();
            filterData.setTitle("作品类别");

            List<FilterAdapter.DataBean> listData = new ArrayList<>();
            FilterAdapter.DataBean data = new FilterAdapter.DataBean();
            data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            data.setTitle(filterData.getTitle());
            data.setSingle(true);

            List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();

            List<BeanContentParam.DataBean.LiteraryWorksListBean> literaryWorksList = bean.getData().getLiteraryWorksList();
            for (BeanContentParam.DataBean.LiteraryWorksListBean literaryWorksListBean : literaryWorksList) {
                String productTypeName = literaryWorksListBean.getParaName();
                FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data<>();
                da1.setName(productTypeName);
                // Preselects the category sent in the first request, so the panel matches the list
                // the user sees.
                if (literaryWorksListBean.getParaId().equals(intentTypeId)) {
                    da1.setSelected(true);
                }
                da1.setT(literaryWorksListBean);
                data.setTitle(filterData.getTitle());
                dataString.add(da1);
            }
            data.setList(dataString);
            listData.add(data);
            filterData.setData(listData);
            filterDataList.add(filterData);

            //可售版权
            FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
            filterData1.setTitle("可售版权");

            List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
            FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
            data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            data1.setTitle(filterData1.getTitle());
            List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
            List<BeanContentParam.DataBean.CopyrightTypeListBean> beanType = dataBean.getCopyrightTypeList();
            for (BeanContentParam.DataBean.CopyrightTypeListBean typeListBean : beanType) {
                FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data<>();
                da11.setName(typeListBean.getParaName());
                da11.setT(typeListBean);
                data1.setTitle(filterData1.getTitle());
                dataString1.add(da11);
            }
            data1.setList(dataString1);
            listData1.add(data1);
            filterData1.setData(listData1);
            filterDataList.add(filterData1);

            //作品状态
            FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
            filterData2.setTitle("作品状态");
            List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
            FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
            data2.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            data2.setTitle(filterData2.getTitle());
            data2.setSingle(true);
            List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
            FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data<>();
            da.setName("连载");
            // The marker string as T is how parseRequestBody maps these chips to currentState; the
            // chip name then picks the value.
            da.setT("作品状态");
            dataString2.add(da);
            FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data<>();
            da1.setName("完结");
            da1.setT("作品状态");
            data2.setTitle(filterData2.getTitle());
            dataString2.add(da1);
            data2.setList(dataString2);
            listData2.add(data2);
            filterData2.setData(listData2);
            filterDataList.add(filterData2);

            //更多
            FilterLayout.FilterData filterData3 = new FilterLayout.FilterData();
            filterData3.setTitle("更多");
            List<FilterAdapter.DataBean> listData3 = new ArrayList<>();
            FilterAdapter.DataBean data3 = new FilterAdapter.DataBean();
            data3.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            data3.setTitle("作品属性");
            data3.setSingle(true);
            List<FilterAdapter.DataBean.Data> dataString3 = new ArrayList<>();
            FilterAdapter.DataBean.Data da2 = new FilterAdapter.DataBean.Data<>();
            da2.setName("免费");
            // Marker string mapping these chips to isFree in parseRequestBody.
            da2.setT("作品属性");
            dataString3.add(da2);
            FilterAdapter.DataBean.Data da3 = new FilterAdapter.DataBean.Data<>();
            da3.setName("收费");
            da3.setT("作品属性");
            dataString3.add(da3);
            data3.setList(dataString3);
            listData3.add(data3);

            // The fiction-type group gets its title only after the loop, at the setTitle call
            // below.
            FilterAdapter.DataBean data4 = new FilterAdapter.DataBean();
            data4.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            List<FilterAdapter.DataBean.Data> dataString4 = new ArrayList<>();
            List<BeanContentParam.DataBean.FictionTypeListBean> fictionTypeList = dataBean.getFictionTypeList();
            for (BeanContentParam.DataBean.FictionTypeListBean fictionTypeListBean : fictionTypeList) {
                FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data<>();
                da11.setName(fictionTypeListBean.getParaName());
                da11.setT(fictionTypeListBean);
                dataString4.add(da11);
            }
            data4.setTitle("作品类型");
            data4.setList(dataString4);
            listData3.add(data4);

            FilterAdapter.DataBean data5 = new FilterAdapter.DataBean();
            data5.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            List<FilterAdapter.DataBean.Data> dataString5 = new ArrayList<>();
            List<BeanContentParam.DataBean.WordsTypeListBean> beanTheme = dataBean.getWordsTypeList();
            for (BeanContentParam.DataBean.WordsTypeListBean themeListBean : beanTheme) {
                FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data<>();
                da11.setName(themeListBean.getParaName());
                da11.setT(themeListBean);
                // The word-count group's title is each entry's typeName, so the last entry's wins;
                // with an empty list no title is set.
                data5.setTitle(themeListBean.getTypeName());
                dataString5.add(da11);
            }
            data5.setList(dataString5);
            listData3.add(data5);

            //input
            FilterAdapter.DataBean data6 = new FilterAdapter.DataBean();
            // This title must match the "作品名称" check in onSure, which is how the typed text
            // becomes keyWords.
            data6.setTitle("作品名称");
            data6.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
            List<FilterAdapter.DataBean.Data> dataString6 = new ArrayList<>();
            data6.setList(dataString6);
            listData3.add(data6);


            filterData3.setData(listData3);
            filterDataList.add(filterData3);

            //set data
            filterLayout.resetData(filterDataList);
        }
    }

    /**
     * 根据筛选项写入或移除请求参数：
     * authorizedType（可售版权）、
     * currentState（作品状态 0:连载 1:完结）、
     * isFree（作品属性 0:免费 1:收费）、
     * subType（作品类型）、
     * wordsInterval、
     * type（作品类别）
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String key, value = "";
        String cKey = "";
        boolean isChangeData = false;

        for (FilterAdapter.DataBean.Data data : list) {
            if (data.getT() instanceof BeanContentParam.DataBean.CopyrightTypeListBean) {
                cKey = "authorizedType";
                if (data.isSelected()) {
                    isChangeData = true;
                    key = ((BeanContentParam.DataBean.CopyrightTypeListBean) data.getT()).getParaId();
                    if (TextUtils.isEmpty(value)) {
                        value = key;
                    } else {
                        value = value + "," + key;
                    }
                }
            } else if (data.getT() instanceof String) {
                if ("作品状态".equals(data.getT())) {
                    //连载 完结
                    cKey = "currentState";
                    if (data.isSelected()) {
                        isChangeData = true;
                        // Any name other than "连载" maps to "1", so "完结" sends 1, and selecting
                        // both sends "0,1".
                        key = "连载".equals(data.getName()) ? "0" : "1";
                        if (TextUtils.isEmpty(value)) {
                            value = key;
                        } else {
                            value = value + "," + key;
                        }
                    }
                } else if ("作品属性".equals(data.getT())) {
                    //0,1
                    cKey = "isFree";
                    if (data.isSelected()) {
                        isChangeData = true;
                        // Any name other than "免费" maps to "1"; both selected give "0,1".
                        key = "免费".equals(data.getName()) ? "0" : "1";
                        if (TextUtils.isEmpty(value)) {
                            value = key;
                        } else {
                            value = value + "," + key;
                        }
                    }
                }
            } else if (data.getT() instanceof BeanContentParam.DataBean.FictionTypeListBean) {
                cKey = "subType";
                if (data.isSelected()) {
                    isChangeData = true;
                    key = ((BeanContentParam.DataBean.FictionTypeListBean) data.getT()).getParaId();
                    if (TextUtils.isEmpty(value)) {
                        value = key;
                    } else {
                        value = value + "," + key;
                    }
                }
            } else if (data.getT() instanceof BeanContentParam.DataBean.WordsTypeListBean) {
                cKey = "wordsInterval";
                if (data.isSelected()) {
                    isChangeData = true;
                    key = ((BeanContentParam.DataBean.WordsTypeListBean) data.getT()).getParaId();
                    if (TextUtils.isEmpty(value)) {
                        value = key;
                    } else {
                        value = value + "," + key;
                    }
                }
            } else if (data.getT() instanceof BeanContentParam.DataBean.LiteraryWorksListBean) {
                cKey = "type";
                if (data.isSelected()) {
                    isChangeData = true;
                    key = ((BeanContentParam.DataBean.LiteraryWorksListBean) data.getT()).getParaId();
                    // Category overwrites rather than appends, so at most one id is sent: the last
                    // selected chip in the list.
                    value = key;
                }
            }
        }
        //remove
        if (isChangeData) {
            // cKey holds the key of the last chip examined; one group holds one kind of chip, so
            // that is the group's key.
            requestBody.put(cKey, value);
        } else {
            requestBody.remove(cKey);
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.filter_img:
                // The sheet is created in initData; before that it is null and a click does
                // nothing.
                if (actionSheetDialog != null) {
                    actionSheetDialog.show();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull refresh starts again from page 0 without the progress dialog, since the list shows
        // its own indicator.
        pageBean.setCurrentPage(0);
        loadData(false, requestBody);
    }

    @Override
    public void onLoadMore() {
        // The flag is cleared in loadData's onAfter by whichever request is still current, so
        // scrolling cannot queue duplicate page requests.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadData(false, requestBody);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are offset by one: position 0 is ignored and position n maps to mList[n -
        // 1]. Example: tapping position 1 opens the first row, and positions past the last row are
        // rejected.
        if (mList.size() < 1 || position < 1 || position > mList.size()) {
            return;
        }
        int realPosition = position - 1;
        AdapterContent.DataBean<BeanContent.DataBean.ListBean> data = mList.get(realPosition);
        Intent intent = new Intent();
        // The work id is sent as a string built from the row's bean, which parseData stored as T.
        intent.putExtra("worksId", "" + data.getT().getWorksId());
        intent.setClass(this, NovelDetailsActivity.class);
        intent.putExtra("fromAct", "2010");
        startActivity(intent);
    }

    /**
     * Built once. Items carry the sort codes "0", "1" and "2", sent as sortType, and "-1" for
     * listing time, sent as salesTime. The chosen item turns red and the others black.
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
            item3.setT("-1");
            itemList.add(item3);

            actionSheetDialog.setItemList(itemList);
            actionSheetDialog.setItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    List<ActionSheet.Item> itemList = actionSheetDialog.getItemList();
                    String id = (String) itemList.get(position).getT();
                    String text = itemList.get(position).getText().toString();

                    for (int i = 0; i < itemList.size(); i++) {
                        ActionSheet.Item item = itemList.get(i);
                        item.setTextColor(i == position ? colorRed : colorBlack);
                    }

                    // The two sort keys exclude each other, so the server only ever gets one
                    // ordering.
                    if ("上架时间排序".equals(text)) {
                        requestBody.put("salesTime", id);
                        requestBody.remove("sortType");
                    } else {
                        requestBody.put("sortType", id);
                        requestBody.remove("salesTime");
                    }

                    actionSheetDialog.dismiss();

                    // A new ordering starts again from page 0 with the progress dialog.
                    pageBean.setCurrentPage(0);
                    loadData(true, requestBody);

                }
            });
        }
    }

    /**
     * Sends one page request: copies params and adds isPage=Y, a 1-based page number and count.
     * Example: after two pages have loaded, the current page is 2, so page=3 is requested.
     */
    public void loadData(final boolean showProgress, Map params) {
        if (showProgress) {
            showProgress();
        }

        String url = UrlCollect.HOST + "content/ContentWorks/contentShow";
        Map<String, String> requestParams = new HashMap<>();

        requestParams.putAll(params);
        requestParams.put("isPage", "Y");
        requestParams.put("page", "" + (pageBean.getCurrentPage() + 1));
        requestParams.put("count", "" + pageBean.getPageSize());
        // Captured per request so that onAfter can tell whether a newer request has replaced this
        // one.
        final int seq = ++requestSeq;

        OkGo.post(url).tag(this).params(requestParams).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // The progress indicator is hidden before the staleness check, so a dropped
                // request still balances its own showProgress call.
                if (showProgress) {
                    hideProgress();
                }

                // A reply to a request that a newer one has replaced is dropped; the newer
                // request's reply resets the list state.
                if (seq != requestSeq) {
                    return;
                }

                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                xListView.stopRefresh();
                xListView.stopLoadMore();
                pageBean.setLoadingMore(false);

                if (ParseJson.dataStatus(s)) {
                    // Page 0 means a fresh query: the old rows are cleared and load-more is turned
                    // back on before the new rows are added.
                    if (pageBean.getCurrentPage() == 0) {
                        xListView.setPullLoadEnable(true);
                        mList.clear();
                    }
                    // The page counter moves forward before parsing, so the next load-more asks
                    // for the following page.
                    pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                    BeanContent bean = new Gson().fromJson(s, BeanContent.class);
                    List<AdapterContent.DataBean> list = parseData(bean.getData().getList());

                    // A short page marks the end: 9 rows against a count of 15 turns load-more
                    // off. A final page of exactly 15 keeps it on until the next request returns
                    // fewer rows.
                    if (list.size() < pageBean.getPageSize()) {
                        xListView.setPullLoadEnable(false);
                    }

                    mList.addAll(list);
                    adapterContent.notifyDataSetChanged();

                    showNoDataLayout(mList);

                } else {
                    // On failure the loaded rows stay; the no-data view appears only if the list
                    // is empty.
                    showNoDataLayout(mList);
                    showToast("加载失败");
                }
            }
        });
    }

    private void showNoDataLayout(List data) {
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Fetches the filter options for type 1. On success it stores the raw reply in the cache and
     * rebuilds the panel, replacing any panel built from the cache. The progress indicator is used
     * only when no cached panel exists.
     */
    private void loadFilterData(final boolean isShowProgress) {
        String url = UrlCollect.HOST + "content/param";

        //文学
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");

        if (isShowProgress) {
            showProgress();
        }

        OkGo.post(url).tag(this).params(map).execute(new StringCallback() {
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
                    //文学
                    SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
                    // commit writes synchronously, under the same key that initData reads.
                    sp.edit().putString("content_params_type_" + 1, "" + s).commit();
                    initFilter(s);
                }
            }
        });
    }

    private List<AdapterContent.DataBean> parseData(List<BeanContent.DataBean.ListBean> listBeans) {
        List<AdapterContent.DataBean> listData = new ArrayList<>();
        int size = listBeans.size();
        AdapterContent.DataBean data;
        BeanContent.DataBean.ListBean bean;
        String s;
        String defaultText = getResources().getString(R.string.empty_string_default);
        String defaultScoreText = getResources().getString(R.string.empty_score_default);
        for (int i = 0; i < size; i++) {
            data = new AdapterContent.DataBean<>();
            bean = listBeans.get(i);

            data.setImageUrl(bean.getPicUrl());
            data.setName(bean.getName());
            //打分
            s = bean.getWorksScore();
            if (TextUtils.isEmpty(s)) {
                s = defaultScoreText;
            }
            data.setDataRed(s);
            //简介
            s = bean.getIntroduction();
            if (TextUtils.isEmpty(s)) {
                s = defaultText;
            }
            data.setDataCenter("简　　介：" + s);
            //可售版权
            s = getCopyright(bean.getAvailableCopyright());
            if (TextUtils.isEmpty(s)) {
                s = defaultText;
            }
            data.setDataLast("可售版权：" + s);
            //收藏数
            s = bean.getCollectNumber();
            if (TextUtils.isEmpty(s)) {
                s = "0";
            }
            data.setDataFirst(s + " 收藏");
            //作者名称
            data.setAuthor(bean.getAuthorName());
            //作品主题
            data.setTheme(bean.getSubType());
            //作品状态
            data.setType("1".equals(bean.getCurrentState()) ? "完结" : "连载");

            data.setT(bean);

            listData.add(data);
        }

        return listData;
    }

    private String getCopyright(List<BeanContent.DataBean.ListBean.AvailableCopyrightBean> list) {
        StringBuilder builder = new StringBuilder();

        for (BeanContent.DataBean.ListBean.AvailableCopyrightBean availableCopyrightBean : list) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(availableCopyrightBean.getAuthorizedType());
            builder.append("-");
            builder.append(availableCopyrightBean.getCopyrightType());
        }

        return builder.toString();
    }
}
