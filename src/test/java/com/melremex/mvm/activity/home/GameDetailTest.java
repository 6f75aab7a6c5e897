/*
 * Robolectric tests for GameDeatailActivity and ConfigIntroduceActivity, run against canned
 * backend replies from AppTestSupport. Each test registers a reply for an endpoint path before it
 * builds the activity, because the activity fetches during setup. It then waits with idleUntil for
 * a marker text and taps views. Finally it checks the next started intent, the latest toast, or
 * the fields of the last recorded request. The tests share the two JSON fixtures and the openGame
 * helper, which leaves a game fully loaded.
 */
package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.StoreInfoDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Job 4: game details and the game's system requirements. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {

    /**
     * Two gameSystem entries, each with a first set of fields and a "_02" set. The default tab is
     * expected to show "system" from the first entry and also its "cpu_02". The Android tab is
     * expected to show the second entry's "screenSize_02".
     */
    private static final String GAME = "{\"status\":\"1\",\"data\":{\"GameVo\":{\"gameSystem\":["
            + "{\"systemTypeCode\":\"01\",\"systemTypeCode_02\":\"02\",\"system\":\"Windows 7\",\"system_02\":\"Windows 10\","
            + "\"cpu\":\"i3\",\"cpu_02\":\"i7\",\"memory\":\"4G\",\"memory_02\":\"16G\"},"
            + "{\"systemTypeCode\":\"03\",\"systemTypeCode_02\":\"04\",\"system\":\"Android 8\",\"system_02\":\"Android 12\","
            + "\"memory\":\"3G\",\"memory_02\":\"8G\",\"storageSpace\":\"2G\",\"storageSpace_02\":\"4G\",\"screenSize\":\"5寸\",\"screenSize_02\":\"6寸\"}]}}}";

    @Before
    public void setUp() {
        // Runs before every test, ahead of the login and reply registration that each test does
        // itself.
        AppTestSupport.setUp();
    }

    /**
     * shopId 5 and userId 3 feed the shop and chat assertions. The single price (incomeModel
     * 09001, price 20) yields the "单价：20元/次" text and the purchaseMode and unitPrice extras. The
     * empty gameVideo list is what makes the video tap only toast.
     */
    private static final String DETAIL = "{\"status\":\"1\",\"data\":{\"GameVo\":{\"gameId\":\"31\",\"gameName\":\"星际\","
            + "\"shopId\":\"5\",\"userId\":\"3\",\"gameLabelList\":[{\"name\":\"策略\"}],\"briefIntroduction\":\"太空策略\","
            + "\"score\":\"9.0\",\"salesVolume\":\"100\",\"gameDevelopers\":\"星光工作室\",\"gamePublisher\":\"星光发行\","
            + "\"gamePrice\":[{\"incomeModel\":\"09001\",\"price\":\"20\"}],\"gamePackage\":[{\"systemType\":\"01\"}],"
            + "\"gameLanguageList\":[{\"name\":\"中文\"}],\"gamePicture\":[],\"gameVideo\":[],\"shopName\":\"星光\","
            + "\"shopGrade\":\"4.0\",\"gameSong\":[]}}}";

    /** The intent a game row of the video home sends. */
    private static GameDeatailActivity openGame() {
        // Registered before the activity is built, since the details fetch starts inside setup().
        AppTestSupport.backend().reply("content/game/getGameDetails", DETAIL);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDeatailActivity.class);
        intent.putExtra("gameId", "31");
        intent.putExtra("fromAct", "1011");
        GameDeatailActivity game = Robolectric.buildActivity(GameDeatailActivity.class, intent).setup().get();
        // The price line is the readiness marker: once it shows, the details have arrived and
        // every tap below acts on loaded data.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(game).contains("单价：20元/次"));
        return game;
    }

    @Test
    public void detailsShowAndBuyingGoesToTheDevices() {
        AppTestSupport.logIn("12", "小王");
        GameDeatailActivity game = openGame();
        assertTrue(AppTestSupport.texts(game).containsAll(Arrays.asList("星际", "类　　型：策略", "制作公司：星光工作室", "中文")));
        AppTestSupport.tap(game.findViewById(R.id.movie_total_comment));
        // getNextStartedActivity takes launches in order, so each later call sees the next launch
        // only.
        Intent comments = shadowOf(game).getNextStartedActivity();
        assertEquals(CommentGoodsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("31", comments.getStringExtra("productId"));

        game.findViewById(R.id.look_eqp_need).performClick();
        // The requirements button passes on the same gameId the page was opened with.
        assertEquals("31", shadowOf(game).getNextStartedActivity().getStringExtra("gameId"));
        game.findViewById(R.id.add_shopping_car).performClick();
        Intent buy = shadowOf(game).getNextStartedActivity();
        assertEquals(GoodsDetailsMyEquipmentActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("game", buy.getStringExtra("activityType"));
        assertEquals("09001", buy.getStringExtra("purchaseMode"));
        // The purchase extras come from the first gamePrice entry: incomeModel 09001 becomes
        // purchaseMode, and price 20 becomes unitPrice.
        assertEquals("20", buy.getStringExtra("unitPrice"));
    }

    @Test
    public void theShopTheVideoAndTheChatAreTappedOnAGame() {
        AppTestSupport.logIn("12", "小王");
        GameDeatailActivity game = openGame();
        AppTestSupport.tap(game.findViewById(R.id.shop_info_layout));
        Intent shop = shadowOf(game).getNextStartedActivity();
        assertEquals(StoreInfoDetails.class.getName(), shop.getComponent().getClassName());
        assertEquals("5", shop.getStringExtra("shopId"));

        AppTestSupport.tap(game.findViewById(R.id.look_layout));
        // With an empty gameVideo list, the video tap shows a toast instead of starting a player.
        assertEquals("当前无视频可观看", ShadowToast.getTextOfLatestToast());

        AppTestSupport.tap(game.findViewById(R.id.connect_layout));
        // toUserId is the game's userId 3 from DETAIL, and productType is 8 for a game.
        assertTrue(shadowOf(game).getNextStartedActivity().getStringExtra("url").contains("&toUserId=3&productType=8&"));

        // Registered before the tap, because the tap posts the collect request at once.
        AppTestSupport.backend().reply("mvm_product/saveUserLike", "{\"status\":\"1\"}");
        AppTestSupport.tap(game.findViewById(R.id.collect_layout));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(game).contains("已收藏"));
        assertEquals("31", AppTestSupport.backend().last("mvm_product/saveUserLike").fields.get("productId"));
    }

    @Test
    public void deselectingTheDeliveryLeavesNoDeliveryMode() {
        AppTestSupport.logIn("12", "小王");
        GameDeatailActivity game = openGame();
        game.findViewById(R.id.transport_type).performClick();
        // The second tap undoes the first, and the buy intent is expected to carry logisticsMode
        // 13003.
        game.findViewById(R.id.transport_type).performClick();
        game.findViewById(R.id.add_shopping_car).performClick();
        assertEquals("13003", shadowOf(game).getNextStartedActivity().getStringExtra("logisticsMode"));
    }

    @Test
    public void beforeTheDetailsTheChatAndBuyingOpenNothing() {
        AppTestSupport.logIn("12", "小王");
        // A status "0" reply makes the page toast instead of filling the details.
        AppTestSupport.backend().reply("content/game/getGameDetails", "{\"status\":\"0\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDeatailActivity.class);
        intent.putExtra("gameId", "31");
        intent.putExtra("fromAct", "1011");
        GameDeatailActivity game = Robolectric.buildActivity(GameDeatailActivity.class, intent).setup().get();
        // Waiting for the toast ensures the failed fetch has been handled before the taps.
        AppTestSupport.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        game.findViewById(R.id.connect_layout).performClick();
        game.findViewById(R.id.buy_now).performClick();
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void ownGamesCannotBeBought() {
        // The logged-in user id 3 equals the game's userId in DETAIL, which is what blocks buying
        // here.
        AppTestSupport.logIn("3", "星光");
        GameDeatailActivity game = openGame();
        game.findViewById(R.id.add_shopping_car).performClick();
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void requirementsShowPerSystem() {
        // ConfigIntroduceActivity uses the same endpoint but gets the GAME fixture, which carries
        // gameSystem entries.
        AppTestSupport.backend().reply("content/game/getGameDetails", GAME);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigIntroduceActivity.class);
        intent.putExtra("gameId", "31");
        ConfigIntroduceActivity config = Robolectric.buildActivity(ConfigIntroduceActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(config).contains("操作系统：Windows 7"));
        assertTrue(AppTestSupport.texts(config).contains("处理器：i7"));

        // Switching to the Android tab re-renders the page from the second entry.
        config.findViewById(R.id.Android).performClick();
        assertTrue(AppTestSupport.texts(config).contains("屏幕尺寸：6寸"));
    }

    /** A tab tapped on a failed reply does nothing; a Mac entry marked only by its second code shows on its tab. */
    @Test
    public void aPlatformTabShowsItsEntriesOnceTheyArrive() {
        AppTestSupport.backend().reply("content/game/getGameDetails", "{\"status\":\"0\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigIntroduceActivity.class);
        intent.putExtra("gameId", "31");
        ConfigIntroduceActivity failed = Robolectric.buildActivity(ConfigIntroduceActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // A tab tap after a failed reply must start nothing and must not throw.
        AppTestSupport.tap(failed.findViewById(R.id.Macosx));

        // The second entry has an empty systemTypeCode and only systemTypeCode_02 "06". The test
        // expects it to appear under the Macosx tab.
        AppTestSupport.backend().reply("content/game/getGameDetails", "{\"status\":\"1\",\"data\":{\"GameVo\":{\"gameSystem\":["
                + "{\"systemTypeCode\":\"01\",\"systemTypeCode_02\":\"02\",\"system\":\"Windows 7\"},"
                + "{\"systemTypeCode\":\"\",\"systemTypeCode_02\":\"06\",\"system_02\":\"macOS 12\"}]}}}");
        // A new activity, built with the same intent, runs the fetch again and this time receives
        // the successful reply.
        ConfigIntroduceActivity config = Robolectric.buildActivity(ConfigIntroduceActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(config).contains("操作系统：Windows 7"));
        AppTestSupport.tap(config.findViewById(R.id.Macosx));
        assertTrue(AppTestSupport.texts(config).contains("操作系统：macOS 12"));
    }
}
