/*
 * Opens a date picker and passes the chosen date to TimeCallBack both as epoch milliseconds and as
 * text from DataChangeUtils.dateToStr.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.melremex.mvm.utils.DataChangeUtils;

import java.util.Date;

/**
 * 选择日期，回调毫秒时间与 yyyy-MM-dd 文本
 */
public class TimeSelectUtils {

    public static void chooseTime(Context context, final TimeCallBack callBack) {
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Both values come from the same Date, so the milliseconds and the text always
                // agree.
                callBack.getTime(date.getTime(), DataChangeUtils.dateToStr(date));
            }
        }).build().show();
    }
}
