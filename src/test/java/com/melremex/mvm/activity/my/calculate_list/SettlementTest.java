/*
 * Follows the buyer's settlement screens from the My tab's settlement entry:
 * OrderCalculateActivity opens the unsettled orders list and the records list, a record opens its
 * detail, and a chosen unsettled order leads to OrderCalculatePayActivity and an Alipay payment.
 * setUp takes the intent the My tab entry actually sends, so every test starts the settlement home
 * with the same extras the app passes. Each later screen is built from the intent the previous one
 * recorded, replies are queued before the screen or click that requests them, and idleUntil waits
 * on text, dialogs or request counts because the answers arrive asynchronously.
 */
package com.melremex.mvm.activity.my.calculate_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.dialog.DialogPayChooseActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 4: the buyer's settlements, unsettled orders and the settlement records with their details. */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {

    private Intent calculate;

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "小王");
        // Captured once per test from a real My tab click, so it carries whatever extras that
        // entry adds.
        calculate = fromMyTab(R.id.calculate_list_layout);
    }

    /** The Intent that an entry of MainActivity's My tab sends. */
    private static Intent fromMyTab(int entry) {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.findViewById(R.id.my_layout).performClick();
        AppTestSupport.idle();
        // Drops starts from creation and the tab switch, so the start read below is the one the
        // entry click causes.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(entry).performClick();
        // Returns the intent the entry click started, or null if it started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void unsettledOrdersAndARecordWithItsDetailShow() {
        OrderCalculateActivity home = Robolectric.buildActivity(OrderCalculateActivity.class, calculate).setup().get();
        home.findViewById(R.id.no_calculate_order_layout).performClick();
        Intent unsettled = shadowOf(home).getNextStartedActivity();
        // The unsettled entry passes its title as the "calculate" extra to the state screen.
        assertEquals("未结清订单", unsettled.getStringExtra("calculate"));
        AppTestSupport.backend().reply("mvm_order/boxOffice/settleOrder", "{\"status\":\"1\",\"totalPage\":1,\"orderListVoList\":"
                + "[{\"orderId\":\"61\",\"shopName\":\"光影店\",\"circuitName\":\"万达院线\",\"theaterName\":\"CBD店\",\"productVoList\":[]}]}");
        OrderCalculateStateActivity state = Robolectric.buildActivity(OrderCalculateStateActivity.class, unsettled).setup().get();
        // circuitName and theaterName are shown joined with no separator.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(state).contains("万达院线CBD店"));
        // With the unsettled title the request carries orderState "10080", while the settled title
        // in a later test gives "10050".
        assertEquals("10080", AppTestSupport.backend().last("mvm_order/boxOffice/settleOrder").fields.get("orderState"));

        home.findViewById(R.id.calculate_record_layout).performClick();
        Intent records = shadowOf(home).getNextStartedActivity();
        AppTestSupport.backend().reply("mvm_order/boxOffice/settlementRecord", "{\"status\":\"1\",\"settleList\":[{\"settleId\":\"401\","
                + "\"settleTime\":\"2024-06-01\",\"orderId\":\"61\",\"shopName\":\"光影店\",\"settledBoxOffice\":\"900\",\"paymentSeller\":\"450\"}]}");
        OrderCalculateRecordActivity record = Robolectric.buildActivity(OrderCalculateRecordActivity.class, records).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(record).contains("结算编号：401"));
        ListView list = record.findViewById(R.id.xList_view);
        // populateItems lays out the list's rows so that getChildAt can return them.
        shadowOf(list).populateItems();
        // Header views come first among the children, and the index is offset by the first visible
        // position, so this picks the first data row: with one header and position 0 visible,
        // child 1.
        list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.right_key).performClick();
        Intent detail = shadowOf(record).getNextStartedActivity();
        // The record's settleId is passed on to the detail screen.
        assertEquals("401", detail.getStringExtra("settleId"));
        AppTestSupport.backend().reply("mvm_order/boxOffice/settlementDetail", "{\"status\":\"1\",\"orderId\":\"61\",\"shopName\":\"光影店\","
                + "\"circuitName\":\"万达院线\",\"theaterName\":\"CBD店\",\"settleList\":[{\"productName\":\"流浪地球\",\"realTimeBoxOffice\":\"900\","
                + "\"paymentSeller\":\"450\"}]}");
        OrderCalculateRecordDetailActivity detailScreen = Robolectric.buildActivity(OrderCalculateRecordDetailActivity.class, detail).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(detailScreen).contains("流浪地球"));
        assertTrue(AppTestSupport.texts(detailScreen).contains("光影店"));
    }

    @Test
    public void aRepeatedSettlementPaymentAsksForTheOrdersNumberAndAmount() {
        OrderCalculateActivity home = Robolectric.buildActivity(OrderCalculateActivity.class, calculate).setup().get();
        home.findViewById(R.id.no_calculate_order_layout).performClick();
        AppTestSupport.backend().reply("mvm_order/boxOffice/settleOrder", "{\"status\":\"1\",\"totalPage\":1,\"orderListVoList\":"
                + "[{\"orderId\":\"61\",\"shopName\":\"光影店\",\"circuitName\":\"万达院线\",\"theaterName\":\"CBD店\",\"productVoList\":[]}]}");
        OrderCalculateStateActivity state = Robolectric.buildActivity(OrderCalculateStateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(state).contains("万达院线CBD店"));
        ListView orders = state.findViewById(R.id.xList_view);
        shadowOf(orders).populateItems();
        // Ticking the first order's checkbox selects it for settlement.
        orders.getChildAt(orders.getHeaderViewsCount() - orders.getFirstVisiblePosition()).findViewById(R.id.checkbox).performClick();
        state.findViewById(R.id.calculate).performClick();
        // The reply holds order 61 and one product with a seller payment of 450.00, and the pay
        // screen shows that as its total.
        AppTestSupport.backend().reply("mvm_order/boxOffice/settlementBombFrame", "{\"status\":\"1\",\"orderId\":61,\"theaterId\":\"8\","
                + "\"settleList\":[{\"productDetailId\":5,\"paymentSeller\":\"450.00\"}]}");
        OrderCalculatePayActivity pay = Robolectric.buildActivity(OrderCalculatePayActivity.class, shadowOf(state).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(pay).contains("总计：¥450.00"));

        // Alipay is installed on this phone; the payment stand-in answers unpaid
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "Pay");
        // Registering an activity with a VIEW filter for the alipays scheme makes the package
        // manager resolve such intents on this device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay,
                new IntentFilter(Intent.ACTION_VIEW) {{ addDataScheme("alipays"); addCategory(Intent.CATEGORY_DEFAULT); }});
        // The settlement and the Alipay order replies are both queued before the pay button sends
        // their requests.
        AppTestSupport.backend().reply("mvm_order/boxOffice/posSettlement", "{\"status\":\"1\",\"totalPrice\":\"450.00\",\"orderId\":\"61\"}");
        AppTestSupport.backend().reply("pay/aliPay/createAppPay", "{\"status\":\"1\",\"data\":\"app_id=1\"}");
        pay.findViewById(R.id.go_calculate).performClick();
        // The choose dialog appears only after the settlement is answered, so the test waits for
        // it.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogPayChooseActivity);
        ShadowDialog.getLatestDialog().findViewById(R.id.apli_layout).performClick();
        AppTestSupport.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // createAppPay carries as orderNo the orderId from the posSettlement reply.
        assertEquals("61", AppTestSupport.backend().last("pay/aliPay/createAppPay").fields.get("orderNo"));

        // The started activity is built from its recorded intent so the result screen can be
        // driven.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        // Three simulated seconds let the result screen's delayed work run before its button is
        // tapped.
        shadowOf(result.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Going back from the result shows the choose dialog again, and picking Alipay a second
        // time sends a second createAppPay.
        AppTestSupport.tap(result.findViewById(R.id.back_home_two));
        ShadowDialog.getLatestDialog().findViewById(R.id.apli_layout).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().requests("pay/aliPay/createAppPay").size() == 2);
        // The second request's sign must be Constant.getSHA1 applied to the order, the amount and
        // the comment joined as query pairs, so the payment reuses order 61 and 450.00.
        assertEquals(Constant.getSHA1("orderNo=61&totalAmount=450.00&comment=UCS"),
                AppTestSupport.backend().last("pay/aliPay/createAppPay").fields.get("sign"));
    }

    @Test
    public void aFailedListShowsTheEmptyPageAndNoSeatsSaySo() {
        Intent unsettled = new Intent(RuntimeEnvironment.getApplication(), OrderCalculateStateActivity.class);
        // The settled title with type "buyer" is passed here directly, instead of coming from the
        // home screen.
        unsettled.putExtra("calculate", "已结清订单");
        unsettled.putExtra("type", "buyer");
        // A status of "0" must leave the list on its empty common_layout.
        AppTestSupport.backend().reply("mvm_order/boxOffice/settleOrder", "{\"status\":\"0\"}");
        OrderCalculateStateActivity state = Robolectric.buildActivity(OrderCalculateStateActivity.class, unsettled).setup().get();
        AppTestSupport.idleUntil(() -> state.findViewById(R.id.common_layout).isShown());
        assertEquals("10050", AppTestSupport.backend().last("mvm_order/boxOffice/settleOrder").fields.get("orderState"));

        // AdapterTicketDetail's 查看座位
        Intent seats = new Intent(RuntimeEnvironment.getApplication(), OrderCDlSeatLookActivity.class);
        // The seat screen is opened directly with boxOfficeId "7" and a sell time.
        seats.putExtra("boxOfficeId", "7");
        seats.putExtra("sellTime", "2024-06-01 19:30");
        AppTestSupport.backend().reply("mvm_order/boxOffice/lookSeat", "{\"status\":\"0\"}");
        // The controller is not kept, since only the toast and the request are checked.
        Robolectric.buildActivity(OrderCDlSeatLookActivity.class, seats).setup();
        AppTestSupport.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", AppTestSupport.backend().last("mvm_order/boxOffice/lookSeat").fields.get("boxOfficeId"));
    }

    @Test
    public void aRecordsDetailListsAProductWithoutASellersPayment() {
        OrderCalculateActivity home = Robolectric.buildActivity(OrderCalculateActivity.class, calculate).setup().get();
        home.findViewById(R.id.calculate_record_layout).performClick();
        AppTestSupport.backend().reply("mvm_order/boxOffice/settlementRecord", "{\"status\":\"1\",\"settleList\":[{\"settleId\":\"401\","
                + "\"settleTime\":\"2024-06-01\",\"orderId\":\"61\",\"shopName\":\"光影店\",\"settledBoxOffice\":\"900\",\"paymentSeller\":\"450\"}]}");
        OrderCalculateRecordActivity record = Robolectric.buildActivity(OrderCalculateRecordActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(record).contains("结算编号：401"));
        ListView list = record.findViewById(R.id.xList_view);
        shadowOf(list).populateItems();
        list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.right_key).performClick();
        // This detail reply has no paymentSeller and no circuit or theater names.
        AppTestSupport.backend().reply("mvm_order/boxOffice/settlementDetail", "{\"status\":\"1\",\"orderId\":\"61\",\"shopName\":\"光影店\","
                + "\"settleList\":[{\"productName\":\"流浪地球\",\"realTimeBoxOffice\":\"900\"}]}");
        OrderCalculateRecordDetailActivity detail = Robolectric.buildActivity(OrderCalculateRecordDetailActivity.class, shadowOf(record).getNextStartedActivity()).setup().get();
        // Passes only if the product row still renders with those fields missing.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(detail).contains("流浪地球"));
    }
}
