/*
 * Drives an advert order across three screens under Robolectric: the receiving-way screen
 * AdvertAddAceptType, the device screen AdvertChooseEqpActivity and the advert file chooser
 * AdvertChooseAdvertFileActivtiy. Each screen is built from the Intent the previous one started.
 * Canned backend replies are registered before the screen that requests them is built. The tests
 * then assert on the Intents, toasts and recorded request fields. The helpers devicesFor and
 * advertIdAskedBy reach the device screen and read which advertId the file list requests, whether
 * the flow starts from a prepared Intent or from an unpaid order row in OrderActivity. The
 * remaining tests open OrderActivity through MainActivity's My tab and check which advert order
 * rows and actions appear for given order JSON.
 */
package com.melremex.mvm.activity.my.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.OrderAdvertPersonalAddressActivity;
import com.melremex.mvm.activity.my.store.AddAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Job 6: an advert order gets its receiving way, its devices and the advert files for each device. */
@RunWith(RobolectricTestRunner.class)
public class AdvertOrderTest {

    /**
     * Rebuilt by setUp before every test, so each test that starts from it sees orderId 90, type
     * "order" and goodsId 66, whatever an earlier test did.
     */
    private Intent acceptType;

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "小王");
        // AdapterOrder's 添加收货方式 on an unpaid advert order
        acceptType = new Intent(RuntimeEnvironment.getApplication(), AdvertAddAceptType.class);
        // The orderId 90 set here is what devicesAndTheirAdvertFilesAreSavedForTheOrder later
        // expects in the orderId field of the saveAdvertDeviceInfo request.
        acceptType.putExtra("orderId", "90");
        acceptType.putExtra("type", "order");
        acceptType.putExtra("goodsId", "66");
    }

    @Test
    public void devicesAndTheirAdvertFilesAreSavedForTheOrder() {
        // setup() runs the activity through create, start and resume, so its views exist before
        // the clicks below.
        AdvertAddAceptType type = Robolectric.buildActivity(AdvertAddAceptType.class, acceptType).setup().get();
        // Both a receiving way (send) and a device kind (cinemaEqp) must be picked before sure
        // starts the device screen; aReceivingWayAndTheDevicesFilesAreRequired shows that sure
        // without them only toasts.
        type.findViewById(R.id.send).performClick();
        type.findViewById(R.id.cinemaEqp).performClick();
        type.findViewById(R.id.sure).performClick();
        Intent choose = shadowOf(type).getNextStartedActivity();
        assertEquals(AdvertChooseEqpActivity.class.getName(), choose.getComponent().getClassName());
        // The device screen must receive purchaseMode 09001 as an extra when the flow starts from
        // send plus cinemaEqp.
        assertEquals("09001", choose.getStringExtra("purchaseMode"));

        // Registered before the device screen is built, because that screen asks for the theater
        // devices as it starts. The reply holds one theater, 8, with one device, 31.
        AppTestSupport.backend().reply("mvm_user/getAllTheaterDeviceInfo.action", "{\"status\":\"1\",\"list\":[{\"theaterId\":\"8\","
                + "\"cinemaName\":\"万达影城\",\"theaterName\":\"CBD店\",\"deviceList\":[{\"deviceId\":\"31\",\"hallId\":\"2\",\"isNoc\":0}]}]}");
        AppTestSupport.backend().reply("mvm_order/order/saveAdvertDeviceInfo", "{\"status\":\"1\"}");
        AdvertChooseEqpActivity devices = Robolectric.buildActivity(AdvertChooseEqpActivity.class, choose).setup().get();
        // The reply arrives asynchronously, so the test waits until the group row shows cinemaName
        // and theaterName joined by one space.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(devices).contains("万达影城 CBD店"));
        ExpandableListView list = devices.findViewById(R.id.expandable_list_view);
        // Clicking up_down_key on group row 0 expands it. populateItems then lays out the new
        // child rows, so getChildAt(1) is the row for device 31.
        list.getChildAt(0).findViewById(R.id.up_down_key).performClick();
        shadowOf(list).populateItems();
        // The device is checked before edit. edit starts the file chooser for a result and must
        // pass deviceId 31.
        list.getChildAt(1).findViewById(R.id.movie_checkbox_two_level).performClick();
        list.getChildAt(1).findViewById(R.id.edit).performClick();
        ShadowActivity.IntentForResult files = shadowOf(devices).getNextStartedActivityForResult();
        assertEquals("31", files.intent.getStringExtra("deviceId"));

        // The chooser's list holds one file, whose numeric advertDetailId 501 must come back later
        // as the string advertFileId "501".
        AppTestSupport.backend().reply("content/advert/getAdvertFormatList", "{\"status\":\"1\",\"data\":{\"list\":"
                + "[{\"advertDetailId\":501,\"fileName\":\"春节片头\"}]}}");
        AdvertChooseAdvertFileActivtiy chooser = Robolectric.buildActivity(AdvertChooseAdvertFileActivtiy.class, files.intent).setup().get();
        // The expected text keeps two trailing spaces, so the row has to show the file name
        // followed by exactly those two spaces.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(chooser).contains("春节片头  "));
        ListView fileList = chooser.findViewById(R.id.list_view);
        shadowOf(fileList).populateItems();
        fileList.getChildAt(0).findViewById(R.id.checkbox).performClick();
        chooser.findViewById(R.id.sure).performClick();
        // Confirming a checked file finishes the chooser with result code 6.
        assertEquals(6, shadowOf(chooser).getResultCode());
        // Activities built one by one do not pass results to each other, so the chooser's result
        // Intent is handed to the device screen by hand, keyed by the original request Intent.
        shadowOf(devices).receiveResult(files.intent, 6, shadowOf(chooser).getResultIntent());

        devices.findViewById(R.id.sure).performClick();
        // sure on the device screen sends saveAdvertDeviceInfo and then finishes. The extra idle
        // lets queued work run before the recorded request is read.
        AppTestSupport.idleUntil(devices::isFinishing);
        AppTestSupport.idle();
        String sent = AppTestSupport.backend().last("mvm_order/order/saveAdvertDeviceInfo").fields.get("advertDeviceList");
        // advertDeviceList is sent as one JSON string that must pair device "31" with advertFileId
        // "501". The whole string is the failure message, so a mismatch shows what was actually
        // sent.
        assertTrue(sent, sent.contains("\"deviceId\":\"31\"") && sent.contains("\"advertFileId\":\"501\""));
        assertEquals("90", AppTestSupport.backend().last("mvm_order/order/saveAdvertDeviceInfo").fields.get("orderId"));
        // The device screen passes result code 6 on to whoever opened it, as the chooser did.
        assertEquals(6, shadowOf(devices).getResultCode());
    }

    /**
     * From the advert detail path (empty orderId, goodsId 77), both the cinema device's edit
     * button and a personal device row's delete button must open a file list that asks for advert
     * 77.
     */
    @Test
    public void theFileListAsksForTheAdvertBought() {
        // AdvertDetailActivity's 立即购买 on advert 77
        Intent fromAdvert = new Intent(RuntimeEnvironment.getApplication(), AdvertAddAceptType.class);
        fromAdvert.putExtra("orderId", "");
        fromAdvert.putExtra("type", "advertDetail");
        fromAdvert.putExtra("goodsId", "77");
        fromAdvert.putExtra("shopId", "5");
        AdvertChooseEqpActivity devices = devicesFor(fromAdvert);
        ExpandableListView list = devices.findViewById(R.id.expandable_list_view);
        list.getChildAt(0).findViewById(R.id.up_down_key).performClick();
        shadowOf(list).populateItems();
        // edit is clicked without checking the device first and must still open the chooser.
        list.getChildAt(1).findViewById(R.id.edit).performClick();
        assertEquals("77", advertIdAskedBy(shadowOf(devices).getNextStartedActivityForResult().intent));

        // a personal device's row
        AppTestSupport.tap(devices.findViewById(R.id.other_layout));
        ListView others = devices.findViewById(R.id.vedio_list_view);
        shadowOf(others).populateItems();
        // On a personal device row it is the delete view that opens the file chooser, as the
        // assertion below requires.
        AppTestSupport.tap(others.getChildAt(0).findViewById(R.id.delete));
        assertEquals("77", advertIdAskedBy(shadowOf(devices).getNextStartedActivityForResult().intent));
    }

    /**
     * Here the Intent for AdvertAddAceptType comes from the order list rather than from setUp, and
     * the file list must ask for the advertId 66 held in the order's advertOrderVO.
     */
    @Test
    public void fromAnUnpaidOrderTheFileListAsksForTheOrdersAdvert() {
        // The order has orderState 10010 and a propose "1" contract, so it shows on the
        // wait-to-pay tab with its add-receiving-way action.
        AppTestSupport.backend().reply("mvm_order/order/getAllOrderInfo", "{\"status\":\"1\",\"totalPage\":1,\"orderListVoList\":[{\"orderId\":\"90\","
                + "\"orderState\":\"10010\",\"orderType\":\"00400\",\"afterThreeDay\":\"2099-01-01 00:00:00\",\"shopName\":\"光影店\",\"orderAmount\":\"30\","
                + "\"advertOrderVO\":{\"type\":\"00401\",\"isEquipment\":\"0\",\"advertId\":\"66\",\"name\":\"春节广告\",\"paymentMode\":\"01\",\"startStage\":\"\"},\"contentOrderVO\":{\"orderType\":\"00201\"},"
                + "\"contractInfo\":{\"propose\":\"1\",\"cooperationState\":\"26010\",\"applyState\":\"03\"},\"productVoList\":[]}]}");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.findViewById(R.id.my_layout).performClick();
        AppTestSupport.idle();
        // Drops whatever MainActivity started while switching tabs, so the next started activity
        // is the one the wait-to-pay entry starts.
        shadowOf(main).clearNextStartedActivities();
        AppTestSupport.tap(main.findViewById(R.id.wait_pay_layout));
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(orders).contains("添加接收方式"));
        ArrayList<View> add = new ArrayList<>();
        // The text can sit in more than one view, not all of them on screen. Only the first one
        // shown is tapped.
        orders.getWindow().getDecorView().findViewsWithText(add, "添加接收方式", View.FIND_VIEWS_WITH_TEXT);
        AppTestSupport.tap(add.stream().filter(View::isShown).findFirst().get());

        AdvertChooseEqpActivity devices = devicesFor(shadowOf(orders).getNextStartedActivity());
        ExpandableListView list = devices.findViewById(R.id.expandable_list_view);
        list.getChildAt(0).findViewById(R.id.up_down_key).performClick();
        shadowOf(list).populateItems();
        list.getChildAt(1).findViewById(R.id.edit).performClick();
        assertEquals("66", advertIdAskedBy(shadowOf(devices).getNextStartedActivityForResult().intent));
    }

    /** The device screen that 发送 with 影院设备 opens, holding one cinema device and one personal device. */
    private static AdvertChooseEqpActivity devicesFor(Intent acceptType) {
        // Picks send and cinemaEqp, then builds the device screen from the Intent that sure
        // starts.
        AdvertAddAceptType type = Robolectric.buildActivity(AdvertAddAceptType.class, acceptType).setup().get();
        type.findViewById(R.id.send).performClick();
        type.findViewById(R.id.cinemaEqp).performClick();
        type.findViewById(R.id.sure).performClick();
        AppTestSupport.backend().reply("mvm_user/getAllTheaterDeviceInfo.action", "{\"status\":\"1\",\"list\":[{\"theaterId\":\"8\","
                + "\"cinemaName\":\"万达影城\",\"theaterName\":\"CBD店\",\"deviceList\":[{\"deviceId\":\"31\",\"hallId\":\"2\",\"isNoc\":0}]}]}");
        // The personal device list gets one device, so the personal tab has a row to tap.
        AppTestSupport.backend().reply("mvm_setting/getIndividualDevice", "{\"status\":\"1\",\"list\":[{\"deviceName\":\"客厅\",\"deviceType\":\"04\"}]}");
        AdvertChooseEqpActivity devices = Robolectric.buildActivity(AdvertChooseEqpActivity.class, shadowOf(type).getNextStartedActivity()).setup().get();
        // The two replies can land in either order, so the wait needs both the theater group text
        // and a non-empty personal list adapter.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(devices).contains("万达影城 CBD店")
                && ((ListView) devices.findViewById(R.id.vedio_list_view)).getAdapter().getCount() > 0);
        return devices;
    }

    /** The advertId that the advert file list opened by this Intent asks for. */
    private static String advertIdAskedBy(Intent files) {
        // A status "0" reply is enough here: only the request matters, and the refusal shows a
        // toast the wait can observe.
        AppTestSupport.backend().reply("content/advert/getAdvertFormatList", "{\"status\":\"0\"}");
        // Counting earlier requests first makes the wait below need a new request from this
        // chooser, not one left over from before.
        int asked = AppTestSupport.backend().requests("content/advert/getAdvertFormatList").size();
        Robolectric.buildActivity(AdvertChooseAdvertFileActivtiy.class, files).setup();
        // The refused reply's toast shows that it has arrived, so it cannot land in a later test.
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().requests("content/advert/getAdvertFormatList").size() > asked
                && "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // advertId is read from the request this chooser just sent.
        return AppTestSupport.backend().last("content/advert/getAdvertFormatList").fields.get("advertId");
    }

    @Test
    public void aReceivingWayAndTheDevicesFilesAreRequired() {
        AdvertAddAceptType type = Robolectric.buildActivity(AdvertAddAceptType.class, acceptType).setup().get();
        // With nothing picked, sure asks for a receiving way. With only send picked, it asks for a
        // receiving device. Neither case starts a screen.
        type.findViewById(R.id.sure).performClick();
        assertEquals("请选择收货方式", ShadowToast.getTextOfLatestToast());
        type.findViewById(R.id.send).performClick();
        type.findViewById(R.id.sure).performClick();
        assertEquals("请选择接受设备", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(type).getNextStartedActivity());

        type.findViewById(R.id.cinemaEqp).performClick();
        type.findViewById(R.id.sure).performClick();
        Intent choose = shadowOf(type).getNextStartedActivity();
        // A status "0" device reply leaves the device list empty and shows a toast, which the wait
        // below uses as proof that the reply arrived.
        AppTestSupport.backend().reply("mvm_user/getAllTheaterDeviceInfo.action", "{\"status\":\"0\"}");
        AdvertChooseEqpActivity devices = Robolectric.buildActivity(AdvertChooseEqpActivity.class, choose).setup().get();
        AppTestSupport.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // With no device files chosen, sure must toast and must not send saveAdvertDeviceInfo at
        // all.
        devices.findViewById(R.id.sure).performClick();
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.backend().last("mvm_order/order/saveAdvertDeviceInfo"));
    }

    @Test
    public void theMailingAddressesAreAskedForAsPersonalAndAFailureLeavesTheScreenUsable() {
        AdvertAddAceptType type = Robolectric.buildActivity(AdvertAddAceptType.class, acceptType).setup().get();
        // Choosing wuliu as the receiving way leads to the personal address screen instead of the
        // device screen.
        type.findViewById(R.id.wuliu).performClick();
        type.findViewById(R.id.sure).performClick();
        Intent mail = shadowOf(type).getNextStartedActivity();
        assertEquals(OrderAdvertPersonalAddressActivity.class.getName(), mail.getComponent().getClassName());
        // the stand-in has no address list: the request fails
        OrderAdvertPersonalAddressActivity addresses = Robolectric.buildActivity(OrderAdvertPersonalAddressActivity.class, mail).setup().get();
        // progress_layout being hidden marks the end of the address request, whether it succeeded
        // or failed.
        AppTestSupport.idleUntil(() -> !addresses.findViewById(R.id.progress_layout).isShown());
        // The address request must ask for address_type "1".
        assertEquals("1", AppTestSupport.backend().last("mvm_user/getPersonalDeliveryInfo.action").fields.get("address_type"));
        // After the failed load, add_address must still open AddAddressActivity.
        AppTestSupport.tap(addresses.findViewById(R.id.add_address));
        assertEquals(AddAddressActivity.class.getName(), shadowOf(addresses).getNextStartedActivity().getComponent().getClassName());
    }

    /** The order list the My tab's entry opens, once it shows text. */
    private static OrderActivity ordersFromMyTab(int entry, String shown) {
        // Same path as in fromAnUnpaidOrderTheFileListAsksForTheOrdersAdvert. entry picks the tab
        // of the order list, and shown is the text to wait for before returning.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.findViewById(R.id.my_layout).performClick();
        AppTestSupport.idle();
        shadowOf(main).clearNextStartedActivities();
        AppTestSupport.tap(main.findViewById(entry));
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(orders).contains(shown));
        return orders;
    }

    @Test
    public void anUnpaidOrderTheSellerProposedWithNoCooperationStateYetIsListed() {
        // The contractInfo has propose "2" and no cooperationState. The row must still be listed
        // and offer the 终止合作 action.
        AppTestSupport.backend().reply("mvm_order/order/getAllOrderInfo", "{\"status\":\"1\",\"totalPage\":1,\"orderListVoList\":[{\"orderId\":\"90\","
                + "\"orderState\":\"10010\",\"orderType\":\"00400\",\"afterThreeDay\":\"2099-01-01 00:00:00\",\"shopName\":\"光影店\",\"orderAmount\":\"30\","
                + "\"advertOrderVO\":{\"type\":\"00401\",\"isEquipment\":\"0\",\"advertId\":\"66\",\"name\":\"春节广告\",\"paymentMode\":\"01\",\"startStage\":\"\"},\"contentOrderVO\":{\"orderType\":\"00201\"},"
                + "\"contractInfo\":{\"propose\":\"2\",\"applyState\":\"03\"},\"productVoList\":[]}]}");
        OrderActivity orders = ordersFromMyTab(R.id.wait_pay_layout, "春节广告");
        assertTrue(AppTestSupport.texts(orders).contains("终止合作"));
    }

    @Test
    public void theDownloadOfAnAdvertOrderWithoutGoodsAsksForItsFiles() {
        // Order 91 in state 10030 with isEquipment "0" and an empty productVoList, reached through
        // the wait-to-send tab.
        AppTestSupport.backend().reply("mvm_order/order/getAllOrderInfo", "{\"status\":\"1\",\"totalPage\":1,\"orderListVoList\":[{\"orderId\":\"91\","
                + "\"orderState\":\"10030\",\"orderType\":\"00400\",\"shopName\":\"光影店\",\"orderAmount\":\"30\",\"complaintState\":\"\",\"kdmState\":\"0\","
                + "\"advertOrderVO\":{\"type\":\"00401\",\"isEquipment\":\"0\",\"advertId\":\"66\",\"name\":\"春节广告\",\"paymentMode\":\"01\",\"startStage\":\"\"},\"contentOrderVO\":{\"orderType\":\"00201\"},"
                + "\"productVoList\":[]}]}");
        OrderActivity orders = ordersFromMyTab(R.id.wait_send_layout, "下载广告");
        ArrayList<View> download = new ArrayList<>();
        orders.getWindow().getDecorView().findViewsWithText(download, "下载广告", View.FIND_VIEWS_WITH_TEXT);
        AppTestSupport.tap(download.stream().filter(View::isShown).findFirst().get());
        // The download action sends getDcpInfoByOrderId asynchronously, so the test waits for that
        // request before reading its orderId.
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().last("mvm_kdm/servlet/getDcpInfoByOrderId") != null);
        assertEquals("91", AppTestSupport.backend().last("mvm_kdm/servlet/getDcpInfoByOrderId").fields.get("orderId"));
    }

    @Test
    public void anUnpaidOrderWithNoProposerAndNoGoodsIsListed() {
        // contractInfo holds only applyState, and productVoList is absent altogether. The row must
        // still appear with 终止合作.
        AppTestSupport.backend().reply("mvm_order/order/getAllOrderInfo", "{\"status\":\"1\",\"totalPage\":1,\"orderListVoList\":[{\"orderId\":\"90\","
                + "\"orderState\":\"10010\",\"orderType\":\"00400\",\"afterThreeDay\":\"2099-01-01 00:00:00\",\"shopName\":\"光影店\",\"orderAmount\":\"30\","
                + "\"advertOrderVO\":{\"type\":\"00401\",\"isEquipment\":\"0\",\"advertId\":\"66\",\"name\":\"春节广告\",\"paymentMode\":\"01\",\"startStage\":\"\"},\"contentOrderVO\":{\"orderType\":\"00201\"},"
                + "\"contractInfo\":{\"applyState\":\"03\"}}]}");
        OrderActivity orders = ordersFromMyTab(R.id.wait_pay_layout, "春节广告");
        assertTrue(AppTestSupport.texts(orders).contains("终止合作"));
    }
}
