/*
 * Shows the current user's entries from the AdvertList service in a paged list, under two tabs
 * that send format "2" or "0", with a works type picked from the "type" intent extra. Every query
 * goes through loadData. It builds the POST parameters from the tab fields and the filters passed
 * in, appends each parsed page to the list shared with AdapterAdvertManager, and advances page.
 * The name, check-state and time filter panels keep their input in the edit texts and in
 * checkState until a confirm button reloads from page one. Any full reload must clear list and set
 * page to 1 before calling loadData, because results are appended and the filters are recorded
 * only on page 1.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterAdvertManager;
import com.melremex.mvm.bean.BeanAdvertManager;
import com.melremex.mvm.dialog.DialogCalendarPicker;
import com.melremex.mvm.utils.CommonUtils;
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

/**
 * 管理广告界面
 */
public class AdvertManagerActivity extends BaseActivity implements XListView.IXListViewListener {

    private LinearLayout nameLayout, stateLayout, timeLayout;    //顶部操作栏
    private RelativeLayout nameDataLayout, stateDataLayout, timeDataLayout;    //操作下层
    private TextView upGoods, storage, timeChoose;    //上架资源，资源库
    private View storageView, upGoodsView;
    private XListView xListView;
    private AdapterAdvertManager adapter;
    /**
     * Row data owned by this activity and handed to the adapter. loadData appends to it, and each
     * full reload clears it first, then calls notifyDataSetChanged so the view drops the old rows
     * at once.
     */
    private List<BeanAdvertManager.DataBean.ListBean> list = new ArrayList<>();
    private TextView nameReset, nameSure, stateReset, stateSure, timeReset, timeSure, noCommitCheck, waitCheck, sucCheck, failCheck;
    private EditText nameEd;
    private TextView startTimeEd, endTimeEd;
    /**
     * Check state chosen in the state panel: "00", "01", "03" or "04" from the chips, or "" for
     * none. It is sent only when a confirm button passes it to loadData, and "" leaves the
     * parameter out.
     */
    String checkState = "";//审核状态
    /**
     * Tab value sent as "format": "2" for the left tab and "0" for the right one. loadData reads
     * it on each call, so it must be set before any load.
     */
    String type = "";
    /**
     * Sent as "worksType" on every request; it is fixed once in initView from the "type" extra.
     */
    String workType = "";    //作品类型
    /**
     * Next page number to request. It starts at 1, is reset to 1 before each fresh query, and
     * rises by one after each page is parsed; after two successful loads it is 3, so load-more
     * asks for page 3.
     */
    int page = 1;
    /**
     * The name, state, start and end time that page 1 of the listed rows was asked with. Load-more
     * sends them again, so later pages keep the query of the first one.
     */
    String[] loadedFilters = {"", "", "", ""};
    @Override
    protected void initView() {
        // The "type" extra becomes the screen title and, further down, picks workType and the
        // adapter mode.
        setContentBaseView(R.layout.activity_advert_manager, true, getIntent().getStringExtra("type"), this);

        upGoods = findViewById(R.id.up_good);
        storage = findViewById(R.id.storage_goods);
        upGoodsView = findViewById(R.id.up_good_view);
        storageView = findViewById(R.id.storage_goods_view);
        nameLayout = findViewById(R.id.name_title_layout);
        stateLayout = findViewById(R.id.state_layout);
        timeLayout = findViewById(R.id.time_layout);
        timeChoose = findViewById(R.id.three_text);
        nameDataLayout = findViewById(R.id.name_layout);
        stateDataLayout = findViewById(R.id.author_type_layout);
        timeDataLayout = findViewById(R.id.updown_time_layout);

        xListView = findViewById(R.id.x_list_view);
        adapter = new AdapterAdvertManager(this, list);
        xListView.setAdapter(adapter);
        // Only load-more is used; pull-to-refresh stays off, which is why onRefresh is empty.
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);

