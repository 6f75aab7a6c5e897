/*
 * Formats numeric strings and converts between Chinese numerals and int. The string formatters
 * remove commas, parse the value as a BigDecimal and format it with the default-locale
 * NumberFormat, by default with fixed decimals cut toward zero. The Chinese converters work in
 * four-digit sections: ChineseToNumber splits the text at 亿 and 万 and adds up each section, and
 * numberToChinese builds the text from the lowest section upward. Both use the lookup tables in
 * Tool.
 */
package com.melremex.mvm.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

/**
 * 数字处理工具类
 */
public class NumberUtils {

    /**
     * 显示 x万格式转化，当值大于等于10000时则进行缩减，为x万
     *
     * @return
     */
    public static String formatMoneyWan(String moneyAmount, int retainDecimal) {

        String afterDealMoney = "";

        // Empty or null input is formatted as zero with the requested number of decimals.
        if (TextUtils.isEmpty(moneyAmount)) {
            afterDealMoney = getNumberFormat(0, retainDecimal);

        } else {
            // new BigDecimal throws NumberFormatException for text that is not a number once the
            // commas are removed.
            String number = moneyAmount.contains(",") ? moneyAmount.replaceAll(",", "") : moneyAmount;
            //出现科学计数法
            BigDecimal price = new BigDecimal(number);
            if (price.doubleValue() >= 10000) {
                // Dividing by 10000 always ends after a few decimal places, so the divide without
                // a scale cannot fail. "123456" becomes 12.3456, which is shown as "12.34万"
                // because it is cut to two decimals.
                price = price.divide(new BigDecimal(10000));
                afterDealMoney = getNumberFormat(price, 2) + "万";
            } else {
                afterDealMoney = getNumberFormat(price, retainDecimal);
            }
        }

        return afterDealMoney;
    }

    /**
     * 将数值字符串转化为整数格式
     *
     * @return
     */
    public static String getIntegerFormat(String val) {

        String price;

        if (TextUtils.isEmpty(val)) {
            // Empty input returns "0" without any formatting.
            price = "0";
        } else {
            String number = val.contains(",") ? val.replaceAll(",", "") : val;
            //出现科学计数法
            NumberFormat nf = new DecimalFormat("0");
            // DecimalFormat("0") has no grouping and no decimals. It rounds HALF_EVEN, so
            // "1,234.6" gives "1235" and "1234.5" gives "1234".
            price = nf.format(new BigDecimal(number));
        }
        return price;
    }

    /**
     * 将金额转化为小数点格式
     *
     * @return
     */
    public static String getNumberFormat(String val) {

        String price;

        if (TextUtils.isEmpty(val)) {
            // This literal is used as is, so it does not follow the locale's decimal separator.
            price = "0.00";
        } else {
            String number = val.contains(",") ? val.replaceAll(",", "") : val;
            //出现科学计数法
            BigDecimal priceDecimal = new BigDecimal(number);
            // The value is shown with grouping and two decimals cut toward zero. For example
            // "1234.567" gives "1,234.56" in a locale that uses commas and points.
            price = getNumberFormat(priceDecimal, 2);
        }
        return price;
    }

    /**
     * 将数值转化为小数点格式，以千分位显示
     *
     * @param number   要显示的数值
     * @param digits   显示小数位数
     * @return
     */
    public static String getNumberFormat(Number number, int digits) {
        // RoundingMode.DOWN drops any extra decimals instead of rounding them.
        return getNumberFormat(number, digits, RoundingMode.DOWN);
    }

    /**
     * 将数值转化为小数点格式
     *
     * @param number       要显示的数值
     * @param digits       显示小数位数
     * @param roundingMode 舍取格式
     * @return
     */
    public static String getNumberFormat(Number number, int digits, RoundingMode roundingMode) {
        //以千分位显示
        NumberFormat numFormat = NumberFormat.getNumberInstance();
        numFormat.setRoundingMode(roundingMode);
        numFormat.setMaximumFractionDigits(digits);
        // Setting the minimum and the maximum to the same value gives a fixed number of decimals,
        // so 5 with 2 digits is shown as "5.00".
        numFormat.setMinimumFractionDigits(digits);
        return numFormat.format(number);
    }

