/*
 * Robolectric tests that walk the store's invitation and application screens the way a user would.
 * Each test registers a canned JSON reply for a backend path through backend().reply before the
 * screen that asks for it is built. It then builds the next activity from the Intent the previous
 * one started and waits with idleUntil for the reply's text to show. It checks the displayed text,
 * the Intent extras and the fields of the request sent, read through backend().last. Some tests
 * open a screen directly with the Intent its caller would send, so that one screen can be checked
 * alone.
 */
package com.melremex.mvm.activity.my.store;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.CommonIntentListActivity;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ApplyInviteTest {

    /**
     * Runs before every test: the shared support is set up first and the log-in comes after it, so
     * each test starts as user "12".
     */
    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "zhang");
    }

    /**
     * Follows both lists off the store: who invited the store and to which projects, then the
     * store's own applications, checking that each screen passes the id it was given on to the
     * next request.
     */
    @Test
    public void theStoreSeesWhoInvitedItAndWhatItAppliedFor() {
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        store.findViewById(R.id.Invite_i).performClick();
        // The reply is registered before InvitingMineActivity is built two lines down, so its
        // first list request already finds this row.
        backend().reply("artist_product/sellerInvitation/listInvitation.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"personnelId\":\"88\","
                + "\"personnelName\":\"演员乙\",\"professionName\":\"演员\",\"creationDate\":\"2019-07-01\"}]}}");
        // getNextStartedActivity returns the Intent the Invite_i tap started, so the screen gets
        // the extras the store put in.
        InvitingMineActivity invited = Robolectric.buildActivity(InvitingMineActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        // The list loads asynchronously, so the test idles the looper until the person's name
        // appears rather than asserting at once.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(invited).contains("演员乙"));
        // text3 is looked up on the whole activity, which finds the view in the single row shown.
        invited.findViewById(R.id.text3).performClick();
        Intent toProjects = shadowOf(invited).getNextStartedActivity();
        // The row's personnelId "88" is carried on as the extra "id".
        assertEquals("88", toProjects.getStringExtra("id"));

        backend().reply("artist_product/sellerInvitation/listInvitationDetail.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"projectName\":\"春天\","
                + "\"projectTypeName\":\"电影\",\"recruitType\":\"01\",\"professionName\":\"主演\",\"characterName\":\"小明\",\"invitationState\":\"01\",\"tryState\":\"00\"}]}}");
        InvitingMineProjectActivity projects = Robolectric.buildActivity(InvitingMineProjectActivity.class, toProjects).setup().get();
        // The title joins projectName and projectTypeName: "春天" and "电影" give "春天(电影)".
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(projects).contains("春天(电影)"));
        // professionName and characterName join with " - ": "主演" and "小明" give "主演 - 小明".
        assertTrue(AppTestSupport.texts(projects).contains("主演 - 小明"));
        // The project list's request sends the extra back as personnelId, so the same "88" reaches
        // the backend.
        assertEquals("88", backend().last("artist_product/sellerInvitation/listInvitationDetail.do").fields.get("personnelId"));

        // The store built at the start is still alive, so the second list is started from it too.
        store.findViewById(R.id.i_apply_layout).performClick();
        CommonIntentListActivity mine = Robolectric.buildActivity(CommonIntentListActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        ListView groups = mine.findViewById(R.id.list_left);
        // Position 1 picks the second group of the left list; the right list then offers that
        // group's items, and its item 0 starts the application list.
        groups.performItemClick(groups.getChildAt(1), 1, 1);
        ListView items = mine.findViewById(R.id.list_right);
        items.performItemClick(items.getChildAt(0), 0, 0);
        // Row state "04" is the case under test; the assertion below shows it rendered as 待沟通.
        backend().reply("artist_product/recruitApplicationController/listApplicationByUserId.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"projectName\":\"夏日\","
                + "\"projectType\":\"网剧\",\"name\":\"灯光师\",\"applicationCotent\":\"十年经验\",\"state\":\"04\",\"tryState\":\"00\"}]}}");
        StoreListApplyByMineActivity applied = Robolectric.buildActivity(StoreListApplyByMineActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        // projectName and projectType join the same way: "夏日" and "网剧" give "夏日(网剧)".
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(applied).contains("夏日(网剧)"));
        assertTrue(AppTestSupport.texts(applied).contains("待沟通"));
    }

    /** The team tab asks for its own rows and shows them, not the personal ones. */
    @Test
    public void theTeamTabShowsTheTeamsInvitations() {
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        store.findViewById(R.id.Invite_i).performClick();
        // The personal tab's row, loaded when the screen opens.
        backend().reply("artist_product/sellerInvitation/listInvitation.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"personnelId\":\"88\","
                + "\"personnelName\":\"演员乙\",\"professionName\":\"演员\",\"creationDate\":\"2019-07-01\"}]}}");
        InvitingMineActivity invited = Robolectric.buildActivity(InvitingMineActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(invited).contains("演员乙"));

        // Registered on the same path before the tap, so the team tab's request gets this other
        // row (89, 剧组丙) instead of the first.
        backend().reply("artist_product/sellerInvitation/listInvitation.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"personnelId\":\"89\","
                + "\"personnelName\":\"剧组丙\",\"professionName\":\"导演\",\"creationDate\":\"2019-07-02\"}]}}");
        AppTestSupport.tap(invited.findViewById(R.id.unit_store));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(invited).contains("剧组丙"));
        // The team rows replace the personal ones rather than being added below them.
        assertFalse(AppTestSupport.texts(invited).contains("演员乙"));
    }

    /** The unit tab of an inviter's projects shows the unit's own rows, not the personal ones. */
    @Test
    public void theUnitTabOfAnInvitersProjectsShowsItsOwnRows() {
        // First load of the personal tab, answered before the screen exists.
        backend().reply("artist_product/sellerInvitation/listInvitationDetail.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"projectName\":\"春天\","
                + "\"projectTypeName\":\"电影\"}]}}");
        // as the inviters' list opens it
        InvitingMineProjectActivity projects = Robolectric.buildActivity(InvitingMineProjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvitingMineProjectActivity.class).putExtra("id", "88")).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(projects).contains("春天(电影)"));

        // Replaces the reply on the same path, so the unit tab's request is told apart by its
        // different row.
        backend().reply("artist_product/sellerInvitation/listInvitationDetail.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"projectName\":\"秋收\","
                + "\"projectTypeName\":\"网剧\"}]}}");
        AppTestSupport.tap(projects.findViewById(R.id.unit_store));
        // Idles so the unit tab's reply is applied before the checks.
        AppTestSupport.idle();
        assertTrue(AppTestSupport.texts(projects).contains("秋收(网剧)"));
        // The earlier personal row is gone, so the unit tab did not append to it.
        assertFalse(AppTestSupport.texts(projects).contains("春天(电影)"));
    }

    /**
     * A works application with deliveryStatus "01", still waiting: the row offers 同意 and 拒绝, and
     * only 拒绝 opens a dialog.
     */
    @Test
    public void aPendingWorksApplicationIsRefusedWithTheButtonThatSaysSo() {
        // deliveryStatus "01" is the pending case the row's buttons are checked against.
        backend().reply("content/SellerManage/listWorksApply", "{\"status\":\"1\",\"data\":{\"list\":[{\"applyId\":\"a1\","
                + "\"worksName\":\"长河\",\"userName\":\"王五\",\"deliveryStatus\":\"01\",\"authorizedType\":[]}]}}");
        // as the 申请我的 list's 文学作品 entry opens it
        ContentApplyMineActivity applies = Robolectric.buildActivity(ContentApplyMineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentApplyMineActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(applies).contains("长河"));
        ListView rows = applies.findViewById(R.id.x_list_view);
        // getChildAt counts visible children only, so the first data row's child index is its
        // adapter position (the header count) minus the first visible position: with one header
        // and nothing scrolled, 1 - 0 = 1.
        View row = rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
        // For "01" the left button reads 同意 and the center one 拒绝.
        assertEquals("同意", ((TextView) row.findViewById(R.id.left)).getText().toString());
        TextView refuse = row.findViewById(R.id.center);
        assertEquals("拒绝", refuse.getText().toString());
        // the row's button bar takes a tap on its greyed 上传合同: the application's details don't open
        AppTestSupport.tap(row.findViewById(R.id.right));
        // Null means the tap on the greyed button started no activity.
        assertNull(shadowOf(applies).getNextStartedActivity());
        AppTestSupport.tap(refuse);
        // Tapping 拒绝 shows a dialog titled 拒绝申请.
        assertEquals("拒绝申请", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tip_title)).getText().toString());
    }

    /**
     * One of the store's own applications, refused with deliveryStatus "03": its comment is shown
     * on request, and the greyed button starts nothing.
     */
    @Test
    public void aRefusedApplicationOfMineShowsTheReasonAndItsGreyedButtonsOpenNothing() {
        backend().reply("content/contribute/getAllContribute", "{\"status\":\"1\",\"data\":{\"list\":[{\"manuscriptsId\":\"m1\","
                + "\"worksName\":\"长河\",\"buyerName\":\"王五\",\"deliveryStatus\":\"03\",\"comment\":\"题材不符\"}]}}");
        // as the 我申请的 list's 文学作品 entry opens it
        StoreMyApplyActivity applies = Robolectric.buildActivity(StoreMyApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreMyApplyActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(applies).contains("长河"));
        ListView rows = applies.findViewById(R.id.x_list_view);
        // Same index arithmetic as above: header count minus first visible position gives the
        // first data row among the visible children.
        View row = rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
        // the greyed 同意 stands in the row's button bar, which takes the tap: the details don't open
        AppTestSupport.tap(row.findViewById(R.id.center));
        assertNull(shadowOf(applies).getNextStartedActivity());
        TextView reason = row.findViewById(R.id.right);
        // A refused row's right button reads 查看原因.
        assertEquals("查看原因", reason.getText().toString());
        AppTestSupport.tap(reason);
        // The dialog's message is the row's comment field, 题材不符.
        assertEquals("题材不符", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
