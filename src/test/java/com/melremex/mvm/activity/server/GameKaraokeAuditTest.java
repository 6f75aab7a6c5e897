/*
 * Robolectric tests for the game and karaoke review screens. game() and games() open the game
 * review list from a queued reply, and game() also opens one game's section list. From that list
 * the tests tap section rows into their own screens, pass or reject there, and check what reaches
 * the backend: auditGame carries a JSON string in its auditGameInfo field, while confirmGameState
 * and checkUpProduct confirm the whole product. rejectThenPass is shared by two tests; it makes a
 * reject fail and then checks that the pass which follows carries no reason.
 */
package com.melremex.mvm.activity.server;

import static com.melremex.mvm.AppTestSupport.backend;
import static com.melremex.mvm.AppTestSupport.idleUntil;
import static com.melremex.mvm.AppTestSupport.texts;
import static com.melremex.mvm.activity.server.BackOfficeTest.open;
import static com.melremex.mvm.activity.server.BackOfficeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.EditText;

import com.melremex.mvm.AppTestSupport;
import com.melremex.standin.BackendStandIn;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.gamecontrol.GameBaseInfoActivity;
import com.melremex.mvm.activity.server.gamecontrol.GameCopyrightActivity;
import com.melremex.mvm.activity.server.gamecontrol.GameHaiBaoActivity;
import com.melremex.mvm.activity.server.gamecontrol.GameListViewReviewActivity;
import com.melremex.mvm.activity.server.gamecontrol.GameNameActivity;
import com.melremex.mvm.activity.server.gamecontrol.GamePackageActivity;
import com.melremex.mvm.activity.server.gamecontrol.GameReviewdetailListActivity;
import com.melremex.mvm.activity.server.gamecontrol.GameSongActivity;
import com.melremex.mvm.activity.server.gamecontrol.GameTrailerActivity;
import com.melremex.mvm.activity.server.karaokecontrol.KaraokeBasicInfoActivity;
import com.melremex.mvm.activity.server.karaokecontrol.KaraokeCopyrightInfoActivity;
import com.melremex.mvm.activity.server.karaokecontrol.KaraokeListReviewActivity;
import com.melremex.mvm.activity.server.karaokecontrol.KaraokeReviewItemActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 6: game and karaoke audit. */
@RunWith(RobolectricTestRunner.class)
public class GameKaraokeAuditTest {

