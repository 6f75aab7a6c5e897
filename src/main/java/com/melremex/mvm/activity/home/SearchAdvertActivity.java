/*
 * Shows a paged, filterable list of adverts fetched by POST from the server, and opens a detail
 * screen when one is tapped. Filter options come from a second endpoint, and that JSON is cached
 * in shared preferences so the filter panel can be built before a fresh copy arrives. Filter
 * choices and sort choices are both written into the shared requestBody map. Every list load
 * copies that map and adds paging fields. pageBean tracks how many pages are loaded, and
 * requestSerial lets only the newest list reply change the list.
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
import com.melremex.mvm.adapter.AdapterAdvertShow;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.bean.AdAllTypeBean;
import com.melremex.mvm.bean.BeanGetAdvertShow;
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

/**
 * 广告搜索：
 */
public class SearchAdvertActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    /**
     * Holds the count of pages already loaded, the page size and a loading-more flag; setting its
     * page back to 0 means the next reply replaces the list instead of extending it.
     */
    private BeanXListViewPage pageBean;
    private XListView xListView;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private List<BeanGetAdvertShow.DataBean.ListBean> mList = new ArrayList<>();
    private AdapterAdvertShow adapterAdvertShow;
    private int pageSize = 15;
    /**
     * Counts list requests; each load captures its own value, so a callback can tell whether a
     * later request was started after it.
     */
    private int requestSerial;
    private View noDataLayout;
    private View mFilterMore;
    private ActionSheet actionSheetDialog;
    private FilterLayout filterLayout;


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_list_goods, true, "找广告", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        mFilterMore = findViewById(R.id.filter_img);
        noDataLayout = findViewById(R.id.no_data_layout);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
        // Converts 10 dp to pixels for the divider; at a density of 2.0 this gives 20 px, with any
        // fraction dropped by the int cast.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        xListView.setDividerHeight(margin);
        initListeners(mFilterMore);
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page arrives; loadData turns it on when a page-0 reply
        // succeeds.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        adapterAdvertShow = new AdapterAdvertShow(this, mList);
        xListView.setAdapter(adapterAdvertShow);

        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int changedPosition) {
                // changedPosition indexes the sections in the order initFilter built them, so 0 is
                // the section built from getAdvertType and 3 the one built from getBudgetRange.
                FilterLayout.FilterData dataItem = dataChange.get(changedPosition);
                List<FilterAdapter.DataBean> data = dataItem.getData();
                for (FilterAdapter.DataBean datum : data) {
                    if (datum.getFilterType() == 0) {
                        parseRequestBody(datum.getList(), changedPosition);//筛选类型
                    }
                }
                // Resetting to page 0 makes the reply replace the current rows rather than append
                // to them.
                pageBean.setCurrentPage(0);
                loadData(true, requestBody);
            }
        });

        // needRequest only decides whether the filter fetch shows progress; the fetch runs either
        // way, so a cached copy fills the panel at once and is then refreshed quietly.
        boolean needRequest = true;
        SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
        String sp_data = sp.getString("advert_params_type", null);
        if (!TextUtils.isEmpty(sp_data)) {
            try {
                initFilter(sp_data);
                needRequest = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loadFilterData(needRequest);
        initActionSheet();
        // At this point requestBody holds no filter or sort keys, so the first page is requested
        // with paging fields only.
        loadData(true, requestBody);
    }

    @Override
    protected void connectNetLoadData() {
        xListView.autoRefresh();
    }

    /**
     * Loads one page using the given filter map; whether it replaces or extends the list depends
     * on pageBean's current page when the reply arrives.
     */
    public void loadData(final boolean showProgress, Map params) {
        if (showProgress) {
            showProgress();
        }

        Map<String, String> requestParams = new HashMap<>();
        // Copying into a new map keeps page, count and isPage out of requestBody, which later
        // loads reuse.
        requestParams.putAll(params);
        // The server page number is one-based while currentPage counts loaded pages; with 2 pages
        // loaded this asks for page 3.
        requestParams.put("page", "" + (pageBean.getCurrentPage() + 1));
        requestParams.put("count", "" + pageBean.getPageSize());
        requestParams.put("isPage", "Y");
        // Example: a refresh takes serial 4 and a sort change takes serial 5 before either
        // returns; when the reply for 4 arrives requestSerial is already 5, so that reply is
        // ignored.
        final int serial = ++requestSerial;
        OkGo.<String>post(UrlCollect.HOST + "content/advert/getAdvertShow")
                .params(requestParams)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String json, Exception e) {
                        super.onAfter(json, e);
                        // Progress is hidden before the serial check, so each request that showed
                        // it also hides it even when its reply is dropped.
                        if (showProgress) {
                            hideProgress();
                        }
                        // A reply to a request that a newer one has replaced is dropped.
                        if (serial != requestSerial) {
                            return;
                        }
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        pageBean.setLoadingMore(false);
                        // This runs for both success and failure; on failure the page count is
                        // left unchanged, so the next load asks for the same page again.
                        if (ParseJson.dataStatus(json)) {
                            // On a first-page reply the old rows are cleared and load-more is
                            // re-enabled before the new rows are added.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                mList.clear();
                            }
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                            Gson gson = new Gson();
                            BeanGetAdvertShow bean = gson.fromJson(json, BeanGetAdvertShow.class);
                            List<BeanGetAdvertShow.DataBean.ListBean> list = bean.getData().getList();
                            // A short page means no more data: with a page size of 15, a reply of
                            // 12 rows turns load-more off, while a full 15 leaves it on and an
                            // empty next page then turns it off.
                            if (list.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }
                            mList.addAll(list);
                            adapterAdvertShow.notifyDataSetChanged();

                            // The empty-state view follows the whole of mList, not the latest
                            // page, so an empty later page leaves the earlier rows showing.
                            showNoDataLayout(mList);
                        } else {
                            showToast("加载失败");
                            showNoDataLayout(mList);
                        }

                    }
                });
    }

    /**
     * Fetches the filter options; on success it stores the reply and rebuilds the panel from it.
     */
    private void loadFilterData(final boolean isShowProgress) {
        if (isShowProgress) {
            showProgress();
        }
        OkGo.<String>post(UrlCollect.HOST + "content/advertLocation/getSysParaRelationVOList")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String json, Exception e) {
                        super.onAfter(json, e);
                        if (isShowProgress) {
                            hideProgress();
                        }
                        if (!ParseJson.dataStatus(json)) {
                            showToast("请求错误");
                        } else {
                            SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
                            // The raw reply is stored before the panel is built, so the next
                            // launch of this screen can build the filters from the cache.
                            sp.edit().putString("advert_params_type", "" + json).commit();
                            initFilter(json);
                        }
                    }
                });

    }


    /**
     * Builds four single-select grid sections in a fixed order from the getAdvertType,
     * getPurposeType, getMediaType and getBudgetRange lists. Each option keeps its source bean as
     * T so parseRequestBody can map a selection back to a request key; an empty string leaves the
     * panel as it is.
     */
    private void initFilter(String json) {
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            AdAllTypeBean bean = gson.fromJson(json, AdAllTypeBean.class);
            AdAllTypeBean.DataBean dataBean = bean.getData();
            List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
            //内容类型
            {
                FilterLayout.FilterData filterData = new FilterLayout.FilterData();
                filterData.setTitle("内容类型");
                List<FilterAdapter.DataBean> listData = new ArrayList<>();
                FilterAdapter.DataBean data = new FilterAdapter.DataBean();
                data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
                data.setTitle(filterData.getTitle());
                data.setSingle(true);
                List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
                List<AdAllTypeBean.DataBean.AdvertTypeBean> advertType = dataBean.getAdvertType();
                for (AdAllTypeBean.DataBean.AdvertTypeBean advertTypeBean : advertType) {
                    FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data<>();
                    // The option shows the bean's paraName, while the bean itself goes into T so
                    // its paraId can be read when building the request.
                    da.setName(advertTypeBean.getParaName());
                    da.setT(advertTypeBean);
                    dataString.add(da);
                }
                data.setList(dataString);
                listData.add(data);
                filterData.setData(listData);
                filterDataList.add(filterData);
            }

            //目的类型
            {
                FilterLayout.FilterData filterData = new FilterLayout.FilterData();
                filterData.setTitle("目的类型");
                List<FilterAdapter.DataBean> listData = new ArrayList<>();
                FilterAdapter.DataBean data = new FilterAdapter.DataBean();
                data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
                data.setTitle(filterData.getTitle());
                data.setSingle(true);
                List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
                List<AdAllTypeBean.DataBean.PurposeTypeBean> purposeType = dataBean.getPurposeType();
                for (AdAllTypeBean.DataBean.PurposeTypeBean purposeTypeBean : purposeType) {
                    FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data<>();
                    da.setName(purposeTypeBean.getParaName());
                    da.setT(purposeTypeBean);
                    dataString.add(da);
                }
                data.setList(dataString);
                listData.add(data);
                filterData.setData(listData);
                filterDataList.add(filterData);
            }

            //期望媒介
            {
                FilterLayout.FilterData filterData = new FilterLayout.FilterData();
                filterData.setTitle("期望媒介");
                List<FilterAdapter.DataBean> listData = new ArrayList<>();
                FilterAdapter.DataBean data = new FilterAdapter.DataBean();
                data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
                data.setTitle(filterData.getTitle());
                data.setSingle(true);
                List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
                List<AdAllTypeBean.DataBean.MediaTypeBean> mediaType = dataBean.getMediaType();
                for (AdAllTypeBean.DataBean.MediaTypeBean mediaTypeBean : mediaType) {
                    FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data<>();
                    da.setName(mediaTypeBean.getParaName());
                    da.setT(mediaTypeBean);
                    dataString.add(da);
                }
                data.setList(dataString);
                listData.add(data);
                filterData.setData(listData);
                filterDataList.add(filterData);
            }

            //出价
            {
                FilterLayout.FilterData filterData = new FilterLayout.FilterData();
                filterData.setTitle("出价");
                List<FilterAdapter.DataBean> listData = new ArrayList<>();
                FilterAdapter.DataBean data = new FilterAdapter.DataBean();
                data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
                data.setTitle(filterData.getTitle());
                data.setSingle(true);
                List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
                List<AdAllTypeBean.DataBean.BudgetRangeBean> budgetRange = dataBean.getBudgetRange();
                for (AdAllTypeBean.DataBean.BudgetRangeBean budgetRangeBean : budgetRange) {
                    FilterAdapter.DataBean.Data da = new FilterAdapter.DataBean.Data<>();
                    da.setName(budgetRangeBean.getParaName());
                    da.setT(budgetRangeBean);
                    dataString.add(da);
                }
                data.setList(dataString);
                listData.add(data);
                filterData.setData(listData);
                filterDataList.add(filterData);
            }

            filterLayout.resetData(filterDataList);
        }
    }


    /**
     * The only store of filter and sort choices; onSure and the sort sheet write it, and refresh,
     * load-more and both of those read it.
     */
    private HashMap<String, String> requestBody = new HashMap<>();

    /**
     * The request key is chosen from the class of the options' beans, and the paraIds of selected
     * options are joined with commas; for example, selected ids 3 and 7 in the section built from
     * getAdvertType give advertType=3,7.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int typePosition) {
        String key = "";
        String params = "";
        boolean contain = false;
        for (FilterAdapter.DataBean.Data data : list) {
            if (data.getT() instanceof AdAllTypeBean.DataBean.AdvertTypeBean) {
                key = "advertType";
                if (data.isSelected()) {
                    contain = true;
                    String id = ((AdAllTypeBean.DataBean.AdvertTypeBean) (data.getT())).getParaId();
                    if (TextUtils.isEmpty(params)) {
                        params = id;
                    } else {
                        params += "," + id;
                    }
                }
            } else if (data.getT() instanceof AdAllTypeBean.DataBean.PurposeTypeBean) {
                key = "purposeType";
                if (data.isSelected()) {
                    contain = true;
                    String id = ((AdAllTypeBean.DataBean.PurposeTypeBean) (data.getT())).getParaId();
                    if (TextUtils.isEmpty(params)) {
                        params = id;
                    } else {
                        params += "," + id;
                    }
                }
            } else if (data.getT() instanceof AdAllTypeBean.DataBean.MediaTypeBean) {
                key = "expectMediaList";
                if (data.isSelected()) {
                    contain = true;
                    String id = ((AdAllTypeBean.DataBean.MediaTypeBean) (data.getT())).getParaId();
                    if (TextUtils.isEmpty(params)) {
                        params = id;
                    } else {
                        params += "," + id;
                    }
                }
            } else if (data.getT() instanceof AdAllTypeBean.DataBean.BudgetRangeBean) {
                key = "budgetRange";
                if (data.isSelected()) {
                    contain = true;
                    String id = ((AdAllTypeBean.DataBean.BudgetRangeBean) (data.getT())).getParaId();
                    if (TextUtils.isEmpty(params)) {
                        params = id;
                    } else {
                        params += "," + id;
                    }
                }
            }
        }
        // With nothing selected the key is removed so that filter is dropped; for an empty list
        // the key stays empty and no filter entry is affected.
        if (contain) {
            requestBody.put(key, params);
        } else {
            requestBody.remove(key);
        }
    }


    private void initActionSheet() {
        // The sheet is built once; the null check keeps repeated calls from replacing it.
        if (actionSheetDialog == null) {
            final int colorRed = getResources().getColor(R.color.text_red);
            final int colorBlack = getResources().getColor(R.color.text_black);
            actionSheetDialog = new ActionSheet(this);
            List<ActionSheet.Item> itemList = new ArrayList<>();
            ActionSheet.Item<String> item = new ActionSheet.Item<>();
            item.setText("综合排序");
            item.setTextColor(colorBlack);
            // T holds the value sent to the server for this sort choice.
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
                public void onItemClick(View v, int position) {
                    List<ActionSheet.Item> itemList = actionSheetDialog.getItemList();
                    String key = (String) itemList.get(position).getT();
                    String name = itemList.get(position).getText().toString();
                    // The chosen row turns red and the others black, so the sheet shows the
                    // current sort when it is reopened.
                    for (int i = 0; i < itemList.size(); i++) {
                        ActionSheet.Item item = itemList.get(i);
                        item.setTextColor(i == position ? colorRed : colorBlack);
                    }

                    // The fourth entry is told apart by its label rather than its key, and its key
                    // is sent under salesTime; the other entries go under sortType, so only one of
                    // the two keys is in requestBody at a time.
                    if ("上架时间排序".equals(name)) {
                        requestBody.put("salesTime", key);
                        requestBody.remove("sortType");
                    } else {
                        requestBody.put("sortType", key);
                        requestBody.remove("salesTime");
                    }
                    actionSheetDialog.dismiss();
                    // A new sort starts over from page 0 with progress shown.
                    pageBean.setCurrentPage(0);
                    loadData(true, requestBody);
                }
            });
        }
    }

    private void showNoDataLayout(List data) {
        // Visible only when the list holds no rows.
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onClick(int v) {
        switch (v) {
            case R.id.filter_img:
                if (actionSheetDialog != null) {
                    actionSheetDialog.show();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 0 with the current filters and sort, without calling
        // showProgress.
        pageBean.setCurrentPage(0);
        loadData(false, requestBody);
    }

    @Override
    public void onLoadMore() {
        // The flag is set here and cleared in onAfter, which keeps repeated load-more triggers
        // from requesting the same page twice while one is in flight.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadData(false, requestBody);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (mList.size() < 1 || position < 1 || position > mList.size()) {
            return;
        }
        // Positions are shifted by one for the header, so position 1 maps to mList index 0; the
        // check above rejects the header and any position past the last row.
        int positionTrue = position - 1;
        Intent intent = new Intent();
        BeanGetAdvertShow.DataBean.ListBean bean = mList.get(positionTrue);
        intent.setClass(this, AdvertDetailActivity.class);
        // The detail screen receives the tapped advert's works type and id, plus a fixed origin
        // marker.
        intent.putExtra("worksType", bean.getWorksType());
        intent.putExtra("id", bean.getId());
        //从6104进入
        intent.putExtra("fromAct","6104");
        startActivity(intent);
    }

}
