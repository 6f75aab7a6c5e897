/*
 * Shows a paged list of games from the server's getAllGames endpoint, with pull-to-refresh and
 * load-more on an XListView. A filter layout with three groups (fee, subject and region) and an
 * action sheet of sort orders write their choices into the shared requestBody map. Each change
 * resets the page to 0 and calls loadData, which copies that map and adds the user and paging
 * fields. The subject and region options come from cache first and then from the server. Each
 * request bumps a serial number, so only the newest reply updates the list. Tapping a row opens
 * GameDeatailActivity for that game.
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
import com.melremex.mvm.adapter.AdapterGameProduct;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.bean.BeanGameListShow;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.publish.game.BeanGameParamsType;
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

/*
* 搜索游戏
*/
public class SearchGameActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    /**
     * Backing list shared with the adapter; loadData clears it for page 0 and appends later pages.
     */
    private List<BeanGameListShow.DataBean.ListBean> mList = new ArrayList<>();
    private XListView xListView;//列表
    /**
     * Items per page; passed to pageBean and sent as "count", and a shorter reply marks the last
     * page.
     */
    private int pageSize=15;
    /**
     * Raised once per loadData call; a reply whose captured number no longer matches is ignored.
     */
    private int requestSerial;
    private BeanXListViewPage pageBean;
    private AdapterGameProduct adapterGameProduct;
    private ActionSheet actionSheetDialog;
    private FilterLayout filterLayout;
    private List<FilterLayout.FilterData> filterDataList;
    /**
     * Current filter and sort parameters, shared by every load; keys are added or removed by
     * parseRequestBody and the action sheet, never cleared as a whole.
     */
    private HashMap<String,String> requestBody=new HashMap<>();
    private View mFilterMore;
    private View noDataLayout;
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_list_goods, true, "找游戏", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        mFilterMore = findViewById(R.id.filter_img);
        noDataLayout=findViewById(R.id.no_data_layout);//无数据布局
        filterLayout=(FilterLayout) findViewById(R.id.filter);
        // applyDimension multiplies by the screen density and the cast truncates, so on a density
        // of 2.0 the divider is 20 px.
        int dp10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());//根据Dip值设置分割线高度
        xListView.setDividerHeight(dp10);
        initListeners(mFilterMore);
    }

    private String curPoint = "1030";
    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first page arrives, and is turned on in loadData's reply for
        // page 0.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        adapterGameProduct =new AdapterGameProduct(this,mList);
        xListView.setAdapter(adapterGameProduct);
        // Runs when the user confirms a filter group: rebuilds that group's request keys, then
        // reloads from the first page.
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                FilterLayout.FilterData dataItem = dataChange.get(itemPosition);
                List<FilterAdapter.DataBean> data = dataItem.getData();
                for (FilterAdapter.DataBean datum : data) {
                    if(datum.getFilterType()== 0){
                        //筛选类
                        parseRequestBody(datum.getList(),itemPosition);
                    }
                }
                // Reset so the reply is treated as page 0: the list is cleared and replaced, not
                // appended to.
                pageBean.setCurrentPage(0);
                loadData(true,requestBody);
            }
        });
        // Must run before loadFilterData, because parsParamsType indexes into filterDataList at
        // positions 1 and 2.
        initFilter();
        loadFilterData("000");
        loadFilterData("002");
        //初始化 ActionSheet
        initActionSheet();
        loadData(true,requestBody);
    }

    @Override
    protected void connectNetLoadData() {
        // Asks the list to run its own refresh once the network is back.
        xListView.autoRefresh();
    }

    /**
     * Posts one page request; the reply either replaces the list (current page 0) or appends to
     * it, then advances the page counter.
     */
    public void loadData(final boolean showProgress, Map params) {
        if(showProgress){
            showProgress();
        }
        // Works on a copy, so the user and paging keys never end up stored in requestBody.
        Map<String ,String> requestParams=new HashMap<>();
        requestParams.putAll(params);
        requestParams.put("userId", Constant.getUserInfo("id"));
        // The server page is one-based: with currentPage 0 the request asks for page "1".
        requestParams.put("page",""+ (pageBean.getCurrentPage()+1));
        requestParams.put("count",""+pageBean.getPageSize());
        requestParams.put("isPage","Y");
        // Captured by the callback so a reply can tell whether a newer request has started since.
        final int serial = ++requestSerial;
        OkGo.<String>post(UrlCollect.HOST + "content/game/getAllGames")
                .tag(this)
                .params(requestParams)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // The progress dialog is hidden even for a stale reply, because this runs
                        // before the serial check.
                        if(showProgress){
                            hideProgress();
                        }
                        // A reply to a request that a newer one has replaced is dropped.
                        if (serial != requestSerial) {
                            return;
                        }
                        // Only the newest reply ends the refresh and load-more states and clears
                        // the loading flag that onLoadMore checks.
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        pageBean.setLoadingMore(false);
                        if (ParseJson.dataStatus(s)) {
                            // A first page turns load-more back on and drops the old rows before
                            // the new ones are added.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                mList.clear();
                            }
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                            BeanGameListShow bean = new Gson().fromJson(s, BeanGameListShow.class);
                            List<BeanGameListShow.DataBean.ListBean> list = bean.getData().getList();
                            // With pageSize 15, a reply of 15 rows keeps load-more on, while 9
                            // rows marks the end and turns it off.
                            if (list.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);//到底不再加载更多
                            }
                            mList.addAll(list);
                            adapterGameProduct.notifyDataSetChanged();
                            showNoDataLayout(mList);
                        } else {
                            // On a failed reply the rows already shown stay, and the empty layout
                            // appears only if there were none.
                            showToast("加载失败");
                            showNoDataLayout(mList);
                        }
                    }
                });
    }

    /**
     * Fills the subject ("000") or region ("002") options: cached JSON from SharedPreferences is
     * applied at once, then a fresh request replaces it and updates the cache.
     */
    private void loadFilterData(final String type){
        SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
        String cacheData = sp.getString("game_params_type_" + type,null);
        // A broken cached reply is printed and skipped, so the server reply can still fill the
        // options.
        if(!TextUtils.isEmpty(cacheData)){
            try {
                parsParamsType(cacheData,type);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        Map params = new HashMap();
        params.put("type",type);
        OkGo.<String>post(UrlCollect.HOST + "content/gameParaController/getGameParaByType")
                .tag(this).params(params)
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, okhttp3.Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (!ParseJson.dataStatus(s)) {
                    showToast("请求错误");
                    return;
                }else{
                    // The raw reply is stored under the same key the cache read uses, so the next
                    // start can show options before the network answers.
                    SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
                    sp.edit().putString("game_params_type_"+type,""+s).commit();
                    parsParamsType(s,type);
                }
            }
        });
    }
    /**
     * Replaces one filter group's options with the server entries: each becomes an option named by
     * paraName, with paraId as id and the type code as T.
     */
    private void  parsParamsType(String str,String paramsType){
        if(!TextUtils.isEmpty(str)){
            BeanGameParamsType bean = new Gson().fromJson(str, BeanGameParamsType.class);
            List<BeanGameParamsType.DataBean> list = bean.getData();
            List<FilterAdapter.DataBean.Data> dataString=null;
            // "000" fills group 1 (subject) and "002" fills group 2 (region); group 0 (fee) is
            // fixed in initFilter.
            if("000".equals(paramsType)){
                dataString = filterDataList.get(1).getData().get(0).getList();
            }else if("002".equals(paramsType)){
                dataString = filterDataList.get(2).getData().get(0).getList();
            }
            dataString.clear();
            for (BeanGameParamsType.DataBean dataBean : list) {
                FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
                da1.setName(dataBean.getParaName());
                // The type code in T is how parseRequestBody later tells which request key an
                // option belongs to.
                da1.setT(paramsType);
                da1.setId(dataBean.getParaId());
                dataString.add(da1);
            }
            // Pushes the updated lists into the layout so the new options appear.
            filterLayout.resetData(filterDataList);
        }
    }
    /**
     * Builds the three groups in a fixed order: fee at index 0 with two fixed options, then
     * subject and region with empty lists that parsParamsType fills later.
     */
    private void initFilter(){
        filterDataList = new ArrayList();

        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("资费");
        List<FilterAdapter.DataBean> listData = new ArrayList();

        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data.setTitle(filterData.getTitle());
        data.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList();
        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
        da1.setName("免费");
        da1.setT("0");
        dataString.add(da1);

        FilterAdapter.DataBean.Data da2 = new FilterAdapter.DataBean.Data();
        da2.setName("付费");
        da2.setT("1");
        dataString.add(da2);

        data.setList(dataString);
        listData.add(data);

        filterData.setData(listData);
        filterDataList.add(filterData);

        // Empty at first; parsParamsType clears and refills this list for type "000".
        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("题材");
        List<FilterAdapter.DataBean> listData1 = new ArrayList();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data1.setTitle(filterData1.getTitle());
        data1.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList();
        data1.setList(dataString1);
        listData1.add(data1);
        filterData1.setData(listData1);
        filterDataList.add(filterData1);


        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("地区");
        List<FilterAdapter.DataBean> listData2 = new ArrayList();

        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data2.setTitle(filterData2.getTitle());
        data2.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList();
        data2.setList(dataString2);
        listData2.add(data2);
        filterData2.setData(listData2);
        filterDataList.add(filterData2);
        //刷新布局
        filterLayout.resetData(filterDataList);

    }
    /**
     * Turns one group's selected options into a single request entry: the key comes from the
     * option type and the value joins the selected ids with commas.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list,int itemIndex){
        String params="";
        String paramsKey="";
        boolean isChangeData=false;
        // Selected region ids "3" and "7" give authorisedArea="3,7"; with none selected the key is
        // removed so the filter is dropped.
        for (FilterAdapter.DataBean.Data data : list) {
            if("000".equals(data.getT())){
                //题材类型标签
                paramsKey="gameLabel";
                if(data.isSelected()){
                    isChangeData=true;
                    String value = data.getId();
                    if(TextUtils.isEmpty(params)){
                        params=value;
                    }else{
                        params=params+","+value;
                    }
                }
            }else if("002".equals(data.getT())){
                //地区类型
                paramsKey="authorisedArea";
                if(data.isSelected()){
                    isChangeData=true;
                    String value = data.getId();
                    if(TextUtils.isEmpty(params)){
                        params=value;
                    }else{
                        params=params+","+value;
                    }
                }
            }else if("免费".equals(data.getName())||"付费".equals(data.getName())){
                paramsKey="isPostage";
                if(data.isSelected()){
                    isChangeData=true;
                    String value = data.getT().toString();
                    if(TextUtils.isEmpty(params)){
                        params=value;
                    }else{
                        params=params+","+value;
                    }
                }
            }
        }
        // With an empty list the key stays empty, so only an entry under "" would be removed.
        if(isChangeData){
            requestBody.put(paramsKey,params);
        }else{
            requestBody.remove(paramsKey);
        }
    }
    /**
     * Builds the sort sheet once; the null check keeps a second call from replacing it.
     */
    private void initActionSheet() {
        if (actionSheetDialog == null) {
            int colorRed = getResources().getColor(R.color.text_red);
            int colorBlack = getResources().getColor(R.color.text_black);
            actionSheetDialog = new ActionSheet(this);
            List<ActionSheet.Item> itemList = new ArrayList<>();
            ActionSheet.Item item1 = new ActionSheet.Item();
            item1.setText("综合排序");
            item1.setTextColor(colorBlack);
            item1.setT("0");
            itemList.add(item1);
            ActionSheet.Item item2 = new ActionSheet.Item();
            item2.setText("成交量排序");
            item2.setTextColor(colorBlack);
            item2.setT("1");
            itemList.add(item2);
            ActionSheet.Item item3 = new ActionSheet.Item();
            item3.setText("收藏量排序");
            item3.setTextColor(colorBlack);
            item3.setT("2");
            itemList.add(item3);
            ActionSheet.Item item4 = new ActionSheet.Item();
            item4.setText("上架时间排序");
            item4.setTextColor(colorBlack);
            item4.setT("1");
            itemList.add(item4);
            actionSheetDialog.setItemList(itemList);
            // A chosen sort is shown in red and the rest in black, then its T value is sent and
            // the list reloads from page 0.
            actionSheetDialog.setItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    List<ActionSheet.Item> itemList = actionSheetDialog.getItemList();
                    String id = (String) itemList.get(position).getT();
                    String text = itemList.get(position).getText().toString();
                    for (int i = 0; i < itemList.size(); i++) {
                        ActionSheet.Item item = itemList.get(i);
                        if (i == position) {
                            item.setTextColor(colorRed);
                        } else {
                            item.setTextColor(colorBlack);
                        }
                    }
                    // Exactly one of putawaySquence and sortType is kept in requestBody, so the
                    // two sort keys are never sent together.
                    if("上架时间排序".equals(text)){
                        requestBody.put("putawaySquence",id);
                        requestBody.remove("sortType");
                    }else{
                        requestBody.put("sortType",id);
                        requestBody.remove("putawaySquence");
                    }
                    actionSheetDialog.dismiss();
                    pageBean.setCurrentPage(0);
                    loadData(true,requestBody);
                }
            });
        }
    }
    /**
     * The empty layout is visible only when the list holds no rows.
     */
    private void showNoDataLayout(List data){
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.filter_img:
                if (actionSheetDialog != null) {
                    actionSheetDialog.show();
                }
                break;
        }
    }
    @Override
    public void onRefresh() {
        // Refresh always restarts at page 0, so the reply replaces the list rather than appending
        // to it.
        pageBean.setCurrentPage(0);
        loadData(false,requestBody);
    }

    @Override
    public void onLoadMore() {
        // The flag blocks a second load-more until the current reply clears it in onAfter.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadData(false,requestBody);
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The view's position 0 is not a game: position 1 maps to mList index 0, and anything
        // outside 1..size is ignored.
        if (mList.size() < 1 || position < 1 || position > mList.size()) {
            return;
        }
        int realPosition = position - 1;
        Intent intent = new Intent();
        BeanGameListShow.DataBean.ListBean bean = mList.get(realPosition);
        intent.setClass(this, GameDeatailActivity.class);
        intent.putExtra("gameId", bean.getGameId());
        // The detail screen gets the game id and this screen's fixed code as fromAct.
        intent.putExtra("fromAct", curPoint);
        startActivity(intent);
    }
}
