/*
 * Checks the advert home, an advert's details page and applying for an advert. The home tests
 * reply to the two home lists, build AdvertHomeActivity and tap rows or section entries, reading
 * the next started intent. The detail tests go through openAdvert, which registers DETAIL and
 * waits for the bid line, then tap the apply, shop, chat, comment and collect entries. Whether
 * applying is refused depends on the logged-in user id matching DETAIL's userId "3".
 * eachTabShowsItsWholeTitle measures the drawn tab titles, which is why it draws natively.
 */
package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.adapplication.AdapplicationActivity;
import com.melremex.mvm.activity.my.store.StoreInfoDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Job 7: the advert home, an advert's details and applying for it. */
@RunWith(RobolectricTestRunner.class)
public class AdvertTest {

    /**
     * Advert details owned by userId "3" with shopId "5"; budgetRangeZh gives the bid line
     * openAdvert waits for, creationDate gives the date line, and isCollection "N" makes a collect
     * tap add the advert.
     */
    private static final String DETAIL = "{\"status\":\"1\",\"data\":{\"userId\":\"3\",\"shopId\":\"5\",\"advertName\":\"春节片头\","
            + "\"creationDate\":\"2024-01-20 10:00:00\",\"advertScore\":\"9.0\",\"budgetRangeZh\":\"1000-2000\",\"advertPicUrl\":\"\","
            + "\"expectMediaZh\":\"影院\",\"deliveryWay\":\"01\",\"putDesc\":\"春节档\",\"advertDesc\":\"十秒片头\",\"advertTypeZh\":\"视频\","
            + "\"purposeTypeZh\":\"品牌\",\"advertFile\":[],\"shopName\":\"星光\",\"shopManageClass\":[],\"shopGrade\":\"4.0\","
            + "\"isFocus\":\"N\",\"isCollection\":\"N\"}}";

    /**
     * Runs before every test, ahead of its logIn and replies.
     */
    @Before
    public void setUp() {
        AppTestSupport.setUp();
    }

    /**
     * The intent must carry the extras the detail page needs, as the callers' "id" and "worksType"
     * do.
     */
    private static AdvertDetailActivity openAdvert(Intent intent) {
        // The reply is registered before the activity is built, so it is already in place when the
        // page asks for the advert.
        AppTestSupport.backend().reply("content/advert/getAdvertOrLocation", DETAIL);
        AdvertDetailActivity detail = Robolectric.buildActivity(AdvertDetailActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(detail).contains("出　　价：¥1000-2000"));
        return detail;
    }

