/*
 * Drives the publish tab of the main screen under Robolectric, and the reply to the shop lookup
 * decides which publish kinds open. openTab answers the lookup with the given shop JSON, builds
 * MainActivity, opens the tab, waits for the lookup request and drains the activities started so
 * far. tap then picks a left group and a right entry by position and returns the started intent,
 * or null when the app refused. The tests assert the started activity class and its extras, or the
 * toast shown on refusal.
 */
package com.melremex.mvm.activity.publish;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.publish.adposition.PublishAdPositionActivity;
import com.melremex.mvm.activity.publish.advertisement.AdvBaseInfoActivity;
import com.melremex.mvm.activity.publish.content.literary.FictionBaseInfoActivity;
import com.melremex.mvm.activity.publish.entertainment.PublishProjectFirstInfoActivity;
import com.melremex.mvm.activity.publish.game.GameBaseInfoActivity;
import com.melremex.mvm.activity.publish.kalouok.PublishKaLaOKActivity;
import com.melremex.mvm.activity.publish.movie.CopyrightActivity;
import com.melremex.mvm.activity.publish.pubishideals.PublishIdealActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.PublicPersonalInforActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The publish tab: the two-level menu opens each way to publish, as the user's shop allows. */
@RunWith(RobolectricTestRunner.class)
public class PublishTabTest {
    /**
     * Holds the current main screen; each openTab call replaces it, so one test can reopen the tab
     * with a different shop.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "张三");
    }

    private void openTab(String shop) {
        // The shop JSON is spliced in as the data field, so "{}" gives a shop with no fields at
        // all.
        backend().reply("mvm_store/getShopByUserId.do", "{\"status\":\"1\",\"data\":" + shop + "}");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.publish_layout).performClick();
        // Waits until the lookup has been recorded, then idles further so its reply can be handled
        // before any tap.
        AppTestSupport.idleUntil(() -> backend().last("mvm_store/getShopByUserId.do") != null);
        AppTestSupport.idle();
        // what the start itself opened (the permission request) is not the tab's doing
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    /** Taps the left group, then the right entry, and returns the screen the app started (or null). */
    private Intent tap(int group, int entry) {
        ListView left = activity.findViewById(R.id.list_left);
        ListView right = activity.findViewById(R.id.list_right);
        // Items are clicked by position, with a null view and the position as id; after the left
        // click, the right list is expected to hold that group's entries.
        left.performItemClick(null, group, group);
        right.performItemClick(null, entry, entry);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void openShopPublishesEveryKind() {
        openTab("{\"isOpened\":\"1\",\"shop_info_state\":\"02\",\"shop_id\":12}");
        // The lookup carries the logged-in user id.
        assertEquals("12", backend().last("mvm_store/getShopByUserId.do").fields.get("userId"));
        // Each group and entry position maps to one publish screen; an opened shop with info state
        // "02" unlocks every entry.
        Intent movie = tap(0, 0);
        assertEquals(CopyrightActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("", movie.getStringExtra("productId"));
        assertEquals(PublishKaLaOKActivity.class.getName(), tap(0, 1).getComponent().getClassName());
        assertEquals(GameBaseInfoActivity.class.getName(), tap(0, 2).getComponent().getClassName());
        assertEquals(FictionBaseInfoActivity.class.getName(), tap(1, 0).getComponent().getClassName());
        assertEquals(PublicPersonalInforActivity.class.getName(), tap(2, 0).getComponent().getClassName());
        assertEquals(PublishProjectFirstInfoActivity.class.getName(), tap(2, 1).getComponent().getClassName());
        assertEquals(AdvBaseInfoActivity.class.getName(), tap(3, 0).getComponent().getClassName());
        assertEquals(PublishAdPositionActivity.class.getName(), tap(3, 1).getComponent().getClassName());
        assertEquals(PublishIdealActivity.class.getName(), tap(4, 0).getComponent().getClassName());
        // The last group opens a web page, and its url carries the logged-in user id.
        Intent demand = tap(5, 0);
        assertEquals(WebViewLoadActivity.class.getName(), demand.getComponent().getClassName());
        assertEquals("publish_demand/publish_demand.html?userId=12", demand.getStringExtra("url"));
    }

    @Test
    public void shopOnlyKindsWaitForAnOpenAndApprovedShop() {
        // A shop that is not opened refuses shop kinds with a toast asking to open one, and
        // nothing starts.
        openTab("{\"isOpened\":\"0\"}");
        assertNull(tap(0, 0));
        assertEquals("请开通店铺", ShadowToast.getTextOfLatestToast());
        // an idea needs no shop
        assertEquals(PublishIdealActivity.class.getName(), tap(4, 0).getComponent().getClassName());

        // An opened shop whose info state is "01" is still refused, this time with an under-review
        // toast.
        openTab("{\"isOpened\":\"1\",\"shop_info_state\":\"01\"}");
        assertNull(tap(3, 0));
        assertEquals("店铺信息设置审核中，待审核通过后可发布商品", ShadowToast.getTextOfLatestToast());
    }

    /** A shop state the app cannot read still lets the user publish an idea, which needs no shop. */
    @Test
    public void anUnreadableShopStateStillPublishesAnIdea() {
        // An empty object carries neither isOpened nor shop_info_state.
        openTab("{}");
        assertEquals(PublishIdealActivity.class.getName(), tap(4, 0).getComponent().getClassName());
    }
}
