/*
 * Lists products in category 03005 for the user id from Constant.getUserInfo, under two tabs: one
 * always queries state 05, the other queries a chosen review state or 08 by default. That second
 * tab also adds name, review-state and date-range filters. Every load goes through loadData, which
 * reads the shared page counter and which tab underline is visible, then appends the returned rows
 * to list and advances page. Each filter confirm or reset, tab switch and onNewIntent follows the
 * same order: clear list, set page to 1, re-enable load-more, then call loadData. onLoadMore
 * repeats the query with the saved filter values to fetch the next page.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.util.Log;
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
import com.melremex.mvm.adapter.AdapterKLOKManager;
import com.melremex.mvm.bean.BeanKLOKManager;
import com.melremex.mvm.dialog.DialogCalendarPicker;
import com.melremex.mvm.utils.CommonUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.DateGetUtils;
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
 * Implements XListView.IXListViewListener so the list's load-more gesture reaches onLoadMore;
 * onRefresh is left empty.
 */
public class KLOKManagerActivity extends BaseActivity implements XListView.IXListViewListener {

    private TextView putaway, storage, timeTitle, startTime, endTime, resetThree, sureThree, authorTitleText,
            authorReset, authorSure, resetTwo, sureTwo;
    /**
     * The two underline views double as tab state: loadData checks whether putawayView is visible
     * to choose the state parameter, so a tab switch must set these visibilities before it loads.
     */
    private View putawayView, storageView, viewTime;
    private LinearLayout authorTitleLayout, nameTitleLayout, timeTitleLayout;
    /**
     * The three drop-down filter panels; opening one in onClick hides the other two, so at most
     * one is shown after any tap.
     */
    private RelativeLayout authorTypeLayout, nameLayout, timeLayout;
    private EditText nameEd;
    /**
     * The adapter shares list, and loadData only appends to it, so every new query clears list
     * first or old rows would stay above the new ones.
     */
    private AdapterKLOKManager adapter;
    private List<BeanKLOKManager.DataBean.ResBean> list = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1. It advances only after a successful response
     * with data, so a failed or no-data response makes the next load-more ask for the same page
     * again.
     */
    int page = 1;

    private TextView noCommitCheck, waitCheck, sucCheck, failCheck;
    /**
     * Saved filter values; an empty string means no filter. They change only when a filter is
     * confirmed; a tapped review-state button is kept in checkStatePick until then.
     */
    String checkState = "";
    String checkStatePick = "";
    String positionIdSave = "";
    String nameSave = "";
    String startTimeSave = "";
    String endTimeSave = "";

    private XListView xListView;


