/*
 * Tests the back-office advert audit. The detail helper queues a one-row reply for the audit list,
 * opens AdvAuditActivity, taps that row, queues the detail reply, opens the screen the list
 * started, and checks that the detail request carried the row's worksType and id. From there the
 * tests open one part's info screen (advert base info, position medium info or more info), tap
 * pass, reject or submit, and read the request the backend recorded. Each reply is queued with
 * backend().reply before the screen or click that sends its request. backend().last gives the
 * latest recorded request to a path, or null when none was sent.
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
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.content.literary.EditContentActivity;
import com.melremex.mvm.activity.server.advcontrol.AdvAuditActivity;
import com.melremex.mvm.activity.server.advcontrol.AdvAuditDetailActivity;
import com.melremex.mvm.activity.server.advcontrol.AdvAuditInfoActivity;
import com.melremex.mvm.activity.server.advcontrol.AdvAuditMoreInfoActivity;
import com.melremex.mvm.activity.server.advcontrol.AdvPoAuditInfoActivity;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 4: advert audit (advcontrol with busi/audit). */
@RunWith(RobolectricTestRunner.class)
public class AdvAuditTest {
    /**
     * Detail reply of an advert with one part, 基本信息, in check state 01, whose checkId c1 the pass
     * request must echo. The tests expect deliveryWay 01 to show as 平台代发 and the two descriptions
     * to open in full.
     */
    static final String DETAIL = "{\"status\":\"1\",\"data\":{\"advert\":{\"advertName\":\"夏日饮料\",\"advertTypeZh\":\"视频\","
            + "\"deliveryWay\":\"01\",\"advertDesc\":\"十秒片头\",\"putDesc\":\"暑期档\"},\"checkList\":[{\"checkId\":\"c1\",\"contentId\":\"a1\",\"checkName\":\"基本信息\",\"checkState\":\"01\"}]}}";

