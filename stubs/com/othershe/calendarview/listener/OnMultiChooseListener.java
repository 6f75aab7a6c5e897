// Stand-in for SheHuan's CalendarView OnMultiChooseListener: a day chosen or let go in multiple choice.
package com.othershe.calendarview.listener;

import android.view.View;

import com.othershe.calendarview.bean.DateBean;

public interface OnMultiChooseListener {
    void onMultiChoose(View view, DateBean date, boolean flag);
}
