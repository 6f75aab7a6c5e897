/*
 * Shows a paged list of artist listings for the stored user id in two tabs, a listed tab and a
 * resource-library tab, filtered by profession, name, review status and a date range. initData
 * fetches the profession choices into listPosition for the grid, and loadData posts the committed
 * filters plus the page number to the list endpoint and appends each response to list. Each filter
 * panel keeps a tentative choice in its widgets and commits it to a *Save field or checkState only
 * on its confirm button, which clears the list, resets page to 1 and reloads. onLoadMore and
 * onNewIntent reuse those committed fields, so paging repeats the same query. Switching tabs wipes
 * every filter and cancels requests tagged actorLoad.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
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
import com.melremex.mvm.adapter.AdapterGoodControlContAct;
import com.melremex.mvm.adapter.AdapterGoodControlPosState;
import com.melremex.mvm.bean.BeanGoodControlContAct;
import com.melremex.mvm.bean.BeanPositionName;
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

//商品管理 艺人 两种类型 上架和资源管理
public class GoodControlActorActivity extends BaseActivity implements XListView.IXListViewListener {

    private TextView putaway;
    private TextView storage;
    private View putawayView;
    private View storageView;
    private LinearLayout positionTitleLayout;
    private LinearLayout nameTitleLayout;
    private LinearLayout authorTitleLayout;
    private LinearLayout timeTitleLayout;
    private TextView oneText;
    private TextView twoText;
    private RelativeLayout positionStateLayout;
    private GridView gridViewPositionState;
    private AdapterGoodControlPosState adapterGoodControlPosState;
    private View viewPosition;
    private TextView resetOne;
    private TextView sureOne;
    private RelativeLayout nameLayout;
    private EditText nameEd;
    private TextView resetTwo;
    private TextView sureTwo;
    private RelativeLayout authorTypeLayout;
    private TextView authorTitleText;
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
    private XListView xListView;
    private AdapterGoodControlContAct adapter;

    /**
     * Profession choices for the grid. Each item's mainState flag marks the tentative pick. The
     * list is changed in place and then notifyDataSetChanged is called on the grid adapter it was
     * given to.
     */
    private List<BeanPositionName.DataBean> listPosition = new ArrayList<>();
    /**
     * Rows gathered across pages for the XListView adapter. It is cleared before every page-1
     * reload so that a new filter never mixes with rows from the old query.
     */
    private List<BeanGoodControlContAct.DataBean.PageListBean> list = new ArrayList<>();

    /**
     * Next 1-based page to request. loadData raises it only after a successful response, so a
     * failed or empty-status reply leaves it unchanged and the next load-more asks for the same
     * page again.
     */
    int page = 1; //初始化页数
    String lr;
    /**
     * Committed review-status code that loadData sends. An empty string means no status filter.
     * Only the confirm, reset and tab handlers change it.
     */
    private String checkState = ""; //保存审核状态
    /**
     * Status tapped in the panel but not yet confirmed. The status buttons write here, and
     * sure_author_type copies it into checkState.
     */
    private String checkStatePick = ""; //未确认的审核状态

    /**
     * Committed filters reused by onLoadMore and onNewIntent. An empty string means the filter is
     * off, and loadData then leaves that parameter out of the request.
     */
    String positionIdSave = ""; //保存职位名称id
    String nameSave = ""; //保存名字
    String startTimeSave = "";//保存开始时间
    String endTimeSave = ""; //保存结束时间

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_good_control_cont_actor, true, "商品管理", this);
        putaway = (TextView) findViewById(R.id.putaway);
        storage = (TextView) findViewById(R.id.storage);
        putawayView = findViewById(R.id.putaway_view);
        storageView = findViewById(R.id.storage_view);
        positionTitleLayout = (LinearLayout) findViewById(R.id.position_layout);
        nameTitleLayout = (LinearLayout) findViewById(R.id.name_title_layout);
        authorTitleLayout = (LinearLayout) findViewById(R.id.author_title_layout);
        timeTitleLayout = (LinearLayout) findViewById(R.id.time_layout);
        oneText = (TextView) findViewById(R.id.one_text);
        // Label of the time column header. The tab handlers switch its text between listing time
        // and submission time.
        twoText = (TextView) findViewById(R.id.three_text);

        positionStateLayout = (RelativeLayout) findViewById(R.id.position_state_layout);
        gridViewPositionState = (GridView) findViewById(R.id.position_state_grid_view);
        adapterGoodControlPosState = new AdapterGoodControlPosState(GoodControlActorActivity.this, listPosition);
        gridViewPositionState.setAdapter(adapterGoodControlPosState);
        viewPosition = findViewById(R.id.view_position);
        resetOne = (TextView) findViewById(R.id.reset_one);
        sureOne = (TextView) findViewById(R.id.sure_one);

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
        viewTime = findViewById(R.id.view_time);

        xListView = (XListView) findViewById(R.id.x_list_view);
        // Load-more starts enabled, and loadData turns it off after a short page. Pull-to-refresh
        // stays off, which is why onRefresh is empty.
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        adapter = new AdapterGoodControlContAct(GoodControlActorActivity.this, list);
        xListView.setAdapter(adapter);

        // Makes the grid single-choice: every flag is cleared, then only the tapped item is
        // marked. This is only a tentative pick until sure_one reads the flag.
        gridViewPositionState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int m = 0; m < listPosition.size(); m++) {
                    listPosition.get(m).setMainState(false);
                }
                listPosition.get(i).setMainState(true);
                adapterGoodControlPosState.notifyDataSetChanged();
            }
        });


        // The lr extra chooses the starting tab: "left" opens the listed tab and any other value
        // opens the library tab. The tab is remembered only through putawayView's visibility,
        // which loadData checks to add the listed status code.
        if (getIntent().getStringExtra("lr").equals("left")) { //左侧 发布
            adapter.setState("上架资源");
            authorTitleLayout.setVisibility(View.GONE);
            putawayView.setVisibility(View.VISIBLE);
            storageView.setVisibility(View.INVISIBLE);
            putaway.setTextColor(getResources().getColor(R.color.red_font));
            storage.setTextColor(getResources().getColor(R.color.text_grey));
        } else {
            adapter.setState("资源库");
            authorTitleLayout.setVisibility(View.VISIBLE);
            putawayView.setVisibility(View.INVISIBLE);
            storageView.setVisibility(View.VISIBLE);
            putaway.setTextColor(getResources().getColor(R.color.text_grey));
            storage.setTextColor(getResources().getColor(R.color.red_font));
        }
        oneText.setText("职业");
        authorTitleText.setText("审核状态");
        nameTitleLayout.setVisibility(View.VISIBLE);
        // The first load runs with no filters on page 1. It starts at the same time as the
        // profession request in initData, so neither waits for the other.
        loadData("", "", "", "", "");
        // Hands every clickable header, panel button, backdrop and date field to the base class.
        // Their clicks arrive in onClick(int) as view ids.
        initListeners(putaway, storage, positionTitleLayout, nameTitleLayout, authorTitleLayout, timeTitleLayout,
                resetOne, sureOne, viewPosition,
                startTime, endTime, resetThree, sureThree, viewTime,
                nameLayout, resetTwo, sureTwo,
                noCommitCheck, waitCheck, sucCheck, failCheck, authorReset, authorSure);
    }

    @Override
    protected void initData() {
        // Fetches the profession categories for category type "001" and appends them to
        // listPosition. On a non-success status the grid stays empty and a no-data toast is shown.
        // The request is tagged with the activity, not with actorLoad, so tab switches do not
        // cancel it.
        Map<String, String> map = new HashMap<>();
        map.put("categoryType", "001"); //艺人的职位名称
        OkGo.<String>post(UrlCollect.HOST + "artist_product/category/listProfessionLevel.do").tag(this).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            Gson gson = new Gson();
                            BeanPositionName beanPositionName = gson.fromJson(s, BeanPositionName.class);
                            listPosition.addAll(beanPositionName.getData());
                            Log.i("===", "==职位名称===");
                            adapterGoodControlPosState.notifyDataSetChanged();
                        } else {
                            showToast("暂无数据");
                        }
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Starts over from page 1 with the confirmed filters.
        list.clear();
        page = 1;
        adapter.notifyDataSetChanged();
        loadData(positionIdSave, nameSave, checkState, startTimeSave, endTimeSave);
    }

    /**
     * Builds one page request from the given filters and appends the result to list. Callers clear
     * list and set page to 1 first for a new query. onLoadMore calls it without clearing so the
     * next page is appended. An empty-string argument means that parameter is left out.
     */
    private void loadData(String id, String name, String type, String startTime, String endTime) {
        showProgress();
        // A page-1 request starts a fresh query, so load-more is turned back on in case an earlier
        // short page turned it off.
        if (page == 1) {
            xListView.setPullLoadEnable(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("pageNum", "" + page);
        map.put("pageSize", "10");
        map.put("isDel", "0"); //非删除
        // In the listed tab every request is limited to status "04". A non-empty type argument,
        // added below, uses the same checkState key and replaces it, because HashMap.put
        // overwrites.
        if (putawayView.getVisibility() == View.VISIBLE) {
            map.put("checkState", "04"); //状态 上架
        }
        if (!id.equals("")) {
            map.put("professionId", id);
        }

        // Only the start time is checked. queryTimeEnd is sent whenever a start exists, because
        // sure_three and the saved fields always set both dates together.
        if (!"".equals(startTime)) {
            map.put("queryTimeStart", startTime);
            map.put("queryTimeEnd", endTime);
        }

        if (!"".equals(name)) {
            map.put("name", name);
        }
        if (!"".equals(type)) {
            map.put("checkState", type);
        }


        // The actorLoad tag lets the tab handlers cancel an unfinished list request before they
        // start a new query.
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelRelease/findInformationList.do")
                .tag("actorLoad")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("=====", "+++++++" + s);
                        hideProgress();
                        // The load-more footer is stopped on success and on error, so the spinner
                        // never stays on screen after a reply.
                        xListView.stopLoadMore();
                        if (ParseJson.dataStatus(s)) {
                            Gson gson = new Gson();
                            BeanGoodControlContAct bean = gson.fromJson(s, BeanGoodControlContAct.class);
                            // A page with fewer than 10 rows is taken as the last one. For
                            // example, if page 3 returns 7 rows, load-more is turned off. If the
                            // previous page had exactly 10 rows, one more empty page is fetched
                            // before load-more stops.
                            if (bean.getData().getPageList().size() < 10) {
                                xListView.setPullLoadEnable(false);
                            }
                            // The page number moves forward before the rows are added. After page
                            // 1 succeeds, the next onLoadMore asks for page 2.
                            page++;
                            list.addAll(bean.getData().getPageList());
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast("暂无数据");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                        xListView.stopLoadMore();
                        // A network error gives no toast. The base class's common layout is shown
                        // or hidden depending on whether any rows are already loaded.
                        showCommonLayout(list.isEmpty());
                    }
                });
    }

    /**
     * Handles clicks on the views passed to initListeners. Each header toggles its own panel and
     * hides the other three. Each confirm or reset follows the same order: clear list, set page to
     * 1, notify the adapter, store the committed value, then call loadData. This keeps later
     * load-more calls on the same query.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.position_layout:  //职业标题布局
                nameLayout.setVisibility(View.GONE);
                authorTypeLayout.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                if (positionStateLayout.getVisibility() == View.VISIBLE) {
                    positionStateLayout.setVisibility(View.GONE);
                } else {
                    positionStateLayout.setVisibility(View.VISIBLE);
                }
                // Reopening or closing the panel throws away unconfirmed grid taps. The flags are
                // rebuilt from positionIdSave, so only the committed profession, if there is one,
                // shows as selected.
                for (int i = 0; i < listPosition.size(); i++) {
                    listPosition.get(i).setMainState(false);
                }
                if (!"".equals(positionIdSave)) {
                    for (int j = 0; j < listPosition.size(); j++) {
                        if (listPosition.get(j).getCategoryId().equals(positionIdSave)) {
                            listPosition.get(j).setMainState(true);
                        }
                    }
                } else {
                    for (int j = 0; j < listPosition.size(); j++) {
                        listPosition.get(j).setMainState(false);
                    }
                }
                adapterGoodControlPosState.notifyDataSetChanged();
                break;
            case R.id.view_position://view点击
                positionStateLayout.setVisibility(View.GONE);
                break;
            // Clears the profession filter and reloads page 1 with the remaining committed
            // filters. The panel is closed even though the other filters stay in force.
            case R.id.reset_one:    //重置
                for (int i = 0; i < listPosition.size(); i++) {
                    listPosition.get(i).setMainState(false);
                }
                adapterGoodControlPosState.notifyDataSetChanged();
                positionStateLayout.setVisibility(View.GONE);
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                positionIdSave = "";
                loadData("", nameSave, checkState, startTimeSave, endTimeSave);
                break;
            case R.id.sure_one: //确定
                String categoryId = "";
                // Takes the categoryId of the last marked item. The grid click handler leaves at
                // most one item marked, so this is the single pick. It stays empty if nothing is
                // marked.
                for (int i = 0; i < listPosition.size(); i++) {
                    if (listPosition.get(i).isMainState()) {
                        categoryId = listPosition.get(i).getCategoryId();
                    }
                }
                // With nothing picked, a toast is shown and the panel stays open. No reload
                // happens and positionIdSave is unchanged.
                if ("".equals(categoryId)) {
                    showToast("请选择职业");
                    break;
                } else {
                    list.clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                    positionIdSave = categoryId;
                    loadData(categoryId, nameSave, checkState, startTimeSave, endTimeSave);
                    positionStateLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.name_title_layout: //姓名标题布局
                positionStateLayout.setVisibility(View.GONE);
                authorTypeLayout.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                if (nameLayout.getVisibility() == View.VISIBLE) {
                    nameLayout.setVisibility(View.GONE);
                } else {
                    nameLayout.setVisibility(View.VISIBLE);
                }
                // Fills the field with the committed name, so text typed earlier but never
                // confirmed is discarded whenever the header is tapped.
                if (!"".equals(nameSave)) {
                    nameEd.setText(nameSave);
                } else {
                    nameEd.setText("");
                }
                break;
            case R.id.reset_name:   //姓名重置
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                nameEd.setText("");
                nameSave = "";
                loadData(positionIdSave, "", checkState, startTimeSave, endTimeSave);
                nameLayout.setVisibility(View.GONE);
                break;
            case R.id.sure_name:    //姓名确定
                // Only a completely empty field is rejected. Any other text, including spaces,
                // becomes nameSave and is sent as the name parameter.
                if ("".equals(nameEd.getText().toString())) {
                    showToast("请输入姓名");
                } else {
                    list.clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                    nameSave = nameEd.getText().toString();
                    loadData(positionIdSave, nameEd.getText().toString(), checkState, startTimeSave, endTimeSave);
                    nameLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.author_title_layout: //审核状态标题布局
                positionStateLayout.setVisibility(View.GONE);
                nameLayout.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                // When opened, the pick is copied from a non-empty checkState and the matching
                // button is highlighted. The order is 01 waiting, 02 the fail button, 03 passed,
                // 00 not submitted. When nothing is committed, checkStatePick and the button
                // colours keep whatever was last tapped.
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
                        sucCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        sucCheck.setTextColor(getResources().getColor(R.color.text_black));
                        failCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                        failCheck.setTextColor(getResources().getColor(R.color.white));
                    } else if (checkState.equals("03")) {
                        noCommitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        noCommitCheck.setTextColor(getResources().getColor(R.color.text_black));
                        waitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        waitCheck.setTextColor(getResources().getColor(R.color.text_black));
                        sucCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                        sucCheck.setTextColor(getResources().getColor(R.color.white));
                        failCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                        failCheck.setTextColor(getResources().getColor(R.color.text_black));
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
            // The status buttons only set checkStatePick and redraw. The list is reloaded only by
            // sure_author_type or reset_author_type. Codes: 00 not submitted, 01 waiting, 03
            // passed, 02 the fail button.
            case R.id.no_commit_check:  //未提交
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
            case R.id.wait_check: //待审核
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
            case R.id.success_check:  //审核通过
                checkStatePick = "03";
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
                checkStatePick = "02";
                noCommitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                noCommitCheck.setTextColor(getResources().getColor(R.color.text_black));
                waitCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                waitCheck.setTextColor(getResources().getColor(R.color.text_black));
                sucCheck.setBackgroundResource(R.drawable.border_solid_white_black);
                sucCheck.setTextColor(getResources().getColor(R.color.text_black));
                failCheck.setBackgroundResource(R.drawable.border_solid_red_red);
                failCheck.setTextColor(getResources().getColor(R.color.white));
                break;
            // Clears both the committed and the tentative status, then reloads page 1 with the
            // other committed filters and closes the panel.
            case R.id.reset_author_type:
                checkState = "";
                checkStatePick = "";
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                loadData(positionIdSave, nameSave, checkState, startTimeSave, endTimeSave);
                authorTypeLayout.setVisibility(View.GONE);
                break;
            // Requires a tapped status. On confirm the pick becomes checkState and page 1 is
            // reloaded. Without a pick only a toast is shown and the panel stays open.
            case R.id.sure_author_type: //审核状态标题的确定
                if ("".equals(checkStatePick)) {
                    showToast("请选择审核状态");
                } else {
                    checkState = checkStatePick;
                    list.clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                    loadData(positionIdSave, nameSave, checkState, startTimeSave, endTimeSave);
                    authorTypeLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.time_layout: //时间标题布局
                positionStateLayout.setVisibility(View.GONE);
                nameLayout.setVisibility(View.GONE);
                authorTypeLayout.setVisibility(View.GONE);
                if (timeLayout.getVisibility() == View.VISIBLE) {
                    timeLayout.setVisibility(View.GONE);
                } else {
                    timeLayout.setVisibility(View.VISIBLE);
                }
                // The saved dates are shown only when both are set. Otherwise both fields are
                // emptied, so an unconfirmed date chosen earlier is dropped.
                if (!"".equals(startTimeSave) && !"".equals(endTimeSave)) {
                    startTime.setText(startTimeSave);
                    endTime.setText(endTimeSave);
                } else {
                    startTime.setText("");
                    endTime.setText("");
                }
                break;
            // Empties the date fields and the saved dates, then reloads with empty times. loadData
            // then sends no time parameters.
            case R.id.reset_three:  //重置时间
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                startTime.setText("");
                endTime.setText("");
                timeLayout.setVisibility(View.GONE);
                startTimeSave = "";
                endTimeSave = "";
                loadData(positionIdSave, nameSave, checkState, "", "");
                break;
            case R.id.view_time:   //点击空白处关闭时间布局
                timeLayout.setVisibility(View.GONE);
                break;
            case R.id.sure_three: //确定时间
                // Both dates must be filled. The helper's result for start and end is parsed as an
                // integer, and a negative value rejects the range with a toast without saving or
                // reloading.
                if ("".equals(startTime.getText().toString()) || "".equals(endTime.getText().toString())) {
                    showToast("请选择时间");
                } else {
                    String dateAddSub = DateGetUtils.dateAddSub(startTime.getText().toString(), endTime.getText().toString());
                    if (Integer.parseInt(dateAddSub) < 0) {
                        Constant.showToast(GoodControlActorActivity.this, "请选择正确时间");
                    } else {
                        list.clear();
                        page = 1;
                        adapter.notifyDataSetChanged();
                        timeLayout.setVisibility(View.GONE);
                        // The saved dates are written before loadData, so a later onLoadMore or
                        // onNewIntent sends the same range as this request.
                        startTimeSave = startTime.getText().toString();
                        endTimeSave = endTime.getText().toString();
                        loadData(positionIdSave, nameSave, checkState, startTime.getText().toString(), endTime.getText().toString());
                    }
                }
                break;
            case R.id.start_time_edittext:
                // Opens a calendar dialog. A single choice closes it and writes the formatted date
                // into the start field. That date only takes effect when sure_three is tapped.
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
                // Same as the start picker, but it fills the end field.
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
            // Switches to the listed tab. It highlights the tab, hides the status header because
            // this tab always sends status 04, and clears every committed and tentative filter
            // field, the grid flags and all panels before reloading page 1.
            case R.id.putaway://上下架  上架
                putaway.setTextColor(getResources().getColor(R.color.red_font));
                storage.setTextColor(getResources().getColor(R.color.text_grey));
                putawayView.setVisibility(View.VISIBLE);
                storageView.setVisibility(View.INVISIBLE);
                authorTitleLayout.setVisibility(View.GONE);
                adapter.setState("上架资源");
                twoText.setText("上架时间");

                for (int i = 0; i < listPosition.size(); i++) {
                    listPosition.get(i).setMainState(false);
                }
                adapterGoodControlPosState.notifyDataSetChanged();
                nameEd.setText("");
                startTime.setText("");
                endTime.setText("");
                checkState = "";
                positionIdSave = "";
                nameSave = "";
                startTimeSave = "";
                endTimeSave = "";
                positionStateLayout.setVisibility(View.GONE);
                nameLayout.setVisibility(View.GONE);
                authorTypeLayout.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                xListView.setPullLoadEnable(true);
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                // Cancels any list request still in flight, so a late response from the previous
                // tab cannot be appended after the list was cleared. loadData also turns load-more
                // back on for every page-1 request after a short page turned it
                // off.
                OkGo.getInstance().cancelTag("actorLoad");
                loadData("", "", "", "", "");
                break;
            // Switches to the library tab with the same full reset as the listed tab. The status
            // header is shown again, and because putawayView is now invisible, loadData no longer
            // adds the 04 status.
            case R.id.storage:  //资源库
                putaway.setTextColor(getResources().getColor(R.color.text_grey));
                storage.setTextColor(getResources().getColor(R.color.red_font));
                putawayView.setVisibility(View.INVISIBLE);
                storageView.setVisibility(View.VISIBLE);
                authorTitleLayout.setVisibility(View.VISIBLE);
                adapter.setState("资源库");
                twoText.setText("提交时间");

                for (int i = 0; i < listPosition.size(); i++) {
                    listPosition.get(i).setMainState(false);
                }
                adapterGoodControlPosState.notifyDataSetChanged();
                nameEd.setText("");
                startTime.setText("");
                endTime.setText("");
                checkState = "";
                positionIdSave = "";
                nameSave = "";
                startTimeSave = "";
                endTimeSave = "";
                positionStateLayout.setVisibility(View.GONE);
                nameLayout.setVisibility(View.GONE);
                authorTypeLayout.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                xListView.setPullLoadEnable(true);
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                OkGo.getInstance().cancelTag("actorLoad");
                loadData("", "", "", "", "");
                break;
        }
    }

    /**
     * Request codes 1 and 2 write the returned "date" extra into the start or end field. Like the
     * picker, this does not reload, and a null result is ignored.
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
            }
        }
    }

    /**
     * Pull-to-refresh is turned off in initView, and this callback does nothing.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Asks for the next page with the committed filters. page was already advanced by the last
     * successful response, so rows are appended after the current ones.
     */
    @Override
    public void onLoadMore() {
        loadData(positionIdSave, nameSave, checkState, startTimeSave, endTimeSave);
    }
}
