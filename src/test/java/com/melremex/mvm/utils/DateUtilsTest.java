/*
 * Checks how DateUtils builds, parses, formats and compares dates.
 */
package com.melremex.mvm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.ParseException;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void datesAreBuiltLenientlyAndFormattedByPattern() throws ParseException {
        // Months are 1-based here: (2018, 1, 5) is 5 January.
        assertEquals("2018-01-05", DateUtils.format(DateUtils.createDate(2018, 1, 5)));
        // Building is lenient: 31 February 2018 runs three days past the 28th, to 3 March.
        assertEquals("2018-03-03", DateUtils.format(DateUtils.createDate(2018, 2, 31)));
        assertEquals("2018-01-05 10:20:00", DateUtils.format(DateUtils.parse("2018-01-05 10:20", DateUtils.DATE_YMD_HM), DateUtils.DATE_YMD_HMS));
    }

    @Test
    public void dateStringsCompareByDayOnly() throws ParseException {
        // Only the day is compared, so 23:00 on the same day gives 0.
        assertEquals(0, DateUtils.compareTo("2018-01-05 23:00", "2018-01-05"));
        assertTrue(DateUtils.compareTo("2018-01-04", "2018-01-05") < 0);
        assertTrue(DateUtils.compareTo("2019-01-01", "2018-12-31") > 0);
    }

    @Test(expected = ParseException.class)
    public void textThatIsNoDateIsRejected() throws ParseException {
        // A slash-separated date is not parsed and throws ParseException instead of comparing.
        DateUtils.compareTo("05/01/2018", "2018-01-05");
    }
}
