/*
 * Lists the current user's games in pages of ten, with two tabs (listed resources and resource
 * library) and three filter panels for name, check state and time range. Every load goes through
 * loadData, which builds the request from the active tab, the page counter and whichever filters
 * are non-empty, then appends the rows to the shared list behind the adapter. Confirmed filters
 * are kept in nameSave, checkState and startTimeSave/endTimeSave, so each confirm or reset reloads
 * with all three combined. A reload from scratch must first clear list, set page to 1 and notify
 * the adapter, because a successful response appends rather than replaces.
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
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterGameManager;
import com.melremex.mvm.bean.BeanGameManagerList;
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
 * Acts as the XListView listener, so pulling up at the end of the list calls onLoadMore, which
 * fetches the next page with the saved filters.
 */
public class GameManagerActivity extends BaseActivity implements XListView.IXListViewListener{

    private TextView putaway;
    private TextView storage;
    private View putawayView;
    private View storageView;
    private LinearLayout nameTitleLayout;
    private LinearLayout authorTitleLayout;
    private LinearLayout timeTitleLayout;
    private XListView xListView;
    private AdapterGameManager adapter;
    /**
     * These are the rows the adapter shows. loadData only appends to this list, so any caller that
     * starts over clears it first.
     */
    private List<BeanGameManagerList.DataBean.ListBean> list =new ArrayList<>();
    /**
     * Next page to request, starting at 1. onSuccess advances it only when data comes back, so a
     * rejected or failed response leaves it on the same page.
     */
    int page=1;
    private RelativeLayout nameLayout;
    private EditText nameEd;
    private TextView resetTwo;
    private TextView sureTwo;
    private RelativeLayout authorTypeLayout;
    private TextView noCommitCheck;
    private TextView waitCheck;
    private TextView sucCheck;
    private TextView failCheck;
    private TextView authorReset;
    private TextView authorSure;

