/*
 * Robolectric tests for the run center's order audit, invoice and logistics screens. Each test
 * opens a management entry or cell, seeds the backend reply for the request the next screen makes,
 * waits until that reply's text appears, and then taps through to dialogs or detail screens.
 * Assertions check both what is rendered and the fields recorded for the last request to each
 * backend path, so a reply must be seeded before the tap that triggers its request. The order
 * helper yields a filled order audit detail shared by two tests, sellerApplies yields a
 * two-invoice application list shared by two more, and day finds a tappable calendar cell.
 */
package com.melremex.mvm.activity.server;

import static com.melremex.mvm.AppTestSupport.backend;
import static com.melremex.mvm.AppTestSupport.idleUntil;
import static com.melremex.mvm.AppTestSupport.texts;
import static com.melremex.mvm.activity.server.BackOfficeTest.open;
import static com.melremex.mvm.activity.server.BackOfficeTest.tapCell;
import static com.melremex.mvm.activity.server.BackOfficeTest.tapEntry;
import static com.melremex.mvm.activity.server.BackOfficeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.order.OrderDetailsActivity;
import com.melremex.mvm.activity.server.invoicecontrol.ServerInvoiceControlActivity;
import com.melremex.mvm.activity.server.invoicecontrol.ServerSellerApplyActivity;
import com.melremex.mvm.activity.server.logisticscontrol.ServerLogisticsCompanyManagerActivity;
import com.melremex.mvm.activity.server.logisticscontrol.LogisticsOrderManagerActivity;
import com.melremex.mvm.activity.server.logisticscontrol.ServerLogisticsControlActivity;
import com.melremex.mvm.activity.server.logisticscontrol.ServerLogisticsFollowingActivity;
import com.melremex.mvm.activity.server.logisticscontrol.ServerLogisticsFollowingDetailsActivity;
import com.melremex.mvm.activity.server.ordercontrol.OrderAuditDetailActivity;
import com.melremex.mvm.activity.server.ordercontrol.ServerOrderAuditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Job 8: orders, invoices and logistics. */
@RunWith(RobolectricTestRunner.class)
public class OrderInvoiceLogisticsTest {

