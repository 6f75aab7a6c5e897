/*
 * Lists the user's advertisement and advertisement-slot applications, either those the user sent
 * or those sent to the user, chosen by an intent extra. initView fixes that mode and the title,
 * and initData then wires the list, the row buttons and the filter panel, seeds the type filter
 * and loads page one. loadData posts a paged request built from the shared requestBody filter map
 * plus user and paging fields, then replaces or extends mList. Row buttons open a reject-reason
 * dialog, an accept confirmation, a rejection-reason viewer or contract and chat web pages. Accept
 * and reject go through update, which reloads from page zero on success.
 */
package com.melremex.mvm.activity.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.adapter.AdapterMyApplyAdvertisement;
import com.melremex.mvm.bean.BeanMyApplyAdvertisement;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.dialog.DialogInput;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.UtilTool;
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
 * Description:我的广告申请列表
 */

public class MyApplyAdvertisementActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    //拥有的类型
    /**
     * 标识类型
     */
    public final static String EXTRA_KEY_TYPE = "userType";
    /**
     * 类型_我的申请
     */
    public final static String TYPE_MY = "0";
    /**
     * 类型_接收申请
     */
    public final static String TYPE_RECEIVE = "1";
    /**
     * 申请列表
     */
    private List<BeanMyApplyAdvertisement.DataBean.ListBean> mList = new ArrayList<>();

    /**
     * 标识是否广告/广告位
     */
    public final static String EXTRA_KEY_TYPE_IS_ADVERT = "isAdvert";
    /**
     * Defaults to IS_ALL and is overwritten in initData from the intent; it decides both the
     * initial worksType filter and which type cell initFilter preselects.
     */
    private int typeIsAdvert = IS_ALL;
    /**
     * 全部
     */
    public final static int IS_ALL = 0;
    /**
     * 是广告
     */
    public final static int IS_ADVERT = 1;
    /**
     * 是广告位
     */
    public final static int IS_ADVERT_POSITION = 2;

    private XListView xListView;
    private View noDataLayout;
    /**
     * Rows requested per page; a response with fewer rows than this turns load-more off.
     */
    private int pageSize = 15;
    /**
     * Holds currentPage as the count of pages already loaded (0 means nothing loaded, or a refresh
     * is pending) and the loading-more guard used by onLoadMore.
     */
    private BeanXListViewPage pageBean;
    private AdapterMyApplyAdvertisement adapterMyApplyAdvertisement;
    //筛选
    private FilterLayout filterLayout;
    /**
     * Filter conditions shared by the first load, refresh, load-more, filter confirmation and
     * post-update reload; keys used are worksType, checkState, likeName, startTime and endTime.
     */
    private HashMap<String, String> requestBody = new HashMap<>();
    /**
     * Bumped on every loadData call so that only the response to the newest request is applied.
     */
    private int requestSerial;

    /**
     * Stays TYPE_MY unless the intent carries exactly "0" or "1".
     */
    private String currentType = TYPE_MY;

    @Override
    protected void initView() {
        String type = getIntent().getStringExtra(EXTRA_KEY_TYPE);
        // Any other value, including null or "2", keeps the default mode.
        if (TYPE_MY.equals(type) || TYPE_RECEIVE.equals(type)) {
            currentType = type;
        }
        // The title follows the resolved mode, so an invalid extra still shows the "my
        // applications" title.
        setContentBaseView(R.layout.activity_store_list_apply_mine, true, TYPE_MY.equals(currentType) ? "我的申请" : "申请我的", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        noDataLayout = findViewById(R.id.no_data_layout);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
    }

    @Override
    protected void initData() {
        // Relies on initView having already found xListView and filterLayout.
        typeIsAdvert = getIntent().getIntExtra(EXTRA_KEY_TYPE_IS_ADVERT, IS_ALL);
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a successful page-zero response enables it in loadData.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        adapterMyApplyAdvertisement = new AdapterMyApplyAdvertisement(this, mList);
        // The adapter gets the same mode string that drives the button handlers below.
        adapterMyApplyAdvertisement.setType(currentType);
        adapterMyApplyAdvertisement.setButtonClick(new AdapterMyApplyAdvertisement.ButtonClick() {
            @Override
            public void left(int position) {
                // The left button does something only in receive mode, where it opens the reject
                // dialog with check state "03".
                if (!TYPE_MY.equals(currentType)) {
                    showInput(position, "03");
                }
            }

            @Override
            public void center(int position) {
                // The accept confirmation opens with check state "02" in either mode.
                showTip(position, "02");
            }

            @Override
            public void right(int position) {
                BeanMyApplyAdvertisement.DataBean.ListBean data = mList.get(position);
                String deliveryStatus = data.getCheckState();
                // "03" is the state the status filter labels as rejected, so the button shows the
                // stored rejection note instead of a contract.
                if ("03".equals(deliveryStatus)) {
                    //查看原因
                    showReason(data.getCheckNote());
                } else {
                    String contractState = "";
                    String contractId = "";
                    // Without a contract status both strings stay empty, which reaches the return
                    // below, so the button then does nothing.
                    if (data.getContractStatus() != null) {
                        contractState = data.getContractStatus().getState();
                        contractId = data.getContractStatus().getContractId();
                    }
                    //合同
                    Intent webIntent = new Intent(MyApplyAdvertisementActivity.this, WebViewLoadActivity.class);
                    webIntent.putExtra("title", "合同");
                    webIntent.putExtra("title_state", false);
                    String url;
                    // The contract state picks the page template; states other than "01", "02" and
                    // "03" open nothing.
                    if ("03".equals(contractState)) {
                        url = "compact/compact_template3.html?&version=";
                    } else if ("02".equals(contractState)) {
                        url = "compact/compact_template.html?&version=0.0";
                    } else if ("01".equals(contractState)) {
                        url = "compact/compact_template2.html?&version=0.0";
                    } else {
                        return;
                    }
                    String worksType = data.getWorksType();
                    // "20009" is the advertisement type code used by the type filter; any other
                    // works type is handled as a slot, using the slot apply id and apply type
                    // "07".
                    boolean isAdvert = "20009".equals(worksType);
                    String applyId;
                    applyId = isAdvert ? data.getAdvertApplyId() : data.getAdvertLocationApplyId();
                    // For an advertisement with contract state "02" the URL becomes the second
                    // template with applyId set to the advert apply id, templateId 0, applyType
                    // 06, the contract id and state, an empty org and the current user id.
                    url = url + "&applyId=" + applyId + "&templateId=0&applyType=" + (isAdvert ? "06" : "07") + "&contractId=" + contractId + "&contractState=" + contractState + "&org=&userId=" + Constant.getUserInfo("id");
                    webIntent.putExtra("url", url);
                    startActivity(webIntent);
                }
            }

            @Override
            public void chat(int position) {
                BeanMyApplyAdvertisement.DataBean.ListBean data = mList.get(position);
                String worksType = data.getWorksType();
                boolean isAdvert = "20009".equals(worksType);
                String productId;
                // The chat product is the advert or the slot itself, not the application, with
                // product type "5" for adverts and "6" for slots.
                productId = isAdvert ? data.getAdvertId() : data.getAdvertLocationId();
                String applyType = isAdvert ? "5" : "6";
                boolean isTypeMyApply = TYPE_MY.equals(currentType);
                String isBuyer = isTypeMyApply ? "buyer" : "seller";
                // The chat partner is the provider when viewing my applications and the demander
                // when viewing received ones; the same id fills both to and toUserId.
                String userIdProvide = isTypeMyApply ? data.getUserIdProvide() : data.getUserIdDemand();
                Intent intent = new Intent(MyApplyAdvertisementActivity.this, WebViewLoadActivity.class);
                intent.putExtra("title", "聊天界面");
                intent.putExtra("url",
                        "instant_messaging/chat.html?"
                                + "dis="
                                + "&goto="
                                + "&fromUser=" + Uri.encode(Constant.getUserInfo("name"))
                                + "&to=" + userIdProvide
                                + "&toUser="
                                + "&userId=" + Constant.getUserInfo("id")
                                + "&shopId="
                                + "&productId=" + productId
                                + "&type=" + isBuyer
                                + "&toUserId=" + userIdProvide
                                + "&productType=" + applyType
                                + "&init=0");
                intent.putExtra("title_state", false);
                startActivity(intent);
            }
        });
        xListView.setAdapter(adapterMyApplyAdvertisement);
        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // Only the tab just confirmed is read; each entry updates requestBody by filter
                // type: type 0 goes to parseRequestBody, type 2 sets or clears likeName when
                // titled "商品名称", and type 1 sets or clears the date range.
                FilterLayout.FilterData dataItem = dataChange.get(itemPosition);
                List<FilterAdapter.DataBean> data = dataItem.getData();
                for (FilterAdapter.DataBean datum : data) {
                    if (datum.getFilterType() == 0) {
                        parseRequestBody(datum.getList(), itemPosition);
                    } else if (datum.getFilterType() == 2) {
                        String title = datum.getTitle();
                        String input = datum.getInputContent();
                        if ("商品名称".equals(title)) {
                            if (TextUtils.isEmpty(input)) {
                                requestBody.remove("likeName");
                            } else {
                                requestBody.put("likeName", input);
                            }
                        }
                    } else if (datum.getFilterType() == 1) {
                        String start = datum.getTimeOne();
                        String end = datum.getTimeTwo();
                        // A date range is sent only when both ends are set; if either is empty
                        // both keys are removed.
                        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                            requestBody.put("startTime", start);
                            requestBody.put("endTime", end);
                        } else {
                            requestBody.remove("startTime");
                            requestBody.remove("endTime");
                        }
                    }
                }
                // Resetting to page zero makes the response replace the list rather than append to
                // it.
                pageBean.setCurrentPage(0);
                loadData(true, requestBody);
            }
        });
        //初始化筛选列表
        initFilter();
        // Seeds the same worksType that initFilter marks as selected, so the panel and the first
        // request agree; IS_ALL sends no worksType.
        if (typeIsAdvert == IS_ADVERT) {
            requestBody.put("worksType", "20009");
        } else if (typeIsAdvert == IS_ADVERT_POSITION) {
            requestBody.put("worksType", "20011");
        }
        loadData(true, requestBody);
    }

    @Override
    protected void connectNetLoadData() {
        xListView.autoRefresh();
    }


    @Override
    protected void onClick(int id) {

    }

    /**
     * Fetches the next page after pageBean.currentPage using params as filters; showProgress
     * controls the blocking progress indicator, and all response handling happens in onAfter.
     */
    public void loadData(final boolean showProgress, Map params) {
        if (showProgress) {
            showProgress();
        }
        Map<String, String> requestParams = new HashMap<>();
        // Works on a copy so the user, mode and paging keys never end up in requestBody.
        requestParams.putAll(params);
        requestParams.put("userId", Constant.getUserInfo("id"));
        requestParams.put("userType", TYPE_MY.equals(currentType) ? "0" : "1");
        // The server page number is one-based: with currentPage 0 this sends page "1" and count
        // "15".
        requestParams.put("page", (pageBean.getCurrentPage() + 1) + "");
        requestParams.put("count", pageBean.getPageSize() + "");
        requestParams.put("isPage", "Y");
        // The captured serial lets the callback tell whether a newer request has started since
        // this one.
        final int serial = ++requestSerial;
        OkGo.post(UrlCollect.HOST + "content/advert/getAdvertApplyList").params(requestParams).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // A superseded response is dropped entirely, e.g. a refresh with serial 3 answered
                // after a filter request with serial 4; the newer response then stops the refresh
                // and hides progress.
                if (serial != requestSerial) {
                    return;
                }
                if (showProgress) {
                    hideProgress();
                }
                xListView.stopRefresh();
                xListView.stopLoadMore();
                // Clears the guard set in onLoadMore whether or not the request succeeded.
                pageBean.setLoadingMore(false);
                if (ParseJson.dataStatus(s)) {
                    if (pageBean.getCurrentPage() == 0) {
                        /**
                         * 当前页是0则是刷新。刷新后需要数据状态恢复
                         */
                        xListView.setPullLoadEnable(true);
                        // A page-zero response replaces the old rows.
                        mList.clear();
                    }
                    /**
                     * 当前页数+1
                     */
                    pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                    BeanMyApplyAdvertisement bean = new Gson().fromJson(s, BeanMyApplyAdvertisement.class);
                    List<BeanMyApplyAdvertisement.DataBean.ListBean> list = bean.getData().getList();
                    // With a page size of 15, a page of 15 rows keeps load-more on while a page of
                    // 9 rows turns it off.
                    if (list.size() < pageBean.getPageSize()) {
                        xListView.setPullLoadEnable(false);
                    }
                    mList.addAll(list);
                    adapterMyApplyAdvertisement.notifyDataSetChanged();
                    showNoDataLayout(mList);
                } else {
                    // On failure the rows and page count stay as they were, and the empty view
                    // reflects whatever remains.
                    showToast("加载失败");
                    showNoDataLayout(mList);
                }
            }
        });
    }

    /**
     * 广告方操作(同意/拒绝)
     *
     * @param isShowProgress
     * @param position
     * @param worksType
     * @param checkState
     * @param applyId
     */
    private void update(final boolean isShowProgress, final int position, String worksType, String applyId,
                        final String checkState, String checkNote) {
        // Sends an accept or reject state change for one application; checkNote is empty for
        // accepts and holds the typed reason for rejects.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("worksType", worksType);
        map.put("id", applyId);
        map.put("checkState", checkState);
        map.put("checkNote", checkNote);
        if (isShowProgress) {
            showProgress();
        }
        OkGo.post(UrlCollect.HOST + "content/advert/updateAdvertOrLocationApplyState").tag(this)
                .params(map)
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
                        // On failure the matching dialog opens again for a retry: "02" reopens the
                        // accept confirmation, any other state the reject input.
                        if (!ParseJson.dataStatus(s)) {
                            showToast("操作失败");
                            if ("02".equals(checkState)) {
                                showTip(position, checkState);
                            } else {
                                showInput(position, checkState);
                            }
                        } else {
                            // Both dialogs are already dismissed in their onSure before update
                            // runs; this only closes one that is still showing.
                            if (tip != null && tip.isShowing()) {
                                tip.dismiss();
                            } else if (input != null && input.isShowing()) {
                                input.dismiss();
                            }
                            // Reloads from page zero with a copy of the filters so the changed row
                            // shows its new state.
                            pageBean.setCurrentPage(0);
                            HashMap<String, String> map = new HashMap<>();
                            map.putAll(requestBody);
                            loadData(true, map);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page zero without the blocking progress indicator, since the
        // list shows its own header.
        pageBean.setCurrentPage(0);
        loadData(false, requestBody);
    }

    @Override
    public void onLoadMore() {
        // Prevents overlapping load-more requests; loadData's onAfter clears the flag.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadData(false, requestBody);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are offset by one from mList, so position 0 and anything past
        // mList.size() are ignored; position 1 opens row 0.
        if (mList.size() >= 1 && position >= 1 && position <= mList.size()) {
            int realPosition = position - 1;
            Intent intent = new Intent();
            BeanMyApplyAdvertisement.DataBean.ListBean bean = mList.get(realPosition);
            intent.setClass(this, WebViewLoadActivity.class);
            intent.putExtra("title", "申请详情");
            intent.putExtra("title_state", false);
            String url = "common/advertising_details.html?";
            // The detail page type depends on both the works type and the mode, and the id is the
            // matching advert or slot application id.
            if ("20009".equals(bean.getWorksType())) {
                url += "type=" + (TYPE_MY.equals(currentType) ? "ggsq" : "wdgg");
                url += "&id=" + bean.getAdvertApplyId();
            } else {
                url += "type=" + (TYPE_MY.equals(currentType) ? "ggwsq" : "wdggw");
                url += "&id=" + bean.getAdvertLocationApplyId();
            }
            url += "&worksType=" + bean.getWorksType() + "&userId=" + Constant.getUserInfo("id");
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    /**
     * 初始化筛选列表数据
     */
    private void initFilter() {
        // Builds three tabs: "类型" with single-choice advertisement and slot codes, "状态" with
        // single-choice check states 01 to 05 and none preselected, and "更多" with an application
        // time range and a product-name text field.
        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();
        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        /*
         * 单个item整体数据
         */
        filterData.setTitle("类型");
        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        /*
         * 分类下数据
         */
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data.setTitle(filterData.getTitle());
        data.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
        da1.setName("广告");
        // Preselection mirrors typeIsAdvert so it matches the worksType seeded in initData.
        da1.setSelected(typeIsAdvert == IS_ADVERT);
        da1.setT("20009");
        dataString.add(da1);
        FilterAdapter.DataBean.Data da11 = new FilterAdapter.DataBean.Data();
        da11.setName("广告位");
        da11.setSelected(typeIsAdvert == IS_ADVERT_POSITION);
        da11.setT("20011");
        dataString.add(da11);
        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);

        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        /*
         * 单个item整体数据
         */
        filterData1.setTitle("状态");
        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        /*
         * 分类下数据
         */
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data1.setTitle(filterData1.getTitle());
        data1.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        FilterAdapter.DataBean.Data da12 = new FilterAdapter.DataBean.Data();
        da12.setName("待处理");
        // These codes become the checkState filter value through parseRequestBody.
        da12.setT("01");
        dataString1.add(da12);
        FilterAdapter.DataBean.Data da13 = new FilterAdapter.DataBean.Data();
        da13.setName("待签约");
        da13.setT("02");
        dataString1.add(da13);
        FilterAdapter.DataBean.Data da14 = new FilterAdapter.DataBean.Data();
        da14.setName("已拒绝");
        da14.setT("03");
        dataString1.add(da14);
        FilterAdapter.DataBean.Data da15 = new FilterAdapter.DataBean.Data();
        da15.setName("添加收货方式");
        da15.setT("04");
        dataString1.add(da15);
        FilterAdapter.DataBean.Data da16 = new FilterAdapter.DataBean.Data();
        da16.setName("已生成订单");
        da16.setT("05");
        dataString1.add(da16);
        data1.setList(dataString1);
        listData1.add(data1);
        filterData1.setData(listData1);
        filterDataList.add(filterData1);

        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        /*
         * 单个item整体数据
         */
        filterData2.setTitle("更多");
        List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        /*
         * 分类下数据
         */
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        data2.setTitle("申请时间");
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
        data2.setList(dataString2);
        listData2.add(data2);

        FilterAdapter.DataBean data3 = new FilterAdapter.DataBean();
        /*
         * 分类下数据
         */
        data3.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        // This title must equal the string onSure compares against, or likeName is never set.
        data3.setTitle("商品名称");
        List<FilterAdapter.DataBean.Data> dataString3 = new ArrayList<>();
        data3.setList(dataString3);
        listData2.add(data3);
        filterData2.setData(listData2);
        filterDataList.add(filterData2);

        filterLayout.resetData(filterDataList);
    }

    /**
     * 解析筛选条件
     *
     * @param list
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        /*
         * 选中值
         */
        String params = "";
        /*
         * 筛选类别
         */
        String paramsKey = "";
        /*
         * 标识是否有选中
         */
        boolean isChangeData = false;
        // The category is recognised from the cell names, not from the tab index; the key is set
        // by any recognised cell, selected or not, and selected values are joined with commas, so
        // selecting both type cells would give "20009,20011".
        for (FilterAdapter.DataBean.Data data : list) {
            if ("广告".equals(data.getName()) || "广告位".equals(data.getName())) {
                paramsKey = "worksType";
                if (data.isSelected()) {
                    isChangeData = true;
                    String value = data.getT().toString();
                    if (TextUtils.isEmpty(params)) {
                        params += value;
                    } else {
                        params += "," + value;
                    }
                }
            } else if ("待处理".equals(data.getName()) || "待签约".equals(data.getName())
                    || "已拒绝".equals(data.getName()) || "添加收货方式".equals(data.getName())
                    || "已生成订单".equals(data.getName())) {
                paramsKey = "checkState";
                if (data.isSelected()) {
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
        // With nothing selected the key is removed, so deselecting every cell drops that filter;
        // an unrecognised list leaves the key empty and nothing is stored.
        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            requestBody.remove(paramsKey);
        }
    }

    /**
     * One confirmation dialog is reused for every row; its listener is replaced on each showTip
     * call so position and state are current.
     */
    private DialogTip tip;

    private void showTip(final int position, final String checkState) {
        if (tip == null) {
            tip = new DialogTip(this);
        }
        String content = "同意后将进入签约阶段，是否确定同意？";
        tip.setContentText(content);
        tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogTip dialog) {
                dialog.dismiss();
            }

            @Override
            public void onSure(DialogTip dialog) {
                // The row is read when the user confirms, using the index passed when the dialog
                // opened.
                BeanMyApplyAdvertisement.DataBean.ListBean data = mList.get(position);
                String worksType = data.getWorksType();
                boolean isAdvert = "20009".equals(worksType);
                String applyId;
                applyId = isAdvert ? data.getAdvertApplyId() : data.getAdvertLocationApplyId();
                dialog.dismiss();
                update(true, position, worksType, applyId, checkState, "");
            }
        });
        tip.show();
    }

    private DialogInput input;

    private void showInput(final int position, final String checkState) {
        if (input == null) {
            // Created once with its title, a 100-character limit and a dismiss handler that hides
            // the keyboard; later calls only refresh the hint and listener.
            input = new DialogInput(this);
            input.setTipTitle("拒绝");
            input.setInputLimit(100);
            input.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    UtilTool.hideKeyboard(MyApplyAdvertisementActivity.this, xListView.getWindowToken());
                }
            });
        }
        String hint = "请输入拒绝原因，限100字符";
        input.setTipHintContent(hint);
        input.setOnDialogChangeStateListener(new DialogInput.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogInput dialog) {
                dialog.dismiss();
            }

            @Override
            public void onSure(DialogInput dialog) {
                String comment = dialog.getEditContent().toString();
                // An empty reason keeps the dialog open and shows a toast instead of sending.
                if (!TextUtils.isEmpty(comment)) {
                    BeanMyApplyAdvertisement.DataBean.ListBean data = mList.get(position);
                    String worksType = data.getWorksType();
                    boolean isAdvert = "20009".equals(worksType);
                    String applyId;
                    applyId = isAdvert ? data.getAdvertApplyId() : data.getAdvertLocationApplyId();
                    dialog.dismiss();
                    update(true, position, worksType, applyId, checkState, comment);
                } else {
                    showToast("请输入拒绝原因");
                }
            }
        });
        input.show();
    }

    private void showNoDataLayout(List data) {
        // Shows the empty view whenever mList has no rows, after both successful and failed loads.
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 拒绝的原因描述
     *
     * @param reason
     */
    private void showReason(String reason) {
        // A new dialog is built on every call, so nothing carries over between reasons.
        DialogOnebutton dialogOnebutton = new DialogOnebutton(this);
        dialogOnebutton.setTitleText("拒绝原因");
        dialogOnebutton.setContentText(reason);
        dialogOnebutton.show();
    }
}
