/*
 * Pins NumberUtils' string formatting of amounts and its Chinese numeral conversion, comparing
 * fixed inputs with exact outputs under Robolectric. Each test stands alone and shares no state.
 */
package com.melremex.mvm.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberUtilsTest {

    @Test
    public void amountsKeepTwoDecimalsRoundedDownWithGrouping() {
        // Empty input gives "0.00", while 1234.567 becomes 1,234.56: the third decimal is cut, not
        // rounded up. Input with grouping commas or in scientific notation (1.2E+3 = 1200) is
        // still read.
        assertEquals("0.00", NumberUtils.getNumberFormat(""));
        assertEquals("1,234.56", NumberUtils.getNumberFormat("1234.567"));
        assertEquals("1,234.50", NumberUtils.getNumberFormat("1,234.5"));
        assertEquals("1,200.00", NumberUtils.getNumberFormat("1.2E+3"));
    }

    @Test
    public void integerFormatRoundsHalfEven() {
        assertEquals("0", NumberUtils.getIntegerFormat(null));
        // Half-even rounding sends each tie to the even neighbour: 2.5 gives 2 and 3.5 gives 4.
        assertEquals("2", NumberUtils.getIntegerFormat("2.5"));
        assertEquals("4", NumberUtils.getIntegerFormat("3.5"));
        assertEquals("1235", NumberUtils.getIntegerFormat("1,234.6"));
    }

    @Test
    public void moneyFromTenThousandUpIsShownInWan() {
        assertEquals("0", NumberUtils.formatMoneyWan("", 0));
        // Below 10000 the amount stays plain, keeping the number of decimals asked for and cutting
        // the rest: 9999.99 with 1 gives 9,999.9.
        assertEquals("9,999.9", NumberUtils.formatMoneyWan("9999.99", 1));
        assertEquals("1.00万", NumberUtils.formatMoneyWan("10000", 0));
        // From 10000 up, the amount is divided by 10000 and keeps two cut decimals whatever the
        // second argument says: 123456 becomes 12.3456, shown as 12.34万.
        assertEquals("12.34万", NumberUtils.formatMoneyWan("123,456", 0));
    }

    @Test
    public void chineseNumeralsConvertBothWays() {
        assertEquals("零", NumberUtils.numberToChinese(0));
        assertEquals("一千零一十", NumberUtils.numberToChinese(1010));
        // A gap between two non-zero digits is marked by a single 零, as in 10005.
        assertEquals("一万零五", NumberUtils.numberToChinese(10005));
        assertEquals("三万二千五百", NumberUtils.numberToChinese(32500));
        assertEquals(32500, NumberUtils.ChineseToNumber("三万二千五百"));
        assertEquals(1010, NumberUtils.ChineseToNumber("一千零一十"));
    }

    @Test
    public void chineseNumeralStartingWithTenKeepsTheTen() {
        // A leading 十 with no digit before it counts as one ten, so 十五 is 10 + 5.
        assertEquals(15, NumberUtils.ChineseToNumber("十五"));
    }
}
