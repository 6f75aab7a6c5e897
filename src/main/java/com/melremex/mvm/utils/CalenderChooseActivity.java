/*
 * Lets the user pick dates on a month calendar and returns them to the caller through setResult.
 * With isSave, the multi-select layout and a Save button are used. Each tap then adds or removes a
 * yyyy-MM-dd entry in scheduleLists, which Save returns with result code 2. Otherwise one tap on a
 * day that passes the DateGetUtils check returns that date with result code 5, along with the
 * caller's time, mainPosition and position extras. Preselected days come from the passed schedule
 * list when isSelect is set, or from today otherwise.
 */
package com.melremex.mvm.utils;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnMultiChooseListener;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.CooperationIntentionActivity;
import com.melremex.mvm.bean.PublicPersonBasicBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description：日历
 * <p>
 */
public class CalenderChooseActivity extends BaseActivity {


    private ImageView lastMonth;
    private ImageView nextMonth;
    private TextView title;
    /**
     * Picks the layout, the Save button's visibility and whether the multi-choose or the
     * single-choose listener is registered.
     */
    private boolean isSave;
    /**
     * When true, preselects the passed schedule dates; when false, preselects today and adds it to
     * scheduleLists.
     */
    private boolean isSelect;
    private TextView titleRightBtn;
    /**
     * These caller strings are echoed back in the result; appending "" turns a missing extra into
     * the text "null".
     */
    String timeType;
    String mainPosition;
    String childPosition;
    /**
     * Equal to "ok", it makes initView pass 1970.01.01 to 2049.01.01 to setDisableStartEndDate.
     * Any other value passes today to 2049.12.31.
     */
    String beforDate;
    /**
     * Entries hold yyyy-MM-dd strings. This list is what Save returns, starting from any list the
     * caller passed in.
     */
    private List<PublicPersonBasicBean.ScheduleListBean> scheduleLists = new ArrayList<>();
    @Override
    protected void initView() {
        //档期设置多选
        isSave = getIntent().getBooleanExtra("isSave",false);
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        // Unchecked cast; the result is null when the extra is absent, and the list then starts
        // empty.
        List<PublicPersonBasicBean.ScheduleListBean> scheduleLi = (List<PublicPersonBasicBean.ScheduleListBean>) getIntent().getSerializableExtra("scheduleLists");
        if(scheduleLi != null) {
            scheduleLists.addAll(scheduleLi);
        }

        // The layout must be set before the findViewById calls below. Both layouts therefore need
        // the title_right_btn, time, last_month, next_month and calendar ids.
        if(isSave){//档期管理多选
            setContentBaseView(R.layout.activity_calender_choose_multi, true, "档期设置",this);
            Log.i("====","====++++AAAA");
        }else{
            setContentBaseView(R.layout.activity_calender_choose, true, "选择日期",this);
            Log.i("====","====++++BBBB");
        }

        titleRightBtn = (TextView) findViewById(R.id.title_right_btn);
        timeType = getIntent().getStringExtra("time");
        mainPosition = getIntent().getStringExtra("mainPosition");
        childPosition = getIntent().getStringExtra("position");
        beforDate = getIntent().getStringExtra("befor_date");
        if(isSave){
            titleRightBtn.setVisibility(View.VISIBLE);
            titleRightBtn.setText("保存 ");
        }else{
            titleRightBtn.setVisibility(View.GONE);
        }

        title = (TextView) findViewById(R.id.time);
        lastMonth = (ImageView) findViewById(R.id.last_month);
        nextMonth = (ImageView) findViewById(R.id.next_month);
        initListeners(titleRightBtn);

         // Declared final so the anonymous listeners below can call it.
         final CalendarView calendarView = (CalendarView) findViewById(R.id.calendar);
        //设置选中数据....
        if(isSelect){
            if (scheduleLists.size()>0){
                for (int i =0 ;i<scheduleLists.size();i++){
                    String data=scheduleLists.get(i).getScheduleDate();
                    Log.e("data", "initView: "+data);
                    // Converts a stored yyyy-MM-dd date to the dotted form the calendar takes,
                    // keeping any zero padding. Each date needs at least three dash-separated
                    // parts, or indexing split fails.
                    String[] split = data.split("-");
                    String time=split[0]+"."+split[1]+"."+split[2];
                    dates.add(time);
                }
            }
        }else{
            // Without isSelect, today is preselected and also added to scheduleLists. cDate parts
            // are not zero-padded in the calendar string; the stored date is zero-padded.
            String dateStr = cDate[0] + "." + cDate[1] + "." + cDate[2];
            PublicPersonBasicBean.ScheduleListBean scheduleListBean=new PublicPersonBasicBean.ScheduleListBean();
            scheduleListBean.setScheduleDate(cDate[0]+"-"+(cDate[1] < 10 ? "0" : "")+cDate[1]+"-"+(cDate[2] < 10 ? "0" : "")+cDate[2]);
            scheduleLists.add(scheduleListBean);
            dates.add(dateStr);
        }
        //初始化日期相关内容
        calendarView.setInitDate(cDate[0] + "." + cDate[1]).setMultiDate(dates).init();
        //设置禁用日期
        if ("ok".equals(beforDate)){
            calendarView.setDisableStartEndDate("1970.01.01","2049.01.01");
        }else {
            calendarView.setDisableStartEndDate(cDate[0] + "." + cDate[1] + "." + cDate[2], "2049.12.31");

        }

        // Shows the current year and month; the pager listener below updates it when the user
        // pages.
        title.setText(cDate[0] + "年" + cDate[1] + "月");

        lastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.lastMonth();
            }
        });

        nextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.nextMonth();
            }
        });

        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                Log.i("===---","==月份切换回调=="+date[0]);
                title.setText(date[0] + "年" + date[1] + "月");
            }
        });


        // The multi-choose listener is registered only in isSave mode.
        if(isSave){
            //多日期多选回调
            calendarView.setOnMultiChooseListener(new OnMultiChooseListener() {
                @Override
                public void onMultiChoose(View view, DateBean date, boolean select) {
                    Log.i("===---","==日期多选回调=="+date.getSolar()[0] + "年" + date.getSolar()[1] + "月" + date.getSolar()[2]+"日"+select);

                    String month, day;
                    // Pads month and day to two digits, so month 3 gives "03" and day 12 stays
                    // "12". This keeps the same yyyy-MM-dd form as the stored entries, so the
                    // string comparison below can match them.
                    month = (date.getSolar()[1] + "").length() == 1 ? "0" + date.getSolar()[1] : date.getSolar()[1] + "";
                    day = (date.getSolar()[2] + "").length() == 1 ? "0" + date.getSolar()[2] : date.getSolar()[2] + "";
                    Log.i("====","++++"+isSave);
                        if(isSave){//档期管理的时候设置多选
                            PublicPersonBasicBean.ScheduleListBean scheduleList=new PublicPersonBasicBean.ScheduleListBean();
                            scheduleList.setScheduleDate(date.getSolar()[0]+"-"+month+"-"+day);
                            // A selected day is appended without checking whether the list already
                            // holds that date.
                            if(select){
                                scheduleLists.add(scheduleList);
                            }else{
                                // Unselecting removes entries whose date string equals the tapped
                                // day.
                                for (int i =0 ;i<scheduleLists.size();i++){
                                    if (scheduleList.getScheduleDate().equals(scheduleLists.get(i).getScheduleDate())){
                                        scheduleLists.remove(scheduleLists.get(i));
                                    }
                                }
                            }

                        }else{
                            Intent intent = new Intent();
                            intent.putExtra("date", date.getSolar()[0] + "-" + month + "-" + day);
                            intent.putExtra("timeType", timeType+"");
                            intent.putExtra("mainPosition", mainPosition+"");
                            intent.putExtra("position", childPosition+"");
                            setResult(5, intent);
                            finish();
                        }
                }
            });
        }else{
            //单日期点击回调
            calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
                @Override
                public void onSingleChoose(View view, DateBean date) {
                    Log.i("===---","==日期点击回调=="+date.getSolar()[0] + "年" + date.getSolar()[1] + "月" + date.getSolar()[2]+"日");
                    String month, day;
                    month = (date.getSolar()[1] + "").length() == 1 ? "0" + date.getSolar()[1] : date.getSolar()[1] + "";
                    day = (date.getSolar()[2] + "").length() == 1 ? "0" + date.getSolar()[2] : date.getSolar()[2] + "";
                    // Appending 23:59:59 compares the end of the chosen day rather than its start.
                    // The helper's result must be an integer string, or parseInt throws
                    // NumberFormatException.
                    String datas=date.getSolar()[0] + "-" + month + "-" + day+" 23:59:59";
                    Log.i("===---","==日期点击回调 作比较=="+datas);
                    String s= DateGetUtils.dateAddSub(datas);
                    int i = Integer.parseInt(s);
                    // A negative value rejects the day with a toast and keeps the screen open.
                    if(i < 0){
                        showToast("此日期不可选");
                    }else{
                        Intent intent = new Intent();
                        intent.putExtra("date", date.getSolar()[0] + "-" + month + "-" + day);
                        intent.putExtra("timeType", timeType+"");
                        intent.putExtra("mainPosition", mainPosition+"");
                        intent.putExtra("position", childPosition+"");
                        // Result code 5 carries a single date, while Save uses code 2 for the
                        // whole list.
                        setResult(5, intent);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * A field initializer, so it exists before initView fills it. It holds dotted date strings for
     * setMultiDate.
     */
    List<String> dates = new ArrayList();
    /**
     * Read as {year, month, day}. Because it is set at construction, every use of "today" in this
     * screen refers to the moment the activity was created.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_right_btn:
                Log.e("dianji", "onClick: dianji");
                // The intent is only handed to setResult and is never started. The caller receives
                // scheduleLists, with every add and remove made on this screen, under result code
                // 2.
                Intent intent = new Intent(this, CooperationIntentionActivity.class);
                intent.putExtra("scheduleLists", (Serializable) scheduleLists);
                setResult(2, intent);
                finish();
                break;
        }
    }
}
