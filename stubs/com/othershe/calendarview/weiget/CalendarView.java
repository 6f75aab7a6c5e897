// Stand-in for SheHuan's CalendarView: a month grid of days (Sunday first) with single choice, or multiple
// choice once an OnMultiChooseListener is set; lastMonth/nextMonth turn the page. Dates are "yyyy.M.d"
// strings; days outside the setDisableStartEndDate range can't be chosen.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnMultiChooseListener;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Built on LinearLayout with one fixed month grid, whereas the library's CalendarView is a
 * ViewPager that turns months by swiping; in this stub only lastMonth and nextMonth change the
 * month shown.
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private int year;
    private int month; // 1-12
    private final Set<Long> chosen = new HashSet<>();
    private long disableStart = Long.MIN_VALUE;
    private long disableEnd = Long.MAX_VALUE;
    private OnSingleChooseListener singleListener;
    private OnMultiChooseListener multiListener;
    private OnPagerChangeListener pagerListener;

    /**
     * Only the attributes LinearLayout itself knows are read here; the library reads its own XML
     * attributes, such as its colors and lunar display, which this stub ignores.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
    }

    /** The month shown first, "yyyy.M". */
    public CalendarView setInitDate(String date) {
        int[] d = parse(date);
        year = d[0];
        month = d[1];
        return this;
    }

    public CalendarView setSingleDate(String date) {
        chosen.clear();
        chosen.add(key(parse(date)));
        return this;
    }

    public CalendarView setMultiDate(List<String> dates) {
        chosen.clear();
        for (String d : dates) chosen.add(key(parse(d)));
        return this;
    }

    /** Only the days from start to end (both "yyyy.M.d") can be chosen. */
    public CalendarView setDisableStartEndDate(String start, String end) {
        disableStart = key(parse(start));
        disableEnd = key(parse(end));
        init();
        return this;
    }

    public void init() {
        removeAllViews();
        addView(row(WEEK, null));
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int first = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int start = 1 - first; start <= days; start += 7) {
            String[] texts = new String[7];
            for (int i = 0; i < 7; i++) {
                int day = start + i;
                texts[i] = day >= 1 && day <= days ? String.valueOf(day) : "";
            }
            addView(row(texts, new int[]{start}));
        }
    }

    public void lastMonth() {
        turn(-1);
    }

    public void nextMonth() {
        turn(1);
    }

    public void setOnSingleChooseListener(OnSingleChooseListener l) {
        singleListener = l;
    }

    public void setOnMultiChooseListener(OnMultiChooseListener l) {
        multiListener = l;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener l) {
        pagerListener = l;
    }

    private void turn(int by) {
        int m = year * 12 + month - 1 + by;
        year = m / 12;
        month = m % 12 + 1;
        init();
        if (pagerListener != null) pagerListener.onPagerChanged(new int[]{year, month});
    }

    /** A row of 7 cells; days is null for the week header, else {the day number of the first cell}. */
    private LinearLayout row(String[] texts, int[] days) {
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < 7; i++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 16, 0, 16);
            cell.setText(texts[i]);
            if (days != null && !texts[i].isEmpty()) {
                final int[] date = {year, month, days[0] + i};
                final long key = key(date);
                boolean enabled = key >= disableStart && key <= disableEnd;
                cell.setEnabled(enabled);
                cell.setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
                show(cell, chosen.contains(key));
                if (enabled) {
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose((TextView) v, date, key);
                        }
                    });
                }
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    private void choose(TextView cell, int[] date, long key) {
        DateBean bean = new DateBean(date[0], date[1], date[2]);
        // The choice mode follows only whether a multi listener has been set, while the library
        // takes it from its choose_type setting.
        if (multiListener != null) {
            boolean select = !chosen.remove(key);
            if (select) chosen.add(key);
            show(cell, select);
            multiListener.onMultiChoose(cell, bean, select);
        } else {
            chosen.clear();
            chosen.add(key);
            init();
            if (singleListener != null) singleListener.onSingleChoose(cell, bean);
        }
    }

    private static void show(TextView cell, boolean chosen) {
        cell.setSelected(chosen);
        cell.setBackgroundColor(chosen ? Color.rgb(0xFF, 0x57, 0x22) : Color.TRANSPARENT);
    }

    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] d = new int[3];
        for (int i = 0; i < parts.length && i < 3; i++) d[i] = Integer.parseInt(parts[i].trim());
        return d;
    }

    private static long key(int[] d) {
        return d[0] * 10000L + d[1] * 100L + d[2];
    }
}