        nameReset = findViewById(R.id.reset_name);
        nameSure = findViewById(R.id.sure_name);
        stateReset = findViewById(R.id.reset_state_type);
        stateSure = findViewById(R.id.sure_state_type);
        timeReset = findViewById(R.id.reset_time);
        timeSure = findViewById(R.id.sure_time);

        nameEd = findViewById(R.id.name_edittext);
        startTimeEd = findViewById(R.id.start_time_edittext);
        endTimeEd = findViewById(R.id.end_time_edittext);

        noCommitCheck = findViewById(R.id.no_commit_check);
        waitCheck = findViewById(R.id.wait_check);
        sucCheck = findViewById(R.id.success_check);
        failCheck = findViewById(R.id.fail_check);


        // Both the "type" and "lr" extras must be present, since equals is called on them
        // directly. A "type" of "广告" selects "20009", and any other value selects "20011".
        if (getIntent().getStringExtra("type").equals("广告")) {
            workType = "20009";
        } else {
            workType = "20011";
        }
        // The "lr" extra picks the starting tab. Only the right tab shows the state filter header,
        // matching the tab clicks in onClick.
        if (getIntent().getStringExtra("lr").equals("left")) {//上架资源
            adapter.setState("上架资源", getIntent().getStringExtra("type"));
            upGoodsView.setVisibility(View.VISIBLE);
            storageView.setVisibility(View.GONE);
            upGoods.setTextColor(getResources().getColor(R.color.red_font));
            storage.setTextColor(getResources().getColor(R.color.text_grey));
            type = "2";
            stateLayout.setVisibility(View.GONE);
        } else {//资源库
            adapter.setState("资源库", getIntent().getStringExtra("type"));
            upGoodsView.setVisibility(View.GONE);
            storageView.setVisibility(View.VISIBLE);
            upGoods.setTextColor(getResources().getColor(R.color.text_grey));
            storage.setTextColor(getResources().getColor(R.color.red_font));
            type = "0";
            stateLayout.setVisibility(View.VISIBLE);
        }
        // First load with no filters; page is still 1, so the empty filters are recorded for
        // load-more.
        loadData("", "", "", "");

        // When the adapter reports a confirmed action on a row, the list is rebuilt from page 1
        // without filters. list and page are reset first because loadData appends rows and counts
        // from page.
        adapter.setSureCallBack(new AdapterAdvertManager.SureCallBack() {
            @Override
            public void callService() {
                showProgress();
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                loadData("", "", "", "");
            }
        });