    @Before
    public void setUp() {
        // Runs before each test, resetting shared test state and logging in with the same two
        // arguments.
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "admin");
    }

    static GameReviewdetailListActivity game() {
        backend().reply("content/game/listGameCheck", "{\"status\":\"1\",\"data\":{\"list\":[{\"gameId\":\"g1\",\"gameName\":\"大富翁\","
                + "\"shopName\":\"星辉\",\"state\":\"01\"}]}}");
        // 商品管理 > 游戏审核
        GameListViewReviewActivity list = open(GameListViewReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameListViewReviewActivity.class));
        // The list shows the name with the 商品名称： prefix, so the wait matches the whole label.
        idleUntil(() -> texts(list).contains("商品名称：大富翁"));
        tapRow(list.findViewById(R.id.x_list_view), 0);
        // One picture entry in the reply becomes the row "海报1"; the other lists are empty.
        backend().reply("content/game/listGameCheckDetail", "{\"status\":\"1\",\"data\":{\"game\":{\"gameId\":\"g1\",\"gameName\":\"大富翁\","
                + "\"gameAlias\":\"地产大亨\",\"nameCheckState\":\"0\",\"baseCheckState\":\"1\",\"copyrightCheckState\":\"1\"},"
                + "\"pictureList\":[{\"id\":\"p1\",\"state\":\"1\"}],\"trailerList\":[],\"songList\":[],\"packageList\":[]}}");
        GameReviewdetailListActivity detail = open(GameReviewdetailListActivity.class, shadowOf(list).getNextStartedActivity());
        idleUntil(() -> texts(detail).contains("海报1"));
        // gameId reaches the detail request by way of the list row's intent.
        assertEquals("g1", backend().last("content/game/listGameCheckDetail").fields.get("gameId"));
        return detail;
    }

    @Test
    public void aGameNameIsPassedAndAKaraokeShowsItsParts() {
        GameReviewdetailListActivity detail = game();
        detail.findViewById(R.id.ll_name).performClick();
        // The alias shown on the name screen comes from the detail reply, handed on through the
        // section list's intent.
        GameNameActivity name = open(GameNameActivity.class, shadowOf(detail).getNextStartedActivity());
        assertTrue(texts(name).contains("地产大亨"));
        backend().reply("content/game/auditGame", "{\"status\":\"1\"}");
        name.findViewById(R.id.pass).performClick();
        idleUntil(name::isFinishing);
        assertEquals("g1", backend().last("content/game/auditGame").fields.get("gameId"));
        // auditGameInfo is a JSON string, so the check looks for the "state":"1" text inside it.
        assertTrue(backend().last("content/game/auditGame").fields.get("auditGameInfo").contains("\"state\":\"1\""));

        backend().reply("mvm_manage/listProductCheck", "{\"status\":\"1\",\"data\":{\"resData\":[{\"productId\":\"k7\","
                + "\"productName\":\"月亮代表我的心\",\"shopName\":\"星辉\",\"checkState\":\"0\"}]}}");
        // 商品管理 > 卡拉OK审核
        KaraokeListReviewActivity songs = open(KaraokeListReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KaraokeListReviewActivity.class));
        idleUntil(() -> texts(songs).contains("商品名称：月亮代表我的心"));
        // productCategory "03005" is set by the list screen itself; the test never sends it.
        assertEquals("03005", backend().last("mvm_manage/listProductCheck").fields.get("productCategory"));
        tapRow(songs.findViewById(R.id.x_list_view), 0);
        // One notice and one storage entry, shown as "MV片花1" and "文件1"; the pic list is empty.
        backend().reply("mvm_manage/productCheckById", "{\"status\":\"1\",\"data\":{\"product\":{\"state\":\"1\",\"checkCopyState\":\"1\","
                + "\"nameCheckState\":\"1\"},\"pic\":[],\"notice\":[{\"noticeId\":\"n1\",\"state\":\"0\"}],\"storage\":[{\"batchId\":\"b1\",\"checkState\":\"2\"}]}}");
        KaraokeReviewItemActivity item = open(KaraokeReviewItemActivity.class, shadowOf(songs).getNextStartedActivity());
        idleUntil(() -> texts(item).contains("MV片花1") && texts(item).contains("文件1"));
        assertEquals("k7", backend().last("mvm_manage/productCheckById").fields.get("productId"));
    }

    @Test
    public void aPendingNameBlocksTheGameAndARejectNeedsAReason() {
        GameReviewdetailListActivity detail = game();
        // The name was left at "0" by game(), so the whole-game pass is refused with a toast and
        // confirmGameState is not sent.
        detail.findViewById(R.id.tv_pass).performClick();
        assertEquals("请先审核游戏名称", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last("content/game/confirmGameState"));

        detail.findViewById(R.id.ll_name).performClick();
        GameNameActivity name = open(GameNameActivity.class, shadowOf(detail).getNextStartedActivity());
        // A reject with an empty reason shows 请输入审核原因, a different text from the performance
        // screens' toast.
        name.findViewById(R.id.reject).performClick();
        assertEquals("请输入审核原因", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last("content/game/auditGame"));
    }
    /** A copyright period with only its start opens for review, its missing end shown as "-". */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aCopyrightWithOnlyItsStartOpens() {
        backend().reply("content/game/listGameCheck", "{\"status\":\"1\",\"data\":{\"list\":[{\"gameId\":\"g1\",\"gameName\":\"大富翁\","
                + "\"shopName\":\"星辉\",\"state\":\"01\"}]}}");
        GameListViewReviewActivity list = open(GameListViewReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameListViewReviewActivity.class));
        idleUntil(() -> texts(list).contains("商品名称：大富翁"));
        tapRow(list.findViewById(R.id.x_list_view), 0);
        backend().reply("content/game/listGameCheckDetail", "{\"status\":\"1\",\"data\":{\"game\":{\"gameId\":\"g1\",\"gameName\":\"大富翁\","
                + "\"nameCheckState\":\"1\",\"baseCheckState\":\"1\",\"copyrightCheckState\":\"0\",\"copyrightPeriodStart\":\"2020-01-01 00:00:00\"},"
                + "\"pictureList\":[],\"trailerList\":[],\"songList\":[],\"packageList\":[]}}");
        GameReviewdetailListActivity detail = open(GameReviewdetailListActivity.class, shadowOf(list).getNextStartedActivity());
        idleUntil(() -> backend().last("content/game/listGameCheckDetail") != null);
        AppTestSupport.idle();
        AppTestSupport.tap(detail.findViewById(R.id.ll_personnel_exper));
        GameCopyrightActivity copyright = open(GameCopyrightActivity.class, shadowOf(detail).getNextStartedActivity());
        // The date keeps only its yyyy-MM-dd part, and the missing end shows as "-".
        assertEquals("2020-01-01 至 -", ((TextView) copyright.findViewById(R.id.banquanqixian_tv)).getText().toString());
    }

    /**
     * Opens the game list and waits for its row, leaving each caller to queue its own detail reply
     * before tapping it.
     */
    static GameListViewReviewActivity games() {
        backend().reply("content/game/listGameCheck", "{\"status\":\"1\",\"data\":{\"list\":[{\"gameId\":\"g1\",\"gameName\":\"大富翁\","
                + "\"shopName\":\"星辉\",\"state\":\"01\"}]}}");
        // 商品管理 > 游戏审核
        GameListViewReviewActivity list = open(GameListViewReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameListViewReviewActivity.class));
        idleUntil(() -> texts(list).contains("商品名称：大富翁"));
        return list;
    }

    @Test
    public void aGameThatFailsToLoadOrToSubmitStaysOpen() {
        GameListViewReviewActivity list = games();
        // the details do not come: the sections and 通过 do nothing
        tapRow(list.findViewById(R.id.x_list_view), 0);
        GameReviewdetailListActivity failed = open(GameReviewdetailListActivity.class, shadowOf(list).getNextStartedActivity());
        idleUntil(() -> "数据加载失败".equals(ShadowToast.getTextOfLatestToast()));
        failed.findViewById(R.id.ll_name).performClick();
        failed.findViewById(R.id.tv_pass).performClick();
        // Neither the name row nor 通过 may start a screen or send a request after a failed load.
        assertNull(shadowOf(failed).getNextStartedActivity());
        assertNull(backend().last("content/game/confirmGameState"));

        // every part passed, and a game with posters only: its other lists are left out of the reply
        tapRow(list.findViewById(R.id.x_list_view), 0);
        // The reply leaves out trailerList, songList and packageList altogether; the screen has to
        // load with only pictures.
        backend().reply("content/game/listGameCheckDetail", "{\"status\":\"1\",\"data\":{\"game\":{\"gameId\":\"g1\",\"gameName\":\"大富翁\","
                + "\"nameCheckState\":\"1\",\"baseCheckState\":\"1\",\"copyrightCheckState\":\"1\"},\"pictureList\":[{\"id\":\"p1\",\"state\":\"1\"}]}}");
        GameReviewdetailListActivity detail = open(GameReviewdetailListActivity.class, shadowOf(list).getNextStartedActivity());
        idleUntil(() -> texts(detail).contains("海报1"));
        // A refusal with a message makes the whole-game confirm fail with the 提交失败 toast.
        backend().reply("content/game/confirmGameState", "{\"status\":\"0\",\"message\":\"失败\"}");
        detail.findViewById(R.id.tv_pass).performClick();
        idleUntil(() -> backend().last("content/game/confirmGameState") != null);
        AppTestSupport.idle();
        // The confirm request is still sent with the game's id, and the screen stays open after
        // the refusal.
        assertEquals("g1", backend().last("content/game/confirmGameState").fields.get("gameId"));
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    /** On the package, song and trailer screens a reject that failed leaves its reason out of the pass that follows. */
    @Test
    public void aPassAfterAFailedRejectSendsNoReason() {
        GameListViewReviewActivity list = games();
        tapRow(list.findViewById(R.id.x_list_view), 0);
        // Shared system record, placed under the keys "03" and "04"; the package's systemType "03"
        // matches the first key.
        String system = "{\"system\":\"Android 9\",\"remarks\":\"无\"}";
        // Each kind of list has one pending entry, so the section list shows a "主题曲1" and a "游戏包1"
        // row.
        backend().reply("content/game/listGameCheckDetail", "{\"status\":\"1\",\"data\":{\"game\":{\"gameId\":\"g1\",\"gameName\":\"大富翁\","
                + "\"nameCheckState\":\"1\",\"baseCheckState\":\"1\",\"copyrightCheckState\":\"1\"},"
                + "\"systemInfo\":{\"03\":" + system + ",\"04\":" + system + "},"
                + "\"pictureList\":[],\"trailerList\":[{\"noticeId\":\"n1\",\"state\":\"0\",\"noticeUrl\":\"http://" + backend().address() + "/t.mp4\"}],"
                + "\"songList\":[{\"songId\":\"s1\",\"songName\":\"富翁之歌\",\"songCheckState\":\"0\"}],"
                + "\"packageList\":[{\"packageId\":\"k1\",\"systemType\":\"03\",\"shippingType\":\"01\",\"packageCheckState\":\"0\"}]}}");
        GameReviewdetailListActivity detail = open(GameReviewdetailListActivity.class, shadowOf(list).getNextStartedActivity());
        idleUntil(() -> texts(detail).contains("主题曲1") && texts(detail).contains("游戏包1"));

        // zhengpianListView holds the package rows; on the package screen tv_save rejects and
        // tv_next_step passes.
        tapRow(detail.findViewById(R.id.zhengpianListView), 0);
        GamePackageActivity pack = open(GamePackageActivity.class, shadowOf(detail).getNextStartedActivity());
        rejectThenPass(pack, R.id.tv_save, R.id.tv_next_step, "k1");
        // The song screen and the trailer screen below both use reject and pass, and expect the
        // entry's own id as detailID.
        tapRow(detail.findViewById(R.id.songList), 0);
        GameSongActivity song = open(GameSongActivity.class, shadowOf(detail).getNextStartedActivity());
        rejectThenPass(song, R.id.reject, R.id.pass, "s1");
        tapRow(detail.findViewById(R.id.yugaopianListView), 0);
        GameTrailerActivity trailer = open(GameTrailerActivity.class, shadowOf(detail).getNextStartedActivity());
        rejectThenPass(trailer, R.id.reject, R.id.pass, "n1");
    }

    /** On the name, basic information, copyright and poster screens a reject that failed leaves its reason out of the pass that follows. */
    @Test
    public void aPassAfterAFailedRejectOfAGameSectionSendsNoReason() {
        GameListViewReviewActivity list = games();
        tapRow(list.findViewById(R.id.x_list_view), 0);
        backend().reply("content/game/listGameCheckDetail", "{\"status\":\"1\",\"data\":{\"game\":{\"gameId\":\"g1\",\"gameName\":\"大富翁\","
                + "\"releaseDate\":\"2020-01-01 00:00:00\",\"nameCheckState\":\"0\",\"baseCheckState\":\"0\",\"copyrightCheckState\":\"0\"},"
                + "\"pictureList\":[{\"id\":\"p1\",\"state\":\"0\"}],\"trailerList\":[],\"songList\":[],\"packageList\":[]}}");
        GameReviewdetailListActivity detail = open(GameReviewdetailListActivity.class, shadowOf(list).getNextStartedActivity());
        idleUntil(() -> texts(detail).contains("海报1"));

        detail.findViewById(R.id.ll_name).performClick();
        rejectThenPass(open(GameNameActivity.class, shadowOf(detail).getNextStartedActivity()), R.id.reject, R.id.pass, "");
        // ll_personnel_basic_info opens the basic information screen; releaseDate is in the reply
        // so that screen has a date to format.
        detail.findViewById(R.id.ll_personnel_basic_info).performClick();
        rejectThenPass(open(GameBaseInfoActivity.class, shadowOf(detail).getNextStartedActivity()), R.id.reject, R.id.pass, "");
        detail.findViewById(R.id.ll_personnel_exper).performClick();
        rejectThenPass(open(GameCopyrightActivity.class, shadowOf(detail).getNextStartedActivity()), R.id.reject, R.id.pass, "");
        tapRow(detail.findViewById(R.id.haibaoListView), 0);
        rejectThenPass(open(GameHaiBaoActivity.class, shadowOf(detail).getNextStartedActivity()), R.id.reject, R.id.pass, "p1");
    }

    /** Basic information whose release date is missing opens for review, the date shown as "-". */
    @Test
    public void aBasicInfoWithoutAReleaseDateOpens() {
        GameListViewReviewActivity list = games();
        tapRow(list.findViewById(R.id.x_list_view), 0);
        // The reply has no releaseDate, and only the basic section is pending.
        backend().reply("content/game/listGameCheckDetail", "{\"status\":\"1\",\"data\":{\"game\":{\"gameId\":\"g1\",\"gameName\":\"大富翁\","
                + "\"nameCheckState\":\"1\",\"baseCheckState\":\"0\",\"copyrightCheckState\":\"1\"},"
                + "\"pictureList\":[{\"id\":\"p1\",\"state\":\"1\"}],\"trailerList\":[],\"songList\":[],\"packageList\":[]}}");
        GameReviewdetailListActivity detail = open(GameReviewdetailListActivity.class, shadowOf(list).getNextStartedActivity());
        idleUntil(() -> texts(detail).contains("海报1"));
        detail.findViewById(R.id.ll_personnel_basic_info).performClick();
        GameBaseInfoActivity base = open(GameBaseInfoActivity.class, shadowOf(detail).getNextStartedActivity());
        // The missing release date is shown as "-".
        assertEquals("-", ((TextView) base.findViewById(R.id.game_time)).getText().toString());
    }

    /**
     * Types a reason and makes the reject fail, then passes with a success reply and checks that
     * the pass's auditGameInfo carries "state":"1" and the given detailID but not the reason.
     * detailId is compared as text inside the JSON string.
     */
    private static void rejectThenPass(Activity screen, int reject, int pass, String detailId) {
        ((EditText) screen.findViewById(R.id.reason_editText)).setText("画面模糊");
        backend().reply("content/game/auditGame", "{\"status\":\"0\"}");
        // Counts the earlier auditGame requests, because callers run this on several screens in a
        // row and last() alone could match one from a previous screen.
        int sent = backend().requests("content/game/auditGame").size();
        screen.findViewById(reject).performClick();
        // Waits until exactly one more auditGame request is recorded, the reject from this screen.
        idleUntil(() -> backend().requests("content/game/auditGame").size() == sent + 1);
        // Lets the failed reply be handled before checking that the reason went out and that the
        // screen stayed open.
        AppTestSupport.idle();
        assertTrue(backend().last("content/game/auditGame").fields.get("auditGameInfo").contains("画面模糊"));
        assertFalse(screen.isFinishing());

        // Replaces the queued failure so the pass that follows succeeds and the screen finishes.
        backend().reply("content/game/auditGame", "{\"status\":\"1\"}");
        screen.findViewById(pass).performClick();
        idleUntil(screen::isFinishing);
        String info = backend().last("content/game/auditGame").fields.get("auditGameInfo");
        // The JSON is passed as the assert message so that a failure shows what was sent.
        assertTrue(info, info.contains("\"state\":\"1\"") && info.contains("\"detailID\":\"" + detailId + "\""));
        // The reason typed for the failed reject must not be sent again with the pass.
        assertFalse(info, info.contains("画面模糊"));
    }

    @Test
    public void aKaraokeThatFailsToLoadOrToSubmitStaysOpen() {
        backend().reply("mvm_manage/listProductCheck", "{\"status\":\"1\",\"data\":{\"resData\":[{\"productId\":\"k7\","
                + "\"productName\":\"月亮代表我的心\",\"shopName\":\"星辉\",\"checkState\":\"0\"}]}}");
        // 商品管理 > 卡拉OK审核
        KaraokeListReviewActivity songs = open(KaraokeListReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KaraokeListReviewActivity.class));
        idleUntil(() -> texts(songs).contains("商品名称：月亮代表我的心"));

        // the product does not come: its parts and 通过 do nothing
        tapRow(songs.findViewById(R.id.x_list_view), 0);
        // No productCheckById reply is queued yet, so the load fails with 数据加载失败.
        KaraokeReviewItemActivity failed = open(KaraokeReviewItemActivity.class, shadowOf(songs).getNextStartedActivity());
        idleUntil(() -> "数据加载失败".equals(ShadowToast.getTextOfLatestToast()));
        failed.findViewById(R.id.ll_name).performClick();
        failed.findViewById(R.id.tv_pass).performClick();
        // After that failed load, the name row and 通过 start nothing.
        assertNull(shadowOf(failed).getNextStartedActivity());

        // basic and copyright information are pending, but neither comes: their rows do nothing
        tapRow(songs.findViewById(R.id.x_list_view), 0);
        backend().reply("mvm_manage/productCheckById", "{\"status\":\"1\",\"data\":{\"product\":{\"state\":\"0\",\"checkCopyState\":\"0\","
                + "\"nameCheckState\":\"1\"},\"notice\":[],\"storage\":[]}}");
        KaraokeReviewItemActivity item = open(KaraokeReviewItemActivity.class, shadowOf(songs).getNextStartedActivity());
        // The failed first load already left a productCheckById request, so the wait counts for a
        // second one rather than checking last() against null.
        idleUntil(() -> backend().requests("mvm_manage/productCheckById").size() == 2);
        AppTestSupport.idle();
        item.findViewById(R.id.ll_personnel_basic_info).performClick();
        KaraokeBasicInfoActivity basic = open(KaraokeBasicInfoActivity.class, shadowOf(item).getNextStartedActivity());
        // The basic screen finds no data in the reply and shows 数据异常.
        idleUntil(() -> "数据异常".equals(ShadowToast.getTextOfLatestToast()));
        basic.findViewById(R.id.tv_height).performClick();
        basic.findViewById(R.id.tv_speciality).performClick();
        // Neither row on the basic screen may start a screen without data.
        assertNull(shadowOf(basic).getNextStartedActivity());
        ShadowToast.reset();
        item.findViewById(R.id.ll_personnel_exper).performClick();
        KaraokeCopyrightInfoActivity copyright = open(KaraokeCopyrightInfoActivity.class, shadowOf(item).getNextStartedActivity());
        idleUntil(() -> "数据异常".equals(ShadowToast.getTextOfLatestToast()));
        copyright.findViewById(R.id.tv_book_right).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // every part passed, and a product without posters: its pic list is left out of the reply
        tapRow(songs.findViewById(R.id.x_list_view), 0);
        // The reply leaves out the pic list, and every part is passed.
        backend().reply("mvm_manage/productCheckById", "{\"status\":\"1\",\"data\":{\"product\":{\"state\":\"1\",\"checkCopyState\":\"1\","
                + "\"nameCheckState\":\"1\"},\"notice\":[{\"noticeId\":\"n1\",\"state\":\"1\"}],\"storage\":[{\"batchId\":\"b1\",\"checkState\":\"1\"}]}}");
        KaraokeReviewItemActivity passed = open(KaraokeReviewItemActivity.class, shadowOf(songs).getNextStartedActivity());
        idleUntil(() -> texts(passed).contains("MV片花1") && texts(passed).contains("文件1"));
        // checkUpProduct is refused with status "0"; the product id still goes out, 提交失败 is shown
        // and the screen stays open.
        backend().reply("mvm_manage/checkUpProduct", "{\"status\":\"0\"}");
        passed.findViewById(R.id.tv_pass).performClick();
        idleUntil(() -> backend().last("mvm_manage/checkUpProduct") != null);
        AppTestSupport.idle();
        BackendStandIn.Recorded sent = backend().last("mvm_manage/checkUpProduct");
        assertEquals("k7", sent.fields.get("productId"));
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertFalse(passed.isFinishing());
    }
}
