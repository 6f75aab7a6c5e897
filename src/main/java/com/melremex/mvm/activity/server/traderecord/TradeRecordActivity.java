/*
 * Shows a shop's trade records grouped by day, month or year in three tabs, plus today's turnover
 * at the top. initData first queries today's turnover. Only when that reply is accepted does it
 * keep the returned start time and request the first page of the day tab, so every record query
 * depends on the startTime set there. Each tab keeps its own list, page counter, more-pages flag
 * and loading flag, and PAGE selects which one a request or reply uses. Tapping a row opens a
 * second-level screen with the tab type and the chosen row.
 */
package com.melremex.mvm.activity.server.traderecord;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterTradeRecordList;
import com.melremex.mvm.bean.BeanTradeRecord;
import com.melremex.mvm.bean.BeanTradeRecordTodayGVM;
import com.melremex.mvm.utils.DateGetUtils;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TradeRecordActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private TextView day_text,month_text,year_text,trade_turnover;
    private View day_select,month_select,year_select;
    private XListView xListView;
    private AdapterTradeRecordList adapterTradeRecordList;

    private List<BeanTradeRecord.DataBean.ListBean> dayList = new ArrayList<>();
    private List<BeanTradeRecord.DataBean.ListBean> monthList = new ArrayList<>();
    private List<BeanTradeRecord.DataBean.ListBean> yearList = new ArrayList<>();

    /**
     * Also sent to the server as the "format" field and passed to the adapter as its type, so the
     * tab constants double as request and display codes.
     */
    private int PAGE = 1;//1:日 2:月 3:年
    private int currentPageDay = 1;
    private int currentPageMonth = 1;
    private int currentPageYear = 1;
    public final static int PAGE_DAY = 1;
    public final static int PAGE_MONTH = 2;
    public final static int PAGE_YEAR = 3;
    /**
     * A page with fewer than 15 rows ends paging for its tab.
     */
    private int pageSize = 15;
    /**
     * Set only from the turnover reply; queryTradeRecord sends it as the start of the queried
     * range.
     */
    private String startTime;

    private boolean loadMore_Day = true;
    private boolean loadMore_Month = true;
    private boolean loadMore_Year = true;
    /**
     * Slots 1 to 3 map to the tab constants and slot 0 is unused; a true slot stops switchSelect
     * from repeating a first-page request that is already in flight.
     */
    private boolean[] loading = new boolean[4];

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_trade_record,true,"交易记录",this);
        day_text = (TextView) findViewById(R.id.day_view_text);
        month_text = (TextView) findViewById(R.id.month_view_text);
        year_text = (TextView) findViewById(R.id.year_view_text);
        trade_turnover = (TextView) findViewById(R.id.trade_turnover);
        day_select = findViewById(R.id.day_view_select);
        month_select = findViewById(R.id.month_view_select);
        year_select = findViewById(R.id.year_view_select);
        xListView = (XListView) findViewById(R.id.xList_view);
        xListView.setAutoLoadEnable(true);
    }

    @Override
    protected void initData() {
        adapterTradeRecordList = new AdapterTradeRecordList(this,dayList);
        // The adapter starts on the day list with type 1, matching the initial PAGE.
        adapterTradeRecordList.setType(PAGE);
        day_text.setOnClickListener(this);
        month_text.setOnClickListener(this);
        year_text.setOnClickListener(this);
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(false);
        xListView.setAdapter(adapterTradeRecordList);
        // Placeholder shown until an accepted turnover reply replaces it.
        trade_turnover.setText("¥0.00");
        //查询今日交易额
        queryTodayGVM();
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Posts today's date to the turnover endpoint. On an accepted reply it shows the amount,
     * stores the reply's order start time and then starts the record query, so a rejected reply
     * leaves the list empty.
     */
    private void queryTodayGVM(){
        HashMap<String,String> map = new HashMap<>();
        map.put("shopId",getSharedPreferences("user",MODE_PRIVATE).getString("shop_id","1"));
        // The date is taken with an offset of 0 from DateGetUtils; the same call supplies endTime
        // in queryTradeRecord.
        map.put("dateTime",""+DateGetUtils.getPastDateNo(0));
        OkGo.post(UrlCollect.HOST + "mvm_logistics/platformLogistics/todayGmv").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (ParseJson.dataStatus(s)){
                    BeanTradeRecordTodayGVM todayBean = new Gson().fromJson(s,BeanTradeRecordTodayGVM.class);
                    trade_turnover.setText("¥"+todayBean.getData().getOrder_amount());
                    startTime = todayBean.getData().getOrderStartTime();
                    queryTradeRecord();
                }
            }
        });
    }

    /**
     * Sends the range from startTime to the same date value, the grouping format, and the shown
     * tab's page number with paging on, then appends the reply to the tab captured at send time.
     */
    private void queryTradeRecord(){
        HashMap<String,String> map = new HashMap<>();
        map.put("shopId",getSharedPreferences("user",MODE_PRIVATE).getString("shop_id","1"));
        map.put("format",""+PAGE);
        map.put("startTime",""+startTime);
        map.put("endTime",""+DateGetUtils.getPastDateNo(0));
        map.put("isPage","Y");
        map.put("count",""+pageSize);
        switch (PAGE){
            case PAGE_DAY:
                map.put("page",""+currentPageDay);
                break;
            case PAGE_MONTH:
                map.put("page",""+currentPageMonth);
                break;
            case PAGE_YEAR:
                map.put("page",""+currentPageYear);
                break;
        }
        // Captured so that a reply arriving after a tab switch still lands in the list and flags
        // of the tab that asked for it.
        final int pageSet = PAGE;
        loading[pageSet] = true;
        OkGo.post(UrlCollect.HOST + "mvm_logistics/platformLogistics/getIncomeView").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Runs for failed calls too, so the footer stops and the loading flag clears
                // whatever the outcome.
                xListView.stopLoadMore();
                loading[pageSet] = false;
                if (ParseJson.dataStatus(s)){
                    BeanTradeRecord result = new Gson().fromJson(s,BeanTradeRecord.class);
                    List<BeanTradeRecord.DataBean.ListBean> list = result.getData().getList();
                    boolean loadMore = true;
                    // Example: with pageSize 15, a reply of 15 rows keeps the tab open and a reply
                    // of 9 closes it; the widget itself is switched off only if that tab is still
                    // shown.
                    if (list.size() < pageSize){
                        if (PAGE == pageSet){
                            xListView.setPullLoadEnable(false);
                        }
                        loadMore = false;
                    }
                    switch (pageSet){
                        case PAGE_DAY:
                            loadMore_Day = loadMore;
                            dayList.addAll(list);
                            break;
                        case PAGE_MONTH:
                            loadMore_Month = loadMore;
                            monthList.addAll(list);
                            break;
                        case PAGE_YEAR:
                            loadMore_Year = loadMore;
                            yearList.addAll(list);
                            break;
                    }
                    adapterTradeRecordList.notifyDataSetChanged();
                } else if (pageSet == PAGE_DAY && currentPageDay > 1){
                    currentPageDay--;
                } else if (pageSet == PAGE_MONTH && currentPageMonth > 1){
                    currentPageMonth--;
                } else if (pageSet == PAGE_YEAR && currentPageYear > 1){
                    currentPageYear--;
                }
            }
        });
    }

    /**
     * Resets all three tab styles, highlights the chosen one, and rebinds the adapter's list, type
     * and load-more state to it. An unknown id falls back to the day list while leaving PAGE as it
     * was.
     */
    private void switchSelect(int viewId){
        day_select.setVisibility(View.INVISIBLE);
        month_select.setVisibility(View.INVISIBLE);
        year_select.setVisibility(View.INVISIBLE);
        day_text.setTextColor(Color.parseColor("#333333"));
        month_text.setTextColor(Color.parseColor("#333333"));
        year_text.setTextColor(Color.parseColor("#333333"));
        boolean currentCanLoadMore = true;
        List<BeanTradeRecord.DataBean.ListBean> mList = dayList;
        switch (viewId){
            case R.id.day_view_text:
                day_text.setTextColor(Color.parseColor("#d62219"));
                day_select.setVisibility(View.VISIBLE);
                PAGE = PAGE_DAY;
                mList = dayList;
                currentCanLoadMore = loadMore_Day;
                break;
            case R.id.month_view_text:
                month_text.setTextColor(Color.parseColor("#d62219"));
                month_select.setVisibility(View.VISIBLE);
                PAGE = PAGE_MONTH;
                mList = monthList;
                currentCanLoadMore = loadMore_Month;
                break;
            case R.id.year_view_text:
                year_text.setTextColor(Color.parseColor("#d62219"));
                year_select.setVisibility(View.VISIBLE);
                PAGE = PAGE_YEAR;
                mList = yearList;
                currentCanLoadMore = loadMore_Year;
                break;
        }
        xListView.setPullLoadEnable(currentCanLoadMore);
        adapterTradeRecordList.setList(mList);
        adapterTradeRecordList.setType(PAGE);
        // The first page is requested only when the tab holds no rows, may still have more, and
        // has no request outstanding; otherwise the stored rows are just redrawn.
        if(mList.size() == 0 && currentCanLoadMore && !loading[PAGE]){
            queryTradeRecord();
        }else {
            adapterTradeRecordList.notifyDataSetChanged();
        }
    }

    /**
     * Increments the shown tab's page number, which queryTradeRecord then sends.
     */
    @Override
    public void onLoadMore() {
        switch (PAGE){
            case PAGE_DAY:
                currentPageDay++;
                break;
            case PAGE_MONTH:
                currentPageMonth++;
                break;
            case PAGE_YEAR:
                currentPageYear++;
                break;
        }
        queryTradeRecord();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * The tapped position is one greater than the index in the shown tab's list, so position 1
     * opens the row at index 0. An empty tab list ends the handler without starting anything.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < parent.getCount()){
            Intent intent = new Intent(this,TradeRecordTwoActivity.class);
            // The next screen gets the tab constant under one key and the chosen row under
            // another, so it can tell which grouping the row came from.
            intent.putExtra("TradeRecordTwoActivity_TYPE",PAGE);
            BeanTradeRecord.DataBean.ListBean bean = null;
            switch (PAGE){
                case PAGE_DAY:
                    if (dayList.size() >= 1){
                        bean = dayList.get(position - 1);
                    }else {
                        return;
                    }
                    break;
                case PAGE_MONTH:
                    if (monthList.size() >= 1){
                        bean = monthList.get(position - 1);
                    }else {
                        return;
                    }
                    break;
                case PAGE_YEAR:
                    if (yearList.size() >= 1){
                        bean = yearList.get(position - 1);
                    }else {
                        return;
                    }
                    break;
            }
            intent.putExtra("TradeRecordTwoActivity_DATA",bean);
            startActivity(intent);
        }
    }

    /**
     * Tab clicks arrive here with the clicked view id and are handed to switchSelect.
     */
    @Override
    protected void onClick(int id) {
        switchSelect(id);
    }
}
