/*
 * Drives the address screens under Robolectric against a stubbed backend. Each test sets the
 * replies for the address endpoints and opens PersonalAddressActivity, either through
 * SetActivity's address entry or ChooseAcceptLocalActivity by intent. It then taps rows and checks
 * the fields of the recorded requests and the texts left on screen. setUp logs a user in before
 * every test, and savedAsItIs is shared by two tests that edit one cinema address and save it
 * unchanged. Two tests make a second delete run while the first delete's reply is still queued on
 * the main looper, and check that both rows leave the list.
 */
package com.melremex.mvm.activity.my;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.AddAddressActivity;
import com.melremex.mvm.activity.my.store.ChooseAcceptLocalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import android.widget.TextView;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "zhang");
    }

    @Test
    public void theAddressesOfEachKindAreListedAndANewOneIsAddedToTheShownKind() {
        backend().reply("mvm_user/getAppCinemaTheaterdeliveryInfo.action", "{\"status\":\"1\",\"list\":[{\"circuitName\":\"星光院线\","
                + "\"circuitId\":\"3\",\"addressId\":\"5\",\"linkname\":\"李四\",\"phone\":\"13900000000\",\"country\":\"中国\","
                + "\"province\":\"北京\",\"city\":\"北京\",\"district\":\"朝阳\",\"street\":\"建国路1号\",\"isDefaultAddress\":\"1\"}]}");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.addressManager_Layout).performClick();
        // PersonalAddressActivity is built from the intent that the addressManager_Layout click
        // started, so it gets exactly the extras SetActivity puts in.
        PersonalAddressActivity addresses = Robolectric.buildActivity(PersonalAddressActivity.class,
                shadowOf(set).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(addresses).contains("13900000000"));
        // The list request must carry address_type "4". anyMatch is used because more than one
        // request for this path may have been recorded.
        assertTrue(backend().requests("mvm_user/getAppCinemaTheaterdeliveryInfo.action").stream()
                .anyMatch(r -> "4".equals(r.fields.get("address_type"))));

        // The hall control switches to the personal list. Adding from there must open
        // AddAddressActivity with addressType "1" and state "3".
        addresses.findViewById(R.id.hall).performClick();
        addresses.findViewById(R.id.addCinemaEquitment).performClick();
        Intent add = shadowOf(addresses).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("1", add.getStringExtra("addressType"));
        assertEquals("3", add.getStringExtra("state"));
    }

    @Test
    public void aCinemaAddressEditedInAddressManagementIsPostedWithItsKind() {
        backend().reply("mvm_user/getAppCinemaTheaterdeliveryInfo.action", "{\"status\":\"1\",\"list\":[{\"addressId\":\"5\",\"linkname\":\"李四\","
                + "\"cell\":\"13900139000\",\"street\":\"建国路1号\",\"isDefaultAddress\":\"1\",\"theaterName\":\"星光影院\",\"theaterId\":\"8\","
                + "\"circuitName\":\"万达院线\"}]}");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.addressManager_Layout).performClick();
        PersonalAddressActivity addresses = Robolectric.buildActivity(PersonalAddressActivity.class,
                shadowOf(set).getNextStartedActivity()).setup().get();
        AppTestSupport.tap(addresses.findViewById(R.id.cinema));
        // The cinema row is drawn as circuitName and theaterName joined by a hyphen, which is the
        // text the wait looks for.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(addresses).contains("万达院线-星光影院"));
        // Only one address is stubbed, so child 0 of the list is that address, and its edit
        // control starts AddAddressActivity with the row's data.
        AppTestSupport.tap(((ListView) addresses.findViewById(R.id.equitmentListView)).getChildAt(0).findViewById(R.id.edit));

        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(addresses).getNextStartedActivity()).setup().get();
        backend().reply("mvm_user/updatedeliveryInfo.action", "{\"status\":\"1\"}");
        edit.findViewById(R.id.save).performClick();
        AppTestSupport.idleUntil(edit::isFinishing);
        // Saving without changes must still post addressType "3", the kind of the cinema list the
        // edit was started from.
        assertEquals("3", backend().last("mvm_user/updatedeliveryInfo.action").fields.get("addressType"));
    }

    @Test
    public void anEditedCinemaAddressIsPostedWithItsKind() {
        // savedAsItIs posts this address unchanged. addressId must pass through as "5", and
        // addressType must be "3".
        Map<String, String> sent = savedAsItIs("{\"addressId\":\"5\",\"linkname\":\"李四\","
                + "\"cell\":\"13900139000\",\"province\":\"北京\",\"district\":\"朝阳\",\"street\":\"建国路1号\",\"isDefaultAddress\":\"1\","
                + "\"theaterName\":\"星光影院\",\"theaterId\":\"8\",\"circuitName\":\"万达院线\"}");
        assertEquals("5", sent.get("addressId"));
        assertEquals("3", sent.get("addressType"));
    }

    @Test
    public void anAddressSavedWithoutPickingARegionKeepsItsRegion() {
        // Province, city and district are all present in the stubbed address and no region is
        // picked in the editor, so the posted values must equal the stubbed ones.
        Map<String, String> sent = savedAsItIs("{\"addressId\":\"5\",\"linkname\":\"李四\",\"cell\":\"13900139000\","
                + "\"province\":\"广东省\",\"city\":\"深圳市\",\"district\":\"南山区\",\"street\":\"科技路1号\",\"isDefaultAddress\":\"1\","
                + "\"theaterName\":\"星光影院\",\"theaterId\":\"8\"}");
        assertEquals("广东省", sent.get("province"));
        assertEquals("深圳市", sent.get("city"));
        assertEquals("南山区", sent.get("district"));
    }

    /** Edits the one address of a cinema from AdapterLocalChoose's 切换门店, saves it as it is and gives what was posted. */
    private static Map<String, String> savedAsItIs(String address) {
        // The given JSON object becomes the only entry of the list reply, so row 0 of the chooser
        // is always that address.
        backend().reply("mvm_user/getAppCinemaTheaterdeliveryInfo.action", "{\"status\":\"1\",\"list\":[" + address + "]}");
        // The theaterId extra "8" matches the theaterId of the address each caller passes in.
        Intent choose = new Intent(RuntimeEnvironment.getApplication(), ChooseAcceptLocalActivity.class).putExtra("type", "3").putExtra("theaterId", "8");
        ChooseAcceptLocalActivity places = Robolectric.buildActivity(ChooseAcceptLocalActivity.class, choose).setup().get();
        // Waiting for the contact name ensures the row exists before getChildAt(0) reads it.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(places).contains("李四"));
        ListView list = places.findViewById(R.id.list_view);
        AppTestSupport.tap(list.getChildAt(0).findViewById(R.id.edit_layout));

        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(places).getNextStartedActivity()).setup().get();
        backend().reply("mvm_user/updatedeliveryInfo.action", "{\"status\":\"1\"}");
        // The save is made without touching any field. Waiting on isFinishing lets the editor
        // handle the update reply and close.
        edit.findViewById(R.id.save).performClick();
        AppTestSupport.idleUntil(edit::isFinishing);
        // Returns the form fields of the last update request, which the callers read key by key.
        return backend().last("mvm_user/updatedeliveryInfo.action").fields;
    }

    @Test
    public void twoPersonalAddressesDeletedOneAfterTheOtherBothLeaveTheList() {
        // The cinema list is stubbed empty, so only the personal list shown after tapping hall
        // holds rows.
        backend().reply("mvm_user/getAppCinemaTheaterdeliveryInfo.action", "{\"status\":\"1\",\"list\":[]}");
        backend().reply("mvm_user/getPersonalDeliveryInfo.action", "{\"status\":\"1\",\"list\":["
                + "{\"addressId\":\"1\",\"linkname\":\"李一\",\"cell\":\"13900000001\",\"street\":\"建国路1号\",\"isDefaultAddress\":\"1\"},"
                + "{\"addressId\":\"2\",\"linkname\":\"李二\",\"cell\":\"13900000002\",\"street\":\"建国路2号\",\"isDefaultAddress\":\"0\"},"
                + "{\"addressId\":\"3\",\"linkname\":\"李三\",\"cell\":\"13900000003\",\"street\":\"建国路3号\",\"isDefaultAddress\":\"0\"}]}");
        backend().reply("mvm_user/deletePersonalDeliveryInfo.action", "{\"status\":\"1\"}");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.addressManager_Layout).performClick();
        PersonalAddressActivity addresses = Robolectric.buildActivity(PersonalAddressActivity.class,
                shadowOf(set).getNextStartedActivity()).setup().get();
        AppTestSupport.tap(addresses.findViewById(R.id.hall));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(addresses).contains("13900000002"));
        // A further idle drains the remaining queued work, so the rows are laid out before
        // getChildAt reads them.
        AppTestSupport.idle();

        // the second address is deleted while the first one's reply is still waiting to be handled
        ListView rows = addresses.findViewById(R.id.equitmentListView);
        rows.getChildAt(0).findViewById(R.id.delete).performClick();
        // Spins while the main looper is idle, for at most 10 seconds, and stops as soon as a task
        // is queued on it. Without this, the second click could land before the first reply is
        // queued, and the overlap the test needs would not happen.
        for (long end = System.currentTimeMillis() + 10000; shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end; ) {
            Thread.yield();
        }
        // The list has not handled the first reply yet, so child 1 is still the address with id 2,
        // which the final request must name.
        rows.getChildAt(1).findViewById(R.id.delete).performClick();
        AppTestSupport.idleUntil(() -> backend().requests("mvm_user/deletePersonalDeliveryInfo.action").size() == 2);
        AppTestSupport.idle();
        assertEquals("2", backend().last("mvm_user/deletePersonalDeliveryInfo.action").fields.get("addressId"));
        // Ids 1 and 2 must both be gone and id 3 left, so handling the two replies in turn must
        // not remove a wrong row.
        assertFalse(AppTestSupport.texts(addresses).contains("13900000001"));
        assertFalse(AppTestSupport.texts(addresses).contains("13900000002"));
        assertTrue(AppTestSupport.texts(addresses).contains("13900000003"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void twoCinemaAddressesDeletedInQuickTurnBothLeaveTheList() {
        backend().reply("mvm_user/getAppCinemaTheaterdeliveryInfo.action", "{\"status\":\"1\",\"list\":["
                + "{\"addressId\":\"1\",\"linkname\":\"李一\",\"cell\":\"13900000001\",\"isDefaultAddress\":\"1\",\"theaterName\":\"星光影院\",\"theaterId\":\"8\"},"
                + "{\"addressId\":\"2\",\"linkname\":\"李二\",\"cell\":\"13900000002\",\"isDefaultAddress\":\"0\",\"theaterName\":\"星光影院\",\"theaterId\":\"8\"},"
                + "{\"addressId\":\"3\",\"linkname\":\"李三\",\"cell\":\"13900000003\",\"isDefaultAddress\":\"0\",\"theaterName\":\"星光影院\",\"theaterId\":\"8\"}]}");
        backend().reply("mvm_user/deletedeliveryInfo.action", "{\"status\":\"1\"}");
        Intent choose = new Intent(RuntimeEnvironment.getApplication(), ChooseAcceptLocalActivity.class).putExtra("type", "3").putExtra("theaterId", "8");
        ChooseAcceptLocalActivity places = Robolectric.buildActivity(ChooseAcceptLocalActivity.class, choose).setup().get();
        // Waiting for the second phone number ensures at least two rows are drawn before the
        // deletes.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(places).contains("13900000002"));
        AppTestSupport.idle();

        // the second address is deleted while the first one's reply is still waiting to be handled
        ListView rows = places.findViewById(R.id.list_view);
        // This is the same overlap as in the personal-address test, driven through the chooser's
        // delete_layout control.
        rows.getChildAt(0).findViewById(R.id.delete_layout).performClick();
        for (long end = System.currentTimeMillis() + 10000; shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end; ) {
            Thread.yield();
        }
        rows.getChildAt(1).findViewById(R.id.delete_layout).performClick();
        AppTestSupport.idleUntil(() -> backend().requests("mvm_user/deletedeliveryInfo.action").size() == 2);
        AppTestSupport.idle();
        assertEquals("2", backend().last("mvm_user/deletedeliveryInfo.action").fields.get("addressId"));
        assertFalse(AppTestSupport.texts(places).contains("13900000001"));
        assertFalse(AppTestSupport.texts(places).contains("13900000002"));
        assertTrue(AppTestSupport.texts(places).contains("13900000003"));
    }

    @Test
    public void aDefaultSetInOneChainKeepsTheOtherChainsDefault() {
        // Two chains are stubbed: circuit 4 holds the default address and circuit 3 does not.
        backend().reply("mvm_user/getAppCinemaTheaterdeliveryInfo.action", "{\"status\":\"1\",\"list\":["
                + "{\"circuitName\":\"万达院线\",\"circuitId\":\"4\",\"addressId\":\"5\",\"linkname\":\"李一\",\"phone\":\"13900000001\",\"isDefaultAddress\":\"1\"},"
                + "{\"circuitName\":\"星光院线\",\"circuitId\":\"3\",\"addressId\":\"6\",\"linkname\":\"李二\",\"phone\":\"13900000002\",\"isDefaultAddress\":\"0\"}]}");
        backend().reply("mvm_user/updateDefaultAddress.action", "{\"status\":\"1\"}");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.addressManager_Layout).performClick();
        PersonalAddressActivity addresses = Robolectric.buildActivity(PersonalAddressActivity.class,
                shadowOf(set).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(addresses).contains("13900000001"));
        AppTestSupport.idle();

        ListView rows = addresses.findViewById(R.id.equitmentListView);
        // Tapping set_image on row 1 makes circuit 3's address the default, so the request must
        // name circuitId "3".
        AppTestSupport.tap(rows.getChildAt(1).findViewById(R.id.set_image));
        AppTestSupport.idle();
        assertEquals("3", backend().last("mvm_user/updateDefaultAddress.action").fields.get("circuitId"));
        // Both rows' isSelect must be drawn in red_font afterwards, so setting circuit 3's default
        // must leave circuit 4's default in place.
        int red = addresses.getResources().getColor(R.color.red_font);
        assertEquals(red, ((TextView) rows.getChildAt(0).findViewById(R.id.isSelect)).getCurrentTextColor());
        assertEquals(red, ((TextView) rows.getChildAt(1).findViewById(R.id.isSelect)).getCurrentTextColor());
    }
}
