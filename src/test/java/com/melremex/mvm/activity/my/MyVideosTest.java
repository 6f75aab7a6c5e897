/*
 * Covers the video list, the equipment manager and its personal and cinema device screens, with
 * setUp logging every test in as user "12". Each test queues backend replies before the action
 * that sends the request, builds the next activity from the intent the previous screen recorded,
 * and waits with idleUntil for text or a request to appear. Dialogs are read through
 * ShadowDialog.getLatestDialog, so the tap that opens a dialog must come right before that lookup.
 * Request fields read back with backend().last check what the screens send, such as the language
 * filter, the page, device ids, types and serial numbers.
 */
package com.melremex.mvm.activity.my;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.CinemaEquitmentManager;
import com.melremex.mvm.activity.my.store.PersonalEquitmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        // Every test here needs a logged-in user, and the ids the requests carry come from this
        // call.
        AppTestSupport.logIn("12", "zhang");
    }

    @Test
    public void myVideosAreListedAndFilteredByLanguage() {
        // The reply offers two languages and one 2K video; the second language is chosen later in
        // the test.
        backend().reply("mvm_setting/getMyVideoInfo", "{\"status\":\"1\",\"languageList\":[\"国语\",\"英语\"],\"formatList\":[\"2K\"],"
                + "\"list\":[{\"productName\":\"长河\",\"creationDate\":\"2020-05-01\",\"language\":\"国语\",\"format\":\"2K\","
                + "\"shopName\":\"光影小店\",\"shopId\":\"8\",\"productPicUrl\":\"file:///no-pic.png\",\"storageUrl\":\"http://files.test/s/m/a.mp4\"}]}");
        MyVedioListActivity videos = Robolectric.buildActivity(MyVedioListActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(videos).contains("长河"));
        assertTrue(AppTestSupport.texts(videos).contains("清晰度：2K"));
        // The first load sends language as an empty string, before any choice has been made.
        assertEquals("", backend().last("mvm_setting/getMyVideoInfo").fields.get("language"));

        videos.findViewById(R.id.language_layout).performClick();
        // The language picker is the latest dialog; position 1 of its list must be the reply's
        // second language for the later assertion to hold.
        ListView languages = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        shadowOf(languages).performItemClick(1);
        // Picking a language sends a second getMyVideoInfo request, so the test waits until two
        // requests are recorded.
        AppTestSupport.idleUntil(() -> backend().requests("mvm_setting/getMyVideoInfo").size() == 2);
        assertEquals("英语", backend().last("mvm_setting/getMyVideoInfo").fields.get("language"));
        // The filtered request starts again from page "1".
        assertEquals("1", backend().last("mvm_setting/getMyVideoInfo").fields.get("page"));
    }

    @Test
    public void equipmentManagementOpensPersonalAndCinemaEquipment() {
        // Both entries are plain clicks that start screens, so no backend reply is needed.
        EquipmentManagerActivity equipment = Robolectric.buildActivity(EquipmentManagerActivity.class).setup().get();
        equipment.findViewById(R.id.personalEquitment).performClick();
        assertEquals(PersonalEquitmentActivity.class.getName(), shadowOf(equipment).getNextStartedActivity().getComponent().getClassName());
        equipment.findViewById(R.id.theatreEquitment).performClick();
        assertEquals(CinemaEquitmentManager.class.getName(), shadowOf(equipment).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cinemaEquipmentListsEachTheaterWithItsHallsAndDeletesADevice() {
        // A single device row: a cinema and theater name, hall "3" and deviceId "d7".
        backend().reply("mvm_user/getAllTheaterDeviceInfo.action", "{\"list\":[{\"cinemaName\":\"星光影城\",\"theaterName\":\"一号店\","
                + "\"hallId\":\"3\",\"isNoc\":0,\"deviceId\":\"d7\",\"theaterId\":\"t1\"}]}");
        EquipmentManagerActivity equipment = Robolectric.buildActivity(EquipmentManagerActivity.class).setup().get();
        AppTestSupport.tap(equipment.findViewById(R.id.theatreEquitment));
        CinemaEquitmentManager cinema = Robolectric.buildActivity(CinemaEquitmentManager.class,
                shadowOf(equipment).getNextStartedActivity()).setup().get();
        // The group header joins cinemaName and theaterName with a hyphen.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(cinema).contains("星光影城-一号店"));
        // Halls stay hidden until their group is expanded.
        assertFalse(AppTestSupport.texts(cinema).contains("3号厅"));

        ExpandableListView halls = cinema.findViewById(R.id.hall_listView);
        // Child 0 is the group row, and tapping it expands it after the 150 ms wait below.
        AppTestSupport.tap(halls.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); // a list takes the tap once it has shown it pressed
        // Once expanded, the hall line shows hall "3" with its suffix.
        assertTrue(AppTestSupport.texts(cinema).contains("3号厅"));
        // Child 1 is the first hall row under the expanded group, and its delete icon opens a
        // confirm dialog.
        AppTestSupport.tap(halls.getChildAt(1).findViewById(R.id.delete_detail_iv));
        // Queued after the dialog opens but before the confirm tap that sends the delete.
        backend().reply("mvm_user/deleteTheaterDevice.action", "{\"status\":\"1\"}");
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.call_phone));
        AppTestSupport.idleUntil(() -> backend().last("mvm_user/deleteTheaterDevice.action") != null);
        // The delete request carries the deviceId taken from the list reply.
        assertEquals("d7", backend().last("mvm_user/deleteTheaterDevice.action").fields.get("deviceId"));
    }

    @Test
    public void aPersonalDeviceIsAddedThroughItsForm() {
        EquipmentManagerActivity equipment = Robolectric.buildActivity(EquipmentManagerActivity.class).setup().get();
        AppTestSupport.tap(equipment.findViewById(R.id.personalEquitment));
        PersonalEquitmentActivity devices = Robolectric.buildActivity(PersonalEquitmentActivity.class,
                shadowOf(equipment).getNextStartedActivity()).setup().get();
        // Lets the devices screen finish its setup work before the add form is opened.
        AppTestSupport.idle();
        AppTestSupport.tap(devices.findViewById(R.id.addPersonalEquitment));
        Dialog form = ShadowDialog.getLatestDialog();
        // The type picker opens a list inside the form, and picking its first row sets the serial
        // field's label.
        AppTestSupport.tap(form.findViewById(R.id.equipment_type_pic));
        AppTestSupport.tap(((ListView) form.findViewById(R.id.equipment_type_list_View)).getChildAt(0));
        // After the first type is chosen, the serial label must read "MEID/UDID：".
        assertEquals("MEID/UDID：", ((TextView) form.findViewById(R.id.meid_name)).getText().toString());
        ((EditText) form.findViewById(R.id.equipment_name_ed)).setText("我的手机");
        ((EditText) form.findViewById(R.id.meid_mac_name_ed)).setText("A0000012345678");
        backend().reply("mvm_setting/addIndividualDevice", "{\"status\":\"1\"}");
        AppTestSupport.tap(form.findViewById(R.id.sure));
        AppTestSupport.idleUntil(() -> backend().last("mvm_setting/addIndividualDevice") != null);
        // The first type is sent as deviceType "01", with the typed text as deviceSerialNumber.
        assertEquals("01", backend().last("mvm_setting/addIndividualDevice").fields.get("deviceType"));
        assertEquals("A0000012345678", backend().last("mvm_setting/addIndividualDevice").fields.get("deviceSerialNumber"));
    }

    /** A cinema device's edit saved without new choices keeps its certificates and its type 3. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aCinemaDeviceSavedUnchangedKeepsItsCertificatesAndType() {
        // The reply carries type 3 and both certificate paths, which the edit form must send back
        // unchanged.
        backend().reply("mvm_user/getAllTheaterDeviceInfo.action", "{\"list\":[{\"cinemaName\":\"星光影城\",\"theaterName\":\"一号店\","
                + "\"hallId\":\"3\",\"isNoc\":0,\"deviceId\":\"d7\",\"theaterId\":\"t1\",\"type\":3,"
                + "\"caJpegUrl\":\"ca/j7.jpg\",\"caMpegUrl\":\"ca/m7.jpg\"}]}");
        EquipmentManagerActivity equipment = Robolectric.buildActivity(EquipmentManagerActivity.class).setup().get();
        AppTestSupport.tap(equipment.findViewById(R.id.theatreEquitment));
        CinemaEquitmentManager cinema = Robolectric.buildActivity(CinemaEquitmentManager.class,
                shadowOf(equipment).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(cinema).contains("星光影城-一号店"));
        ExpandableListView halls = cinema.findViewById(R.id.hall_listView);
        AppTestSupport.tap(halls.getChildAt(0));
        // Same expansion as before: the group tap is only taken after 150 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        // The edit icon opens the edit dialog, which is confirmed without touching any of its
        // fields.
        AppTestSupport.tap(halls.getChildAt(1).findViewById(R.id.edit_detail_iv));
        backend().reply("mvm_user/updateTheaterDevice.action", "{\"status\":\"1\"}");
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        AppTestSupport.idleUntil(() -> backend().last("mvm_user/updateTheaterDevice.action") != null);
        assertEquals("ca/j7.jpg", backend().last("mvm_user/updateTheaterDevice.action").fields.get("caJpegUrl"));
        assertEquals("ca/m7.jpg", backend().last("mvm_user/updateTheaterDevice.action").fields.get("caMpegUrl"));
        // The numeric type 3 from the list is sent back as the string "3".
        assertEquals("3", backend().last("mvm_user/updateTheaterDevice.action").fields.get("deviceType"));
    }

    @Test
    public void aDeviceWithoutANameOpensItsEditForm() {
        // deviceName is an empty string, which is the case under test.
        backend().reply("mvm_setting/getIndividualDevice", "{\"status\":\"1\",\"list\":[{\"id\":\"9\",\"deviceType\":\"01\","
                + "\"deviceName\":\"\",\"deviceSerialNumber\":\"A0000012345678\"}]}");
        EquipmentManagerActivity equipment = Robolectric.buildActivity(EquipmentManagerActivity.class).setup().get();
        AppTestSupport.tap(equipment.findViewById(R.id.personalEquitment));
        PersonalEquitmentActivity devices = Robolectric.buildActivity(PersonalEquitmentActivity.class,
                shadowOf(equipment).getNextStartedActivity()).setup().get();
        // The row shows the serial with its label even though the device has no name.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(devices).contains("MEID/UDID：A0000012345678"));
        AppTestSupport.tap(devices.findViewById(R.id.edit));
        Dialog form = ShadowDialog.getLatestDialog();
        // The edit form opens with an empty name field and the stored serial filled in.
        assertEquals("", ((EditText) form.findViewById(R.id.equipment_name_ed)).getText().toString());
        assertEquals("A0000012345678", ((EditText) form.findViewById(R.id.meid_mac_name_ed)).getText().toString());
    }
}