    /**
     * Runs before each test: it resets the shared support state and logs in, so every test opens
     * the run center from the same session.
     */
    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "admin");
    }

    /**
     * Opens the detail screen of the one audited order, id 7001. The detail reply is seeded after
     * the row tap but before the detail activity is opened, and the wait that follows depends on
     * it. The method also checks that the detail request carried the order id, so callers get a
     * screen that is already filled in.
     */
    static OrderAuditDetailActivity order(ServerActivity server) {
        backend().reply("mvm_order/AuditOrder/getAuditOrders", "{\"status\":\"1\",\"auditOrderList\":[{\"orderId\":\"7001\","
                + "\"productNameList\":[\"长江七号\"],\"shopName\":\"星辉\",\"paymentDate\":\"2019-06-01\"}]}");
        ServerOrderAuditActivity orders = open(ServerOrderAuditActivity.class, tapEntry(server, "订单管理"));
        // Each row label joins a prefix with the product name, so the wait matches that whole
        // string.
        idleUntil(() -> texts(orders).contains("影片名称：长江七号"));
        tapRow(orders.findViewById(R.id.order_audit_ListView), 0);
        backend().reply("mvm_order/CMSOrder/orderAudit", "{\"status\":\"1\",\"circuitName\":\"万达\",\"theaterName\":\"万达CBD店\","
                + "\"theaterNum\":\"11050001\",\"orderDetailList\":[{\"productName\":\"长江七号\",\"purchaseModeName\":\"2D\","
                + "\"productModeName\":\"买断\",\"totalAmount\":\"3000\"}]}");
        OrderAuditDetailActivity detail = open(OrderAuditDetailActivity.class, shadowOf(orders).getNextStartedActivity());
        // Both the theater line and the amount with its yuan sign must appear, so the wait covers
        // the header and the order detail list.
        idleUntil(() -> texts(detail).contains("影院：万达CBD店") && texts(detail).contains("¥3000"));
        assertEquals("7001", backend().last("mvm_order/CMSOrder/orderAudit").fields.get("orderId"));
        return detail;
    }

    @Test
    public void anOrderIsPassedAndInvoicesAndShipmentsAreListed() {
        ServerActivity server = BackOfficeTest.runCenter();
        OrderAuditDetailActivity detail = order(server);
        backend().reply("mvm_order/order/updateOrderState", "{\"status\":\"1\"}");
        // A pass answered with status 1 is expected to finish the detail screen.
        detail.findViewById(R.id.agree).performClick();
        idleUntil(detail::isFinishing);
        // The state update must carry the identity field "svc" along with the pass.
        assertEquals("svc", backend().last("mvm_order/order/updateOrderState").fields.get("identity"));

        ServerInvoiceControlActivity invoices = open(ServerInvoiceControlActivity.class, tapEntry(server, "发票管理"));
        // The invoice reply is seeded after the invoice control screen opens but before its 商家物流
        // cell is tapped, because the application list makes the request.
        backend().reply("mvm_order/SellerInvoice/getCmsInvoice", "{\"status\":\"1\",\"data\":{\"resData\":[{\"invoiceId\":\"v1\",\"shopId\":\"7\","
                + "\"shopName\":\"星辉\",\"invoiceAmount\":\"300\",\"invoiceTitleContent\":\"星辉公司\",\"invoiceType\":\"2\",\"creationDate\":\"2019-06-02\"}]}}");
        ServerSellerApplyActivity applies = open(ServerSellerApplyActivity.class, tapCell(invoices, "商家物流"));
        idleUntil(() -> texts(applies).contains("发票抬头：星辉公司"));
        // An invoiceType of "2" is shown as 电子发票.
        assertTrue(texts(applies).contains("发票类型：电子发票"));

        ServerLogisticsControlActivity logistics = open(ServerLogisticsControlActivity.class, tapEntry(server, "物流管理"));
        // Seeded before the 物流跟踪 cell is tapped, so the following list finds its one shipment when
        // it loads.
        backend().reply("mvm_logistics/sellerLogistics/sellerLogisticsInfoList", "{\"status\":\"1\",\"data\":{\"list\":[{\"orderId\":\"7001\","
                + "\"productNameList\":[\"长江七号\"],\"paymentDate\":\"2019-06-01\",\"logisticsFee\":\"20\",\"address\":\"北京\","
                + "\"isInvoice\":1,\"invoiceType\":2,\"logisticsState\":3,\"logisticsNum\":\"SF100\"}]}}");
        ServerLogisticsFollowingActivity following = open(ServerLogisticsFollowingActivity.class, tapCell(logistics, "物流跟踪"));
        idleUntil(() -> texts(following).contains("物流单号：SF100"));
        tapRow(following.findViewById(R.id.logistics_ListView), 0);
        ServerLogisticsFollowingDetailsActivity shipment = open(ServerLogisticsFollowingDetailsActivity.class, shadowOf(following).getNextStartedActivity());
        // A logisticsState of 3 is shown as 已签收, and an invoiceType of 2 as 电子发票, on the
        // shipment's detail screen.
        assertTrue(texts(shipment).contains("物流状态：已签收"));
        assertTrue(texts(shipment).contains("发票类型：电子发票"));
    }

    @Test
    public void aLogisticsOrderOpensItsDetailsFromItsRow() {
        ServerLogisticsControlActivity logistics = open(ServerLogisticsControlActivity.class, tapEntry(BackOfficeTest.runCenter(), "物流管理"));
        backend().reply("mvm_logistics/sellerLogistics/waitLogisticsInfo", "{\"status\":\"1\",\"data\":{\"list\":[{\"orderId\":\"7002\","
                + "\"createDate\":\"2019-06-03\",\"buyerName\":\"张三\",\"hardNum\":\"1\",\"productList\":[]}]}}");
        LogisticsOrderManagerActivity orders = open(LogisticsOrderManagerActivity.class, tapCell(logistics, "物流单管理"));
        idleUntil(() -> texts(orders).contains("订单编号：7002"));
        // The row's detail area must start the shared order details screen and pass the order id
        // as a string extra named orderId.
        AppTestSupport.tap(orders.findViewById(R.id.look_detail_layout));
        Intent details = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("7002", details.getStringExtra("orderId"));
    }

    @Test
    public void aRefusalNeedsAReasonAndAFailedPassKeepsTheOrder() {
        OrderAuditDetailActivity detail = order(BackOfficeTest.runCenter());
        // With the reason field empty, the refusal stops at a toast and sends no orderAuditFail
        // request.
        detail.findViewById(R.id.refuse).performClick();
        assertEquals("请输入驳回理由", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last("mvm_order/CMSOrder/orderAuditFail"));

        // A status of "0" is a failed update: the request still goes out with the order id, but
        // the detail screen stays open.
        backend().reply("mvm_order/order/updateOrderState", "{\"status\":\"0\"}");
        detail.findViewById(R.id.agree).performClick();
        AppTestSupport.idle();
        assertEquals("7001", backend().last("mvm_order/order/updateOrderState").fields.get("orderId"));
        assertFalse(detail.isFinishing());
    }

    /** A logistics company is added through the 添加 of the title bar, tapped where it stands. */
    @Test
    public void aLogisticsCompanyIsAddedFromTheTitleBar() {
        ServerLogisticsControlActivity logistics = open(ServerLogisticsControlActivity.class, tapEntry(BackOfficeTest.runCenter(), "物流管理"));
        ServerLogisticsCompanyManagerActivity companies = open(ServerLogisticsCompanyManagerActivity.class, tapCell(logistics, "物流公司管理"));
        AppTestSupport.idle();
        // Child 2 of the title layout is tapped, and the dialog it shows is then taken as the
        // latest dialog.
        AppTestSupport.tap(((RelativeLayout) companies.findViewById(R.id.title_layout)).getChildAt(2));
        Dialog add = ShadowDialog.getLatestDialog();
        // The four edits are filled in order; the first holds the company name, which is the field
        // checked in the recorded request.
        int[] fields = {R.id.table_edit_1, R.id.table_edit_2, R.id.table_edit_3, R.id.table_edit_4};
        String[] values = {"顺风物流", "王五", "4008001234", "深圳"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        backend().reply("mvm_logistics/platformLogistics/addLogisticsCompany", "{\"status\":\"1\"}");
        add.findViewById(R.id.medium_inbound_add_sure_btn).performClick();
        // The test waits until a request to the add path is recorded before reading its fields.
        idleUntil(() -> backend().last("mvm_logistics/platformLogistics/addLogisticsCompany") != null);
        assertEquals("顺风物流", backend().last("mvm_logistics/platformLogistics/addLogisticsCompany").fields.get("companyName"));
    }

    /** An order is shipped through its form at a phone's size: the carrier its number finds shows its name, tapped where it stands. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anOrderIsShippedWithTheCarrierItsNumberFinds() {
        // The phone-size qualifiers give the form a 360dp-wide screen, so the carrier name is
        // measured at a phone's width.
        ServerLogisticsControlActivity logistics = open(ServerLogisticsControlActivity.class, tapEntry(BackOfficeTest.runCenter(), "物流管理"));
        backend().reply("mvm_logistics/sellerLogistics/waitLogisticsInfo", "{\"status\":\"1\",\"data\":{\"list\":[{\"orderId\":\"7002\","
                + "\"buyerName\":\"张三\",\"productList\":[],\"addressList\":[{\"linkname\":\"张三\",\"address\":\"北京\",\"addressType\":\"1\"}]}]}}");
        LogisticsOrderManagerActivity orders = open(LogisticsOrderManagerActivity.class, tapCell(logistics, "物流单管理"));
        idleUntil(() -> texts(orders).contains("订单编号：7002"));
        // The send button is looked up inside the waiting list's inner list_view, so the first
        // row's send is the one tapped.
        AppTestSupport.tap(orders.findViewById(R.id.wait_send_xList_view).findViewById(R.id.list_view).findViewById(R.id.send));
        Dialog form = ShadowDialog.getLatestDialog();
        // The carrier lookup reply is set before the number is typed; the list fills after the
        // typing, as the wait below shows.
        backend().reply("mvm_user/getExpressBusinessById.action", "{\"status\":\"1\",\"data\":{\"shippers\":[{\"shipperName\":\"顺丰速运\"}]}}");
        ((EditText) form.findViewById(R.id.yudan_code_ed)).setText("SF1234567");
        ListView carriers = form.findViewById(R.id.list_view);
        idleUntil(() -> carriers.getChildCount() == 1);
        TextView carrier = (TextView) carriers.getChildAt(0);
        // An ellipsis count of 0 on the first line means the carrier name was not cut short at
        // this width.
        assertEquals("the name shows whole", 0, carrier.getLayout().getEllipsisCount(0));
        // Tapping the carrier chooses it, and the confirm then sends that name together with the
        // typed number.
        AppTestSupport.tap(carrier);
        backend().reply("mvm_logistics/sellerLogistics/addLogisticsNum", "{\"status\":\"1\"}");
        AppTestSupport.tap(form.findViewById(R.id.sure));
        idleUntil(() -> backend().last("mvm_logistics/sellerLogistics/addLogisticsNum") != null);
        assertEquals("顺丰速运", backend().last("mvm_logistics/sellerLogistics/addLogisticsNum").fields.get("logisticsCompany"));
        assertEquals("SF1234567", backend().last("mvm_logistics/sellerLogistics/addLogisticsNum").fields.get("logisticsNum"));
    }

    @Test
    public void logisticsOrdersShowOneTabAtATime() {
        ServerLogisticsControlActivity logistics = open(ServerLogisticsControlActivity.class, tapEntry(BackOfficeTest.runCenter(), "物流管理"));
        // Both lists are seeded before opening: order 7001 is only in the waiting list, and 7002
        // is only in the shipped one.
        backend().reply("mvm_logistics/sellerLogistics/waitLogisticsInfo", "{\"status\":\"1\",\"data\":{\"list\":[{\"orderId\":\"7001\",\"buyerName\":\"王五\",\"productList\":[]}]}}");
        backend().reply("mvm_logistics/sellerLogistics/alreadyLogisticsInfo", "{\"status\":\"1\",\"data\":{\"list\":[{\"orderId\":\"7002\",\"buyerName\":\"赵六\",\"productList\":[]}]}}");
        LogisticsOrderManagerActivity orders = open(LogisticsOrderManagerActivity.class, tapCell(logistics, "物流单管理"));
        idleUntil(() -> texts(orders).contains("订单编号：7001"));
        assertTrue(texts(orders).contains("待发货"));
        assertFalse(texts(orders).contains("订单编号：7002"));

        // Each tab switch is checked at once, without idling, and only the chosen tab's order may
        // appear in the screen's texts.
        AppTestSupport.tap(orders.findViewById(R.id.send_layout));
        assertTrue(texts(orders).contains("订单编号：7002"));
        assertFalse(texts(orders).contains("订单编号：7001"));
        AppTestSupport.tap(orders.findViewById(R.id.wait_send_layout));
        assertTrue(texts(orders).contains("订单编号：7001"));
        assertFalse(texts(orders).contains("订单编号：7002"));
    }

    /** A shipment search takes a start date and then an end date, each picked from the calendar its own field opens. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aShipmentSearchTakesAStartAndAnEndDate() {
        ServerLogisticsControlActivity logistics = open(ServerLogisticsControlActivity.class, tapEntry(BackOfficeTest.runCenter(), "物流管理"));
        backend().reply("mvm_logistics/sellerLogistics/sellerLogisticsInfoList", "{\"status\":\"1\",\"data\":{\"list\":[{\"orderId\":\"7001\","
                + "\"productNameList\":[\"长江七号\"],\"isInvoice\":0,\"logisticsState\":3,\"logisticsNum\":\"SF100\"}]}}");
        ServerLogisticsFollowingActivity following = open(ServerLogisticsFollowingActivity.class, tapCell(logistics, "物流跟踪"));
        idleUntil(() -> texts(following).contains("物流单号：SF100"));
        // The picked dates are expected in the current month, so the year-month prefix is built
        // from today. Calendar.MONTH is zero-based, so one is added and the month is padded to two
        // digits, making a month index of 0 read "-01-".
        Calendar today = Calendar.getInstance();
        String month = String.format("%d-%02d-", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);

        AppTestSupport.tap(following.findViewById(R.id.rukushijianLeft_ed));
        Dialog calendar = ShadowDialog.getLatestDialog();
        // Day "3" is picked in the start field's calendar and is expected to show padded as "03".
        AppTestSupport.tap(day(calendar.findViewById(R.id.calendar), "3"));
        AppTestSupport.tap(following.findViewById(R.id.rukushijianRight_ed));
        // The same dialog object must be showing again after the end field is tapped, so one
        // calendar serves both fields.
        assertTrue("the end date's field opens the calendar", calendar.isShowing());
        AppTestSupport.tap(day(calendar.findViewById(R.id.calendar), "20"));
        assertEquals(month + "03", ((TextView) following.findViewById(R.id.rukushijianLeft_ed)).getText().toString());
        assertEquals(month + "20", ((TextView) following.findViewById(R.id.rukushijianRight_ed)).getText().toString());

        AppTestSupport.tap(following.findViewById(R.id.search_tv));
        // The list made one request on opening and the search makes the second; the second's start
        // and end times must be the two picked dates.
        idleUntil(() -> backend().requests("mvm_logistics/sellerLogistics/sellerLogisticsInfoList").size() == 2);
        assertEquals(month + "03", backend().last("mvm_logistics/sellerLogistics/sellerLogisticsInfoList").fields.get("startTime"));
        assertEquals(month + "20", backend().last("mvm_logistics/sellerLogistics/sellerLogisticsInfoList").fields.get("endTime"));
    }

    /** A seller's second invoice is shipped with a carrier whose name is shorter than five characters, and the number goes to that invoice. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anInvoiceIsShippedWithACarrierOfAShortName() {
        ServerSellerApplyActivity applies = sellerApplies();
        // Child 1 of the list is the second invoice, v2, and its add-logistics button opens the
        // form.
        AppTestSupport.tap(((ListView) applies.findViewById(R.id.seller_apply_listView)).getChildAt(1).findViewById(R.id.tianjiawuliudanhao));
        Dialog form = ShadowDialog.getLatestDialog();
        // In this form the logistics number is typed into the cinema_name field, and the carrier
        // list fills after it, as the wait shows.
        backend().reply("mvm_user/getExpressBusinessById.action", "{\"status\":\"1\",\"data\":{\"shippers\":[{\"shipperName\":\"顺丰速运\"}]}}");
        ((EditText) form.findViewById(R.id.cinema_name)).setText("SF1234567");
        ListView carriers = form.findViewById(R.id.list_view);
        idleUntil(() -> carriers.getChildCount() == 1);
        AppTestSupport.tap(carriers.getChildAt(0));
        backend().reply("mvm_order/SellerInvoice/addLogisticsNum", "{\"status\":\"1\"}");
        AppTestSupport.tap(form.findViewById(R.id.sure));
        idleUntil(() -> backend().last("mvm_order/SellerInvoice/addLogisticsNum") != null);
        assertEquals("顺丰速运", backend().last("mvm_order/SellerInvoice/addLogisticsNum").fields.get("logisticsCompany"));
        assertEquals("SF1234567", backend().last("mvm_order/SellerInvoice/addLogisticsNum").fields.get("logisticsNum"));
        // The request's objectId must be the second invoice's id, so the number goes to the row
        // whose button was tapped, not to the first row.
        assertEquals("v2", backend().last("mvm_order/SellerInvoice/addLogisticsNum").fields.get("objectId"));
    }

    /** The logistics form of a seller's invoice closed without a number: the invoice stays listed. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anInvoiceStaysWhenItsLogisticsFormIsCancelled() {
        ServerSellerApplyActivity applies = sellerApplies();
        AppTestSupport.tap(((ListView) applies.findViewById(R.id.seller_apply_listView)).getChildAt(1).findViewById(R.id.tianjiawuliudanhao));
        // The form is closed with its cancle button before any number is given.
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancle));
        AppTestSupport.idle();
        assertTrue(texts(applies).contains("发票抬头：月光公司"));
    }

    /** The sellers' invoice applications of 星辉 and 月光, opened from the run center's invoice management. */
    private static ServerSellerApplyActivity sellerApplies() {
        ServerInvoiceControlActivity invoices = open(ServerInvoiceControlActivity.class, tapEntry(BackOfficeTest.runCenter(), "发票管理"));
        // Two invoices are listed: v1 is complete, while v2 has only a shop name, a title and a
        // type, so rows must render even without an amount or date.
        backend().reply("mvm_order/SellerInvoice/getCmsInvoice", "{\"status\":\"1\",\"data\":{\"resData\":[{\"invoiceId\":\"v1\",\"shopId\":\"7\","
                + "\"shopName\":\"星辉\",\"invoiceAmount\":\"300\",\"invoiceTitleContent\":\"星辉公司\",\"invoiceType\":\"2\",\"creationDate\":\"2019-06-02\"},"
                + "{\"invoiceId\":\"v2\",\"shopName\":\"月光\",\"invoiceTitleContent\":\"月光公司\",\"invoiceType\":\"2\"}]}}");
        ServerSellerApplyActivity applies = open(ServerSellerApplyActivity.class, tapCell(invoices, "商家物流"));
        // Waiting on the second row's title lets callers tap list child 1 right away.
        idleUntil(() -> texts(applies).contains("发票抬头：月光公司"));
        return applies;
    }

    /** The calendar's cell that shows this day of the month. */
    private static View day(View v, String day) {
        // A cell matches only if its text equals the day exactly and it is enabled with a click
        // listener, so a same-numbered label that can't be tapped is passed over.
        if (v instanceof TextView && day.equals(((TextView) v).getText().toString()) && v.isEnabled() && v.hasOnClickListeners()) {
            return v;
        }
        // Otherwise children are searched depth-first in order and the first match is returned;
        // null comes back when nothing in the tree matches.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = day(((ViewGroup) v).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
