package com.melremex.mvm.activity.publish;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.NovelDetailsActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.home.WantDetailsActivity;
import com.melremex.mvm.activity.my.my_release.content.DeliveryWorksActivity;
import com.melremex.mvm.activity.my.my_release.content.MyReleaseActivity;
import com.melremex.mvm.activity.my.my_release.ideals.IdealsMyReleaseActivity;
import com.melremex.mvm.activity.my.my_release.perform.DeliveryInformationActivity;
import com.melremex.mvm.activity.my.my_release.perform.ProjectInformationActivity;
import com.melremex.mvm.activity.my.my_release.perform.ReadAndCommunicateActivity;
import com.melremex.mvm.activity.my.my_release.perform.ResaleProjectActivity;
import com.melremex.mvm.activity.my.my_release.perform.TotalDeliveryActivity;
import com.melremex.mvm.activity.my.my_release.perform.UnreadMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** My releases: demands, ideas and projects listed from the backend, each leading on to what was delivered to it. */
@RunWith(RobolectricTestRunner.class)
public class MyReleasesTest {

    @Before
    public void setUp() {
        // Each test starts from fresh support state with user 12 logged in; that id is what the
        // list requests are checked to carry.
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "张三");
    }

    /** Opens a list as the My tab's entry list opens it. */
    private static <T extends Activity> T open(Class<T> screen) {
        // Built from a plain intent with no extras, as the entry list opens these screens.
        T a = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        // Lets the first list request finish and its rows be drawn before the caller inspects
        // them.
        AppTestSupport.idle();
        return a;
    }

    @Test
    public void listsEachKindOfReleaseAndOpensItsDeliveries() {
        // Registered before open because the list is requested as the screen opens. checkState 02
        // makes the works column open the delivered works, unlike 00 in a later test.
        backend().reply("content/demand/myDemandList", "{\"status\":\"1\",\"data\":{\"list\":[{\"demandId\":\"d1\","
                + "\"demandTitle\":\"征集科幻小说\",\"demandThemeArr\":\"科幻\",\"exceptAdaptationArr\":\"电影\",\"submitTime\":\"2024-05-01\","
                + "\"checkState\":\"02\",\"shelfState\":\"1\",\"demandState\":\"1\",\"submissionCount\":\"2\",\"worksNameList\":[]}]}}");
        MyReleaseActivity demands = open(MyReleaseActivity.class);
        // The demand list sends the logged-in user as userId.
        assertEquals("12", backend().last("content/demand/myDemandList").fields.get("userId"));
        assertTrue(AppTestSupport.texts(demands).contains("征集科幻小说"));
        // findViewById on the activity returns the first match, here the only row's works view.
        demands.findViewById(R.id.tv_delivery_works).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // screen started.
        Intent works = shadowOf(demands).getNextStartedActivity();
        assertEquals(DeliveryWorksActivity.class.getName(), works.getComponent().getClassName());
        assertEquals("d1", works.getStringExtra("demandId"));
        backend().reply("content/contribute/getAllDemand", "{\"status\":\"1\",\"data\":{\"list\":[{\"shopName\":\"光影店\",\"worksName\":\"星海\","
                + "\"creationDate\":\"2024-05-04\",\"picUrl\":\"\",\"type\":\"1\",\"deliveryStatus\":\"01\",\"worksId\":\"w1\",\"userId\":\"7\",\"shopId\":\"3\"}]}}");
        // Built from the intent the row started, so it receives demandId d1 exactly as the list
        // set it.
        DeliveryWorksActivity delivered = Robolectric.buildActivity(DeliveryWorksActivity.class, works).setup().get();
        // The works reply is applied asynchronously, so this keeps idling until the row's text
        // appears.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(delivered).contains("星海"));
        ListView workRows = delivered.findViewById(R.id.x_list_view);
        // getChildAt counts from the first visible view, so headers minus the first visible
        // position gives the first data row; with one header and position 0 that is child 1.
        View work = workRows.getChildAt(workRows.getHeaderViewsCount() - workRows.getFirstVisiblePosition());
        AppTestSupport.tap(work.findViewById(R.id.rl_layout));
        Intent novel = shadowOf(delivered).getNextStartedActivity();
        assertEquals(NovelDetailsActivity.class.getName(), novel.getComponent().getClassName());
        assertEquals("w1", novel.getStringExtra("worksId"));
        // The chat area opens a web page whose url carries the row's userId 7 as toUserId.
        AppTestSupport.tap(work.findViewById(R.id.rl_chat));
        Intent chat = shadowOf(delivered).getNextStartedActivity();
        assertEquals(WebViewLoadActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra("url").contains("&toUserId=7&"));

        backend().reply("content/suggest/listIdea", "{\"status\":\"1\",\"data\":{\"ideaList\":[{\"ideaId\":\"i1\","
                + "\"ideaTitle\":\"海边的故事\",\"creationDate\":\"2024-05-02\",\"state\":\"02\",\"lookCount\":\"3\",\"isShow\":\"1\"}]}}");
        IdealsMyReleaseActivity ideas = open(IdealsMyReleaseActivity.class);
        // The idea list sends the logged-in user as createdBy rather than userId.
        assertEquals("12", backend().last("content/suggest/listIdea").fields.get("createdBy"));
        assertTrue(AppTestSupport.texts(ideas).contains("海边的故事"));

        // The project title is shown as its name followed by the type name in full-width brackets,
        // as the next assertion expects.
        backend().reply("artist_product/projectSystemParam/findAllProjectType.do", "{\"status\":\"1\",\"data\":[{\"paraId\":\"p1\",\"paraName\":\"电影\"}]}");
        backend().reply("artist_product/project/listProjectByPage.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"projectId\":\"j1\","
                + "\"projectName\":\"海边的夏天\",\"projectType\":{\"paraName\":\"电影\"},\"projectProductType\":\"01\",\"state\":\"03\","
                + "\"creationDate\":\"2024-05-03\",\"countApplication\":2}]}}");
        ProjectInformationActivity projects = open(ProjectInformationActivity.class);
        assertTrue(AppTestSupport.texts(projects).contains("海边的夏天（电影）"));
        projects.findViewById(R.id.tv_view_infor).performClick();
        Intent deliveries = shadowOf(projects).getNextStartedActivity();
        assertEquals(DeliveryInformationActivity.class.getName(), deliveries.getComponent().getClassName());
        // The projectName extra is the bare name, without the type suffix shown in the list.
        assertEquals("海边的夏天", deliveries.getStringExtra("projectName"));
        backend().reply("artist_product/recruitApplicationController/listRecruitByProjectId.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{"
                + "\"recruitState\":\"01\",\"recruitType\":\"演员\",\"characterName\":\"小李\",\"paymentMethod\":\"04\",\"countAll\":3,"
                + "\"countWaitCommunicate\":2,\"countWaitHandle\":1,\"recruitId\":\"r1\"}]}}");
        DeliveryInformationActivity recruits = Robolectric.buildActivity(DeliveryInformationActivity.class, deliveries).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(recruits).contains("演员（小李）"));
        ListView recruitRows = recruits.findViewById(R.id.x_list_view);
        // Only the header count is used here, so the recruit row is taken as the first data row.
        View recruit = recruitRows.getChildAt(recruitRows.getHeaderViewsCount());
        // The two arrays run in parallel: counts[i] on the row must start lists[i].
        int[] counts = {R.id.rl_total_number, R.id.rl_read_comm, R.id.rl_unread_message};
        Class<?>[] lists = {TotalDeliveryActivity.class, ReadAndCommunicateActivity.class, UnreadMessageActivity.class};
        for (int i = 0; i < counts.length; i++) {
            AppTestSupport.tap(recruit.findViewById(counts[i]));
            Intent list = shadowOf(recruits).getNextStartedActivity();
            assertEquals(lists[i].getName(), list.getComponent().getClassName());
            // Each of the three lists gets the row's recruitId r1.
            assertEquals("r1", list.getStringExtra("recruitId"));
        }
    }

    @Test
    public void aProjectRowSwipedLeftShowsItsDeleteWhichDeletesIt() {
        // An empty type list still leaves the row titled from its own projectType.
        backend().reply("artist_product/projectSystemParam/findAllProjectType.do", "{\"status\":\"1\",\"data\":[]}");
        backend().reply("artist_product/project/listProjectByPage.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"projectId\":\"j1\","
                + "\"projectName\":\"海边的夏天\",\"projectType\":{\"paraName\":\"电影\"},\"projectProductType\":\"01\",\"state\":\"03\"}]}}");
        ProjectInformationActivity projects = open(ProjectInformationActivity.class);
        ListView rows = projects.findViewById(R.id.x_list_view);
        View row = rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
        View delete = row.findViewById(R.id.delete);
        // a finger drags the row's name to the left
        View name = row.findViewById(R.id.tv_project_name);
        // Window coordinates are used because the events are dispatched to the root view.
        int[] at = new int[2];
        name.getLocationInWindow(at);
        // Starts at 80% of the name's width so the 300-pixel drag to the left stays over the row.
        float x = at[0] + name.getWidth() * 0.8f;
        float y = at[1] + name.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = row.getRootView();
        // Dispatching at the root lets the list and the row's swipe layout see the gesture as they
        // would a real touch.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 30 pixels each, 16 ms apart, carry the finger 300 pixels left; the up event
        // ends at that same point.
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - 300, y, 0));
        AppTestSupport.idle();
        // The swipe layout counts as fully open when it has scrolled exactly the delete view's
        // width.
        assertEquals(delete.getWidth(), row.findViewById(R.id.swipeMenuLayout).getScrollX());

        backend().reply("artist_product/project/setProjectIsDelByIds.do", "{\"status\":\"1\"}");
        AppTestSupport.tap(delete);
        // Deleting waits for the confirm button in the dialog the delete tap shows.
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        // Waits for the row to disappear, which happens only after the delete reply has been
        // handled.
        AppTestSupport.idleUntil(() -> !AppTestSupport.texts(projects).contains("海边的夏天（电影）"));
        // The deleted id is sent in projectIds, here just the one id.
        assertEquals("j1", backend().last("artist_product/project/setProjectIsDelByIds.do").fields.get("projectIds"));
    }

    /** A recruitment project whose dates are shorter than "yyyy-MM-dd" is listed, its dates shown whole. */
    @Test
    public void aProjectWithShortRecruitmentDatesIsListed() {
        backend().reply("artist_product/projectSystemParam/findAllProjectType.do", "{\"status\":\"1\",\"data\":[]}");
        backend().reply("artist_product/project/listProjectByPage.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"projectId\":\"j1\","
                + "\"projectName\":\"海边的夏天\",\"projectType\":{\"paraName\":\"电影\"},\"projectProductType\":\"01\",\"state\":\"03\","
                + "\"recruitStart\":\"2020-5-1\",\"recruitEnd\":\"2020-6\"}]}}");
        ProjectInformationActivity projects = open(ProjectInformationActivity.class);
        // Dates too short for the full pattern are shown whole, joined by a wave dash.
        assertTrue(AppTestSupport.texts(projects).containsAll(Arrays.asList("海边的夏天（电影）", "2020-5-1～2020-6")));
    }

    @Test
    public void failedRepliesLeaveTheListsEmpty() {
        ProjectInformationActivity projects = open(ProjectInformationActivity.class); // no replies: the backend fails
        // The request is recorded even though it fails, with the logged-in user as userId.
        assertEquals("12", backend().last("artist_product/project/listProjectByPage.do").fields.get("userId"));
        // The adapter count includes two entries that are not data rows, so count minus 2 is the
        // number of rows listed; zero means the failure added none.
        assertEquals(0, ((android.widget.ListView) projects.findViewById(R.id.x_list_view)).getAdapter().getCount() - 2);
        MyReleaseActivity demands = open(MyReleaseActivity.class);
        assertEquals(0, ((android.widget.ListView) demands.findViewById(R.id.x_list_view)).getAdapter().getCount() - 2);
    }

    @Test
    public void aTappedReleaseOpensItsDetailsAndAFailedProjectShowsWhy() {
        backend().reply("content/demand/myDemandList", "{\"status\":\"1\",\"data\":{\"list\":[{\"demandId\":\"d1\","
                + "\"demandTitle\":\"征集科幻小说\",\"checkState\":\"02\",\"shelfState\":\"1\",\"demandState\":\"1\",\"worksNameList\":[]}]}}");
        MyReleaseActivity demands = open(MyReleaseActivity.class);
        // Tapping the row body opens the detail screen, whose title and demandId come as extras.
        AppTestSupport.tap(demands.findViewById(R.id.rl_item));
        Intent demand = shadowOf(demands).getNextStartedActivity();
        assertEquals("需求详情", demand.getStringExtra("title"));
        assertEquals("d1", demand.getStringExtra("demandId"));

        backend().reply("content/suggest/listIdea", "{\"status\":\"1\",\"data\":{\"ideaList\":[{\"ideaId\":\"i1\","
                + "\"ideaTitle\":\"海边的故事\",\"state\":\"1\",\"lookCount\":\"0\",\"isShow\":\"0\"}]}}");
        IdealsMyReleaseActivity ideas = open(IdealsMyReleaseActivity.class);
        AppTestSupport.tap(ideas.findViewById(R.id.rl_item));
        Intent idea = shadowOf(ideas).getNextStartedActivity();
        assertEquals(WantDetailsActivity.class.getName(), idea.getComponent().getClassName());
        assertEquals("i1", idea.getStringExtra("ideaId"));

        backend().reply("artist_product/projectSystemParam/findAllProjectType.do", "{\"status\":\"1\",\"data\":[]}");
        backend().reply("artist_product/project/listProjectByPage.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"projectId\":\"j2\","
                + "\"projectName\":\"山里的冬天\",\"projectType\":{\"paraName\":\"电影\"},\"projectProductType\":\"01\",\"state\":\"02\","
                + "\"rejectReason\":\"缺少剧本\"}]}}");
        ProjectInformationActivity projects = open(ProjectInformationActivity.class);
        AppTestSupport.tap(projects.findViewById(R.id.ll_note));
        // The reason text has to be present somewhere in the latest dialog's view tree.
        assertNotNull(PublishTests.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "缺少剧本"));
    }

    @Test
    public void aDeliveryOrAnInvitationRowOpensItsHandlingPage() {
        // One application with sex 1 and age 25; the screens show it as the name followed by sex
        // and age in brackets.
        String applications = "{\"status\":\"1\",\"data\":{\"pageList\":[{\"applicationId\":\"a1\",\"name\":\"小李\",\"sex\":\"1\","
                + "\"age\":\"25\",\"state\":\"03\",\"contractInfo\":{}}]}}";
        // The three screens list the same endpoint's applications and must all open the same
        // handling page for a1.
        for (Class<? extends Activity> screen : Arrays.asList(TotalDeliveryActivity.class, ReadAndCommunicateActivity.class, UnreadMessageActivity.class)) {
            // Registered again before each screen is built.
            backend().reply("artist_product/recruitApplicationController/listApplicationByRecruitId.do", applications);
            Activity list = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("recruitId", "r1")).setup().get();
            AppTestSupport.idleUntil(() -> AppTestSupport.texts(list).contains("小李(男25岁)"));
            AppTestSupport.tap(list.findViewById(R.id.rl_layout));
            // The handling url ends with the row's applicationId.
            assertEquals("common/deal_deliver.html?type=wdfb&id=a1", shadowOf(list).getNextStartedActivity().getStringExtra("url"));
        }

        backend().reply("artist_product/transferProject/findTransferInvitationList.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{"
                + "\"applicationId\":\"a2\",\"userName\":\"光影公司\",\"invitationState\":\"03\",\"contractInfo\":{}}]}}");
        // Opened as the seller of project j3; the invitation row's handling url ends with its
        // applicationId a2.
        Intent resale = new Intent(RuntimeEnvironment.getApplication(), ResaleProjectActivity.class).putExtra("isSeller", "1").putExtra("projectId", "j3");
        ResaleProjectActivity invitations = Robolectric.buildActivity(ResaleProjectActivity.class, resale).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(invitations).contains("光影公司"));
        AppTestSupport.tap(invitations.findViewById(R.id.rl_layout));
        assertEquals("common/deal_deliver.html?type=wdyq3&id=a2", shadowOf(invitations).getNextStartedActivity().getStringExtra("url"));
    }

    /** A recruitment closed through its toggle shows as closed, so the next tap offers to open it again. */
    @Test
    public void aClosedRecruitmentStaysShownClosed() {
        backend().reply("artist_product/projectSystemParam/findAllProjectType.do", "{\"status\":\"1\",\"data\":[]}");
        backend().reply("artist_product/project/listProjectByPage.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"projectId\":\"j1\","
                + "\"projectName\":\"海边的夏天\",\"projectType\":{\"paraName\":\"电影\"},\"projectProductType\":\"01\",\"state\":\"03\"}]}}");
        ProjectInformationActivity projects = open(ProjectInformationActivity.class);
        projects.findViewById(R.id.tv_view_infor).performClick();
        // recruitState 01 makes the toggle start out open.
        backend().reply("artist_product/recruitApplicationController/listRecruitByProjectId.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{"
                + "\"recruitState\":\"01\",\"recruitType\":\"演员\",\"paymentMethod\":\"04\",\"recruitId\":\"r1\"}]}}");
        DeliveryInformationActivity recruits = Robolectric.buildActivity(DeliveryInformationActivity.class,
                shadowOf(projects).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(recruits).contains("演员"));
        ListView rows = recruits.findViewById(R.id.x_list_view);
        backend().reply("artist_product/recruitApplicationController/updateRecruitStateById.do", "{\"status\":\"1\"}");
        // The row is looked up again after idling rather than reusing an earlier view reference.
        AppTestSupport.tap(rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.iv_open_close));
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        AppTestSupport.idle();
        // Confirming the close sends state 02.
        assertEquals("02", backend().last("artist_product/recruitApplicationController/updateRecruitStateById.do").fields.get("state"));
        AppTestSupport.tap(rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.iv_open_close));
        // The second tap's dialog asks whether to open the recruitment again, which shows the row
        // now counts as closed.
        assertNotNull(PublishTests.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您确定要开启该内容的招募信息吗？"));
    }

    /** Putting a demand on the shelf when the backend refuses opens no success page. */
    @Test
    public void aRefusedShelvingOpensNoSuccessPage() {
        backend().reply("content/demand/myDemandList", "{\"status\":\"1\",\"data\":{\"list\":[{\"demandId\":\"d1\","
                + "\"demandTitle\":\"征集科幻小说\",\"checkState\":\"02\",\"shelfState\":\"0\",\"demandState\":\"1\",\"worksNameList\":[]}]}}");
        MyReleaseActivity demands = open(MyReleaseActivity.class);
        backend().reply("content/demand/demandShelf", "{\"status\":\"0\"}");
        AppTestSupport.tap(demands.findViewById(R.id.tv_up_shelf));
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        AppTestSupport.idle();
        // The request asks for shelfState 1, yet the status 0 reply means no success screen may
        // follow.
        assertEquals("1", backend().last("content/demand/demandShelf").fields.get("shelfState"));
        assertNull(shadowOf(demands).getNextStartedActivity());
    }

    /** The dash in the works column of a demand not yet submitted opens nothing when tapped. */
    @Test
    public void theWorksDashOfAnUnsubmittedDemandOpensNothing() {
        backend().reply("content/demand/myDemandList", "{\"status\":\"1\",\"data\":{\"list\":[{\"demandId\":\"d1\","
                + "\"demandTitle\":\"征集科幻小说\",\"checkState\":\"00\",\"shelfState\":\"0\",\"demandState\":\"1\",\"worksNameList\":[]}]}}");
        MyReleaseActivity demands = open(MyReleaseActivity.class);
        AppTestSupport.tap(demands.findViewById(R.id.tv_delivery_works));
        assertNull(shadowOf(demands).getNextStartedActivity());
    }

    /** A project put on shelf opens the success screen only once the backend has agreed. */
    @Test
    public void aProjectPutOnShelfShowsSuccessOnlyWhenTheBackendAgrees() {
        backend().reply("artist_product/projectSystemParam/findAllProjectType.do", "{\"status\":\"1\",\"data\":[]}");
        backend().reply("artist_product/project/listProjectByPage.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"projectId\":\"j1\","
                + "\"projectName\":\"海边的夏天\",\"projectType\":{\"paraName\":\"电影\"},\"projectProductType\":\"01\",\"state\":\"03\"}]}}");
        ProjectInformationActivity projects = open(ProjectInformationActivity.class);
        AppTestSupport.tap(projects.findViewById(R.id.tv_up_shelf)); // no reply: the backend fails
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        // Waits for the failure toast, which shows that the request has been handled before the
        // started screen is checked.
        AppTestSupport.idleUntil(() -> "请求失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(projects).getNextStartedActivity());

        backend().reply("artist_product/project/upShelvesToProject.do", "{\"status\":\"1\"}");
        AppTestSupport.tap(projects.findViewById(R.id.tv_up_shelf));
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        // peekNextStartedActivity leaves the intent in place, so the following get still returns
        // it.
        AppTestSupport.idleUntil(() -> shadowOf(projects).peekNextStartedActivity() != null);
        assertEquals("j1", shadowOf(projects).getNextStartedActivity().getStringExtra("projectId"));
    }

    /** Recruitment projects without dates show none once the list scrolled them into rows that showed dates. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void projectsWithoutDatesShowNoneAfterTheListScrolled() {
        StringBuilder rows = new StringBuilder();
        // Builds projects j0 to j11; the first six carry recruitment dates and the other six have
        // none.
        for (int i = 0; i < 12; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"projectId\":\"j").append(i).append("\",\"projectName\":\"项目").append(i)
                    .append("\",\"projectType\":{\"paraName\":\"电影\"},\"projectProductType\":\"01\",\"state\":\"03\"")
                    .append(i < 6 ? ",\"recruitStart\":\"2024-01-01\",\"recruitEnd\":\"2024-02-01\"}" : "}");
        }
        backend().reply("artist_product/projectSystemParam/findAllProjectType.do", "{\"status\":\"1\",\"data\":[]}");
        backend().reply("artist_product/project/listProjectByPage.do", "{\"status\":\"1\",\"data\":{\"pageList\":[" + rows + "]}}");
        ProjectInformationActivity projects = open(ProjectInformationActivity.class);
        ListView list = projects.findViewById(R.id.x_list_view);
        // Scrolls a screen height at a time, idling after each step so rows are rebound, until the
        // last row is visible.
        while (list.getLastVisiblePosition() < list.getCount() - 1) {
            list.scrollListBy(list.getHeight());
            AppTestSupport.idle();
        }
        // Counts the date-less rows on screen so the test cannot pass without checking any.
        int checked = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView name = list.getChildAt(i).findViewById(R.id.tv_project_name);
            // The pattern matches names 6 to 11, which are exactly the projects sent without
            // dates.
            if (name != null && name.getText().toString().matches("项目([6-9]|1[01])（电影）")) {
                // A reused row view that once showed dates must show an empty time; the failure
                // message is the row's name.
                assertEquals(name.getText().toString(), "", ((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tv_time)).getText().toString());
                checked++;
            }
        }
        // At least one date-less row must have been on screen after the scroll.
        assertTrue(checked > 0);
    }
}
