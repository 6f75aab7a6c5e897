/*
 * Checks the InputFilterUtils filters by feeding text through an EditText, either one character at
 * a time to mimic typing or in one append or insert to mimic pasting. The price filter takes
 * digits, one point and two decimals, with a twelve-digit cap and a leading-zero rule. The regex
 * filter drops characters that match, and the storage filter takes digits and one unit letter at
 * the end.
 */
package com.melremex.mvm.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputFilterUtilsTest {

    /**
     * 逐个字符输入，像用户打字一样经过过滤器
     */
    private static String type(EditText edit, String keys) {
        // Each character is appended separately so the filters judge every keystroke.
        for (char c : keys.toCharArray()) {
            edit.getText().append(String.valueOf(c));
        }
        return edit.getText().toString();
    }

    private static EditText priceEdit() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        InputFilterUtils.addPriceInputFilter(edit);
        return edit;
    }

    private static EditText storageEdit() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        InputFilterUtils.addStorageInputFilters(edit);
        return edit;
    }

    @Test
    public void priceTakesDigitsWithAtMostTwoDecimals() {
        // The third decimal is refused.
        assertEquals("12.34", type(priceEdit(), "12.345"));
        assertEquals("12", type(priceEdit(), "1a2-"));
        // A leading point gets a zero in front of it.
        assertEquals("0.5", type(priceEdit(), ".5"));
        // The thirteenth digit is refused.
        assertEquals("123456789012", type(priceEdit(), "1234567890123"));
    }

    @Test
    public void priceAllowsOnlyThePointAfterALeadingZero() {
        // After a leading 0 only a point is accepted, so "00" and "05" stay "0".
        assertEquals("0", type(priceEdit(), "00"));
        assertEquals("0", type(priceEdit(), "05"));
        assertEquals("0.05", type(priceEdit(), "0.05"));
    }

    @Test
    public void pricePastedAfterOneDecimalKeepsTwoDecimals() {
        EditText edit = priceEdit();
        type(edit, "12.3");
        // Appending "45" at once keeps only the digit that still fits in two decimals.
        edit.getText().append("45");
        assertEquals("12.34", edit.getText().toString());
    }

    @Test
    public void pricePastedIntoTheMiddleKeepsTwelveDigits() {
        EditText edit = priceEdit();
        type(edit, "12345678901");
        // "23.5" goes in after "12345": only one more digit fits the twelve-digit cap, so "2" is
        // kept and the rest is dropped.
        edit.getText().insert(5, "23.5");
        assertEquals("123452678901", edit.getText().toString());
    }

    @Test
    public void regexFilterDropsInputThatMatches() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        InputFilterUtils.addInputFilterByRegex(edit, InputFilterUtils.REGEX_CHAT_SPECIAL);
        // "!" and "@" match REGEX_CHAT_SPECIAL and are dropped; the Chinese characters are kept.
        assertEquals("ab中文c", type(edit, "ab!中文@c"));
    }

    @Test
    public void storageTakesDigitsAndOneUnitAtTheEnd() {
        // The leading 0 is dropped, "g" becomes "G", and the digit after the unit is refused.
        assertEquals("512G", type(storageEdit(), "0512g1"));
    }

    @Test
    public void storageDropsLettersAndSymbolsThatAreNoUnit() {
        // "a" and "#" are no units and are dropped.
        assertEquals("51G", type(storageEdit(), "5a#1g"));
    }
}
