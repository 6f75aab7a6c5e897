/*
 * Robolectric tests for the message list ServiceInfoActivity and the screens it opens: a plain
 * service message opens InfoDetailActivity, and a complaint message opens ComplainActivity, where
 * the seller agrees or goes on to ComplainRefusedActivity to refuse with a reason. A shared
 * message template is filled with a content type per test; openFirst lists it, taps the first row
 * and checks that the row was marked read before returning the started intent. User 12 is logged
 * in before each test.
 */
package com.melremex.mvm.activity.info;

import static com.melremex.mvm.AppTestSupport.backend;
import static com.melremex.mvm.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceInfoTest {
    /**
     * CT is a placeholder replaced by each test's content type; the inner data is a JSON string
     * whose bold markup must not appear in the shown text 订单88已发货, and its id 88 becomes the order
     * id passed on.
     */
    private static final String MESSAGES = "{\"status\":\"1\",\"data\":{\"data\":[{\"data\":\"{\\\"data\\\":\\\"<b>订单88</b>已发货\\\",\\\"id\\\":\\\"88\\\"}\","
            + "\"readState\":\"0\",\"dataTime\":\"2024-05-01 10:00\",\"contentType\":\"CT\",\"messageId\":\"m1\"}]}}";

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "al");
    }

    /** Opens the message list as the app does and taps its first row. */
    private Intent openFirst(String type, String user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceInfoActivity.class)
                .putExtra("type", type).putExtra("user", user);
        ServiceInfoActivity list = Robolectric.buildActivity(ServiceInfoActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> texts(list).contains("订单88已发货"));
        // The row's readState 0 must show as 您有一条未读消息.
        assertTrue(texts(list).contains("您有一条未读消息"));
        ListView rows = list.findViewById(R.id.list_view);
        rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()).findViewById(R.id.item_layout).performClick();
        AppTestSupport.idle();
        // The tap must send updateMessageState for message m1 before the started intent is
        // returned.
        assertEquals("m1", backend().last("mvm_message/updateMessageState").fields.get("messageId"));
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void aServiceMessageIsListedAndOpens() {
        // Content type 10 with user 01 must request messageChannel 1 and contentType 10.
        backend().reply("mvm_message/getHisMessage", MESSAGES.replace("CT", "10"));
        // as FragmentChatInfo's trade-message entry opens it
        Intent detail = openFirst("10", "01");
        assertEquals("1", backend().last("mvm_message/getHisMessage").fields.get("messageChannel"));
        assertEquals("10", backend().last("mvm_message/getHisMessage").fields.get("contentType"));
        // The detail screen must show the message text without markup.
        Activity shown = Robolectric.buildActivity(InfoDetailActivity.class, detail).setup().get();
        assertTrue(texts(shown).contains("订单88已发货"));
    }

    @Test
    public void aComplaintIsAgreedOrRefusedWithAReason() {
        backend().reply("mvm_message/getHisMessage", MESSAGES.replace("CT", "20"));
        // The complaint reply's end time lies far in the future; the screen is checked for the
        // reason, buyer, order id and the 拒绝 action.
        backend().reply("mvm_order/complaint/findComplaint", "{\"status\":\"1\",\"supportVO\":{\"complaintState\":\"24020\","
                + "\"submitTime\":\"2024-05-01 10:00:00\",\"endTime\":\"2099-05-03 10:00:00\",\"submitReason\":\"画质不符\","
                + "\"submitDescrible\":\"只有480p\",\"orderInfoVO\":{\"userName\":\"bob\",\"orderId\":88,\"orderAmount\":30.0}}}");
        // sellerHandling is answered so that the agree request succeeds.
        backend().reply("mvm_order/complaint/sellerHandling", "{\"status\":\"1\"}");
        // as MyStoreInfoActivity's complaint entry opens it
        Intent complaint = openFirst("20", "seller");
        // The order id comes from the message's inner id.
        assertEquals("88", complaint.getStringExtra("orderId"));
        ComplainActivity handle = Robolectric.buildActivity(ComplainActivity.class, complaint).setup().get();
        AppTestSupport.idleUntil(() -> texts(handle).contains("投诉原因：画质不符"));
        assertTrue(texts(handle).containsAll(java.util.Arrays.asList("买　　家：bob", "订单编号：88", "拒绝")));

        // Button two must post complaintState 24010 at once.
        handle.findViewById(R.id.two).performClick();
        AppTestSupport.idle();
        assertEquals("24010", backend().last("mvm_order/complaint/sellerHandling").fields.get("complaintState"));

        // Button one sends no request here; it starts the refusal screen.
        handle.findViewById(R.id.one).performClick();
        Intent refuse = shadowOf(handle).getNextStartedActivity();
        ComplainRefusedActivity refused = Robolectric.buildActivity(ComplainRefusedActivity.class, refuse).setup().get();
        // Replies are cleared so that last() shows whether a request is made at all.
        backend().clear();
        refused.findViewById(R.id.submit).performClick();
        // An empty reason must show a toast and send nothing.
        assertEquals("请填写驳回理由", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last("mvm_order/complaint/sellerHandling"));

        backend().reply("mvm_order/complaint/sellerHandling", "{\"status\":\"1\"}");
        ((EditText) refused.findViewById(R.id.refused_describe)).setText("已按约定交付");
        // With a reason, the refusal posts 24030, the reason and order 88, then finishes with
        // RESULT_OK.
        refused.findViewById(R.id.submit).performClick();
        AppTestSupport.idleUntil(refused::isFinishing);
        assertEquals("24030", backend().last("mvm_order/complaint/sellerHandling").fields.get("complaintState"));
        assertEquals("已按约定交付", backend().last("mvm_order/complaint/sellerHandling").fields.get("refusedDescrible"));
        assertEquals("88", backend().last("mvm_order/complaint/sellerHandling").fields.get("orderId"));
        assertEquals(Activity.RESULT_OK, shadowOf(refused).getResultCode());
    }

    @Test
    public void aFailedReplyShowsNoData() {
        // No findComplaint reply is queued, so the request fails and the screen must toast 暂无数据.
        Intent complaint = new Intent(RuntimeEnvironment.getApplication(), ComplainActivity.class).putExtra("orderId", "88");
        Robolectric.buildActivity(ComplainActivity.class, complaint).setup();
        AppTestSupport.idle();
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }
}
