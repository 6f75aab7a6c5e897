/*
 * Robolectric tests that drive MainActivity and the screens it opens. HTTP replies are scripted on
 * the backend from AppTestSupport, and a logged-in user or the first-start agreement is written to
 * shared preferences beforehand. Helpers launch the app as the launcher does, report which tab
 * fragment is visible and read label colours. The tests cover tab switching, login prompts, the
 * admin flag, the agreement dialog, the update offer, the release link list, the chat badge,
 * WeChat pay results and home entries.
 */
package com.melremex.mvm;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.activity.home.ActorHomeActivity;
import com.melremex.mvm.activity.home.IdealsAllListActivity;
import com.melremex.mvm.activity.home.SelectActivity;
import com.melremex.mvm.activity.login.LoginActivity;
import com.melremex.mvm.activity.my.my_release.ideals.IdealsMyReleaseActivity;
import com.melremex.mvm.dialog.DialogAgreement;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.fragment.main.FragmentBackControl;
import com.melremex.mvm.fragment.main.FragmentChatInfo;
import com.melremex.mvm.fragment.main.FragmentHome;
import com.melremex.mvm.fragment.main.FragmentMy;
import com.melremex.mvm.fragment.main.FragmentPublishList;
import com.melremex.mvm.fragment.main.FragmentShoppingCart;
import com.melremex.mvm.manager.ChatDataManager;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Runs before every test because AppTestSupport.setUp fails once UrlCollect has captured a
        // host without the backend's address. It also empties the recorded requests that
        // backend().last and requests() read later.
        AppTestSupport.setUp();
    }

    /** The app as the launcher starts it. */
    private static MainActivity launch() {
        // ACTION_MAIN with CATEGORY_LAUNCHER gives MainActivity the same intent as a cold start
        // from the home screen.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        // After setup brings the activity to resumed and visible, idle waits until the backend has
        // had no new request for 200 ms, so the startup calls have been answered.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        AppTestSupport.idle();
        return main;
    }

    private static void agreed() {
        // Marks the agreement as accepted in the first_come preferences so its dialog does not
        // cover the tabs; theAgreementShowsOnTheFirstStartOnly leaves this out on purpose.
        RuntimeEnvironment.getApplication().getSharedPreferences("first_come", 0).edit()
                .putBoolean("first_value_agree", true).commit();
    }

    /**
     * Returns the class of the one added, non-hidden fragment, or null when there is none, and
     * fails as soon as a second one is found.
     */
    private static Class<?> shown(MainActivity main) {
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                assertNull("one tab at a time", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    /** The shown dialog of that type, or null (the permission dialogs may show as well). */
    private static <T extends Dialog> T shownDialog(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog that was shown once stays in ShadowDialog's list after dismissal, so
            // isShowing filters out closed ones.
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    /**
     * A tab counts as selected only when its label uses the red_login colour; any other colour
     * reads as not selected.
     */
    private static boolean red(MainActivity main, int label) {
        return ((TextView) main.findViewById(label)).getCurrentTextColor() == main.getResources().getColor(R.color.red_login);
    }

    /**
     * performClick fires the listener directly, skipping the reachability checks that
     * AppTestSupport.tap makes. The idle lets the fragment transaction commit before shown reads
     * it.
     */
    private static void tap(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        shadowOf(main.getMainLooper()).idle();
    }

    @Test
    public void opensOnHomeAndEachTabShowsItsFragmentLoggedOutTabsAskForLogin() {
        agreed();
        MainActivity main = launch();
        assertEquals(FragmentHome.class, shown(main));
        assertTrue(red(main, R.id.home_tv));
        // Logged out, the publish tab is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.publish_layout).getVisibility());

        tap(main, R.id.my_layout);
        assertEquals(FragmentMy.class, shown(main));
        assertTrue(red(main, R.id.my_tv));
        assertFalse(red(main, R.id.home_tv));
        tap(main, R.id.back_control_layout);
        assertEquals(FragmentBackControl.class, shown(main));
        assertTrue(red(main, R.id.back_control_tv));

        // Clearing first makes getNextStartedActivity return only intents from the taps below.
        shadowOf(main).clearNextStartedActivities();
        // Logged out, each of these three tabs starts LoginActivity and leaves the back-control
        // fragment visible.
        for (int tab : new int[]{R.id.find_layout, R.id.publish_layout, R.id.info_layout}) {
            tap(main, tab);
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(FragmentBackControl.class, shown(main));
        }
        tap(main, R.id.home_layout);
        assertEquals(FragmentHome.class, shown(main));
        // Checks that the home content is laid out and visible, not just that the fragment is
        // added.
        assertTrue(AppTestSupport.texts(main).contains("影公场"));
    }

    @Test
    public void loggedInTheTabsOpenAndTheAdminFlagIsKept() {
        agreed();
        AppTestSupport.logIn("12", "zhang");
        // An is_noc of Y is expected to end up as noc_id "Y" in the user preferences.
        backend().reply("mvm_store/getNocUser", "{\"status\":\"1\",\"data\":{\"is_noc\":\"Y\"}}");
        MainActivity main = launch();
        // The admin lookup answers asynchronously, so the test polls the preference rather than
        // idling once.
        AppTestSupport.idleUntil(() -> "Y".equals(main.getSharedPreferences("user", 0).getString("noc_id", null)));
        // The lookup sends the logged-in id 12 as the userId field.
        assertEquals("12", backend().last("mvm_store/getNocUser").fields.get("userId"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.publish_layout).getVisibility());

        // Parallel arrays: index i pairs a tab with the label that must turn red and the fragment
        // it must show.
        int[] tabs = {R.id.find_layout, R.id.publish_layout, R.id.info_layout};
        int[] labels = {R.id.find_tv, R.id.publish_tv, R.id.info_tv};
        Class<?>[] fragments = {FragmentShoppingCart.class, FragmentPublishList.class, FragmentChatInfo.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(main, tabs[i]);
            assertEquals(fragments[i], shown(main));
            assertTrue(red(main, labels[i]));
        }

        // 不是管理员时标记清空
        backend().reply("mvm_store/getNocUser", "{\"status\":\"1\",\"data\":{\"is_noc\":\"N\"}}");
        // A later launch answered with N must set noc_id to an empty string rather than remove it,
        // because a missing key reads as null and would fail the poll.
        launch();
        AppTestSupport.idleUntil(() -> "".equals(main.getSharedPreferences("user", 0).getString("noc_id", null)));
    }

    @Test
    public void aLoginElsewhereShowsThePublishTabOnReturnAndARecreatedMainShowsOneTab() {
        agreed();
        // Built without the launcher intent or request idling, since only visibility and fragment
        // restore are checked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.GONE, controller.get().findViewById(R.id.publish_layout).getVisibility());
        AppTestSupport.logIn("12", "zhang");
        // Pausing and resuming is enough to pick up the new login, so the publish tab appears
        // without a relaunch.
        controller.pause().resume();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.publish_layout).getVisibility());

        // After recreate restores fragments from saved state, shown fails if more than one tab
        // fragment comes back visible.
        controller.recreate();
        shadowOf(controller.get().getMainLooper()).idle();
        assertEquals(FragmentHome.class, shown(controller.get()));
    }

    @Test
    public void theAgreementShowsOnTheFirstStartOnly() {
        // No agreed() call here, so this launch counts as the first start.
        launch();
        Dialog dialog = shownDialog(DialogAgreement.class);
        // Accepting closes the dialog and stores the agreement, as the second launch then shows.
        dialog.findViewById(R.id.agree).performClick();
        shadowOf(RuntimeEnvironment.getApplication().getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // Clears the dialogs recorded during the first launch so shownDialog sees only those of
        // the second.
        ShadowDialog.reset();
        launch();
        assertNull(shownDialog(DialogAgreement.class));
    }

    @Test
    public void aNewerVersionIsOfferedTheSameIsNot() {
        agreed();
        // Versions 2.10 and 2.9 pin the comparison from both sides; a plain string comparison
        // would rank 2.9 above 2.10 and reverse the result.
        backend().reply(UrlCollect.UpdateApp, "{\"status\":\"1\",\"data\":{\"versionNumber\":\"2.10\","
                + "\"content\":\"修复问题\",\"downloadUrl\":\"http://127.0.0.1/mvm.apk\"}}");
        launch();
        DialogTip<?> dialog = shownDialog(DialogTip.class);
        assertEquals("发现新版本 2.10", dialog.getTipTitle().toString());
        assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.dialog_tip_content)).getText().toString());

        ShadowDialog.reset();
        backend().reply(UrlCollect.UpdateApp, "{\"status\":\"1\",\"data\":{\"versionNumber\":\"2.9\","
                + "\"downloadUrl\":\"http://127.0.0.1/mvm.apk\"}}");
        launch();
        // The request count proves the check ran, so the missing dialog means no offer rather than
        // no call.
        assertTrue(backend().requests(UrlCollect.UpdateApp).size() > 0);
        assertNull(shownDialog(DialogTip.class));
    }

    @Test
    public void myReleaseOpensTheLinkListWhoseEntriesOpenTheirScreens() {
        agreed();
        AppTestSupport.logIn("12", "zhang");
        MainActivity main = launch();
        tap(main, R.id.my_layout);
        shadowOf(main).clearNextStartedActivities();
        // Opens CommonIntentListActivity; the intent it sends is then used to build that screen
        // directly.
        main.findViewById(R.id.my_publish_layout).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonIntentListActivity.class.getName(), sent.getComponent().getClassName());

        CommonIntentListActivity list = Robolectric.buildActivity(CommonIntentListActivity.class, sent).setup().get();
        shadowOf(list.getMainLooper()).idle();
        assertTrue(AppTestSupport.texts(list).containsAll(java.util.Arrays.asList("我的发布", "演艺经纪", "想法", "需求", "项目信息")));

        ListView left = list.findViewById(R.id.list_left);
        ListView right = list.findViewById(R.id.list_right);
        // Row 1 on the left switches the right list to the ideas entries, replacing 项目信息 with
        // 想法信息; row 0 on the right then opens IdealsMyReleaseActivity.
        shadowOf(left).performItemClick(1);
        shadowOf(list.getMainLooper()).idle();
        assertTrue(AppTestSupport.texts(list).contains("想法信息"));
        assertFalse(AppTestSupport.texts(list).contains("项目信息"));
        shadowOf(right).performItemClick(0);
        assertEquals(IdealsMyReleaseActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBuyMessageStateShowsOrHidesTheChatBadge() {
        agreed();
        MainActivity main = launch();
        View badge = main.findViewById(R.id.oral_view);
        assertEquals(View.GONE, badge.getVisibility());

        // MainActivity listens for its own class name as the broadcast action; type buy with state
        // 1 shows the badge and sets the buyer unread flag.
        main.sendBroadcast(new Intent("com.melremex.mvm.MainActivity").putExtra("type", "buy").putExtra("state", "1"));
        shadowOf(main.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertTrue(ChatDataManager.getInstance(main).getBuyerUnreadState());

        // A sell state of 0 leaves the badge visible while the buyer flag is still set.
        main.sendBroadcast(new Intent("com.melremex.mvm.MainActivity").putExtra("type", "sell").putExtra("state", "0"));
        shadowOf(main.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Only clearing the buy state hides the badge again.
        main.sendBroadcast(new Intent("com.melremex.mvm.MainActivity").putExtra("type", "buy").putExtra("state", "0"));
        shadowOf(main.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());
        assertFalse(ChatDataManager.getInstance(main).getBuyerUnreadState());
    }

    /**
     * Resets WXPayEntryActivity's static fields before each build, because they outlive an
     * activity and would otherwise carry over from an earlier call.
     */
    private static WXPayEntryActivity payAnswer(int errCode) {
        BaseResp resp = new BaseResp() {
            @Override
            public int getType() {
                return ConstantsAPI.COMMAND_PAY_BY_WX;
            }
        };
        resp.errCode = errCode;
        WXAPIFactory.setTestReply(resp);
        WXPayEntryActivity.PAY_TYPE = "";
        WXPayEntryActivity.PAY_STATE = "";
        WXPayEntryActivity.COME_ACTIVITY = "";
        WXPayEntryActivity.OpenStore = "N";
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        // Advances the main looper clock by 3 s so any delayed work on the pay screen has run
        // before its texts are read.
        shadowOf(pay.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return pay;
    }

    @Test
    public void theWeChatPayAnswerIsShown() {
        // In the WeChat SDK, -2 is the user-cancel code and -1 the general error code, which give
        // the cancel texts and the failure texts.
        WXPayEntryActivity pay = payAnswer(-2);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_fail).getVisibility());
        assertTrue(AppTestSupport.texts(pay).containsAll(java.util.Arrays.asList("支付取消", "支付被您取消了", "返回订单", "重新支付")));
        pay = payAnswer(-1);
        assertTrue(AppTestSupport.texts(pay).containsAll(java.util.Arrays.asList("支付失败", "您支付失败了")));

        // 微信替身不付款：没有回答时不显示支付成功
        WXPayEntryActivity.PAY_STATE = "";
        WXPayEntryActivity none = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        shadowOf(none.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(AppTestSupport.texts(none).contains("您已支付成功"));
    }

    /** Screens framed by xscroll_view find their views in their own content layout. */
    @Test
    public void homeEntriesOpenScrollScreensWithTheirOwnViews() {
        agreed();
        MainActivity main = launch();
        shadowOf(main).clearNextStartedActivities();
        // The ys_details entry on home opens SelectActivity, whose filter headings must be
        // visible.
        main.findViewById(R.id.ys_details).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectActivity.class.getName(), sent.getComponent().getClassName());
        // Building each screen from the sent intent gives it exactly the extras that home passed.
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, sent).setup().get();
        assertTrue(AppTestSupport.texts(select).containsAll(java.util.Arrays.asList("制式", "地区", "类型")));

        main.findViewById(R.id.want_layout).performClick();
        sent = shadowOf(main).getNextStartedActivity();
        ActorHomeActivity want = Robolectric.buildActivity(ActorHomeActivity.class, sent).setup().get();
        want.findViewById(R.id.other_layout).performClick();
        Intent other = shadowOf(want).getNextStartedActivity();
        assertEquals(IdealsAllListActivity.class.getName(), other.getComponent().getClassName());
        // The other entry passes type 05 to the full ideas list.
        assertEquals("05", other.getStringExtra("type"));
    }
}