    /**
     * Binds the views, connects the adapter and picks the starting tab from the "lr" intent extra.
     * The value "left" opens the tab that lists state 05; any other value opens the storage tab,
     * where the review-state header is shown. The extra is expected to be present, since equals is
     * called on it directly. The first page is then loaded with no filters.
     */
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_game_manager, true, "卡拉OK管理", this);
        putaway = findViewById(R.id.putaway);
        storage = findViewById(R.id.storage);
        putawayView = findViewById(R.id.putaway_view);
        storageView = findViewById(R.id.storage_view);
        nameTitleLayout = findViewById(R.id.name_title_layout);
        authorTitleLayout = findViewById(R.id.author_title_layout);
        timeTitleLayout = findViewById(R.id.time_layout);
        nameLayout = findViewById(R.id.name_layout);
        nameEd = findViewById(R.id.name_edittext);
        resetTwo = findViewById(R.id.reset_name);
        sureTwo = findViewById(R.id.sure_name);
        authorTypeLayout = findViewById(R.id.author_type_layout);

        authorTitleText = findViewById(R.id.author_title_text);
        noCommitCheck = findViewById(R.id.no_commit_check);
        waitCheck = findViewById(R.id.wait_check);
        sucCheck = findViewById(R.id.success_check);
        failCheck = findViewById(R.id.fail_check);
        authorReset = findViewById(R.id.reset_author_type);
        authorSure = findViewById(R.id.sure_author_type);


        timeLayout = findViewById(R.id.updown_time_layout);
        startTime = findViewById(R.id.start_time_edittext);
        endTime = findViewById(R.id.end_time_edittext);
        resetThree = findViewById(R.id.reset_three);
        sureThree = findViewById(R.id.sure_three);
        timeTitle = findViewById(R.id.three_text);
        viewTime = findViewById(R.id.view_time);


        xListView = findViewById(R.id.x_list_view);
        // Only paging at the bottom is used; pull-to-refresh is turned off here and onRefresh does
        // nothing.
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);

        adapter = new AdapterKLOKManager(this, list);
        xListView.setAdapter(adapter);
        if (getIntent().getStringExtra("lr").equals("left")) {
            adapter.setState("上架资源");
            authorTitleText.setText("审核状态");
            nameTitleLayout.setVisibility(View.VISIBLE);
            authorTitleLayout.setVisibility(View.GONE);
            putawayView.setVisibility(View.VISIBLE);
            storageView.setVisibility(View.INVISIBLE);
            putaway.setTextColor(getResources().getColor(R.color.red_font));
            storage.setTextColor(getResources().getColor(R.color.text_grey));
        } else {
            adapter.setState("资源库");
            authorTitleText.setText("审核状态");
            nameTitleLayout.setVisibility(View.VISIBLE);
            authorTitleLayout.setVisibility(View.VISIBLE);
            putawayView.setVisibility(View.INVISIBLE);
            storageView.setVisibility(View.VISIBLE);
            putaway.setTextColor(getResources().getColor(R.color.text_grey));
            storage.setTextColor(getResources().getColor(R.color.red_font));
        }
        // Runs after the tab visibilities above are set, because loadData reads putawayView to
        // pick the state it sends.
        loadData("", "", "","");
        // These views are handed to initListeners; onClick below switches on their ids.
        initListeners(putaway, storage, nameTitleLayout, authorTitleLayout, timeTitleLayout,  startTime, endTime, resetThree, sureThree, viewTime
                , nameLayout, resetTwo, sureTwo,noCommitCheck,waitCheck,sucCheck,failCheck,authorReset,
                authorSure);
    }

    /**
     * All setup, including the first load, happens in initView.
     */
    @Override
    protected void initData() {

    }


    /**
     * Resets the saved filters and the list, then reloads page 1 for whichever tab is visible. The
     * new intent itself is not read, so the tab stays as it was, and checkStatePick and the panel
     * texts keep their values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        list.clear();
        page = 1;
        adapter.notifyDataSetChanged();
        checkState = "";
        positionIdSave = "";
        nameSave = "";
        startTimeSave = "";
        endTimeSave = "";
        xListView.setPullLoadEnable(true);
        loadData("", "", "","");
    }

    /**
     * Builds the query from the arguments plus the shared page counter and visible tab, posts it
     * tagged KLOKLoad, and on success appends the rows to list. The checkState parameter shadows
     * the field, so callers pass the field or an empty string themselves. An empty name or start
     * time leaves that field out of the request; an empty checkState falls back to 08.
     */
    private void loadData(String name, String checkState, String startTime, String endTime) {
        // Both callbacks call hideProgress, so the indicator is closed whether the request
        // succeeds or fails.
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("productUser", Constant.getUserInfo("id"));
        map.put("productCategory", "03005");
        // page is read here, so callers must reset it to 1 before calling for a fresh query. The
        // count of 10 is also the short-page threshold used in onSuccess.
        map.put("page", page + "");
        map.put("count", 10 + "");
        map.put("isPage", "Y");
        // For example, the putaway tab always sends 05 and ignores checkState. The storage tab
        // sends 02 once that filter is confirmed, or 08 when no review state is set.
        if (putawayView.getVisibility()==View.VISIBLE){
            map.put("state", "05");
        }else {
            if (!"".equals(checkState)) {
                map.put("state", checkState);
            } else
                map.put("state", "08");
        }
        // endTime is sent only together with a non-empty startTime. sure_three saves both at once,
        // and each reset clears both, so they are set or cleared as a pair.
        if (!"".equals(startTime)) {
            map.put("startTime", startTime);
            map.put("endTime", endTime);
        }
        if (!"".equals(name))
            map.put("productName", name);
        // The tag lets a tab switch cancel this request with cancelTag, so a late reply for the
        // old tab is not appended to the new tab's list.
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/listProductByShopId").tag("KLOKLoad").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("=====", "+++++++"+s);
                hideProgress();
                // stopLoadMore ends the footer's loading state whether or not data came back.
                xListView.stopLoadMore();
                // A failed status leaves page and load-more as they were, so the next load-more
                // asks for the same page.
                if (!ParseJson.dataStatus(s)) {
                    showToast("暂无数据");
                } else {
                    BeanKLOKManager bean = new Gson().fromJson(s, BeanKLOKManager.class);
                    // A short page means there is no more data. For example, page 1 returning 10
                    // rows keeps loading on and moves to page 2; 7 rows turns it off. Only a tab
                    // switch or a filter change turns it on again.
                    if (bean.getData().getRes().size() < 10) {
                        xListView.setPullLoadEnable(false);
                    }
                    page++;
                    list.addAll(bean.getData().getRes());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // page is not advanced, so the next load-more retries the same page.
                // showCommonLayout is told whether nothing has been loaded yet, so rows already on
                // screen stay in view.
                hideProgress();
                xListView.stopLoadMore();
                showCommonLayout(list.isEmpty());
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Handles the taps routed from the views given to initListeners. Changing one filter keeps the
     * other two, because each confirm or reset passes the other saved values to loadData.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            // Tapping the header again closes its panel; opening it hides the review-state and
            // time panels.
            case R.id.name_title_layout:
                authorTypeLayout.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                if (nameLayout.getVisibility() == View.VISIBLE) {
                    nameLayout.setVisibility(View.GONE);
                } else {
                    nameLayout.setVisibility(View.VISIBLE);
                }
                // The field is refilled from nameSave on every toggle, so text typed but not
                // confirmed is dropped when the panel closes and reopens.
                if (!"".equals(nameSave)) {
                    nameEd.setText(nameSave);
                } else
                    nameEd.setText("");
                break;
            case R.id.time_layout:
                nameLayout.setVisibility(View.GONE);
                authorTypeLayout.setVisibility(View.GONE);
                if (timeLayout.getVisibility() == View.VISIBLE) {
                    timeLayout.setVisibility(View.GONE);
                } else {
                    timeLayout.setVisibility(View.VISIBLE);
                }
                // The dates are refilled only if both were saved; otherwise both fields are
                // cleared, which drops any unconfirmed picks.
                if (!"".equals(startTimeSave) && !"".equals(endTimeSave)) {
                    startTime.setText(startTimeSave);
                    endTime.setText(endTimeSave);
                } else {
                    startTime.setText("");
                    endTime.setText("");
                }
                break;
            // Clears only the name filter; the saved review state and dates stay in the new query.
            case R.id.reset_name:
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                xListView.setPullLoadEnable(true);
                nameEd.setText("");
                nameSave = "";
                loadData("", checkState, startTimeSave, endTimeSave);
                nameLayout.setVisibility(View.GONE);
                break;
            case R.id.sure_name:
                // An empty name is refused with a toast, and neither the list nor nameSave
                // changes; reset_name is the way to drop the name filter.
                if (!"".equals(nameEd.getText().toString())) {
                    list.clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                    xListView.setPullLoadEnable(true);
                    nameSave = nameEd.getText().toString();
                    loadData(nameEd.getText().toString(), checkState, startTimeSave, endTimeSave);
                    nameLayout.setVisibility(View.GONE);
                } else
                    showToast("请输入姓名");

                break;
            case R.id.no_commit_check:
                // These four buttons only record the pick and move the red highlight; nothing is
                // applied until the confirm button is pressed.
                checkStatePick = "00";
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
                checkStatePick = "01";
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
                checkStatePick = "02";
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
                checkStatePick = "03";
                noCommitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                noCommitCheck.setTextColor(getResources().getColor(R.color.text_black));
                waitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                waitCheck.setTextColor(getResources().getColor(R.color.text_black));
                sucCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                sucCheck.setTextColor(getResources().getColor(R.color.text_black));
                failCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                failCheck.setTextColor(getResources().getColor(R.color.white));
                break;
            // The calendar dialog is dismissed and its pick is written into the field as text from
            // CommonUtils.parseDate. Nothing is saved until sure_three.
            case R.id.start_time_edittext:
                final DialogCalendarPicker picker = new DialogCalendarPicker(KLOKManagerActivity.this, false, false);
                picker.setOnMonthItemClickListener(new OnSingleChooseListener() {
                    @Override
                    public void onSingleChoose(View view, DateBean date) {
                        picker.dismiss();
                        startTime.setText(CommonUtils.parseDate(date));
                    }
                });
                picker.show();
                break;
            // Same as the start picker, but it fills endTime.
            case R.id.end_time_edittext:
                final DialogCalendarPicker pickerEnd = new DialogCalendarPicker(KLOKManagerActivity.this, false, false);
                pickerEnd.setOnMonthItemClickListener(new OnSingleChooseListener() {
                    @Override
                    public void onSingleChoose(View view, DateBean date) {
                        pickerEnd.dismiss();
                        endTime.setText(CommonUtils.parseDate(date));
                    }
                });
                pickerEnd.show();

                break;
            // Closes the time panel without applying it; reopening the panel refills the fields
            // from the saved dates.
            case R.id.view_time:
                timeLayout.setVisibility(View.GONE);
                break;
            // A tab switch clears every saved filter, the field texts and the panels, cancels any
            // pending KLOKLoad request, then loads page 1. putawayView is made visible before
            // loadData, so the request sends state 05. The review-state header is hidden on this
            // tab.
            case R.id.putaway:
                putaway.setTextColor(getResources().getColor(R.color.red_font));
                storage.setTextColor(getResources().getColor(R.color.text_grey));
                putawayView.setVisibility(View.VISIBLE);
                storageView.setVisibility(View.INVISIBLE);
                authorTitleLayout.setVisibility(View.GONE);
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                adapter.setState("上架资源");
                timeTitle.setText("上架时间");
                nameEd.setText("");
                startTime.setText("");
                endTime.setText("");
                checkState = "";
                positionIdSave = "";
                nameSave = "";
                startTimeSave = "";
                endTimeSave = "";
                nameLayout.setVisibility(View.GONE);
                authorTypeLayout.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                xListView.setPullLoadEnable(true);
                OkGo.getInstance().cancelTag("KLOKLoad");
                loadData("", "", "","");
                break;
            // Mirrors the putaway case. With putawayView invisible and checkState cleared, the
            // first load sends state 08, and the review-state header is shown again.
            case R.id.storage:
                putaway.setTextColor(getResources().getColor(R.color.text_grey));
                storage.setTextColor(getResources().getColor(R.color.red_font));
                putawayView.setVisibility(View.INVISIBLE);
                storageView.setVisibility(View.VISIBLE);
                authorTitleLayout.setVisibility(View.VISIBLE);
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                adapter.setState("资源库");
                timeTitle.setText("提交时间");
                nameEd.setText("");
                startTime.setText("");
                endTime.setText("");
                checkState = "";
                positionIdSave = "";
                nameSave = "";
                startTimeSave = "";
                endTimeSave = "";
                nameLayout.setVisibility(View.GONE);
                authorTypeLayout.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                xListView.setPullLoadEnable(true);
                OkGo.getInstance().cancelTag("KLOKLoad");
                loadData("", "", "","");
                break;
            // On opening, a saved review state is copied into checkStatePick and its button is
            // highlighted, so confirming without a tap applies it again. With no saved state, the
            // pick and highlight left from earlier taps are kept.
            case R.id.author_title_layout:
                nameLayout.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                if (authorTypeLayout.getVisibility() == View.VISIBLE) {
                    authorTypeLayout.setVisibility(View.GONE);
                } else {

                    authorTypeLayout.setVisibility(View.VISIBLE);
                    if (!"".equals(checkState)) {
                        checkStatePick = checkState;
                    }

                    if (checkState.equals("01")) {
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
                        sucCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                        sucCheck.setTextColor(getResources().getColor(R.color.white));
                        failCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        failCheck.setTextColor(getResources().getColor(R.color.text_black));
                    } else if (checkState.equals("03")) {
                        noCommitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        noCommitCheck.setTextColor(getResources().getColor(R.color.text_black));
                        waitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        waitCheck.setTextColor(getResources().getColor(R.color.text_black));
                        sucCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        sucCheck.setTextColor(getResources().getColor(R.color.text_black));
                        failCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                        failCheck.setTextColor(getResources().getColor(R.color.white));
                    } else if (checkState.equals("00")) {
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
            // Clears both the saved and the picked state, so on the storage tab the reload sends
            // 08.
            case R.id.reset_author_type:
                checkState = "";
                checkStatePick = "";
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                xListView.setPullLoadEnable(true);
                // The name and the dates come from the saved values.
                loadData(nameSave, checkState, startTimeSave, endTimeSave);
                authorTypeLayout.setVisibility(View.GONE);

                break;
            case R.id.sure_author_type:
                // Confirm needs a pick; without one, a toast is shown and the saved state and the
                // list stay unchanged.
                if (!"".equals(checkStatePick)) {
                    checkState = checkStatePick;
                    list.clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                    xListView.setPullLoadEnable(true);
                    loadData(nameSave, checkState, startTimeSave, endTimeSave);
                    authorTypeLayout.setVisibility(View.GONE);
                } else
                    showToast("请选择审核状态");
                break;

            // Clears only the dates; passing empty strings leaves startTime and endTime out of the
            // request.
            case R.id.reset_three:
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                xListView.setPullLoadEnable(true);
                startTime.setText("");
                endTime.setText("");
                timeLayout.setVisibility(View.GONE);
                startTimeSave = "";
                endTimeSave = "";
                loadData(nameSave, checkState, "", "");
                break;
            case R.id.sure_three:
                // Both fields must be filled. The parsed integer that DateGetUtils.dateAddSub
                // returns for the start and end text must be zero or more for the range to be
                // saved and applied. Otherwise a toast is shown and the saved dates stay as they
                // were.
                if (!"".equals(startTime.getText().toString()) && !"".equals(endTime.getText().toString())) {
                    if (Integer.parseInt(DateGetUtils.dateAddSub(startTime.getText().toString(), endTime.getText().toString()))>=0) {
                        list.clear();
                        page = 1;
                        adapter.notifyDataSetChanged();
                        xListView.setPullLoadEnable(true);
                        timeLayout.setVisibility(View.GONE);
                        startTimeSave = startTime.getText().toString();
                        endTimeSave = endTime.getText().toString();
                        loadData(nameSave, checkState, startTime.getText().toString(), endTime.getText().toString());
                    }else
                        Constant.showToast(this,"请选择正确时间");

                } else

                    showToast("请选择时间");
                break;
            default:
                break;
        }
    }

    /**
     * Fills a date field from the "date" extra of a returned result: request code 1 sets the
     * start, 2 sets the end. resultCode is not checked, and a null data intent or any other code
     * changes nothing. The value is only shown; it is saved by sure_three.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (requestCode) {
                case 1:
                    startTime.setText(data.getStringExtra("date"));
                    break;
                case 2:
                    endTime.setText(data.getStringExtra("date"));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Requests the next page with the saved filters rather than the panels' current text, so
     * unconfirmed edits do not enter the paging.
     */
    @Override
    public void onLoadMore() {
        loadData(nameSave, checkState, startTimeSave, endTimeSave);
    }


}
