/*
 * Exercises the idea and project pages. An idea is followed from its list through details and the
 * consult dialog into the application form. A resale project's intent editor is opened and
 * cancelled. Project details are checked with full, failed and short-date data. Each step builds
 * the next activity from the intent the previous one started, and the editor's result is handed
 * back with receiveResult. Replies are registered before the activity that asks for them is built,
 * last(path) reads back what each screen sent, and tests that tap or measure views fix the screen
 * with a Config qualifier.
 */
package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.adpositionapplication.MyAdContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 8: ideas (list, details, application) and projects. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsAndIdealsTest {

    @Before
    public void setUp() {
        // Logs in before each test, after the support setup it depends on.
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "小王");
    }

    /**
     * Builds the application form with the extras the consult dialog sends; price 300 shows as
     * ¥300. No reply is registered, so each test adds the one its submission needs.
     */
    private static IdealApplicationActivity application() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdealApplicationActivity.class);
        intent.putExtra("ideaId", "i1");
        intent.putExtra("name", "夏日创意(广告)");
        intent.putExtra("price", "300");
        intent.putExtra("priceType", "0");
        intent.putExtra("isFree", "1");
        return Robolectric.buildActivity(IdealApplicationActivity.class, intent).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's height: the bottom bar stands on the window
    public void aResoldProjectWhoseDetailsFailedStaysUsable() {
        // as a cooperation row of an actor's page sends it; the stand-in has no details
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectConvertSellDetailsActivity.class);
        // Uses the same projectId and fromAct as the other resold-project test. No details reply
        // is registered, so the load fails.
        intent.putExtra("projectId", "21");
        intent.putExtra("fromAct", "3000");
        ProjectConvertSellDetailsActivity project = Robolectric.buildActivity(ProjectConvertSellDetailsActivity.class, intent).setup().get();
        // Waits for the progress layout to stop showing, which marks the failed load as handled.
        AppTestSupport.idleUntil(() -> !project.findViewById(R.id.progress_layout).isShown());
        AppTestSupport.backend().reply("mvm_product/saveUserLike", "{\"status\":\"1\"}");
        // Collecting still works without details and turns the label into 已收藏.
        AppTestSupport.tap(project.findViewById(R.id.collect));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(project).contains("已收藏"));
        AppTestSupport.tap(project.findViewById(R.id.tv_connect));
        AppTestSupport.tap(project.findViewById(R.id.invite));
        // Neither contact nor invite may start anything while the details are missing.
        assertNull(shadowOf(project).getNextStartedActivity());
    }

    /** 查看全部评论 of a resold project lists the comments of the kind the page itself shows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void allCommentsOfAResoldProjectAreItsOwn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectConvertSellDetailsActivity.class);
        intent.putExtra("projectId", "21");
        intent.putExtra("fromAct", "3000");
        ProjectConvertSellDetailsActivity project = Robolectric.buildActivity(ProjectConvertSellDetailsActivity.class, intent).setup().get();
        // The idle lets the page send its own comment request, whose productType the last
        // assertion reads.
        AppTestSupport.idle();
        AppTestSupport.tap(project.findViewById(R.id.movie_total_comment));
        Intent comments = shadowOf(project).getNextStartedActivity();
        assertEquals("21", comments.getStringExtra("productId"));
        // Comparing against the request the page itself sent, instead of a fixed type, ties the
        // comment list's kind to the comments the page shows.
        assertEquals(AppTestSupport.backend().last("mvm_user/comment/getComment.action").fields.get("productType"), comments.getStringExtra("productType"));
    }

    @Test
    public void anIdeaFromTheListIsAppliedFor() {
        AppTestSupport.backend().reply("content/originality/getAllOriginality", "{\"status\":\"1\",\"data\":{\"list\":[{"
                + "\"ideaId\":\"i1\",\"ideaTitle\":\"夏日创意\",\"ideaUser\":\"林一\",\"ideaContent\":\"海边\",\"isFree\":\"1\",\"score\":\"8\"}]}}");
        // Title 广告 and type 04 come from the caller; the list request must carry type 04.
        Intent all = new Intent(RuntimeEnvironment.getApplication(), IdealsAllListActivity.class);
        all.putExtra("title", "广告");
        all.putExtra("type", "04");
        IdealsAllListActivity ideas = Robolectric.buildActivity(IdealsAllListActivity.class, all).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(ideas).contains("夏日创意"));
        assertEquals("04", AppTestSupport.backend().last("content/originality/getAllOriginality").fields.get("type"));
        ListView list = (ListView) ideas.findViewById(R.id.x_list_view);
        // List position 0 starts nothing, so the first idea is reached at list position 1.
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(ideas).getNextStartedActivity());
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(ideas).getNextStartedActivity();
        assertEquals("i1", detail.getStringExtra("ideaId"));

        // createdBy 3 becomes the chat url's toUserId=3, and price 300 with priceType 0 is what
        // the form later shows as ¥300.
        AppTestSupport.backend().reply("content/originality/getOriginalityById", "{\"status\":\"1\",\"data\":{\"list\":[{"
                + "\"ideaId\":\"i1\",\"ideaTitle\":\"夏日创意\",\"ideaUser\":\"林一\",\"creationDate\":\"2024-06-01 08:00:00\","
                + "\"isFree\":\"1\",\"ideaContent\":\"海边\",\"createdBy\":\"3\",\"type\":\"04\",\"price\":\"300\",\"priceType\":\"0\","
                + "\"score\":\"8\",\"contractId\":\"\",\"teamworkId\":\"\"}]}}");
        WantDetailsActivity want = Robolectric.buildActivity(WantDetailsActivity.class, detail).setup().get();
        // The author line appears only once the details reply is rendered, so it is the load
        // signal.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(want).contains("（作者：林一）"));
        AppTestSupport.backend().reply("mvm_product/saveUserLike", "{\"status\":\"1\"}");
        AppTestSupport.tap(want.findViewById(R.id.collect_layout));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(want).contains("已收藏"));
        // Ideas are collected with type "05", as novels are with "02".
        assertEquals("05", AppTestSupport.backend().last("mvm_product/saveUserLike").fields.get("type"));
        AppTestSupport.tap(want.findViewById(R.id.connect_layout));
        assertTrue(shadowOf(want).getNextStartedActivity().getStringExtra("url").contains("&toUserId=3&"));
        // The consult dialog's checkbox is checked before call_phone is clicked. The started
        // intent names the idea by its title with the 广告 label in brackets.
        AppTestSupport.tap(want.findViewById(R.id.invet_consult));
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.checkbox)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.call_phone).performClick();
        Intent apply = shadowOf(want).getNextStartedActivity();
        assertEquals("夏日创意(广告)", apply.getStringExtra("name"));

        AppTestSupport.backend().reply("content/originality/saveCreativeApplication", "{\"status\":\"1\"}");
        // The form is built from the intent the dialog started, and its extras supply the name and
        // price.
        IdealApplicationActivity form = Robolectric.buildActivity(IdealApplicationActivity.class, apply).setup().get();
        assertTrue(AppTestSupport.texts(form).contains("¥300"));
        // The intent row opens MyAdContentActivity. Its result is passed back with receiveResult,
        // since Robolectric does not deliver results between activities built separately.
        AppTestSupport.tap(form.findViewById(R.id.ll_intent));
        Intent will = shadowOf(form).getNextStartedActivity();
        MyAdContentActivity intent = Robolectric.buildActivity(MyAdContentActivity.class, will).setup().get();
        ((EditText) intent.findViewById(R.id.tv_self_introduce_content)).setText("想拍成短片");
        // write_comment sets the typed text as the editor's result.
        intent.findViewById(R.id.write_comment).performClick();
        shadowOf(form).receiveResult(will, shadowOf(intent).getResultCode(), shadowOf(intent).getResultIntent());
        // The returned text is shown on the form and later sent as teamworkContent.
        assertTrue(AppTestSupport.texts(form).contains("想拍成短片"));
        ((EditText) form.findViewById(R.id.tv_contact)).setText("小王");
        ((EditText) form.findViewById(R.id.tv_phone)).setText("13800138000");
        // With a contact and a valid phone, a status 1 reply finishes the form and toasts 申请成功.
        form.findViewById(R.id.tv_next_step).performClick();
        AppTestSupport.idleUntil(form::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // mobileNum carries the phone field, and teamworkContent carries the editor's text.
        assertEquals("13800138000", AppTestSupport.backend().last("content/originality/saveCreativeApplication").fields.get("mobileNum"));
        assertEquals("想拍成短片", AppTestSupport.backend().last("content/originality/saveCreativeApplication").fields.get("teamworkContent"));
    }

    @Test
    public void anIdeaWithoutDetailsStaysOpenWhenChatIsTapped() {
        // An empty list stands for an idea without details, and the page toasts 暂无数据.
        AppTestSupport.backend().reply("content/originality/getOriginalityById", "{\"status\":\"1\",\"data\":{\"list\":[]}}");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), WantDetailsActivity.class).putExtra("ideaId", "i1");
        WantDetailsActivity want = Robolectric.buildActivity(WantDetailsActivity.class, detail).setup().get();
        AppTestSupport.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.tap(want.findViewById(R.id.connect_layout));
        // Chat on an idea without details must leave the page open.
        assertFalse(want.isFinishing());
    }

    /** A project on resale: the intent row opens the 合作意愿 editor, whose back arrow closes it unchanged. */
    @Test
    public void aResoldProjectsIntentRowOpensItsEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResellProjectActivity.class);
        intent.putExtra("projectId", "5");
        intent.putExtra("name", "长河项目");
        intent.putExtra("price", "500");
        // Name and price are shown straight from the extras, price 500 as ¥500, with no reply
        // needed.
        ResellProjectActivity resell = Robolectric.buildActivity(ResellProjectActivity.class, intent).setup().get();
        assertTrue(AppTestSupport.texts(resell).containsAll(java.util.Arrays.asList("长河项目", "¥500")));
        AppTestSupport.tap(resell.findViewById(R.id.ll_intent));
        Intent will = shadowOf(resell).getNextStartedActivity();
        // The editor is told what it edits by its title extra.
        assertEquals("合作意愿", will.getStringExtra("title"));
        MyAdContentActivity editor = Robolectric.buildActivity(MyAdContentActivity.class, will).setup().get();
        // The hint states the 1000-character limit for the text.
        assertEquals("请输入合作意愿，长度不超过1000字符", ((EditText) editor.findViewById(R.id.tv_self_introduce_content)).getHint().toString());
        AppTestSupport.tap(editor.findViewById(R.id.fl_back));
        assertTrue(editor.isFinishing());
        // Leaving by the back arrow must return RESULT_CANCELED with nothing typed.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the header stands fixed above the scrolling sections: a phone's height
    public void aProjectFromTheDemandHallShowsItsDetails() {
        // All three recruit counts are 0 with empty lists, so no 查看全部 bar appears. releaseTime is
        // shown as its date part after 发布时间：, and bootTime is shown with dots for dashes.
        AppTestSupport.backend().reply("artist_product/projectIndex/getProjectById.do", "{\"status\":\"1\",\"data\":{"
                + "\"projectName\":\"长河项目\",\"userId\":\"3\",\"budgetedCost\":\"500\",\"projectScore\":\"8.0\",\"picture1\":\"\","
                + "\"videoSubject\":[{\"paraName\":\"剧情\"}],\"releaseTime\":\"2024-05-01 10:00:00\",\"projectType\":{\"paraName\":\"电影\"},"
                + "\"bootTime\":\"2024-06-01 00:00:00\",\"recruitStart\":\"\",\"shootingPlace\":\"上海\",\"synopsis\":\"一条河\","
                + "\"presentsPerson\":\"星光\",\"producer\":\"王二\",\"executiveProducer\":\"张三\",\"director\":\"林一\","
                + "\"playwright\":\"李四\",\"photographyGuidance\":\"赵五\",\"lightingGuidance\":\"钱六\",\"coordinator\":\"孙七\","
                + "\"coordinatorCell\":\"13800138000\",\"isReimbursement\":\"0\","
                + "\"recruitRoleCount\":[{\"count\":0,\"recruitList\":[]}],"
                + "\"recruitPositionCount\":[{\"count\":0,\"recruitList\":[]}],\"recruitContentCount\":[{\"count\":0,\"recruitList\":[]}]}}");
        // Picture URLs point at the test backend's own address, so the two recommended rows get
        // images from it.
        AppTestSupport.backend().reply("artist_product/projectIndex/recommendProject.do", "{\"status\":\"1\",\"data\":[{\"projectId\":\"6\","
                + "\"pictures\":[\"http://" + AppTestSupport.backend().address() + "/p6.jpg\"]},{\"projectId\":\"7\","
                + "\"pictures\":[\"http://" + AppTestSupport.backend().address() + "/p7.jpg\"]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class);
        intent.putExtra("projectId", "5");
        intent.putExtra("fromAct", "2013");
        ProjectDetailsActivity project = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(project).contains("长河项目"));
        // budgetedCost 500 shows as 500元; the bootTime check expects dots in place of the reply's
        // dashes and no time part.
        assertTrue(AppTestSupport.texts(project).containsAll(java.util.Arrays.asList("500元", "发布时间：2024-05-01", "上海", "2024.06.01")));
        // nothing is recruited, so no section shows its 查看全部 bar
        assertFalse(AppTestSupport.texts(project).contains("查看全部职位"));
        // The details request must carry the projectId extra, 5.
        assertEquals("5", AppTestSupport.backend().last("artist_product/projectIndex/getProjectById.do").fields.get("projectId"));
        // the two recommended projects, which have pictures, show their rows side by side on the screen
        RecyclerView recommended = project.findViewById(R.id.introduce_project_recycler_view);
        // Waits until both rows are bound and laid out, since child positions are read next.
        AppTestSupport.idleUntil(() -> recommended.getAdapter().getItemCount() == 2 && !recommended.isLayoutRequested());
        assertEquals(2, recommended.getChildCount());
        View first = recommended.getChildAt(0);
        View second = recommended.getChildAt(1);
        // Side by side means the second row starts at or after the first one's right edge. Its
        // right edge must also stay within the display width, 720 px at w360dp xhdpi.
        assertTrue(second.getLeft() >= first.getRight());
        int[] at = new int[2];
        second.getLocationOnScreen(at);
        assertTrue(at[0] + second.getWidth() <= project.getResources().getDisplayMetrics().widthPixels);

        // the tab 联系方式 scrolls the page down to the coordinator, below the fold at first
        View coordinator = project.findViewById(R.id.actor_manager);
        // At first the coordinator lies below the visible part of the page, so it has no visible
        // rect.
        assertFalse(coordinator.getGlobalVisibleRect(new Rect()));
        RecyclerView tabs = project.findViewById(R.id.recycler_view);
        // Tab position 4 is 联系方式; tapping its text scrolls the page down.
        AppTestSupport.tap(tabs.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_test));
        // One second of looper time lets the scroll settle before visibility is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(coordinator.getGlobalVisibleRect(new Rect()));
    }

    /** A project and a resold project whose dates are shorter than "yyyy-MM-dd" open, their dates shown as far as they go. */
    @Test
    public void projectsWithShortDatesOpen() {
        // These dates have fewer parts than year-month-day, yet the page must open. Dashes turn
        // into dots, and recruitStart and recruitEnd are joined with a dash, as the assertion
        // spells out.
        AppTestSupport.backend().reply("artist_product/projectIndex/getProjectById.do", "{\"status\":\"1\",\"data\":{"
                + "\"projectName\":\"长河项目\",\"budgetedCost\":\"500\",\"videoSubject\":[],\"releaseTime\":\"2024-05-01 10:00:00\","
                + "\"projectType\":{\"paraName\":\"电影\"},\"bootTime\":\"2020-5\",\"recruitStart\":\"2020-5-1\",\"recruitEnd\":\"2020-6\","
                + "\"presentsPerson\":\"星光\",\"producer\":\"王二\",\"executiveProducer\":\"张三\",\"director\":\"林一\","
                + "\"playwright\":\"李四\",\"photographyGuidance\":\"赵五\",\"lightingGuidance\":\"钱六\",\"coordinator\":\"孙七\","
                + "\"coordinatorCell\":\"13800138000\",\"isReimbursement\":\"0\",\"recruitRoleCount\":[{\"count\":0,\"recruitList\":[]}],"
                + "\"recruitPositionCount\":[{\"count\":0,\"recruitList\":[]}],\"recruitContentCount\":[{\"count\":0,\"recruitList\":[]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class);
        intent.putExtra("projectId", "5");
        intent.putExtra("fromAct", "2013");
        ProjectDetailsActivity project = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(project).contains("长河项目"));
        assertTrue(AppTestSupport.texts(project).containsAll(java.util.Arrays.asList("2020.5", "2020.5.1-2020.6")));

        // The resold project loads from a different path, project/getProjectById.do, and must show
        // its short bootTime the same dotted way.
        AppTestSupport.backend().reply("artist_product/project/getProjectById.do", "{\"status\":\"1\",\"data\":{"
                + "\"projectName\":\"长河项目\",\"budgetedCost\":\"500\",\"videoSubject\":[],\"releaseTime\":\"2024-05-01 10:00:00\","
                + "\"projectType\":{\"paraName\":\"电影\"},\"bootTime\":\"2020-5\",\"transferInputCost\":\"9\",\"coordinatorCell\":\"13800138000\"}}");
        Intent resold = new Intent(RuntimeEnvironment.getApplication(), ProjectConvertSellDetailsActivity.class);
        resold.putExtra("projectId", "21");
        resold.putExtra("fromAct", "3000");
        ProjectConvertSellDetailsActivity sell = Robolectric.buildActivity(ProjectConvertSellDetailsActivity.class, resold).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(sell).contains("长河项目"));
        assertTrue(AppTestSupport.texts(sell).contains("2020.5"));
    }

    /** The details fail to load: the page lets go of its progress, 联系TA does nothing and 查看全部评论 opens this project's comments. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aProjectWhoseDetailsFailStaysUsable() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class);
        intent.putExtra("projectId", "5");
        intent.putExtra("fromAct", "2013");
        ProjectDetailsActivity project = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        // No reply is registered, so the details request fails before anything is tapped.
        AppTestSupport.idle();
        // The progress layout goes GONE once the failure is handled.
        assertEquals(View.GONE, project.findViewById(R.id.progress_layout).getVisibility());
        AppTestSupport.tap(project.findViewById(R.id.tv_connect));
        assertNull(shadowOf(project).getNextStartedActivity());
        AppTestSupport.tap(project.findViewById(R.id.movie_total_comment));
        Intent comments = shadowOf(project).getNextStartedActivity();
        // Without details the comment list still gets this project's id, 5, and the fixed product
        // type 00301.
        assertEquals("5", comments.getStringExtra("productId"));
        assertEquals("00301", comments.getStringExtra("productType"));
    }

    @Test
    public void anApplicationNeedsAContactAndAValidPhone() {
        IdealApplicationActivity form = application();
        // The empty form is refused on the contact first; the phone is checked only once a contact
        // is entered.
        form.findViewById(R.id.tv_next_step).performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tv_contact)).setText("小王");
        ((EditText) form.findViewById(R.id.tv_phone)).setText("12345");
        // A five-digit phone is refused with 请输入正确的手机号.
        form.findViewById(R.id.tv_next_step).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // A status 0 reply makes a valid submission toast 申请失败 instead of finishing.
        AppTestSupport.backend().reply("content/originality/saveCreativeApplication", "{\"status\":\"0\"}");
        ((EditText) form.findViewById(R.id.tv_phone)).setText("13800138000");
        form.findViewById(R.id.tv_next_step).performClick();
        AppTestSupport.idleUntil(() -> "申请失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
