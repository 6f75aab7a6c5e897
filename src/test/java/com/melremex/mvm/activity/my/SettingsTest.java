/*
 * Exercises SetActivity and the screens it reaches: the bank card list, card details with
 * unbinding, card binding, the account and about pages, the help center and the service chat, all
 * with user "12" logged in. openSettings builds SetActivity from an explicit intent, and the next
 * screens are built from the intents the earlier ones recorded, so the extras one screen passes
 * are checked on the next. Replies are queued before the click that sends the request. The failing
 * replies check that a toast appears and that the screen neither finishes nor starts anything.
 */
package com.melremex.mvm.activity.my;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import android.view.View;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.my.set.SetBankCardDetailsActivity;
import com.melremex.mvm.activity.my.set.SetBankListActivity;
import com.melremex.mvm.activity.my.set.SetBindBankCardActivity;
import com.melremex.mvm.activity.my.set.SetUnbundBankSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "zhang");
    }

    private static SetActivity openSettings() {
        // Built from an explicit intent aimed at SetActivity, then put through setup.
        return Robolectric.buildActivity(SetActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetActivity.class)).setup().get();
    }

    @Test
    public void theSettingsListTheBankCardsAndUnbindOne() {
        SetActivity set = openSettings();
        set.findViewById(R.id.bindBankCart_Layout).performClick();
        Intent toCards = shadowOf(set).getNextStartedActivity();
        // The bank entry passes its target's name as the "type" extra, and the list activity below
        // is built from that same intent.
        assertEquals("SetBankListActivity", toCards.getStringExtra("type"));

        // card_no ends in 1234, and the list must mask all but those last four digits.
        backend().reply("mvm_store/getQuickpayment", "{\"status\":\"1\",\"data\":{\"resData\":[{\"id\":31,\"card_type\":\"储蓄\",\"card_no\":\"6222020000001234\"}]}}");
        SetBankListActivity cards = Robolectric.buildActivity(SetBankListActivity.class, toCards).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(cards).contains("**** **** **** 1234"));
        assertEquals("12", backend().last("mvm_store/getQuickpayment").fields.get("userId"));
        ListView list = cards.findViewById(R.id.bank_list);
        // Calling performItemClick on the ListView runs its item-click listener for position 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent toDetails = shadowOf(cards).getNextStartedActivity();
        assertEquals(SetBankCardDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        // The details screen gets the numeric id 31 as the string "31" under "Id", and the full
        // number under "card_text".
        assertEquals("31", toDetails.getStringExtra("Id"));
        assertEquals("6222020000001234", toDetails.getStringExtra("card_text"));

        cards.findViewById(R.id.add_bank).performClick();
        assertEquals(SetBindBankCardActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedCardListTakesTheProgressAway() {
        SetActivity set = openSettings();
        set.findViewById(R.id.bindBankCart_Layout).performClick();
        // No getQuickpayment reply is queued here; the test waits until the progress layout is
        // GONE, which must happen even without a card list.
        SetBankListActivity cards = Robolectric.buildActivity(SetBankListActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> cards.findViewById(R.id.progress_layout).getVisibility() == View.GONE);
        assertEquals("12", backend().last("mvm_store/getQuickpayment").fields.get("userId"));
    }

    @Test
    public void theAccountHelpAndAboutEntriesOpenTheirPages() {
        SetActivity set = openSettings();
        set.findViewById(R.id.account_Layout).performClick();
        Intent account = shadowOf(set).getNextStartedActivity();
        assertEquals(WebViewLoadActivity.class.getName(), account.getComponent().getClassName());
        // The account URL is relative and ends with the logged-in user's id as its query.
        assertEquals("account_information/company/company_information.html?userId=12", account.getStringExtra("url"));
        set.findViewById(R.id.about_my_layout).performClick();
        AboutMyActivity about = Robolectric.buildActivity(AboutMyActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
        // The last text on the about screen must end with the version " 2.9".
        assertTrue(AppTestSupport.texts(about).get(AppTestSupport.texts(about).size() - 1).endsWith(" 2.9"));

        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        help.findViewById(R.id.connect_service_layout).performClick();
        assertEquals(ConnectServiceActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        help.findViewById(R.id.privacy_protocol_layout).performClick();
        assertEquals("common/protocol.html?type=1", shadowOf(help).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void theServiceChatGetsTheWholeUserName() {
        // Overrides setUp's user with a name that contains spaces and an ampersand.
        AppTestSupport.logIn("12", "zhang & li");
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        help.findViewById(R.id.connect_service_layout).performClick();
        ConnectServiceActivity service = Robolectric.buildActivity(ConnectServiceActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        service.findViewById(R.id.connect).performClick();
        // The url extra is relative, so a host is prefixed only so that it can be parsed;
        // getQueryParameter decodes the value, so "zhang & li" comes back whole only if the "&"
        // was encoded, otherwise fromUser would read "zhang ".
        Uri chat = Uri.parse("http://host/" + shadowOf(service).getNextStartedActivity().getStringExtra("url"));
        assertEquals("zhang & li", chat.getQueryParameter("fromUser"));
        assertEquals("12", chat.getQueryParameter("userId"));
    }

    @Test
    public void clearingTheCacheSaysSoWhileItRuns() {
        SetActivity set = openSettings();
        AppTestSupport.tap(set.findViewById(R.id.cache_clear_layout));
        // Checked right after the tap, without idling, while the clearing is still running.
        assertTrue(AppTestSupport.texts(set).contains("正在清除..."));
    }

    @Test
    public void unbindingACardAsksFirstAndThenConfirms() {
        // Hand-built with the extras the card list passes to the details screen.
        Intent details = new Intent(RuntimeEnvironment.getApplication(), SetBankCardDetailsActivity.class)
                .putExtra("card_image", "file:///no-card.png").putExtra("card_text", "6222020000001234").putExtra("Id", "31");
        SetBankCardDetailsActivity card = Robolectric.buildActivity(SetBankCardDetailsActivity.class, details).setup().get();
        assertTrue(AppTestSupport.texts(card).contains("**** **** **** 1234"));
        card.findViewById(R.id.unbund_Bank).performClick();
        // Queued after the confirm dialog opens and before the confirm tap sends the delete.
        backend().reply("mvm_store/deleteQuickpayment", "{\"status\":\"1\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.sureUnBind).performClick();
        // A successful unbind finishes the details screen, so the test waits for that instead of a
        // fixed delay.
        AppTestSupport.idleUntil(card::isFinishing);
        assertEquals("31", backend().last("mvm_store/deleteQuickpayment").fields.get("id"));
        assertEquals(SetUnbundBankSuccessActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedUnbindKeepsTheCardAndSaysSo() {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), SetBankCardDetailsActivity.class)
                .putExtra("card_image", "file:///no-card.png").putExtra("card_text", "6222020000001234").putExtra("Id", "31");
        SetBankCardDetailsActivity card = Robolectric.buildActivity(SetBankCardDetailsActivity.class, details).setup().get();
        AppTestSupport.tap(card.findViewById(R.id.unbund_Bank));
        // A status of "0" refuses the unbind; the screen must stay open and start nothing.
        backend().reply("mvm_store/deleteQuickpayment", "{\"status\":\"0\"}");
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureUnBind));
        AppTestSupport.idleUntil(() -> "解绑失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(card.isFinishing());
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void bindingACardNeedsAPhoneForTheCodeAndRefusesAKnownCard() {
        SetBindBankCardActivity bind = Robolectric.buildActivity(SetBindBankCardActivity.class).setup().get();
        // No phone number has been typed, so asking for a code shows the empty-phone toast right
        // away.
        bind.findViewById(R.id.getCode_textview).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // is_exit "Y" marks the card number as already bound.
        backend().reply("mvm_store/getQuickBankNum", "{\"status\":\"1\",\"data\":{\"is_exit\":\"Y\"}}");
        bind.findViewById(R.id.sure_next).performClick();
        AppTestSupport.idleUntil(() -> "银行卡已存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the next button must be clickable again, so the user can try again.
        assertTrue(bind.findViewById(R.id.sure_next).isClickable());
    }
}