    /**
     * 为方便用户输入数值，汉字转换int型
     *
     * @param ChineseNumber
     * @return
     */
    public static int ChineseToNumber(String ChineseNumber) {
        String hundredMillion = ""; //定义亿
        String tensMillion = "";//定义万
        String qualification = ""; //个位
        int num = 0;
        boolean dealFlag = true;//是否需要处理个位
        //去除零
        for (int i = 0; i < ChineseNumber.length(); i++) {
            // 零 adds no value when parsing, so it is removed before the text is split into
            // sections.
            if (ChineseNumber.charAt(i) == '零') {
                ChineseNumber = ChineseNumber.substring(0, i) + ChineseNumber.substring(i + 1);
            }
        }
        String ChineseNum = ChineseNumber;

        for (int i = 0; i < ChineseNum.length(); i++) {
            if (ChineseNum.charAt(i) == '亿') {
                //截取亿
                hundredMillion = ChineseNum.substring(0, i);
                qualification = ChineseNum.substring(i + 1);
                // num marks where the 万 section starts, just after 亿.
                num = i + 1;
                dealFlag = false;//处理个位
            }
            if (ChineseNum.charAt(i) == '万') {
                //截取万
                tensMillion = ChineseNum.substring(num, i);
                // The units section is whatever follows the last 亿 or 万.
                qualification = ChineseNumber.substring(i + 1);
                dealFlag = false;//处理个位
            }
        }

        // With no 亿 or 万, the whole text is the units section.
        if (dealFlag) {
            qualification = ChineseNum;
        }

        // For "三亿二千万五百" this gives 3×100000000 + 2000×10000 + 500 = 320000500.
        int totalNum = sectionChinese(hundredMillion) * 100000000 + sectionChinese(tensMillion) * 10000 + sectionChinese(qualification);
        return totalNum;
    }

    //将万以内的中文数字转换为int
    private static int sectionChinese(String chinese) {
        int value = 0;
        int sectionNum = 0;
        for (int i = 0; i < chinese.length(); i++) {
            // A character missing from intList gives null, and unboxing the null throws
            // NullPointerException.
            int v = (Integer) Tool.intList.get(chinese.charAt(i));
            if (v == 10 || v == 100 || v == 1000) {//权位
                // A leading 十 counts as one ten, so "十五" gives 10 and then adds 5 for a total of
                // 15.
                if (v == 10 && sectionNum == 0) {
                    sectionNum = 1;
                }
                // A unit multiplies the pending digit and adds the result. For "二千", the digit 2
                // times 1000 gives 2000.
                sectionNum *= v;
                value += sectionNum;
            } else {
                // A digit is added on its own only as the last character. Otherwise it waits for
                // the unit that follows.
                if (i == (chinese.length() - 1)) {//最后一位
                    value += v;
                }
                sectionNum = v;
            }
        }
        return value;
    }


    /**
     * int转换中文
     *
     * @param number
     * @return
     */
    public static String numberToChinese(int number) {
        String chinese = "";
        String sectionChinese = "";
        boolean needZero = false;//是否需要补零

        if (number == 0) {
            chinese = "零";
            return chinese;
        }
        int unitPos = 0;
        while (number > 0) {
            // Takes the lowest four digits. unitPos chooses which section unit, such as 万 or 亿,
            // goes after them.
            int section = number % 10000;  //每个部分处理万以内的
            // If the lower section had no thousands digit, a 零 is put between it and this higher
            // section. For 10005, "五" becomes "零五" and then "一万零五".
            if (needZero) {
                chinese = Tool.chnNumChar[0] + chinese;
            }
            sectionChinese = sectionTOChinese(section, sectionChinese);//处理万以内的
            if (section != 0) {
                sectionChinese += Tool.chnUnitSection[unitPos];
            } else {
                sectionChinese = Tool.chnUnitSection[0] + sectionChinese;
            }
            chinese = sectionChinese + chinese;
            sectionChinese = "";
            if (section < 1000 && section > 0) {
                needZero = true;//万以内
            } else {
                needZero = false;
            }
            number = number / 10000;
            unitPos++;
        }

        return chinese;
    }

    //转中文每个部分的转换，以万为单位
    private static String sectionTOChinese(int section, String chinese) {

        // zero starts as true so trailing zeros add nothing. A zero found after a non-zero lower
        // digit adds one 零. For 1005 this gives "五", then "零五", then "一千零五".
        int unitPos = 0;
        boolean zero = true;//进位是否补零
        while (section > 0) {
            int v = section % 10;//获取最后一位数
            if (v == 0) {//判断是否为零
                if (!zero) {
                    zero = true;//需要补零
                    chinese = Tool.chnNumChar[0] + chinese;
                }

            } else {
                zero = false;
                String str = Tool.chnNumChar[v];
                str += (Tool.chnUnitChar[unitPos]);
                chinese = str + chinese;
            }
            unitPos++;
            section = section / 10;
        }

        return chinese;

    }

    public static class Tool {

        /**
         * 工具类共用的
         **/
        public static String[] chnNumChar = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        /**
         * Must stay in the same order as chnNumChar, because the static block maps
         * chnNumChinese[i] to i.
         */
        public static char[] chnNumChinese = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};
        public static String[] chnUnitSection = {"", "万", "亿", "万亿"};
        public static String[] chnUnitChar = {"", "十", "百", "千"};
        /**
         * A raw map from Character keys to Integer values. Lookups use charAt, which autoboxes to
         * Character, so the keys match.
         */
        public static HashMap intList = new HashMap();

        static {
            for (int i = 0; i < chnNumChar.length; i++) {
                intList.put(chnNumChinese[i], i);
            }
            intList.put('十', 10);
            intList.put('百', 100);
            intList.put('千', 1000);
        }
    }

}
