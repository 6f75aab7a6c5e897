/*
 * Shows a paged, filterable list of purchase applications for the current user's shop, and lets
 * the user accept or reject an application, open its contract, chat with the applicant, or open
 * its detail page. The filter panel writes its choices into requestBody. loadData copies those
 * choices, adds user, shop and paging parameters, and posts them; its callback then appends each
 * page to mList, which the adapter shows. pageBean and loadGeneration are shared by refresh,
 * load-more and filter confirms, so a response only lands if no newer first-page load has started
 * since it was sent. Accepting or rejecting goes through update, which on success reloads from the
 * first page with the current filters.
 */
package com.melremex.mvm.activity.my.store;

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
import com.melremex.mvm.adapter.AdapterContentApplyMine;
import com.melremex.mvm.bean.BeanListWorksApply;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.dialog.DialogInput;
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

public class ContentApplyMineActivity extends BaseActivity implements XListView.IXListViewListener
        , AdapterView.OnItemClickListener {

    private FilterLayout filterLayout;
    private View noDataLayout;
    private XListView xListView;
    /**
     * Backing list shared with the adapter. Button callbacks index it directly by position, and it
     * is cleared only when a first-page response is applied.
     */
    private List<BeanListWorksApply.DataBean.ListBean> mList = new ArrayList<>();
    private AdapterContentApplyMine adapterContentApplyMine;
    /**
     * Sent as the "count" parameter. A returned page shorter than this marks the last page.
     */
    private int pageSize = 15;
    /**
     * currentPage counts the pages already applied, and each request asks for currentPage + 1, so
     * 0 means the next request fetches page 1.
     */
    private BeanXListViewPage pageBean;
    private DialogInput input;
    private DialogTip tip;
    /**
     * Incremented whenever a load starts from page 0. Responses tagged with an older value are
     * ignored.
     */
    private int loadGeneration;


    /**
     * Filter parameters kept across refresh, load-more and status updates. The keys written here
     * are deliveryStatus, likeName, startTime and endTime.
     */
    private HashMap<String, String> requestBody = new HashMap<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_store_list_apply_mine, true, "申请我的", this);
        xListView = (XListView) findViewById(R.id.x_list_view);
        noDataLayout = findViewById(R.id.no_data_layout);
        filterLayout = (FilterLayout) findViewById(R.id.filter);
    }

    @Override
    protected void initData() {
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more stays off until a first-page response succeeds, and is turned off again once a
        // short page arrives.
        xListView.setPullLoadEnable(false);
        pageBean = new BeanXListViewPage(pageSize);
        adapterContentApplyMine = new AdapterContentApplyMine(mList);

        adapterContentApplyMine.setButtonClick(new AdapterContentApplyMine.ButtonClick() {
            @Override
            public void left(int position) {
                // Accept path: asks for confirmation, then sends status "02".
                showTip(position, "02");
            }

            @Override
            public void right(int position) {
                BeanListWorksApply.DataBean.ListBean data = mList.get(position);
                String contractStatus = data.getContractStatus();
                String contractId = data.getContractId();
                // A contract id of "-1" is sent as an empty value in the contract URL.
                if ("-1".equals(contractId)) {
                    contractId = "";
                }
                Intent intent = new Intent(ContentApplyMineActivity.this, WebViewLoadActivity.class);
                intent.putExtra("title", "合同");
                intent.putExtra("title_state", false);

                String url = null;
                // The contract status picks one of three templates; "03" gets an empty version
                // while the others get "0.0". Any other status opens nothing.
                if ("03".equals(contractStatus)) {
                    url = "compact/compact_template3.html?&version=";
                } else if ("02".equals(contractStatus)) {
                    url = "compact/compact_template.html?&version=0.0";
                } else if ("01".equals(contractStatus)) {
                    url = "compact/compact_template2.html?&version=0.0";
                } else {
                    return;
                }
                url = url + "&applyId=" + data.getApplyId() + "&templateId=0&applyType=01&contractId=" +
                        contractId + "&contractState=" + contractStatus + "&org=&userId=" + Constant.getUserInfo("id");

                intent.putExtra("url", url);
                startActivity(intent);
            }

            @Override
            public void center(int position) {
                // Reject path: opens the comment dialog, then sends status "03".
                showInput(position, "03");
            }

            @Override
            public void chat(int position) {
                BeanListWorksApply.DataBean.ListBean data = mList.get(position);
                String toUserId = data.getUserId();
                Intent intent = new Intent(ContentApplyMineActivity.this, WebViewLoadActivity.class);
                intent.putExtra("title", "聊天界面");
                // Only the sender's name is URI-encoded; the ids are concatenated as they are.
                intent.putExtra("url", "instant_messaging/chat.html?dis=&goto=&fromUser=" +
                Uri.encode(Constant.getUserInfo("name")) + "&to=" + toUserId + "&toUser=&userId=" + Constant.getUserInfo("id") +
                "&shopId=&productId=" + data.getWorksId() + "&type=seller&toUserId=" + toUserId + "&productType=2&init=0");
                intent.putExtra("title_state", false);
                startActivity(intent);
            }
        });

        xListView.setAdapter(adapterContentApplyMine);

        filterLayout.setOnSure(new FilterLayout.OnSure() {
            @Override
            public void onSure(List<FilterLayout.FilterData> dataChange, int itemPosition) {
                // Only the group at itemPosition is read. Keys written by earlier confirms of
                // other groups stay in requestBody.
                FilterLayout.FilterData dataItem = dataChange.get(itemPosition);
                List<FilterAdapter.DataBean> data = dataItem.getData();
                for (FilterAdapter.DataBean datum : data) {
                    // Option-type entries go through parseRequestBody, the text input titled 作品名称
                    // maps to likeName, and the date pair maps to startTime and endTime.
                    if (datum.getFilterType() == 0) {
                        parseRequestBody(datum.getList(), itemPosition);
                    } else if (datum.getFilterType() == 2) {
                        String title = datum.getTitle();
                        String input = datum.getInputContent();
                        if ("作品名称".equals(title)) {
                            // Empty input removes likeName, so clearing the field clears that
                            // filter.
                            if (TextUtils.isEmpty(input)) {
                                requestBody.remove("likeName");
                            } else {
                                requestBody.put("likeName", input);
                            }
                        }
                    } else if (datum.getFilterType() == 1) {
                        String start = datum.getTimeOne();
                        String end = datum.getTimeTwo();
                        // Both dates are needed; if either is empty, both keys are dropped.
                        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                            requestBody.remove("startTime");
                            requestBody.remove("endTime");
                        } else {
                            requestBody.put("startTime", start);
                            requestBody.put("endTime", end);
                        }
                    }
                }


                // Resetting to page 0 makes loadData start a new generation, so the response
                // replaces the list rather than appending to it.
                pageBean.setCurrentPage(0);
                loadData(true, requestBody);
            }
        });
        initFilter();

        // First load uses an empty map; requestBody holds nothing yet at this point.
        loadData(true, new HashMap());
    }

    @Override
    protected void connectNetLoadData() {
        xListView.autoRefresh();
    }

    /**
     * Builds and posts one page request. Values in requestParams are copied into a new map, and
     * the fixed keys set below override any caller keys with the same names.
     */
    public void loadData(final boolean showProgress, Map requestParams) {
        if (showProgress) {
            showProgress();
        }
        Map<String, String> params = new HashMap<>();

        params.putAll(requestParams);

        params.put("userId", Constant.getUserInfo("id"));
        // Shop id is read from the "user" preferences and defaults to an empty string.
        String shopId = getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", "");
        params.put("shopId", shopId);
        // For example, with two pages already applied, currentPage is 2 and this sends page "3".
        params.put("page", "" + (pageBean.getCurrentPage() + 1));
        params.put("count", "" + pageBean.getPageSize());
        params.put("isPage", "Y");
        // Only first-page loads bump the generation; load-more requests reuse the current one.
        if (pageBean.getCurrentPage() == 0) {
            loadGeneration++;
        }
        // Generation and page are captured at send time for the staleness check in onAfter.
        final int generation = loadGeneration;
        final int requestPage = pageBean.getCurrentPage();
        OkGo.post(UrlCollect.HOST + "content/SellerManage/listWorksApply").params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                    }

                    // All handling sits in onAfter, so the progress indicator and the list's
                    // refresh and load-more state are reset whether or not the body parses.
                    @Override
                    public void onAfter(String result, Exception e) {
                        super.onAfter(result, e);
                        if (showProgress) {
                            hideProgress();
                        }
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        // The loading flag is cleared before the staleness check, so a discarded
                        // reply still lets load-more run again.
                        pageBean.setLoadingMore(false);
                        // For example, if a refresh starts while page 2 is loading, the generation
                        // goes from 1 to 2, and the page-2 reply, tagged 1, is dropped here.
                        if (generation != loadGeneration || requestPage != pageBean.getCurrentPage()) {
                            return;
                        }
                        if (ParseJson.dataStatus(result)) {
                            // A successful first page replaces the old rows and turns load-more
                            // back on.
                            if (pageBean.getCurrentPage() == 0) {
                                xListView.setPullLoadEnable(true);
                                mList.clear();
                            }
                            // The page is advanced before parsing, so the next request asks for
                            // the following page.
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);

                            Gson gson = new Gson();
                            BeanListWorksApply bean = gson.fromJson(result, BeanListWorksApply.class);

                            List<BeanListWorksApply.DataBean.ListBean> list = bean.getData().getList();
                            // With pageSize 15, a page of 9 rows is treated as the last one and
                            // disables load-more.
                            if (list.size() < pageBean.getPageSize()) {
                                xListView.setPullLoadEnable(false);
                            }

                            mList.addAll(list);
                            adapterContentApplyMine.notifyDataSetChanged();
                            showNoDataLayout(mList);
                        } else {
                            showToast("加载失败");
                            // On failure the existing rows stay and the page is not advanced, so a
                            // retry requests the same page.
                            showNoDataLayout(mList);
                        }
                    }
                });
    }

    /**
     * Posts a new delivery status and comment for one application. On success it closes whichever
     * dialog is open and reloads from page 0 with a copy of the current filters.
     */
    private void update(boolean isShowProgress, String applyId, String deliveryStatus, String comment) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("applyId", applyId);
        map.put("deliveryStatus", deliveryStatus);
        map.put("comment", comment);
        if (isShowProgress) {
            showProgress();
        }
        OkGo.post(UrlCollect.HOST + "content/SellerManage/modifyWorksApplyState").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String result, Exception e) {
                        super.onAfter(result, e);
                        if (isShowProgress) {
                            hideProgress();
                        }
                        if (!ParseJson.dataStatus(result)) {
                            showToast("请求错误");
                        } else {
                            // At most one dialog is dismissed, and the confirm dialog is checked
                            // first.
                            if (tip != null && tip.isShowing()) {
                                tip.dismiss();
                            } else if (input != null && input.isShowing()) {
                                input.dismiss();
                            }
                            pageBean.setCurrentPage(0);

                            HashMap<String, String> map = new HashMap<String, String>();
                            map.putAll(requestBody);
                            loadData(true, map);
                        }
                    }
                });
    }

    private void showTip(final int position, final String deliveryStatus) {
        // The dialog is created once and reused. The listener is replaced on every call so that
        // onSure acts on the latest position.
        if (tip == null) {
            tip = new DialogTip(this);
            tip.setTipTitle("同意申请");
        }
        String content = "您确认要同意《" + mList.get(position).getWorksName() + "》的购买申请吗？";
        tip.setContentText(content);
        tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogTip dialog) {
                dialog.dismiss();
            }

            @Override
            public void onSure(DialogTip dialog) {
                BeanListWorksApply.DataBean.ListBean bean = mList.get(position);
                // Accepting sends an empty comment.
                update(true, bean.getApplyId(), deliveryStatus, "");
            }
        });
        tip.show();
    }

    private void showInput(final int position, final String deliveryStatus) {
        // Created once; its dismiss listener, set only here, hides the soft keyboard.
        if (input == null) {
            input = new DialogInput(this);
            input.setTipTitle("拒绝申请");
            input.setInputLimit(200);
            input.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    UtilTool.hideKeyboard(ContentApplyMineActivity.this, xListView.getWindowToken());
                }
            });
        }
        // Default reply text placed in the dialog each time it opens.
        String content = "非常感谢您对作品的欣赏，非常抱歉此次合作不成功，期待与您的下一次合作。";
        input.setContentText(content);
        input.setOnDialogChangeStateListener(new DialogInput.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogInput dialog) {
                dialog.dismiss();
            }

            @Override
            public void onSure(DialogInput dialog) {
                String comment = dialog.getEditContent().toString();
                // An empty comment blocks the request and leaves the dialog open.
                if (TextUtils.isEmpty(comment)) {
                    showToast("请输入拒绝原因");
                } else {
                    BeanListWorksApply.DataBean.ListBean bean = mList.get(position);
                    update(true, bean.getApplyId(), deliveryStatus, comment);
                }
            }
        });
        input.show();
    }

    /**
     * Builds three filter groups in this order: status options, a date range, and a name input.
     * Their titles are the strings the confirm handler above matches against.
     */
    private void initFilter() {

        List<FilterLayout.FilterData> filterDataList = new ArrayList<>();

        FilterLayout.FilterData filterData = new FilterLayout.FilterData();
        filterData.setTitle("状态");

        List<FilterAdapter.DataBean> listData = new ArrayList<>();
        FilterAdapter.DataBean data = new FilterAdapter.DataBean();
        data.setFilterType(FilterAdapter.FilterViewType.TYPE_GRID);
        data.setTitle(filterData.getTitle());
        // The status group is single-choice, so normally at most one code is sent.
        data.setSingle(true);
        List<FilterAdapter.DataBean.Data> dataString = new ArrayList<>();
        FilterAdapter.DataBean.Data da1 = new FilterAdapter.DataBean.Data();
        da1.setName("待处理");
        // These codes are the same deliveryStatus values that update sends: "02" for accept and
        // "03" for reject.
        da1.setT("01");
        dataString.add(da1);
        da1 = new FilterAdapter.DataBean.Data();
        da1.setName("同意采纳");
        da1.setT("02");
        dataString.add(da1);
        da1 = new FilterAdapter.DataBean.Data();
        da1.setName("拒绝采纳");
        da1.setT("03");
        dataString.add(da1);
        data.setList(dataString);
        listData.add(data);
        filterData.setData(listData);
        filterDataList.add(filterData);

        FilterLayout.FilterData filterData1 = new FilterLayout.FilterData();
        filterData1.setTitle("发布时间");


        List<FilterAdapter.DataBean> listData1 = new ArrayList<>();
        FilterAdapter.DataBean data1 = new FilterAdapter.DataBean();
        data1.setFilterType(FilterAdapter.FilterViewType.TYPE_TIME);
        data1.setTitle(filterData1.getTitle());
        List<FilterAdapter.DataBean.Data> dataString1 = new ArrayList<>();
        data1.setList(dataString1);

        listData1.add(data1);
        filterData1.setData(listData1);

        filterDataList.add(filterData1);


        FilterLayout.FilterData filterData2 = new FilterLayout.FilterData();
        filterData2.setTitle("作品名称");

        List<FilterAdapter.DataBean> listData2 = new ArrayList<>();
        FilterAdapter.DataBean data2 = new FilterAdapter.DataBean();
        data2.setFilterType(FilterAdapter.FilterViewType.TYPE_INPUT);
        data2.setTitle(filterData2.getTitle());
        List<FilterAdapter.DataBean.Data> dataString2 = new ArrayList<>();
        data2.setList(dataString2);

        listData2.add(data2);
        filterData2.setData(listData2);

        filterDataList.add(filterData2);

        filterLayout.resetData(filterDataList);
    }

    /**
     * Turns the selected status options into one deliveryStatus value, or removes that key when
     * none is selected.
     */
    private void parseRequestBody(List<FilterAdapter.DataBean.Data> list, int itemIndex) {
        String params = "";
        boolean isChangeData = false;
        String paramsKey = "";
        for (FilterAdapter.DataBean.Data data : list) {
            // Only the three status option names are considered; any other entry is skipped.
            if (!"待处理".equals(data.getName()) && !"同意采纳".equals(data.getName()) && !"拒绝采纳".equals(data.getName())) {
                continue;
            }
            paramsKey = "deliveryStatus";
            if (data.isSelected()) {
                isChangeData = true;
                String value = data.getT().toString();
                // Codes are comma-joined; for example, selecting "01" and "03" gives "01,03".
                if (TextUtils.isEmpty(params)) {
                    params = value;
                } else {
                    params += "," + value;
                }
            }
        }
        // If no option matched any of the three names, paramsKey stays empty and no status key is
        // touched.
        if (isChangeData) {
            requestBody.put(paramsKey, params);
        } else {
            requestBody.remove(paramsKey);
        }
    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Shows the placeholder when the list has no rows, and hides it otherwise.
     */
    private void showNoDataLayout(List data) {
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page without the progress dialog and keeps the current
        // filters.
        pageBean.setCurrentPage(0);
        loadData(false, requestBody);
    }

    @Override
    public void onLoadMore() {
        // Guards against overlapping load-more requests; onAfter clears the flag.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            loadData(false, requestBody);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With 3 rows, positions 1 to 3 map to indexes 0 to 2; any other position, such as 0 or 4,
        // is ignored.
        if (mList.size() < 1 || position < 1 || position > mList.size()) {
            return;
        }
        // position 0 is the list header
        int realPosition = position - 1;
        Intent intent = new Intent();
        BeanListWorksApply.DataBean.ListBean bean = mList.get(realPosition);
        intent.setClass(this, WebViewLoadActivity.class);
        intent.putExtra("title", "申请详情");
        intent.putExtra("title_state", true);
        intent.putExtra("url", "common/view_details.html?type=sqwd&applyId=" +
                bean.getApplyId() + "&userId=" + Constant.getUserInfo("id"));
        startActivity(intent);
    }
}
