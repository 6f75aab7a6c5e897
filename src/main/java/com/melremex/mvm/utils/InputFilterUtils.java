/*
 * Provides Android input filters and a helper that attaches them to a TextView. addInputFilter
 * copies the view's existing filter array and appends the new filter at the end, and the add*
 * shortcuts each build one filter and pass it there. The filters follow the InputFilter contract:
 * returning null keeps the typed text, returning "" drops it, and returning any other text inserts
 * that text instead. They cover an 18-character ID number, a storage size made of digits and one
 * unit letter, a price with limited integer and decimal digits, and rejection by regex.
 */
package com.melremex.mvm.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.widget.TextView;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputFilterUtils {

    public static final String LETTER_FIGURE = "^[a-zA-Z0-9-_\\u4e00-\\u9fa5]+$"; //限制只能输入字母、数字、汉字
    public static final String REGEX_CHAT_EN_CN = "^[^a-zA-Z\\u4e00-\\u9fa5]$"; //限制中英文输入
    public static final String REGEX_CHAT_SPECIAL = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#¥￥%……&*（）——+|{}【】‘；：”“’。，、？]";//限制特殊字符
    /**
     * StorageFilter matches this against each keystroke: optional digits, then one unit letter
     * that must end the text. A lone "k" matches.
     */
    public static final String REGEX_CHAT_STORAGE = "[0-9]*[bkmgtpezBKMGTPEZ]$";//限制输入存储容量的正则表达式

    /**
     * 添加一个存储容量输入的InputFilter
     */
    public static void addStorageInputFilters(TextView textView) {
        InputFilter filter = new StorageFilter();
        addInputFilter(textView, filter);
    }

    /**
     * 添加一个价格输入的InputFilter
     */
    public static void addPriceInputFilter(TextView textView) {
        InputFilter filter = new PriceInputFilter();
        addInputFilter(textView, filter);
    }

    /**
     * 添加一个根据正则关键字输入的InputFilter
     */
    public static void addInputFilterByRegex(TextView textView, String regex) {
        RegexFilter filter = new RegexFilter(regex);
        addInputFilter(textView, filter);
    }

    /**
     * Throws IllegalArgumentException on a null filter before it touches the view.
     */
    public static void addInputFilter(TextView textView, InputFilter filter) {
        if (filter == null)
            throw new IllegalArgumentException();
        InputFilter[] inputFilters = textView.getFilters();
        if (inputFilters == null)
            textView.setFilters(new InputFilter[]{filter});
        else {
            int length = inputFilters.length;
            // Copies the existing filters into an array one slot longer, so earlier filters stay
            // in place and the new one is added at the end.
            InputFilter[] temp = Arrays.copyOf(inputFilters, length + 1);
            temp[length] = filter;
            textView.setFilters(temp);
        }
    }


    /**
     * 身份证号输入的InputFilter类
     */
    public static class PersonIDCardFilter implements InputFilter {
        /**
         * Only digits and X or x may be typed.
         */
        private static final String DIGITS_INPUT = "0123456789Xx";
        private InputFilter inputFilter;
        private InputFilter lengthFilter;

        public PersonIDCardFilter() {
            // A DigitsKeyListener used as a filter removes any character outside DIGITS_INPUT.
            inputFilter = DigitsKeyListener.getInstance(DIGITS_INPUT);
            lengthFilter = new LengthFilter(18);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence out = source;
            // An empty source is a deletion, and returning null lets it go through.
            if (source.length() == 0) {
                return null;
            } else {
                out = inputFilter.filter(source, start, end, dest, dstart, dend);
                // A null result from the digits filter means the source passed unchanged. An empty
                // result means every character was removed, so the keystroke is rejected.
                if (out == null)
                    out = source;
                else if (out.length() == 0)
                    return out;

                // Only one check letter is allowed in the number. Once dest holds one, nothing may
                // be appended after it.
                boolean XorxExist = dest.toString().contains("X") || dest.toString().contains("x");
                if (XorxExist && dstart >= dest.length())
                    return "";
                int index = out.toString().indexOf("X");
                // When dest already has an X, input that starts with X is dropped.
                if (XorxExist && index == 0)
                    out = "";
                else {
                    // With no X in dest, the index moves one past the X so the X is kept and the
                    // characters after it are cut. For "12X34" the index 2 becomes 3 and out
                    // becomes "12X". With an X already in dest, "12X3" is cut before the X to give
                    // "12". When no X is found, the index is -1 or 0 and nothing is cut.
                    if (!XorxExist)
                        index++;
                    if (index > 0 && index < out.length())
                        out = out.subSequence(0, index);

                    // The lower-case x goes through the same cut on the already trimmed text.
                    index = out.toString().indexOf("x");
                    if (XorxExist && index == 0)
                        out = "";
                    else {
                        if (!XorxExist)
                            index++;
                        if (index > 0 && index < out.length())
                            out = out.subSequence(0, index);

                        // The room is 18 minus the current length, crediting replaced text.
                        CharSequence outLength = lengthFilter.filter(out, 0, out.length(), dest, dstart, dend); // 过滤长度，最大18个字符
                        // A null result from LengthFilter means the whole of out fits and is kept.
                        // Otherwise its result, which may be shortened or empty, is returned.
                        if (outLength == null)
                            outLength = out;
                        else if (outLength.length() == 0)
                            return outLength;
                        return outLength;
                    }
                }
            }
            return out;
        }
    }

    /**
     * 存储容量输入的InputFilter类
     */
    public static class StorageFilter implements InputFilter {
        /**
         * Each StorageFilter keeps its own isEnd flag across keystrokes, so one instance should
         * serve one field.
         */
        private Pattern pattern = Pattern.compile(InputFilterUtils.REGEX_CHAT_STORAGE);
        /**
         * Set once a unit letter has been accepted and cleared when a deletion reaches the end of
         * the text.
         */
        private boolean isEnd;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence sequence = null;
            // Only single-character input is allowed, so pasted text longer than one character is
            // rejected.
            if (end > 1) {
                sequence = "";
            } else if (dstart == 0 && "0".contentEquals(source)) {
                // The value may not start with 0.
                sequence = "";
            } else if (isEnd && end == 0 && dest.length() == dend) {
                // A deletion that reaches the end of the text removes the unit, so the flag is
                // cleared and the deletion goes through.
                isEnd = false;
            } else {
                Matcher matcher = pattern.matcher(source);
                boolean isFind = matcher.find();
                // A keystroke that is neither a digit nor a unit is rejected.
                if (!isFind && !TextUtils.isDigitsOnly(source))
                    return "";
                if (!isEnd) {
                    // The first accepted unit letter sets isEnd. Later letters fall through to the
                    // end-of-text check below.
                    isEnd = isFind;
                    if (isFind) {
                        sequence = matcher.group();
                        // Unit letters are shown in upper case except b. For example "k" becomes
                        // "K", while "b" stays as typed.
                        if (sequence.charAt(sequence.length() - 1) != 'b')
                            sequence = sequence.toString().toUpperCase();
                        return sequence;
                    }
                }
                // After a unit has been entered, anything typed at the end of the text is
                // rejected. Digits typed before the unit still pass through as null.
                if (isEnd && dest.length() == dend)
                    sequence = "";
            }
            return sequence;
        }
    }


    /**
     * 价格输入的InputFilter类
     */
    public static class PriceInputFilter implements InputFilter {
        /**
         * With these defaults the limit is 12 integer digits and 2 decimals. These fields are
         * public, static and not final.
         */
        public static int DEFAULT_MAX_LENGTH_BEFORE_POINT = 12;
        public static int DEFAULT_POINT_KEEP = 2;
        private InputFilter numberFilter;
        private InputFilter lengthFilter;
        private int maxLengthBeforePoint;
        private int keepPoint; //保留小数位数

        public PriceInputFilter() {
            this(DEFAULT_MAX_LENGTH_BEFORE_POINT, DEFAULT_POINT_KEEP);
        }

        /**
         * 价格输入的过滤器，只能输入类似 000000000000.00(12位.位数与保留位数一致)
         *
         * @param maxLengthBeforePoint 小数点前允许的最大长度
         * @param keepPoint            输入的数字要保留小数位数
         */
        public PriceInputFilter(int maxLengthBeforePoint, int keepPoint) {
            this.maxLengthBeforePoint = maxLengthBeforePoint;
            this.keepPoint = keepPoint;
            // No sign is allowed, and a decimal point is allowed only when decimals are kept.
            numberFilter = DigitsKeyListener.getInstance(false, keepPoint > 0);
            // For example 12 + (2 + 1) = 15 characters in total. With keepPoint 0 the limit is
            // just 12.
            int maxLength = maxLengthBeforePoint + (keepPoint > 0 ? keepPoint + 1 : 0);
            lengthFilter = new LengthFilter(maxLength); // 整数部分最大长度，有小数时再加上小数点和小数位数
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence out = source;
            CharSequence outLength;
            int index;
            // Returning the deleted text puts it back, which cancels the deletion. With max 12,
            // deleting the point from "123456789012.5" leaves 13 characters, which is more than
            // 12, so the point stays.
            if (source.length() == 0) { // 删除判断，删除小数点后整数部分超长则不允许删除
                if (dend > dstart) {
                    CharSequence deleteSource = dest.subSequence(dstart, dend);
                    boolean hasPoint = deleteSource.toString().contains("."); //删除内容是否包含小数点
                    int resultLength = dest.length() - deleteSource.length();
                    if (hasPoint && resultLength > maxLengthBeforePoint)
                        return deleteSource;
                }
                // All other deletions are accepted unchanged. After this line, a lone "0" in dest
                // accepts only a point after it, or a non-zero digit typed in front of it.
                return null;
            } else if (dest.length() == 1 && dest.charAt(0) == '0' && source.charAt(0) != '.' && (dstart != 0 || source.charAt(0) == '0')) {
                // 首位为0时只能在其后输入 .
                return "";
            }

            out = numberFilter.filter(source, start, end, dest, dstart, dend);
            if (out == null)
                out = source;
            else if (out.length() == 0)
                return out;

            if (out.length() == 0)
                return "";
            // For an empty field, the leading zeros are cut down to the last one. "0007" gives
            // index 2 and becomes "07", and "000" becomes "0".
            if (dest.length() == 0 && out.charAt(0) == '0') { // 没有dest时去掉开头多余的0，只保留最后一个
                index = 0;
                for (int length = out.length(), i = 0; i < length && out.charAt(i) == '0'; i++) {
                    index = i;
                }
                out = out.subSequence(index, out.length());
            }

            // 判断数字或小数是否超出范围
            outLength = lengthFilter.filter(out, 0, out.length(), dest, 0, 0);
            // The room is maxLength minus the whole of dest.
            if (outLength == null)
                outLength = out;
            else if (outLength.length() == 0)
                return outLength;
            // Whatever survives the total-length limit goes on to the decimal-point checks.
            out = outLength;
            if (out.length() == 0)
                return "";

            // 如果首位是"."则加0
            if (keepPoint < 1) {
                // With no decimals kept, the digit filter never lets a point through, so no point
                // checks are needed.
                return out;
            }
            // A point typed at the very start gets a leading zero, so ".5" becomes "0.5".
            if (dstart == 0 && out.charAt(0) == '.') {
                out = "0" + out;
            }
            // dest 里小数点的位置
            index = dest.toString().indexOf(".");
            if (index != -1) { //dest 已有小数点
                // The integer part is already full, so nothing may go in before the point.
                if (index >= maxLengthBeforePoint && dstart <= index)
                    return "";
                int cut = 0;
                if (dstart > index) {
                    // With keepPoint 2, dest "12." gives 2, so at most two characters are kept.
                    // "12.34" gives 0 and the input is rejected.
                    cut = index + keepPoint + 1 - dest.length();
                    if (cut <= 0)
                        return "";
                }
                // cut stays 0 when inserting before the point, so out is not shortened there.
                if (cut > 0 && cut < out.length())
                    out = out.subSequence(0, cut);
                else if (cut < 0)
                    return "";
            } else { // dest 无小数点，判断输出字符串中是否包含小数点
                index = out.toString().indexOf(".");
                // Checks go ahead if integer digits are still free or if the input starts with a
                // point. Otherwise the integer part is full.
                if (dest.length() < maxLengthBeforePoint || index == 0) { // dest 长度未达整数最大长度 || 输出字符串首位为小数点
                    // This is true only when out has a point that comes later than the free
                    // integer places allow.
                    if (dest.length() + index > maxLengthBeforePoint) {
                        // For example, with max 12, dest of 11 digits and out "23.5" at the end:
                        // cut = 12 - 11 = 1, keeping "2".
                        int cut = maxLengthBeforePoint - dest.length();
                        out = out.subSequence(0, cut);
                    }
                    // 判断小数点后的输出是否在保留位数以内
                    index = out.toString().indexOf(".");
                    if (index != -1) {
                        // A point may not be placed where more than keepPoint characters would
                        // follow it. With keepPoint 2 and dest "12345", a point at position 2
                        // would leave "345", so it is rejected.
                        if (dstart < dest.length() - keepPoint) { // 插入位置之后的内容超过保留位数
                            return "";
                        }
                        int length = dest.length() - dstart;
                        // cut limits how many decimals out may bring, counting the characters
                        // already after the insertion point. With dest "123" and ".456" typed at
                        // the end, length is 0 and cut is 0 + 2 - 0 + 1 = 3, so out becomes ".45".
                        int cut = index + keepPoint - length + 1;
                        if (cut < out.length())
                            out = out.subSequence(0, cut);
                    }
                } else { // 整数位数已满
                    // The integer part is full and the input does not start with a point.
                    return "";
                }
            }
            return out;
        }
    }

    /**
     * 一个可以根据正则表达式过滤文本输入的InputFilter类
     */
    public static class RegexFilter implements InputFilter {
        private Pattern pattern;

        public RegexFilter(String regex) {
            // Pattern.compile throws PatternSyntaxException for an invalid regex, so the
            // constructor fails at once.
            pattern = Pattern.compile(regex);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            // The whole typed text is rejected if the pattern matches anywhere in it, not only
            // when all of it matches.
            boolean isFind = matcher.find();
            return isFind ? "" : null;
        }

    }
}
