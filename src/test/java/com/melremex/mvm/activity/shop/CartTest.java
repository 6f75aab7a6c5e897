/*
 * Drives the cart, checkout and payment screens with Robolectric against a scripted backend. setUp
 * resets the app, logs a user in and queues canned JSON per endpoint, and each test then builds
 * activities, clicks views and idles until the expected text shows. The cart's selection reaches
 * AuditOrderActivity as the shoppingCartIdList and total_price extras. On load that screen calls
 * settlement; on submit it calls generateOrderByShopcar, then productIsPay with the returned
 * orderId, before the pay screen opens. backend().last exposes the fields of the latest request to
 * each endpoint, and failure paths are judged by toasts and a hidden progress layout.
 */
package com.melremex.mvm.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ExpandableListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the cart lists, selects and totals its goods, then the order is submitted and paid (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Two cart rows from different shops, priced as strings "10.5" and "20": choosing both totals
     * 30.50 and choosing the first alone totals 10.50. The same list answers both the cart and the
     * settlement endpoints.
     */
    private static final String GOODS = "[{\"shoppingCartId\":1,\"shopId\":3,\"shopName\":\"光影店\",\"productName\":\"流浪地球\","
            + "\"totalPrice\":\"10.5\",\"purchaseMode\":\"09004\"},{\"shoppingCartId\":2,\"shopId\":4,\"shopName\":\"星河店\","
            + "\"productName\":\"哪吒\",\"totalPrice\":\"20\",\"purchaseMode\":\"09004\"}]";

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        // Cart and order screens need a logged-in user; "12" is the stored user id.
        AppTestSupport.logIn("12", "小王");
        // Queued before any activity is built, so the cart's first load already finds its reply.
        AppTestSupport.backend().reply("mvm_order/shoppingCart/myShoppingCart", "{\"status\":\"1\",\"list\":" + GOODS + "}");
    }

    /**
     * Builds the cart screen on its own and returns only after its asynchronous load has drawn the
     * second row.
     */
    private ShoppingTrolleyActivity openCart() {
        // GoodsDetailsActivity opens the cart this way after adding goods to it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingTrolleyActivity.class);
        ShoppingTrolleyActivity cart = Robolectric.buildActivity(ShoppingTrolleyActivity.class, intent).setup().get();
        // Waiting for the last product name makes sure both rows are on screen before a test
        // clicks them.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(cart).contains("哪吒"));
        return cart;
    }

    @Test
    public void theCartTabSettlesAndThePaymentAnswersUnpaid() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // find_layout is the bottom-tab view that shows the cart inside MainActivity.
        main.findViewById(R.id.find_layout).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(main).contains("哪吒"));
        assertTrue(AppTestSupport.texts(main).contains("光影店"));
        // all_check selects every row, so the total is 10.5 + 20 = 30.50, shown with two decimals.
        main.findViewById(R.id.all_check).performClick();
        assertTrue(AppTestSupport.texts(main).contains("合计：¥30.50"));
        // Drops anything started while MainActivity was set up, so the next read returns only what
        // settle starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.settle).performClick();
        Intent settle = shadowOf(main).getNextStartedActivity();
        assertEquals(AuditOrderActivity.class.getName(), settle.getComponent().getClassName());
        // The ids of the chosen rows are joined with commas in list order.
        assertEquals("1,2", settle.getStringExtra("shoppingCartIdList"));

        // Alipay is installed; its PayTask stand-in answers "cancelled"
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.PayActivity");
        // Registering an activity that views "alipays" links makes the app's installed-Alipay
        // check pass, which is the default pay type's precondition; the third test covers its
        // absence.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipays");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay, filter);
        // Replies for the whole submit path: goods to show, an order id of "77", a passing stock
        // check and the pay order info.
        AppTestSupport.backend().reply("mvm_order/shoppingCart/settlement", "{\"list\":" + GOODS + "}");
        AppTestSupport.backend().reply("mvm_order/order/generateOrderByShopcar", "{\"status\":\"1\",\"orderId\":\"77\"}");
        AppTestSupport.backend().reply("mvm_order/order/productIsPay", "{\"status\":\"1\"}");
        AppTestSupport.backend().reply("pay/aliPay/createAppPay", "{\"status\":\"1\",\"data\":\"order-info\"}");
        // Built from the intent captured at settle, so it receives the same extras the cart sent.
        AuditOrderActivity audit = Robolectric.buildActivity(AuditOrderActivity.class, settle).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(audit).contains("哪吒"));
        assertTrue(AppTestSupport.texts(audit).contains("实付款：¥30.50"));
        // The ids given in the extra are passed through unchanged to the settlement request.
        assertEquals("1,2", AppTestSupport.backend().last("mvm_order/shoppingCart/settlement").fields.get("shoppingCartIdList"));
        audit.findViewById(R.id.submitOrder).performClick();
        // Order creation runs asynchronously, so the test waits until some activity has been
        // started.
        AppTestSupport.idleUntil(() -> shadowOf(audit).peekNextStartedActivity() != null);
        assertEquals(WXPayEntryActivity.class.getName(), shadowOf(audit).getNextStartedActivity().getComponent().getClassName());
        // The pay result is read from static fields on WXPayEntryActivity; the order id comes from
        // the generateOrderByShopcar reply.
        assertEquals("取消支付", WXPayEntryActivity.PAY_STATE);
        assertEquals("77", WXPayEntryActivity.ORDER_ID);
        assertEquals("1,2", AppTestSupport.backend().last("mvm_order/order/generateOrderByShopcar").fields.get("shoppingCartIdList"));
    }

    @Test
    public void selectionTotalsOnlyTheChosenGoodsAndNothingChosenIsRefused() {
        ShoppingTrolleyActivity cart = openCart();
        // With nothing chosen, settle only shows a toast and starts nothing.
        cart.findViewById(R.id.settle).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
        // the first shop's box chooses its goods only
        ExpandableListView list = cart.findViewById(R.id.cart_list_view);
        // Child 0 of the list is the first shop's group row, so its box selects only the 10.5
        // item.
        list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        assertTrue(AppTestSupport.texts(cart).contains("合计：¥10.50"));
        cart.findViewById(R.id.settle).performClick();
        Intent settle = shadowOf(cart).getNextStartedActivity();
        // Only the first row's id goes out.
        assertEquals("1", settle.getStringExtra("shoppingCartIdList"));
        // total_price carries the raw price string, not the formatted "10.50" shown on screen.
        assertEquals("10.5", settle.getStringExtra("total_price"));
        // a failed delete keeps the goods
        AppTestSupport.backend().reply("mvm_order/shoppingCart/deleteAllById", "{\"status\":\"0\"}");
        // Delete sends the ids of the chosen rows; a reply status of "0" shows the failure toast.
        cart.findViewById(R.id.delete).performClick();
        AppTestSupport.idleUntil(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", AppTestSupport.backend().last("mvm_order/shoppingCart/deleteAllById").fields.get("shoppingCartIdList"));
    }

    @Test
    public void anOrderIsNotSubmittedWithoutAlipayOrWhenTheServerRefusesIt() {
        // The extras are built by hand here, as the cart would send them for one chosen row.
        Intent settle = new Intent(RuntimeEnvironment.getApplication(), AuditOrderActivity.class);
        settle.putExtra("shoppingCartIdList", "1");
        settle.putExtra("total_price", "10.5");
        AppTestSupport.backend().reply("mvm_order/shoppingCart/settlement", "{\"list\":" + GOODS + "}");
        ActivityController<AuditOrderActivity> controller = Robolectric.buildActivity(AuditOrderActivity.class, settle).setup();
        AuditOrderActivity audit = controller.get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(audit).contains("流浪地球"));
        // No alipays handler is registered in this test, so the default pay type is refused.
        audit.findViewById(R.id.submitOrder).performClick();
        assertEquals("未检测到支付宝，请先安装", ShadowToast.getTextOfLatestToast());
        // The install check comes before order creation, so no order request is sent.
        assertNull(AppTestSupport.backend().last("mvm_order/order/generateOrderByShopcar"));

        // UnionPay is chosen on the pay type screen; the server then refuses the order
        audit.findViewById(R.id.pay_type).performClick();
        // pay_type opens SelectPayTypeActivity; it is built from that captured intent.
        Intent choose = shadowOf(audit).getNextStartedActivity();
        SelectPayTypeActivity payType = Robolectric.buildActivity(SelectPayTypeActivity.class, choose).setup().get();
        payType.findViewById(R.id.yinlian_item).performClick();
        // Picking an item finishes the chooser.
        assertTrue(payType.isFinishing());
        // The pause and resume stand for returning from the chooser; the chosen type's label is
        // checked only after it.
        controller.pause().resume();
        assertTrue(AppTestSupport.texts(audit).contains("线上（银联）"));
        // With UnionPay chosen, the Alipay check no longer blocks submit, and a reply status of
        // "0" gives the failure toast.
        AppTestSupport.backend().reply("mvm_order/order/generateOrderByShopcar", "{\"status\":\"0\"}");
        audit.findViewById(R.id.submitOrder).performClick();
        AppTestSupport.idleUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(audit).getNextStartedActivity());
    }

    /** An order the server refuses, or one whose goods ran out, gives the screen back to the buyer. */
    @Test
    public void aRefusedOrRunOutOrderTakesTheProgressAway() {
        Intent settle = new Intent(RuntimeEnvironment.getApplication(), AuditOrderActivity.class);
        settle.putExtra("shoppingCartIdList", "1");
        settle.putExtra("total_price", "10.5");
        AppTestSupport.backend().reply("mvm_order/shoppingCart/settlement", "{\"list\":" + GOODS + "}");
        ActivityController<AuditOrderActivity> controller = Robolectric.buildActivity(AuditOrderActivity.class, settle).setup();
        AuditOrderActivity audit = controller.get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(audit).contains("流浪地球"));
        // UnionPay is chosen first, so submit is not blocked by the missing Alipay handler.
        audit.findViewById(R.id.pay_type).performClick();
        SelectPayTypeActivity payType = Robolectric.buildActivity(SelectPayTypeActivity.class, shadowOf(audit).getNextStartedActivity()).setup().get();
        payType.findViewById(R.id.yinlian_item).performClick();
        controller.pause().resume();

        AppTestSupport.backend().reply("mvm_order/order/generateOrderByShopcar", "{\"status\":\"0\"}");
        audit.findViewById(R.id.submitOrder).performClick();
        AppTestSupport.idleUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast, the progress overlay must be hidden again so the buyer can
        // retry.
        assertEquals(View.GONE, audit.findViewById(R.id.progress_layout).getVisibility());

        AppTestSupport.backend().reply("mvm_order/order/generateOrderByShopcar", "{\"status\":\"1\",\"orderId\":\"77\"}");
        // Stock-check status "2" means some goods ran out, which gives its own toast.
        AppTestSupport.backend().reply("mvm_order/order/productIsPay", "{\"status\":\"2\"}");
        audit.findViewById(R.id.submitOrder).performClick();
        AppTestSupport.idleUntil(() -> "该订单部分商品已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The stock check is sent the order id taken from the generateOrderByShopcar reply.
        assertEquals("77", AppTestSupport.backend().last("mvm_order/order/productIsPay").fields.get("orderId"));
        assertEquals(View.GONE, audit.findViewById(R.id.progress_layout).getVisibility());
    }

    /** An order reply without its id, or a stock check that answers an error, gives the screen back to the buyer. */
    @Test
    public void anOrderWithoutAnIdOrAFailedStockCheckTakesTheProgressAway() {
        Intent settle = new Intent(RuntimeEnvironment.getApplication(), AuditOrderActivity.class);
        settle.putExtra("shoppingCartIdList", "1");
        settle.putExtra("total_price", "10.5");
        AppTestSupport.backend().reply("mvm_order/shoppingCart/settlement", "{\"list\":" + GOODS + "}");
        ActivityController<AuditOrderActivity> controller = Robolectric.buildActivity(AuditOrderActivity.class, settle).setup();
        AuditOrderActivity audit = controller.get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(audit).contains("流浪地球"));
        audit.findViewById(R.id.pay_type).performClick();
        SelectPayTypeActivity payType = Robolectric.buildActivity(SelectPayTypeActivity.class, shadowOf(audit).getNextStartedActivity()).setup().get();
        payType.findViewById(R.id.yinlian_item).performClick();
        controller.pause().resume();

        // Status "1" but no orderId field.
        AppTestSupport.backend().reply("mvm_order/order/generateOrderByShopcar", "{\"status\":\"1\"}");
        audit.findViewById(R.id.submitOrder).performClick();
        // This case asserts no toast, so the test waits for the request and then idles once more
        // so the reply is handled.
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().last("mvm_order/order/generateOrderByShopcar") != null);
        AppTestSupport.idle();
        assertEquals(View.GONE, audit.findViewById(R.id.progress_layout).getVisibility());

        AppTestSupport.backend().reply("mvm_order/order/generateOrderByShopcar", "{\"status\":\"1\",\"orderId\":\"77\"}");
        // Status "0" with a message is the stock-check error case.
        AppTestSupport.backend().reply("mvm_order/order/productIsPay", "{\"status\":\"0\",\"msg\":\"系统繁忙\"}");
        audit.findViewById(R.id.submitOrder).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().last("mvm_order/order/productIsPay") != null);
        AppTestSupport.idle();
        assertEquals(View.GONE, audit.findViewById(R.id.progress_layout).getVisibility());
    }
}
