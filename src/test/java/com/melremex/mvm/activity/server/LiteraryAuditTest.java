/*
 * Robolectric tests walk the literary audit screens: a works list, the items list of one work, and
 * the roles screen of one item, all fed by scripted backend replies. The shared helper roles()
 * goes from the works list through the items list to the roles screen, checking at each step that
 * the screen's request went out, and returns the roles screen. Tests then press pass or reject on
 * the roles screen, or audit on the items list, and check the request sent, its fields, the toast
 * and whether the screen closed. Each reply is scripted before the action whose request it
 * answers.
 */
package com.melremex.mvm.activity.server;

import static com.melremex.mvm.AppTestSupport.backend;
import static com.melremex.mvm.AppTestSupport.idleUntil;
import static com.melremex.mvm.AppTestSupport.texts;
import static com.melremex.mvm.activity.server.BackOfficeTest.open;
import static com.melremex.mvm.activity.server.BackOfficeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.contentcontrol.literary.SampleDetailsListActivity;
import com.melremex.mvm.activity.server.contentcontrol.literary.SampleFigureProfileActivity;
import com.melremex.mvm.activity.server.contentcontrol.literary.ServerLiteraryWorksActivity;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 5: literary content audit. */
@RunWith(RobolectricTestRunner.class)
public class LiteraryAuditTest {

    @Before
    public void setUp() {
        // Resets shared app and backend state so replies and recorded requests from an earlier
        // test do not leak in.
        AppTestSupport.setUp();
        // User "12" is the userId later asserted on the pass request.
        AppTestSupport.logIn("12", "admin");
    }

    /**
     * Takes a one-slot array because the items screen is needed by one test as well as the
     * returned roles screen; the caller must pass an array of length at least 1, as slot 0 is
     * written.
     */
    static SampleFigureProfileActivity roles(SampleDetailsListActivity[] items) {
        // The works screen asks for its list as it opens, so this reply must be scripted before
        // the open below.
        backend().reply("content/check/checkFictionOrScriptList", "{\"status\":\"1\",\"data\":{\"list\":[{\"contentId\":\"9\","
                + "\"contentName\":\"三体\",\"worksType\":\"51001\",\"shopName\":\"星辉\",\"state\":\"01\"}]}}");
        // 商品管理 > 文学作品审核
        ServerLiteraryWorksActivity works = open(ServerLiteraryWorksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServerLiteraryWorksActivity.class));
        idleUntil(() -> texts(works).contains("三体"));
        // Tapping row 0, the work with contentId "9", starts the items screen, read back below as
        // the next started activity.
        tapRow(works.findViewById(R.id.x_list_view), 0);

        // Both replies are scripted before the items screen opens, since it sends both requests on
        // its own; checkState "01" leaves the single item k1 pending.
        backend().reply("content/check/checkDetail", "{\"status\":\"1\",\"data\":{\"list\":[{\"checkId\":\"k1\",\"checkName\":\"人设介绍\","
                + "\"checkType\":\"53006\",\"checkState\":\"01\"}]}}");
        backend().reply("content/ContentWorks/contentDetails", "{\"status\":\"1\",\"data\":{\"roleList\":[\"叶文洁，天体物理学家\"]}}");
        SampleDetailsListActivity list = open(SampleDetailsListActivity.class, shadowOf(works).getNextStartedActivity());
        // Waits on the text from checkDetail and on the contentDetails request, so both replies
        // have been used before the list is read.
        idleUntil(() -> texts(list).contains("人设介绍") && backend().last("content/ContentWorks/contentDetails") != null);
        // The tapped work's contentId travels to the items screen and into its request.
        assertEquals("9", backend().last("content/check/checkDetail").fields.get("contentId"));
        items[0] = list;

