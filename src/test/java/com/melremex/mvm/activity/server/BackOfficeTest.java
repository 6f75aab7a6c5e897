/*
 * Tests the run center (ServerActivity) and the certificate audits of user control, and holds
 * helpers that other server tests import. open checks which class an app-started Intent targets
 * and then builds that activity. runCenter queues the income and schedule replies, builds
 * ServerActivity and waits for the pending count to show. tapEntry and tapCell click a grid cell
 * by its text and return the Intent it started, and tapRow clicks a ListView row counted past its
 * headers. Each test queues a backend reply before the action that sends the request, then reads
 * the fields of the recorded request.
 */
package com.melremex.mvm.activity.server;

import static com.melremex.mvm.AppTestSupport.backend;
import static com.melremex.mvm.AppTestSupport.idleUntil;
import static com.melremex.mvm.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.CommonIntentListActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.cinemacontrol.CinemaControlActivity;
import com.melremex.mvm.activity.server.usercontrol.ServerUserAuditPersonalActivity;
import com.melremex.mvm.activity.server.usercontrol.ServerUserAuditUnitActivity;
import com.melremex.mvm.activity.server.usercontrol.UserControlActivity;
import com.melremex.mvm.bean.TwoParasBean;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the platform run center (ServerActivity) and user control. */
@RunWith(RobolectricTestRunner.class)
public class BackOfficeTest {
    /**
     * Pending-count reply for getSchedule.do; runCenter waits until 待审核3个 shows, which marks this
     * reply as drawn.
     */
    static final String SCHEDULE = "{\"status\":\"1\",\"data\":{"
            + "\"productCheck\":{\"productNum\":\"3\",\"karaokeNum\":\"0\",\"gameNum\":\"2\",\"contentNum\":\"0\",\"demandNum\":\"0\","
            + "\"personnelNum\":\"0\",\"projectNum\":\"0\",\"advertNum\":\"0\",\"ideaNum\":\"0\"},"
            + "\"shopCheck\":{\"personalShopNum\":\"1\",\"businessShopNum\":\"0\",\"personalSetupNum\":\"0\",\"businessSetupNum\":\"0\"},"
            + "\"convertChcek\":{\"productConvertNum\":\"0\",\"advertConvertNum\":\"0\"},\"makeKDM\":{\"makekdmNum\":\"4\"},"
            + "\"platformGoods\":{\"platformNum\":\"0\"},\"message\":{\"disputeNum\":\"0\",\"messageNum\":\"0\"}}}";
    /**
     * Income and trade reply for platformIncome.do, so the run center's second request is answered
     * as well.
     */
    static final String YIELD = "{\"status\":\"1\",\"data\":{\"todayIncome\":{\"todayIncome\":\"12.5\",\"persent\":\"5\",\"todayIncomeList\":[]},"
            + "\"todayTrade\":{\"transactionTotal\":\"300\",\"transactionPersent\":\"1\",\"orderCount\":\"6\",\"orderPersent\":\"1\","
            + "\"visitor\":\"40\",\"visitorPersent\":\"1\",\"PV\":\"90\",\"PVPersent\":\"1\",\"browseOrder\":\"2.5\","
            + "\"orderCompletion\":\"50\",\"browsePay\":\"1.25\"},"
            + "\"totalIncome\":{\"totalIncome\":\"1000\",\"totalIncomeList\":[]}}}";

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        // Every test runs as user 12, the userId the schedule request and the audit_user field are
        // checked against.
        AppTestSupport.logIn("12", "admin");
    }

    /** Starts the screen of an Intent the app sent. */
    static <T extends Activity> T open(Class<T> type, Intent sent) {
        // Fails with both class names when the app started a different screen than the test
        // expects.
        assertEquals(type.getName(), sent.getComponent().getClassName());
        return Robolectric.buildActivity(type, sent).setup().get();
    }

    static ServerActivity runCenter() {
        // Both replies are queued before ServerActivity is built, so they are waiting when its
        // requests arrive.
        backend().reply("artist_product/platform/platformIncome.do", YIELD);
        backend().reply("artist_product/platform/getSchedule.do", SCHEDULE);
        // FragmentMy's back-office icon opens the run center
        ServerActivity server = Robolectric.buildActivity(ServerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServerActivity.class)).setup().get();
        idleUntil(() -> texts(server).contains("待审核3个"));
        return server;
    }

    /** Taps the run center's grid entry with this title. */
    static Intent tapEntry(ServerActivity server, String title) {
        // Delegates to tapCell; the cinema test below uses tapCell on another screen with the same
        // grid ids.
        return tapCell(server, title);
    }

    /** Taps the cell of the screen's RecyclerView (R.id.recyclerView) that shows this title. */
    static Intent tapCell(Activity screen, String title) {
        // A RecyclerView's children are only its laid-out cells, so an entry that is not laid out
        // is not found and the helper throws.
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // Each cell must hold an R.id.text_view TextView; the first cell whose text equals the
            // title is clicked.
            if (title.equals(((TextView) cell.findViewById(R.id.text_view)).getText().toString())) {
                cell.performClick();
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        throw new AssertionError("no entry " + title);
    }

    static void tapRow(ListView list, int index) {
        // Header rows count as adapter positions, so they are added: with one header, index 0
        // clicks position 1.
        int position = list.getHeaderViewsCount() + index;
        shadowOf(list).populateItems();
        // getChildAt takes an index among the laid-out children, so the first visible position is
        // subtracted. performItemClick then calls the list's item listener with the adapter
        // position.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
    }

    @Test
    public void theRunCenterShowsTodayAndOpensUserControlWhereACertificateIsPassed() {
        ServerActivity server = runCenter();
        assertTrue(texts(server).contains("商品审核"));
        // The schedule request carries the logged-in user's id.
        assertEquals("12", backend().last("artist_product/platform/getSchedule.do").fields.get("userId"));

        backend().reply("mvm_store/CMS_certificateInfo", "{\"status\":\"1\",\"data\":{\"resData\":[{\"user_id\":\"31\",\"user_name\":\"张三\"}]}}");
        UserControlActivity users = open(UserControlActivity.class, tapEntry(server, "用户管理"));
        idleUntil(() -> texts(users).contains("张三"));
        BackendStandIn.Recorded asked = backend().last("mvm_store/CMS_certificateInfo");
        // On open, user control asks for the certificate list with userType 0 and auditState 01.
        assertEquals("0", asked.fields.get("userType"));
        assertEquals("01", asked.fields.get("auditState"));

        tapRow(users.findViewById(R.id.xListView), 0);
        Intent detail = shadowOf(users).getNextStartedActivity();
        // The row's user_id 31 goes on as the userId extra of the personal audit screen.
        assertEquals("31", detail.getStringExtra("userId"));
        backend().reply("mvm_store/getUserCertificate.do", "{\"status\":\"1\",\"data\":{\"real_name\":\"张三\",\"id_card_number\":\"110101199001011234\"}}");
        ServerUserAuditPersonalActivity personal = open(ServerUserAuditPersonalActivity.class, detail);
        idleUntil(() -> texts(personal).contains("110101199001011234"));

        backend().reply("mvm_store/updateCertificateState", "{\"status\":\"1\"}");
        // The pass is expected to send audit_state 02 with the audited user's id and the auditor's
        // id 12, finish the screen and set RESULT_CODE.
        personal.findViewById(R.id.pass).performClick();
        idleUntil(personal::isFinishing);
        BackendStandIn.Recorded sent = backend().last("mvm_store/updateCertificateState");
        assertEquals("02", sent.fields.get("audit_state"));
        assertEquals("31", sent.fields.get("userId"));
        assertEquals("12", sent.fields.get("audit_user"));
        assertEquals(ServerUserAuditPersonalActivity.RESULT_CODE, shadowOf(personal).getResultCode());
    }

    @Test
    public void eachAuditListShowsTwoItemsInTwoRows() throws ClassNotFoundException {
        ServerActivity server = runCenter();
        // The group list opened from the 商品管理 entry; its left and right lists pick a group and an
        // entry.
        CommonIntentListActivity groups = open(CommonIntentListActivity.class, tapEntry(server, "商品管理"));
        // 商品管理's group and entry (-1: 影院管理 > 影院信息管理), the list's path, its reply around the rows, a row
        Object[][] lists = {
            {0, 1, "mvm_manage/listProductCheck", "{\"status\":\"1\",\"data\":{\"resData\":[%s]}}", "{\"productName\":\"%s\",\"checkState\":\"0\"}"},
            {0, 2, "content/game/listGameCheck", "{\"status\":\"1\",\"data\":{\"list\":[%s]}}", "{\"gameName\":\"%s\",\"state\":\"01\"}"},
            {2, 0, "artist_product/personnelCheck/listCheckInfo.do", "{\"status\":\"1\",\"data\":{\"pageList\":[%s]}}", "{\"name\":\"%s\",\"checkState\":\"01\"}"},
            {2, 1, "artist_product/audit/findAuditProjectList.do", "{\"status\":\"1\",\"data\":{\"pageList\":[%s]}}",
                "{\"projectName\":\"%s\",\"projectProductType\":\"01\",\"state\":\"01\"}"},
            {2, 2, "artist_product/invitationCheck/listInvitationCheck.do", "{\"status\":\"1\",\"data\":{\"pageList\":[%s]}}", "{\"projectName\":\"%s\",\"state\":\"01\"}"},
            {2, 3, "artist_product/recruit/listApplicationCheckInfo.do", "{\"status\":\"1\",\"data\":{\"pageList\":[%s]}}", "{\"projectName\":\"%s\",\"state\":\"01\",\"recruitType\":\"01\"}"},
            {4, 0, "content/suggest/listCheckIdea", "{\"status\":\"1\",\"data\":{\"list\":[%s]}}", "{\"ideaTitle\":\"%s\",\"state\":\"0\"}"},
            {5, 0, "content/check/checkDemandList", "{\"status\":\"1\",\"data\":{\"list\":[%s]}}", "{\"contentName\":\"%s\",\"state\":\"01\"}"},
            {-1, 0, "mvm_order/theater/findAllTheater", "{\"status\":\"1\",\"list\":[%s]}", "{\"theaterName\":\"%s\"}"}};
        for (Object[] list : lists) {
            String row = (String) list[4];
            // Each reply gets two rows, 甲号样品 and 乙号样品, joined by a comma: the first entry's reply
            // becomes resData:[row, row] with the two names put into its productName.
            backend().reply((String) list[2], String.format((String) list[3], String.format(row, "甲号样品") + "," + String.format(row, "乙号样品")));
            Intent sent;
            if ((int) list[0] < 0) {
                // The cinema case goes through the 影院管理 grid and then its 影院信息管理 cell instead of
                // the group list.
                sent = tapCell(open(CinemaControlActivity.class, tapEntry(server, "影院管理")), "影院信息管理");
            } else {
                // The left row, the group, is tapped first; the entry is then tapped by its index
                // in the right list.
                tapRow(groups.findViewById(R.id.list_left), (int) list[0]);
                tapRow(groups.findViewById(R.id.list_right), (int) list[1]);
                sent = shadowOf(groups).getNextStartedActivity();
            }
            // Every entry starts a different screen class, so it is loaded by the name in the
            // Intent and built from that Intent.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(sent.getComponent().getClassName()).asSubclass(Activity.class), sent).setup();
            AppTestSupport.idle();
            // The cinema list uses R.id.list_view, the other screens R.id.x_list_view.
            ListView rows = screen.get().findViewById((int) list[0] < 0 ? R.id.list_view : R.id.x_list_view);
            // Headers and footers are subtracted so only data rows count; the class's short name
            // is the failure message.
            assertEquals(sent.getComponent().getShortClassName(), 2, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
            // back from another screen the list is asked for again and still shows each item once
            int asked = backend().requests((String) list[2]).size();
            // Pause and resume stand for leaving and coming back. Exactly one more request must be
            // sent, and the list must still hold 2 rows, not 4.
            screen.pause().resume();
            AppTestSupport.idle();
            assertEquals(asked + 1, backend().requests((String) list[2]).size());
            assertEquals(sent.getComponent().getShortClassName(), 2, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        }
    }

    /** The pending counts fail: a category tapped on the left still switches without a crash. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aCategoryIsTappedWithoutThePendingCounts() {
        // Only the income reply is queued, so the pending counts never load.
        backend().reply("artist_product/platform/platformIncome.do", YIELD);
        // getSchedule.do has no reply
        ServerActivity server = Robolectric.buildActivity(ServerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServerActivity.class)).setup().get();
        // Waits until the schedule request has been sent, then idles so the app has handled the
        // missing reply before the list is read.
        idleUntil(() -> backend().last("artist_product/platform/getSchedule.do") != null);
        AppTestSupport.idle();
        ListView left = server.findViewById(R.id.listview_left);
        // Lays out the left list so its rows can be searched by their R.id.textview text.
        shadowOf(left).populateItems();
        View shops = null;
        for (int i = 0; i < left.getChildCount(); i++) {
            TextView name = left.getChildAt(i).findViewById(R.id.textview);
            if ("店铺审核".equals(name.getText().toString())) {
                shops = name;
            }
        }
        AppTestSupport.tap(shops);
        // After the tap, item 1 of the left adapter must be the checked category, so 店铺审核 is
        // expected at position 1.
        assertTrue(((TwoParasBean) left.getAdapter().getItem(1)).isChecked());
        // The activity must still be running after the switch.
        assertTrue(!server.isFinishing());
    }

    @Test
    public void aRejectNeedsAReasonAndAFailedReplyKeepsTheScreen() {
        // The personal audit screen is opened straight from an Intent carrying userId 31, without
        // going through the list.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ServerUserAuditPersonalActivity.class).putExtra("userId", "31");
        backend().reply("mvm_store/getUserCertificate.do", "{\"status\":\"1\",\"data\":{\"real_name\":\"张三\",\"id_card_number\":\"1101\"}}");
        ServerUserAuditPersonalActivity personal = open(ServerUserAuditPersonalActivity.class, detail);
        idleUntil(() -> texts(personal).contains("1101"));

        // A reject with an empty reason stops at the 驳回理由不可为空 toast, and no update request is
        // recorded.
        personal.findViewById(R.id.reject).performClick();
        assertEquals("驳回理由不可为空", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last("mvm_store/updateCertificateState"));

        ((EditText) personal.findViewById(R.id.reason_editText)).setText("照片不清晰");
        // With a reason typed, the reject gets a status 0 reply, which must show 操作失败.
        backend().reply("mvm_store/updateCertificateState", "{\"status\":\"0\"}");
        personal.findViewById(R.id.reject).performClick();
        idleUntil(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        BackendStandIn.Recorded sent = backend().last("mvm_store/updateCertificateState");
        // The failed reject still sent audit_state 03 with the typed reason as audit_note, and the
        // screen stays open.
        assertEquals("03", sent.fields.get("audit_state"));
        assertEquals("照片不清晰", sent.fields.get("audit_note"));
        assertTrue(!personal.isFinishing());
    }

    /** A company audit the server refuses keeps the audit screen and sends no result that would drop the company's row. */
    @Test
    public void aRefusedCompanyAuditKeepsTheCompanyListed() {
        ServerActivity server = runCenter();
        backend().reply("mvm_store/CMS_certificateInfo", "{\"status\":\"1\",\"data\":{\"resData\":[{\"user_id\":\"31\",\"user_name\":\"张三\"}]}}");
        UserControlActivity users = open(UserControlActivity.class, tapEntry(server, "用户管理"));
        idleUntil(() -> texts(users).contains("张三"));
        // The company list's reply is queued before the unit_store tap, which asks for the list
        // again.
        backend().reply("mvm_store/CMS_certificateInfo", "{\"status\":\"1\",\"data\":{\"resData\":[{\"user_id\":\"32\",\"user_name\":\"星光影业\"}]}}");
        users.findViewById(R.id.unit_store).performClick();
        idleUntil(() -> texts(users).contains("星光影业"));
        tapRow(users.findViewById(R.id.xListView), 0);
        Intent detail = shadowOf(users).getNextStartedActivity();
        // The company audit screen reads the user id under
        // ServerUserAuditUnitActivity.EXTRA_KEY_USER_ID.
        assertEquals("32", detail.getStringExtra(ServerUserAuditUnitActivity.EXTRA_KEY_USER_ID));
        backend().reply("mvm_store/getOpenShopCertification.do", "{\"status\":\"1\",\"data\":{\"enterprise_name\":\"星光影业\",\"enterprise_type\":\"03\"}}");
        ServerUserAuditUnitActivity unit = open(ServerUserAuditUnitActivity.class, detail);
        idleUntil(() -> texts(unit).contains("星光影业"));

        backend().reply("mvm_store/updateCertificateState", "{\"status\":\"0\"}");
        unit.findViewById(R.id.pass).performClick();
        // Waits until the pass has been sent, then idles so the status 0 reply is handled before
        // the checks.
        idleUntil(() -> backend().last("mvm_store/updateCertificateState") != null);
        AppTestSupport.idle();
        assertEquals("02", backend().last("mvm_store/updateCertificateState").fields.get("audit_state"));
        assertFalse(unit.isFinishing());
        // A refused pass must not set RESULT_CODE, so the list screen gets no result that would
        // drop the company's row.
        assertNotEquals(ServerUserAuditUnitActivity.RESULT_CODE, shadowOf(unit).getResultCode());
    }
}
