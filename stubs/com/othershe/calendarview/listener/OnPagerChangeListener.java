// Stand-in for SheHuan's CalendarView OnPagerChangeListener: the month now shown, {year, month}.
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
