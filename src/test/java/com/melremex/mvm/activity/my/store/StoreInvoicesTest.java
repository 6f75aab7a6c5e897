/*
 * Robolectric tests of the store's invoice screens: applying for an invoice over chosen orders,
 * the order detail, and the paged invoice records. All of them are fed with JSON replies set on
 * backend(). invoiceManager opens the store and then the invoice manager from the store's click.
 * records builds on it to open the records behind one manager entry with a given first page.
 * applyOver builds the apply screen over a single page of orders. order, tenOrders and page write
 * the JSON rows, and more finds the 查看更多 footer that the paging tests tap. The paging checks look
 * at the pageNum and state that are sent, and at how many rows lie between the list's header and
 * footer views.
 */
package com.melremex.mvm.activity.my.store;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.invoice_manager.ApplyOpenInvoiceActivity;
import com.melremex.mvm.activity.my.store.invoice_manager.BuyerApplyRecordActivity;
import com.melremex.mvm.activity.my.store.invoice_manager.InvoiceManagerActivity;
import com.melremex.mvm.activity.my.store.invoice_manager.InvoiceOrderDetailActivity;
import com.melremex.mvm.widget.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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
        InvoiceManagerActivity invoices = invoiceManager();
        invoices.findViewById(R.id.apply_open_invoice_layout).performClick();

        // One parent order of 200. The wait matches that order's number row, whose label is padded
        // with spaces.
        backend().reply("mvm_order/SellerInvoice/getShopOrderInfo", "{\"status\":\"1\",\"data\":{\"resData\":[{\"orderNum\":\"5001\",\"orderAmount\":\"200\","
                + "\"shopServiceCharge\":\"10\",\"shopServiceAmount\":\"20\",\"creationDate\":\"2019-06-01\",\"isParent\":\"1\"}]}}");
        ApplyOpenInvoiceActivity apply = Robolectric.buildActivity(ApplyOpenInvoiceActivity.class, shadowOf(invoices).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(apply).contains("订    单    号：5001"));
        assertEquals("12", backend().last("mvm_order/SellerInvoice/getShopOrderInfo").fields.get("shopId"));
        // Pressing open with no order ticked must show the 请选择订单 toast.
        apply.findViewById(R.id.open).performClick();
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());
        // After the row's checkbox is ticked, the price extra is the ticked amount with two
        // decimals, so 200 becomes 200.00.
        apply.findViewById(R.id.checkbox).performClick();
        apply.findViewById(R.id.open).performClick();
        Intent toInvoice = shadowOf(apply).getNextStartedActivity();
        assertEquals("200.00", toInvoice.getStringExtra("price"));

        // look_detail opens the order detail, and the detail request must carry the order number
        // 5001.
        apply.findViewById(R.id.look_detail).performClick();
        Intent toDetail = shadowOf(apply).getNextStartedActivity();
        assertEquals(InvoiceOrderDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        backend().reply("mvm_order/SellerInvoice/getShopOrderDetail", "{\"status\":\"1\",\"data\":{\"resData\":[{\"orderNum\":\"5001-1\",\"detailNum\":\"2\","
                + "\"orderAmount\":\"120\",\"shopServiceCharge\":\"10%\",\"shopServiceAmount\":\"12\"}]}}");
        InvoiceOrderDetailActivity detail = Robolectric.buildActivity(InvoiceOrderDetailActivity.class, toDetail).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(detail).contains("订单编号：5001-1"));
        // The service amount of 12 shows after 服务费 with a yuan sign.
        assertTrue(AppTestSupport.texts(detail).contains("服务费：¥12"));
        assertEquals("5001", backend().last("mvm_order/SellerInvoice/getShopOrderDetail").fields.get("orderNum"));
    }

    /** After a short last page, sorting reloads from page 1 and a full first page can be followed by more. */
    @Test
    public void sortingAfterAShortPageCanLoadMoreAgain() {
        // The first page holds one order, fewer than ten, so the paging has ended. The sort tap
        // then reloads with a full page of ten orders.
        ApplyOpenInvoiceActivity apply = applyOver(order("5001", "200"));

        backend().reply("mvm_order/SellerInvoice/getShopOrderInfo", "{\"status\":\"1\",\"data\":{\"resData\":[" + tenOrders() + "]}}");
        AppTestSupport.tap(apply.findViewById(R.id.rank));
        AppTestSupport.idle();
        ListView list = apply.findViewById(R.id.xList_view);
        list.setSelection(list.getCount() - 2); // scrolled to the last order, above the footer
        AppTestSupport.idle();
        // After the full page of ten, the footer offers 查看更多 again.
        assertTrue(AppTestSupport.texts(apply).contains("查看更多"));
    }

    /** Exactly ten orders: the empty page asked for after them ends the paging under the rows. */
    @Test
    public void anEmptyPageAfterTenOrdersEndsThePaging() {
        // Ten orders fill the first page, so the footer offers more. The reply set next for the
        // following page is empty.
        ApplyOpenInvoiceActivity apply = applyOver(tenOrders());
        ListView list = apply.findViewById(R.id.xList_view);
        View more = AppTestSupport.moreUnder(list);
        backend().reply("mvm_order/SellerInvoice/getShopOrderInfo", "{\"status\":\"1\",\"data\":{\"resData\":[]}}");
        AppTestSupport.tap(more);
        // The wait ends once the second request has gone out, and the extra idle lets its empty
        // reply be handled.
        AppTestSupport.idleUntil(() -> backend().requests("mvm_order/SellerInvoice/getShopOrderInfo").size() == 2);
        AppTestSupport.idle();
        // The second request asks for pageNum 2. Since it returned nothing, the footer no longer
        // shows 查看更多.
        assertEquals("2", backend().last("mvm_order/SellerInvoice/getShopOrderInfo").fields.get("pageNum"));
        assertFalse(AppTestSupport.texts(apply).contains("查看更多"));
    }

    /** Two large ticked orders go to the invoice summed to the cent. */
    @Test
    public void largeTickedOrdersAreSummedToTheCent() {
        // The exact sum is 123456.78 + 234567.89 = 358024.67. At this size a float cannot hold the
        // cents, so the amounts must be summed exactly to match.
        ApplyOpenInvoiceActivity apply = applyOver(order("5001", "123456.78") + "," + order("5002", "234567.89"));
        // total_choose_pic ticks every order on the page at once.
        AppTestSupport.tap(apply.findViewById(R.id.total_choose_pic));
        AppTestSupport.tap(apply.findViewById(R.id.open));
        assertEquals("358024.67", shadowOf(apply).getNextStartedActivity().getStringExtra("price"));
    }

    /** ApplyOpenInvoiceActivity as the invoice manager opens it, over a first page of the given orders. */
    private static ApplyOpenInvoiceActivity applyOver(String orders) {
        // The reply is set before setup, because the screen asks for its first page as it starts.
        backend().reply("mvm_order/SellerInvoice/getShopOrderInfo", "{\"status\":\"1\",\"data\":{\"resData\":[" + orders + "]}}");
        ApplyOpenInvoiceActivity apply = Robolectric.buildActivity(ApplyOpenInvoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyOpenInvoiceActivity.class).putExtra("shopId", "12")).setup().get();
        ListView list = apply.findViewById(R.id.xList_view);
        // getCount includes header and footer views, so order rows have arrived only once the
        // count exceeds both.
        AppTestSupport.idleUntil(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return apply;
    }

    private static String order(String num, String amount) {
        return "{\"orderNum\":\"" + num + "\",\"orderAmount\":\"" + amount + "\",\"isParent\":\"1\"}";
    }

    /**
     * Ten orders, numbered 600 to 609 and each worth 100, filling one page.
     */
    private static String tenOrders() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append(order("60" + i, "100"));
        }
        return rows.toString();
    }

    /** An ordinary invoice asked of the store: its row keeps the bottom bar, with 发票详情, hidden. */
    @Test
    public void anOrdinaryInvoiceRequestShowsNoDetailLink() {
        InvoiceManagerActivity invoices = invoiceManager();
        // One ordinary record with invoiceType 1 and invoiceState 0, titled 星光.
        backend().reply("mvm_order/SellerInvoice/getSellerHisInvoice", "{\"status\":\"1\",\"data\":{\"resData\":[{\"orderNums\":[\"5001\"],"
                + "\"invoiceAmount\":\"200\",\"invoiceTitleContent\":\"星光\",\"invoiceType\":\"1\",\"invoiceState\":\"0\"}]}}");
        invoices.findViewById(R.id.open_invoice_layout).performClick();
        BuyerApplyRecordActivity records = Robolectric.buildActivity(BuyerApplyRecordActivity.class, shadowOf(invoices).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(records).contains("发票抬头：星光"));
        // The row is bound, as its title shows, but no 发票详情 text may be visible.
        assertFalse(AppTestSupport.texts(records).contains("发票详情"));
    }

    /** The logistics form of a buyer's invoice closed without a number: the invoice stays listed. */
    @Test
    public void aBuyerInvoiceStaysWhenItsLogisticsFormIsCancelled() {
        // One record in state 0, behind the buyer-scan entry.
        BuyerApplyRecordActivity records = records(R.id.buyer_apply_scan_layout, page("0", 0, 1));
        XListView list = records.findViewById(R.id.xList_view);
        // A row's child index is its adapter position minus the first visible position, and the
        // first record sits at the header count. Its send_info opens the logistics dialog, which
        // cancle then closes.
        AppTestSupport.tap(list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.send_info));
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancle));
        AppTestSupport.idle();
        // After the dialog is closed, the record's title is still listed.
        assertTrue(AppTestSupport.texts(records).contains("发票抬头：抬头0"));
    }

    /** A short tab, then a full one: its 查看更多 brings its second page. */
    @Test
    public void aFullTabAfterAShortOneLoadsItsNextPage() {
        // This tab's first page holds three records, fewer than ten, so its paging has ended.
        BuyerApplyRecordActivity records = records(R.id.open_invoice_layout, page("0", 0, 3));
        backend().reply("mvm_order/SellerInvoice/getSellerHisInvoice", page("2", 10, 10));
        // send_layout switches to the state-2 tab, whose first page holds records 10 to 19, a full
        // page of ten.
        AppTestSupport.tap(records.findViewById(R.id.send_layout));
        AppTestSupport.idle();
        backend().reply("mvm_order/SellerInvoice/getSellerHisInvoice", page("2", 20, 1));
        // Its 查看更多 asks for page 2 in state 2 and adds one record, record 20, for 11 rows in all.
        AppTestSupport.tap(more(records));
        AppTestSupport.idle();
        assertEquals("2", backend().last("mvm_order/SellerInvoice/getSellerHisInvoice").fields.get("pageNum"));
        assertEquals("2", backend().last("mvm_order/SellerInvoice/getSellerHisInvoice").fields.get("invoiceState"));
        XListView list = records.findViewById(R.id.xList_view);
        assertEquals(11, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    /** A further page that fails can be asked for again, and an empty last page keeps the records shown. */
    @Test
    public void aFailedPageIsAskedForAgainAndAnEmptyOneKeepsTheRecords() {
        BuyerApplyRecordActivity records = records(R.id.open_invoice_layout, page("0", 0, 10));
        backend().clear(); // no reply: the page fails
        // The first 查看更多 gets no reply. The second tap asks again and gets an empty page.
        AppTestSupport.tap(more(records));
        AppTestSupport.idle();
        backend().reply("mvm_order/SellerInvoice/getSellerHisInvoice", page("0", 10, 0));
        AppTestSupport.tap(more(records));
        AppTestSupport.idle();
        assertEquals(2, backend().requests("mvm_order/SellerInvoice/getSellerHisInvoice").size());
        XListView list = records.findViewById(R.id.xList_view);
        // After the empty page the list stays shown with its ten rows, and the common_layout view
        // stays hidden.
        assertTrue(list.isShown());
        assertFalse(records.findViewById(R.id.common_layout).isShown());
        assertEquals(10, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    /** The store's invoice manager, opened from the store. */
    private static InvoiceManagerActivity invoiceManager() {
        // The shop name is awaited before invoice_manager is clicked, so the store screen has
        // loaded its shop info first.
        backend().reply("mvm_store/shopInfo", "{\"status\":\"1\",\"data\":{\"shop_name\":\"光影小店\",\"shop_id\":12}}");
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(store).contains("光影小店"));
        store.findViewById(R.id.invoice_manager).performClick();
        return Robolectric.buildActivity(InvoiceManagerActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
    }

    /** The invoice records behind the invoice manager's entry, with this first page. */
    private static BuyerApplyRecordActivity records(int entry, String firstPage) {
        InvoiceManagerActivity invoices = invoiceManager();
        // The records screen asks for its first page when it is set up, so the reply goes in
        // before the click that starts it.
        backend().reply("mvm_order/SellerInvoice/getSellerHisInvoice", firstPage);
        invoices.findViewById(entry).performClick();
        BuyerApplyRecordActivity records = Robolectric.buildActivity(BuyerApplyRecordActivity.class, shadowOf(invoices).getNextStartedActivity()).setup().get();
        AppTestSupport.idle();
        return records;
    }

    /** A page of count ordinary invoice records in state, titled 抬头from onwards. */
    private static String page(String state, int from, int count) {
        // Rows are numbered from `from`, so pages carry distinct titles. For example, page("2",
        // 20, 1) gives one row titled 抬头20 in state 2.
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i == from ? "" : ",").append("{\"orderNums\":[\"5001\"],\"invoiceTitleContent\":\"抬头").append(i)
                    .append("\",\"invoiceType\":\"1\",\"invoiceState\":\"").append(state).append("\"}");
        }
        return "{\"status\":\"1\",\"data\":{\"resData\":[" + rows + "]}}";
    }

    /** The records' 查看更多 footer, scrolled into view. */
    private static View more(BuyerApplyRecordActivity records) {
        // The footer is looked up under the records' XListView.
        return AppTestSupport.moreUnder(records.findViewById(R.id.xList_view));
    }
}
