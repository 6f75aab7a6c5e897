/*
 * Robolectric tests that walk the seller's store screens: the store page opens the orders-to-send
 * list, a list row opens the order's details, and separate tests cover refund and return screens.
 * Each test queues a canned JSON reply for a backend path before building the activity that
 * requests it. It then idles the main looper until the expected text appears. Navigation is
 * followed by taking the intent the previous activity started from its shadow and building the
 * next activity from that intent. Several tests repeat the same store-page preamble, so a change
 * to the shop reply or to the daifahuo button affects all of them.
 */
package com.melremex.mvm.activity.my.store;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import android.view.ViewGroup;

@RunWith(RobolectricTestRunner.class)
public class StoreOrdersTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        // Every test runs as user id "12", the same number the shop reply below carries as
        // shop_id, so the shopId field asserted later matches either source.
        AppTestSupport.logIn("12", "zhang");
    }

    @Test
    public void aGoodsRowOpensTheOrdersDetailsWhereItsDevicesUnfold() {
        // The reply is queued before setup() because setup() runs onCreate, which may send the
        // request at once; waiting for the shop name proves the reply was applied.
        backend().reply("mvm_store/shopInfo", "{\"status\":\"1\",\"data\":{\"shop_name\":\"光影小店\",\"shop_id\":12,\"waitDelivery\":1}}");
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(store).contains("光影小店"));
        // The click only records a started intent, and nothing is built from it yet, so the order
        // list reply can still be queued after the click and before the orders activity is created
        // from that intent.
        store.findViewById(R.id.daifahuo).performClick();
        // One order with one product, so the list row has a goods_layout to tap and shows the
        // product name the next wait looks for.
        backend().reply("mvm_order/sellerOrder/getAllSellerOrderInfo", "{\"status\":\"1\",\"totalPage\":1,\"orderListVoList\":[{\"orderId\":\"9001\","
                + "\"orderState\":\"10030\",\"orderType\":\"00100\",\"orderAmount\":\"50\",\"userName\":\"买家甲\",\"productVoList\":[{"
                + "\"productName\":\"长河\",\"orderType\":\"00101\",\"deviceType\":\"2\",\"purchaseMode\":\"09001\",\"purchaseQty\":\"2\"}]}]}");
        OrderManagerActivity orders = Robolectric.buildActivity(OrderManagerActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(orders).contains("长河"));

        // The goods area of the row, not the whole row, is what opens the details, and it passes
        // the order's id as the "orderId" extra.
        AppTestSupport.tap(orders.findViewById(R.id.goods_layout));
        Intent toDetails = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderManagerDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        assertEquals("9001", toDetails.getStringExtra("orderId"));
        // The device sits two levels deep, in deviceGroupInfo and then deviceVOList; the details
        // screen renders it but keeps it folded.
        backend().reply("mvm_order/sellerOrder/getSellerOrderDetailInfo", "{\"status\":\"1\",\"data\":{\"orderId\":\"9001\",\"orderState\":\"10030\","
                + "\"orderDetailProductVoList\":[{\"productName\":\"长河\",\"sendMode\":\"13003\",\"purchaseMode\":\"09001\",\"purchaseModeName\":\"按次\","
                + "\"deviceType\":\"2\",\"deviceGroupInfo\":[{\"deviceVOList\":[{\"deviceType\":\"02\",\"deviceName\":\"书房电脑\",\"deviceSerialNumber\":\"SN1\"}]}]}]}}");
        OrderManagerDetailsActivity details = Robolectric.buildActivity(OrderManagerDetailsActivity.class, toDetails).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).contains("订单编号：9001"));
        // Devices stay hidden until look_detail_layout is tapped, so the device name must be
        // absent first and present only after the tap.
        assertFalse(AppTestSupport.texts(details).contains("书房电脑"));
        AppTestSupport.tap(details.findViewById(R.id.look_detail_layout));
        assertTrue(AppTestSupport.texts(details).contains("书房电脑"));
    }

    @Test
    public void theOrdersToSendListTheStoresOrdersToSend() {
        backend().reply("mvm_store/shopInfo", "{\"status\":\"1\",\"data\":{\"shop_name\":\"光影小店\",\"shop_id\":12,\"waitDelivery\":1}}");
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(store).contains("光影小店"));
        store.findViewById(R.id.daifahuo).performClick();
        // The intent is taken before the list reply is queued; that is fine because the orders
        // activity is only built from it further down.
        Intent toOrders = shadowOf(store).getNextStartedActivity();
        // The to-send button opens the order manager on page "3".
        assertEquals("3", toOrders.getStringExtra("page"));

        backend().reply("mvm_order/sellerOrder/getAllSellerOrderInfo", "{\"status\":\"1\",\"totalPage\":1,\"orderListVoList\":[{\"orderId\":\"9001\","
                + "\"orderState\":\"10030\",\"orderType\":\"00100\",\"orderAmount\":\"50\",\"userName\":\"买家甲\",\"productVoList\":[]}]}");
        OrderManagerActivity orders = Robolectric.buildActivity(OrderManagerActivity.class, toOrders).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(orders).contains("订单编号：9001"));
        assertTrue(AppTestSupport.texts(orders).contains("买家甲"));
        // last() returns the most recent recorded request for the path, and fields holds its form
        // fields; the list request must carry the shop id and the orderState the page selects.
        assertEquals("12", backend().last("mvm_order/sellerOrder/getAllSellerOrderInfo").fields.get("shopId"));
        assertEquals("10030", backend().last("mvm_order/sellerOrder/getAllSellerOrderInfo").fields.get("orderState"));
    }

    /** A film order sent to a circuit and a theater: 查看更多, tapped where it stands, shows the further address and hides it again. */
    @Test
    public void aFilmOrdersLookMoreShowsItsFurtherAddresses() {
        // The reply names a circuit contact and a theater contact and leaves the person contact
        // empty; only the first contact shows until look_more_layout is tapped.
        backend().reply("mvm_order/sellerOrder/getSellerOrderDetailInfo", "{\"status\":\"1\",\"data\":{\"orderId\":\"9001\","
                + "\"creationDate\":\"2024-05-01\",\"userName\":\"买家甲\",\"orderState\":\"10030\",\"circuitLinkname\":\"张三\","
                + "\"theaterLinkname\":\"李四\",\"personLinkname\":\"\",\"orderDetailProductVoList\":[{\"productName\":\"长河\",\"sendMode\":\"13002\",\"sendModeName\":\"物流\",\"purchaseMode\":\"09004\",\"purchaseModeName\":\"买断\","
                + "\"deviceGroupInfo\":[{\"deviceVOList\":[{\"circuitName\":\"星光院线\",\"theaterName\":\"一号影城\"}]}]}]}}");
        // as a row of the store's orders sends it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderManagerDetailsActivity.class);
        // These four extras match what an order list row puts in its intent, with an empty
        // paymentObject.
        intent.putExtra("orderId", "9001");
        intent.putExtra("shopId", "12");
        intent.putExtra("orderType", "00100");
        intent.putExtra("paymentObject", "");
        OrderManagerDetailsActivity details = Robolectric.buildActivity(OrderManagerDetailsActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).contains("订单编号：9001"));
        // The contact lines end in five spaces, and the match is on the whole text, so the spacing
        // must stay as it is.
        assertTrue(AppTestSupport.texts(details).contains("联系人：张三     "));
        assertFalse(AppTestSupport.texts(details).contains("联系人：李四     "));
        // look_more_layout toggles: the first tap reveals the theater contact and the second tap
        // hides it again.
        AppTestSupport.tap(details.findViewById(R.id.look_more_layout));
        assertTrue(AppTestSupport.texts(details).contains("联系人：李四     "));
        AppTestSupport.tap(details.findViewById(R.id.look_more_layout));
        assertFalse(AppTestSupport.texts(details).contains("联系人：李四     "));
    }

    @Test
    public void aRefundAlreadyMadeShowsItsStateWithoutTheHandlingButtons() {
        // The reply's supportState alone makes the screen show the finished refund text and leave
        // out both handling buttons, even though productVO is empty.
        backend().reply("mvm_order/sellerSupport/sellerRefundMessage", "{\"status\":\"1\",\"orderInfo\":{\"submitReason\":\"不想要了\","
                + "\"submitVoucherVO\":[],\"orderInfoVO\":{\"orderId\":7001,\"supportState\":\"22010\",\"productVO\":[]}}}");
        // as the order list's 退款信息 sends it
        OrderManagerBackMoneyActivity refund = Robolectric.buildActivity(OrderManagerBackMoneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderManagerBackMoneyActivity.class).putExtra("orderId", "7001")).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(refund).contains("退款成功"));
        assertTrue(AppTestSupport.texts(refund).contains("退款原因：不想要了"));
        assertFalse(AppTestSupport.texts(refund).contains("拒绝申请"));
        assertFalse(AppTestSupport.texts(refund).contains("同意申请"));
    }

    /** A return's details, opened from the news page's first tab, offer 拒绝 and 同意; 拒绝 opens the refusal. */
    @Test
    public void aReturnIsRefusedOrAgreedByItsButtons() {
        // No reply is queued here; the news page's first tab opens ReturnGoodsActivity without any
        // backend data.
        FastNewsActivity news = Robolectric.buildActivity(FastNewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FastNewsActivity.class)).setup().get();
        AppTestSupport.tap(news.findViewById(R.id.tab1));
        ReturnGoodsActivity ret = Robolectric.buildActivity(ReturnGoodsActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        // A plain idle is used because there is no loaded text to wait for; the two buttons come
        // from the layout.
        AppTestSupport.idle();
        assertTrue(AppTestSupport.texts(ret).containsAll(Arrays.asList("拒绝", "同意")));
        AppTestSupport.tap(ret.findViewById(R.id.refuse));
        assertEquals(ReturnGoodsRefuseActivity.class.getName(), shadowOf(ret).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOrderWithoutAProductListIsStillListed() {
        backend().reply("mvm_store/shopInfo", "{\"status\":\"1\",\"data\":{\"shop_name\":\"光影小店\",\"shop_id\":12,\"waitDelivery\":1}}");
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(store).contains("光影小店"));
        store.findViewById(R.id.daifahuo).performClick();
        // This order has no productVoList key at all; the row must still appear, with a goods
        // count of 0.
        backend().reply("mvm_order/sellerOrder/getAllSellerOrderInfo", "{\"status\":\"1\",\"totalPage\":1,\"orderListVoList\":[{\"orderId\":\"9001\","
                + "\"orderState\":\"10030\",\"orderType\":\"00100\",\"orderAmount\":\"50\",\"userName\":\"买家甲\"}]}");
        OrderManagerActivity orders = Robolectric.buildActivity(OrderManagerActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(orders).contains("订单编号：9001"));
        assertTrue(AppTestSupport.texts(orders).contains("共0件商品"));
    }

    /** The orders to send fail to load once; shown again, the tab lists the orders of its next load. */
    @Test
    public void theOrdersToSendShowAgainAfterAFailedLoad() {
        // The same shop preamble as the other tests gets to the orders-to-send list.
        backend().reply("mvm_store/shopInfo", "{\"status\":\"1\",\"data\":{\"shop_name\":\"光影小店\",\"shop_id\":12,\"waitDelivery\":1}}");
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(store).contains("光影小店"));
        store.findViewById(R.id.daifahuo).performClick();
        // Status "0" makes the first load fail, so the list stays empty.
        backend().reply("mvm_order/sellerOrder/getAllSellerOrderInfo", "{\"status\":\"0\"}");
        OrderManagerActivity orders = Robolectric.buildActivity(OrderManagerActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        // The wait counts requests instead of looking for text, because a failed load shows no
        // order text to wait on.
        AppTestSupport.idleUntil(() -> backend().requests("mvm_order/sellerOrder/getAllSellerOrderInfo").size() == 1);
        AppTestSupport.idle();
        // The TabLayout's first child holds the tab views, so getChildAt(1) and getChildAt(2)
        // below are the second and third tabs.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) orders.findViewById(R.id.tabLayout)).getChildAt(0);
        AppTestSupport.tap(tabs.getChildAt(1));
        // Switching tabs sends another list request; the second request happens before a good
        // reply is queued.
        AppTestSupport.idleUntil(() -> backend().requests("mvm_order/sellerOrder/getAllSellerOrderInfo").size() == 2);
        AppTestSupport.idle();

        // The good reply is queued only now, after the second request, so it can only answer the
        // third load.
        backend().reply("mvm_order/sellerOrder/getAllSellerOrderInfo", "{\"status\":\"1\",\"totalPage\":1,\"orderListVoList\":[{\"orderId\":\"9001\","
                + "\"orderState\":\"10030\",\"orderType\":\"00100\",\"orderAmount\":\"50\",\"userName\":\"买家甲\",\"productVoList\":[]}]}");
        AppTestSupport.tap(tabs.getChildAt(2));
        AppTestSupport.idleUntil(() -> backend().requests("mvm_order/sellerOrder/getAllSellerOrderInfo").size() == 3);
        AppTestSupport.idle();
        // The third request, made after tapping the third tab, carries orderState "10030", the
        // same value the page "3" load sent in the test above, and the orders of that load are
        // listed.
        assertEquals("10030", backend().last("mvm_order/sellerOrder/getAllSellerOrderInfo").fields.get("orderState"));
        assertTrue(AppTestSupport.texts(orders).contains("订单编号：9001"));
    }
}
