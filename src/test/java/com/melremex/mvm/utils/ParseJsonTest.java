/*
 * Checks ParseJson's two success tests on raw response text. dataStatus needs a status of 1, given
 * as a string or a number. dataToatal needs a non-zero data.total. A missing field, malformed text
 * or null reads as false rather than throwing.
 */
package com.melremex.mvm.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseJsonTest {

    @Test
    public void statusOneIsSuccessAndAnythingElseIsNot() {
        assertTrue(ParseJson.dataStatus("{\"status\":\"1\",\"data\":{}}"));
        assertTrue(ParseJson.dataStatus("{\"status\":1}"));
        assertFalse(ParseJson.dataStatus("{\"status\":\"0\"}"));
        assertFalse(ParseJson.dataStatus("{\"data\":{}}"));
        assertFalse(ParseJson.dataStatus("not json"));
        assertFalse(ParseJson.dataStatus(null));
    }

    @Test
    public void totalIsTrueOnlyWhenDataHoldsANonZeroTotal() {
        assertTrue(ParseJson.dataToatal("{\"data\":{\"total\":3}}"));
        // A total that is present but 0 still counts as false.
        assertFalse(ParseJson.dataToatal("{\"data\":{\"total\":0}}"));
        assertFalse(ParseJson.dataToatal("{\"data\":{}}"));
        assertFalse(ParseJson.dataToatal("{\"status\":\"1\"}"));
    }
}
