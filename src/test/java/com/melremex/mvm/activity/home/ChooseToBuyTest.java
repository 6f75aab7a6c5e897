/*
 * Checks the device and address choosers a detail page leads to before buying. setUp logs in as
 * user "12" for every test, and each test builds the chooser screens with the extras their callers
 * send. Replies for devices, halls, brands and addresses are registered with
 * AppTestSupport.backend() before the screen that asks for them is built. Each test then waits
 * until the rows render before tapping. The checks read started intents and their extras, the
 * latest toast, the fields of the last request to a path and which lists are shown. The address
 * chooser test also drives the activity lifecycle to mimic coming back from the add-address
 * screen.
 */
package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.AddAddressActivity;
import com.melremex.mvm.activity.my.store.ChooseAcceptLocalActivity;
import com.melremex.mvm.bean.BeanCinemaIdTheaterId;
import com.melremex.mvm.bean.BeanGoodsEquipmentList;
import com.melremex.mvm.utils.CalenderChooseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Job 10: choosing the devices to buy for, from a detail page. */
@RunWith(RobolectricTestRunner.class)
public class ChooseToBuyTest {

    /**
     * Every test here starts logged in, since the buying screens are reached by a logged-in user.
     */
    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "小王");
    }

    @Test
    public void aVideoGoesToThePersonalDevices() {
        // Reuses the film detail page that GoodsDetailsTest opens.
        GoodsDetailsActivity details = GoodsDetailsTest.openFilm();
        // The buy entry starts the device chooser and passes on the product and purchase modes and
        // the unit price "30" that the tests below send too.
        details.findViewById(R.id.add_shopping_car).performClick();
        Intent mine = shadowOf(details).getNextStartedActivity();
        assertEquals(GoodsDetailsMyEquipmentActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("04003", mine.getStringExtra("productMode"));
        assertEquals("09001", mine.getStringExtra("purchaseMode"));
        assertEquals("30", mine.getStringExtra("unitPrice"));

        // The chooser is given the exact intent the detail page sent.
        GoodsDetailsMyEquipmentActivity chooser = Robolectric.buildActivity(GoodsDetailsMyEquipmentActivity.class, mine).setup().get();
        // No tap comes first: with these extras the chooser starts the video device chooser on its
        // own, with flag "1".
        Intent video = shadowOf(chooser).getNextStartedActivity();
        assertEquals(GoodsVedioChooseEQPActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1", video.getStringExtra("flag"));

        // One group "1" holding one device; the group is labelled "1组" and the device's name is
        // what the wait checks.
        AppTestSupport.backend().reply("mvm_setting/getIndividualDeviceByGroup", "{\"status\":\"1\",\"resData\":[{\"group\":\"1\","
                + "\"list\":[{\"id\":\"d1\",\"deviceGroup\":\"1\",\"deviceType\":\"1\",\"deviceName\":\"客厅电视\",\"deviceSerialNumber\":\"SN1\"}]}]}");
        GoodsVedioChooseEQPActivity devices = Robolectric.buildActivity(GoodsVedioChooseEQPActivity.class, video).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(devices).contains("客厅电视"));
        assertTrue(AppTestSupport.texts(devices).contains("1组"));
        // The add entry opens the screen for adding a new device.
        AppTestSupport.tap(devices.findViewById(R.id.add));
        assertEquals(GoodsDetailAddEquipment.class.getName(), shadowOf(devices).getNextStartedActivity().getComponent().getClassName());
        // Confirming with no device chosen and edited gives "请选择影厅并编辑信息".
        devices.findViewById(R.id.sure).performClick();
        assertEquals("请选择影厅并编辑信息", ShadowToast.getTextOfLatestToast());
    }

    /** The cinema devices screen as a detail page opens it, with one hall of one cinema. */
    private static GoodsDetailsMyEquipmentActivity openCinemaDevices(String purchaseMode) {
        // Extras as a detail page sends them for a cinema purchase; purchaseMode is left to the
        // caller.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsMyEquipmentActivity.class);
        intent.putExtra("productId", "7");
        intent.putExtra("shopId", "5");
        intent.putExtra("purchaseMode", purchaseMode);
        intent.putExtra("productMode", "04002");
        intent.putExtra("logisticsMode", "13002");
        intent.putExtra("unitPrice", "30");
        intent.putExtra("addBuyNow", "2");
        intent.putExtra("activityType", "vedio");
        // One theater with one device in hall "3"; the row title joins cinemaName and theaterName
        // with a space.
        AppTestSupport.backend().reply("mvm_user/getAllTheaterDeviceInfo.action", "{\"status\":\"1\",\"list\":[{\"theaterId\":\"8\","
                + "\"theaterChainId\":\"2\",\"cinemaName\":\"星光影城\",\"theaterName\":\"一号店\",\"deviceList\":[{\"deviceId\":\"d9\","
                + "\"hallId\":\"3\",\"isNoc\":0,\"timeQuantity\":\"1\",\"geshiType\":\"\",\"brandName\":\"索尼\",\"modelName\":\"S1\"}]}]}");
        GoodsDetailsMyEquipmentActivity chooser = Robolectric.buildActivity(GoodsDetailsMyEquipmentActivity.class, intent).setup().get();
        // Waits for "星光影城 一号店", so the theater list has loaded before it is returned.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(chooser).contains("星光影城 一号店"));
        return chooser;
    }

    @Test
    public void cinemaDevicesCountOnlyWhenChosenAndEdited() {
        GoodsDetailsMyEquipmentActivity chooser = openCinemaDevices("09001");
        // With purchaseMode "09001" the theater device request carries type "1".
        assertEquals("1", AppTestSupport.backend().last("mvm_user/getAllTheaterDeviceInfo.action").fields.get("type"));

        // Ticking the cinema without editing any hall leaves the total at ¥0.
        chooser.findViewById(R.id.movie_checkbox).performClick();
        assertTrue(AppTestSupport.texts(chooser).contains("总价：¥0"));
        chooser.findViewById(R.id.sure).performClick();
        // The same toast as for personal devices: a chosen hall counts only once it has been
        // edited.
        assertEquals("请选择影厅并编辑信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHallEditedToAnotherBrandAndModelKeepsBoth() {
        // The formats the edit dialog lists for the product; one format gives the grid one cell.
        AppTestSupport.backend().reply("mvm_product/listDetailVoById", "{\"status\":\"1\",\"data\":[{\"detailId\":\"41\","
                + "\"format\":\"2K\",\"language\":\"国语\",\"productMode\":\"点播DCP\"}]}");
        // One brand with one model, so each dialog list has exactly one row to tap.
        AppTestSupport.backend().reply("mvm_kdm/servlet/getBrandAndModel", "{\"status\":\"1\",\"brandModelList\":["
                + "{\"brand\":\"巴可\",\"brandId\":\"2\",\"model\":\"B9\"}]}");
        GoodsDetailsMyEquipmentActivity chooser = openCinemaDevices("09001");
        ExpandableListView halls = chooser.findViewById(R.id.expandable_list_view);
        // Expanding the cinema makes its hall rows visible; child 0 is the cinema's group row, so
        // child 1 is the first hall.
        AppTestSupport.tap(chooser.findViewById(R.id.up_down_key));
        AppTestSupport.tap(halls.getChildAt(1).findViewById(R.id.edit));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.cishu_ed)).setText("2");
        ListView brands = edit.findViewById(R.id.pinpai_num_list_View);
        ListView models = edit.findViewById(R.id.xinghao_num_list_View);
        GridView formats = edit.findViewById(R.id.geshi_grid_view);
        // Waits until the brands list and the formats grid hold their single rows, since both are
        // filled from the replies.
        AppTestSupport.idleUntil(() -> brands.getAdapter().getCount() == 1 && formats.getAdapter().getCount() == 1);
        // Each list is opened by its picture button before its row is tapped: brand first, then
        // model, then the format.
        AppTestSupport.tap(edit.findViewById(R.id.pinpai_pic));
        AppTestSupport.tap(brands.getChildAt(0));
        AppTestSupport.tap(edit.findViewById(R.id.xinghao_pic));
        AppTestSupport.tap(models.getChildAt(0));
        AppTestSupport.tap(formats.getChildAt(0).findViewById(R.id.name));
        // Confirming stores the edited hall.
        AppTestSupport.tap(edit.findViewById(R.id.sure));

        // Reopening the same hall's editor must show the brand and model chosen, not the device's
        // own "索尼" and "S1".
        AppTestSupport.tap(halls.getChildAt(1).findViewById(R.id.edit));
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("巴可", ((TextView) again.findViewById(R.id.pinpai_num)).getText().toString());
        assertEquals("B9", ((TextView) again.findViewById(R.id.type_num)).getText().toString());
    }

    @Test
    public void aCinemaAddsItsMissingAddressAndAnotherEditsOrSwitchesItsOwn() {
        // Two cinemas: theater 8 has no receiver or address, and theater 9 has a receiver, a full
        // address and addressId "6".
        GoodsLocalChooseActivity places = places("{\"linkname\":\"\",\"cell\":\"13900139000\",\"theaterName\":\"一号店\",\"theaterId\":\"8\",\"circuitName\":\"星光院线\",\"circuitId\":\"2\","
                + "\"province\":\"\",\"district\":\"\",\"street\":\"\",\"isDefaultAddress\":\"0\"},"
                + "{\"linkname\":\"李四\",\"phone\":\"13800138000\",\"theaterName\":\"二号店\",\"theaterId\":\"9\",\"circuitName\":\"星光院线\",\"circuitId\":\"2\","
                + "\"province\":\"北京\",\"district\":\"朝阳\",\"street\":\"建国路1号\",\"isDefaultAddress\":\"1\",\"addressId\":\"6\"}");
        // The row title joins circuitName and theaterName, so this wait means both rows have
        // rendered.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(places).contains("星光院线二号店"));
        ListView rows = places.findViewById(R.id.local_list_view);
        // the cinema without a receiver shows its add entry, not the receiver's address
        assertFalse(rows.getChildAt(0).findViewById(R.id.accept_local).isShown());
        // Only the cinema with an address shows its address view.
        assertTrue(rows.getChildAt(1).findViewById(R.id.accept_local).isShown());

        // Adding for theater 8 opens the address form with state "1" and the theater as ownerId.
        AppTestSupport.tap(rows.getChildAt(0).findViewById(R.id.add_layout));
        Intent add = shadowOf(places).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("1", add.getStringExtra("state"));
        assertEquals("8", add.getStringExtra("ownerId"));
        // Editing theater 9's address sends state "2" with its addressId "6".
        AppTestSupport.tap(rows.getChildAt(1).findViewById(R.id.edit_layout));
        Intent edit = shadowOf(places).getNextStartedActivity();
        assertEquals("2", edit.getStringExtra("state"));
        assertEquals("6", edit.getStringExtra("addressId"));
        // Switching theater 9's address opens ChooseAcceptLocalActivity for that theater.
        AppTestSupport.tap(rows.getChildAt(1).findViewById(R.id.change_layout));
        Intent change = shadowOf(places).getNextStartedActivity();
        assertEquals(ChooseAcceptLocalActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("9", change.getStringExtra("theaterId"));
    }

    @Test
    public void anAddressIsEditedWithItsMobileAndItsLandlineEachInItsOwnField() {
        // A row with both a mobile number in cell and a landline in phone.
        GoodsLocalChooseActivity places = places("{\"linkname\":\"李四\",\"cell\":\"13800138000\",\"phone\":\"010-88886666\",\"theaterName\":\"二号店\","
                + "\"theaterId\":\"9\",\"circuitName\":\"星光院线\",\"circuitId\":\"2\",\"street\":\"建国路1号\",\"isDefaultAddress\":\"1\",\"addressId\":\"6\"}");
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(places).contains("星光院线二号店"));
        AppTestSupport.tap(((ListView) places.findViewById(R.id.local_list_view)).getChildAt(0).findViewById(R.id.edit_layout));
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(places).getNextStartedActivity()).setup().get();
        // The mobile number goes into lianXiFangShi and the landline into cellNumber, each kept
        // apart.
        assertEquals("13800138000", ((EditText) edit.findViewById(R.id.lianXiFangShi)).getText().toString());
        assertEquals("010-88886666", ((EditText) edit.findViewById(R.id.cellNumber)).getText().toString());
    }

    /** The addresses of cinemas 8 and 9 with these rows, as the device chooser opens them for goods sent by logistics. */
    private static GoodsLocalChooseActivity places(String rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsLocalChooseActivity.class);
        // An empty device list; listId pairs circuit "2" with theaters "8" and "9", matching the
        // circuitId and theaterIds of the rows.
        intent.putExtra("listEqp", new ArrayList<BeanGoodsEquipmentList.ListBean>());
        intent.putExtra("listId", new ArrayList<>(Arrays.asList(new BeanCinemaIdTheaterId("2", "8"), new BeanCinemaIdTheaterId("2", "9"))));
        intent.putExtra("productId", "7");
        intent.putExtra("shopId", "5");
        intent.putExtra("productMode", "04002");
        intent.putExtra("purchaseMode", "09001");
        intent.putExtra("logisticsMode", "13002");
        intent.putExtra("unitPrice", "30");
        intent.putExtra("hallTotal", "2");
        intent.putExtra("activityType", "vedio");
        // The address reply is registered before the screen is built; callers wait for its rows
        // themselves.
        AppTestSupport.backend().reply("mvm_user/getAppCinemaTheaterdeliveryInfo.action", "{\"status\":\"1\",\"list\":[" + rows + "]}");
        return Robolectric.buildActivity(GoodsLocalChooseActivity.class, intent).setup().get();
    }

    @Test
    public void theAddressKindChosenStaysWhenAnAddressIsAddedThoughTheListsFail() {
        // as GoodsDetailsActivity sends it for a buyout; the stand-in has no address lists
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsPersonalAddressActivity.class);
        intent.putExtra("productId", "7");
        intent.putExtra("shopId", "5");
        // Buyout extras, with empty device and cinema lists.
        intent.putExtra("purchaseMode", "09004");
        intent.putExtra("productMode", "04003");
        intent.putExtra("logisticsMode", "13002");
        intent.putExtra("unitPrice", "500");
        intent.putExtra("addBuyNow", "2");
        intent.putExtra("listEqp", new ArrayList<BeanGoodsEquipmentList.ListBean>());
        intent.putExtra("listId", new ArrayList<BeanCinemaIdTheaterId>());
        // The controller is kept so the test can later drive the screen through leaving and coming
        // back.
        ActivityController<GoodsPersonalAddressActivity> screen = Robolectric.buildActivity(GoodsPersonalAddressActivity.class, intent).setup();
        GoodsPersonalAddressActivity places = screen.get();
        // freed holds once the progress cover is hidden, as it must be before any tap can reach
        // the screen.
        BooleanSupplier freed = () -> !places.findViewById(R.id.progress_layout).isShown();
        AppTestSupport.idleUntil(freed);
        // Picks one address kind; the wait lets its failed load finish and the cover lift.
        AppTestSupport.tap(places.findViewById(R.id.checkbox_yuanxian));
        AppTestSupport.idleUntil(freed);
        AppTestSupport.tap(places.findViewById(R.id.add_address));
        assertEquals(AddAddressActivity.class.getName(), shadowOf(places).getNextStartedActivity().getComponent().getClassName());
        // pause, stop, restart, start and resume mirror coming back from the add-address screen,
        // which reloads the addresses.
        screen.pause().stop().restart().start().resume();
        AppTestSupport.idleUntil(freed);
        // The reload must ask with address_type "4" again, the kind chosen before leaving.
        assertEquals("4", AppTestSupport.backend().last("mvm_user/getCinemaTheaterdeliverys.action").fields.get("address_type"));

        AppTestSupport.tap(places.findViewById(R.id.checkbox_yingyuan_yuanxian));
        AppTestSupport.idleUntil(freed);
        // The other kind asks for personal addresses with address_type "1".
        assertEquals("1", AppTestSupport.backend().last("mvm_user/getPersonalDeliveryInfo.action").fields.get("address_type"));
        AppTestSupport.tap(places.findViewById(R.id.add_address));
        assertEquals(AddAddressActivity.class.getName(), shadowOf(places).getNextStartedActivity().getComponent().getClassName());
        // Coming back again must keep the personal list shown and the company list hidden.
        screen.pause().stop().restart().start().resume();
        AppTestSupport.idleUntil(freed);
        assertTrue(places.findViewById(R.id.personal_address_ListView).isShown());
        assertFalse(places.findViewById(R.id.company_approve_address_ListView).isShown());
    }

    @Test
    public void leavingTheDatePickerWithoutADateKeepsTheDevices() {
        Intent video = new Intent(RuntimeEnvironment.getApplication(), GoodsVedioChooseEQPActivity.class);
        video.putExtra("productId", "7");
        video.putExtra("shopId", "5");
        // Video device chooser extras for purchaseMode "09002", as a detail page sends them.
        video.putExtra("purchaseMode", "09002");
        video.putExtra("productMode", "04003");
        video.putExtra("logisticsMode", "13001");
        video.putExtra("unitPrice", "30");
        video.putExtra("flag", "1");
        video.putExtra("activityType", "vedio");
        AppTestSupport.backend().reply("mvm_setting/getIndividualDeviceByGroup", "{\"status\":\"1\",\"resData\":[{\"group\":\"1\","
                + "\"list\":[{\"id\":\"d1\",\"deviceGroup\":\"1\",\"deviceType\":\"1\",\"deviceName\":\"客厅电视\",\"deviceSerialNumber\":\"SN1\"}]}]}");
        GoodsVedioChooseEQPActivity devices = Robolectric.buildActivity(GoodsVedioChooseEQPActivity.class, video).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(devices).contains("客厅电视"));
        ListView groups = devices.findViewById(R.id.vedio_list_view);
        // The index of the first data row among visible children is the header count minus the
        // first visible position: with one header and position 0 shown first, it is child 1.
        AppTestSupport.tap(groups.getChildAt(groups.getHeaderViewsCount() - groups.getFirstVisiblePosition()).findViewById(R.id.edit));
        // The start time field in the edit dialog opens the date picker.
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.start_time_ed));
        Intent picker = shadowOf(devices).getNextStartedActivity();
        assertEquals(CalenderChooseActivity.class.getName(), picker.getComponent().getClassName());
        // back in the date picker: cancelled, no data
        shadowOf(devices).receiveResult(picker, Activity.RESULT_CANCELED, null);
        // The chooser must neither finish nor lose its devices when no date comes back.
        assertFalse(devices.isFinishing());
        assertTrue(AppTestSupport.texts(devices).contains("客厅电视"));
    }
}