    private RelativeLayout timeLayout;
    private TextView startTime;
    private TextView endTime;
    private TextView resetThree;
    private TextView sureThree;
    private View viewTime;
    private TextView timeTitle;
    /**
     * An empty string means no check-state filter. The option buttons set "00", "01", "03" or
     * "02" in checkStatePick, confirm copies it here, and loadData sends the value only when it
     * is non-empty.
     */
    String checkState="";
    /**
     * Check state picked in the panel but not yet confirmed. sure_author_type copies it into
     * checkState, and when it is empty that handler shows a prompt instead.
     */
    String checkStatePick="";

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_game_manager,true,"游戏管理",this);
        putaway = (TextView) findViewById(R.id.putaway);
        storage = (TextView) findViewById(R.id.storage);
        putawayView = findViewById(R.id.putaway_view);
        storageView = findViewById(R.id.storage_view);
        nameTitleLayout = (LinearLayout) findViewById(R.id.name_title_layout);
        authorTitleLayout = (LinearLayout) findViewById(R.id.author_title_layout);
        timeTitleLayout = (LinearLayout) findViewById(R.id.time_layout);

        nameLayout = (RelativeLayout) findViewById(R.id.name_layout);
        nameEd = (EditText) findViewById(R.id.name_edittext);
        resetTwo = (TextView) findViewById(R.id.reset_name);
        sureTwo = (TextView) findViewById(R.id.sure_name);

        authorTypeLayout = (RelativeLayout) findViewById(R.id.author_type_layout);
        authorTitleText = (TextView) findViewById(R.id.author_title_text);
        noCommitCheck = (TextView) findViewById(R.id.no_commit_check);
        waitCheck = (TextView) findViewById(R.id.wait_check);
        sucCheck = (TextView) findViewById(R.id.success_check);
        failCheck = (TextView) findViewById(R.id.fail_check);
        authorReset = (TextView) findViewById(R.id.reset_author_type);
        authorSure = (TextView) findViewById(R.id.sure_author_type);

        timeLayout = (RelativeLayout) findViewById(R.id.updown_time_layout);
        startTime = (TextView) findViewById(R.id.start_time_edittext);
        endTime = (TextView) findViewById(R.id.end_time_edittext);
        resetThree = (TextView) findViewById(R.id.reset_three);
        sureThree = (TextView) findViewById(R.id.sure_three);
        timeTitle = (TextView) findViewById(R.id.three_text);
        viewTime = findViewById(R.id.view_time);

        xListView = (XListView) findViewById(R.id.x_list_view);
        // Only pull-up paging is enabled and pull-down refresh stays off. New data arrives through
        // onLoadMore and the click handlers.
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        adapter = new AdapterGameManager(this,list);
        xListView.setAdapter(adapter);
        // The launching Intent is expected to carry an "lr" extra. "left" selects the
        // listed-resources tab and hides the check-state title, and any other value selects the
        // library tab with that title shown. The visible underline matters later, because loadData
        // reads putawayView to choose the format.
        if(getIntent().getStringExtra("lr").equals("left")){
            adapter.setState("上架资源");
            authorTitleText.setText("审核状态");
            nameTitleLayout.setVisibility(View.VISIBLE);
            authorTitleLayout.setVisibility(View.GONE);
            putawayView.setVisibility(View.VISIBLE);
            storageView.setVisibility(View.INVISIBLE);
            putaway.setTextColor(getResources().getColor(R.color.red_font));
            storage.setTextColor(getResources().getColor(R.color.text_grey));
        }else{
            adapter.setState("资源库");
            authorTitleText.setText("审核状态");
            nameTitleLayout.setVisibility(View.VISIBLE);
            authorTitleLayout.setVisibility(View.VISIBLE);
            putawayView.setVisibility(View.INVISIBLE);
            storageView.setVisibility(View.VISIBLE);
            putaway.setTextColor(getResources().getColor(R.color.text_grey));
            storage.setTextColor(getResources().getColor(R.color.red_font));

        }
        //请求网络数据
        loadData("", "", "", "");
        // The views passed here are the ones whose ids onClick(int) handles below.
        initListeners(putaway, storage, nameTitleLayout, authorTitleLayout, timeTitleLayout,startTime,endTime,resetThree,sureThree,
                viewTime,nameLayout,resetTwo,sureTwo,noCommitCheck,waitCheck,sucCheck,failCheck,authorReset,authorSure);
    }

    @Override
    protected void initData() {

    }
    /**
     * A new Intent to this running activity discards the rows and reloads page 1 with empty filter
     * arguments. The "lr" extra is not read again, so the selected tab stays as it was. The saved
     * filter fields keep their values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        list.clear();
        page=1;
        adapter.notifyDataSetChanged();
        loadData("", "", "", "");
    }

    /**
     * Posts one page request and appends its rows; an empty argument leaves that filter out of the
     * request. Example: on the library tab with page 2 and only the name "abc" set, it sends
     * userId, page=2, count=10, isPage=Y, format=0 and likeName=abc.
     */
    private void loadData(String name, String checkState, String startTime, String endTime) {
        showProgress();
        // Page 1 is a fresh start, so pull-up loading is turned back on in case an earlier short
        // page switched it off.
        if (page == 1) {
            xListView.setPullLoadEnable(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("page", page + "");
        map.put("count", "10");
        map.put("isPage", "Y");
        // The tab comes from the underline: the listed-resources tab sends format 2 and the
        // library tab sends format 0.
        if (putawayView.getVisibility() == View.VISIBLE) {
            map.put("format", "2");
        } else {
            map.put("format", "0");
        }
        // Only startTime is tested, and endTime is sent whenever startTime is non-empty. Every
        // caller passes both dates or neither.
        if (!"".equals(startTime)) {
            map.put("startTime", startTime);
            map.put("endTime", endTime);
        }
        if (!"".equals(name)) {
            map.put("likeName", name);
        }
        if (!"".equals(checkState)) {
            map.put("checkState", checkState);
        }
        // The "gameLoad" tag lets the tab handlers cancel this request before they start one for
        // the other tab.
        OkGo.post(UrlCollect.HOST + "content/game/getGameList")
                .tag("gameLoad")
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("=====", "+++++++" + s);
                        hideProgress();
                        // The footer's loading state is stopped on both success and error so the
                        // user can pull again.
                        xListView.stopLoadMore();
                        // When ParseJson.dataStatus rejects the response, a toast is shown and
                        // neither page nor list changes.
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            Gson gson = new Gson();
                            BeanGameManagerList bean = gson.fromJson(s, BeanGameManagerList.class);
                            // A page shorter than the count of 10 means there is nothing further,
                            // so pull-up loading is switched off. Example: 10 rows on page 1 keep
                            // it on and move page to 2; 4 rows on page 2 move page to 3 and turn
                            // it off.
                            if (bean.getData().getList().size() < 10) {
                                xListView.setPullLoadEnable(false);
                            }
                            // page advances as the rows are appended, so the next onLoadMore asks
                            // for the following page.
                            page++;
                            list.addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                        xListView.stopLoadMore();
                        // An error leaves page unchanged, so a later load retries the same page.
                        // Whether the list is empty is passed to showCommonLayout.
                        showCommonLayout(list.isEmpty());
                    }
                });
    }

    @Override
    
    protected void onClick(int id) {
        switch (id){
            case R.id.putaway:
                // Switching tabs clears every filter, both the saved values and what the panels
                // show, closes all panels and restarts from page 1 on the listed-resources tab.
                putaway.setTextColor(getResources().getColor(R.color.red_font));
                storage.setTextColor(getResources().getColor(R.color.text_grey));
                putawayView.setVisibility(View.VISIBLE);
                storageView.setVisibility(View.INVISIBLE);
                // The check-state title is hidden because this tab does not offer that filter.
                authorTitleLayout.setVisibility(View.GONE);
                list.clear();
                page=1;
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

                // Pull-up loading is turned back on. Then any request still running under the
                // "gameLoad" tag is cancelled so its rows cannot land in the list that was just
                // cleared for this tab.
                xListView.setPullLoadEnable(true);
                //请求网络数据
                OkGo.getInstance().cancelTag("gameLoad");
                loadData("", "", "", "");
                break;
            // Matches the case above for the library tab, which shows the check-state title and
            // sets its own time title text.
            case R.id.storage:
                putaway.setTextColor(getResources().getColor(R.color.text_grey));
                storage.setTextColor(getResources().getColor(R.color.red_font));
                putawayView.setVisibility(View.INVISIBLE);
                storageView.setVisibility(View.VISIBLE);
                authorTitleLayout.setVisibility(View.VISIBLE);
                list.clear();
                page=1;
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
                //请求网络数据
                OkGo.getInstance().cancelTag("gameLoad");
                loadData("", "", "", "");
                break;
            case R.id.name_title_layout:
                authorTypeLayout.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                // Toggles the name panel. The edit box is refilled with the confirmed name or
                // emptied, so text typed but not confirmed is discarded.
                if(nameLayout.getVisibility()==View.VISIBLE){
                    nameLayout.setVisibility(View.GONE);
                }else{
                    nameLayout.setVisibility(View.VISIBLE);
                }
                if(!"".equals(nameSave)){
                    nameEd.setText(nameSave);
                }else{
                    nameEd.setText("");
                }

                break;
            // Clearing the name keeps the confirmed check state and time range in the new request.
            case R.id.reset_name:
                list.clear();
                page=1;
                adapter.notifyDataSetChanged();
                nameEd.setText("");
                nameSave = "";
                loadData("", checkState, startTimeSave, endTimeSave);
                nameLayout.setVisibility(View.GONE);
                break;
            case R.id.sure_name:
                // An empty name is refused with a toast and is not treated as a reset; reset_name
                // handles clearing.
                if ("".equals(nameEd.getText().toString())) {
                    showToast("请输入姓名");
                } else {
                    list.clear();
                    page=1;
                    adapter.notifyDataSetChanged();
                    nameSave = nameEd.getText().toString();
                    loadData(nameEd.getText().toString(), checkState, startTimeSave, endTimeSave);
                    nameLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.author_title_layout:          //审核状态
                nameLayout.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                if(authorTypeLayout.getVisibility()==View.VISIBLE){
                    authorTypeLayout.setVisibility(View.GONE);
                }else{
                    authorTypeLayout.setVisibility(View.VISIBLE);
                    // Opening the panel copies the confirmed state into the pending pick, so
                    // pressing confirm straight away re-applies it, and the matching button is
                    // highlighted. With no state confirmed, the buttons keep their last look.
                    if (!"".equals(checkState)) {
                        checkStatePick = checkState;
                    }
                    Log.i("====","====++++"+checkState);
                    if (checkState.equals("01")) {
                        noCommitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        noCommitCheck.setTextColor(getResources().getColor(R.color.text_black));
                        waitCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                        waitCheck.setTextColor(getResources().getColor(R.color.white));
                        sucCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        sucCheck.setTextColor(getResources().getColor(R.color.text_black));
                        failCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        failCheck.setTextColor(getResources().getColor(R.color.text_black));
                    } else if (checkState.equals("03")) {
                        noCommitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        noCommitCheck.setTextColor(getResources().getColor(R.color.text_black));
                        waitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        waitCheck.setTextColor(getResources().getColor(R.color.text_black));
                        sucCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                        sucCheck.setTextColor(getResources().getColor(R.color.white));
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
            // Each option only records its code in checkStatePick and highlights itself red with
            // white text, while the other three get white with black text. Nothing loads until
            // confirm. The codes are 00 here, then 01, 03 and 02 for the next three buttons.
            case R.id.no_commit_check:          //未提交
                checkStatePick="00";
                noCommitCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                noCommitCheck.setTextColor(getResources().getColor(R.color.white));
                waitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                waitCheck.setTextColor(getResources().getColor(R.color.text_black));
                sucCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                sucCheck.setTextColor(getResources().getColor(R.color.text_black));
                failCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                failCheck.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case R.id.wait_check:               //待审核
                checkStatePick="01";
                noCommitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                noCommitCheck.setTextColor(getResources().getColor(R.color.text_black));
                waitCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                waitCheck.setTextColor(getResources().getColor(R.color.white));
                sucCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                sucCheck.setTextColor(getResources().getColor(R.color.text_black));
                failCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                failCheck.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case R.id.success_check:            //审核通过
                checkStatePick="03";
                noCommitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                noCommitCheck.setTextColor(getResources().getColor(R.color.text_black));
                waitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                waitCheck.setTextColor(getResources().getColor(R.color.text_black));
                sucCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                sucCheck.setTextColor(getResources().getColor(R.color.white));
                failCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                failCheck.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case R.id.fail_check:               //审核未通过
                checkStatePick="02";
                noCommitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                noCommitCheck.setTextColor(getResources().getColor(R.color.text_black));
                waitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                waitCheck.setTextColor(getResources().getColor(R.color.text_black));
                sucCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                sucCheck.setTextColor(getResources().getColor(R.color.text_black));
                failCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                failCheck.setTextColor(getResources().getColor(R.color.white));
                break;
            // Clearing the check state keeps the saved name and time range.
            case R.id.reset_author_type:        //重置审核状态
                list.clear();
                page=1;
                adapter.notifyDataSetChanged();
                checkState = "";
                checkStatePick = "";
                loadData(nameSave, checkState, startTimeSave, endTimeSave);
                authorTypeLayout.setVisibility(View.GONE);
                break;
            case R.id.sure_author_type:         //确定审核状态
                // Confirming without a pick shows a toast. Otherwise the pick becomes the applied
                // checkState and page 1 reloads with all the saved filters.
                if ("".equals(checkStatePick)) {
                    showToast("请选择审核状态");
                } else {
                    checkState = checkStatePick;
                    list.clear();
                    page=1;
                    adapter.notifyDataSetChanged();
                    loadData(nameSave, checkState, startTimeSave, endTimeSave);
                    authorTypeLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.time_layout:
                nameLayout.setVisibility(View.GONE);
                authorTypeLayout.setVisibility(View.GONE);
                if(timeLayout.getVisibility()==View.VISIBLE){
                    timeLayout.setVisibility(View.GONE);
                }else{
                    timeLayout.setVisibility(View.VISIBLE);
                }
                // The date fields are refilled only when both saved dates exist. Otherwise both
                // are cleared, which drops any date picked but not confirmed.
                if (!"".equals(startTimeSave) && !"".equals(endTimeSave)) {
                    startTime.setText(startTimeSave);
                    endTime.setText(endTimeSave);
                } else {
                    startTime.setText("");
                    endTime.setText("");
                }
                break;
            // Clearing the time range keeps the saved name and check state.
            case R.id.reset_three:
                list.clear();
                page=1;
                adapter.notifyDataSetChanged();
                startTime.setText("");
                endTime.setText("");
                timeLayout.setVisibility(View.GONE);
                startTimeSave = "";
                endTimeSave = "";
                loadData(nameSave,checkState,"","");
                break;
            case R.id.sure_three:
                // Both dates are required, and the pair is then checked with
                // DateGetUtils.dateAddSub; a negative result is refused. Only an accepted range is
                // stored in startTimeSave and endTimeSave.
                if("".equals(startTime.getText().toString())||"".equals(endTime.getText().toString())){
                    showToast("请选择时间");
                }else{
                    if (Integer.parseInt(DateGetUtils.dateAddSub(startTime.getText().toString(), endTime.getText().toString())) < 0) {
                        Constant.showToast(this, "请选择正确时间");
                    } else {
                        list.clear();
                        page = 1;
                        adapter.notifyDataSetChanged();
                        timeLayout.setVisibility(View.GONE);
                        startTimeSave = startTime.getText().toString();
                        endTimeSave = endTime.getText().toString();
                        loadData(nameSave, checkState, startTime.getText().toString(), endTime.getText().toString());
                    }
                }
                break;
            case R.id.start_time_edittext:
                // Each date field opens its own calendar dialog. A single tap closes it and writes
                // the date, formatted by CommonUtils.parseDate, into the field that sure_three
                // reads. The dialog is final so the listener can dismiss it.
                final DialogCalendarPicker picker = new DialogCalendarPicker(this, false, false);
                picker.setOnMonthItemClickListener(new OnSingleChooseListener() {
                    @Override
                    public void onSingleChoose(View view, DateBean date) {
                        picker.dismiss();
                        startTime.setText(CommonUtils.parseDate(date));
                    }
                });
                picker.show();
                break;
            case R.id.end_time_edittext:
                final DialogCalendarPicker pickerEnd = new DialogCalendarPicker(this, false, false);
                pickerEnd.setOnMonthItemClickListener(new OnSingleChooseListener() {
                    @Override
                    public void onSingleChoose(View view, DateBean date) {
                        pickerEnd.dismiss();
                        endTime.setText(CommonUtils.parseDate(date));
                    }
                });
                pickerEnd.show();
                break;
            // Tapping view_time closes only the time panel and leaves the date fields as they are.
            case R.id.view_time:
                timeLayout.setVisibility(View.GONE);
                break;

        }
    }
    String positionIdSave="";
    /**
     * These are the confirmed filter values, reused by every reload and by onLoadMore; an empty
     * string means the filter is not applied.
     */
    String nameSave="";
    String startTimeSave="";
    String endTimeSave="";
    private TextView authorTitleText;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 and 2 copy the "date" extra into the time fields, and a null Intent is ignored.
        // Code 3 reloads from page 1 with the saved name, check state and time range.
        switch (requestCode) {
            case 1:                     //开始时间
                if (data != null) {
                    startTime.setText(data.getStringExtra("date"));
                }
                break;

            case 2:                     //结束时间
                if (data != null) {
                    endTime.setText(data.getStringExtra("date"));
                }
                break;
            case 3:
                list.clear();
                page=1;
                adapter.notifyDataSetChanged();
                loadData(nameSave, checkState, startTimeSave, endTimeSave);
                break;
        }
    }

    /**
     * The listener interface requires this method. Pull-to-refresh is switched off in initView.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Fetches the page held in page with the same saved filters, so later pages match the filtered
     * first page.
     */
    @Override
    public void onLoadMore() {
        loadData(nameSave, checkState, startTimeSave, endTimeSave);
    }
}
