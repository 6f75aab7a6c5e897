/*
 * Converts between Date and yyyy-MM-dd text in the default time zone. Unparsable or null text
 * gives 0.
 */
package com.melremex.mvm.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期与字符串互转（yyyy-MM-dd）
 */
public class DataChangeUtils {

    public static String dateToStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * "yyyy-MM-dd" 转为毫秒时间戳，解析失败返回0
     */
    public static long getStringToDate(String time) {
        try {
            // SimpleDateFormat is not thread-safe, so each call creates its own formatter.
            return new SimpleDateFormat("yyyy-MM-dd").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
