/*
 * Robolectric tests that open the game manager from the store's goods-control screen, then check
 * what its game list requests and shows. Each test queues a canned JSON reply for an endpoint on
 * the test backend before building the screen that requests it. It then idles until the expected
 * text or request appears and reads the form fields of the last recorded request for that
 * endpoint. gamesWith holds the shared path (goods control, sixth kind row, game manager) that the
 * second and third tests start from.
 */
package com.melremex.mvm.activity.my.store;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ManagersTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from the support setup and a session logged
        // in with "12" and "zhang".
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "zhang");
    }

    @Test
    public void aRefusedGameShowsWhyItWasRefused() {
        GoodsControlActivity control = Robolectric.buildActivity(GoodsControlActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsControlActivity.class).putExtra("shopId", "12")).setup().get();
        ListView kinds = control.findViewById(R.id.right_lv);
        // Position 5 is the sixth row of the kinds list, and the test expects this row to start
        // GameManagerActivity.
        kinds.performItemClick(kinds.getChildAt(5), 5, 5);
        Intent toGames = shadowOf(control).getNextStartedActivity();
        assertEquals(GameManagerActivity.class.getName(), toGames.getComponent().getClassName());

        // Queued before the game manager is built, so the load it makes during setup gets this
        // reply: one game in state "02".
        backend().reply("content/game/getGameList", "{\"status\":\"1\",\"data\":{\"list\":[{\"gameId\":\"31\",\"gameName\":\"星际远征\",\"gameLabel\":\"科幻\","
                + "\"state\":\"02\",\"isRecommend\":\"0\",\"putawayTime\":\"2019-05-01\"}]}}");
        GameManagerActivity games = Robolectric.buildActivity(GameManagerActivity.class, toGames).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(games).contains("星际远征"));
        // The first load sends format "2"; the storage tab below reloads with format "0" and shows
        // the game's "审核失败" text.
        assertEquals("2", backend().last("content/game/getGameList").fields.get("format"));
        games.findViewById(R.id.storage).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(games).contains("审核失败"));
        assertEquals("0", backend().last("content/game/getGameList").fields.get("format"));

        // The detail holds one name message and one picture message, and the trailer, song and
        // package lists are empty.
        backend().reply("content/game/listGameCheckDetail", "{\"status\":\"1\",\"data\":{\"game\":{\"nameCheckInfo\":\"名称与已有游戏重复\"},"
                + "\"trailerList\":[],\"pictureList\":[{\"checkInfo\":\"海报模糊\"}],\"songList\":[],\"packageList\":[]}}");
        games.findViewById(R.id.fail_reason).performClick();
        // The reasons screen starts only after the detail reply arrives, so peek waits without
        // taking the intent, and the next line takes it.
        AppTestSupport.idleUntil(() -> shadowOf(games).peekNextStartedActivity() != null);
        CheckFailReasonActivity reasons = Robolectric.buildActivity(CheckFailReasonActivity.class, shadowOf(games).getNextStartedActivity()).setup().get();
        // The first picture is labelled "海报1", and its message stands beside that label.
        assertTrue(AppTestSupport.texts(reasons).containsAll(java.util.Arrays.asList("游戏名称&别名", "名称与已有游戏重复", "海报1", "海报模糊")));
    }

    @Test
    public void aHotSaleThatFailsClosesItsDialogAndSaysSo() {
        GameManagerActivity games = gamesWith("32", "海底迷城");

        AppTestSupport.tap(games.findViewById(R.id.hotsale));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // No reply is queued for the hot-sale request, and the test expects the confirm dialog to
        // close and the "设置热卖失败" toast.
        AppTestSupport.tap(confirm.findViewById(R.id.call_phone));
        AppTestSupport.idleUntil(() -> !confirm.isShowing());
        assertEquals("设置热卖失败", ShadowToast.getTextOfLatestToast());
    }

    /** A name typed but not confirmed stays out of the reload after a game's price is set, as out of its later pages. */
    @Test
    public void aPriceSetReloadsTheGamesWithTheConfirmedNameOnly() {
        GameManagerActivity games = gamesWith("33", "星际远征");
        AppTestSupport.tap(games.findViewById(R.id.name_title_layout));
        ((TextView) games.findViewById(R.id.name_edittext)).setText("星际");
        AppTestSupport.tap(games.findViewById(R.id.time_layout));
        AppTestSupport.tap(games.findViewById(R.id.view_time));
        AppTestSupport.tap(games.findViewById(R.id.price_set));
        // Returning RESULT_CANCELED with no data is enough to make the game manager reload its
        // list.
        shadowOf(games).receiveResult(shadowOf(games).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        AppTestSupport.idle();
        // Two requests: the load made by gamesWith plus the reload after the price screen returns.
        assertEquals(2, backend().requests("content/game/getGameList").size());
        assertNull(backend().last("content/game/getGameList").fields.get("likeName"));
    }

    /** The game manager opened from the goods control over one approved game on sale. */
    private static GameManagerActivity gamesWith(String id, String name) {
        GoodsControlActivity control = Robolectric.buildActivity(GoodsControlActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsControlActivity.class).putExtra("shopId", "12")).setup().get();
        ListView kinds = control.findViewById(R.id.right_lv);
        kinds.performItemClick(kinds.getChildAt(5), 5, 5);
        // Queued after the click but before the game manager is built, and the one game is in
        // state "03".
        backend().reply("content/game/getGameList", "{\"status\":\"1\",\"data\":{\"list\":[{\"gameId\":\"" + id + "\",\"gameName\":\"" + name + "\",\"gameLabel\":\"冒险\","
                + "\"state\":\"03\",\"isRecommend\":\"0\",\"putawayTime\":\"2019-05-01\"}]}}");
        GameManagerActivity games = Robolectric.buildActivity(GameManagerActivity.class, shadowOf(control).getNextStartedActivity()).setup().get();
        // Waits for the name, so callers get a list that has already loaded.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(games).contains(name));
        return games;
    }
}