    @Test
    public void theAdvertHomeOpensAnAdvertThatCanBeAppliedFor() {
        AppTestSupport.logIn("12", "小王");
        // One advert with id "a1"; the row tapped below must pass this id on.
        AppTestSupport.backend().reply("content/advert/getAdvertShow", "{\"status\":\"1\",\"data\":{\"list\":[{\"id\":\"a1\","
                + "\"worksType\":\"20009\",\"advertName\":\"春节片头\",\"budgetRange\":\"1000\",\"shopName\":\"星光\",\"advertScore\":\"9.0\"}]}}");
        // One advert position, so the wait can check that both lists have rendered.
        AppTestSupport.backend().reply("content/advertLocation/getAdvertLocationInfo", "{\"status\":\"1\",\"data\":{\"list\":[{"
                + "\"id\":\"p1\",\"worksType\":\"20010\",\"mediumName\":\"巨幕\",\"advertOffer\":\"500\",\"shopName\":\"影城\",\"score\":\"8.0\"}]}}");
        Intent home = new Intent(RuntimeEnvironment.getApplication(), AdvertHomeActivity.class);
        home.putExtra("title", "广告");
        AdvertHomeActivity adverts = Robolectric.buildActivity(AdvertHomeActivity.class, home).setup().get();
        // Both names must be shown before a row is tapped, since the first view holder exists only
        // once the rows are laid out.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(adverts).containsAll(Arrays.asList("春节片头", "巨幕")));

        RecyclerView list = (RecyclerView) adverts.findViewById(R.id.yingshi_recycler_view);
        // performClick on the row's item_layout starts the detail page with the advert's id.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout).performClick();
        Intent open = shadowOf(adverts).getNextStartedActivity();
        assertEquals("a1", open.getStringExtra("id"));
        // The detail page is built from the exact intent the home started.
        AdvertDetailActivity detail = openAdvert(open);
        // The creation time "2024-01-20 10:00:00" shows only as its date part.
        assertTrue(AppTestSupport.texts(detail).containsAll(Arrays.asList("春节片头", "时间：2024-01-20", "期望媒介：影院")));
        // For an advert, the position's section is hidden, so its "查看全部" link must be absent too.
        assertFalse(AppTestSupport.texts(detail).contains("查看全部")); // the position's description link goes with its hidden section

        // Apply opens the agreement dialog; ticking its checkbox before clicking call_phone lets
        // the apply go ahead.
        detail.findViewById(R.id.apply).performClick();
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.checkbox)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.call_phone).performClick();
        Intent apply = shadowOf(detail).getNextStartedActivity();
        assertEquals(AdapplicationActivity.class.getName(), apply.getComponent().getClassName());
        // The apply screen gets the advert's id as advertId.
        assertEquals("a1", apply.getStringExtra("advertId"));
    }

    @Test
    public void eachSectionOfTheAdvertHomeOpensItsSearch() {
        // Empty lists are enough here, since only the section entries are tapped.
        AppTestSupport.backend().reply("content/advert/getAdvertShow", "{\"status\":\"1\",\"data\":{\"list\":[]}}");
        AppTestSupport.backend().reply("content/advertLocation/getAdvertLocationInfo", "{\"status\":\"1\",\"data\":{\"list\":[]}}");
        AdvertHomeActivity adverts = Robolectric.buildActivity(AdvertHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvertHomeActivity.class)).setup().get();
        AppTestSupport.idle();
        // entries and searches are paired by index: the two advert entries open
        // SearchAdvertActivity and the two position entries open SearchAdvertPositionActivity.
        int[] entries = {R.id.advert_layout, R.id.ad_layout, R.id.advert_position_layout, R.id.ad_pos_layout};
        Class<?>[] searches = {SearchAdvertActivity.class, SearchAdvertActivity.class,
                SearchAdvertPositionActivity.class, SearchAdvertPositionActivity.class};
        for (int i = 0; i < entries.length; i++) {
            AppTestSupport.tap(adverts.findViewById(entries[i]));
            // Each tap's intent is read straight away, so each check sees the intent from its own
            // tap.
            assertEquals(searches[i].getName(), shadowOf(adverts).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void whenTheAdvertHomeCannotLoadTheProgressGoes() {
        // No replies are registered for the home lists in this test.
        AdvertHomeActivity adverts = Robolectric.buildActivity(AdvertHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvertHomeActivity.class)).setup().get();
        AppTestSupport.idle();
        // After the failed loads the progress cover must be GONE, not left over the screen.
        assertEquals(View.GONE, adverts.findViewById(R.id.progress_layout).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the header stands fixed above the scrolling sections: a phone's height
    public void theShopTheChatAndCollectingAreTappedOnAnAdvert() {
        AppTestSupport.logIn("12", "小王");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertDetailActivity.class);
        intent.putExtra("id", "a1");
        intent.putExtra("worksType", "20009");
        // openAdvert waits for the details, so the shop and chat entries already have the advert's
        // ids.
        AdvertDetailActivity detail = openAdvert(intent);
        // Both the shop info row and the shop entry must open the same shop, shopId "5".
        for (int entry : new int[]{R.id.shop_info_layout, R.id.shop_layout}) {
            AppTestSupport.tap(detail.findViewById(entry));
            Intent shop = shadowOf(detail).getNextStartedActivity();
            assertEquals(StoreInfoDetails.class.getName(), shop.getComponent().getClassName());
            assertEquals("5", shop.getStringExtra("shopId"));
        }

        AppTestSupport.tap(detail.findViewById(R.id.connect_layout));
        // The chat url must carry toUserId=3, the advert owner's userId, followed directly by
        // productType=5.
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("url").contains("&toUserId=3&productType=5&"));

        // Registered before the tap so the collect request gets a success reply.
        AppTestSupport.backend().reply("mvm_product/saveUserLike", "{\"status\":\"1\"}");
        AppTestSupport.tap(detail.findViewById(R.id.collect_layout));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(detail).contains("已收藏"));
        // The collect request sends the intent's advert id "a1" as productId.
        assertEquals("a1", AppTestSupport.backend().last("mvm_product/saveUserLike").fields.get("productId"));
    }

    @Test
    public void afterAFailedDetailReplyTheChatOpensNothing() {
        // A reply with status "0" and no data stands for a failed load.
        AppTestSupport.backend().reply("content/advert/getAdvertOrLocation", "{\"status\":\"0\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertDetailActivity.class);
        intent.putExtra("id", "a1");
        intent.putExtra("worksType", "20009");
        AdvertDetailActivity detail = Robolectric.buildActivity(AdvertDetailActivity.class, intent).setup().get();
        AppTestSupport.idle();
        // With no details loaded, the chat click must start nothing.
        detail.findViewById(R.id.connect_layout).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void allCommentsOpenTheCommentsOfTheAdvertShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertDetailActivity.class);
        intent.putExtra("id", "a1");
        intent.putExtra("worksType", "20009");
        AdvertDetailActivity detail = openAdvert(intent);
        // Comments are opened for the advert shown, so the intent carries its id "a1".
        AppTestSupport.tap(detail.findViewById(R.id.movie_total_comment));
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentGoodsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("a1", comments.getStringExtra("productId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anAdvertShownAsCollectedIsRemovedOnATap() {
        AppTestSupport.logIn("12", "小王");
        // isCollection "Y" makes the page open already showing "已收藏", so the tap below removes the
        // advert rather than adding it.
        AppTestSupport.backend().reply("content/advert/getAdvertOrLocation", DETAIL.replace("\"isCollection\":\"N\"", "\"isCollection\":\"Y\""));
        AppTestSupport.backend().reply("mvm_product/delUserLike", "{\"status\":\"1\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertDetailActivity.class);
        intent.putExtra("id", "a1");
        intent.putExtra("worksType", "20009");
        AdvertDetailActivity detail = Robolectric.buildActivity(AdvertDetailActivity.class, intent).setup().get();
        // The label must read "已收藏" before the tap; otherwise the tap would be a collect, not a
        // removal.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(detail).contains("已收藏"));
        AppTestSupport.tap(detail.findViewById(R.id.collect_layout));
        // The "取消收藏" toast confirms the removal before the request is read.
        AppTestSupport.idleUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("a1", AppTestSupport.backend().last("mvm_product/delUserLike").fields.get("productId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void eachTabShowsItsWholeTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertDetailActivity.class);
        intent.putExtra("id", "a1");
        intent.putExtra("worksType", "20009");
        RecyclerView tabs = openAdvert(intent).findViewById(R.id.recycler_view);
        // The advert page shows four tabs.
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = tabs.getChildAt(i).findViewById(R.id.tv_test);
            // shown is the title's length without surrounding spaces; for a four-character title
            // it is 4, so offset 3 is its last character.
            int shown = tab.getText().toString().trim().length();
            // getLayout gives the text layout as drawn, which the native graphics mode measures
            // with real fonts.
            Layout layout = tab.getLayout();
            // the title's first and last characters stand on one line within the text area the tab draws
            assertEquals(0, layout.getLineForOffset(shown - 1));
            // A negative horizontal position for offset 0 would mean the first character starts
            // left of the text area.
            assertTrue(tab.getText() + " starts cut off", layout.getPrimaryHorizontal(0) >= 0);
            // The end of the title must fit the width left after padding: a tab 180 px wide with
            // 10 px padding on each side leaves 160 px, so a title ending at 150 passes.
            assertTrue(tab.getText() + " ends cut off",
                    layout.getPrimaryHorizontal(shown) <= tab.getWidth() - tab.getTotalPaddingLeft() - tab.getTotalPaddingRight());
        }
    }

    @Test
    public void ownAdvertsCannotBeAppliedFor() {
        // Logging in as "3", DETAIL's userId, makes the advert the user's own.
        AppTestSupport.logIn("3", "星光");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertDetailActivity.class);
        intent.putExtra("id", "a1");
        intent.putExtra("worksType", "20009");
        AdvertDetailActivity detail = openAdvert(intent);
        detail.findViewById(R.id.apply).performClick();
        // Applying for one's own advert shows this toast instead of the agreement dialog.
        assertEquals("您不能申请自己发布的商品", ShadowToast.getTextOfLatestToast());
    }
}
