/*
 * Static Android helpers for storage permission checks, navigation-bar detection, date and number
 * text formatting, and building multi-line styled text for statistics labels. The setTextStyle and
 * splitTwoColors overloads parse a signed percentage, choose a color and an arrow from its sign,
 * and pass the finished strings to the jointString, ComjointString or splitTwoColor builders.
 * Those builders lay the strings out as lines joined by "\n" and compute span offsets from the
 * lengths of earlier lines. They expect a full-width colon "：" to separate a label from its value.
 * No state is shared between calls.
 */
package com.melremex.mvm.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.melremex.mvm.R;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Returns true at once below API 23 or when write access is already held. Otherwise it asks
     * for both read and write storage with request code 1 and returns false, so the caller learns
     * the user's answer later through the activity's permission callback, not from this return
     * value.
     */
    public static boolean isGrantExternalRW(Activity context) {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            context.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }

    /**
     * Treats getSolar() elements 0, 1 and 2 as year, month and day, and joins them with "-". Month
     * and day are zero-padded to two digits, so 3 becomes "03" while 12 stays "12"; the year is
     * left as it is.
     */
    public static String parseDate(DateBean date) {
        String month = "";
        if (String.valueOf(date.getSolar()[1]).length() == 1) {
            month = "0" + date.getSolar()[1];
        } else {
            month = "" + date.getSolar()[1];
        }
        String day = "";
        if (String.valueOf(date.getSolar()[2]).length() == 1) {
            day = "0" + date.getSolar()[2];
        } else {
            day = "" + date.getSolar()[2];
        }
        String datetime = date.getSolar()[0] + "-" + month + "-" + day;
        return datetime;
    }

    /**
     * Starts from the framework's config_showNavigationBar flag; getIdentifier returns 0 when that
     * resource is absent, which leaves the result false.
     */
    public static boolean isHaveNavigationBar(Context context) {
        boolean isHave = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            isHave = rs.getBoolean(id);
        }
        try {
            // SystemProperties is not public API, so it is reached by reflection and invoked
            // statically; any failure is only logged.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // This property overrides the system setting. "1" means hardware keys and no bar, "0" means
            // a bar is shown, and any other value or a reflection failure keeps the system setting.
            if ("1".equals(navBarOverride)) {
                isHave = false;
            } else if ("0".equals(navBarOverride)) {
                isHave = true;
            }
        } catch (Exception e) {
            Log.w("TAG", e);
        }
        return isHave;
    }

    /**
     * 当有底部虚拟按键时，设置导航栏半透明
     */
    public static void transportStatus(Activity context) {
        // The translucent-navigation flag needs API 19 or later, and it is set only when a
        // navigation bar is detected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isHaveNavigationBar(context)) {
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
    }

    /**
     * Drops a decimal part whose value is zero and keeps any other input unchanged. For "12.00"
     * the decimals ".00" parse to 0, giving "12"; for "12.50" they parse to 0.5, so "12.50" is
     * returned as it is. For "12." the decimals "." fail to parse, the exception is caught before
     * anything is appended, and "" is returned.
     */
    public static String checkPoint(String num) {
        StringBuilder myNum = new StringBuilder();
        try {
            int index = num.indexOf(".");
            if (-1!=index) {
                String integerNum = num.substring(0, index);
                String decimals = num.substring(num.indexOf("."),num.length());
                if (Float.valueOf(decimals)>0){
                    myNum = myNum.append(integerNum).append(decimals);
                }else {
                    myNum = myNum.append(integerNum);
                }
            } else {
                myNum.append(num);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return String.valueOf(myNum);
    }

    /**
     * Multiplies by screen density and adds 0.5 so the cast rounds to the nearest pixel. For
     * example, 11dp at density 2.75 gives 30.25 + 0.5 = 30.75, which truncates to 30.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * An empty persent is treated as 0. Zero keeps the comparison light with no arrow, a positive
     * value uses btn_red and "↑", and a negative value uses text_audit_success and "↓" with its
     * absolute value. When count is 2 the comparison string is "", and jointString does not read
     * it.
     */
    public static void setTextStyle(Context context, int count, String title, String value, String persent, TextView textView) {
        double num = Double.parseDouble("".equals(persent) ? "0" : persent);
        if (num == 0) {
            textView.setText(CommonUtils.jointString(context, context.getResources().getColor(R.color.text_light),
                    context.getResources().getColor(R.color.text_light),
                    count, title, value,
                    2 == count ? "" :
                            "与昨日相比：" + FormatStr.keepTow(num) + "%"));
        } else if (num > 0) {
            textView.setText(CommonUtils.jointString(context, context.getResources().getColor(R.color.text_light),
                    context.getResources().getColor(R.color.btn_red),
                    count, title, value,
                    2 == count ? "" :
                            "与昨日相比：↑" + FormatStr.keepTow(num) + "%"));
        } else {
            textView.setText(CommonUtils.jointString(context, context.getResources().getColor(R.color.text_light),
                    context.getResources().getColor(R.color.text_audit_success),
                    count, title, "" + value,
                    2 == count ? "" :
                            "与昨日相比：↓" + FormatStr.keepTow(Math.abs(num)) + "%"));
        }
    }

    /**
     * Always passes four strings to jointString, with the proportion line as the fourth;
     * jointString draws that line only when count is 4, and draws the comparison line only when
     * count is above 2.
     */
    public static void setTextStyle(Context context, int count, String title, String value, String persent, String proportionLabel, String proportion, TextView textView) {
        double num = Double.parseDouble("".equals(persent) ? "0" : persent);
        if (num == 0) {
            textView.setText(CommonUtils.jointString(context, context.getResources().getColor(R.color.text_light),
                    context.getResources().getColor(R.color.text_light),
                    count, title, value,
                    "与昨日相比：" + FormatStr.keepTow(num) + "%", proportionLabel + FormatStr.keepTwo(proportion) + "%"));
        } else if (num > 0) {
            textView.setText(CommonUtils.jointString(context, context.getResources().getColor(R.color.text_light),
                    context.getResources().getColor(R.color.btn_red),
                    count, title, value,
                    2 == count ? "" :
                            "与昨日相比：↑" + FormatStr.keepTow(num) + "%", proportionLabel + FormatStr.keepTwo(proportion) + "%"));
        } else {
            textView.setText(CommonUtils.jointString(context, context.getResources().getColor(R.color.text_light),
                    context.getResources().getColor(R.color.text_audit_success),
                    count, title, "" + value,
                    2 == count ? "" :
                            "与昨日相比：↓" + FormatStr.keepTow(Math.abs(num)) + "%", proportionLabel + FormatStr.keepTwo(proportion) + "%"));
        }
    }


    /**
     * Uses ComjointString, which always draws the comparison line. The value is drawn in btn_red
     * at the caller's size, and only the comparison color changes with the sign.
     */
    public static void setTextStyle(Context context, int count, int size, String title, String value, String persent, TextView textView) {
        double num = Double.parseDouble("".equals(persent) ? "0" : persent);
        if (num == 0) {
            textView.setText(ComjointString(context, context.getResources().getColor(R.color.btn_red), size, context.getResources().getColor(R.color.text_light),
                    title, value,
                    2 == count ? "" :
                            "与昨日相比：" + FormatStr.keepTow(num) + "%"));
        } else if (num > 0) {
            textView.setText(ComjointString(context, context.getResources().getColor(R.color.btn_red), size, context.getResources().getColor(R.color.btn_red),
                    title, value,
                    2 == count ? "" :
                            "与昨日相比：↑" + FormatStr.keepTow(num) + "%"));
        } else {
            textView.setText(ComjointString(context, context.getResources().getColor(R.color.btn_red), size, context.getResources().getColor(R.color.text_audit_success),
                    title, "" + value,
                    2 == count ? "" :
                            "与昨日相比：↓" + FormatStr.keepTow(Math.abs(num)) + "%"));
        }
    }

    public static SpannableStringBuilder jointString(Context context, int color1, int color2, int count, String... strings) {
        SpannableStringBuilder sp = new SpannableStringBuilder(strings[0]);
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_grey)), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(dip2px(context, 11), false), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        sp.append("\n" + strings[1]);
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_black)),
                strings[0].length() + 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(dip2px(context, 16), false), strings[0].length() + 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (count > 2) {
            int index = sp.length();
            sp.append("\n" + strings[2]);
            String[] string = strings[2].split("：");
            sp.setSpan(new ForegroundColorSpan(color1), index + 1, index + 1 + string[0].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(color2), index + 1 + string[0].length() + 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(dip2px(context, 10), false), index + 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (4 == count) {
                sp.append("\n" + strings[3]);

                String[] string4 = strings[3].split("：");
                int indexF = strings[0].length() + strings[1].length() + strings[2].length();
                sp.setSpan(new ForegroundColorSpan(color1), indexF + 2, indexF + 2 + string4[0].length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_light)), indexF + 2 + string4[0].length() + 2, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(dip2px(context, 10), false), indexF + 2, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sp;
    }

    /**
     * Always builds three lines. The title is grey at 12dp, the value uses color1 at the caller's
     * textSize in dp, and on the third line the label and colon are text_light while the rest is
     * color2, all at 11dp. strings[2] must therefore be present.
     */
    public static SpannableStringBuilder ComjointString(Context context, int color1, int textSize, int color2, String... strings) {
        SpannableStringBuilder sp = new SpannableStringBuilder(strings[0]);
        //抬头
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_grey)), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(dip2px(context, 12), false), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //字段数值
        sp.append("\n" + strings[1]);
        sp.setSpan(new ForegroundColorSpan(color1), strings[0].length() + 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //决定字段显示大小
        sp.setSpan(new AbsoluteSizeSpan(dip2px(context, textSize), false), strings[0].length() + 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //上升下降起始
        int index = sp.length();
        sp.append("\n" + strings[2]);
        String[] string = strings[2].split("：");
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_light)), index + 1, index + 1 + string[0].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //上升下降终点
        sp.setSpan(new ForegroundColorSpan(color2), index + 1 + string[0].length() + 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(dip2px(context, 11), false), index + 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }


    /**
     * Two-line title/value layout: title grey at 11dp, value black at 14dp. Strings after the
     * second are ignored.
     */
    public static SpannableStringBuilder jointString(Context context, String... strings) {
        SpannableStringBuilder sp = new SpannableStringBuilder(strings[0]);
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_grey)), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(dip2px(context, 11), false), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        sp.append("\n" + strings[1]);
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_black)),
                strings[0].length() + 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(dip2px(context, 14), false), strings[0].length() + 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;
    }


    /**
     * The text_light span ends at the colon's index and color starts one after it, so the colon
     * itself keeps the TextView's default color. The whole string is 10dp.
     */
    public static SpannableStringBuilder splitTwoColor(Context context, int color, String string) {

        SpannableStringBuilder sp = new SpannableStringBuilder(string);

        String[] split = string.split("：");
        int index = split[0].length();
        sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_light)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(color), index + 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        sp.setSpan(new AbsoluteSizeSpan(dip2px(context, 10), false), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        return sp;
    }

    public static void splitTwoColors(Context context, String string, TextView textView, boolean four) {
        // The string is parsed even when four is true, so it must be numeric in both modes. four
        // shows a proportion line in text_light; otherwise the sign picks the arrow and color. The
        // positive case uses red_font here, not the btn_red used by setTextStyle.
        double parseDouble = Double.parseDouble(string);
        if (four) {
            String strings = "占访客数比例：" + FormatStr.keepTwo(string) + "%";
            textView.setText(splitTwoColor(context, context.getResources().getColor(R.color.text_light), strings));
        } else {
            if (parseDouble < 0) {
                String strings = "与昨日相比：↓" + FormatStr.keepTow(Math.abs(parseDouble)) + "%";
                textView.setText(splitTwoColor(context, context.getResources().getColor(R.color.text_audit_success), strings));
            } else if (parseDouble == 0) {
                String strings = "与昨日相比：" + FormatStr.keepTow(parseDouble) + "%";
                textView.setText(splitTwoColor(context, context.getResources().getColor(R.color.text_light), strings));
            } else {
                String strings = "与昨日相比：↑" + FormatStr.keepTow(parseDouble) + "%";
                textView.setText(splitTwoColor(context, context.getResources().getColor(R.color.red_font), strings));
            }
        }
    }

    /**
     * Two lines with caller-chosen colors: the first at 17dp, the second at 12dp.
     */
    public static SpannableStringBuilder jointStringTwo(Context context, int color1, int color2, String... strings) {
        SpannableStringBuilder sp = new SpannableStringBuilder(strings[0]);


        sp.setSpan(new ForegroundColorSpan(color1), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(dip2px(context, 17), false), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sp.append("\n" + strings[1]);
        sp.setSpan(new ForegroundColorSpan(color2),
                strings[0].length() + 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(dip2px(context, 12), false), strings[0].length() + 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;
    }


    /**
     * Inserts thousands separators into the integer part of a positive number; empty, zero and
     * negative values come back unchanged. dot is the number of commas, reduced by one when the
     * digit count is a multiple of 3 so that no comma leads. For "123456", 6 / 3 = 2 with
     * remainder 0, so one comma is inserted: "123,456".
     */
    public static String setTextDot(String string) {
        StringBuffer stringBuffer = new StringBuffer(string);
        if (!TextUtils.isEmpty(string) && Double.parseDouble(string) > 0) {
            int index;
            if (string.contains(".")) {
                index = string.indexOf(".");
            } else {
                index = string.length();
            }
            if (index > 2) {
                //取除
                int dot = index / 3;
                //求余
                int dotMod = index % 3;
                if (dotMod == 0) {
                    dot = dot - 1;
                }
                // Commas are inserted from right to left, so the positions still to be used on the
                // left are not shifted by earlier inserts. For "1234567.89", index 7 gives 2
                // commas: one at 4, giving "1234,567.89", then one at 1, giving "1,234,567.89".
                for (int i = 0; i < dot; i++) {
                    stringBuffer.insert(index - 3, ",");
                    index = index - 3;

                }
            }
        }
        return stringBuffer.toString();
    }


    /**
     * 设置字符串所有数字颜色
     *
     * @param content 传入的字符串
     * @param color   要着的色
     */
    public static SpannableString filterNumber(String content, int color) {
        SpannableString spanStr = null;
        if (null == content) {
            return null;
        }
        // Splitting on runs of non-digits leaves the digit runs as keywords. When the content
        // starts with a non-digit, the first element is an empty string.
        String regEx = "\\D+"; // 规则 按非数字分割
        String[] arrStr = content.split(regEx); // 相应的规则分割字符串成数组
        spanStr = setKeyWordColors(content, arrStr, color); // 设定相应的关键字变色
        return spanStr;
    }

    /**
     * 设置字符串指定字符颜色
     *
     * @param content  源字符串
     * @param keywords 需要变色的关键字
     * @param color    变色后的颜色
     * @return 经过变色处理后的字符串
     */
    public static SpannableString setKeyWordColors(String content, String[] keywords, int color) {
        // Each keyword is compiled as a regular expression and searched across the whole content.
        // Keys with regex metacharacters therefore match as patterns, not as literal text. A run
        // that appears again elsewhere gets colored at each place, and null keys are skipped.
        SpannableString s = new SpannableString(content);
        Pattern p;
        for (String key : keywords) {
            if (key != null) {
                p = Pattern.compile(key);
                for (Matcher m = p.matcher(s); m.find(); ) {
                    int start = m.start();
                    int end = m.end();
                    s.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return s;
    }
}
