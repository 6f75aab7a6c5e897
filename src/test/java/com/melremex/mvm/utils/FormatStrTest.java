/*
 * Checks FormatStr's money and count shorteners, its rounding helpers and its code/label
 * converters, including under a German locale.
 */
package com.melremex.mvm.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class FormatStrTest {

    @Test
    public void moneyFromTenThousandUpIsShownInWanWithTwoDecimals() {
        assertEquals("", FormatStr.getMoney(""));
        assertEquals("9999.5", FormatStr.getMoney("9999.5"));
        // 123456 is at least 10000, so it becomes 12.3456万, rounded to 12.35.
        assertEquals("12.35万", FormatStr.getMoney("123456"));
        assertEquals("", FormatStr.getNums(null, true));
        // true pads to two decimals; false keeps the number as given.
        assertEquals("12.50", FormatStr.getNums("12.5", true));
        assertEquals("12.5", FormatStr.getNums("12.5", false));
        // Amounts of 10000 or more get two decimals in 万 even when padding is off.
        assertEquals("2.00万", FormatStr.getNums("20000", false));
    }

    @Test
    public void decimalsAreKeptAsAsked() {
        // null and zero both show "0".
        assertEquals("0", FormatStr.keep2AfterPoint(null));
        assertEquals("0", FormatStr.keep2AfterPoint(BigDecimal.ZERO));
        // 3.456 rounds half up to 3.46.
        assertEquals("3.46", FormatStr.keep2AfterPoint(new BigDecimal("3.456")));
        assertEquals("3.46", FormatStr.keepTwo("3.456"));
        assertEquals("0.00", FormatStr.keepTwo(""));
        assertEquals("2.50", FormatStr.keepTow(2.5));
        // One decimal: 3.04 rounds to 3.0, shown as "3"; 3.06 rounds to 3.1.
        assertEquals("3", FormatStr.keepOne("3.04"));
        assertEquals("3.1", FormatStr.keepOne("3.06"));
        // 3.5 rounds up to 4 with no decimals.
        assertEquals("4", FormatStr.keep0AfterPoint(new BigDecimal("3.5")));
    }

    /** On a phone set to German (decimal comma) the kept decimals still come out instead of a crash. */
    @Test
    @Config(qualifiers = "de")
    public void decimalsAreKeptOnACommaDecimalPhone() {
        assertEquals("3.46", FormatStr.keepTwo("3.456"));
        assertEquals("1.2K", FormatStr.keepOneFourFive("1250"));
    }

    @Test
    public void largeCountsAreShortenedToKAndM() {
        assertEquals("0", FormatStr.keepOne(0));
        assertEquals("999", FormatStr.keepOne(999));
        // 1999 becomes 1.9K rather than 2K, so the thousands part is cut, not rounded.
        assertEquals("1.9K", FormatStr.keepOne(1999));
        assertEquals("2K", FormatStr.keepOne(2000));
        // 2500000 is shown in millions: 2.5M.
        assertEquals("2.5M", FormatStr.keepOne(2500000));
        assertEquals("12", FormatStr.keepOneFourFive("12.0"));
        assertEquals("1.2K", FormatStr.keepOneFourFive("1250"));
        // 3000000.5 gives 3M, with a zero decimal dropped.
        assertEquals("3M", FormatStr.keepOneFourFive("3000000.5"));
        assertEquals("1.23万", FormatStr.keepWan("12345"));
    }

    @Test
    public void typeCodesAndLabelsConvertBothWays() {
        // The same method maps a code to its label and a label back to its code.
        assertEquals("小时", FormatStr.getTimeType("01"));
        assertEquals("05", FormatStr.getTimeType("年"));
        assertEquals("天", FormatStr.getAdvertPositionTimeType("01"));
        assertEquals("02", FormatStr.getAdvertPositionTimeType("小时"));
        assertEquals("面议", FormatStr.getExpectSalaryType("04"));
        assertEquals("01", FormatStr.getExpectSalaryType("按项目"));
        // An unknown code is returned unchanged.
        assertEquals("99", FormatStr.getTimeType("99"));
    }
}
