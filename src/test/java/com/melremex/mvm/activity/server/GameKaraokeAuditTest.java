package com.melremex.mvm.activity.server;

import static com.melremex.mvm.AppTestSupport.backend;
import static com.melremex.mvm.AppTestSupport.idleUntil;
import static com.melremex.mvm.AppTestSupport.texts;
import static com.melremex.mvm.activity.server.BackOfficeTest.open;
import static com.melremex.mvm.activity.server.BackOfficeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.gamecontrol.GameCopyrightActivity;
import com.melremex.mvm.activity.server.gamecontrol.GameListViewReviewActivity;
import com.melremex.mvm.activity.server.gamecontrol.GameNameActivity;
import com.melremex.mvm.activity.server.gamecontrol.GameReviewdetailListActivity;
import com.melremex.mvm.activity.server.karaokecontrol.KaraokeListReviewActivity;
import com.melremex.mvm.activity.server.karaokecontrol.KaraokeReviewItemActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 6: game and karaoke audit. */
@RunWith(RobolectricTestRunner.class)
public class GameKaraokeAuditTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "admin");
    }

    static GameReviewdetailListActivity game() {
        backend().reply("content/game/listGameCheck", "{\"status\":\"1\",\"data\":{\"list\":[{\"gameId\":\"g1\",\"gameName\":\"大富翁\","
                + "\"shopName\":\"星辉\",\"state\":\"01\"}]}}");
        // 商品管理 > 游戏审核
        GameListViewReviewActivity list = open(GameListViewReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameListViewReviewActivity.class));
        idleUntil(() -> texts(list).contains("商品名称：大富翁"));
        tapRow(list.findViewById(R.id.x_list_view), 0);
        backend().reply("content/game/listGameCheckDetail", "{\"status\":\"1\",\"data\":{\"game\":{\"gameId\":\"g1\",\"gameName\":\"大富翁\","
                + "\"gameAlias\":\"地产大亨\",\"nameCheckState\":\"0\",\"baseCheckState\":\"1\",\"copyrightCheckState\":\"1\"},"
                + "\"pictureList\":[{\"id\":\"p1\",\"state\":\"1\"}],\"trailerList\":[],\"songList\":[],\"packageList\":[]}}");
        GameReviewdetailListActivity detail = open(GameReviewdetailListActivity.class, shadowOf(list).getNextStartedActivity());
        idleUntil(() -> texts(detail).contains("海报1"));
        assertEquals("g1", backend().last("content/game/listGameCheckDetail").fields.get("gameId"));
        return detail;
    }

    @Test
    public void aGameNameIsPassedAndAKaraokeShowsItsParts() {
        GameReviewdetailListActivity detail = game();
        detail.findViewById(R.id.ll_name).performClick();
        GameNameActivity name = open(GameNameActivity.class, shadowOf(detail).getNextStartedActivity());
        assertTrue(texts(name).contains("地产大亨"));
        backend().reply("content/game/auditGame", "{\"status\":\"1\"}");
        name.findViewById(R.id.pass).performClick();
        idleUntil(name::isFinishing);
        assertEquals("g1", backend().last("content/game/auditGame").fields.get("gameId"));
        assertTrue(backend().last("content/game/auditGame").fields.get("auditGameInfo").contains("\"state\":\"1\""));

        backend().reply("mvm_manage/listProductCheck", "{\"status\":\"1\",\"data\":{\"resData\":[{\"productId\":\"k7\","
                + "\"productName\":\"月亮代表我的心\",\"shopName\":\"星辉\",\"checkState\":\"0\"}]}}");
        // 商品管理 > 卡拉OK审核
        KaraokeListReviewActivity songs = open(KaraokeListReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KaraokeListReviewActivity.class));
        idleUntil(() -> texts(songs).contains("商品名称：月亮代表我的心"));
        assertEquals("03005", backend().last("mvm_manage/listProductCheck").fields.get("productCategory"));
        tapRow(songs.findViewById(R.id.x_list_view), 0);
        backend().reply("mvm_manage/productCheckById", "{\"status\":\"1\",\"data\":{\"product\":{\"state\":\"1\",\"checkCopyState\":\"1\","
                + "\"nameCheckState\":\"1\"},\"pic\":[],\"notice\":[{\"noticeId\":\"n1\",\"state\":\"0\"}],\"storage\":[{\"batchId\":\"b1\",\"checkState\":\"2\"}]}}");
        KaraokeReviewItemActivity item = open(KaraokeReviewItemActivity.class, shadowOf(songs).getNextStartedActivity());
        idleUntil(() -> texts(item).contains("MV片花1") && texts(item).contains("文件1"));
        assertEquals("k7", backend().last("mvm_manage/productCheckById").fields.get("productId"));
    }

    @Test
    public void aPendingNameBlocksTheGameAndARejectNeedsAReason() {
        GameReviewdetailListActivity detail = game();
        detail.findViewById(R.id.tv_pass).performClick();
        assertEquals("请先审核游戏名称", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last("content/game/confirmGameState"));

        detail.findViewById(R.id.ll_name).performClick();
        GameNameActivity name = open(GameNameActivity.class, shadowOf(detail).getNextStartedActivity());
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
        assertEquals("2020-01-01 至 -", ((TextView) copyright.findViewById(R.id.banquanqixian_tv)).getText().toString());
    }
}
