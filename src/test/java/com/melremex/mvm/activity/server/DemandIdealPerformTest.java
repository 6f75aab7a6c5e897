/*
 * Robolectric tests for the back-office screens that review demands, ideas, performance projects,
 * invitations, deliveries and performer sections. Each test queues a JSON reply on backend() for a
 * request path before the screen that sends it is opened or tapped. It builds each detail screen
 * with open() from the intent its list row started, and waits with idleUntil until the loaded text
 * shows. It then checks the fields of the last request recorded for a path, the latest toast and
 * whether the screen is finishing. setUp runs before every test, and demand() is the shared path
 * into one demand's detail screen for four tests.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.CommonIntentListActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.demandcontrol.DemandAllTextActivity;
import com.melremex.mvm.activity.server.demandcontrol.DemandControlDetailsActivity;
import com.melremex.mvm.activity.server.demandcontrol.DemandControlListActivity;
import com.melremex.mvm.activity.server.idealcontrol.IdealControlListActivity;
import com.melremex.mvm.activity.server.idealcontrol.IdealDetailsReviewActivity;
import com.melremex.mvm.activity.server.performcontrol.DeliveryDetailsReviewActivity;
import com.melremex.mvm.activity.server.performcontrol.InvitationDetailsReviewActivity;
import com.melremex.mvm.activity.server.performcontrol.InvitationReviewActivity;
import com.melremex.mvm.activity.server.performcontrol.PerSonnelReviewListActivity;
import com.melremex.mvm.activity.server.performcontrol.PerformProjectActivity;
import com.melremex.mvm.activity.server.performcontrol.PersonnelHonorActivity;
import com.melremex.mvm.activity.server.performcontrol.PersonnelPhotosActivity;
import com.melremex.mvm.activity.server.performcontrol.PersonnelWorkActivity;
import com.melremex.mvm.activity.server.performcontrol.PersonnelInfoActivity;
import com.melremex.mvm.activity.server.performcontrol.PersonnelWorkActivity;
import com.melremex.mvm.activity.server.performcontrol.ProjectDetailsReviewActivity;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Job 7: demand, ideal and performance control. */
@RunWith(RobolectricTestRunner.class)
public class DemandIdealPerformTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from AppTestSupport's reset state and logs
        // in again with the same two arguments.
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "admin");
    }

    /**
     * Opens the demand review list and its single row, then the detail screen from the intent that
     * row started. It returns once the description has loaded and the detail request is known to
     * carry the row's id. Callers queue their own checkDemand reply, because none is queued here.
     */
    static DemandControlDetailsActivity demand() {
        // The list loads as soon as it is opened, so its reply has to be queued before the open on
        // the next line.
        backend().reply("content/check/checkDemandList", "{\"status\":\"1\",\"data\":{\"list\":[{\"contentId\":\"d3\","
                + "\"contentName\":\"求购武侠剧本\",\"userName\":\"王五\",\"state\":\"01\"}]}}");
        // 商品管理 > 需求审核
        DemandControlListActivity list = open(DemandControlListActivity.class, new Intent(RuntimeEnvironment.getApplication(), DemandControlListActivity.class));
        // Waits until the row's title is on screen; tapping row 0 before that would find no row to
        // tap.
        idleUntil(() -> texts(list).contains("求购武侠剧本"));
        // tapRow only records a started intent; the detail activity is built from that intent by
        // open() further down.
        tapRow(list.findViewById(R.id.x_list_view), 0);
        // Queued after the tap but before the detail screen opens, because that screen asks for
        // its details while it starts up.
        backend().reply("content/demand/demandDetail", "{\"status\":\"1\",\"data\":{\"demandTitle\":\"求购武侠剧本\",\"description\":\"三十集\","
                + "\"demandTypeVO\":{\"paraName\":\"剧本\"},\"demandThemeList\":[{\"paraName\":\"武侠\"}],\"exceptAdaptationList\":[],"
                + "\"lowestPrice\":\"\",\"highestPrice\":\"\",\"deadlineTime\":\"2019-12-31\",\"highlights\":\"名家监制\",\"contacts\":\"王五\",\"phone\":\"13800000000\"}}");
        // getNextStartedActivity hands over the intent the list row started, so the detail screen
        // gets the same extras a real tap would give it.
        DemandControlDetailsActivity detail = open(DemandControlDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        idleUntil(() -> texts(detail).contains("三十集"));
        // The id "d3" comes only from the list reply, so this proves it travelled from list row to
        // intent to request field.
        assertEquals("d3", backend().last("content/demand/demandDetail").fields.get("demandId"));
        return detail;
    }

    @Test
    public void aDemandAndAnIdeaArePassed() {
        // Both reviews pass: the demand's pass sends checkDemand, and the idea's pass sends
        // checkIdeaPass, in that order.
        DemandControlDetailsActivity demand = demand();
        backend().reply("content/check/checkDemand", "{\"status\":\"1\"}");
        demand.findViewById(R.id.pass).performClick();
        // The screen finishes only after the status "1" reply has been handled, so waiting on
        // isFinishing also waits for that reply.
        idleUntil(demand::isFinishing);
        BackendStandIn.Recorded sent = backend().last("content/check/checkDemand");
        // A pass is expected to send the checkState value "02" together with the demand's id.
        assertEquals("02", sent.fields.get("checkState"));
        assertEquals("d3", sent.fields.get("demandId"));

        // The idea list reply must be in place before IdealControlListActivity opens and loads it.
        backend().reply("content/suggest/listCheckIdea", "{\"status\":\"1\",\"data\":{\"list\":[{\"ideaId\":\"i4\",\"ideaTitle\":\"城市夜跑\","
                + "\"ideaUser\":\"赵六\",\"ideaContent\":\"夜跑的故事\",\"type\":\"01\",\"isFree\":\"0\",\"state\":\"0\"}]}}");
        // 商品管理 > 想法审核
        IdealControlListActivity ideas = open(IdealControlListActivity.class, new Intent(RuntimeEnvironment.getApplication(), IdealControlListActivity.class));
        idleUntil(() -> texts(ideas).contains("城市夜跑"));
        tapRow(ideas.findViewById(R.id.x_list_view), 0);
        IdealDetailsReviewActivity idea = open(IdealDetailsReviewActivity.class, shadowOf(ideas).getNextStartedActivity());
        idleUntil(() -> texts(idea).contains("夜跑的故事"));
        backend().reply("content/suggest/checkIdeaPass", "{\"status\":\"1\"}");
        // tv_next_step is the control that sends checkIdeaPass on this screen.
        idea.findViewById(R.id.tv_next_step).performClick();
        idleUntil(idea::isFinishing);
        // The id "i4" was given only in the list reply, so it reached the pass request by way of
        // the row's intent.
        assertEquals("i4", backend().last("content/suggest/checkIdeaPass").fields.get("ideaId"));
    }

    /** A demand review the server refuses keeps the screen open and says so. */
    @Test
    public void aRefusedDemandReviewKeepsTheScreen() {
        // The reply carries status "0", which this screen treats as a refusal rather than a lost
        // request.
        DemandControlDetailsActivity demand = demand();
        backend().reply("content/check/checkDemand", "{\"status\":\"0\"}");
        AppTestSupport.tap(demand.findViewById(R.id.pass));
        // The wait only proves the request went out; the idle() after it lets the reply's handler
        // run and show its toast before the asserts.
        idleUntil(() -> backend().last("content/check/checkDemand") != null);
        AppTestSupport.idle();
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        // A refused review must leave the screen open so that it can be tried again.
        assertFalse(demand.isFinishing());
    }

    /** A long project is passed at a phone's size: its sections scroll, and 通过 is tapped where it stands. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLongProjectIsPassedByATouch() {
        // The phone-sized configuration on this test, together with a synopsis made of one
        // sentence repeated 20 times, gives the detail screen more content than fits on it.
        backend().reply("artist_product/audit/findAuditProjectList.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"projectId\":\"61\","
                + "\"projectName\":\"长河落日\",\"projectProductType\":\"02\",\"userName\":\"星辉\",\"state\":\"01\"}]}}");
        // 商品管理 > 演艺经纪 > 项目审核
        PerformProjectActivity projects = open(PerformProjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerformProjectActivity.class));
        idleUntil(() -> texts(projects).contains("长河落日"));
        // Row 0 is the only row, and it carries projectId "61".
        tapRow(projects.findViewById(R.id.x_list_view), 0);
        backend().reply("artist_product/project/getProjectById.do", "{\"status\":\"1\",\"data\":{\"projectName\":\"长河落日\","
                + "\"projectType\":{\"paraName\":\"电影\"},\"director\":\"孙七\",\"synopsis\":\"" + "大河上下，一个家族三代人的故事。".repeat(20) + "\"}}");
        ProjectDetailsReviewActivity review = open(ProjectDetailsReviewActivity.class, shadowOf(projects).getNextStartedActivity());
        // Waiting for the director's name makes sure the details have been bound before the pass
        // button is tapped.
        idleUntil(() -> texts(review).contains("孙七"));
        backend().reply("artist_product/audit/auditProjectState.do", "{\"status\":\"1\"}");
        // Goes through AppTestSupport.tap rather than performClick, as the Javadoc describes.
        AppTestSupport.tap(review.findViewById(R.id.tv_pass));
        idleUntil(review::isFinishing);
        BackendStandIn.Recorded sent = backend().last("artist_product/audit/auditProjectState.do");
        // A pass is expected to send state "03", the project id taken from the list row, and no
        // rejectReason field.
        assertEquals("03", sent.fields.get("state"));
        assertEquals("61", sent.fields.get("projectId"));
        assertNull(sent.fields.get("rejectReason"));
    }

    @Test
    public void theDemandsDescriptionAndHighlightsOpenInFull() {
        // Both the description row and the highlights row start a full-text screen.
        DemandControlDetailsActivity demand = demand();
        AppTestSupport.tap(demand.findViewById(R.id.demand_details_layout));
        // getNextStartedActivity takes the intent off Robolectric's queue, so the read after the
        // second tap sees only the highlights intent.
        DemandAllTextActivity full = open(DemandAllTextActivity.class, shadowOf(demand).getNextStartedActivity());
        assertTrue(texts(full).contains("三十集"));
        AppTestSupport.tap(demand.findViewById(R.id.demand_advantage_layout));
        // The highlights screen is not built; it is enough that its intent carries the highlights
        // text in the ALLTEXT extra.
        assertEquals("名家监制", shadowOf(demand).getNextStartedActivity().getStringExtra("ALLTEXT"));
    }

    @Test
    public void rejectsNeedAReasonAndAFailedInvitationReplyKeepsTheScreen() {
        DemandControlDetailsActivity demand = demand();
        // The reason box is still empty, so reject has to be refused with a toast and no request
        // at all.
        demand.findViewById(R.id.reject).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        // last returns null here because no checkDemand request has been recorded in this test.
        assertNull(backend().last("content/check/checkDemand"));

        // The invitation list loads when it opens from the menu further down, so its reply is
        // queued first.
        backend().reply("artist_product/invitationCheck/listInvitationCheck.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"invitationId\":51,"
                + "\"projectName\":\"少年游\",\"userName\":\"星辉\",\"personnelName\":\"孙七\",\"state\":\"01\"}]}}");
        // 商品管理 > 演艺经纪 > 邀请审核
        CommonIntentListActivity groups = open(CommonIntentListActivity.class, BackOfficeTest.tapEntry(BackOfficeTest.runCenter(), "商品管理"));
        ListView left = groups.findViewById(R.id.list_left);
        // Robolectric lays out no list rows by itself; populateItems creates the children that
        // getChildAt needs.
        shadowOf(left).populateItems();
        // The group at index 2 of the left list holds the performance entries.
        left.performItemClick(left.getChildAt(2), 2, 0);
        ListView right = groups.findViewById(R.id.list_right);
        shadowOf(right).populateItems();
        // The right list's four labels are the last four texts on the screen, in order, so index 2
        // below is 邀请审核.
        assertEquals(Arrays.asList("影人审核", "项目审核", "邀请审核", "投递审核"), texts(groups).subList(texts(groups).size() - 4, texts(groups).size()));
        right.performItemClick(right.getChildAt(2), 2, 0);
        InvitationReviewActivity invitations = open(InvitationReviewActivity.class, shadowOf(groups).getNextStartedActivity());
        idleUntil(() -> texts(invitations).contains("少年游"));
        tapRow(invitations.findViewById(R.id.x_list_view), 0);
        backend().reply("artist_product/invitationCheck/getInvitationCheckDetail.do", "{\"status\":\"1\",\"data\":{\"projectName\":\"少年游\","
                + "\"workContent\":\"男二号\",\"expectSalaryType\":\"02\",\"payMethodUnit\":\"01\",\"expectSalaryMin\":\"1000\",\"expectSalaryMax\":\"2000\",\"currencyName\":\"元\"}}");
        InvitationDetailsReviewActivity invitation = open(InvitationDetailsReviewActivity.class, shadowOf(invitations).getNextStartedActivity());
        idleUntil(() -> texts(invitation).contains("男二号"));
        // The list reply gives invitationId as the number 51, and the request field holds it as
        // the string "51".
        assertEquals("51", backend().last("artist_product/invitationCheck/getInvitationCheckDetail.do").fields.get("invitationId"));

        // tv_save acts as reject here; with an empty reason it only shows the toast.
        invitation.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        ((EditText) invitation.findViewById(R.id.reason_editText)).setText("报酬不合理");
        // A failing reply with a message, so the reject request is sent but not accepted.
        backend().reply("artist_product/invitationCheck/updateCheckState.do", "{\"status\":\"0\",\"message\":\"失败\"}");
        invitation.findViewById(R.id.tv_save).performClick();
        // Lets the failed reply be handled before checking what was sent and that the screen is
        // still open.
        AppTestSupport.idle();
        BackendStandIn.Recorded sent = backend().last("artist_product/invitationCheck/updateCheckState.do");
        // A reject is expected to send state "02" together with the typed reason.
        assertEquals("02", sent.fields.get("state"));
        assertEquals("报酬不合理", sent.fields.get("rejectReason"));
        assertFalse(invitation.isFinishing());
    }

    @Test
    public void aPassLostOnTheNetworkKeepsTheIdea() {
        // This idea is the same one the first test passes, but no checkIdeaPass reply is queued
        // this time.
        backend().reply("content/suggest/listCheckIdea", "{\"status\":\"1\",\"data\":{\"list\":[{\"ideaId\":\"i4\",\"ideaTitle\":\"城市夜跑\","
                + "\"ideaUser\":\"赵六\",\"ideaContent\":\"夜跑的故事\",\"type\":\"01\",\"isFree\":\"0\",\"state\":\"0\"}]}}");
        // 商品管理 > 想法审核
        IdealControlListActivity ideas = open(IdealControlListActivity.class, new Intent(RuntimeEnvironment.getApplication(), IdealControlListActivity.class));
        idleUntil(() -> texts(ideas).contains("城市夜跑"));
        tapRow(ideas.findViewById(R.id.x_list_view), 0);
        IdealDetailsReviewActivity idea = open(IdealDetailsReviewActivity.class, shadowOf(ideas).getNextStartedActivity());
        idleUntil(() -> texts(idea).contains("夜跑的故事"));
        // the stand-in has no answer for the pass: the request fails
        idea.findViewById(R.id.tv_next_step).performClick();
        // Waits until the request is recorded, then idles so that its failure is handled and the
        // toast is shown.
        idleUntil(() -> backend().last("content/suggest/checkIdeaPass") != null);
        AppTestSupport.idle();
        assertEquals("i4", backend().last("content/suggest/checkIdeaPass").fields.get("ideaId"));
        // A request with no queued answer fails, and the screen reports it with this toast rather
        // than the refusal toast.
        assertEquals("网络异常，请重试", ShadowToast.getTextOfLatestToast());
        // The idea stays open because the pass never got a reply.
        assertFalse(idea.isFinishing());
    }

    /** A review whose reply never comes keeps its screen, and a pay with an unknown unit ends in "/", not "null". */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLostReviewReplyKeepsTheScreenAndAnUnknownPayUnitShowsNoNull() {
        // Both pay values omit payMethodUnit, which the invitation reply in the earlier test set
        // to "01", so the unit part of the text has nothing to show.
        String pay = "\"expectSalaryType\":\"02\",\"expectSalaryMin\":\"1000\",\"expectSalaryMax\":\"2000\"";
        backend().reply("artist_product/invitationCheck/getInvitationCheckDetail.do", "{\"status\":\"1\",\"data\":{\"projectName\":\"少年游\","
                + "\"workContent\":\"男二号\"," + pay + ",\"currencyName\":\"元\"}}");
        // the intent the invitation list sends for invitation 51
        InvitationDetailsReviewActivity invitation = open(InvitationDetailsReviewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InvitationDetailsReviewActivity.class).putExtra("invitationId", 51L).putExtra("state", "01").putExtra("invitationName", "孙七"));
        idleUntil(() -> texts(invitation).contains("男二号"));
        // Range "1000-2000", then a space, the currency, "/" and an empty unit; nothing is printed
        // for the missing unit.
        assertEquals("1000-2000 元/", ((TextView) invitation.findViewById(R.id.tv_expected_pay)).getText().toString());
        // no reply for the review: the backend fails
        AppTestSupport.tap(invitation.findViewById(R.id.tv_next_step));
        idleUntil(() -> backend().last("artist_product/invitationCheck/updateCheckState.do") != null);
        AppTestSupport.idle();
        assertFalse(invitation.isFinishing());

        // The delivery reply names its currency field currencyType, where the invitation reply
        // uses currencyName, and the pay text is expected to come out the same.
        backend().reply("artist_product/recruit/getApplicationCheckInfo.do", "{\"status\":\"1\",\"data\":{\"name\":\"孙七\","
                + "\"categoryName\":\"演员\"," + pay + ",\"currencyType\":\"元\"}}");
        // the intent the delivery list sends for application 71
        DeliveryDetailsReviewActivity delivery = open(DeliveryDetailsReviewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DeliveryDetailsReviewActivity.class).putExtra("applicationId", "71").putExtra("state", "01").putExtra("recruitType", "01"));
        idleUntil(() -> texts(delivery).contains("演员"));
        assertEquals("1000-2000 元/", ((TextView) delivery.findViewById(R.id.tv_expected_pay)).getText().toString());
        AppTestSupport.tap(delivery.findViewById(R.id.tv_next_step));
        idleUntil(() -> backend().last("artist_product/recruit/checkApplication.do") != null);
        AppTestSupport.idle();
        // The delivery review also has no queued reply, so it fails and the screen stays open.
        assertEquals("71", backend().last("artist_product/recruit/checkApplication.do").fields.get("applicationId"));
        assertFalse(delivery.isFinishing());
    }

    /** A section shown as closed (99) opens again once a later load finds it waiting for review. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aClosedSectionOpensOnceItWaitsForReview() {
        // The format index %1$s fills one value into all three sections, while the basic section
        // stays at "03".
        String grading = "{\"status\":\"1\",\"data\":{\"userId\":41,\"basicCheckState\":\"03\",\"productionCheckState\":\"%1$s\","
                + "\"photoCheckState\":\"%1$s\",\"achievementCheckState\":\"%1$s\"}}";
        // The first load reports every section with the value "99".
        backend().reply("artist_product/personnelCheck/getGradingCheck.do", String.format(grading, "99"));
        // the intent the performer list sends for performer 31
        ActivityController<PerSonnelReviewListActivity> controller = Robolectric.buildActivity(PerSonnelReviewListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PerSonnelReviewListActivity.class).putExtra("personnelId", "31").putExtra("personnelName", "孙七")).setup();
        PerSonnelReviewListActivity sections = controller.get();
        // 审核成功 showing marks the end of the first load.
        idleUntil(() -> texts(sections).contains("审核成功"));
        AppTestSupport.idle();

        // Queued before the lifecycle is driven, so that the reload triggered there gets "01" for
        // the three sections.
        backend().reply("artist_product/personnelCheck/getGradingCheck.do", String.format(grading, "01"));
        // Leaving and returning to the screen runs the load again; the text changing to 待审核
        // confirms it reloaded.
        controller.pause().stop().restart().start().resume();
        idleUntil(() -> texts(sections).contains("待审核"));
        AppTestSupport.idle();
        // Once they are waiting for review, each of the three section rows starts its own screen,
        // and each is checked by class name.
        AppTestSupport.tap(sections.findViewById(R.id.ll_personnel_work));
        assertEquals(PersonnelWorkActivity.class.getName(), shadowOf(sections).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.tap(sections.findViewById(R.id.ll_personnel_album));
        assertEquals(PersonnelPhotosActivity.class.getName(), shadowOf(sections).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.tap(sections.findViewById(R.id.ll_personnel_honor));
        assertEquals(PersonnelHonorActivity.class.getName(), shadowOf(sections).getNextStartedActivity().getComponent().getClassName());
    }

    /** A recruitment project whose dates are shorter than "yyyy-MM-dd" opens, its dates shown whole. */
    @Test
    public void aProjectWithShortDatesOpens() {
        // projectProductType "01" here, where the other project tests use "02".
        backend().reply("artist_product/audit/findAuditProjectList.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"projectId\":\"62\","
                + "\"projectName\":\"少年游\",\"projectProductType\":\"01\",\"userName\":\"星辉\",\"state\":\"01\"}]}}");
        PerformProjectActivity projects = open(PerformProjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerformProjectActivity.class));
        idleUntil(() -> texts(projects).contains("少年游"));
        tapRow(projects.findViewById(R.id.x_list_view), 0);
        // bootTime and both recruitment dates are shorter than yyyy-MM-dd.
        backend().reply("artist_product/project/getProjectById.do", "{\"status\":\"1\",\"data\":{\"projectName\":\"少年游\","
                + "\"projectType\":{\"paraName\":\"电影\"},\"bootTime\":\"2020-5\",\"recruitStart\":\"2020-5-1\",\"recruitEnd\":\"2020-6-1\"}}");
        ProjectDetailsReviewActivity review = open(ProjectDetailsReviewActivity.class, shadowOf(projects).getNextStartedActivity());
        // Waits for the request instead of a text, then idles so the reply is bound before the
        // date views are read.
        idleUntil(() -> backend().last("artist_product/project/getProjectById.do") != null);
        AppTestSupport.idle();
        // The short date is shown as it came.
        assertEquals("2020-5", ((TextView) review.findViewById(R.id.tv_project_boot_time)).getText().toString());
        // Recruitment start and end are joined by "-", giving "2020-5-1-2020-6-1".
        assertEquals("2020-5-1-2020-6-1", ((TextView) review.findViewById(R.id.tv_project_recruitment_time)).getText().toString());
    }

    /** On the project and the performer's basic information reviews a reject reason of only spaces is no reason: nothing is sent. */
    @Test
    public void aRejectReasonOfOnlySpacesIsRefused() {
        backend().reply("artist_product/audit/findAuditProjectList.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"projectId\":\"61\","
                + "\"projectName\":\"长河落日\",\"projectProductType\":\"02\",\"userName\":\"星辉\",\"state\":\"01\"}]}}");
        PerformProjectActivity projects = open(PerformProjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerformProjectActivity.class));
        idleUntil(() -> texts(projects).contains("长河落日"));
        tapRow(projects.findViewById(R.id.x_list_view), 0);
        backend().reply("artist_product/project/getProjectById.do", "{\"status\":\"1\",\"data\":{\"projectName\":\"长河落日\","
                + "\"projectType\":{\"paraName\":\"电影\"},\"director\":\"孙七\"}}");
        ProjectDetailsReviewActivity review = open(ProjectDetailsReviewActivity.class, shadowOf(projects).getNextStartedActivity());
        idleUntil(() -> texts(review).contains("孙七"));
        ((EditText) review.findViewById(R.id.reason_editText)).setText("   ");
        review.findViewById(R.id.tv_reject).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        // Idles so that any request would have been recorded before the null check.
        AppTestSupport.idle();
        assertNull(backend().last("artist_product/audit/auditProjectState.do"));

        // 影人审核 > 基本信息, as PerSonnelReviewListActivity opens it
        backend().reply("artist_product/personnelCheck/getPersonnel.do", "{\"status\":\"1\",\"data\":{\"userId\":8,\"name\":\"孙七\","
                + "\"sex\":\"1\",\"releaseObject\":\"1\",\"professionList\":[],\"personalLabelList\":[],\"eventList\":[]}}");
        // Opened directly with the personnelId extra that PerSonnelReviewListActivity puts in.
        PersonnelInfoActivity info = open(PersonnelInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonnelInfoActivity.class).putExtra("personnelId", "p5"));
        idleUntil(() -> texts(info).contains("孙七"));
        // Clears the project screen's identical toast so the check below sees only this screen's
        // toast.
        ShadowToast.reset();
        ((EditText) info.findViewById(R.id.reason_editText)).setText("   ");
        info.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        AppTestSupport.idle();
        // Nothing may reach doCheck.do from a reason made only of spaces.
        assertNull(backend().last("artist_product/personnelCheck/doCheck.do"));
    }

    /** Details that failed to load open nothing when tapped, a refused audit is told, and a reason of spaces is no reason. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void failedDetailsOpenNothingAndARefusedAuditIsTold() {
        backend().reply("artist_product/audit/findAuditProjectList.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"projectId\":\"61\","
                + "\"projectName\":\"长河落日\",\"projectProductType\":\"02\",\"userName\":\"星辉\",\"state\":\"01\"}]}}");
        PerformProjectActivity projects = open(PerformProjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerformProjectActivity.class));
        idleUntil(() -> texts(projects).contains("长河落日"));
        tapRow(projects.findViewById(R.id.x_list_view), 0);
        // Status "0" for the details, so the screen shows 数据加载失败 and keeps no project data.
        backend().reply("artist_product/project/getProjectById.do", "{\"status\":\"0\"}");
        ProjectDetailsReviewActivity review = open(ProjectDetailsReviewActivity.class, shadowOf(projects).getNextStartedActivity());
        idleUntil(() -> "数据加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // With nothing loaded, the description row must start no screen.
        AppTestSupport.tap(review.findViewById(R.id.ll_project_description));
        assertNull(shadowOf(review).getNextStartedActivity());
        // The audit can still be sent after a failed load; its refusal must be told with 审核失败.
        backend().reply("artist_product/audit/auditProjectState.do", "{\"status\":\"0\",\"message\":\"失败\"}");
        AppTestSupport.tap(review.findViewById(R.id.tv_pass));
        idleUntil(() -> "审核失败".equals(ShadowToast.getTextOfLatestToast()));
        // The project id still reaches the request although the details failed, so it comes from
        // the intent the list row started.
        assertEquals("61", backend().last("artist_product/audit/auditProjectState.do").fields.get("projectId"));
        assertFalse(review.isFinishing());

        // 影人审核 > 基本信息, as PerSonnelReviewListActivity opens it
        backend().reply("artist_product/personnelCheck/getPersonnel.do", "{\"status\":\"0\"}");
        PersonnelInfoActivity info = open(PersonnelInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonnelInfoActivity.class).putExtra("personnelId", "p5"));
        // The failed reply has to be recorded and handled before the avatar is tapped.
        idleUntil(() -> backend().last("artist_product/personnelCheck/getPersonnel.do") != null);
        AppTestSupport.idle();
        AppTestSupport.tap(info.findViewById(R.id.avatar));
        assertNull(shadowOf(info).getNextStartedActivity());

        // 影人审核 > 作品信息
        backend().reply("artist_product/personnelCheck/getProductionInfo.do", "{\"status\":\"1\",\"data\":[]}");
        // Here userId is passed as an int, while personnelId is a string.
        PersonnelWorkActivity works = open(PersonnelWorkActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonnelWorkActivity.class)
                .putExtra("personnelId", "p5").putExtra("userId", 8));
        AppTestSupport.idle();
        ((EditText) works.findViewById(R.id.reason_editText)).setText("   ");
        // tv_cancle is the reject control on the works screen.
        works.findViewById(R.id.tv_cancle).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        AppTestSupport.idle();
        // As on the project and basic information screens, a reason made only of spaces sends
        // nothing.
        assertNull(backend().last("artist_product/personnelCheck/doCheck.do"));
    }

    /** A photo of a project under review opens in full when tapped. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aProjectPhotoOpensInFull() {
        backend().reply("artist_product/audit/findAuditProjectList.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"projectId\":\"63\","
                + "\"projectName\":\"少年游\",\"projectProductType\":\"02\",\"userName\":\"星辉\",\"state\":\"01\"}]}}");
        PerformProjectActivity projects = open(PerformProjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerformProjectActivity.class));
        idleUntil(() -> texts(projects).contains("少年游"));
        tapRow(projects.findViewById(R.id.x_list_view), 0);
        // The photo URL points at the backend's own address, so any load of the image stays within
        // the test.
        String photo = "http://" + backend().address() + "/p1.png";
        backend().reply("artist_product/project/getProjectById.do", "{\"status\":\"1\",\"data\":{\"projectName\":\"少年游\","
                + "\"projectType\":{\"paraName\":\"电影\"},\"picture1\":\"" + photo + "\"}}");
        ProjectDetailsReviewActivity review = open(ProjectDetailsReviewActivity.class, shadowOf(projects).getNextStartedActivity());
        // The photo list is a support-library RecyclerView, whose items exist only after the reply
        // has been bound and laid out.
        android.support.v7.widget.RecyclerView photos = review.findViewById(R.id.rv_photo);
        // Waits for the first photo item before tapping its image.
        idleUntil(() -> photos.getChildCount() > 0);
        AppTestSupport.tap(photos.getChildAt(0).findViewById(R.id.iv_photo_item));
        Intent full = shadowOf(review).getNextStartedActivity();
        assertEquals(com.melremex.mvm.activity.PicShowActivity.class.getName(), full.getComponent().getClassName());
        // The full-size screen is expected to get the same URL that picture1 carried.
        assertEquals(photo, full.getStringExtra("pic_url"));
    }
}
