/*
 * Tests the buyer's order screens under Robolectric: the OrderActivity tabs opened from
 * MainActivity's My tab, order details, delivery tracking, complaint and refund forms, photo
 * uploads for an order's evaluation, and the goods picture adapter. Each test registers canned
 * backend replies before building the screen that requests them. It then waits with idleUntil for
 * shown text, a toast or a recorded request, and asserts on request fields and started Intents.
 * The shared ORDERS fixture is one order, 88, with one product. Several tests derive variants from
 * it by exact string replacement. fromMyTab supplies the Intent that a My tab entry starts.
 */
package com.melremex.mvm.activity.my.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterMyOrderGoods;
import com.melremex.mvm.bean.BeanOrderList;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import static org.junit.Assert.assertFalse;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import com.melremex.mvm.fragment.order.FragmentWaitSend;
import java.util.ArrayList;

/** Job 3: my orders with their tabs, the order details and the complaint and refund actions. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Tests alter this fixture with String.replace on exact substrings, such as "\"10030\"" or
     * "\"totalPage\":1". Any change to its spacing or quoting silently stops those replacements
     * from matching.
     */
    private static final String ORDERS = "{\"status\":\"1\",\"totalPage\":1,\"orderListVoList\":[{\"orderId\":\"88\",\"orderState\":\"10030\","
            + "\"orderType\":\"00100\",\"shopName\":\"光影店\",\"orderAmount\":\"30\",\"creationDate\":\"2024-05-01\",\"complaintCount\":\"0\",\"kdmState\":\"0\",\"complaintState\":\"\",\"isEvaluation\":\"0\","
            + "\"productVoList\":[{\"productName\":\"流浪地球\",\"productMode\":\"04001\",\"orderType\":\"00101\",\"purchaseMode\":\"09004\",\"productModeName\":\"2K/4K_DCP\",\"purchaseModeName\":\"买断\",\"sendMode\":\"13001\",\"sendModeName\":\"网络传输\",\"deviceType\":\"1\"}]}]}";
    /**
     * One reason with codeId 5, which the complaint test expects back as submitReason after
     * clicking the only row.
     */
    private static final String REASONS = "{\"status\":\"1\",\"codeInfoVOList\":[{\"codeId\":\"5\",\"codeName\":\"迟迟不发货\"}]}";

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "小王");
    }

    /** The Intent that an entry of MainActivity's My tab sends. */
    private static Intent fromMyTab(int entry) {
        // Builds MainActivity from a launcher Intent, switches to the My tab and clears the
        // activities started so far. It then returns the Intent started by clicking entry, or null
        // if that click started nothing.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.findViewById(R.id.my_layout).performClick();
        AppTestSupport.idle();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(entry).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theWaitingToSendTabListsTheOrderAndItsComplaintIsSent() {
        AppTestSupport.backend().reply("mvm_order/order/getAllOrderInfo", ORDERS);
        Intent intent = fromMyTab(R.id.wait_send_layout);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(orders).contains("订单编号：88"));
        assertTrue(AppTestSupport.texts(orders).contains("待发货"));
        assertTrue(AppTestSupport.texts(orders).contains("流浪地球"));
        // Opening the wait-to-send entry must request orders with orderState 10030.
        assertEquals("10030", AppTestSupport.backend().last("mvm_order/order/getAllOrderInfo").fields.get("orderState"));

        // The complaint button of the order row must open CompliantActivity.
        orders.findViewById(R.id.waitsend_complaint_saler).performClick();
        Intent complain = shadowOf(orders).getNextStartedActivity();
        assertEquals(CompliantActivity.class.getName(), complain.getComponent().getClassName());
        // All three replies are registered before the form is built. applyRefund fills the shop
        // name the wait below looks for, getRefundReason fills the reason list, and
        // submitComplaint accepts the submission.
        AppTestSupport.backend().reply("mvm_order/support/applyRefund",
                "{\"status\":\"1\",\"orderInfo\":{\"orderId\":\"88\",\"shopName\":\"光影店\",\"orderAmount\":\"30\"}}");
        AppTestSupport.backend().reply("mvm_order/support/getRefundReason", REASONS);
        AppTestSupport.backend().reply("mvm_order/complaint/submitComplaint", "{\"status\":\"1\"}");
        CompliantActivity form = Robolectric.buildActivity(CompliantActivity.class, complain).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(form).contains("卖家店铺：光影店"));
        // down_pic reveals the reason list. Its adapter fills asynchronously, hence the wait for
        // exactly one item before the rows are laid out.
        form.findViewById(R.id.down_pic).performClick();
        ListView reasons = form.findViewById(R.id.back_reason_listview);
        AppTestSupport.idleUntil(() -> reasons.getAdapter().getCount() == 1);
        shadowOf(reasons).populateItems();
        // Clicking the name of the only row selects reason 5, which submitComplaint must carry
        // along with orderId 88.
        reasons.getChildAt(0).findViewById(R.id.name).performClick();
        ((EditText) form.findViewById(R.id.comment_content)).setText("一周未发货");
        form.findViewById(R.id.sure).performClick();
        // The form finishes only after the submission is accepted, so waiting for isFinishing also
        // waits for the request.
        AppTestSupport.idleUntil(form::isFinishing);
        assertEquals("5", AppTestSupport.backend().last("mvm_order/complaint/submitComplaint").fields.get("submitReason"));
        assertEquals("88", AppTestSupport.backend().last("mvm_order/complaint/submitComplaint").fields.get("orderId"));
    }

    @Test
    public void theNumberInATrackingEntryIsWhatGetsDialled() {
        // The tracking entry's remark has a phone number embedded in its text.
        AppTestSupport.backend().reply("mvm_user/queryExpress.action", "{\"status\":\"1\",\"expressStatus\":\"2\",\"data\":{\"cname\":\"顺丰\","
                + "\"no\":\"SF1\",\"com\":\"sf\",\"list\":[{\"datetime\":\"2024-05-02 10:00\",\"remark\":\"派件员13812345678正在派件\"}]}}");
        // CALL_PHONE is granted so the dial step is not held back by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderLookTransportActivity.class);
        intent.putExtra("orderId", "88");
        intent.putExtra("pic", "http://" + AppTestSupport.backend().address() + "/p.png");
        OrderLookTransportActivity transport = Robolectric.buildActivity(OrderLookTransportActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(transport).contains("派件员13812345678正在派件"));
        // Tapping the tracking row opens a dialog. Its call_phone button must start an Intent
        // whose data is tel: followed by the digits found in the remark, here tel:13812345678.
        AppTestSupport.tap(((ListView) transport.findViewById(R.id.list_view_transport)).getChildAt(0));
        Dialog call = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(call.findViewById(R.id.call_phone));
        assertEquals("tel:13812345678", shadowOf(transport).getNextStartedActivity().getData().toString());
    }

    @Test
    public void theDetailsShowTheOrderAndAFailedReplySaysSo() {
        AppTestSupport.backend().reply("mvm_order/order/getAllOrderDetailInfo", "{\"status\":\"1\",\"data\":{\"orderId\":\"88\","
                + "\"orderState\":\"10030\",\"creationDate\":\"2024-05-01\",\"orderDetailProductVoList\":[{\"shopId\":3,"
                + "\"shopName\":\"光影店\",\"productName\":\"流浪地球\",\"unitPrice\":\"30\",\"purchaseMode\":\"09004\","
                + "\"purchaseModeName\":\"买断\",\"sendMode\":\"13001\",\"deviceGroupInfo\":[]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("orderId", "88");
        intent.putExtra("orderType", "00100");
        intent.putExtra("paymentObject", "1");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // With orderState 10030 the details show 等待卖家发货 along with the product name and order
        // number.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).contains("等待卖家发货"));
        assertTrue(AppTestSupport.texts(details).contains("流浪地球"));
        assertTrue(AppTestSupport.texts(details).contains("订单编号：88"));

        // The same Intent is reused against a status "0" reply. After the toast, the new screen
        // must not show the state text.
        AppTestSupport.backend().reply("mvm_order/order/getAllOrderDetailInfo", "{\"status\":\"0\"}");
        OrderDetailsActivity failed = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!AppTestSupport.texts(failed).contains("等待卖家发货"));
    }

    /** The logistics order manager opens the details with the order id alone: they show the order. */
    @Test
    public void theDetailsOfALogisticsOrderShowTheOrder() {
        // Only orderId is passed, with no orderType or paymentObject. State 10040 must still show
        // 订单已发货 and the creation date.
        AppTestSupport.backend().reply("mvm_order/order/getAllOrderDetailInfo", "{\"status\":\"1\",\"data\":{\"orderId\":\"7002\","
                + "\"orderState\":\"10040\",\"creationDate\":\"2019-06-03\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", "7002");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).contains("创建时间：2019-06-03"));
        assertTrue(AppTestSupport.texts(details).contains("订单已发货"));
    }

    /** A content order bought by contract (subtype 00201) shows its contract's link under the cooperation info. */
    @Test
    public void aContractContentOrderShowsItsContracts() {
        // orderContentVO has orderType 00201 and one entry in contractAgreementList. Once 订单成功
        // (state 10050) shows, the contract's name must be listed too.
        AppTestSupport.backend().reply("mvm_order/order/getAllOrderDetailInfo", "{\"status\":\"1\",\"data\":{\"orderId\":\"89\","
                + "\"orderState\":\"10050\",\"creationDate\":\"2024-05-01\",\"orderContentVO\":{\"orderType\":\"00201\",\"contentId\":\"4\","
                + "\"contentName\":\"长河剧本\",\"list\":[]},\"contractInfo\":{\"applyId\":\"9\"},\"contractAgreementList\":[{\"contractId\":\"5\","
                + "\"contractName\":\"长河合作合同\",\"currencyType\":\"￥\",\"totalAmount\":\"500\",\"paymentMode\":\"01\",\"stageInfoVOS\":[]}],"
                + "\"orderDetailProductVoList\":[{\"shopId\":3,\"productName\":\"长河剧本\",\"deviceGroupInfo\":[]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("orderId", "89");
        intent.putExtra("orderType", "00200");
        intent.putExtra("paymentObject", "1");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).contains("订单成功"));
        assertTrue(AppTestSupport.texts(details).contains("长河合作合同"));
    }

    /** A product picture of an order opens the details of that product. */
    @Test
    public void anOrderProductPictureOpensThatProduct() {
        // The product bean is built straight from JSON with Gson, and its picture URL points at
        // the test backend.
        BeanOrderList.OrderListVoListBean.ProductVoListBean product = new Gson().fromJson("{\"productId\":\"7\",\"productUrl\":\"http://"
                + AppTestSupport.backend().address() + "/p.png\"}", BeanOrderList.OrderListVoListBean.ProductVoListBean.class);
        // A plain Activity hosts a RecyclerView holding only AdapterMyOrderGoods. The idle lets
        // layout create child 0 before goods_pic is tapped.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView pictures = new RecyclerView(host);
        pictures.setLayoutManager(new LinearLayoutManager(host));
        pictures.setAdapter(new AdapterMyOrderGoods(host, Collections.singletonList(product)));
        host.setContentView(pictures);
        AppTestSupport.idle();
        AppTestSupport.tap(pictures.getChildAt(0).findViewById(R.id.goods_pic));
        assertEquals("7", shadowOf(host).getNextStartedActivity().getStringExtra("productId"));
    }

    @Test
    public void aRefundOrComplaintNeedsAReason() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderApplyServiceActivity.class);
        intent.putExtra("orderId", "88");
        OrderApplyServiceActivity refund = Robolectric.buildActivity(OrderApplyServiceActivity.class, intent).setup().get();
        AppTestSupport.idle();
        // No reason has been picked, so sure must toast and send no submitApplyRefund request.
        refund.findViewById(R.id.sure).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.backend().last("mvm_order/support/submitApplyRefund"));

        // The same Intent is reused for CompliantActivity because only its orderId extra matters
        // here. The complaint form must also refuse to submit without a reason.
        CompliantActivity complain = Robolectric.buildActivity(CompliantActivity.class, intent).setup().get();
        AppTestSupport.idle();
        complain.findViewById(R.id.sure).performClick();
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.backend().last("mvm_order/complaint/submitComplaint"));
    }

    @Test
    public void aFailedOrderLoadEndsTheRefundsProgress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderApplyServiceActivity.class);
        intent.putExtra("orderId", "88");
        // No reply is registered for this screen. After the idle, the progress layout must be GONE
        // rather than left showing.
        OrderApplyServiceActivity refund = Robolectric.buildActivity(OrderApplyServiceActivity.class, intent).setup().get();
        AppTestSupport.idle();
        assertEquals(View.GONE, refund.findViewById(R.id.progress_layout).getVisibility());
    }

    @Test
    public void aFailedReasonLoadEndsTheComplaintsProgress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompliantActivity.class);
        intent.putExtra("orderId", "88");
        // No reason reply is registered. After the idle, the complaint form's progress layout must
        // be GONE.
        CompliantActivity complain = Robolectric.buildActivity(CompliantActivity.class, intent).setup().get();
        AppTestSupport.idle();
        assertEquals(View.GONE, complain.findViewById(R.id.progress_layout).getVisibility());
    }

    @Test
    public void theDetailsTakeTheProgressAwayWhenTheRequestFails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("orderId", "88");
        intent.putExtra("orderType", "00100");
        intent.putExtra("paymentObject", "1");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // Waits for the progress to go away, then checks that the details request still carried
        // orderId 88.
        AppTestSupport.idleUntil(() -> details.findViewById(R.id.progress_layout).getVisibility() == View.GONE);
        assertEquals("88", AppTestSupport.backend().last("mvm_order/order/getAllOrderDetailInfo").fields.get("orderId"));
    }

    @Test
    public void contactingTheSellerBeforeTheRefundDetailsLoadedKeepsTheScreen() {
        // sellerDealing is refused, so the refund details never load.
        AppTestSupport.backend().reply("mvm_order/support/sellerDealing", "{\"status\":\"0\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderApplyServiceDetailsActivity.class);
        intent.putExtra("orderId", "88");
        OrderApplyServiceDetailsActivity details = Robolectric.buildActivity(OrderApplyServiceDetailsActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping connect_saler before any details loaded must start nothing and leave the screen
        // in place.
        AppTestSupport.tap(details.findViewById(R.id.connect_saler));
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void aReviewPhotosHeadersStayOnItsUploadAndAFailedLookupSaysSo() throws Exception {
        AppTestSupport.backend().reply("mvm_order/order/getEvaluateProductInfo", "{\"status\":\"1\",\"orderDetailVo\":[{\"productId\":\"7\",\"productName\":\"流浪地球\"}]}");
        // The storage server reply supplies serverId s88, and the upload reply supplies the stored
        // image path.
        AppTestSupport.backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s88\"}}");
        AppTestSupport.backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"nginxPath\":\"http://img/a.jpg\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderIssueActivity.class).putExtra("orderId", "88");
        OrderIssueActivity issue = Robolectric.buildActivity(OrderIssueActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(issue).contains("流浪地球"));
        File photo = File.createTempFile("review", ".jpg");
        View row = ((ListView) issue.findViewById(R.id.goods_issue_listview)).getChildAt(0);
        row.findViewById(R.id.choose_pic_layout).performClick();
        // choose_pic_layout starts a picker for a result. The test answers it with RESULT_OK and a
        // file Uri, which starts the upload.
        shadowOf(issue).receiveResult(shadowOf(issue).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().last("mvm_file/servlet/UploadHandleServlet") != null);
        // The upload request must carry orderId 88 as a header.
        assertEquals("88", AppTestSupport.backend().last("mvm_file/servlet/UploadHandleServlet").headers.get("orderId"));

        // The second storage server reply has no data. Uploading again must toast 提交失败, and the
        // new storage request must not carry the s88 from the first round as its serverId header.
        AppTestSupport.backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\"}");
        row.findViewById(R.id.choose_pic_layout).performClick();
        shadowOf(issue).receiveResult(shadowOf(issue).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppTestSupport.idleUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals("s88", AppTestSupport.backend().last("mvm_storage/getStorageServer").headers.get("serverId"));
    }

    @Test
    public void aReceivedServiceProductWithProductAfterSalesOffersAfterSales() {
        // The order is moved to state 10040, and its product to productMode 04003 with orderType
        // 00102. Opened from the wait-to-accept entry, the row must show the apply-service button.
        AppTestSupport.backend().reply("mvm_order/order/getAllOrderInfo", ORDERS.replace("\"10030\"", "\"10040\"")
                .replace("\"productMode\":\"04001\",\"orderType\":\"00101\"", "\"productMode\":\"04003\",\"orderType\":\"00102\""));
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, fromMyTab(R.id.wait_accept_layout)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(orders).contains("订单编号：88"));
        assertTrue(orders.findViewById(R.id.waitaccept_apply_service).isShown());
    }

    /** The orders to send were once one page; shown again with two pages, they offer the next page. */
    @Test
    public void theOrdersToSendOfferTheNextPageWhenTheyGrowToTwoPages() {
        AppTestSupport.backend().reply("mvm_order/order/getAllOrderInfo", ORDERS);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, fromMyTab(R.id.wait_send_layout)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(orders).contains("订单编号：88"));
        ListView toSend = null;
        // Keeps the wait-to-send fragment's list so it can be checked after the tabs have been
        // switched away and back.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentWaitSend) {
                toSend = f.getView().findViewById(R.id.order_list_view);
            }
        }
        // Tab 1 gets a refused reply. Tab 2 then gets the same order with totalPage 2, and its
        // request must still ask for orderState 10030.
        AppTestSupport.backend().reply("mvm_order/order/getAllOrderInfo", "{\"status\":\"0\"}");
        ViewGroup tabs = (ViewGroup) ((ViewGroup) orders.findViewById(R.id.tabLayout)).getChildAt(0);
        AppTestSupport.tap(tabs.getChildAt(1));
        AppTestSupport.idle();

        AppTestSupport.backend().reply("mvm_order/order/getAllOrderInfo", ORDERS.replace("\"totalPage\":1", "\"totalPage\":2"));
        AppTestSupport.tap(tabs.getChildAt(2));
        AppTestSupport.idle();
        assertEquals("10030", AppTestSupport.backend().last("mvm_order/order/getAllOrderInfo").fields.get("orderState"));
        // Scrolls a page at a time until the last item is laid out, since the 查看更多 footer can only
        // be found once it is on screen.
        while (toSend.getLastVisiblePosition() < toSend.getCount() - 1) {
            toSend.scrollListBy(toSend.getHeight());
            AppTestSupport.idle();
        }
        ArrayList<View> more = new ArrayList<>();
        toSend.findViewsWithText(more, "查看更多", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(!more.isEmpty() && more.get(0).isShown());
    }
}
