/*
 * Robolectric tests that drive the app's invoice screens end to end, using canned backend replies.
 * They cover the shops with uninvoiced orders and a shop's issued invoices, invoices made from
 * those shops in ShopAfterInvoiceActivity, invoices chosen while settling an order in
 * ShopInvoiceActivity, and the invoice aptitude screens. A test registers replies by request path
 * on AppTestSupport.backend(), builds each activity from the Intent the previous screen started,
 * and idles until the expected text appears before it asserts. Assertions read toasts, view state,
 * the fields of the last recorded request to a path, or the static
 * AuditOrderActivity.submitInvoceList that the order-side invoice fills. The helpers chain:
 * fromMyTab yields the helper's Intent, invoiceFromTheShops walks from there to one shop's
 * invoice, and settled followed by invoiceOf reaches the order-side invoice, which
 * invoiceFromTheOrder combines.
 */
package com.melremex.mvm.activity.my.invoice_helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.shop.AuditOrderActivity;
import com.melremex.mvm.activity.shop.ShopAfterInvoiceActivity;
import com.melremex.mvm.activity.shop.ShopInvoiceActivity;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Job 5: the invoice helper's shops and invoices, the invoice of an order and the invoice aptitude. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    @Before
    public void setUp() {
        // JUnit runs this before every test: shared app setup comes first, then the login, so each
        // test starts from the same user.
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "小王");
    }

    /** The Intent that an entry of MainActivity's My tab sends. */
    private static Intent fromMyTab(int entry) {
        // Launching MainActivity with the launcher action and category mirrors a start from the
        // home screen.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Clicking my_layout switches to the My tab, and idling lets that switch finish before one
        // of its entries is clicked.
        main.findViewById(R.id.my_layout).performClick();
        AppTestSupport.idle();
        // Intents started during setup are dropped here, so the Intent returned below is the one
        // the entry's click starts and not an earlier one.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(entry).performClick();
        // Robolectric returns null here if the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theShopsWithoutInvoiceAndAShopsInvoicesShow() {
        // The helper is built from the Intent the My tab's invoice-helper entry sends, so the test
        // also covers that entry.
        InvoiceHelperActivity helper = Robolectric.buildActivity(InvoiceHelperActivity.class,
                fromMyTab(R.id.invoice_helper_layout)).setup().get();
        helper.findViewById(R.id.open_invoice).performClick();
        Intent open = shadowOf(helper).getNextStartedActivity();
        // One shop with one uninvoiced order of 30.0. The reply is set before OpenInvoiceActivity
        // is built, because its setup is what loads the list.
        AppTestSupport.backend().reply("mvm_order/invoice/findAllNoInvoiceOrderByUserIdGroupByShopId.do", "{\"status\":\"1\",\"data\":"
                + "{\"totalPage\":1,\"pageList\":[{\"shopId\":3,\"shopName\":\"光影店\",\"totalInvoiceAmount\":\"10\",\"totalNoInvoiceAmount\":\"20\","
                + "\"orderList\":[{\"orderId\":88,\"shopId\":3,\"orderAmount\":30.0,\"creationDate\":\"2024-05-01\"}]}]}}");
        OpenInvoiceActivity shops = Robolectric.buildActivity(OpenInvoiceActivity.class, open).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(shops).contains("光影店"));
        // The order total is shown with two decimals, so 30.0 becomes ¥30.00.
        assertTrue(AppTestSupport.texts(shops).contains("订单总额：¥30.00"));
        ListView list = shops.findViewById(R.id.order_list_view);
        // populateItems lays out the ListView's rows under Robolectric; without it getChildAt
        // would find no rows.
        shadowOf(list).populateItems();
        // Child views are counted from the first visible position, headers included, so header
        // count minus first visible position is the first shop row. For example, with one header
        // and no scrolling it is child 1.
        list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.look_detail).performClick();
        Intent detail = shadowOf(shops).getNextStartedActivity();
        // The shop id travels as a String extra, so the shop's id 3 arrives as "3".
        assertEquals("3", detail.getStringExtra("shopId"));
        // One issued invoice covers order 88 and has invoice type 2.
        AppTestSupport.backend().reply("mvm_order/invoice/findAllInvoiceOrderByUserIdAndShopId.do", "{\"status\":\"1\",\"data\":{\"pageList\":"
                + "[{\"orderIdList\":[88],\"invoiceAmount\":\"30\",\"invoiceType\":2,\"invoiceContent\":\"影片\",\"invoiceTitleContent\":\"小王\","
                + "\"creationDate\":\"2024-05-02\",\"invoiceState\":0}]}}");
        InvoiceDetailActivity invoices = Robolectric.buildActivity(InvoiceDetailActivity.class, detail).setup().get();
        // Waiting for the order number shows that the detail list has loaded before its labels are
        // checked.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(invoices).contains("订单编号：88"));
        assertTrue(AppTestSupport.texts(invoices).contains("发   票   抬  头：小王"));
        // Invoice type 2 is shown with the electronic label 电票.
        assertTrue(AppTestSupport.texts(invoices).contains("发   票   类  型：电票"));
    }

    @Test
    public void aShopsInvoiceCoversTheOrdersAndGoesToTheAddressTappedInTheirLists() {
        // The shop has two orders, 88 and 89, and one plain type, 普通发票. There are two addresses: 4
        // is the default and 5 is not.
        ShopAfterInvoiceActivity invoice = invoiceFromTheShops(ONE_ORDER + ",{\"orderId\":89,\"shopId\":3,\"orderAmount\":20.0,\"creationDate\":\"2024-05-02\"}", "{\"typeId\":1,\"typeName\":\"普通发票\"}", "\"addressList\":["
                + "{\"addressId\":4,\"country\":\"中国\",\"province\":\"北京\",\"city\":\"北京\",\"district\":\"朝阳\",\"street\":\"建国路1号\",\"isDefaultAddress\":\"1\"},"
                + "{\"addressId\":5,\"country\":\"中国\",\"province\":\"上海\",\"city\":\"上海\",\"district\":\"徐汇\",\"street\":\"漕溪路2号\",\"isDefaultAddress\":\"0\"}],"
                + "\"invoiceContent\":{\"childProperties\":[{\"propertyId\":6,\"propertyContent\":\"影片\"}]}");

        // Choosing part of the orders lets single orders be picked in the order list.
        AppTestSupport.tap(invoice.findViewById(R.id.portion_check));
        RecyclerView orders = invoice.findViewById(R.id.order_numberRecycle);
        // The row at adapter position 1 is order 89. The request checked below lists only 89, so
        // order 88 is left out.
        AppTestSupport.tap(orders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_layout));
        // pull_pic opens the address list, and position 1 is address 5, the non-default one.
        AppTestSupport.tap(invoice.findViewById(R.id.pull_pic));
        RecyclerView addresses = invoice.findViewById(R.id.address_ListView);
        AppTestSupport.tap(addresses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_layout));
        ((EditText) invoice.findViewById(R.id.name_tv)).setText("小王");
        AppTestSupport.backend().reply("mvm_order/invoice/mergeCreateInvoice.do", "{\"status\":\"1\"}");
        invoice.findViewById(R.id.sure).performClick();
        // The test waits until the screen finishes after the status 1 reply to the merge request.
        AppTestSupport.idleUntil(invoice::isFinishing);
        // orderIdList holds only the tapped order, and mailingAddress holds the tapped address's
        // id 5 rather than the default 4.
        assertEquals("89", AppTestSupport.backend().last("mvm_order/invoice/mergeCreateInvoice.do").fields.get("orderIdList"));
        assertEquals("5", AppTestSupport.backend().last("mvm_order/invoice/mergeCreateInvoice.do").fields.get("mailingAddress"));
    }

    @Test
    public void aLoadMoreThatFindsNoFurtherShopsKeepsTheShopsShown() {
        InvoiceHelperActivity helper = Robolectric.buildActivity(InvoiceHelperActivity.class,
                fromMyTab(R.id.invoice_helper_layout)).setup().get();
        // Opening invoice starts OpenInvoiceActivity. Its Intent is read further down, once the
        // first page's reply is in place.
        helper.findViewById(R.id.open_invoice).performClick();
        // Builds five shops, ids 1 to 5 named 店1 to 店5, each with zero amounts and no orders. A
        // comma goes in front of every entry after the first.
        StringBuilder shops = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            shops.append(i > 1 ? "," : "").append("{\"shopId\":").append(i).append(",\"shopName\":\"店").append(i)
                    .append("\",\"totalInvoiceAmount\":\"0\",\"totalNoInvoiceAmount\":\"0\",\"orderList\":[]}");
        }
        // The first page holds the five shops and reports totalPage 1.
        AppTestSupport.backend().reply("mvm_order/invoice/findAllNoInvoiceOrderByUserIdGroupByShopId.do",
                "{\"status\":\"1\",\"data\":{\"totalPage\":1,\"pageList\":[" + shops + "]}}");
        OpenInvoiceActivity open = Robolectric.buildActivity(OpenInvoiceActivity.class, shadowOf(helper).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(open).contains("店1"));

        // The next page comes back empty, as when a load-more finds no further shops.
        AppTestSupport.backend().reply("mvm_order/invoice/findAllNoInvoiceOrderByUserIdGroupByShopId.do",
                "{\"status\":\"1\",\"data\":{\"totalPage\":1,\"pageList\":[]}}");
        ListView list = open.findViewById(R.id.order_list_view);
        // Scrolling near the end lays out the list's last rows, where the control at the end of
        // the list sits.
        list.setSelection(list.getCount() - 2);
        AppTestSupport.idle();
        // The first child of the last laid-out child view is tapped to ask for more.
        AppTestSupport.tap(((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0));
        AppTestSupport.idle();
        // The request asked for page 2, one past the page already shown.
        assertEquals("2", AppTestSupport.backend().last("mvm_order/invoice/findAllNoInvoiceOrderByUserIdGroupByShopId.do").fields.get("pageNum"));
        // Once headers and footers are taken off the count, five shop rows remain, so the empty
        // page neither cleared rows nor added any.
        assertEquals(5, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertTrue(AppTestSupport.texts(open).contains("店5"));
        // After the empty page, neither the no-data text 暂无数据 nor the see-more text 查看更多 is shown.
        assertFalse(AppTestSupport.texts(open).contains("暂无数据"));
        assertFalse(AppTestSupport.texts(open).contains("查看更多"));
    }

    @Test
    public void aFailedAptitudeLoadEndsTheProgress() {
        InvoiceHelperActivity helper = Robolectric.buildActivity(InvoiceHelperActivity.class,
                fromMyTab(R.id.invoice_helper_layout)).setup().get();
        // Unlike the next test, no reply is set for the aptitude lookup before this screen is
        // built.
        helper.findViewById(R.id.add_invoice_seniority).performClick();
        AddInvoiceSeniorityActivity aptitude = Robolectric.buildActivity(AddInvoiceSeniorityActivity.class,
                shadowOf(helper).getNextStartedActivity()).setup().get();
        AppTestSupport.idle();
        // Once the load ends, the progress layout must be GONE and the empty-state text must show,
        // rather than a spinner left running.
        assertEquals(View.GONE, aptitude.findViewById(R.id.progress_layout).getVisibility());
        assertTrue(AppTestSupport.texts(aptitude).contains("暂无数据"));
    }

    @Test
    public void anUploadedAuthorizationIsKeptOnTheAptitudeAndShown() throws Exception {
        // The aptitude record is a template in which %s is the authorization URL. It is empty at
        // first and holds the uploaded URL after the update.
        String record = "{\"status\":\"1\",\"isPass\":1,\"data\":{\"aptitudeId\":7,\"vatCompanyName\":\"光影公司\",\"state\":1,\"authorizUrl\":\"%s\"}}";
        AppTestSupport.backend().reply("mvm_order/invoice/findInvoiceAptitudeListByUserIdSingle.do", String.format(record, ""));
        InvoiceHelperActivity helper = Robolectric.buildActivity(InvoiceHelperActivity.class,
                fromMyTab(R.id.invoice_helper_layout)).setup().get();
        helper.findViewById(R.id.add_invoice_seniority).performClick();
        AddInvoiceSeniorityActivity aptitude = Robolectric.buildActivity(AddInvoiceSeniorityActivity.class,
                shadowOf(helper).getNextStartedActivity()).setup().get();
        // The passed-review text 已通过审核 shows once the first record is on screen.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(aptitude).contains("已通过审核"));
        // Replies for each call behind the upload are set before the tap: the storage server, the
        // file upload returning its nginxPath, the aptitude update, then a fresh lookup that
        // carries the new URL.
        AppTestSupport.backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s1\"}}");
        AppTestSupport.backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"nginxPath\":\"http://img/book.jpg\"}");
        AppTestSupport.backend().reply("mvm_order/invoice/updateInvoiceAptitude.do", "{\"status\":\"1\"}");
        AppTestSupport.backend().reply("mvm_order/invoice/findInvoiceAptitudeListByUserIdSingle.do", String.format(record, "http://img/book.jpg"));
        // Tapping up_book starts an activity for a result. The test answers it with RESULT_OK and
        // a temporary JPEG file URI, as if a picture had been picked.
        AppTestSupport.tap(aptitude.findViewById(R.id.up_book));
        shadowOf(aptitude).receiveResult(shadowOf(aptitude).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(File.createTempFile("book", ".jpg"))));
        // The uploaded text 已上传 appears once the re-read record carries a URL.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(aptitude).contains("已上传"));
        BackendStandIn.Recorded sent = AppTestSupport.backend().last("mvm_order/invoice/updateInvoiceAptitude.do");
        // The update sends the uploaded file's nginxPath as authorizUrl and keeps the company name
        // that was read earlier.
        assertEquals("http://img/book.jpg", sent.fields.get("authorizUrl"));
        assertEquals("光影公司", sent.fields.get("vatCompanyName"));
    }

    /** Settles a one-film cart and opens its shop's invoice from the order, with the invoice type and info replies given. */
    private static ShopInvoiceActivity invoiceFromTheOrder(String typeId, String typeName, String info) {
        // Settles the cart, then opens the invoice from that order.
        return invoiceOf(settled(typeId, typeName, info));
    }

    /** Settles a one-film cart of 光影店, with the invoice type and info replies given. */
    private static AuditOrderActivity settled(String typeId, String typeName, String info) {
        // The extras name cart 1 and a total of 10.5, matching the single item the settlement
        // reply returns.
        Intent settle = new Intent(RuntimeEnvironment.getApplication(), AuditOrderActivity.class);
        settle.putExtra("shoppingCartIdList", "1");
        settle.putExtra("total_price", "10.5");
        // Settlement returns one item of shop 3, so the order screen has a single shop group.
        AppTestSupport.backend().reply("mvm_order/shoppingCart/settlement", "{\"list\":[{\"shoppingCartId\":1,\"shopId\":3,"
                + "\"shopName\":\"光影店\",\"productName\":\"流浪地球\",\"totalPrice\":\"10.5\",\"purchaseMode\":\"09004\"}]}");
        // typeId and typeName are spliced into the JSON unescaped. A caller can therefore close
        // one type object and open another inside typeId to send two types.
        AppTestSupport.backend().reply("mvm_order/invoice/findInvoiceTypeByShopId", "{\"status\":\"1\",\"data\":{\"isSupportInvoice\":true,"
                + "\"invoiceTypeList\":[{\"typeId\":" + typeId + ",\"typeName\":\"" + typeName + "\"}]}}");
        // info is spliced in as the body of data, for example an addressList, an invoiceContent or
        // an aptitudeInfo.
        AppTestSupport.backend().reply("mvm_order/invoice/findInvoiceInfoByTypeId", "{\"status\":\"1\",\"data\":{" + info + "}}");
        AuditOrderActivity audit = Robolectric.buildActivity(AuditOrderActivity.class, settle).setup().get();
        // The text 发票：不开发票, meaning no invoice chosen yet, marks the order screen as loaded.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(audit).contains("发票：不开发票"));
        return audit;
    }

    /** Opens the invoice of the settled order's shop. */
    private static ShopInvoiceActivity invoiceOf(AuditOrderActivity audit) {
        ExpandableListView shops = audit.findViewById(R.id.auditorder_ListView);
        // Child 0 is the first and only shop group row, and its invoice view starts the invoice
        // screen.
        shops.getChildAt(0).findViewById(R.id.invoice).performClick();
        // The start can come after idling, so the test waits for a queued Intent. It peeks so that
        // the Intent is not consumed before it is read below.
        AppTestSupport.idleUntil(() -> shadowOf(audit).peekNextStartedActivity() != null);
        Intent invoiceIntent = shadowOf(audit).getNextStartedActivity();
        // Checks that the order's invoice opens ShopInvoiceActivity and not
        // ShopAfterInvoiceActivity.
        assertEquals(ShopInvoiceActivity.class.getName(), invoiceIntent.getComponent().getClassName());
        ShopInvoiceActivity invoice = Robolectric.buildActivity(ShopInvoiceActivity.class, invoiceIntent).setup().get();
        // The content 影片 showing means the type info reply has been applied.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(invoice).contains("影片"));
        return invoice;
    }

    @Test
    public void anOrdersInvoiceIsKeptForItsShopAndAUnitNeedsItsTaxNumber() {
        ShopInvoiceActivity invoice = invoiceFromTheOrder("2", "电子发票",
                "\"invoiceContent\":{\"childProperties\":[{\"propertyId\":6,\"propertyContent\":\"影片\"}]}");

        // A unit title with no tax number is refused with the toast 请输入纳税人识别码.
        invoice.findViewById(R.id.unit_check).performClick();
        invoice.findViewById(R.id.sure).performClick();
        assertEquals("请输入纳税人识别码", ShadowToast.getTextOfLatestToast());
        // A personal title with neither a name nor a content picked gives 请完善信息.
        invoice.findViewById(R.id.personal_check).performClick();
        invoice.findViewById(R.id.sure).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        ((EditText) invoice.findViewById(R.id.name_tv)).setText("小王");
        // The content list is a ListView despite its id, and item 0 is propertyId 6.
        ListView contents = invoice.findViewById(R.id.invoiceContent_RecycleView);
        shadowOf(contents).performItemClick(0);
        invoice.findViewById(R.id.sure).performClick();
        // A complete invoice finishes the screen and is stored in AuditOrderActivity's static list
        // under shop 3.
        assertTrue(invoice.isFinishing());
        assertEquals(1, AuditOrderActivity.submitInvoceList.size());
        assertEquals("3", AuditOrderActivity.submitInvoceList.get(0).getShopId());
        // getInvoiceTitleContent holds the picked content's id, 6, and not the typed name.
        assertEquals("6", AuditOrderActivity.submitInvoceList.get(0).getInvoiceTitleContent());
    }

    /** Confirming a shop's invoice again replaces the one confirmed before. */
    @Test
    public void aShopsInvoiceConfirmedTwiceIsKeptOnce() {
        // The order screen is kept so the invoice can be opened twice from the same order.
        AuditOrderActivity audit = settled("2", "电子发票", "\"invoiceContent\":{\"childProperties\":[{\"propertyId\":6,\"propertyContent\":\"影片\"}]}");
        ShopInvoiceActivity invoice = invoiceOf(audit);
        ((EditText) invoice.findViewById(R.id.name_tv)).setText("小王");
        shadowOf((ListView) invoice.findViewById(R.id.invoiceContent_RecycleView)).performItemClick(0);
        invoice.findViewById(R.id.sure).performClick();
        // Reopening and confirming with a new name replaces the first entry instead of adding one,
        // so the list stays at one entry.
        ShopInvoiceActivity again = invoiceOf(audit);
        ((EditText) again.findViewById(R.id.name_tv)).setText("小李");
        // No content is picked on this second pass, yet the confirmation goes through.
        again.findViewById(R.id.sure).performClick();
        assertTrue(again.isFinishing());
        assertEquals(1, AuditOrderActivity.submitInvoceList.size());
        // getInvoiceContentType returns the name typed on the second pass.
        assertEquals("小李", AuditOrderActivity.submitInvoceList.get(0).getInvoiceContentType());
    }

    /** Reopened, a shop's invoice comes back with the type confirmed for it, not the first type. */
    @Test
    public void aReopenedInvoiceKeepsTheTypeConfirmedForTheShop() {
        // two types: 普通发票, then 电子发票
        AuditOrderActivity audit = settled("1,\"typeName\":\"普通发票\"},{\"typeId\":2", "电子发票", "\"addressList\":["
                + "{\"addressId\":4,\"country\":\"中国\",\"province\":\"北京\",\"city\":\"北京\",\"district\":\"朝阳\",\"street\":\"建国路1号\",\"isDefaultAddress\":\"1\"}],"
                + "\"invoiceContent\":{\"childProperties\":[{\"propertyId\":6,\"propertyContent\":\"影片\"}]}");
        // typeId is passed as 1,"typeName":"普通发票"},{"typeId":2, so the spliced list reads [{typeId
        // 1, 普通发票}, {typeId 2, 电子发票}].
        ShopInvoiceActivity invoice = invoiceOf(audit);
        RecyclerView types = invoice.findViewById(R.id.invoiceType_RecycleView);
        // Adapter position 1 is the second type, typeId 2. Idling lets the screen apply the
        // switch.
        AppTestSupport.tap(types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_copy_layout));
        AppTestSupport.idle();
        ((EditText) invoice.findViewById(R.id.name_tv)).setText("小王");
        shadowOf((ListView) invoice.findViewById(R.id.invoiceContent_RecycleView)).performItemClick(0);
        invoice.findViewById(R.id.sure).performClick();
        // The stored invoice carries type 2, the one that was tapped.
        assertEquals("2", AuditOrderActivity.submitInvoceList.get(0).getInvoiceType());

        ShopInvoiceActivity again = invoiceOf(audit);
        // billPerson being VISIBLE on reopen shows that type 2 came back rather than the first
        // type.
        assertEquals(View.VISIBLE, again.findViewById(R.id.billPerson).getVisibility());
        // Confirming with no new input still stores type 2.
        again.findViewById(R.id.sure).performClick();
        assertTrue(again.isFinishing());
        assertEquals("2", AuditOrderActivity.submitInvoceList.get(0).getInvoiceType());
    }

    @Test
    public void aPaperInvoiceTakesTheAddressTappedInItsList() {
        // Address 4 is the default and address 5 is not.
        ShopInvoiceActivity invoice = invoiceFromTheOrder("1", "普通发票", "\"addressList\":["
                + "{\"addressId\":4,\"country\":\"中国\",\"province\":\"北京\",\"city\":\"北京\",\"district\":\"朝阳\",\"street\":\"建国路1号\",\"isDefaultAddress\":\"1\"},"
                + "{\"addressId\":5,\"country\":\"中国\",\"province\":\"上海\",\"city\":\"上海\",\"district\":\"徐汇\",\"street\":\"漕溪路2号\",\"isDefaultAddress\":\"0\"}],"
                + "\"invoiceContent\":{\"childProperties\":[{\"propertyId\":6,\"propertyContent\":\"影片\"}]}");
        EditText address = invoice.findViewById(R.id.address_name_ed);
        // The shown address joins country, province, city, district and street with no separator,
        // here for the default address 4.
        assertEquals("中国北京北京朝阳建国路1号", address.getText().toString());

        AppTestSupport.tap(invoice.findViewById(R.id.pull_pic));
        RecyclerView addresses = invoice.findViewById(R.id.address_ListView);
        // Position 1 is address 5, and its joined text replaces the default's.
        AppTestSupport.tap(addresses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_layout));
        assertEquals("中国上海上海徐汇漕溪路2号", address.getText().toString());
    }

    @Test
    public void aVatInvoiceShowsAndTakesTheAddressesOfItsOwnList() {
        // The aptitude's mailingAddress is 5, and neither address is marked as default.
        ShopInvoiceActivity invoice = invoiceFromTheOrder("3", "增值税发票", "\"aptitudeInfo\":{\"aptitudeId\":7,\"mailingAddress\":5,"
                + "\"vatCompanyName\":\"光影公司\"},\"addressList\":["
                + "{\"addressId\":4,\"country\":\"中国\",\"province\":\"北京\",\"city\":\"北京\",\"district\":\"朝阳\",\"street\":\"建国路1号\",\"isDefaultAddress\":\"0\"},"
                + "{\"addressId\":5,\"country\":\"中国\",\"province\":\"上海\",\"city\":\"上海\",\"district\":\"徐汇\",\"street\":\"漕溪路2号\",\"isDefaultAddress\":\"0\"}],"
                + "\"invoiceContent\":{\"childProperties\":[{\"propertyId\":6,\"propertyContent\":\"影片\"}]}");
        EditText address = invoice.findViewById(R.id.address_name_ed);
        // With no default address, the aptitude's mailingAddress 5 is what shows.
        assertEquals("中国上海上海徐汇漕溪路2号", address.getText().toString());

        AppTestSupport.tap(invoice.findViewById(R.id.pull_pic));
        RecyclerView addresses = invoice.findViewById(R.id.address_ListView);
        // Tapping position 0 switches the field to address 4.
        AppTestSupport.tap(addresses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout));
        assertEquals("中国北京北京朝阳建国路1号", address.getText().toString());
        ((EditText) invoice.findViewById(R.id.name_tv)).setText("小王");
        shadowOf((ListView) invoice.findViewById(R.id.invoiceContent_RecycleView)).performItemClick(0);
        invoice.findViewById(R.id.sure).performClick();
        assertTrue(invoice.isFinishing());
        // The stored mailing address is the tapped 4, not the aptitude's 5.
        assertEquals(4, AuditOrderActivity.submitInvoceList.get(0).getMailingAddress());
    }

    /** After 普通发票, 增值税发票 shows its aptitude's mailing address and the invoice goes there. */
    @Test
    public void aVatInvoiceChosenAfterAPaperOneGoesToTheAddressItShows() {
        // two types: 普通发票, then 增值税发票
        ShopInvoiceActivity invoice = invoiceFromTheOrder("1,\"typeName\":\"普通发票\"},{\"typeId\":3", "增值税发票",
                "\"aptitudeInfo\":{\"aptitudeId\":7,\"mailingAddress\":5,\"vatCompanyName\":\"光影公司\"},\"addressList\":["
                + "{\"addressId\":4,\"country\":\"中国\",\"province\":\"北京\",\"city\":\"北京\",\"district\":\"朝阳\",\"street\":\"建国路1号\",\"isDefaultAddress\":\"1\"},"
                + "{\"addressId\":5,\"country\":\"中国\",\"province\":\"上海\",\"city\":\"上海\",\"district\":\"徐汇\",\"street\":\"漕溪路2号\",\"isDefaultAddress\":\"0\"}],"
                + "\"invoiceContent\":{\"childProperties\":[{\"propertyId\":6,\"propertyContent\":\"影片\"}]}");
        EditText address = invoice.findViewById(R.id.address_name_ed);
        // Type 1 comes first, so the default address 4 shows.
        assertEquals("中国北京北京朝阳建国路1号", address.getText().toString());

        RecyclerView types = invoice.findViewById(R.id.invoiceType_RecycleView);
        // Position 1 is typeId 3. The company name showing marks the aptitude as loaded.
        AppTestSupport.tap(types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_copy_layout));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(invoice).contains("光影公司"));
        // The field now shows the aptitude's address 5 in place of the default.
        assertEquals("中国上海上海徐汇漕溪路2号", address.getText().toString());
        ((EditText) invoice.findViewById(R.id.name_tv)).setText("小王");
        shadowOf((ListView) invoice.findViewById(R.id.invoiceContent_RecycleView)).performItemClick(0);
        invoice.findViewById(R.id.sure).performClick();
        assertTrue(invoice.isFinishing());
        // The invoice goes to 5, the address on screen, not to the earlier default 4.
        assertEquals(5, AuditOrderActivity.submitInvoceList.get(0).getMailingAddress());
    }

    @Test
    public void anAptitudeNeedsEveryFieldAndTheConfirmation() {
        // Every extra is an empty string, as for a new aptitude with nothing filled in.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddToInvoiceSeniorityActivity.class);
        for (String key : new String[]{"aptitudeId", "vatCompanyName", "invoiceTaxNum", "vatCompanyAddress", "vatTelphone", "vatBankName",
                "vatBankAccount", "mailingAddress"}) {
            add.putExtra(key, "");
        }
        AddToInvoiceSeniorityActivity form = Robolectric.buildActivity(AddToInvoiceSeniorityActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.company_name_ed)).setText("光影公司");
        // Only the company name is filled, so the form refuses with 输入信息不能为空.
        form.findViewById(R.id.sure).performClick();
        assertEquals("输入信息不能为空", ShadowToast.getTextOfLatestToast());
        // The five remaining text fields are filled with 1.
        int[] fields = {R.id.nasuiren_code_ed, R.id.register_local_ed, R.id.register_phone_ed, R.id.open_bank_ed, R.id.bank_num_ed};
        for (int id : fields) {
            ((EditText) form.findViewById(id)).setText("1");
        }
        form.findViewById(R.id.sure).performClick();
        // With every field filled but the box unticked, the form shows 请阅读确认书.
        assertEquals("请阅读确认书", ShadowToast.getTextOfLatestToast());
        // Idling before the null check gives any queued create request time to be recorded, and
        // none is.
        AppTestSupport.idle();
        assertNull(AppTestSupport.backend().last("mvm_order/invoice/createInvoiceAptitude.do"));
        // The reply is set only now, when a create request is expected.
        AppTestSupport.backend().reply("mvm_order/invoice/createInvoiceAptitude.do", "{\"status\":\"1\"}");
        form.findViewById(R.id.checkbox).performClick();
        form.findViewById(R.id.sure).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().last("mvm_order/invoice/createInvoiceAptitude.do") != null);
        // The create request carries the company name typed at the start.
        assertEquals("光影公司", AppTestSupport.backend().last("mvm_order/invoice/createInvoiceAptitude.do").fields.get("vatCompanyName"));
    }

    /** An electronic invoice sends the typed name as its title and the chosen content as its content; a VAT one goes to the address tapped in its list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aShopsElectronicAndVatInvoicesSendTheirTitleContentAndAddress() {
        // Types 2 and then 3, two addresses with 4 as the default, one content with id 6, and an
        // aptitude with id 9.
        ShopAfterInvoiceActivity invoice = invoiceFromTheShops(ONE_ORDER, "{\"typeId\":2,\"typeName\":\"电子发票\"},{\"typeId\":3,\"typeName\":\"增值税发票\"}", "\"addressList\":["
                + "{\"addressId\":4,\"country\":\"中国\",\"province\":\"北京\",\"city\":\"北京\",\"district\":\"朝阳\",\"street\":\"建国路1号\",\"isDefaultAddress\":\"1\"},"
                + "{\"addressId\":5,\"country\":\"中国\",\"province\":\"上海\",\"city\":\"上海\",\"district\":\"徐汇\",\"street\":\"漕溪路2号\",\"isDefaultAddress\":\"0\"}],"
                + "\"invoiceContent\":{\"childProperties\":[{\"propertyId\":6,\"propertyContent\":\"影片\"}]},"
                + "\"aptitudeInfo\":{\"aptitudeId\":9,\"vatCompanyName\":\"光影公司\",\"invoiceTaxNum\":\"T1\"}");

        // 电子发票 is the first type
        ((EditText) invoice.findViewById(R.id.personal_phone)).setText("13800000000");
        ((EditText) invoice.findViewById(R.id.name_tv)).setText("小王");
        ListView contents = invoice.findViewById(R.id.invoiceContent_RecycleView);
        shadowOf(contents).performItemClick(0);
        // Status 0 makes the first submit fail, so the 提交失败 toast appears and the screen stays
        // open for a second try.
        AppTestSupport.backend().reply("mvm_order/invoice/mergeCreateInvoice.do", "{\"status\":\"0\"}");
        AppTestSupport.tap(invoice.findViewById(R.id.sure));
        AppTestSupport.idleUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        BackendStandIn.Recorded sent = AppTestSupport.backend().last("mvm_order/invoice/mergeCreateInvoice.do");
        // The failed request is still recorded: type 2, the typed name as its title, and content
        // 6.
        assertEquals("2", sent.fields.get("invoiceType"));
        assertEquals("小王", sent.fields.get("invoiceTitleContent"));
        assertEquals("6", sent.fields.get("invoiceContentType"));

        RecyclerView types = invoice.findViewById(R.id.invoiceType_RecycleView);
        // Switching to the second type, 3, loads the aptitude, which shows its company name.
        AppTestSupport.tap(types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_copy_layout));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(invoice).contains("光影公司"));
        // The content is picked again after the type switch.
        shadowOf(contents).performItemClick(0);
        AppTestSupport.tap(invoice.findViewById(R.id.pull_pic));
        RecyclerView addresses = invoice.findViewById(R.id.address_ListView);
        // Position 1 is address 5.
        AppTestSupport.tap(addresses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_layout));
        assertEquals("中国上海上海徐汇漕溪路2号", ((EditText) invoice.findViewById(R.id.address_name_ed)).getText().toString());
        AppTestSupport.backend().reply("mvm_order/invoice/mergeCreateInvoice.do", "{\"status\":\"1\"}");
        AppTestSupport.tap(invoice.findViewById(R.id.sure));
        AppTestSupport.idleUntil(invoice::isFinishing);
        sent = AppTestSupport.backend().last("mvm_order/invoice/mergeCreateInvoice.do");
        // The second request carries type 3, address 5, content 6 and aptitude 9 taken from
        // aptitudeInfo.
        assertEquals("3", sent.fields.get("invoiceType"));
        assertEquals("5", sent.fields.get("mailingAddress"));
        assertEquals("6", sent.fields.get("invoiceContentType"));
        assertEquals("9", sent.fields.get("aptitudeId"));
    }

    /** 光影店's order 88. */
    private static final String ONE_ORDER = "{\"orderId\":88,\"shopId\":3,\"orderAmount\":30.0,\"creationDate\":\"2024-05-01\"}";

    /** Opens the invoice of 光影店 from the shops without invoice, with the shop's orders, invoice types and type info given. */
    private static ShopAfterInvoiceActivity invoiceFromTheShops(String orders, String types, String info) {
        // The path follows the screens: the My tab, the invoice helper, the shops without invoice,
        // then the shop's open_invoice button.
        InvoiceHelperActivity helper = Robolectric.buildActivity(InvoiceHelperActivity.class,
                fromMyTab(R.id.invoice_helper_layout)).setup().get();
        helper.findViewById(R.id.open_invoice).performClick();
        // One shop, 3, with the orders given, 0 already invoiced and 50 not yet invoiced.
        AppTestSupport.backend().reply("mvm_order/invoice/findAllNoInvoiceOrderByUserIdGroupByShopId.do", "{\"status\":\"1\",\"data\":"
                + "{\"totalPage\":1,\"pageList\":[{\"shopId\":3,\"shopName\":\"光影店\",\"totalInvoiceAmount\":\"0\",\"totalNoInvoiceAmount\":\"50\","
                + "\"orderList\":[" + orders + "]}]}}");
        // isAptitude true is sent along with the types given.
        AppTestSupport.backend().reply("mvm_order/invoice/findInvoiceTypeByShopId", "{\"status\":\"1\",\"data\":{\"isSupportInvoice\":true,"
                + "\"isAptitude\":true,\"invoiceTypeList\":[" + types + "]}}");
        AppTestSupport.backend().reply("mvm_order/invoice/findInvoiceInfoByTypeId", "{\"status\":\"1\",\"data\":{" + info + "}}");
        // All three replies are set before the shops screen is built.
        OpenInvoiceActivity shops = Robolectric.buildActivity(OpenInvoiceActivity.class, shadowOf(helper).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(shops).contains("光影店"));
        ListView list = shops.findViewById(R.id.order_list_view);
        shadowOf(list).populateItems();
        // This uses the same first-row index as the shops test, header count minus first visible
        // position, but clicks the row's open_invoice view.
        list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.open_invoice).performClick();
        AppTestSupport.idleUntil(() -> shadowOf(shops).peekNextStartedActivity() != null);
        ShopAfterInvoiceActivity invoice = Robolectric.buildActivity(ShopAfterInvoiceActivity.class, shadowOf(shops).getNextStartedActivity()).setup().get();
        // Returns once the content 影片 is listed, so callers can pick it at index 0.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(invoice).contains("影片"));
        return invoice;
    }

    /** A VAT invoice sent without picking an address goes to the address it shows. */
    @Test
    public void aVatInvoiceGoesToTheAddressItShows() {
        // One address, 5, which is not the default, and an aptitude with id 9.
        ShopAfterInvoiceActivity invoice = invoiceFromTheShops(ONE_ORDER, "{\"typeId\":3,\"typeName\":\"增值税发票\"}",
                "\"aptitudeInfo\":{\"aptitudeId\":9,\"vatCompanyName\":\"光影公司\"},\"addressList\":["
                + "{\"addressId\":5,\"country\":\"中国\",\"province\":\"上海\",\"city\":\"上海\",\"district\":\"徐汇\",\"street\":\"漕溪路2号\",\"isDefaultAddress\":\"0\"}],"
                + "\"invoiceContent\":{\"childProperties\":[{\"propertyId\":6,\"propertyContent\":\"影片\"}]}");
        // The only address, 5, is shown without anything being tapped.
        assertEquals("中国上海上海徐汇漕溪路2号", ((EditText) invoice.findViewById(R.id.address_name_ed)).getText().toString());
        ((EditText) invoice.findViewById(R.id.personal_phone)).setText("13800000000");
        ((EditText) invoice.findViewById(R.id.name_tv)).setText("小王");
        shadowOf((ListView) invoice.findViewById(R.id.invoiceContent_RecycleView)).performItemClick(0);
        AppTestSupport.backend().reply("mvm_order/invoice/mergeCreateInvoice.do", "{\"status\":\"1\"}");
        invoice.findViewById(R.id.sure).performClick();
        AppTestSupport.idleUntil(invoice::isFinishing);
        // mailingAddress is sent as 5 even though no address was tapped.
        assertEquals("5", AppTestSupport.backend().last("mvm_order/invoice/mergeCreateInvoice.do").fields.get("mailingAddress"));
    }

    /** A content tapped after another is the one the invoice sends. */
    @Test
    public void theContentTappedLastIsSent() {
        // Two contents: id 6 (影片) at index 0 and id 7 (图书) at index 1.
        ShopAfterInvoiceActivity invoice = invoiceFromTheShops(ONE_ORDER, "{\"typeId\":2,\"typeName\":\"电子发票\"}", "\"invoiceContent\":"
                + "{\"childProperties\":[{\"propertyId\":6,\"propertyContent\":\"影片\"},{\"propertyId\":7,\"propertyContent\":\"图书\"}]}");
        ((EditText) invoice.findViewById(R.id.personal_phone)).setText("13800000000");
        ((EditText) invoice.findViewById(R.id.name_tv)).setText("小王");
        ListView contents = invoice.findViewById(R.id.invoiceContent_RecycleView);
        // Tapping 7 and then 6 leaves 6 chosen, and invoiceContentType is sent as the single value
        // 6.
        shadowOf(contents).performItemClick(1);
        shadowOf(contents).performItemClick(0);
        AppTestSupport.backend().reply("mvm_order/invoice/mergeCreateInvoice.do", "{\"status\":\"1\"}");
        invoice.findViewById(R.id.sure).performClick();
        AppTestSupport.idleUntil(invoice::isFinishing);
        assertEquals("6", AppTestSupport.backend().last("mvm_order/invoice/mergeCreateInvoice.do").fields.get("invoiceContentType"));
    }
}