        // Drains tasks still queued after the wait so the adapter holds its rows.
        AppTestSupport.idle();
        ListView rows = list.findViewById(R.id.list_view);
        // Makes the ListView build its row views, without which getChildAt(0) could be null.
        shadowOf(rows).populateItems();
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        SampleFigureProfileActivity roles = open(SampleFigureProfileActivity.class, shadowOf(list).getNextStartedActivity());
        // The role string answered to contentDetails on the items screen must show up here, beside
        // the "人物一" label.
        idleUntil(() -> texts(roles).contains("人物一") && texts(roles).contains("叶文洁，天体物理学家"));
        return roles;
    }

    @Test
    public void theRolesOfANovelArePassed() {
        // This test does not need the items screen, so the slot it fills is dropped.
        SampleFigureProfileActivity roles = roles(new SampleDetailsListActivity[1]);
        backend().reply("content/check/checkContentDetail", "{\"status\":\"1\"}");
        roles.findViewById(R.id.pass).performClick();
        // Passing closes the screen, so waiting for finishing means the reply has been handled.
        idleUntil(roles::isFinishing);
        BackendStandIn.Recorded sent = backend().last("content/check/checkContentDetail");
        assertEquals("k1", sent.fields.get("checkId"));
        // "02" is the state sent on pass; the same value comes back as the result extra below.
        assertEquals("02", sent.fields.get("checkState"));
        assertEquals("12", sent.fields.get("userId"));
        assertEquals(Activity.RESULT_OK, shadowOf(roles).getResultCode());
        assertEquals("02", shadowOf(roles).getResultIntent().getStringExtra("state"));
    }

    @Test
    public void aPendingItemBlocksTheWorkAndARejectNeedsAReasonAndAFailureKeepsTheScreen() {
        // Kept so the audit button of the items screen can be pressed after roles() returns.
        SampleDetailsListActivity[] list = new SampleDetailsListActivity[1];
        SampleFigureProfileActivity roles = roles(list);
        // Item k1 is still "01", so auditing the whole work is refused with a toast and no
        // request.
        list[0].findViewById(R.id.audit).performClick();
        assertEquals("有待审核项，无法点击通过操作", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last("content/check/checkWorks"));

        // With the reason box empty, reject stops at a toast before any request.
        roles.findViewById(R.id.reject).performClick();
        assertEquals("请填写驳回原因", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last("content/check/checkContentDetail"));

        ((EditText) roles.findViewById(R.id.reason_editText)).setText("人设过于单薄");
        // Status "0" makes the reply a failure; the reject request still carries the typed reason.
        backend().reply("content/check/checkContentDetail", "{\"status\":\"0\"}");
        roles.findViewById(R.id.reject).performClick();
        idleUntil(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("人设过于单薄", backend().last("content/check/checkContentDetail").fields.get("checkNote"));
        // After a failed reject the roles screen stays open so the action can be retried.
        assertFalse(roles.isFinishing());
    }
    /** The items of a work fail to load: the work cannot be passed without them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aWorkWhoseItemsFailedIsNotPassed() {
        // Same works reply and first tap as in roles(), but checkDetail is left without a reply.
        backend().reply("content/check/checkFictionOrScriptList", "{\"status\":\"1\",\"data\":{\"list\":[{\"contentId\":\"9\","
                + "\"contentName\":\"三体\",\"worksType\":\"51001\",\"shopName\":\"星辉\",\"state\":\"01\"}]}}");
        ServerLiteraryWorksActivity works = open(ServerLiteraryWorksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServerLiteraryWorksActivity.class));
        idleUntil(() -> texts(works).contains("三体"));
        tapRow(works.findViewById(R.id.x_list_view), 0);
        // checkDetail has no reply
        backend().reply("content/ContentWorks/contentDetails", "{\"status\":\"1\",\"data\":{\"roleList\":[]}}");
        // A success reply is ready, so a missing checkWorks request below shows that audit was
        // refused, not that it went unanswered.
        backend().reply("content/check/checkWorks", "{\"status\":\"1\"}");
        SampleDetailsListActivity list = open(SampleDetailsListActivity.class, shadowOf(works).getNextStartedActivity());
        // A request is recorded even when no reply is scripted, so this waits only until both were
        // sent.
        idleUntil(() -> backend().last("content/check/checkDetail") != null && backend().last("content/ContentWorks/contentDetails") != null);
        AppTestSupport.idle();
        AppTestSupport.tap(list.findViewById(R.id.audit));
        AppTestSupport.idle();
        // No checkWorks request went out and the items screen did not close.
        assertNull(backend().last("content/check/checkWorks"));
        assertFalse(list.isFinishing());
    }
}