    @Before
    public void setUp() {
        // Logs in user 12 as admin; 12 is the userId later expected in the pass request.
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "admin");
    }

    static AdvAuditDetailActivity detail() {
        // The advert case: worksType 20009, the DETAIL reply, and its one part name to wait for.
        return detail("20009", DETAIL, "基本信息");
    }

    /** The audit list's row of this kind, opened to its parts. */
    private static AdvAuditDetailActivity detail(String worksType, String reply, String part) {
        // The list reply puts the given worksType and id a1 on its only row, so the detail request
        // can be checked against both.
        backend().reply("content/check/getAdvertCheckList", "{\"status\":\"1\",\"data\":{\"pageNum\":1,\"list\":[{\"id\":\"a1\","
                + "\"name\":\"夏日饮料\",\"worksType\":\"" + worksType + "\",\"worksTypeCN\":\"广告\",\"shopName\":\"星辉\",\"checkState\":\"01\"}]}}");
        // 商品管理 > 广告审核
        AdvAuditActivity list = open(AdvAuditActivity.class, new Intent(RuntimeEnvironment.getApplication(), AdvAuditActivity.class));
        // Waits for the row's name, so the list has a row to tap.
        idleUntil(() -> texts(list).contains("夏日饮料"));
        tapRow(list.findViewById(R.id.x_list_view), 0);
        // The detail reply is queued after the row tap but before the detail screen is built; the
        // request is read as recorded once that screen has loaded.
        backend().reply("content/advert/getAdvertOrLocationCheckDetail", reply);
        AdvAuditDetailActivity detail = open(AdvAuditDetailActivity.class, shadowOf(list).getNextStartedActivity());
        // Waiting for the part name shows the detail reply has been drawn.
        idleUntil(() -> texts(detail).contains(part));
        BackendStandIn.Recorded asked = backend().last("content/advert/getAdvertOrLocationCheckDetail");
        // The detail request must carry the list row's worksType and id.
        assertEquals(worksType, asked.fields.get("worksType"));
        assertEquals("a1", asked.fields.get("id"));
        return detail;
    }

    @Test
    public void theBaseInfoOfAnAdvertIsPassed() {
        AdvAuditDetailActivity detail = detail();
        RecyclerView parts = detail.findViewById(R.id.recycleview);
        // The single part is the first RecyclerView child; clicking it starts
        // AdvAuditInfoActivity, and open fails if another class was started.
        parts.getChildAt(0).performClick();
        AdvAuditInfoActivity info = open(AdvAuditInfoActivity.class, shadowOf(detail).getNextStartedActivity());
        // 平台代发 is the text expected for deliveryWay 01 in DETAIL.
        idleUntil(() -> texts(info).contains("夏日饮料") && texts(info).contains("平台代发"));

        // A status 1 reply is queued before the pass, so the info screen finishes.
        backend().reply("content/advert/updateAdvertPartCheckState", "{\"status\":\"1\"}");
        info.findViewById(R.id.tv_next).performClick();
        idleUntil(info::isFinishing);
        BackendStandIn.Recorded sent = backend().last("content/advert/updateAdvertPartCheckState");
        // The pass sends checkState 03 with the part's checkId c1 and the logged-in user's id 12.
        assertEquals("03", sent.fields.get("checkState"));
        assertEquals("c1", sent.fields.get("checkId"));
        assertEquals("12", sent.fields.get("userId"));
    }

    @Test
    public void theDescriptionsOfAnAdvertAndOfAPositionOpenInFull() {
        AdvAuditDetailActivity detail = detail();
        ((RecyclerView) detail.findViewById(R.id.recycleview)).getChildAt(0).performClick();
        AdvAuditInfoActivity info = open(AdvAuditInfoActivity.class, shadowOf(detail).getNextStartedActivity());
        // ll4 opens the advert description in EditContentActivity, with the title and the full
        // text as extras.
        AppTestSupport.tap(info.findViewById(R.id.ll4));
        Intent full = open(EditContentActivity.class, shadowOf(info).getNextStartedActivity()).getIntent();
        assertEquals("内容描述", full.getStringExtra("title"));
        assertEquals("十秒片头", full.getStringExtra("data"));
        AppTestSupport.tap(info.findViewById(R.id.ll6));
        // ll6 opens the putDesc text; only its data extra is checked.
        assertEquals("暑期档", shadowOf(info).getNextStartedActivity().getStringExtra("data"));

        // A second detail, worksType 20011, whose reply has an advertLocation and the single part
        // 媒介信息.
        AdvAuditDetailActivity position = detail("20011", "{\"status\":\"1\",\"data\":{\"advertLocation\":{\"mediumName\":\"巨幕\","
                + "\"dateType\":\"01\",\"putTime\":3,\"mediumDetailIntroduce\":\"影厅正中的巨幕\",\"relatedPicUrlList\":\"\"},"
                + "\"checkList\":[{\"checkId\":\"c2\",\"contentId\":\"a1\",\"checkName\":\"媒介信息\",\"checkState\":\"01\"}]}}", "媒介信息");
        ((RecyclerView) position.findViewById(R.id.recycleview)).getChildAt(0).performClick();
        AdvPoAuditInfoActivity medium = open(AdvPoAuditInfoActivity.class, shadowOf(position).getNextStartedActivity());
        // ll9 on the medium screen opens the medium's detailed description in full.
        AppTestSupport.tap(medium.findViewById(R.id.ll9));
        full = open(EditContentActivity.class, shadowOf(medium).getNextStartedActivity()).getIntent();
        assertEquals("媒介详细描述", full.getStringExtra("title"));
        assertEquals("影厅正中的巨幕", full.getStringExtra("data"));
    }

    @Test
    public void aPendingPartBlocksTheSubmitAndARejectNeedsAReasonAndAFailureKeepsTheScreen() {
        AdvAuditDetailActivity detail = detail();
        // the advert's parts end in one submit button, without the file review's reject and pass
        assertTrue(detail.findViewById(R.id.tv_buttom).isShown());
        assertFalse(detail.findViewById(R.id.tv_save).isShown());
        // The only part is still in state 01, so the submit is refused with a toast and no
        // updateAdvertCheckState request is recorded.
        detail.findViewById(R.id.tv_buttom).performClick();
        assertEquals("有待审核项，无法点击通过操作", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last("content/advert/updateAdvertCheckState"));

        RecyclerView parts = detail.findViewById(R.id.recycleview);
        parts.getChildAt(0).performClick();
        AdvAuditInfoActivity info = open(AdvAuditInfoActivity.class, shadowOf(detail).getNextStartedActivity());
        // tv_save is the reject here; with no reason typed it stops at a toast before any request.
        info.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last("content/advert/updateAdvertPartCheckState"));

        // A status 0 reply makes the pass fail: the screen shows 审核失败 and stays open, while the
        // success case in theBaseInfoOfAnAdvertIsPassed finishes.
        backend().reply("content/advert/updateAdvertPartCheckState", "{\"status\":\"0\"}");
        info.findViewById(R.id.tv_next).performClick();
        idleUntil(() -> "审核失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(info.isFinishing());
    }
    /** A reject of a position's more info that fails leaves no reason on the pass that follows. */
    @Test
    public void aPassAfterAFailedRejectCarriesNoReason() {
        // A position detail whose only part, 更多信息 with checkId c3, opens AdvAuditMoreInfoActivity.
        AdvAuditDetailActivity position = detail("20011", "{\"status\":\"1\",\"data\":{\"advertLocation\":{\"mediumName\":\"巨幕\","
                + "\"dateType\":\"01\",\"putTime\":3,\"moreRelatedDesc\":\"可加映前广告\",\"relatedPicUrlList\":\"\"},"
                + "\"checkList\":[{\"checkId\":\"c3\",\"contentId\":\"a1\",\"checkName\":\"更多信息\",\"checkState\":\"01\"}]}}", "更多信息");
        ((RecyclerView) position.findViewById(R.id.recycleview)).getChildAt(0).performClick();
        AdvAuditMoreInfoActivity more = open(AdvAuditMoreInfoActivity.class, shadowOf(position).getNextStartedActivity());
        ((EditText) more.findViewById(R.id.reason_editText)).setText("描述不全");
        backend().reply("content/advertLocation/checkAdvertLocationDetail", "{\"status\":\"0\"}");
        more.findViewById(R.id.tv_save).performClick();
        idleUntil(() -> "审核失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed reject did send the typed reason as checkNote.
        assertEquals("描述不全", backend().last("content/advertLocation/checkAdvertLocationDetail").fields.get("checkNote"));

        backend().reply("content/advertLocation/checkAdvertLocationDetail", "{\"status\":\"1\"}");
        // The pass that follows gets a status 1 reply and finishes the screen.
        more.findViewById(R.id.tv_next).performClick();
        idleUntil(more::isFinishing);
        BackendStandIn.Recorded sent = backend().last("content/advertLocation/checkAdvertLocationDetail");
        assertEquals("03", sent.fields.get("checkState"));
        assertEquals("c3", sent.fields.get("checkId"));
        // checkNote must be absent from the pass even though a reason was typed and sent by the
        // reject before it.
        assertNull(sent.fields.get("checkNote"));
    }
}