        // Routes clicks on these views to onClick below.
        initListeners(upGoods, storage, nameLayout, stateLayout, timeLayout, nameReset, nameSure,
                stateReset, stateSure, timeReset, timeSure, noCommitCheck, waitCheck, sucCheck,
                failCheck, startTimeEd, endTimeEd);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void connectNetLoadData() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent delivered to the running activity reloads from page 1 without filters; the
        // tab and workType are not read again from it.
        super.onNewIntent(intent);
        list.clear();
        page = 1;
        adapter.notifyDataSetChanged();
        loadData("", "", "", "");
    }

    /**
     * Requests one page using the current type, workType and page, plus whichever filters are
     * non-empty. On page 1 it turns load-more back on and stores the filters in loadedFilters so
     * that onLoadMore repeats them. A blank name or state is left out of the request, and the time
     * range is sent only when both ends are filled: a start date with an empty end sends neither.
     */
    private void loadData(String name, String checkState, String startTime, String endTime) {
        showProgress();
        if (page == 1) {
            xListView.setPullLoadEnable(true);
            loadedFilters = new String[]{name, checkState, startTime, endTime};
        }
        Map<String, String> map = new HashMap<>();
        map.put("format", type);
        map.put("userId", Constant.getUserInfo("id"));
        map.put("page", page + "");
        map.put("isPage", "Y");
        // Asks for 15 rows per page.
        map.put("count", "15");
        map.put("worksType", workType);
        if (!name.equals("")) {
            map.put("likeName", name);
        }
        if (!checkState.equals("")) {
            map.put("checkState", checkState);
        }
        if (!startTime.equals("") && !endTime.equals("")) {
            map.put("startTime", startTime);
            map.put("endTime", endTime);
        }
        // The tag lets the tab clicks in onClick cancel a request still in flight before starting
        // the other tab's query.
        OkGo.<String>post(UrlCollect.HOST + "content/advert/AdvertList")
                .tag("advertOkGo")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // Ends the footer's loading state whether or not rows came back.
                        xListView.stopLoadMore();
                        // ParseJson.dataStatus decides whether the reply holds data. If it does
                        // not, the list is left as it was and page does not move, so the next
                        // load-more asks for the same page.
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            BeanAdvertManager beanAdvertManager = new Gson().fromJson(s, BeanAdvertManager.class);
                            // A page with fewer than 10 rows turns load-more off: 7 rows disables
                            // it, while 12 rows leaves it on so that load-more asks for the next
                            // page.
                            if (beanAdvertManager.getData().getList().size() < 10) {
                                xListView.setPullLoadEnable(false);
                            }
                            // page advances only after a page has been parsed, so the next
                            // load-more continues from it.
                            AdvertManagerActivity.this.page++;
                            list.addAll(beanAdvertManager.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A request cancelled by a tab switch returns here without a toast; the
                        // request that replaced it has already shown the progress and hides it
                        // when it finishes.
                        if (call != null && call.isCanceled()) {
                            return;
                        }
                        hideProgress();
                        xListView.stopLoadMore();
                        // Other failures leave list and page unchanged, so a later load-more asks
                        // for the same page again.
                        showToast("网络异常");
                    }
                });
    }

    /**
     * Handles the views registered in initListeners: tab switches, opening one filter panel at a
     * time, choosing a chip, and the reset and confirm buttons that reload from page 1.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.up_good:
                // Acts only when switching from the other tab; a click on the selected tab does
                // nothing. The switch drops the filters, closes the panels, hides the state header
                // and relabels the time filter.
                if (upGoodsView.getVisibility() != View.VISIBLE) {
                    upGoods.setTextColor(getResources().getColor(R.color.red_font));
                    storage.setTextColor(getResources().getColor(R.color.text_grey));
                    upGoodsView.setVisibility(View.VISIBLE);
                    storageView.setVisibility(View.GONE);
                    stateLayout.setVisibility(View.GONE);
                    nameDataLayout.setVisibility(View.GONE);
                    stateDataLayout.setVisibility(View.GONE);
                    timeDataLayout.setVisibility(View.GONE);
                    nameEd.setText("");
                    startTimeEd.setText("");
                    endTimeEd.setText("");
                    checkState = "";
                    adapter.setState("上架资源", getIntent().getStringExtra("type"));
                    timeChoose.setText("上架时间");
                    type = "2";
                    list.clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                    // Cancels the other tab's request if it is still in flight, so its rows cannot
                    // be appended to this tab's list.
                    OkGo.getInstance().cancelTag("advertOkGo");
                    loadData("", "", "", "");
                }
                break;
            case R.id.storage_goods:
                // Mirrors the left tab, but keeps the state header visible and labels the time
                // filter as submit time.
                if (storageView.getVisibility() != View.VISIBLE) {
                    upGoods.setTextColor(getResources().getColor(R.color.text_grey));
                    storage.setTextColor(getResources().getColor(R.color.red_font));
                    upGoodsView.setVisibility(View.GONE);
                    storageView.setVisibility(View.VISIBLE);
                    stateLayout.setVisibility(View.VISIBLE);
                    nameDataLayout.setVisibility(View.GONE);
                    stateDataLayout.setVisibility(View.GONE);
                    timeDataLayout.setVisibility(View.GONE);
                    nameEd.setText("");
                    startTimeEd.setText("");
                    endTimeEd.setText("");
                    checkState = "";
                    adapter.setState("资源库", getIntent().getStringExtra("type"));
                    timeChoose.setText("提交时间");
                    type = "0";
                    list.clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                    OkGo.getInstance().cancelTag("advertOkGo");
                    loadData("", "", "", "");
                }
                break;
            case R.id.state_layout:
                // Opening one panel closes the other two, so at most one filter panel shows at a
                // time.
                nameDataLayout.setVisibility(View.GONE);
                timeDataLayout.setVisibility(View.GONE);
                if (stateDataLayout.getVisibility() == View.VISIBLE) {
                    stateDataLayout.setVisibility(View.GONE);
                } else {
                    stateDataLayout.setVisibility(View.VISIBLE);
                    // On opening, the chips are repainted from checkState so the highlight matches
                    // the state chosen earlier. With no state chosen, they keep their current
                    // look.
                    if (checkState.equals("01")) {//待审核
                        noCommitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        noCommitCheck.setTextColor(getResources().getColor(R.color.text_black));
                        waitCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                        waitCheck.setTextColor(getResources().getColor(R.color.white));
                        sucCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        sucCheck.setTextColor(getResources().getColor(R.color.text_black));
                        failCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        failCheck.setTextColor(getResources().getColor(R.color.text_black));
                    } else if (checkState.equals("02")) {
                        noCommitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        noCommitCheck.setTextColor(getResources().getColor(R.color.text_black));
                        waitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        waitCheck.setTextColor(getResources().getColor(R.color.text_black));
                        sucCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        sucCheck.setTextColor(getResources().getColor(R.color.text_black));
                        failCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                        failCheck.setTextColor(getResources().getColor(R.color.white));
                    } else if (checkState.equals("03")) {//通过
                        noCommitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        noCommitCheck.setTextColor(getResources().getColor(R.color.text_black));
                        waitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        waitCheck.setTextColor(getResources().getColor(R.color.text_black));
                        sucCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                        sucCheck.setTextColor(getResources().getColor(R.color.white));
                        failCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        failCheck.setTextColor(getResources().getColor(R.color.text_black));
                    } else if (checkState.equals("00")) {//未提交
                        noCommitCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                        noCommitCheck.setTextColor(getResources().getColor(R.color.white));
                        waitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        waitCheck.setTextColor(getResources().getColor(R.color.text_black));
                        sucCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        sucCheck.setTextColor(getResources().getColor(R.color.text_black));
                        failCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        failCheck.setTextColor(getResources().getColor(R.color.text_black));
                    }
                }
                break;
            case R.id.name_title_layout:
                if (nameDataLayout.getVisibility() == View.VISIBLE) {
                    nameDataLayout.setVisibility(View.GONE);
                } else {
                    nameDataLayout.setVisibility(View.VISIBLE);
                }
                stateDataLayout.setVisibility(View.GONE);
                timeDataLayout.setVisibility(View.GONE);
                break;
            case R.id.time_layout:
                if (timeDataLayout.getVisibility() == View.VISIBLE) {
                    timeDataLayout.setVisibility(View.GONE);
                } else {
                    timeDataLayout.setVisibility(View.VISIBLE);
                }
                nameDataLayout.setVisibility(View.GONE);
                stateDataLayout.setVisibility(View.GONE);
                break;
            case R.id.reset_name:
                // Clears only the name, then reloads with no filters at all. checkState and the
                // time fields keep their values and are sent again with the next confirm.
                nameDataLayout.setVisibility(View.GONE);
                nameEd.setText("");
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                loadData("", "", "", "");
                break;
            case R.id.sure_name:
                nameDataLayout.setVisibility(View.GONE);
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                // The confirm buttons share one query built from all current inputs, so confirming
                // the name also applies any state and time range already set.
                loadData(nameEd.getText().toString(), checkState, startTimeEd.getText().toString(), endTimeEd.getText().toString());
                break;
            case R.id.no_commit_check:
                // Chip clicks only store the state and move the highlight; nothing is requested
                // until a confirm button is pressed.
                checkState = "00";
                noCommitCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                noCommitCheck.setTextColor(getResources().getColor(R.color.white));
                waitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                waitCheck.setTextColor(getResources().getColor(R.color.text_black));
                sucCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                sucCheck.setTextColor(getResources().getColor(R.color.text_black));
                failCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                failCheck.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case R.id.wait_check:
                checkState = "01";
                noCommitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                noCommitCheck.setTextColor(getResources().getColor(R.color.text_black));
                waitCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                waitCheck.setTextColor(getResources().getColor(R.color.white));
                sucCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                sucCheck.setTextColor(getResources().getColor(R.color.text_black));
                failCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                failCheck.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case R.id.success_check:
                checkState = "03";
                noCommitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                noCommitCheck.setTextColor(getResources().getColor(R.color.text_black));
                waitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                waitCheck.setTextColor(getResources().getColor(R.color.text_black));
                sucCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                sucCheck.setTextColor(getResources().getColor(R.color.white));
                failCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                failCheck.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case R.id.fail_check:
                checkState = "04";
                noCommitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                noCommitCheck.setTextColor(getResources().getColor(R.color.text_black));
                waitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                waitCheck.setTextColor(getResources().getColor(R.color.text_black));
                sucCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                sucCheck.setTextColor(getResources().getColor(R.color.text_black));
                failCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                failCheck.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.reset_state_type:
                stateDataLayout.setVisibility(View.GONE);
                // Clears the chosen state and its highlight, then reloads with no filters, like
                // the name reset.
                checkState = "";
                noCommitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                noCommitCheck.setTextColor(getResources().getColor(R.color.text_black));
                waitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                waitCheck.setTextColor(getResources().getColor(R.color.text_black));
                sucCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                sucCheck.setTextColor(getResources().getColor(R.color.text_black));
                failCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                failCheck.setTextColor(getResources().getColor(R.color.text_black));
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                loadData("", "", "", "");
                break;
            case R.id.sure_state_type:
                stateDataLayout.setVisibility(View.GONE);
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                loadData(nameEd.getText().toString(), checkState, startTimeEd.getText().toString(), endTimeEd.getText().toString());
                break;
            case R.id.start_time_edittext:
                // Opens a calendar dialog. Choosing a day closes it and writes the date, formatted
                // by CommonUtils.parseDate, into the start field for the next confirm.
                final DialogCalendarPicker picker = new DialogCalendarPicker(this, false, false);
                picker.setOnMonthItemClickListener(new OnSingleChooseListener() {
                    @Override
                    public void onSingleChoose(View view, DateBean dateBean) {
                        picker.dismiss();
                        startTimeEd.setText(CommonUtils.parseDate(dateBean));
                    }
                });
                picker.show();
                break;
            case R.id.end_time_edittext:
                // Same as the start field, for the end of the range.
                final DialogCalendarPicker pickerEnd = new DialogCalendarPicker(this, false, false);
                pickerEnd.setOnMonthItemClickListener(new OnSingleChooseListener() {
                    @Override
                    public void onSingleChoose(View view, DateBean dateBean) {
                        pickerEnd.dismiss();
                        endTimeEd.setText(CommonUtils.parseDate(dateBean));
                    }
                });
                pickerEnd.show();
                break;
            case R.id.reset_time:
                // Clears both dates without reloading and leaves the panel open; the cleared range
                // takes effect at the next confirm.
                startTimeEd.setText("");
                endTimeEd.setText("");
                break;
            case R.id.sure_time:
                timeDataLayout.setVisibility(View.GONE);
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                // Applies the time range together with the name and state currently entered.
                loadData(nameEd.getText().toString(), checkState, startTimeEd.getText().toString(), endTimeEd.getText().toString());
                break;
        }
    }

    /**
     * Nothing to do, because pull-to-refresh is disabled in initView.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Uses the page-1 filters rather than the current inputs, with page already advanced by
        // the last successful load.
        loadData(loadedFilters[0], loadedFilters[1], loadedFilters[2], loadedFilters[3]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (requestCode) {
                case 1:
                    startTimeEd.setText(data.getStringExtra("date"));
                    break;
                case 2:
                    endTimeEd.setText(data.getStringExtra("date"));
                    break;
            }
        }
    }
}
