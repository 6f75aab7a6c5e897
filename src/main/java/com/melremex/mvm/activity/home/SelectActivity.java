/*
 * Shows a filterable product grid. Three horizontal chip rows, each filled from
 * mvm_param/getParamList, set the productMode, productArea and typeName filters. A three-column
 * grid shows pages of nine results from mvm_product/findListProduct. Tapping a chip or one of the
 * three reset labels updates the matching filter field, clears the grid list, resets page to 1 and
 * requests again, while pulling up in the XScrollView increments page and appends the next page.
 * The filter fields, page and requestSeq are shared by the click handlers, onLoadMore and the
 * response callbacks, and requestSeq lets only the newest table request touch the screen.
 */
package com.melremex.mvm.activity.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterSelectArea;
import com.melremex.mvm.adapter.AdapterSelectNew;
import com.melremex.mvm.adapter.AdapterSelectTable;
import com.melremex.mvm.adapter.AdapterSelectType;
import com.melremex.mvm.bean.BeanChangeType;
import com.melremex.mvm.bean.BeanSelectContentType;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Listens to the XScrollView only for onLoadMore; onRefresh stays empty because initView turns
 * pull-refresh off.
 */
public class SelectActivity extends BaseActivity implements XScrollView.IXScrollViewListener {

    /**
     * Three horizontal chip rows for the filters plus the result grid, all looked up inside the
     * inflated activity_select view.
     */
    private RecyclerView select_type, select_area, select_new, select_table;

    /**
     * Labels that each clear one filter: zhishi_textView clears productMode, diqu_textview clears
     * productArea and type_textview clears typeName, as wired in initClick.
     */
    private TextView diqu_textview, zhishi_textView, type_textview;

    /**
     * Chip items for the productMode filter, loaded with paramType 04; the adapter is built over
     * this same list, so it is changed in place and never reassigned.
     */
    private List<BeanSelectContentType.DataBean> listType = new ArrayList<>();

    /**
     * Chip items for the productArea filter, loaded with paramType 01.
     */
    private List<BeanSelectContentType.DataBean> listArea = new ArrayList<>();

    /**
     * Chip items for the typeName filter, loaded with paramType 02.
     */
    private List<BeanSelectContentType.DataBean> listNew = new ArrayList<>();

    /**
     * All grid rows loaded so far for the current filters; pages are appended, and the list is
     * cleared whenever a filter changes.
     */
    private List<BeanChangeType.DataBean.ResultDataBean> listTable = new ArrayList<>();


    private AdapterSelectType adapterSelectType;

    private AdapterSelectArea adapterSelectArea;

    private AdapterSelectNew adapterSelectNew;

    private AdapterSelectTable adapterSelectTable;

    /**
     * Current filter values sent to findListProduct; an empty string is sent while a filter is
     * unset, as on the first load.
     */
    private String productMode = "";
    private String productArea = "";
    private String typeName = "";

    private XScrollView xScrollView;

    private View view;

    /**
     * 1-based page of the grid request: reset to 1 on every filter change, raised by onLoadMore,
     * and stepped back when a later page fails.
     */
    private int page = 1;

    /**
     * Bumped by every table request; each callback keeps its own copy and returns early once a
     * newer request has started.
     */
    private int requestSeq = 0;


