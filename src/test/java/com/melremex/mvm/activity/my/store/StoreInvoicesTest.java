package com.melremex.mvm.activity.my.store;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.invoice_manager.ApplyOpenInvoiceActivity;
import com.melremex.mvm.activity.my.store.invoice_manager.BuyerApplyRecordActivity;
import com.melremex.mvm.activity.my.store.invoice_manager.InvoiceManagerActivity;
import com.melremex.mvm.activity.my.store.invoice_manager.InvoiceOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreInvoicesTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "zhang");
    }

    @Test
    public void theStoreAsksForAnInvoiceOverTheOrdersItChose() {
        backend().reply("mvm_store/shopInfo", "{\"status\":\"1\",\"data\":{\"shop_name\":\"光影小店\",\"shop_id\":12}}");
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(store).contains("光影小店"));
        store.findViewById(R.id.invoice_manager).performClick();
        InvoiceManagerActivity invoices = Robolectric.buildActivity(InvoiceManagerActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        invoices.findViewById(R.id.apply_open_invoice_layout).performClick();

        backend().reply("mvm_order/SellerInvoice/getShopOrderInfo", "{\"status\":\"1\",\"data\":{\"resData\":[{\"orderNum\":\"5001\",\"orderAmount\":\"200\","
                + "\"shopServiceCharge\":\"10\",\"shopServiceAmount\":\"20\",\"creationDate\":\"2019-06-01\",\"isParent\":\"1\"}]}}");
        ApplyOpenInvoiceActivity apply = Robolectric.buildActivity(ApplyOpenInvoiceActivity.class, shadowOf(invoices).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(apply).contains("订    单    号：5001"));
        assertEquals("12", backend().last("mvm_order/SellerInvoice/getShopOrderInfo").fields.get("shopId"));
        apply.findViewById(R.id.open).performClick();
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.checkbox).performClick();
        apply.findViewById(R.id.open).performClick();
        Intent toInvoice = shadowOf(apply).getNextStartedActivity();
        assertEquals("200.00", toInvoice.getStringExtra("price"));

        apply.findViewById(R.id.look_detail).performClick();
        Intent toDetail = shadowOf(apply).getNextStartedActivity();
        assertEquals(InvoiceOrderDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        backend().reply("mvm_order/SellerInvoice/getShopOrderDetail", "{\"status\":\"1\",\"data\":{\"resData\":[{\"orderNum\":\"5001-1\",\"detailNum\":\"2\","
                + "\"orderAmount\":\"120\",\"shopServiceCharge\":\"10%\",\"shopServiceAmount\":\"12\"}]}}");
        InvoiceOrderDetailActivity detail = Robolectric.buildActivity(InvoiceOrderDetailActivity.class, toDetail).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(detail).contains("订单编号：5001-1"));
        assertTrue(AppTestSupport.texts(detail).contains("服务费：¥12"));
        assertEquals("5001", backend().last("mvm_order/SellerInvoice/getShopOrderDetail").fields.get("orderNum"));
    }

    /** After a short last page, sorting reloads from page 1 and a full first page can be followed by more. */
    @Test
    public void sortingAfterAShortPageCanLoadMoreAgain() {
        backend().reply("mvm_order/SellerInvoice/getShopOrderInfo", "{\"status\":\"1\",\"data\":{\"resData\":[{\"orderNum\":\"5001\",\"orderAmount\":\"200\",\"isParent\":\"1\"}]}}");
        // as the invoice manager opens it
        ApplyOpenInvoiceActivity apply = Robolectric.buildActivity(ApplyOpenInvoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyOpenInvoiceActivity.class).putExtra("shopId", "12")).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(apply).contains("订    单    号：5001"));

        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"orderNum\":\"60").append(i).append("\",\"orderAmount\":\"100\",\"isParent\":\"1\"}");
        }
        backend().reply("mvm_order/SellerInvoice/getShopOrderInfo", "{\"status\":\"1\",\"data\":{\"resData\":[" + rows + "]}}");
        AppTestSupport.tap(apply.findViewById(R.id.rank));
        AppTestSupport.idle();
        ListView list = apply.findViewById(R.id.xList_view);
        list.setSelection(list.getCount() - 2); // scrolled to the last order, above the footer
        AppTestSupport.idle();
        assertTrue(AppTestSupport.texts(apply).contains("查看更多"));
    }

    /** An ordinary invoice asked of the store: its row keeps the bottom bar, with 发票详情, hidden. */
    @Test
    public void anOrdinaryInvoiceRequestShowsNoDetailLink() {
        backend().reply("mvm_store/shopInfo", "{\"status\":\"1\",\"data\":{\"shop_name\":\"光影小店\",\"shop_id\":12}}");
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(store).contains("光影小店"));
        store.findViewById(R.id.invoice_manager).performClick();
        InvoiceManagerActivity invoices = Robolectric.buildActivity(InvoiceManagerActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        backend().reply("mvm_order/SellerInvoice/getSellerHisInvoice", "{\"status\":\"1\",\"data\":{\"resData\":[{\"orderNums\":[\"5001\"],"
                + "\"invoiceAmount\":\"200\",\"invoiceTitleContent\":\"星光\",\"invoiceType\":\"1\",\"invoiceState\":\"0\"}]}}");
        invoices.findViewById(R.id.open_invoice_layout).performClick();
        BuyerApplyRecordActivity records = Robolectric.buildActivity(BuyerApplyRecordActivity.class, shadowOf(invoices).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(records).contains("发票抬头：星光"));
        assertFalse(AppTestSupport.texts(records).contains("发票详情"));
    }
}
