/*
 * Shows a paged list of karaoke products, filtered and sorted by choices the user makes in a
 * four-column filter panel and a sort sheet. initFilter builds the four empty filter columns
 * first; loadFilterData then fills them, from a SharedPreferences cache and again from the server,
 * through parsParamsType. Filter and sort choices are written into the shared requestBody map, and
 * every reload goes through loadData, which adds paging fields and posts the request. Page state
 * lives in pageBean: currentPage 0 means the next reply replaces the list, and each successful
 * reply advances it by one. requestSerial numbers each request so only the newest reply updates
 * the list.
 */
package com.melremex.mvm.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterKaraokeProduct;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.bean.BeanChangeType;
import com.melremex.mvm.bean.BeanSelectContentType;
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

/**
 * 找卡拉OK
 */
public class SearchKaraokeActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView xListView;

    /**
     * Backing list handed to the adapter in initData; it is cleared and refilled in place, so the
     * adapter must be notified after each change.
     */
    private List<BeanChangeType.DataBean.ResultDataBean> mList = new ArrayList<>();
    private BeanXListViewPage pageBean;
    private AdapterKaraokeProduct adapterKaraokeProduct;
    /**
     * Rows asked for per page; a reply with fewer rows than this is taken as the last page.
     */
    private int pageSize = 15;
    /**
     * Raised by one for each loadData call, so a reply can tell whether a newer request has been
     * sent since it left.
     */
    private int requestSerial;
    private View mFilterMore;
    private View noDataLayout;
    /**
     * Four filter columns in a fixed order: index 0 type, 1 style, 2 region, 3 language;
     * parsParamsType relies on these indexes.
     */
    private List<FilterLayout.FilterData> filterDataList;
    private FilterLayout filterLayout;
    /**
     * Filter and sort fields shared by all reloads; parseRequestBody and the sort sheet add or
     * remove keys, and loadData copies it without changing it.
     */
    private HashMap<String, String> requestBody = new HashMap<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_list_goods, true, "找卡拉OK", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        mFilterMore = findViewById(R.id.filter_img);
        noDataLayout = findViewById(R.id.no_data_layout);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
        // Converts 10 dp to pixels for the row gap; on a screen with density 3 this gives 30 px.
        int dp10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        xListView.setDividerHeight(dp10);
        // Registers the filter icon so a tap reaches onClick below.
        initListeners(mFilterMore);
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until the first successful page arrives and loadData turns it on.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        adapterKaraokeProduct = new AdapterKaraokeProduct(this, mList);
        xListView.setAdapter(adapterKaraokeProduct);

        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                FilterLayout.FilterData dataItem = dataChange.get(itemPosition);
                List<FilterAdapter.DataBean> data = dataItem.getData();
                for (FilterAdapter.DataBean datum : data) {
                    if (datum.getFilterType() == 0) {
                        parseRequestBody(datum.getList(), itemPosition);
                    }
                }
                pageBean.setCurrentPage(0);
                loadData(true, requestBody);
            }
        });
        // initFilter must run before the loadFilterData calls, because parsParamsType writes into
        // the lists that initFilter creates.
        initFilter();
        loadFilterData("01");
        loadFilterData("14");
        loadFilterData("30");
        loadFilterData("43");
        initActionSheet();
        loadData(true, requestBody);
    }

    @Override
    protected void connectNetLoadData() {
        // Asks the list to run its own refresh once the network is back.
        xListView.autoRefresh();
    }


    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.filter_img:
                // The sheet is built in initData, so a tap before that does nothing.
                if (actionSheetDialog != null) {
                    actionSheetDialog.show();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 0 makes the reply replace the list instead of appending; no progress
        // dialog is shown, since the pull header already shows activity.
        pageBean.setCurrentPage(0);
        loadData(false, requestBody);
    }

    @Override
    public void onLoadMore() {
        // The loadingMore flag stops a second load-more request while one is pending; loadData's
        // reply clears it.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadData(false, requestBody);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not a product, so list positions are one ahead of mList indexes: a tap on
        // position 1 opens mList.get(0), and anything outside 1..mList.size() is ignored.
        if (mList.size() < 1 || position < 1 || position > mList.size()) return;
        position--;
        Intent intent = new Intent();
        BeanChangeType.DataBean.ResultDataBean bean = mList.get(position);
        intent.setClass(this, GoodsDetailsActivity.class);
        intent.putExtra("productId", bean.getProductId());
        intent.putExtra("klokVedio","klok");
        intent.putExtra("fromAct","1020");
        startActivity(intent);
    }


    /**
     * Builds the request from a copy of params plus fixed category, user and paging fields, so the
     * caller's map is never changed. The page number sent is currentPage + 1: after a reset to 0
     * it asks for page 1.
     */
    public void loadData(boolean showProgress, Map params) {
        if (showProgress) showProgress();
        Map<String, String> pageParams = new HashMap<>();
        pageParams.putAll(params);
        pageParams.put("productCategory", "03005");
        pageParams.put("userId", Constant.getUserInfo("id"));
        pageParams.put("page", "" + (pageBean.getCurrentPage() + 1));
        pageParams.put("count", "" + pageBean.getPageSize());
        pageParams.put("isPage", "Y");
        // Captured here so the callback can compare it with the latest serial once the reply
        // arrives.
        final int serial = ++requestSerial;


        // All reply handling is done in onAfter, which runs whether the request succeeded or
        // failed; s is what it receives as the reply body.
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/findListProduct").tag(this).params(pageParams).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // The progress dialog is hidden before the serial check, so a dropped reply still
                // closes the dialog it opened.
                if (showProgress) hideProgress();
                // A reply to a request that a newer one has replaced is dropped.
                if (serial != requestSerial) {
                    return;
                }
                xListView.stopRefresh();
                xListView.stopLoadMore();
                pageBean.setLoadingMore(false);
                if (ParseJson.dataStatus(s)) {
                    // A page-0 reply is a fresh load: old rows are dropped and load-more is turned
                    // back on.
                    if (pageBean.getCurrentPage() == 0) {
                        xListView.setPullLoadEnable(true);
                        mList.clear();
                    }
                    pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                    BeanChangeType bean = new Gson().fromJson(s, BeanChangeType.class);
                    List<BeanChangeType.DataBean.ResultDataBean> list = bean.getData().getResultData();
                    // Example: with pageSize 15, a reply of 9 rows switches load-more off, so no
                    // further page is asked for.
                    if (list.size() < pageBean.getPageSize()) {
                        xListView.setPullLoadEnable(false);
                    }
                    mList.addAll(list);
                    adapterKaraokeProduct.notifyDataSetChanged();
                    showNoDataLayout(mList);
                } else {
                    showToast("加载失败");
                    // On failure the current rows stay, and the empty view is shown only if there
                    // were none.
                    showNoDataLayout(mList);
                }

            }
        });


    }

    /**
     * Fills one filter column in two steps: it first shows cached options at once, then asks the
     * server and, on success, caches the new reply and rebuilds the column from it. A broken
     * cached entry is caught and skipped, so the server reply can still fill the column.
     */
    private void loadFilterData(final String paramType) {
        SharedPreferences sp = getSharedPreferences("DataSave", Context.MODE_PRIVATE);
        String cacheData = sp.getString("karaoke_params_type_" + paramType, null);
        if (!TextUtils.isEmpty(cacheData)) {
            try {
                parsParamsType(cacheData, paramType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Map paramMap = new HashMap<>();
        paramMap.put("paramType", paramType);
        OkGo.<String>post(UrlCollect.HOST + "mvm_param/getParamList").tag(this).params(paramMap).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (!ParseJson.dataStatus(s)) {
                    showToast("请求错误");
                    return;
                } else {
                    SharedPreferences sp = getSharedPreferences("DataSave", Context.MODE_PRIVATE);
                    // Stores the raw reply under a key per param type; commit writes it before the
                    // parse below.
                    sp.edit().putString("karaoke_params_type_" + paramType, ""+s).commit();
                    parsParamsType(s, paramType);
                }


            }
        });
    }

    /**
     * Rebuilds the column for one param type from a server reply: "30" goes to index 0, "43" to 1,
     * "01" to 2 and "14" to 3. The column's list is cleared and refilled in place, and each option
     * keeps the param type, so parseRequestBody can tell which request field it belongs to. An
     * empty string is ignored.
     */
    private void parsParamsType(String s, String paramsType) {
        if (!TextUtils.isEmpty(s)) {
            BeanSelectContentType bean = new Gson().fromJson(s, BeanSelectContentType.class);
            List<BeanSelectContentType.DataBean> list = bean.getData();
            List<FilterAdapter.DataBean.Data> dataString = null;

            if ("01".equals(paramsType)) {
                dataString = filterDataList.get(2).getData().get(0).getList();
            } else if ("14".equals(paramsType)) {
                dataString = filterDataList.get(3).getData().get(0).getList();
            } else if ("30".equals(paramsType)) {  //类型筛选
                dataString = filterDataList.get(0).getData().get(0).getList();
            } else if ("43".equals(paramsType)) {
                dataString = filterDataList.get(1).getData().get(0).getList();
            }


            dataString.clear();
            for (BeanSelectContentType.DataBean dataBean : list) {
                FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data<>();
                da1.setName(dataBean.getParamName());
                da1.setT(paramsType);
                da1.setId(dataBean.getParamId());
                dataString.add(da1);
            }
            // The panel is given the whole filter list again so it shows the new options.
            filterLayout.resetData(filterDataList);
        }
    }


    /**
     * Builds four single-choice grid columns with empty option lists, which parsParamsType fills
     * later; the adding order fixes the indexes used there.
     */
    private void initFilter() {
        filterDataList = new ArrayList<>();


        // 类型筛选
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("类型");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data.setTitle(filterData.getTitle());
        data.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);


        //   风格
        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("风格");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data1.setTitle(filterData1.getTitle());
        data1.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        data1.setList(dataString1);
        listData1.add(data1);
        filterData1.setData(listData1);
        filterDataList.add(filterData1);



        //   地区
        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("地区");
        List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data2.setTitle(filterData2.getTitle());
        data2.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
        data2.setList(dataString2);
        listData2.add(data2);
        filterData2.setData(listData2);
        filterDataList.add(filterData2);


        //   语言
        FilterLayout.FilterData filterData3 = new FilterLayout.FilterData();
        filterData3.setTitle("语言");
        List<FilterAdapter.DataBean> listData3 = new ArrayList<>();
        FilterAdapter.DataBean data3 = new FilterAdapter.DataBean();
        data3.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data3.setTitle(filterData3.getTitle());
        data3.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString3 = new ArrayList<>();
        data3.setList(dataString3);
        listData3.add(data3);
        filterData3.setData(listData3);
        filterDataList.add(filterData3);

        filterLayout.resetData(filterDataList);

    }


    /**
     * Turns the selected options of one column into a single request field whose key comes from
     * the options' param type, e.g. options with ids 5 and 7 both selected in the region column
     * give productArea = "5,7". If nothing is selected the key is removed, so the filter is
     * cleared. The key is taken from the last option in the list, which works because
     * parsParamsType gives all options of a column the same type.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;
        for (FilterAdapter.DataBean.Data data : list) {
            if ("01".equals(data.getT())) {
                paramsKey = "productArea";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getId();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        params += "," + value;
                    }
                }
            } else if ("14".equals(data.getT())) {
                paramsKey = "productLanguage";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getId();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        params += "," + value;
                    }

                }

            } else if ("30".equals(data.getT())) {
                paramsKey = "mvCategory";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getId();

                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        params += "," + value;
                    }
                }

            } else if ("43".equals(data.getT())) {
                paramsKey = "typeName";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getId();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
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


    private ActionSheet actionSheetDialog;

    /**
     * Builds the sort sheet once; later calls reuse it.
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
                    // The chosen row is shown in red and the rest in black.
                    List<ActionSheet.Item> itemList = actionSheetDialog.getItemList();
                    String id = (String) itemList.get(position).getT();
                    String text = itemList.get(position).getText().toString();
                    for (int i = 0; i < itemList.size(); i++) {
                        ActionSheet.Item item = itemList.get(i);
                        item.setTextColor(i == position ? colorRed : colorBlack);
                    }
                    // Sorting by listing time is sent as upDate and every other choice as
                    // sortType; setting one always removes the other, so only one sort field goes
                    // out. The page is then reset so the sorted result replaces the list.
                    if ("上架时间排序".equals(text)) {
                        requestBody.put("upDate", id);
                        requestBody.remove("sortType");
                    } else {
                        requestBody.put("sortType", id);
                        requestBody.remove("upDate");
                    }
                    actionSheetDialog.dismiss();
                    pageBean.setCurrentPage(0);
                    loadData(true, requestBody);
                }
            });
        }
    }


    /**
     * Shows the empty view only when the list holds no rows.
     */
    private void showNoDataLayout(List data) {
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }


}
