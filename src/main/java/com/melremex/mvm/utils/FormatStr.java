/*
 * Turns numbers and numeric strings into display text: fixed-decimal rounding, K/M and 万
 * abbreviations, and two-way mapping between code strings and unit labels. The DecimalFormat-based
 * methods round half-even; keepOne(int) instead truncates to one decimal. Methods built with
 * Locale.US symbols always produce '.' as the separator, which their later split("\\.") relies on,
 * while keep0/1/2AfterPoint, keepWan and keepTow follow the device locale. getMoney and getNums
 * pass their 万 values through keepTwo.
 */
package com.melremex.mvm.utils;

import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字、金额格式化工具类
 */

public class FormatStr {

    /**
     * 此方法保留0位小数
     *
     * @param money
     * @return
     */
    public static String keep0AfterPoint(BigDecimal money) {
        // money must not be null. Half-even rounding on the double value turns 2.5 into "2" and
        // 3.5 into "4".
        DecimalFormat df = new DecimalFormat("0");
        return df.format(money.doubleValue());
    }

    /**
     * 此方法保留1位小数
     *
     * @param money
     * @return
     */
    public static String keep1AfterPoint(BigDecimal money) {
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(money.doubleValue());
    }


    /**
     * 此方法保留两位小数，为空或为0时返回"0"
     *
     * @param money
     * @return
     */
    public static String keep2AfterPoint(BigDecimal money) {
        String temp = "0";
        // Both null and zero short-circuit to "0" rather than "0.00"; otherwise 3.456 formats as
        // "3.46".
        if (money != null && money.doubleValue() != 0) {
            DecimalFormat df = new DecimalFormat("0.00");
            temp = df.format(money.doubleValue());
        }
        return temp;
    }

    //截取一位小数，以K、M为单位
    public static String keepOne(int value) {
        Log.i("===+++", "------" + value);
        String sucValue = "";
        if (value == 0) {
            return "0";
        }
        // Both comparisons are strict, so 1000 and 1000000 fall through to the plain branch and
        // are returned unscaled, as are negatives and values under 1000.
        float valueF = Float.parseFloat(value + "");
        if (valueF > 1000 && valueF < 1000000) {
            String scaledText = String.valueOf(valueF / 1000);
            String[] sp = scaledText.split("\\.");
            Log.i("===+++", "------aa=" + scaledText + "==" + sp.length);
            // The first fractional digit is kept without rounding: 1299 gives 1.299, so "1.2K";
            // 1050 gives 1.05, whose first fraction digit is 0, so "1K".
            if (sp[1].substring(0, 1).equals("0")) {
                sucValue = sp[0];
            } else {
                sucValue = sp[0] + "." + sp[1].substring(0, 1);
            }
            sucValue = sucValue + "K";
        } else if (valueF > 1000000) {
            String scaledText = String.valueOf(valueF / 1000000);
            String[] sp = scaledText.split("\\.");
            if (sp[1].substring(0, 1).equals("0")) {
                sucValue = sp[0];
            } else {
                sucValue = sp[0] + "." + sp[1].substring(0, 1);
            }
            sucValue = sucValue + "M";
        } else {
            sucValue = value + "";
        }
        return sucValue;

    }

    //保留一位小数（以K、M为单位），小数为0则去掉
    public static String keepOneFourFive(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        String parts[];
        double qian;
        if (Double.parseDouble(value) > 1000 && Double.parseDouble(value) < 1000000) {
            qian = Double.parseDouble(value) / 1000;

            // Locale.US forces '.' as the separator so the split below always yields two parts.
            // Rounding is half-even: 1260 gives 1.26, formatted "1.3"; 2000 gives "2.0", trimmed
            // to "2K".
            DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            String temp = df.format(new BigDecimal(qian));

            parts = temp.split("\\.");
            if (parts[1].equals("0")) {
                value = parts[0] + "K";
            } else {
                value = temp + "K";
            }
        } else if (Double.parseDouble(value) > 1000000) {
            qian = Double.parseDouble(value) / 1000000;

            DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            String temp = df.format(new BigDecimal(qian));

            parts = temp.split("\\.");
            if (parts[1].equals("0")) {
                value = parts[0] + "M";
            } else {
                value = temp + "M";
            }
        } else if (value.contains(".")) {
            String[] valueParts = value.split("\\.");
            if (valueParts[1].equals("0")) {
                value = valueParts[0];
            }
        }

        return value;
    }

    /**
     * 转换为以万为单位，保留两位小数
     */

    public static String keepWan(String value) {
        double qian;
        // value must parse as a number, or Double.parseDouble throws. 12345 divided by 10000 is
        // 1.2345, shown as "1.23万"; the separator follows the device locale.
        qian = Double.parseDouble(value) / 10000;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format((new BigDecimal(qian))) + "万";
    }

    /**
     * 保留一位小数，小数为0则去掉
     *
     * @param value
     * @return
     */
    public static String keepOne(String value) {
        String string = TextUtils.isEmpty(value) ? "0" : value;
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        // new BigDecimal(String) rejects non-numeric text. One-decimal half-even rounding gives
        // "3.46" → "3.5", and "3.0" is trimmed to "3".
        String temp = df.format(new BigDecimal(string));

        String[] parts = temp.split("\\.");

        if (parts[1].equals("0")) {
            temp = parts[0];
        }
        return temp;
    }

    /**
     * 保留两位小数
     *
     * @param value
     * @return
     */
    public static String keepTwo(String value) {
        String string = TextUtils.isEmpty(value) ? "0" : value;
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Two decimals are always formatted, so "5" becomes "5.00" and "2.5" becomes "2.50".
        String temp = df.format(new BigDecimal(string));

        String[] parts = temp.split("\\.");

        if (parts[1].equals("0")) {
            temp = parts[0];
        }
        return temp;
    }

