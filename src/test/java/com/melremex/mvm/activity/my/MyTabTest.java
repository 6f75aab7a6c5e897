/*
 * Drives MainActivity under Robolectric onto its My tab and checks which screen each entry starts,
 * both logged out and logged in. openMyTab builds a launcher intent, taps the tab, drains pending
 * work and clears the starts already recorded, so next() sees only the start caused by the
 * following click. Backend answers are queued with backend().reply before the tap that sends the
 * request, and AppTestSupport.idleUntil waits for the asynchronous answer to reach the screen.
 * Most tests log in before the tab is built; the last one logs in while the tab is already showing
 * and then cycles the activity's lifecycle.
 */
package com.melremex.mvm.activity.my;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.CommonIntentListActivity;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.login.ApproveFailActivity;
import com.melremex.mvm.activity.login.ApprovePersonActivity;
import com.melremex.mvm.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void setUp() {
        // Runs before every test so that no login or queued reply carries over from an earlier
        // test.
        AppTestSupport.setUp();
    }

    /** The app as the launcher starts it, on its My tab. */
    private static MainActivity openMyTab() {
        // The intent matches a launcher start, with action MAIN and category LAUNCHER, and names
        // MainActivity explicitly.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.findViewById(R.id.my_layout).performClick();
        // Lets the work posted by the tab switch finish before the activity is handed back.
        AppTestSupport.idle();
        // Without this, next() could return a start recorded during creation or the tab switch
        // instead of the one the test triggers.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static String next(MainActivity main) {
        // Consumes the next recorded start and returns its target class name; if nothing was
        // started, getComponent is called on null and the test fails with NullPointerException.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutTheEntriesAskForTheLoginAndHelpOpensWithoutIt() {
        MainActivity main = openMyTab();
        // While logged out, the collect entry starts LoginActivity instead of its own screen.
        main.findViewById(R.id.collect_layout).performClick();
        assertEquals(LoginActivity.class.getName(), next(main));
        // Help opens its screen in the same logged-out run, so this entry needs no login.
        main.findViewById(R.id.help_layout).performClick();
        assertEquals(HelpCenterActivity.class.getName(), next(main));
    }

    @Test
    public void loggedInTheTabShowsTheAccountAndOpensItsScreens() {
        AppTestSupport.logIn("12", "zhang");
        MainActivity main = openMyTab();
        // The account line shows the name passed to logIn, "zhang", after its label.
        assertTrue(AppTestSupport.texts(main).contains("账号：zhang"));
        // entries and screens are parallel arrays: the entry at index i must start the screen at
        // index i, so both arrays must keep the same length and order.
        int[] entries = {R.id.set_layout, R.id.focus_layout, R.id.scan_foot_layout, R.id.my_vedio_layout, R.id.equipment_manager_layout};
        Class<?>[] screens = {SetActivity.class, MyFocusActivity.class, MyScanFoottActivity.class, MyVedioListActivity.class, EquipmentManagerActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), next(main));
        }
    }

    @Test
    public void theApprovalEntryOpensTheFormOrTheRefusalByTheReviewState() {
        AppTestSupport.logIn("12", "zhang");
        MainActivity main = openMyTab();
        // Queued before the tap so the getUserInfo request it sends is answered with a user whose
        // is_UserCertificate is "N".
        backend().reply("mvm_store/getUserInfo", "{\"status\":\"1\",\"data\":{\"userType\":\"0\",\"is_UserCertificate\":\"N\"}}");
        main.findViewById(R.id.approve_layout).performClick();
        // The approval screen starts only once getUserInfo is answered, so the test waits for a
        // recorded start; peekNextStartedActivity leaves that start in place for next() to
        // consume.
        AppTestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ApprovePersonActivity.class.getName(), next(main));

        // This time the user is certified with audit_state "03", which leads to the refusal screen
        // with user_audit_note passed on as the "reason" extra.
        backend().reply("mvm_store/getUserInfo", "{\"status\":\"1\",\"data\":{\"userType\":\"0\",\"is_UserCertificate\":\"Y\","
                + "\"audit_state\":\"03\",\"user_audit_note\":\"照片不清晰\"}}");
        main.findViewById(R.id.approve_layout).performClick();
        AppTestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent refused = shadowOf(main).getNextStartedActivity();
        assertEquals(ApproveFailActivity.class.getName(), refused.getComponent().getClassName());
        assertEquals("照片不清晰", refused.getStringExtra("reason"));
    }

    /** Taps a list's row; a list takes the tap once it has shown the row pressed. */
    private static void tapRow(ListView list, int row) {
        AppTestSupport.tap(list.getChildAt(row));
        // Advances the simulated clock by 150 ms instead of only idling, so work the tap posts
        // with a delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    @Test
    public void myApplicationsListTheAdvertsIAppliedFor() {
        AppTestSupport.logIn("12", "zhang");
        MainActivity main = openMyTab();
        // CommonIntentListActivity is then built from the recorded intent, because Robolectric
        // does not start it by itself.
        AppTestSupport.tap(main.findViewById(R.id.my_apply_Layout));
        CommonIntentListActivity groups = Robolectric.buildActivity(CommonIntentListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Row 1 of the left list is picked before the right list is tapped, and idle lets that
        // choice settle first.
        tapRow(groups.findViewById(R.id.list_left), 1);
        AppTestSupport.idle();
        // Queued before the right-row tap, because the advert screen it leads to requests the
        // apply list while it is being set up.
        backend().reply("content/advert/getAdvertApplyList", "{\"status\":\"1\",\"data\":{\"list\":[{\"worksType\":\"20009\","
                + "\"advertName\":\"夏日饮品\",\"checkState\":\"01\",\"budgetRangeZh\":\"1万以下\",\"shopName\":\"星辉\"}]}}");
        tapRow(groups.findViewById(R.id.list_right), 0);
        MyApplyAdvertisementActivity adverts = Robolectric.buildActivity(MyApplyAdvertisementActivity.class,
                shadowOf(groups).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(adverts).contains("夏日饮品"));
        assertTrue(AppTestSupport.texts(adverts).contains("出价："));
        assertTrue(AppTestSupport.texts(adverts).contains("1万以下"));
        // Besides the rendered rows, the request must have carried userType "0".
        assertEquals("0", backend().last("content/advert/getAdvertApplyList").fields.get("userType"));
    }

    @Test
    public void myIdeaApplicationsShowAPendingOneThatHasNoContract() {
        AppTestSupport.logIn("12", "zhang");
        // Queued before the activity is built, because it requests the list during setup; a state
        // of "0" must show as the pending label.
        backend().reply("content/originality/getALLTeamworkIdeaInfo", "{\"status\":\"1\",\"data\":{\"list\":[{\"teamworkId\":\"t1\","
                + "\"ideaTitle\":\"城市夜跑\",\"price\":\"100\",\"state\":\"0\"}]}}");
        IdealsMyApplicationActivity ideas = Robolectric.buildActivity(IdealsMyApplicationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IdealsMyApplicationActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(ideas).contains("城市夜跑"));
        assertTrue(AppTestSupport.texts(ideas).contains("待处理"));
    }

    /** Logged in after the tab first showed: back on it, personal info opens the user's page. */
    @Test
    public void loggedInAfterTheTabShowedPersonalInfoOpensTheUsersPage() {
        // Builds the controller itself instead of using openMyTab, so the test can drive the
        // lifecycle after logging in.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.my_layout).performClick();
        AppTestSupport.idle();
        AppTestSupport.logIn("12", "zhang");
        // Pausing through resuming simulates leaving the app and coming back, after the login made
        // while the tab was showing.
        controller.pause().stop().restart().start().resume();
        AppTestSupport.idle();
        // Drops any start recorded during the restart, so the next start read is the one the tap
        // causes.
        shadowOf(main).clearNextStartedActivities();
        AppTestSupport.tap(main.findViewById(R.id.personal_set_Layout));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewLoadActivity.class.getName(), page.getComponent().getClassName());
        // The page URL must carry the id of the user who logged in later, "12".
        assertTrue(page.getStringExtra("url").contains("userId=12"));
    }
}
