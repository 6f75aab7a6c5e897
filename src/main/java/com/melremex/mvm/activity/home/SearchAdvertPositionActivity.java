/*
 * Shows a paged, pull-to-refresh list of advertising positions fetched from the server, which the
 * user can narrow with four filter groups and reorder from an action sheet. Filter choices and the
 * sort choice are stored as key/value pairs in the shared requestBody map, and every list request
 * copies that map and adds paging fields. The filter groups are built from a server response that
 * is cached in shared preferences, so a cached copy can fill the filter bar before the fresh copy
 * arrives. A sequence counter makes only the newest list request update the list, the paging state
 * and the pull/load-more indicators. Tapping a row opens the detail screen for that position.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterAdvertPositionShow;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.bean.AdAllTypeBean;
import com.melremex.mvm.bean.BeanGetAdvertPositionShow;
import com.melremex.mvm.bean.BeanXListViewPage;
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

public class SearchAdvertPositionActivity extends BaseActivity implements XListView.IXListViewListener,
        AdapterView.OnItemClickListener {
    private XListView xListView;
    /**
     * Backing list handed to the adapter; it is changed in place (cleared on a first-page load,
     * appended on later pages) and the adapter is then notified, so it must never be replaced by a
     * new list object.
     */
    private List<BeanGetAdvertPositionShow.DataBean.ListBean> mList = new ArrayList<>();
    private AdapterAdvertPositionShow adapterAdvertPositionShow;
    /**
     * Holds the zero-based count of pages already loaded and a flag that blocks overlapping
     * load-more requests; the next request asks for page currentPage + 1.
     */
    private BeanXListViewPage pageBean;
    /**
     * Page size sent as "count"; a response with fewer rows than this is taken as the last page
     * and turns load-more off.
     */
    private int pageSize = 15;
    /**
     * Raised by every list request; a response is applied only if its captured number still equals
     * this value.
     */
    private int listRequestSeq = 0;
    /**
     * Filter and sort parameters kept across requests; parseRequestBody and the action sheet add
     * or remove keys here, and loadData merges it into each request.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    private View mFilterMore;
    private FilterLayout filterLayout;
    private View noDataLayout;
    private ActionSheet actionSheetDialog;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_list_goods, true, "找广告位", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        mFilterMore = findViewById(R.id.filter_img);
        noDataLayout = findViewById(R.id.no_data_layout);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
        // Converts 10 dp to pixels for the row divider, e.g. on a screen with density 3.0 this
        // gives 30 px.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        xListView.setDividerHeight(dp);
        initListeners(mFilterMore);
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page has loaded successfully, since only a page-0
        // success turns it on.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        adapterAdvertPositionShow = new AdapterAdvertPositionShow(this, mList);
        xListView.setAdapter(adapterAdvertPositionShow);
        //确认筛选
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // Only the filter group that was confirmed is read, and only entries whose filter
                // type is 0 are turned into request parameters.
                FilterLayout.FilterData data = dataChange.get(itemPosition);
                List<FilterAdapter.DataBean> list = data.getData();
                for (FilterAdapter.DataBean dataBean : list) {
                    if (dataBean.getFilterType() == 0) {
                        parseRequestBody(dataBean.getList(), itemPosition);
                    }
                }
                // Resetting to page 0 makes the response treated as a fresh first page, so the old
                // rows are cleared instead of appended to.
                pageBean.setCurrentPage(0);
                loadData(true, requestBody);
            }
        });
        SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
        String cache = sp.getString("advert_params_type", null);
        boolean isHasCache = false;
        if (!TextUtils.isEmpty(cache)) {
            try {
                // A cached filter response is shown at once; if parsing it throws, isHasCache
                // stays false and the network load below shows a progress indicator instead.
                initFilter(cache);
                isHasCache = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The filter types are always fetched again; a progress indicator is shown only when no
        // usable cache was found.
        loadFilterData(isHasCache ? false : true);
        initActionSheet();
        loadData(true, requestBody);
    }

    @Override
    protected void connectNetLoadData() {
        // Starts the list's own refresh when the base class reports that the network is available.
        xListView.autoRefresh();
    }

    /**
     * 请求广告位列表
     *
     * @param showProgress true显示进度 false不显示
     */
    public void loadData(final boolean showProgress, Map paramMap) {
        if (showProgress) {
            showProgress();
        }
        // The shared map is copied so that the paging fields added below never end up in
        // requestBody.
        Map<String, String> params = new HashMap<>();
        params.putAll(paramMap);
        // Converts the zero-based page counter to the page number the server expects, e.g.
        // currentPage 0 sends page=1, and after one successful load the next request sends page=2.
        params.put("page", "" + (pageBean.getCurrentPage() + 1));
        params.put("count", "" + pageBean.getPageSize());
        params.put("isPage", "Y");
        // Captured per request so the callback can tell whether it is still the newest; e.g. a
        // refresh with seq 3 followed by a sort change with seq 4 leaves the seq 3 response
        // ignored.
        final int seq = ++listRequestSeq;
        OkGo.<String>post(UrlCollect.HOST + "content/advertLocation/getAdvertLocationInfo").tag(this).
                params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            // All result handling is done here rather than in onSuccess, so the same path runs on
            // success and on failure, and the latest request always resets the refresh/load-more state.
            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (showProgress) {
                    // The progress indicator is hidden even for a response that is then ignored,
                    // so it does not stay on screen once its request finishes.
                    hideProgress();
                }
                // A newer list request has replaced this one; its response is ignored.
                if (seq != listRequestSeq) {
                    return;
                }
                // Both indicators and the loading flag are cleared together, so whichever of
                // refresh or load-more started this request, the list can accept new gestures
                // again.
                xListView.stopRefresh();
                xListView.stopLoadMore();
                pageBean.setLoadingMore(false);
                if (ParseJson.dataStatus(s)) {   //加载成功
                    // A page-0 load is a refresh or a new filter or sort, so the old rows are
                    // dropped and load-more is turned back on before the new rows are added.
                    if (pageBean.getCurrentPage() == 0) {  //刷新数据
                        xListView.setPullLoadEnable(true);
                        mList.clear();
                    }
                    // The counter advances only on success, so a failed load-more asks for the
                    // same page again next time.
                    pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);  //下次请求的页
                    Gson gson = new Gson();
                    BeanGetAdvertPositionShow bean = gson.fromJson(s, BeanGetAdvertPositionShow.class);
                    List<BeanGetAdvertPositionShow.DataBean.ListBean> list = bean.getData().getList();
                    // A short page ends paging, e.g. with a page size of 15 a response of 9 rows
                    // disables load-more; a full page of 15 leaves it on.
                    if (list.size() < pageBean.getPageSize()) {
                        xListView.setPullLoadEnable(false);
                    }
                    mList.addAll(list);
                    adapterAdvertPositionShow.notifyDataSetChanged();
                    showNoDataLayout(mList);
                } else {
                    showToast("加载失败");
                    // On failure the current rows are kept, and the empty view appears only if
                    // there were none to begin with.
                    showNoDataLayout(mList);
                }
            }
        });
    }

    /**
     * 请求筛选项类型
     */
    private void loadFilterData(final boolean isShowProgress) {
        if (isShowProgress) {
            showProgress();
        }
        OkGo.<String>post(UrlCollect.HOST + "content/advertLocation/getSysParaRelationVOList").
                tag(this).execute(new StringCallback() {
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
                    SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
                    // Every good response overwrites the cache, so the next launch can build the
                    // filter bar without waiting for the network.
                    sp.edit().putString("advert_params_type", ""+s).commit();
                    initFilter(s);
                }
            }
        });
    }

    /**
     * 加载筛选数据
     *
     * @param json
     */
    private void initFilter(String json) {
        // An empty string leaves the filter bar as it is; otherwise four groups are built in the
        // order media type, shortest placement, earliest placement and quote.
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            AdAllTypeBean bean = gson.fromJson(json, AdAllTypeBean.class);
            AdAllTypeBean.DataBean dataBean = bean.getData();
            //筛选项列表
            List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
            //创建小筛选类
            FilterLayout.FilterData filterData = new FilterLayout.FilterData();
            //筛选标题
            filterData.setTitle("媒介类型");
            List<FilterAdapter.DataBean> listData = new ArrayList<>();
            //创建筛选列表
            FilterAdapter.DataBean data = new FilterAdapter.DataBean();
            //筛选类型
            data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            //标题
            data.setTitle(filterData.getTitle());
            //是否单选 true表示单选 false表示多选
            data.setSingle(true);
            //创建数据列表
            List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
            List<AdAllTypeBean.DataBean.MediaTypeBean> mediaType = dataBean.getMediaType();
            for (AdAllTypeBean.DataBean.MediaTypeBean mediaTypeBean : mediaType) {
                FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data();
                da.setName(mediaTypeBean.getParaName());
                // Each item keeps its source bean, whose class later tells parseRequestBody which
                // request key the group maps to.
                da.setT(mediaTypeBean);
                dataString.add(da);
            }
            //添加数据
            data.setList(dataString);
            //添加集合
            listData.add(data);

            //添加筛选数据
            filterData.setData(listData);
            //添加媒介类型数据
            filterDataList.add(filterData);

            //创建小筛选类
            FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
            //筛选标题
            filterData1.setTitle("最短投放");
            List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
            //创建筛选列表
            FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
            //筛选类型
            data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            //标题
            data1.setTitle(filterData1.getTitle());
            //是否单选 true表示单选 false表示多选
            data1.setSingle(true);
            //创建数据列表
            List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
            List<AdAllTypeBean.DataBean.PutTimeBean> putTime = dataBean.getPutTime();
            for (AdAllTypeBean.DataBean.PutTimeBean putTimeBean : putTime) {
                FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data();
                da.setName(putTimeBean.getParaName());
                da.setT(putTimeBean);
                dataString1.add(da);
            }
            //添加数据
            data1.setList(dataString1);
            //添加集合
            listData1.add(data1);

            //添加筛选数据
            filterData1.setData(listData1);
            //添加
            filterDataList.add(filterData1);

            //创建小筛选类
            FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
            //筛选标题
            filterData2.setTitle("最早投放");
            List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
            //创建筛选列表
            FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
            //筛选类型
            data2.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            //标题
            data2.setTitle(filterData2.getTitle());
            //是否单选 true表示单选 false表示多选
            data2.setSingle(true);
            //创建数据列表
            List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
            List<AdAllTypeBean.DataBean.EarlyPutTimeBean> earlyPutTime = dataBean.getEarlyPutTime();
            for (AdAllTypeBean.DataBean.EarlyPutTimeBean earlyPutTimeBean : earlyPutTime) {
                FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data();
                da.setName(earlyPutTimeBean.getParaName());
                da.setT(earlyPutTimeBean);
                dataString2.add(da);
            }
            //添加数据
            data2.setList(dataString2);
            //添加集合
            listData2.add(data2);

            //添加筛选数据
            filterData2.setData(listData2);
            //添加
            filterDataList.add(filterData2);

            //创建小筛选类
            FilterLayout.FilterData filterData3 = new FilterLayout.FilterData();
            //筛选标题
            filterData3.setTitle("报价");
            List<FilterAdapter.DataBean> listData3 = new ArrayList<>();
            //创建筛选列表
            FilterAdapter.DataBean data3 = new FilterAdapter.DataBean();
            //筛选类型
            data3.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
            //标题
            data3.setTitle(filterData3.getTitle());
            //是否单选 true表示单选 false表示多选
            data3.setSingle(true);
            //创建数据列表
            List<FilterAdapter.DataBean.Data> dataString3 = new ArrayList<>();
            List<AdAllTypeBean.DataBean.QuotedOfferBean> quotedOffer = dataBean.getQuotedOffer();
            for (AdAllTypeBean.DataBean.QuotedOfferBean quotedOfferBean : quotedOffer) {
                FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data();
                da.setName(quotedOfferBean.getParaName());
                da.setT(quotedOfferBean);
                dataString3.add(da);
            }
            //添加数据
            data3.setList(dataString3);
            //添加集合
            listData3.add(data3);

            //添加筛选数据
            filterData3.setData(listData3);
            //添加
            filterDataList.add(filterData3);
            //重置数据
            filterLayout.resetData(filterDataList);
        }
    }

    /**
     * Turns the selected items of one filter group into a comma-joined list of their para ids
     * under the key that matches the items' bean type; with no selected item, that key is removed
     * so the filter is dropped.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "";
        String paramsKey = "";
        boolean isChangeData = false;
        // Within one group built by initFilter every item has the same bean type, so paramsKey
        // ends up the same whichever item sets it last.
        for (FilterAdapter.DataBean.Data data : list) {
            if (data.getT() instanceof AdAllTypeBean.DataBean.PutTimeBean) {
                paramsKey = "cycle";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = ((AdAllTypeBean.DataBean.PutTimeBean) data.getT()).getParaId();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        // Ids are joined in list order, e.g. selected ids "3" and "7" give "3,7";
                        // the groups built here are single-choice, so normally only one id is
                        // sent.
                        params = params + "," + value;
                    }
                }
            } else if (data.getT() instanceof AdAllTypeBean.DataBean.EarlyPutTimeBean) {
                paramsKey = "putTime";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = ((AdAllTypeBean.DataBean.EarlyPutTimeBean) data.getT()).getParaId();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        params = params + "," + value;
                    }
                }
            } else if (data.getT() instanceof AdAllTypeBean.DataBean.MediaTypeBean) {
                paramsKey = "mediumType";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = ((AdAllTypeBean.DataBean.MediaTypeBean) data.getT()).getParaId();
                    if (TextUtils.isEmpty(params)) {
                        params = value;
                    } else {
                        params = params + "," + value;
                    }
                }
            } else if (data.getT() instanceof AdAllTypeBean.DataBean.QuotedOfferBean) {
                paramsKey = "offer";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = ((AdAllTypeBean.DataBean.QuotedOfferBean) data.getT()).getParaId();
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

    private void initActionSheet() {
        // Built once; the dialog and its items are reused on each tap of the filter image.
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
            // The last entry is not told apart by this value but by its text in the click handler,
            // which sends it under a different key.
            item3.setT("1");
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
                        // The chosen entry turns red and every other entry black, so only the
                        // current sort is marked when the sheet opens again.
                        item.setTextColor(i == position ? colorRed : colorBlack);
                    }
                    // Time-on-shelf sorting is sent as salesTime and every other choice as
                    // sortType; the other key is removed so only one sort parameter is ever in the
                    // request.
                    if ("上架时间排序".equals(text)) {
                        requestBody.put("salesTime", id);
                        requestBody.remove("sortType");
                    }else{
                        requestBody.put("sortType", id);
                        requestBody.remove("salesTime");
                    }
                    actionSheetDialog.dismiss();
                    // Starting again from page 0 makes the re-sorted result replace the current
                    // rows.
                    pageBean.setCurrentPage(0);
                    loadData(true, requestBody);
                }
            });
        }
    }

    /**
     * 空数据
     */
    private void showNoDataLayout(List data) {
        // The empty view shows only when the list has no rows, e.g. after a failed first load or
        // an empty filter result.
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.filter_img:
                // The sheet is created in initData, so a tap before that does nothing.
                if (actionSheetDialog != null) {
                    actionSheetDialog.show();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads from the first page with the current filters and sort, without
        // the blocking progress indicator.
        pageBean.setCurrentPage(0);
        loadData(false, requestBody);
    }

    @Override
    public void onLoadMore() {
        // The flag stays set until the newest request finishes in loadData, which keeps repeated
        // scroll events from asking for the same page twice.
        if (!pageBean.isLoadingMore()) {  //没有请求更多数据
            pageBean.setLoadingMore(true);
            loadData(false, requestBody);  //加载更多
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //position 0 是列表头
        if (mList.size() >= 1 && position >= 1 && position <= mList.size()) {
            // The list header occupies position 0, so adapter rows start at 1; e.g. position 1
            // opens mList.get(0), and positions past the last row (such as the footer) are
            // ignored.
            int realPosition = position - 1;
            Intent intent = new Intent();
            BeanGetAdvertPositionShow.DataBean.ListBean bean = mList.get(realPosition);
            intent.setClass(this, AdvertDetailActivity.class);
            intent.putExtra("worksType", bean.getWorksType());
            intent.putExtra("id", bean.getId());
            intent.putExtra("fromAct", "6105");
            startActivity(intent);
        }
    }
}