    /**
     * 保留2位小数
     *
     * @param s
     * @return
     */
    public static String keepTow(double s) {
        DecimalFormat myformat = new DecimalFormat("0.00");
        return myformat.format(s);
    }

    /**
     * 小于1W原样返回，否则以万为单位返回两位小数
     *
     * @param s
     * @return
     */
    public static String getMoney(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }

        // Non-numeric input throws NumberFormatException. Amounts below 10000 come back exactly as
        // passed in; 25000 becomes 2.5 and then "2.50万" via keepTwo.
        double money = Double.valueOf(s);
        String newmoney = "";
        if (money < 10000) {
            return s;
        } else {
            newmoney = money / 10000 + "";
            int index = newmoney.indexOf(".");
            newmoney.substring(index, newmoney.length());
            return keepTwo(newmoney) + "万";
        }
    }

    /**
     * 两位小数如果小于1W正常返回， 否则返回 万， 是否保留两位小数
     *
     * @param s
     * @param isAlter 是否保留两位小数
     * @return
     */
    public static String getNums(String s, boolean isAlter) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }

        double money = Double.valueOf(s);
        String newmoney = "";
        if (money < 10000) {
            // With isAlter set, small amounts are formatted to two decimals ("12.3" → "12.30");
            // otherwise they are returned untouched. Values of 10000 and above always become 万
            // with two decimals.
            if (isAlter) {
                return keepTow(Double.parseDouble(s));
            }
            return s;
        } else {
            newmoney = money / 10000 + "";
            return keepTwo(newmoney) + "万";
        }
    }


    /**
     * 期望薪资类型编码与文字互相转换
     *
     * @param textName 01 转换为 按项目，02转换为 按时间，03转换为 按剧集，04转换为 面议，反之亦然
     */
    public static String getExpectSalaryType(String textName) {
        String newStr = "";
        // Codes map to labels and labels back to codes; anything else, including null, is returned
        // unchanged, so calling it twice on a known value restores the input.
        if ("01".equals(textName)) {
            newStr = "按项目";
            return newStr;
        } else if ("02".equals(textName)) {
            newStr = "按时间";
            return newStr;
        } else if ("03".equals(textName)) {
            newStr = "按剧集";
            return newStr;
        } else if ("04".equals(textName)) {
            newStr = "面议";
            return newStr;
        }
        if ("按项目".equals(textName)) {
            newStr = "01";
            return newStr;
        } else if ("按时间".equals(textName)) {
            newStr = "02";
            return newStr;
        } else if ("按剧集".equals(textName)) {
            newStr = "03";
            return newStr;
        } else if ("面议".equals(textName)) {
            newStr = "04";
            return newStr;
        }
        return textName;
    }

    /**
     * 日期
     *
     * @param timeType 01 转换为小时，02转换为天，03转换为周，04转换为月，05转换为年
     */
    public static String getTimeType(String timeType) {
        // "01 小时,02 天，03 周,04 月,05 年"
        String newStr = "";
        // Here "01" means hour and "02" day, the reverse of getAdvertPositionTimeType, so the two
        // mappings must not be mixed.
        if ("01".equals(timeType)) {
            newStr = "小时";
            return newStr;
        } else if ("02".equals(timeType)) {
            newStr = "天";
            return newStr;
        } else if ("03".equals(timeType)) {
            newStr = "周";
            return newStr;
        } else if ("04".equals(timeType)) {
            newStr = "月";
            return newStr;
        } else if ("05".equals(timeType)) {
            newStr = "年";
            return newStr;
        } else if ("小时".equals(timeType)) {
            newStr = "01";
            return newStr;
        } else if ("天".equals(timeType)) {
            newStr = "02";
            return newStr;
        } else if ("周".equals(timeType)) {
            newStr = "03";
            return newStr;
        } else if ("月".equals(timeType)) {
            newStr = "04";
            return newStr;
        } else if ("年".equals(timeType)) {
            newStr = "05";
            return newStr;
        }
        return timeType;
    }

    /**
     * 广告位时间单位
     *
     * @param timeType 01 转换为天，02转换为小时，03转换为分钟,04转换为秒，05转换为周，06转换为月,07转换为年
     */
    public static String getAdvertPositionTimeType(String timeType) {
        String newStr = "";
        // Codes run 01 to 07 for day, hour, minute, second, week, month and year, and each label
        // maps back to its code; unknown input passes through unchanged.
        if ("01".equals(timeType)) {
            newStr = "天";
            return newStr;
        } else if ("02".equals(timeType)) {
            newStr = "小时";
            return newStr;
        } else if ("03".equals(timeType)) {
            newStr = "分钟";
            return newStr;
        } else if ("04".equals(timeType)) {
            newStr = "秒";
            return newStr;
        } else if ("05".equals(timeType)) {
            newStr = "周";
            return newStr;
        } else if ("06".equals(timeType)) {
            newStr = "月";
            return newStr;
        } else if ("07".equals(timeType)) {
            newStr = "年";
            return newStr;
        } else if ("小时".equals(timeType)) {
            newStr = "02";
            return newStr;
        } else if ("天".equals(timeType)) {
            newStr = "01";
            return newStr;
        } else if ("分钟".equals(timeType)) {
            newStr = "03";
            return newStr;
        } else if ("秒".equals(timeType)) {
            newStr = "04";
            return newStr;
        } else if ("周".equals(timeType)) {
            newStr = "05";
            return newStr;
        } else if ("月".equals(timeType)) {
            newStr = "06";
            return newStr;
        } else if ("年".equals(timeType)) {
            newStr = "07";
            return newStr;
        }
        return timeType;
    }


}