    @Override
    protected void initView() {
        // activity_select is inflated separately and handed to the XScrollView, which drives
        // paging through this activity's onLoadMore.
        setContentBaseView(R.layout.xscroll_view, true, "影视", this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        view = LayoutInflater.from(this).inflate(R.layout.activity_select, null);
        xScrollView.setView(view);
        xScrollView.setPullLoadEnable(true);
        xScrollView.setIXScrollViewListener(this);
        xScrollView.setPullRefreshEnable(false);

        select_type = (RecyclerView) view.findViewById(R.id.select_type);
        select_area = (RecyclerView) view.findViewById(R.id.select_area);
        select_new = (RecyclerView) view.findViewById(R.id.select_new);
        select_table = (RecyclerView) view.findViewById(R.id.select_table);

        zhishi_textView = (TextView) findViewById(R.id.zhishi_textView);
        diqu_textview = (TextView) findViewById(R.id.diqu_textview);
        type_textview = (TextView) findViewById(R.id.type_textview);

        adapterSelectType = new AdapterSelectType(this, listType);
        select_type.setAdapter(adapterSelectType);
        select_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        adapterSelectArea = new AdapterSelectArea(this, listArea);
        select_area.setAdapter(adapterSelectArea);
        select_area.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        adapterSelectNew = new AdapterSelectNew(this, listNew);
        select_new.setAdapter(adapterSelectNew);
        select_new.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        adapterSelectTable = new AdapterSelectTable(this, listTable);
        select_table.setAdapter(adapterSelectTable);
        // Three columns match the page size of 9 used in initChangeTypeTable, so a full page fills
        // three rows.
        select_table.setLayoutManager(new GridLayoutManager(this, 3));
        // Must run after the adapters are created, because initClick registers item listeners on
        // them.
        initClick();
    }

    @Override
    protected void initData() {
        // The three chip loads and the first table page run at the same time; the table does not
        // wait for the chips and starts with all three filters empty.
        initType();
        initArea();
        initNew();
        initChangeTypeTable(productMode, productArea, typeName);
    }

    @Override
    protected void connectNetLoadData() {

    }


    /**
     * Fetches the productMode chips. The list is cleared when the request is sent, not when it
     * returns; if ParseJson.dataStatus rejects the reply, the row stays empty.
     */
    private void initType() {
        Map<String, String> map = new HashMap<>();
        map.put("paramType", "04");
        listType.clear();
        OkGo.<String>post(UrlCollect.HOST + "mvm_param/getParamList").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    BeanSelectContentType beanSelectContentType = new Gson().fromJson(s, BeanSelectContentType.class);
                    // Every chip starts unselected, so no filter is highlighted until the user
                    // taps one.
                    for (int i = 0; i < beanSelectContentType.getData().size(); i++) {
                        beanSelectContentType.getData().get(i).setIsSelect(false);
                    }
                    listType.addAll(beanSelectContentType.getData());
                    adapterSelectType.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same flow as initType, for the productArea chips.
     */
    private void initArea() {
        Map<String, String> map = new HashMap<>();
        map.put("paramType", "01");
        listArea.clear();
        OkGo.<String>post(UrlCollect.HOST + "mvm_param/getParamList").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    BeanSelectContentType beanSelectContentType = new Gson().fromJson(s, BeanSelectContentType.class);
                    for (int i = 0; i < beanSelectContentType.getData().size(); i++) {
                        beanSelectContentType.getData().get(i).setIsSelect(false);
                    }
                    listArea.addAll(beanSelectContentType.getData());
                    adapterSelectArea.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same flow as initType, for the chips that set typeName.
     */
    private void initNew() {
        Map<String, String> map = new HashMap<>();
        map.put("paramType", "02");
        listNew.clear();
        OkGo.<String>post(UrlCollect.HOST + "mvm_param/getParamList").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    BeanSelectContentType beanSelectContentType = new Gson().fromJson(s, BeanSelectContentType.class);
                    for (int i = 0; i < beanSelectContentType.getData().size(); i++) {
                        beanSelectContentType.getData().get(i).setIsSelect(false);
                    }
                    listNew.addAll(beanSelectContentType.getData());
                    adapterSelectNew.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 影视分类表格
     *
     * @param productMode
     * @param productArea
     * @param typeName
     */
    private void initChangeTypeTable(String productMode, String productArea, String typeName) {
        Map<String, String> map = new HashMap<>();
        map.put("productMode", productMode);
        map.put("productArea", productArea);
        map.put("typeName", typeName);
        map.put("isPage", "Y");
        map.put("page", page + "");
        // Page size 9; the success branch uses the same 9 to detect the last page.
        map.put("count", "9");
        map.put("productCategory", "03001");
        // Example: tapping chip A and then chip B quickly sends seq 1 and then 2; if A's reply
        // arrives last, 1 != 2 and it is ignored, so stale rows never land in the freshly cleared
        // list.
        final int seq = ++requestSeq;
        // An earlier query may have reached its end and disabled load-more, so every page-1
        // request turns it back on.
        if (page == 1) {
            xScrollView.setPullLoadEnable(true);
        }
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/findListProduct").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (seq != requestSeq) {
                    return;
                }
                // Stops the pull-up indicator whether or not the body parses; a rejected status
                // leaves the list and load-more state unchanged.
                xScrollView.stopLoadMore();
                hideProgress();
                if (ParseJson.dataStatus(s)) {
                    BeanChangeType beanChangeType = new Gson().fromJson(s, BeanChangeType.class);
                    // An empty first page shows the common placeholder layout instead of the grid;
                    // any empty page ends load-more.
                    if (beanChangeType.getData().getResultData().size() == 0) {
                        xScrollView.setPullLoadEnable(false);
                        showCommonLayout(listTable.isEmpty());
                    } else {
                        showCommonLayout(false);
                        listTable.addAll(beanChangeType.getData().getResultData());
                        adapterSelectTable.notifyDataSetChanged();
                        // A short page is the last one. For example, 20 results arrive as 9, 9 and
                        // 2, and the 2 turns load-more off. With exactly 18 results, the third
                        // request comes back empty and the branch above does it.
                        if (beanChangeType.getData().getResultData().size() < 9) {
                            xScrollView.setPullLoadEnable(false);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (seq != requestSeq) {
                    return;
                }
                xScrollView.stopLoadMore();
                // Undoes the increment from onLoadMore so the next pull asks for the same page
                // again: failing on page 3 sets page to 2, and the next onLoadMore requests 3
                // again.
                if (page > 1) {
                    page--;
                }
                hideProgress();
                // A request error shows the placeholder layout only when nothing is listed.
                showCommonLayout(listTable.isEmpty());
            }
        });
    }

    private void initClick() {
        // Each reset label clears one filter, deselects that row's chips and restarts from page 1,
        // passing an empty string for that filter and the current values of the other two.
        zhishi_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < listType.size(); i++) {
                    listType.get(i).setIsSelect(false);
                }
                adapterSelectType.notifyDataSetChanged();
                listTable.clear();
                page = 1;
                productMode = "";
                initChangeTypeTable("", productArea, typeName);

            }
        });

