// Stand-in for SheHuan's CalendarView OnSingleChooseListener: the day tapped in single choice.
package com.othershe.calendarview.listener;

import android.view.View;

import com.othershe.calendarview.bean.DateBean;

public interface OnSingleChooseListener {
    void onSingleChoose(View view, DateBean date);
}
