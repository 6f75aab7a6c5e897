/*
 * Lists a seller's goods in two tabs, items on sale and items in storage, ten per page, with
 * optional type and theme filters. The active tab is held in the visibility of putawayView, and
 * loadData reads it to choose the endpoint, so the tab views must be switched before loadData
 * runs. initData fills two single-choice grids whose marks stay pending until a confirm button
 * copies the chosen id into typeIdSave or themeSave. Tab switches, resets and confirms clear the
 * list, set page to 1, cancel pending list requests and load again; onLoadMore continues with the
 * saved filters.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterGoodContentAuthorType;
import com.melremex.mvm.adapter.AdapterGoodControlContent;
import com.melremex.mvm.adapter.AdapterGoodControlContentTheme;
import com.melremex.mvm.bean.BeanGoodContentParam;
import com.melremex.mvm.bean.BeanGoodControlContent;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GoodControlContentActivity extends BaseActivity implements XListView.IXListViewListener {

    private TextView putaway;
    private TextView storage;
    private View putawayView;
    private View storageView;
    private RelativeLayout authorTypeLayout;
    private RelativeLayout themeLayout;
    private LinearLayout authorTitleLayout;
    private LinearLayout themeTitleLayout;
    private GridView authorGridView;
    private AdapterGoodContentAuthorType adapterAuthorType;
    /**
     * Options for the type grid. Each bean's state flag marks the pending pick shown in the grid,
     * not the filter that was applied.
     */
    private List<BeanGoodContentParam.DataBean.LiteraryWorksListBean> listSellType = new ArrayList<>();
    private List<BeanGoodContentParam.DataBean.FictionTypeListBean> listTheme = new ArrayList<>();
    private GridView gridViewThemeState;
    private AdapterGoodControlContentTheme adapterTheme;
    private TextView oneText;
    private TextView twoText;
    private TextView authorTitleText;
    private View viewTheme;
    private TextView resetTheme;
    private TextView sureTheme;
    private XListView xListView;
    private AdapterGoodControlContent adapter;
    private List<BeanGoodControlContent.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Next page to request. It starts at 1 and grows only after a successful response, so a failed
     * request is retried with the same page on the next load-more.
     */
    int page = 1;
    private TextView authorReset;
    private TextView authorSure;
    private View authorTypeView;
    /**
     * Confirmed filter ids, where "" means no filter. onLoadMore, onNewIntent and onActivityResult
     * send these, and the panels rebuild their marks from them when reopened.
     */
    String typeIdSave = "";
    String themeSave = "";

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_good_control_content, true, "商品管理", this);

        putaway = (TextView) findViewById(R.id.putaway);
        storage = (TextView) findViewById(R.id.storage);
        putawayView = findViewById(R.id.putaway_view);
        storageView = findViewById(R.id.storage_view);

        authorTitleLayout = (LinearLayout) findViewById(R.id.author_title_layout);
        themeTitleLayout = (LinearLayout) findViewById(R.id.theme_title_layout);
        oneText = (TextView) findViewById(R.id.one_text);
        twoText = (TextView) findViewById(R.id.three_text);

        authorTypeLayout = (RelativeLayout) findViewById(R.id.author_type_layout);
        authorTitleText = (TextView) findViewById(R.id.author_title_text);
        authorGridView = (GridView) findViewById(R.id.author_type_grid_view);
        // Each grid adapter shares its option list by reference, so the state flags set in the
        // click handlers show up after notifyDataSetChanged.
        adapterAuthorType = new AdapterGoodContentAuthorType(this, listSellType);
        authorGridView.setAdapter(adapterAuthorType);
        authorTypeView = findViewById(R.id.view_author_type);
        authorReset = (TextView) findViewById(R.id.reset_author_type);
        authorSure = (TextView) findViewById(R.id.sure_author_type);

        themeLayout = (RelativeLayout) findViewById(R.id.theme_layout);
        gridViewThemeState = (GridView) findViewById(R.id.theme_grid_view);
        adapterTheme = new AdapterGoodControlContentTheme(this, listTheme);
        gridViewThemeState.setAdapter(adapterTheme);
        viewTheme = findViewById(R.id.view_theme);
        resetTheme = (TextView) findViewById(R.id.reset_theme);
        sureTheme = (TextView) findViewById(R.id.sure_theme);

        xListView = (XListView) findViewById(R.id.x_list_view);
        // Only load-more paging is used; pull-to-refresh is off, which is why onRefresh does
        // nothing.
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        adapter = new AdapterGoodControlContent(this, list);
        xListView.setAdapter(adapter);

        // Single choice: every mark is cleared before the tapped one is set. Nothing is requested
        // until the matching confirm button is pressed.
        authorGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < listSellType.size(); i++) {
                    listSellType.get(i).setState(false);
                }
                listSellType.get(position).setState(true);
                adapterAuthorType.notifyDataSetChanged();
            }
        });

        gridViewThemeState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < listTheme.size(); i++) {
                    listTheme.get(i).setState(false);
                }
                listTheme.get(position).setState(true);
                adapterTheme.notifyDataSetChanged();
            }
        });

        String lr = getIntent().getStringExtra("lr");

        // "left" opens the on-sale tab and any other value opens storage. The tab views are set
        // before loadData so that it chooses the matching endpoint.
        if (lr.equals("left")) {
            adapter.setState("上架商品");
            putawayView.setVisibility(View.VISIBLE);
            storageView.setVisibility(View.INVISIBLE);
            putaway.setTextColor(getResources().getColor(R.color.red_font));
            storage.setTextColor(getResources().getColor(R.color.text_grey));
        } else {
            adapter.setState("仓库商品");
            putawayView.setVisibility(View.INVISIBLE);
            storageView.setVisibility(View.VISIBLE);
            putaway.setTextColor(getResources().getColor(R.color.text_grey));
            storage.setTextColor(getResources().getColor(R.color.red_font));
        }
        loadData("", "");
        // The views passed here are the ones whose ids the onClick switch below handles.
        initListeners(putaway, storage, themeTitleLayout, authorTitleLayout, resetTheme, sureTheme, viewTheme, authorTypeView, authorReset, authorSure);
    }

    @Override
    protected void initData() {
        // Fetches the filter options with type "1"; one response fills both the type grid and the
        // theme grid. On a failed status only a toast is shown and both grids stay empty.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        OkGo.post(UrlCollect.HOST + "content/param")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            BeanGoodContentParam beanContentParam = new Gson().fromJson(s, BeanGoodContentParam.class);
                            listSellType.addAll(beanContentParam.getData().getLiteraryWorksList());
                            adapterAuthorType.notifyDataSetChanged();
                            listTheme.addAll(beanContentParam.getData().getFictionTypeList());
                            adapterTheme.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Restarts paging on the current tab with the confirmed filters.
        list.clear();
        page = 1;
        adapter.notifyDataSetChanged();
        xListView.setPullLoadEnable(true);
        loadData(typeIdSave, themeSave);
    }

    private void loadData(String authorType, String theme) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        // The page sent is the field's current value, so callers that start over set page to 1
        // before calling.
        map.put("page", "" + page);
        map.put("count", "10");
        map.put("isPage", "Y");
        // Filters are sent as contentType and subType only when non-empty, so "" means the server
        // gets no filter at all.
        if (!authorType.equals("")) {
            map.put("contentType", authorType);
        }
        if (!"".equals(theme)) {
            map.put("subType", theme);
        }
        // The on-sale tab also sends format "0" and uses getSaleWorks; the storage tab uses
        // myWorksList with no format.
        if (putawayView.getVisibility() == View.VISIBLE) {
            map.put("format", "0");    // 上架商品
        }
        String url = "";
        if (putawayView.getVisibility() == View.VISIBLE) {
            url = "content/SellerManage/getSaleWorks"; // 上架的
        } else {
            url = "content/SellerManage/myWorksList"; // 仓库的
        }
        // Requests carry the "goodControl" tag so that tab switches, resets and confirms can
        // cancel a pending page before starting over; a late response would otherwise append to
        // the cleared list and advance page.
        OkGo.post(UrlCollect.HOST + url)
                .tag("goodControl")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++", "=====" + s);
                        hideProgress();
                        // Called on success and on error alike, so the list footer leaves its
                        // loading state whatever the outcome.
                        xListView.stopLoadMore();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                            // On a failed status the rows already loaded stay; the list is hidden
                            // only when there is nothing to show.
                            xListView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                        } else {
                            xListView.setVisibility(View.VISIBLE);
                            BeanGoodControlContent bean = new Gson().fromJson(s, BeanGoodControlContent.class);
                            // A page shorter than the page size of 10 is treated as the last one
                            // and load-more is switched off. For example, 10 items on page 1 move
                            // page to 2 and keep paging; 4 items on page 2 turn paging off and
                            // leave page at 3. Every path that starts over turns it back on.
                            if (bean.getData().getList().size() < 10) {
                                xListView.setPullLoadEnable(false);
                            }
                            page++;
                            list.addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                        xListView.stopLoadMore();
                        // The list is not cleared on error, so rows from earlier pages stay after
                        // a failed load-more; showCommonLayout is told whether the list is empty.
                        showCommonLayout(list.isEmpty());
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.view_author_type:
                // Only hides the type panel; pending marks stay and are rebuilt from typeIdSave on
                // the next opening.
                authorTypeLayout.setVisibility(View.GONE);
                break;
            case R.id.putaway:
                // Tapping the tab that is already active does nothing. Otherwise the tab views are
                // switched first, every mark and saved id is cleared, and the list restarts from
                // page 1 with no filters.
                if (putawayView.getVisibility() != View.VISIBLE) {
                    putaway.setTextColor(getResources().getColor(R.color.red_font));
                    storage.setTextColor(getResources().getColor(R.color.text_grey));
                    putawayView.setVisibility(View.VISIBLE);
                    storageView.setVisibility(View.INVISIBLE);
                    authorTitleLayout.setVisibility(View.VISIBLE);
                    authorTypeLayout.setVisibility(View.GONE);
                    themeLayout.setVisibility(View.GONE);
                    for (int i = 0; i < listSellType.size(); i++) {
                        listSellType.get(i).setState(false);
                    }
                    for (int i = 0; i < listTheme.size(); i++) {
                        listTheme.get(i).setState(false);
                    }
                    adapterAuthorType.notifyDataSetChanged();
                    adapterTheme.notifyDataSetChanged();
                    typeIdSave = "";
                    themeSave = "";
                    list.clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                    adapter.setState("上架商品");
                    OkGo.getInstance().cancelTag("goodControl");
                    xListView.setPullLoadEnable(true);
                    loadData("", "");
                }
                break;
            case R.id.storage:
                // Mirror of the on-sale branch: switches to storage before loadData so that
                // myWorksList is used.
                if (storageView.getVisibility() != View.VISIBLE) {
                    putaway.setTextColor(getResources().getColor(R.color.text_grey));
                    storage.setTextColor(getResources().getColor(R.color.red_font));
                    putawayView.setVisibility(View.INVISIBLE);
                    storageView.setVisibility(View.VISIBLE);
                    authorTitleLayout.setVisibility(View.VISIBLE);
                    authorTypeLayout.setVisibility(View.GONE);
                    themeLayout.setVisibility(View.GONE);
                    for (int i = 0; i < listSellType.size(); i++) {
                        listSellType.get(i).setState(false);
                    }
                    for (int i = 0; i < listTheme.size(); i++) {
                        listTheme.get(i).setState(false);
                    }
                    adapterAuthorType.notifyDataSetChanged();
                    adapterTheme.notifyDataSetChanged();
                    typeIdSave = "";
                    themeSave = "";
                    list.clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                    adapter.setState("仓库商品");
                    OkGo.getInstance().cancelTag("goodControl");
                    xListView.setPullLoadEnable(true);
                    loadData("", "");
                }
                break;
            case R.id.author_title_layout:
                themeLayout.setVisibility(View.GONE);
                // Opening the type panel closes the theme panel, so at most one panel is open.
                // Marks are rebuilt from typeIdSave, dropping picks that were made but never
                // confirmed.
                if (authorTypeLayout.getVisibility() == View.VISIBLE) {
                    authorTypeLayout.setVisibility(View.GONE);
                } else {
                    authorTypeLayout.setVisibility(View.VISIBLE);
                }
                if (!"".equals(typeIdSave)) {
                    for (int i = 0; i < listSellType.size(); i++) {
                        listSellType.get(i).setState(listSellType.get(i).getParaId().equals(typeIdSave));
                    }
                } else {
                    for (int i = 0; i < listSellType.size(); i++) {
                        listSellType.get(i).setState(false);
                    }
                }
                adapterAuthorType.notifyDataSetChanged();

                break;
            case R.id.reset_author_type:
                // Reloads page 1 with neither filter, and clears the theme marks as well.
                typeIdSave = "";
                themeSave = "";
                for (int i = 0; i < listSellType.size(); i++) {
                    listSellType.get(i).setState(false);
                }
                for (int i = 0; i < listTheme.size(); i++) {
                    listTheme.get(i).setState(false);
                }
                adapterTheme.notifyDataSetChanged();
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                OkGo.getInstance().cancelTag("goodControl");
                xListView.setPullLoadEnable(true);
                loadData("", "");
                authorTypeLayout.setVisibility(View.GONE);
                adapterAuthorType.notifyDataSetChanged();
                break;
            case R.id.sure_author_type:
                // The last marked bean wins, and the grid listener keeps at most one mark.
                // typeIdSave is written only when a mark exists, so confirming with nothing picked
                // leaves the earlier filter in place.
                String contentType = "";
                for (int i = 0; i < listSellType.size(); i++) {
                    if (listSellType.get(i).isState()) {
                        contentType = listSellType.get(i).getParaId();
                        typeIdSave = contentType;
                    }
                }
                // A type is required here. The theme is optional and is the confirmed one.
                if ("".equals(contentType)) {
                    showToast("请选择作品类别");
                } else {
                    String subTypeOne = themeSave;
                    list.clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                    OkGo.getInstance().cancelTag("goodControl");
                    xListView.setPullLoadEnable(true);
                    if (!"".equals(subTypeOne)) {
                        loadData(contentType, subTypeOne);
                    } else {
                        loadData(contentType, "");
                    }
                    // The panel closes only on a valid confirm; after the toast it stays open for
                    // another pick.
                    authorTypeLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.theme_title_layout:
                // Same toggling as the type panel: the other panel closes and marks are rebuilt
                // from themeSave.
                authorTypeLayout.setVisibility(View.GONE);
                if (themeLayout.getVisibility() == View.VISIBLE) {
                    themeLayout.setVisibility(View.GONE);
                } else {
                    themeLayout.setVisibility(View.VISIBLE);
                }
                if (!"".equals(themeSave)) {
                    for (int i = 0; i < listTheme.size(); i++) {
                        listTheme.get(i).setState(listTheme.get(i).getParaId().equals(themeSave));
                    }
                } else {
                    for (int i = 0; i < listTheme.size(); i++) {
                        listTheme.get(i).setState(false);
                    }
                }
                adapterTheme.notifyDataSetChanged();
                break;
            case R.id.reset_theme:
                // Reloads page 1 with neither filter, and clears the type marks as well.
                themeSave = "";
                typeIdSave = "";
                for (int i = 0; i < listTheme.size(); i++) {
                    listTheme.get(i).setState(false);
                }
                for (int i = 0; i < listSellType.size(); i++) {
                    listSellType.get(i).setState(false);
                }
                adapterAuthorType.notifyDataSetChanged();
                adapterTheme.notifyDataSetChanged();
                // The theme panel closes before the reload here, unlike the type reset, which
                // closes its panel after starting the request.
                themeLayout.setVisibility(View.GONE);
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                OkGo.getInstance().cancelTag("goodControl");
                xListView.setPullLoadEnable(true);
                loadData("", "");
                break;
            case R.id.sure_theme:
                String subType = "";
                // Same selection rule as the type confirm: the last marked theme wins, and
                // themeSave keeps its old value when nothing is marked.
                for (int i = 0; i < listTheme.size(); i++) {
                    if (listTheme.get(i).isState()) {
                        subType = listTheme.get(i).getParaId();
                        themeSave = subType;
                    }
                }
                // A theme is required here. The type is optional and is the confirmed one.
                if ("".equals(subType)) {
                    showToast("请选择职业");
                } else {
                    String contentTypeOne = typeIdSave;
                    list.clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                    OkGo.getInstance().cancelTag("goodControl");
                    xListView.setPullLoadEnable(true);
                    if (!"".equals(contentTypeOne)) {
                        loadData(contentTypeOne, subType);
                    } else {
                        loadData("", subType);
                    }
                    themeLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.view_theme:
                // Only hides the theme panel; pending theme marks are rebuilt from themeSave on
                // the next opening.
                themeLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 15 loads with no filters at the current page value and without clearing, so
        // the returned rows come after those already shown.
        if (resultCode == 15) {
            loadData("", "");
        }
        // Rebuilds the list from page 1 using the confirmed filters. This can run in addition
        // to the reload above.
        if (requestCode == 3) {
            // Cleared before loading because loadData only appends rows.
            list.clear();
            page = 1;
            adapter.notifyDataSetChanged();
            loadData(typeIdSave, themeSave);
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Filters are the confirmed ones, so later pages continue the query that built the list.
        loadData(typeIdSave, themeSave);
    }
}