        diqu_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < listArea.size(); i++) {
                    listArea.get(i).setIsSelect(false);
                }
                adapterSelectArea.notifyDataSetChanged();
                listTable.clear();
                page = 1;
                productArea = "";
                initChangeTypeTable(productMode, "", typeName);
            }
        });

        type_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < listNew.size(); i++) {
                    listNew.get(i).setIsSelect(false);
                }
                adapterSelectNew.notifyDataSetChanged();
                listTable.clear();
                page = 1;
                typeName = "";
                initChangeTypeTable(productMode, productArea, "");
            }
        });

        // Chip taps are single-select: every chip in the row is cleared, the tapped one is marked,
        // and its paramId becomes the filter value.
        adapterSelectType.setItemClickListener(new AdapterSelectType.OnItemClickListener() {
            @Override
            public void onClick(View view, int postition) {
                for (int i = 0; i < listType.size(); i++) {
                    listType.get(i).setIsSelect(false);
                }
                listType.get(postition).setIsSelect(true);
                adapterSelectType.notifyDataSetChanged();
                productMode = listType.get(postition).getParamId();
                // Clearing before the request lets the response fill the grid from scratch; the
                // adapter is notified only when rows arrive.
                listTable.clear();
                page = 1;
                initChangeTypeTable(productMode, productArea, typeName);

                Log.d("-=-=-=-=-=", listType.get(postition).getParamId());
            }
        });

        // Area chips set productArea the same way.
        adapterSelectArea.setItemClickListener(new AdapterSelectArea.OnItemClickListener() {
            @Override
            public void onClick(View view, int postition) {
                for (int i = 0; i < listArea.size(); i++) {
                    listArea.get(i).setIsSelect(false);
                }
                listArea.get(postition).setIsSelect(true);
                adapterSelectArea.notifyDataSetChanged();
                productArea = listArea.get(postition).getParamId();
                listTable.clear();
                page = 1;
                initChangeTypeTable(productMode, productArea, typeName);
            }
        });

        // Chips in listNew set typeName.
        adapterSelectNew.setItemClickListener(new AdapterSelectNew.OnItemClickListener() {
            @Override
            public void onClick(View view, int postition) {
                for (int i = 0; i < listNew.size(); i++) {
                    listNew.get(i).setIsSelect(false);
                }
                listNew.get(postition).setIsSelect(true);
                adapterSelectNew.notifyDataSetChanged();
                typeName = listNew.get(postition).getParamId();
                listTable.clear();
                page = 1;
                initChangeTypeTable(productMode, productArea, typeName);
            }
        });
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Results are appended to listTable under the current filters; if the request fails,
        // onError steps page back.
        page++;
        initChangeTypeTable(productMode, productArea, typeName);

    }
}
