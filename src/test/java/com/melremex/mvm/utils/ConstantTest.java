/*
 * Checks Constant's static helpers: the login state held in the USER shared preferences,
 * whole-string validators for phones, codes, emails, zips and special characters, and the display
 * helpers for empty values, card numbers and HTML text.
 */
package com.melremex.mvm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.melremex.mvm.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstantTest {

    @Test
    public void loggedInMeansAStoredUserIdAndOtherwiseLoginOpens() {
        // A plain Activity is enough as the context for the login checks.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // isLoginNoLogin only answers false, while isLogin also starts LoginActivity.
        assertFalse(Constant.isLoginNoLogin(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(Constant.isLogin(activity));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // commit writes synchronously, so the checks right after it already see the stored id.
        activity.getSharedPreferences(Constant.USER, 0).edit().putString(Constant.USER_ID, "12").putString(Constant.USER_NAME, "mel").commit();
        assertTrue(Constant.isLogin(activity));
        assertTrue(Constant.isLoginNoLogin(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // getUserInfo takes no context yet reads the just-stored values; an unknown key gives "".
        assertEquals("12", Constant.getUserInfo("id"));
        assertEquals("mel", Constant.getUserInfo("name"));
        assertEquals("", Constant.getUserInfo("phone"));
    }

    @Test
    public void phoneNumbersAreElevenDigitsStartingWith13To18() {
        // Accepted only as 11 digits whose second digit is 3 to 8.
        assertTrue(Constant.isPhoneNumber("13812345678"));
        assertTrue(Constant.isPhoneNumber("18812345678"));
        assertFalse(Constant.isPhoneNumber("12812345678"));
        assertFalse(Constant.isPhoneNumber("1381234567"));
        assertFalse(Constant.isPhoneNumber("138123456789"));
        assertFalse(Constant.isPhoneNumber("1381234567a"));
    }

    @Test
    public void codesEmailsAndZipsMustMatchWhole() {
        // Exactly six digits; a leading zero is allowed.
        assertTrue(Constant.isVerifyCode("012345"));
        assertFalse(Constant.isVerifyCode("12345"));
        assertFalse(Constant.isVerifyCode("1234567"));
        assertFalse(Constant.isVerifyCode("12a456"));
        assertTrue(Constant.isEmailNumber("a.b-c@mail.example.com"));
        assertFalse(Constant.isEmailNumber("a@b"));
        // A leading space fails, so the pattern has to match the whole string.
        assertFalse(Constant.isEmailNumber(" a@b.com"));
        assertTrue(Constant.isZipNO("100000"));
        // A zip code may not start with 0.
        assertFalse(Constant.isZipNO("010000"));
    }

    @Test
    public void specialCharactersAndLetterDigitTextAreTold() {
        // A full-width exclamation mark counts as special; the space and the underscore in the
        // third case do not.
        assertTrue(Constant.isSpecialByte("名字！"));
        assertTrue(Constant.isSpecialByte("a#b"));
        assertFalse(Constant.isSpecialByte("普通 name_1"));
        assertTrue(Constant.containLetterAndFigure("abc123"));
        // Letters and digits only; a space or an empty string fails.
        assertFalse(Constant.containLetterAndFigure("abc 123"));
        assertFalse(Constant.containLetterAndFigure(""));
    }

    @Test
    public void emptyValuesShowAsBlankOrDashAndCardsAreMasked() {
        // isEmpty takes any object and returns its text, or "" for null and empty.
        assertEquals("", Constant.isEmpty(null));
        assertEquals("", Constant.isEmpty(""));
        assertEquals("5", Constant.isEmpty(5));
        assertEquals("-", Constant.isTextEmpty(null));
        assertEquals("-", Constant.isTextEmpty(""));
        assertEquals("x", Constant.isTextEmpty("x"));
        // Of the 16 digits only the last four are shown.
        assertEquals("**** **** **** 7890", Constant.hideCardNo("6222021234567890"));
    }

    @Test
    public void everyParagraphBreakAndSpaceTagIsTakenOutOfShownText() {
        // <p> tags are removed, <br/> becomes a newline and &nbsp; a space.
        assertEquals("a\nb c", Constant.replaceSpecial("<p>a<br/>b&nbsp;c</p>"));
    }
}
