/*
 * Lists the user's videos page by page, filtered by language, format and end time. The filter
 * TextViews hold the filter state: while one shows its default label, loadData sends an empty
 * value for it. Changing a filter resets page to 1, clears the list and calls loadData again.
 * Scrolling to the end calls loadData through onLoadMore. Each successful non-empty page replaces
 * the language and format option lists that the filter dialogs offer. requestSerial makes sure
 * only the latest request's response is applied.
 */
package com.melremex.mvm.activity.my;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterMyVedio;
import com.melremex.mvm.bean.BeanMyVedioList;
import com.melremex.mvm.dialog.DialogMyVedioList;
import com.melremex.mvm.utils.CalenderChooseActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的影片列表
 */

public class MyVedioListActivity extends BaseActivity implements XListView.IXListViewListener {

    private XListView xListView;
    /**
     * Rows from every page loaded so far under the current filters; the adapter reads this same
     * instance.
     */
    private List<BeanMyVedioList.ListBean> list = new ArrayList<>();
    private AdapterMyVedio adapter;
    private LinearLayout languageLayout, definitionLayout, timeLayout;
    private TextView language, definition, time, lookDownLoadList;
    /**
     * Language options from the latest non-empty page; while empty, the language and time filters
     * can't be opened.
     */
    private List<String> listLanguage = new ArrayList<>();
    private List<String> listQXD = new ArrayList<>();//清晰度

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_my_vedio_list, true, "我的影片库", this);
        languageLayout = (LinearLayout) findViewById(R.id.language_layout);
        definitionLayout = (LinearLayout) findViewById(R.id.definition_layout);
        timeLayout = (LinearLayout) findViewById(R.id.time_layout);
        language = (TextView) findViewById(R.id.language);
        definition = (TextView) findViewById(R.id.qingxidu);
        time = (TextView) findViewById(R.id.time);
        xListView = (XListView) findViewById(R.id.xList_view);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(false);
        // Load-more at the end of the list calls onLoadMore, which calls loadData with the page
        // already advanced.
        xListView.setXListViewListener(this);
        adapter = new AdapterMyVedio(this, list);
        xListView.setAdapter(adapter);
        lookDownLoadList = (TextView) findViewById(R.id.look_download_list);
        initListeners(languageLayout, definitionLayout, timeLayout, lookDownLoadList);
        // Starts from an empty list with page 1, so the first request fetches the first page with
        // no filters.
        list.clear();
        loadData();
        loadBigMovie();
    }

    private void loadBigMovie() {
    }

    /**
     * Number of the next page to request; it starts at 1, is reset to 1 on each filter change and
     * only grows after a non-empty page.
     */
    int page = 1;
    /**
     * Raised by one for every request; a response whose captured serial no longer matches is
     * dropped. Example: page 2 is loading (serial 2) when a language is picked, which sends serial
     * 3; when the page-2 response comes back, 2 != 3, so it can't append old rows to the new list.
     */
    private int requestSerial;

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        // The default label means no language filter, which is sent as an empty string; any other
        // text is sent as it is.
        if (!language.getText().toString().equals("语言")) {
            map.put("language", language.getText().toString());
        } else {
            map.put("language", "");
        }
        if (!definition.getText().toString().equals("清晰度")) {
            map.put("format", definition.getText().toString());
        } else {
            map.put("format", "");
        }
        // startTime is always empty; only endTime comes from the date picker.
        map.put("startTime", "");
        if (!time.getText().toString().equals("时间")) {
            map.put("endTime", time.getText().toString());
        } else {
            map.put("endTime", "");
        }
        map.put("productName", "");
        map.put("isPage", "Y");
        map.put("page", page + "");
        // Page size 10 must match the short-page check below, which decides when there is nothing
        // more to load.
        map.put("count", "10");
        if (page == 1) {
            // A new first page turns load-more back on, since an earlier short or empty page under
            // other filters may have turned it off.
            xListView.setPullLoadEnable(true);
        }
        // Captured by the callback below so it can tell whether a newer request has replaced this
        // one.
        final int serial = ++requestSerial;
        OkGo.<String>post(UrlCollect.HOST + "mvm_setting/getMyVideoInfo")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (serial != requestSerial) {
                            return;
                        }
                        Log.i("====", "====aaa===" + s);
                        // Ends the footer's loading state for every response that gets past the
                        // serial check, before the status is examined.
                        xListView.stopLoadMore();
                        if (!ParseJson.dataStatus(s)) {
                            // On a failed status the list and page are left as they were; only
                            // whether the list is empty is passed on.
                            showCommonLayout(list.isEmpty());
                        } else {
                            BeanMyVedioList beanMyVedioList = new Gson().fromJson(s, BeanMyVedioList.class);
                            // An empty page leaves page unchanged, ends paging and shows the common
                            // layout only when nothing is listed.
                            if (beanMyVedioList.getList().size() == 0) {
                                showCommonLayout(list.isEmpty());
                                xListView.setPullLoadEnable(false);
                            } else {
                                showCommonLayout(false);
                                // Option lists are replaced, not merged, so they follow the latest
                                // non-empty page.
                                listLanguage.clear();
                                listQXD.clear();
                                listLanguage.addAll(beanMyVedioList.getLanguageList());
                                listQXD.addAll(beanMyVedioList.getFormatList());
                                list.addAll(beanMyVedioList.getList());
                                adapter.notifyDataSetChanged();
                                if (list.size() == 0) {
                                    xListView.setVisibility(View.GONE);
                                } else {
                                    xListView.setVisibility(View.VISIBLE);
                                }
                                // Example: page 1 brings 10 rows, so page becomes 2 and load-more
                                // stays on; page 2 brings 4, so page becomes 3 and load-more is
                                // switched off.
                                page++;
                                // A page shorter than 10 means there is no more data, so load-more
                                // is switched off. Loading the first page switches it back on.
                                if (beanMyVedioList.getList().size() < 10) {
                                    xListView.setPullLoadEnable(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // page is left as it was, so the next load-more asks again for the page
                        // that failed.
                        xListView.stopLoadMore();
                        hideProgress();
                        showCommonLayout(list.isEmpty());
                    }
                });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onClick(int id) {
        // Receives ids of the views passed to initListeners in initView.
        switch (id) {
            case R.id.language_layout:
                // The dialog opens only after a successful page has supplied language options.
                if (listLanguage.size() != 0) {
                    DialogMyVedioList dialog = new DialogMyVedioList(this, listLanguage);
                    InitiView.initiBottomDialog(dialog);
                    dialog.show();
                    dialog.setBackDReason(new DialogMyVedioList.BackDReason() {
                        @Override
                        public void reason(String reason) {
                            // The picked text becomes the filter itself, and loading starts again
                            // from page 1 with an empty list.
                            language.setText(reason);
                            list.clear();
                            adapter.notifyDataSetChanged();
                            page = 1;
                            loadData();
                        }
                    });
                }
                break;
            case R.id.definition_layout:
                // Same flow as the language filter, but using the format options and the
                // definition TextView.
                if (listQXD.size() != 0) {
                    DialogMyVedioList dialog1 = new DialogMyVedioList(this, listQXD);
                    InitiView.initiBottomDialog(dialog1);
                    dialog1.show();
                    dialog1.setBackDReason(new DialogMyVedioList.BackDReason() {
                        @Override
                        public void reason(String reason) {
                            definition.setText(reason);
                            list.clear();
                            adapter.notifyDataSetChanged();
                            page = 1;
                            loadData();
                        }
                    });
                }
                break;
            case R.id.time_layout:
                // The date picker opens only after some page has delivered options; its reply
                // arrives in onActivityResult.
                if (listLanguage.size() != 0 || listQXD.size() != 0) {
                    Intent intent = new Intent(MyVedioListActivity.this, CalenderChooseActivity.class);
                    intent.putExtra("befor_date", "ok");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.look_download_list:
                // Opens MyDownLoadActivity; this list is left unchanged.
                Intent intent = new Intent(this, MyDownLoadActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void connectNetLoadData() {
        // Loads using the current filters and page, appending to what is already listed.
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; code 5 carries a "date" extra that becomes the end-time
        // filter and starts loading again from page 1.
        switch (resultCode) {
            case 5:
                time.setText(data.getStringExtra("date"));
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                loadData();
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The page was already advanced by the last non-empty response, so this fetches the next
        // one.
        loadData();
    }
}
