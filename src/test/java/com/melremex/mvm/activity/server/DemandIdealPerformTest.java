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

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.CommonIntentListActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.demandcontrol.DemandAllTextActivity;
import com.melremex.mvm.activity.server.demandcontrol.DemandControlDetailsActivity;
import com.melremex.mvm.activity.server.demandcontrol.DemandControlListActivity;
import com.melremex.mvm.activity.server.idealcontrol.IdealControlListActivity;
import com.melremex.mvm.activity.server.idealcontrol.IdealDetailsReviewActivity;
import com.melremex.mvm.activity.server.performcontrol.InvitationDetailsReviewActivity;
import com.melremex.mvm.activity.server.performcontrol.InvitationReviewActivity;
import com.melremex.mvm.activity.server.performcontrol.PerformProjectActivity;
import com.melremex.mvm.activity.server.performcontrol.ProjectDetailsReviewActivity;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Job 7: demand, ideal and performance control. */
@RunWith(RobolectricTestRunner.class)
public class DemandIdealPerformTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "admin");
    }

    static DemandControlDetailsActivity demand() {
        backend().reply("content/check/checkDemandList", "{\"status\":\"1\",\"data\":{\"list\":[{\"contentId\":\"d3\","
                + "\"contentName\":\"求购武侠剧本\",\"userName\":\"王五\",\"state\":\"01\"}]}}");
        // 商品管理 > 需求审核
        DemandControlListActivity list = open(DemandControlListActivity.class, new Intent(RuntimeEnvironment.getApplication(), DemandControlListActivity.class));
        idleUntil(() -> texts(list).contains("求购武侠剧本"));
        tapRow(list.findViewById(R.id.x_list_view), 0);
        backend().reply("content/demand/demandDetail", "{\"status\":\"1\",\"data\":{\"demandTitle\":\"求购武侠剧本\",\"description\":\"三十集\","
                + "\"demandTypeVO\":{\"paraName\":\"剧本\"},\"demandThemeList\":[{\"paraName\":\"武侠\"}],\"exceptAdaptationList\":[],"
                + "\"lowestPrice\":\"\",\"highestPrice\":\"\",\"deadlineTime\":\"2019-12-31\",\"highlights\":\"名家监制\",\"contacts\":\"王五\",\"phone\":\"13800000000\"}}");
        DemandControlDetailsActivity detail = open(DemandControlDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        idleUntil(() -> texts(detail).contains("三十集"));
        assertEquals("d3", backend().last("content/demand/demandDetail").fields.get("demandId"));
        return detail;
    }

    @Test
    public void aDemandAndAnIdeaArePassed() {
        DemandControlDetailsActivity demand = demand();
        backend().reply("content/check/checkDemand", "{\"status\":\"1\"}");
        demand.findViewById(R.id.pass).performClick();
        idleUntil(demand::isFinishing);
        BackendStandIn.Recorded sent = backend().last("content/check/checkDemand");
        assertEquals("02", sent.fields.get("checkState"));
        assertEquals("d3", sent.fields.get("demandId"));

        backend().reply("content/suggest/listCheckIdea", "{\"status\":\"1\",\"data\":{\"list\":[{\"ideaId\":\"i4\",\"ideaTitle\":\"城市夜跑\","
                + "\"ideaUser\":\"赵六\",\"ideaContent\":\"夜跑的故事\",\"type\":\"01\",\"isFree\":\"0\",\"state\":\"0\"}]}}");
        // 商品管理 > 想法审核
        IdealControlListActivity ideas = open(IdealControlListActivity.class, new Intent(RuntimeEnvironment.getApplication(), IdealControlListActivity.class));
        idleUntil(() -> texts(ideas).contains("城市夜跑"));
        tapRow(ideas.findViewById(R.id.x_list_view), 0);
        IdealDetailsReviewActivity idea = open(IdealDetailsReviewActivity.class, shadowOf(ideas).getNextStartedActivity());
        idleUntil(() -> texts(idea).contains("夜跑的故事"));
        backend().reply("content/suggest/checkIdeaPass", "{\"status\":\"1\"}");
        idea.findViewById(R.id.tv_next_step).performClick();
        idleUntil(idea::isFinishing);
        assertEquals("i4", backend().last("content/suggest/checkIdeaPass").fields.get("ideaId"));
    }

    /** A long project is passed at a phone's size: its sections scroll, and 通过 is tapped where it stands. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLongProjectIsPassedByATouch() {
        backend().reply("artist_product/audit/findAuditProjectList.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"projectId\":\"61\","
                + "\"projectName\":\"长河落日\",\"projectProductType\":\"02\",\"userName\":\"星辉\",\"state\":\"01\"}]}}");
        // 商品管理 > 演艺经纪 > 项目审核
        PerformProjectActivity projects = open(PerformProjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerformProjectActivity.class));
        idleUntil(() -> texts(projects).contains("长河落日"));
        tapRow(projects.findViewById(R.id.x_list_view), 0);
        backend().reply("artist_product/project/getProjectById.do", "{\"status\":\"1\",\"data\":{\"projectName\":\"长河落日\","
                + "\"projectType\":{\"paraName\":\"电影\"},\"director\":\"孙七\",\"synopsis\":\"" + "大河上下，一个家族三代人的故事。".repeat(20) + "\"}}");
        ProjectDetailsReviewActivity review = open(ProjectDetailsReviewActivity.class, shadowOf(projects).getNextStartedActivity());
        idleUntil(() -> texts(review).contains("孙七"));
        backend().reply("artist_product/audit/auditProjectState.do", "{\"status\":\"1\"}");
        AppTestSupport.tap(review.findViewById(R.id.tv_pass));
        idleUntil(review::isFinishing);
        BackendStandIn.Recorded sent = backend().last("artist_product/audit/auditProjectState.do");
        assertEquals("03", sent.fields.get("state"));
        assertEquals("61", sent.fields.get("projectId"));
        assertNull(sent.fields.get("rejectReason"));
    }

    @Test
    public void theDemandsDescriptionAndHighlightsOpenInFull() {
        DemandControlDetailsActivity demand = demand();
        AppTestSupport.tap(demand.findViewById(R.id.demand_details_layout));
        DemandAllTextActivity full = open(DemandAllTextActivity.class, shadowOf(demand).getNextStartedActivity());
        assertTrue(texts(full).contains("三十集"));
        AppTestSupport.tap(demand.findViewById(R.id.demand_advantage_layout));
        assertEquals("名家监制", shadowOf(demand).getNextStartedActivity().getStringExtra("ALLTEXT"));
    }

    @Test
    public void rejectsNeedAReasonAndAFailedInvitationReplyKeepsTheScreen() {
        DemandControlDetailsActivity demand = demand();
        demand.findViewById(R.id.reject).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last("content/check/checkDemand"));

        backend().reply("artist_product/invitationCheck/listInvitationCheck.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"invitationId\":51,"
                + "\"projectName\":\"少年游\",\"userName\":\"星辉\",\"personnelName\":\"孙七\",\"state\":\"01\"}]}}");
        // 商品管理 > 演艺经纪 > 邀请审核
        CommonIntentListActivity groups = open(CommonIntentListActivity.class, BackOfficeTest.tapEntry(BackOfficeTest.runCenter(), "商品管理"));
        ListView left = groups.findViewById(R.id.list_left);
        shadowOf(left).populateItems();
        left.performItemClick(left.getChildAt(2), 2, 0);
        ListView right = groups.findViewById(R.id.list_right);
        shadowOf(right).populateItems();
        assertEquals(Arrays.asList("影人审核", "项目审核", "邀请审核", "投递审核"), texts(groups).subList(texts(groups).size() - 4, texts(groups).size()));
        right.performItemClick(right.getChildAt(2), 2, 0);
        InvitationReviewActivity invitations = open(InvitationReviewActivity.class, shadowOf(groups).getNextStartedActivity());
        idleUntil(() -> texts(invitations).contains("少年游"));
        tapRow(invitations.findViewById(R.id.x_list_view), 0);
        backend().reply("artist_product/invitationCheck/getInvitationCheckDetail.do", "{\"status\":\"1\",\"data\":{\"projectName\":\"少年游\","
                + "\"workContent\":\"男二号\",\"expectSalaryType\":\"02\",\"payMethodUnit\":\"01\",\"expectSalaryMin\":\"1000\",\"expectSalaryMax\":\"2000\",\"currencyName\":\"元\"}}");
        InvitationDetailsReviewActivity invitation = open(InvitationDetailsReviewActivity.class, shadowOf(invitations).getNextStartedActivity());
        idleUntil(() -> texts(invitation).contains("男二号"));
        assertEquals("51", backend().last("artist_product/invitationCheck/getInvitationCheckDetail.do").fields.get("invitationId"));

        invitation.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        ((EditText) invitation.findViewById(R.id.reason_editText)).setText("报酬不合理");
        backend().reply("artist_product/invitationCheck/updateCheckState.do", "{\"status\":\"0\",\"message\":\"失败\"}");
        invitation.findViewById(R.id.tv_save).performClick();
        AppTestSupport.idle();
        BackendStandIn.Recorded sent = backend().last("artist_product/invitationCheck/updateCheckState.do");
        assertEquals("02", sent.fields.get("state"));
        assertEquals("报酬不合理", sent.fields.get("rejectReason"));
        assertFalse(invitation.isFinishing());
    }

    @Test
    public void aPassLostOnTheNetworkKeepsTheIdea() {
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
        idleUntil(() -> backend().last("content/suggest/checkIdeaPass") != null);
        AppTestSupport.idle();
        assertEquals("i4", backend().last("content/suggest/checkIdeaPass").fields.get("ideaId"));
        assertEquals("网络异常，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(idea.isFinishing());
    }
}
