/*
 * Full-screen single-date calendar picker with month paging. onCreate builds the layout and starts
 * the calendar on the current month with today selected. It then applies the optional disabled
 * ranges chosen through the constructor flags. The chosen date is reported through an
 * OnSingleChooseListener, which can be given before or after the dialog is shown.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;
import com.melremex.mvm.R;

/**
 * 日期选择
 */
public class DialogCalendarPicker extends Dialog implements View.OnClickListener {
    private CalendarView calendarView;
    private TextView title;
    private OnSingleChooseListener mOnMonthItemClickListener;
    /**
     * The current date is read once, when the dialog is constructed, and used by index as year,
     * month and day. It is not refreshed, so a dialog kept past midnight still treats the earlier
     * day as today.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();
    private boolean behind = false;
    /**
     * isDisable and behind are read only in onCreate. Both may be true, and then both disabled
     * ranges are applied.
     */
    private boolean isDisable = false;
    public DialogCalendarPicker(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public DialogCalendarPicker(@NonNull Context context, boolean isDisable) {
        super(context, R.style.dialog);
        this.isDisable = isDisable;
    }

    public DialogCalendarPicker(@NonNull Context context, boolean isDisable,boolean behind) {
        super(context, R.style.dialog);
        this.isDisable = isDisable;
        this.behind = behind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        // These run after initView because they use calendarView, which is only looked up there.
        if (isDisable){
            setDisableData();
        }
        if (behind){
            setDisableClickData();
        }
    }


    private void initView() {


        setContentView(R.layout.activity_title_layout);
        // A transparent background and a match-parent layout make the dialog cover the whole
        // window instead of taking the themed dialog size.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView titleTv = (TextView) findViewById(R.id.title);
        titleTv.setText("选择时间");
        RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.content_view);
        // The calendar layout is inflated into the title layout's content area. calendarView and
        // title are looked up after this because they live in the inflated view.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_calender_choose, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(params);
        contentLayout.addView(contentView);
        calendarView = (CalendarView) findViewById(R.id.calendar);
        title = (TextView) findViewById(R.id.time);
    }

    
    private void initData() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.last_month).setOnClickListener(this);
        findViewById(R.id.next_month).setOnClickListener(this);


        // The int parts are joined with dots and no zero padding, so month 3 and day 5 end in 3.5.
        // This matches the dotted form used for the fixed bounds below.
        String singleDate = cDate[0] + "." + cDate[1] + "." + cDate[2];

        calendarView.setInitDate(cDate[0] + "." + cDate[1]).setSingleDate(singleDate).init();
        title.setText(cDate[0] + "年 " + cDate[1] + "月");

        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                title.setText(date[0] + "年 " + date[1] + "月");
            }
        });

        // Applies any listener that was set before onCreate; if none was set, this passes null.
        calendarView.setOnSingleChooseListener(mOnMonthItemClickListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                cancel();
                break;
            case R.id.last_month:
                calendarView.lastMonth();
                break;
            case R.id.next_month:
                calendarView.nextMonth();
                break;
        }
    }

    public void setOnMonthItemClickListener(OnSingleChooseListener l) {
        this.mOnMonthItemClickListener = l;
        // Before onCreate, calendarView is null, so the listener is only stored here and applied
        // later by initData.
        if (calendarView != null) {
            calendarView.setOnSingleChooseListener(mOnMonthItemClickListener);
        }
    }

    /**
     * 禁用从1900.1.1到今天的日期
     */
    public void setDisableData() {
        // calendarView is only assigned in initView, so this must be called after the dialog has
        // been created.
        calendarView.setDisableStartEndDate("1900.1.1", cDate[0] + "." + cDate[1] + "." + cDate[2]);
    }
    /**
     * 禁用从今天到2049.12.31的日期
     */
    public void setDisableClickData() {
        calendarView.setDisableStartEndDate(cDate[0] + "." + cDate[1] + "." + cDate[2], "2049.12.31");
    }
}
