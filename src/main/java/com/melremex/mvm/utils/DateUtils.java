package com.melremex.mvm.utils;

import android.support.annotation.IntRange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 *
 */

public class DateUtils
{

	/**
	 * Patterns accepted by format and parse.
	 */
	public static final String DATE_YMD = "yyyy-MM-dd";
	public static final String DATE_YMD_HM = "yyyy-MM-dd HH:mm";
	public static final String DATE_YMD_HMS = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Create a date Instance
	 * 
	 * @param year four bit number year
	 * @param month month value
	 * @param day day value
	 */
	public static Date createDate(int year, @IntRange(from = 1, to = 12) int month, @IntRange(from = 1, to = 31) int day)
	{
		// clear() zeroes the time fields, so the result is midnight in the default time zone.
		// Calendar months are 0-based, hence month - 1. The calendar is lenient, so day 31 of
		// month 2 rolls into the next month.
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, day);
		return c.getTime();
	}

	/**
	 * Parse string to date instance
	 * 
	 * @param ds date string
	 * @param pattern pattern
	 * @return date instance
	 * @throws ParseException
	 */
	public static Date parse(String ds, String pattern) throws ParseException
	{
		// A new formatter is built for each call, since SimpleDateFormat holds mutable state. It
		// uses the default locale and time zone.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.parse(ds);
	}

	/**
	 * Format date to string
	 * 
	 * @param d date
	 * @return string
	 */
	public static String format(Date d)
	{
		return format(d, DATE_YMD);
	}

	/**
	 * Date Format.
	 */
	public static String format(Date d, String pattern)
	{
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(d);
	}

	/**
	 * Compare two date string
	 * 
	 * @param ds1 date string
	 * @param ds2 date string
	 * @return 0,>0,<0
	 * @throws ParseException
	 */
	public static int compareTo(String ds1, String ds2) throws ParseException
	{
		// parse(String) ignores trailing text, so strings that carry a time are compared by date
		// only.
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_YMD);
		Date d1 = sdf.parse(ds1);
		Date d2 = sdf.parse(ds2);
		return d1.compareTo(d2);
	}

	/**
	 * Compare two date
	 * 
	 * @param d1
	 * @param d2
	 * @return 0,>0,<0
	 */
	public static int compareTo(Date d1, Date d2)
	{
		return d1.compareTo(d2);
	}
}
