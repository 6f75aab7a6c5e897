/*
 * Robolectric tests cover the back-office screens for disks, cinemas and ticket links, keys and
 * trade records. Most reach a screen from the center through tapEntry and tapCell, others open it
 * straight from an Intent; each scripts the backend reply before the action that sends its
 * request, waits with idleUntil, then asserts on recorded request fields, toasts, started intents
 * and list row counts. Helpers pick a drop-down row by its text, build a page of n disks, and
 * press the list footer that asks for the next page. Paging tests check that a failed page is
 * asked for again with the same page number and that a new search starts paging again.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.cinemacontrol.AddEditCinemaActivity;
import com.melremex.mvm.activity.server.cinemacontrol.AddTicketConnectActivity;
import com.melremex.mvm.activity.server.cinemacontrol.CinemaControlActivity;
import com.melremex.mvm.activity.server.cinemacontrol.CinemaManagerActivity;
import com.melremex.mvm.activity.server.cinemacontrol.TicketConnectActivity;
import com.melremex.mvm.activity.server.keycontrol.ServerKeyControl;
import com.melremex.mvm.activity.server.mediumcontrol.ServerMediumCategoryManagerActivity;
import com.melremex.mvm.activity.server.mediumcontrol.ServerMediumControlActivity;
import com.melremex.mvm.activity.server.mediumcontrol.ServerMediumInboundControlActivity;
import com.melremex.mvm.activity.server.traderecord.TradeBillActivity;
import com.melremex.mvm.activity.server.traderecord.TradeConnectActivity;
import com.melremex.mvm.activity.server.traderecord.TradeRecordActivity;
import com.melremex.mvm.activity.server.traderecord.TradeRecordTwoActivity;
import com.melremex.standin.BackendStandIn;
import com.melremex.standin.BackendStandIn;
import com.melremex.mvm.widget.XListView;
import com.melremex.mvm.widget.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import java.time.Duration;

/** Job 9: media (hard disks), cinemas, keys and trade records. */
@RunWith(RobolectricTestRunner.class)
public class MediumCinemaKeyTradeTest {
    /**
     * One disk row in stock, state "0", which the stock screen shows as "在库中"; shared by two tests
     * as the first reply to the disk list request.
     */
    static final String MEDIA = "{\"status\":\"1\",\"data\":{\"pageList\":[{\"mediumId\":\"m1\",\"mediumTypeName\":\"硬盘\","
            + "\"identificationCode\":\"HD-001\",\"inDate\":\"2019-06-01\",\"state\":\"0\"}]}}";

