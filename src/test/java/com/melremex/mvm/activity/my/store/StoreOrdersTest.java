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

@RunWith(RobolectricTestRunner.class)
public class StoreOrdersTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "zhang");
    }

    @Test
    public void theOrdersToSendListTheStoresOrdersToSend() {
        backend().reply("mvm_store/shopInfo", "{\"status\":\"1\",\"data\":{\"shop_name\":\"光影小店\",\"shop_id\":12,\"waitDelivery\":1}}");
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(store).contains("光影小店"));
        store.findViewById(R.id.daifahuo).performClick();
        Intent toOrders = shadowOf(store).getNextStartedActivity();
        assertEquals("3", toOrders.getStringExtra("page"));

        backend().reply("mvm_order/sellerOrder/getAllSellerOrderInfo", "{\"status\":\"1\",\"totalPage\":1,\"orderListVoList\":[{\"orderId\":\"9001\","
                + "\"orderState\":\"10030\",\"orderType\":\"00100\",\"orderAmount\":\"50\",\"userName\":\"买家甲\",\"productVoList\":[]}]}");
        OrderManagerActivity orders = Robolectric.buildActivity(OrderManagerActivity.class, toOrders).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(orders).contains("订单编号：9001"));
        assertTrue(AppTestSupport.texts(orders).contains("买家甲"));
        assertEquals("12", backend().last("mvm_order/sellerOrder/getAllSellerOrderInfo").fields.get("shopId"));
        assertEquals("10030", backend().last("mvm_order/sellerOrder/getAllSellerOrderInfo").fields.get("orderState"));
    }

    @Test
    public void aRefundAlreadyMadeShowsItsStateWithoutTheHandlingButtons() {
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
}
