/*
 * Computes day and hour differences between formatted strings and now, and formats past dates.
 * Dates use yyyy-MM-dd and times yyyy-MM-dd HH:mm:ss, parsed in the default time zone. parseTime
 * turns null or bad text into null, and each caller maps that to its own fallback.
 */
package com.melremex.mvm.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间差与日期计算
 */
public class DateGetUtils {
    private static final long HOUR = 60 * 60 * 1000L;
    private static final long DAY = 24 * HOUR;

    /**
     * 两个 yyyy-MM-dd 日期相差的天数（结束减开始），如 2018-01-01 至 2018-01-03 为 "2"；无法解析时为 "-1"
     */
    public static String dateAddSub(String startTime, String endTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            long diff = format.parse(endTime).getTime() - format.parse(startTime).getTime();
            // Rounding instead of truncating absorbs a 23- or 25-hour day at a daylight-saving
            // change; for example, 47 hours still gives 2.
            return String.valueOf(Math.round(diff / (double) DAY));
        } catch (ParseException e) {
            return "-1";
        }
    }

    /**
     * 从现在到 yyyy-MM-dd HH:mm:ss 时刻的整小时数，已过去时为负；无法解析时为 "0"
     */
    public static String dateAddSub(String time) {
        Date date = parseTime(time);
        if (date == null) {
            return "0";
        }
        // Long division truncates toward zero: 90 minutes ahead gives 1, and 90 minutes ago gives
        // -1.
        return String.valueOf((date.getTime() - System.currentTimeMillis()) / HOUR);
    }

    /**
     * 从现在到该时刻还剩的 "X天Y小时"，已过去时为 "0天0小时"
     */
    public static String dateAddSubDayAndHour(String time) {
        Date date = parseTime(time);
        long diff = date == null ? 0 : Math.max(0, date.getTime() - System.currentTimeMillis());
        // Minutes are dropped; for example, 1 day 5 hours 30 minutes left gives 1天5小时.
        return diff / DAY + "天" + diff % DAY / HOUR + "小时";
    }

    public static String getCurrentTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * past 天前的日期，yyyy-MM-dd
     */
    public static String getPastDateNo(int past) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls across months and years; for example, 3 days before March 1
        // falls in late February.
        calendar.add(Calendar.DAY_OF_YEAR, -past);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    private static Date parseTime(String time) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