    @Before
    public void setUp() {
        // Resets app and backend state so scripted replies and recorded requests start empty in
        // each test.
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "admin");
    }

    @Test
    public void aDiskIsDiscardedAndCinemasKeysAndTradesAreListed() {
        ServerActivity server = BackOfficeTest.runCenter();
        ServerMediumControlActivity media = open(ServerMediumControlActivity.class, tapEntry(server, "介质管理"));
        // Scripted after the media menu opens but before the stock screen, which asks for the disk
        // list as it opens.
        backend().reply("mvm_logistics/medium/findMediumListWithPage.do", MEDIA);
        ServerMediumInboundControlActivity stock = open(ServerMediumInboundControlActivity.class, tapCell(media, "介质库存"));
        idleUntil(() -> texts(stock).contains("HD-001") && texts(stock).contains("在库中"));
        tapRow(stock.findViewById(R.id.inbound_ListView), 0);
        // Tapping a disk row opens a detail dialog rather than a new activity, so the dialog is
        // taken from the dialog shadow.
        Dialog detail = ShadowDialog.getLatestDialog();
        backend().reply("mvm_logistics/medium/abandonMediumByMediumId.do", "{\"status\":\"1\"}");
        detail.findViewById(R.id.medium_detail_sure_btn).performClick();
        idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The discard request carries the tapped row's mediumId from MEDIA.
        assertEquals("m1", backend().last("mvm_logistics/medium/abandonMediumByMediumId.do").fields.get("mediumId"));

        CinemaControlActivity cinemas = open(CinemaControlActivity.class, tapEntry(server, "影院管理"));
        // This endpoint's reply carries its list at the top level, not under data, unlike MEDIA.
        backend().reply("mvm_order/theater/findAllTheater", "{\"status\":\"1\",\"list\":[{\"cinemaId\":\"c1\",\"cinemaName\":\"万达院线\","
                + "\"theaterId\":\"t1\",\"theaterName\":\"万达CBD店\",\"theaterNum\":\"11050001\",\"isAccessTicket\":\"是\"}]}");
        CinemaManagerActivity theaters = open(CinemaManagerActivity.class, tapCell(cinemas, "影院信息管理"));
        idleUntil(() -> texts(theaters).contains("影院名称：万达CBD店"));

        // kdmState 0 is shown as "待上传"; the reply is scripted before the key screen opens because
        // the list loads on open.
        backend().reply("mvm_order/load/orderKdmList", "{\"status\":\"1\",\"list\":[{\"orderId\":\"7001\",\"kdmState\":0,"
                + "\"shopName\":\"星辉\",\"theaterName\":\"万达CBD店\",\"paymentDate\":\"2019-06-01\"}]}");
        ServerKeyControl keys = open(ServerKeyControl.class, tapEntry(server, "密钥管理"));
        idleUntil(() -> texts(keys).contains("待上传") && texts(keys).contains("买家店铺：星辉"));

        TradeConnectActivity trade = open(TradeConnectActivity.class, tapEntry(server, "交易管理"));
        // The records screen sends both todayGmv and getIncomeView as it opens, so both replies
        // come first.
        backend().reply("mvm_logistics/platformLogistics/todayGmv", "{\"status\":\"1\",\"data\":{\"order_amount\":\"500\",\"orderStartTime\":\"2019-01-01\"}}");
        backend().reply("mvm_logistics/platformLogistics/getIncomeView", "{\"status\":\"1\",\"data\":{\"list\":[{\"date\":\"2019-06-01\","
                + "\"order_amount\":\"500\",\"orderNum\":\"2\",\"income_amount\":\"25\"}]}}");
        TradeRecordActivity records = open(TradeRecordActivity.class, tapCell(trade, "交易记录"));
        // The order_amount "500" is shown with a "¥" prefix.
        idleUntil(() -> texts(records).contains("¥500") && texts(records).contains("2019-06-01"));
        tapRow(records.findViewById(R.id.xList_view), 0);
        // Tapping a day row starts the second records screen instead of showing data here.
        Intent day = shadowOf(records).getNextStartedActivity();
        assertEquals(TradeRecordTwoActivity.class.getName(), day.getComponent().getClassName());
        // The default of 0 makes a missing KEY_TYPE extra fail the check against 1.
        assertEquals(1, day.getIntExtra(TradeRecordTwoActivity.KEY_TYPE, 0));
    }

    @Test
    public void anInboundNeedsItsFieldsAndAUsedCodeIsRefusedAndAKeyNeedsAnOrder() {
        // The inbound screen also loads the disk list as it opens.
        backend().reply("mvm_logistics/medium/findMediumListWithPage.do", MEDIA);
        // 介质管理 > 介质入库
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServerMediumInboundControlActivity.class)
                .putExtra(ServerMediumInboundControlActivity.ENUM_TYPE_KEY, ServerMediumInboundControlActivity.ENUM_TYPE_INBOUND);
        ServerMediumInboundControlActivity inbound = open(ServerMediumInboundControlActivity.class, intent);
        idleUntil(() -> texts(inbound).contains("HD-001"));
        // The add dialog fetches disk types when shown, so this reply has to be in place before
        // the add button is pressed.
        backend().reply("mvm_logistics/medium/findMediumTypeListWithPage.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"mediuTypeId\":\"ty1\","
                + "\"mediuTypeName\":\"硬盘\"}]}}");
        inbound.findViewById(R.id.medium_inbound_add_btn).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // Waits for the types request, then drains the queue so the types are set before sure is
        // pressed.
        idleUntil(() -> backend().last("mvm_logistics/medium/findMediumTypeListWithPage.do") != null);
        AppTestSupport.idle();
        // With every field empty, the model prompt is the toast shown.
        add.findViewById(R.id.medium_inbound_add_sure_btn).performClick();
        assertEquals("请输入型号", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.medium_inbound_add_model)).setText("ST2000");
        ((EditText) add.findViewById(R.id.medium_inbound_add_size)).setText("2");
        ((EditText) add.findViewById(R.id.medium_inbound_add_price)).setText("500");
        ((EditText) add.findViewById(R.id.medium_inbound_add_identification_code)).setText("HD-001");
        // data false answers that the code is already in use, so no createMedium request may
        // follow.
        backend().reply("mvm_logistics/medium/checkMediumByIdentificationCode.do", "{\"status\":\"1\",\"data\":false}");
        add.findViewById(R.id.medium_inbound_add_sure_btn).performClick();
        idleUntil(() -> "该唯一识别码已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend().last("mvm_logistics/medium/createMedium.do"));

        // An empty key list means nothing can be chosen.
        backend().reply("mvm_order/load/orderKdmList", "{\"status\":\"1\",\"list\":[]}");
        ServerKeyControl keys = open(ServerKeyControl.class, new Intent(RuntimeEnvironment.getApplication(), ServerKeyControl.class));
        // With no key chosen the upload stops at a toast before asking for a storage server.
        keys.findViewById(R.id.up_textView).performClick();
        assertEquals("请选择密钥", ShadowToast.getTextOfLatestToast());
        assertTrue(backend().requests("mvm_storage/getStorageServer").isEmpty());
    }

    /** A disk kind is added through the 添加 of the title bar, tapped where it stands. */
    @Test
    public void aDiskKindIsAddedFromTheTitleBar() {
        ServerActivity server = BackOfficeTest.runCenter();
        ServerMediumControlActivity media = open(ServerMediumControlActivity.class, tapEntry(server, "介质管理"));
        ServerMediumCategoryManagerActivity kinds = open(ServerMediumCategoryManagerActivity.class, tapCell(media, "介质类型管理"));
        AppTestSupport.idle();
        // Child 2 of the title layout is the add view; the index follows that layout's child order
        // and moves if the layout changes.
        AppTestSupport.tap(((RelativeLayout) kinds.findViewById(R.id.title_layout)).getChildAt(2));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.input_edit)).setText("光盘");
        backend().reply("mvm_logistics/medium/createMediumType.do", "{\"status\":\"1\"}");
        add.findViewById(R.id.sure_btn).performClick();
        idleUntil(() -> backend().last("mvm_logistics/medium/createMediumType.do") != null);
        // The request field is named mediuTypeName exactly as spelled.
        assertEquals("光盘", backend().last("mvm_logistics/medium/createMediumType.do").fields.get("mediuTypeName"));
    }
    /** Taps the row of a drop-down list that shows this text. */
    private static void pick(ListView list, String text) {
        // Row views are built first, since only built children can be searched; only these
        // children are checked.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString())) {
                AppTestSupport.tap(list.getChildAt(i));
                return;
            }
        }
        // Fails the test with the missing row's text when no row matches.
        throw new AssertionError("no row " + text);
    }

    /** A new ticket link carries the id of the brand picked from its drop-down. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aNewTicketLinkSendsThePickedBrand() {
        ServerActivity server = BackOfficeTest.runCenter();
        CinemaControlActivity cinemas = open(CinemaControlActivity.class, tapEntry(server, "影院管理"));
        // The ticket link list loads on open and is empty here.
        backend().reply("mvm_order/pos/selectTheater", "{\"status\":\"1\",\"list\":[]}");
        TicketConnectActivity links = open(TicketConnectActivity.class, tapCell(cinemas, "票务跟踪"));
        AppTestSupport.idle();
        // Cinemas and brands load when the add screen opens; theaters load only after a cinema is
        // picked, which the wait after the cinema pick relies on.
        backend().reply("mvm_order/pos/getCinema", "{\"status\":\"1\",\"list\":[{\"cinemaId\":\"c1\",\"cinemaName\":\"万达院线\"}]}");
        backend().reply("mvm_order/pos/selectBrand", "{\"status\":\"1\",\"list\":[{\"posBrandId\":\"b7\",\"posBrandName\":\"火凤凰\"}]}");
        // theaterId is a JSON number, 31, and is still expected as the string "31" in the saved
        // request.
        backend().reply("mvm_order/pos/getTheater", "{\"status\":\"1\",\"list\":[{\"theaterId\":31,\"theaterName\":\"万达CBD店\"}]}");
        AppTestSupport.tap(links.findViewById(R.id.add));
        AddTicketConnectActivity add = open(AddTicketConnectActivity.class, shadowOf(links).getNextStartedActivity());
        idleUntil(() -> backend().last("mvm_order/pos/getCinema") != null && backend().last("mvm_order/pos/selectBrand") != null);
        AppTestSupport.idle();

        // Each arrow opens its drop-down before pick looks for a row in it.
        AppTestSupport.tap(add.findViewById(R.id.type_pic));
        pick(add.findViewById(R.id.type_list_View), "接入售票");
        AppTestSupport.tap(add.findViewById(R.id.cinema_pic));
        pick(add.findViewById(R.id.cinema_list_View), "万达院线");
        idleUntil(() -> backend().last("mvm_order/pos/getTheater") != null);
        AppTestSupport.idle();
        AppTestSupport.tap(add.findViewById(R.id.theater_pic));
        pick(add.findViewById(R.id.theater_list_View), "万达CBD店");
        ((EditText) add.findViewById(R.id.theater_code_ed)).setText("11050001");
        AppTestSupport.tap(add.findViewById(R.id.ticket_type_pic));
        pick(add.findViewById(R.id.ticket_type_list_View), "火凤凰");

        backend().reply("mvm_order/pos/addTheater", "{\"status\":\"1\"}");
        AppTestSupport.tap(add.findViewById(R.id.save));
        idleUntil(add::isFinishing);
        BackendStandIn.Recorded sent = backend().last("mvm_order/pos/addTheater");
        // The brand id b7 comes from the row picked by its name "火凤凰".
        assertEquals("b7", sent.fields.get("posBrandId"));
        assertEquals("31", sent.fields.get("theaterId"));
        // "1" is the flag expected for the "接入售票" type picked first.
        assertEquals("1", sent.fields.get("flag"));
    }

    /** A new theater whose cinema was typed, not picked from the drop-down, is not saved without a cinema id. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aNewTheaterNeedsAPickedCinema() {
        CinemaControlActivity cinemas = open(CinemaControlActivity.class, tapEntry(BackOfficeTest.runCenter(), "影院管理"));
        // The theater list loads as the screen opens; an empty list is enough here.
        backend().reply("mvm_order/theater/findAllTheater", "{\"status\":\"1\",\"list\":[]}");
        CinemaManagerActivity theaters = open(CinemaManagerActivity.class, tapCell(cinemas, "影院信息管理"));
        AppTestSupport.idle();
        AppTestSupport.tap(theaters.findViewById(R.id.add));
        AddEditCinemaActivity add = open(AddEditCinemaActivity.class, shadowOf(theaters).getNextStartedActivity());
        AppTestSupport.idle();
        ((EditText) add.findViewById(R.id.movie_name_ed)).setText("万达院线");
        ((EditText) add.findViewById(R.id.theater_name_ed)).setText("万达CBD店");
        ((EditText) add.findViewById(R.id.theater_code_ed)).setText("11050001");
        // The cinema name was typed but never picked, so there is no cinema id and save stops at a
        // toast.
        AppTestSupport.tap(add.findViewById(R.id.save));
        AppTestSupport.idle();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        // No save request was sent.
        assertNull(backend().last("mvm_order/theater/addTheaterInfo"));
    }

    /** The key file goes up for the order chosen in the list, and a failed upload says so. */
    @Test
    public void aKeyFileIsUploadedForTheChosenOrder() throws IOException {
        backend().reply("mvm_order/load/orderKdmList", "{\"status\":\"1\",\"list\":[{\"orderId\":\"7001\",\"kdmState\":0,"
                + "\"shopName\":\"星辉\",\"theaterName\":\"万达CBD店\",\"paymentDate\":\"2019-06-01\"}]}");
        ServerKeyControl keys = open(ServerKeyControl.class, tapEntry(BackOfficeTest.runCenter(), "密钥管理"));
        idleUntil(() -> texts(keys).contains("买家店铺：星辉"));
        // Tapping row 0 chooses order 7001 as the one the file goes up for.
        tapRow(keys.findViewById(R.id.key_listView), 0);
        // Written into the app's files directory so a file Uri to it can be handed back as the
        // picked file.
        File kdm = new File(RuntimeEnvironment.getApplication().getFilesDir(), "7001.kdm");
        Files.write(kdm.toPath(), "kdm".getBytes("UTF-8"));
        // The storage server is asked for first; its serverId s9 is sent with the upload.
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s9\"}}");
        backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"status\":\"1\"}");
        keys.findViewById(R.id.up_textView).performClick();
        // The upload button starts a picker activity; its result is fed back with the file's Uri.
        shadowOf(keys).receiveResult(shadowOf(keys).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(kdm)));
        idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        BackendStandIn.Recorded up = backend().last("mvm_file/servlet/UploadHandleServlet");
        // orderId and serverId go as headers, and the file as part "ff".
        assertEquals("7001", up.headers.get("orderId"));
        assertEquals("s9", up.headers.get("serverId"));
        assertTrue(up.files.containsKey("ff"));

        // the file server does not answer
        backend().clear();
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s9\"}}");
        keys.findViewById(R.id.up_textView).performClick();
        shadowOf(keys).receiveResult(shadowOf(keys).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(kdm)));
        // Waits until the upload was sent before waiting for the failure toast it leads to.
        idleUntil(() -> backend().last("mvm_file/servlet/UploadHandleServlet") != null);
        idleUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds one page of n disks in stock, numbered from 1: media(2) gives m1 with HD-1 and m2
     * with HD-2, the comma going only before rows after the first.
     */
    static String media(int rows) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= rows; i++) {
            list.append(i > 1 ? "," : "").append("{\"mediumId\":\"m").append(i).append("\",\"identificationCode\":\"HD-").append(i).append("\",\"state\":\"0\"}");
        }
        return "{\"status\":\"1\",\"data\":{\"pageList\":[" + list + "]}}";
    }

    /** Taps the list's 查看更多 footer where it stands, after scrolling to the end. */
    static void loadMore(XListView list) {
        // Scrolling to the row before last brings the footer into the built children; the last
        // child is the footer and its first child the load-more view.
        list.setSelection(list.getCount() - 2);
        AppTestSupport.idle();
        AppTestSupport.tap(((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0));
        AppTestSupport.idle();
    }

    /** A page that fails is asked for again, and a full search after a short one can page on. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFailedPageIsAskedForAgainAndANewSearchPagesOn() {
        String path = "mvm_logistics/medium/findMediumListWithPage.do";
        // These tests treat 15 rows as a full page that lets paging go on and 3 as a short one
        // that ends it.
        backend().reply(path, media(15));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServerMediumInboundControlActivity.class)
                .putExtra(ServerMediumInboundControlActivity.ENUM_TYPE_KEY, ServerMediumInboundControlActivity.ENUM_TYPE_INBOUND);
        ServerMediumInboundControlActivity inbound = open(ServerMediumInboundControlActivity.class, intent);
        XListView list = inbound.findViewById(R.id.inbound_ListView);
        idleUntil(() -> texts(inbound).contains("HD-1"));
        // The next page fails, status "0".
        backend().reply(path, "{\"status\":\"0\"}");
        loadMore(list);
        // Page 2 was asked for.
        assertEquals("2", backend().last(path).fields.get("pageNum"));
        backend().reply(path, media(15));
        loadMore(list);
        // The retry asks for page 2 again, not 3, since the failed page was never added.
        assertEquals("2", backend().last(path).fields.get("pageNum"));
        // 15 + 15 rows once header and footer views are left out of the count.
        assertEquals(30, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // a search that finds 3 disks ends paging; the next search finds 15 and can page on
        backend().reply(path, media(3));
        // A search replaces the list; with 3 rows paging ends.
        AppTestSupport.tap(inbound.findViewById(R.id.search_tv));
        AppTestSupport.idle();
        assertEquals(3, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        backend().reply(path, media(15));
        AppTestSupport.tap(inbound.findViewById(R.id.search_tv));
        AppTestSupport.idle();
        // After a search of 15 rows the footer asks for page 2 again and appends to 30, so a
        // search resets the page count and turns paging back on.
        loadMore(list);
        assertEquals("2", backend().last(path).fields.get("pageNum"));
        assertEquals(30, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    /** A page of bills that failed is asked for again, and a tab left and taken again before its first page came is asked for once. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFailedPageIsAskedForAgainAndATabRetakenWhileLoadingIsAskedForOnce() {
        TradeConnectActivity trade = open(TradeConnectActivity.class, new Intent(RuntimeEnvironment.getApplication(), TradeConnectActivity.class));
        String bills = "mvm_pay/alipay/getBillList.action";
        StringBuilder rows = new StringBuilder();
        // Five bills, B1 to B5, each for 10.
        for (int i = 1; i <= 5; i++) {
            rows.append(i > 1 ? "," : "").append("{\"order_no\":\"B").append(i).append("\",\"total_amount\":\"10\"}");
        }
        backend().reply(bills, "{\"status\":\"1\",\"data\":[" + rows + "]}");
        TradeBillActivity bill = open(TradeBillActivity.class, tapCell(trade, "交易对账单"));
        XListView list = bill.findViewById(R.id.xList_view);
        idleUntil(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 5);
        AppTestSupport.tap(bill.findViewById(R.id.ali_pay_text));
        // Moves the main looper clock on 300 ms so tasks delayed by the tab tap run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The bill screen's next page fails, status "0".
        backend().reply(bills, "{\"status\":\"0\"}");
        list.setSelection(list.getCount() - 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppTestSupport.tap(((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0));
        // The first load plus this page request make 2.
        idleUntil(() -> backend().requests(bills).size() == 2);
        AppTestSupport.idle();
        // The bill list sends its page as pageNo, not pageNum as the disk list does.
        assertEquals("2", backend().last(bills).fields.get("pageNo"));
        backend().reply(bills, "{\"status\":\"1\",\"data\":[{\"order_no\":\"B6\",\"total_amount\":\"10\"}]}");
        AppTestSupport.tap(((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0));
        idleUntil(() -> backend().requests(bills).size() == 3);
        // The third request asks for page 2 again after the failure.
        assertEquals("2", backend().last(bills).fields.get("pageNo"));

        String records = "mvm_logistics/platformLogistics/getIncomeView";
        backend().reply("mvm_logistics/platformLogistics/todayGmv", "{\"status\":\"1\",\"data\":{\"order_amount\":\"500\",\"orderStartTime\":\"2019-01-01\"}}");
        backend().reply(records, "{\"status\":\"1\",\"data\":{\"list\":[{\"date\":\"2019-06-01\",\"order_amount\":\"500\",\"orderNum\":\"2\"}]}}");
        TradeRecordActivity record = open(TradeRecordActivity.class, tapCell(trade, "交易记录"));
        idleUntil(() -> texts(record).contains("2019-06-01"));
        // Scripted before the tab clicks so the month request that goes out finds a one-row month
        // reply.
        backend().reply(records, "{\"status\":\"1\",\"data\":{\"list\":[{\"mouth\":\"2019-06\",\"order_amount\":\"500\",\"orderNum\":\"2\"}]}}");
        // 月, 日 and 月 again before the month's first page has come
        record.findViewById(R.id.month_view_text).performClick();
        // Month, day, month with no idling between, so all three clicks run before the month reply
        // is handled.
        record.findViewById(R.id.day_view_text).performClick();
        record.findViewById(R.id.month_view_text).performClick();
        AppTestSupport.idle();
        // Requests with format "2" are counted as month requests here; only one of them may have
        // gone out.
        long months = backend().requests(records).stream().filter(r -> "2".equals(r.fields.get("format"))).count();
        assertEquals(1, months);
        XListView monthRows = record.findViewById(R.id.xList_view);
        // The month list shows the single row of its reply once, not twice.
        assertEquals(1, monthRows.getCount() - monthRows.getHeaderViewsCount() - monthRows.getFooterViewsCount());
    }

    /** Two ticket links deleted one after the other, the second before the first reply is handled, both leave the list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void twoTicketLinksDeletedOneAfterTheOtherBothLeaveTheList() {
        ServerActivity server = BackOfficeTest.runCenter();
        CinemaControlActivity cinemas = open(CinemaControlActivity.class, tapEntry(server, "影院管理"));
        // Three links, ids 1 to 3, shown as "一店", "二店" and "三店".
        backend().reply("mvm_order/pos/selectTheater", "{\"status\":\"1\",\"list\":[{\"posTheaterId\":\"1\",\"theaterName\":\"一店\"},"
                + "{\"posTheaterId\":\"2\",\"theaterName\":\"二店\"},{\"posTheaterId\":\"3\",\"theaterName\":\"三店\"}]}");
        // A single success reply is set here, and both delete requests below are expected to
        // succeed.
        backend().reply("mvm_order/pos/deleteTheater", "{\"status\":\"1\"}");
        TicketConnectActivity links = open(TicketConnectActivity.class, tapCell(cinemas, "票务跟踪"));
        idleUntil(() -> texts(links).contains("影   院   名  称：二店"));
        AppTestSupport.idle();

        ListView rows = links.findViewById(R.id.list_view);
        rows.getChildAt(0).findViewById(R.id.delete).performClick();
        // Spins for up to 10 seconds while the main looper has nothing queued, so it stops once
        // the first delete's reply is posted but before it is handled; yielding lets the backend
        // thread run.
        for (long end = System.currentTimeMillis() + 10000; shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end; ) {
            Thread.yield();
        }
        // Row 1 is still link "2" because the first deletion has not been applied to the list yet.
        rows.getChildAt(1).findViewById(R.id.delete).performClick();
        idleUntil(() -> backend().requests("mvm_order/pos/deleteTheater").size() == 2);
        AppTestSupport.idle();
        // The second delete targets link 2.
        assertEquals("2", backend().last("mvm_order/pos/deleteTheater").fields.get("posTheaterId"));
        // Both deletions were applied, leaving only "三店".
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(texts(links).contains("影   院   名  称：三店"));
    }
}
