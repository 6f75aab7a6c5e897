/*
 * Robolectric tests drive the video home, the ranking screen and the player activity through
 * intents, the scripted backend in AppTestSupport and the main looper, then check which screens
 * are started, the extras they carry, player state, toasts and dialogs. Each test first queues
 * canned JSON for the endpoints it needs, then builds the activity. Because data arrives only as
 * posted work runs, the tests idle the looper, often until a visible text appears, before
 * asserting. The helpers play and player build the player from a trailer-style intent and reach
 * the video view inside its holder.
 */
package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanGoodsDetails;
import com.melremex.mvm.widget.baiduvideoplayer.BDCloudVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Job 2: the video screens and the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Every test relies on AppTestSupport.setUp having run first; backend replies are queued only
     * after it, inside each test.
     */
    @Before
    public void setUp() {
        AppTestSupport.setUp();
    }

    /** The intent a trailer tap sends (AdapterGoodsDetailsPreview): the player plays that path. */
    private VideoPlayerActivity play(String path, boolean bought) {
        // Carries the extras play's callers vary, path and isBuy, plus a fixed fromAct and a title
        // that trailerPlays later looks for on screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        intent.putExtra("fromAct", "1011");
        intent.putExtra("title", "长河 预告");
        intent.putExtra("path", path);
        intent.putExtra("isBuy", bought);
        // setup() takes the activity through create, start and resume before the main looper is
        // idled, so the caller sees the state after the posted start-up work, e.g. STATE_PLAYING
        // in trailerPlays.
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The video view is the holder's first child; if the holder were empty, getChildAt returns
     * null and so does this helper, and callers would fail on the null.
     */
    private static BDCloudVideoView player(VideoPlayerActivity activity) {
        ViewGroup holder = (ViewGroup) activity.findViewById(R.id.view_holder);
        return (BDCloudVideoView) holder.getChildAt(0);
    }

    /** Each section's arrow stands in its header, beside its title: 热门影片's arrow opens the newest ranking. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void videoHomeShowsItsSectionsAndARankingOpensDetails() {
        // listProductPlay answers with a plain data array, while listProductNew nests its rows
        // under data.resList; each canned reply must keep its endpoint's shape.
        AppTestSupport.backend().reply("mvm_product/listProductPlay", "{\"status\":\"1\",\"data\":[{\"productId\":\"7\","
                + "\"productName\":\"长河\",\"productTitle\":\"剧情\",\"productScore\":\"8.6\"}]}");
        AppTestSupport.backend().reply("mvm_product/listProductNew", "{\"status\":\"1\",\"data\":{\"resList\":[{\"productId\":\"8\","
                + "\"productName\":\"远山\",\"productTitle\":\"纪录\",\"productScore\":\"9.1\"}]}}");
        Intent home = new Intent(RuntimeEnvironment.getApplication(), VedioHomeActivity.class);
        home.putExtra("rank", "影视");
        VedioHomeActivity videos = Robolectric.buildActivity(VedioHomeActivity.class, home).setup().get();
        // Waiting for both names proves that each section has filled from its own endpoint before
        // the header is inspected.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(videos).containsAll(Arrays.asList("长河", "远山")));

        View arrow = videos.findViewById(R.id.hot_details);
        // The title is taken as the first child of the arrow's parent, so the assertion holds only
        // while both share one header layout with the title first.
        View title = ((ViewGroup) arrow.getParent()).getChildAt(0);
        assertTrue("the arrow stands beside its title", title instanceof TextView && ((TextView) title).getText().toString().equals("热门影片"));
        AppTestSupport.tap(arrow);
        // The tap only records the started intent; getNextStartedActivity takes it off the
        // recorded list, and the rank extra 最新上线 selects the newest ranking.
        Intent rank = shadowOf(videos).getNextStartedActivity();
        assertEquals("最新上线", rank.getStringExtra("rank"));
        // Building MovieRankActivity from the captured intent gives it exactly the extras the home
        // sent, so it requests the listProductNew rows queued above.
        MovieRankActivity newest = Robolectric.buildActivity(MovieRankActivity.class, rank).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(newest).contains("远山"));
        GridView grid = (GridView) newest.findViewById(R.id.rank_gridview);
        // The tap targets guess_like_layout inside the first grid cell, not the cell itself.
        AppTestSupport.tap(grid.getChildAt(0).findViewById(R.id.guess_like_layout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the grid clicks its item once the press has shown
        Intent details = shadowOf(newest).getNextStartedActivity();
        // The product id 8 comes from the 远山 row of the listProductNew reply, which proves that
        // the details screen opens for the tapped row.
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("8", details.getStringExtra("productId"));
    }

    /** The five category entries of the video home, tapped where they stand, open their screens. */
    @Test
    public void theCategoryEntriesOpenTheirScreens() {
        // An empty data array lets the hot section load with no rows, so only the fixed category
        // entries are tapped.
        AppTestSupport.backend().reply("mvm_product/listProductPlay", "{\"status\":\"1\",\"data\":[]}");
        Intent home = new Intent(RuntimeEnvironment.getApplication(), VedioHomeActivity.class);
        home.putExtra("rank", "影视");
        VedioHomeActivity videos = Robolectric.buildActivity(VedioHomeActivity.class, home).setup().get();
        AppTestSupport.idle();
        // entries and opened are paired by index: entry i must start opened[i]. Two entries both
        // lead to SelectActivity, so only the class is checked for them.
        int[] entries = {R.id.movie_layout, R.id.big_movie_layout, R.id.vedio_layout, R.id.game_layout, R.id.KLOK_layout};
        Class<?>[] opened = {SelectActivity.class, MovieRankActivity.class, SelectActivity.class, SearchGameActivity.class,
                SearchKaraokeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            AppTestSupport.tap(videos.findViewById(entries[i]));
            // Each call consumes one started intent; a tap that starts nothing gives null and the
            // next line fails with a NullPointerException.
            Intent next = shadowOf(videos).getNextStartedActivity();
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
            // The 网络大电影 rank is also the extra the ranking paging test passes, as the home sends
            // it.
            if (entries[i] == R.id.big_movie_layout) {
                assertEquals("网络大电影", next.getStringExtra("rank"));
            }
        }
    }

    /** Every section request fails, as offline: the video home lets go of its progress and its entries open. */
    @Test
    public void aVideoHomeWhoseSectionsFailStaysUsable() {
        // No reply is queued here, so every section request goes unanswered.
        Intent home = new Intent(RuntimeEnvironment.getApplication(), VedioHomeActivity.class);
        home.putExtra("rank", "影视");
        VedioHomeActivity videos = Robolectric.buildActivity(VedioHomeActivity.class, home).setup().get();
        AppTestSupport.idle();
        // progress_layout must be GONE even though no section loaded, and the category entry must
        // still start SelectActivity.
        assertEquals(View.GONE, videos.findViewById(R.id.progress_layout).getVisibility());
        AppTestSupport.tap(videos.findViewById(R.id.movie_layout));
        assertEquals(SelectActivity.class.getName(), shadowOf(videos).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void trailerPlays() {
        VideoPlayerActivity activity = play("http://v.example/trailer.mp4", true);
        // The view must hold the exact path from the intent, be playing at once, and the screen
        // must show the intent's title.
        assertEquals("http://v.example/trailer.mp4", player(activity).getVideoPath());
        assertEquals(BDCloudVideoView.PlayerState.STATE_PLAYING, player(activity).getCurrentPlayerState());
        assertTrue(AppTestSupport.texts(activity).contains("长河 预告"));
    }

    @Test
    public void unboughtStopsAfterTrialAndEmptyPathFails() {
        // A not-bought film plays on trial: still playing after 5 minutes, but idle after 2 more,
        // 7 in all, with a dialog shown. The trial cut-off therefore lies after the 5-minute mark
        // and no later than the 7-minute mark.
        VideoPlayerActivity activity = play("http://v.example/film.mp4", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(BDCloudVideoView.PlayerState.STATE_PLAYING, player(activity).getCurrentPlayerState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(BDCloudVideoView.PlayerState.STATE_IDLE, player(activity).getCurrentPlayerState());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // An empty path, even when bought, must end in the 播放失败 toast instead of playback.
        play("", true);
        assertEquals("播放失败", ShadowToast.getTextOfLatestToast());
    }

    /** GoodsDetailsActivity's 观看 sends the sharpness list: picking an entry that came without urls says it fails. */
    @Test
    public void aSharpnessWithoutUrlsSaysItFails() {
        // sd gets one URL and hd gets none; the list order, sd then hd, puts the URL-less entry at
        // index 1.
        BeanGoodsDetails.DataBean.ProductDetailsBean.PathListBean sd = new BeanGoodsDetails.DataBean.ProductDetailsBean.PathListBean();
        sd.setProductFormat("标清");
        sd.setURL(new ArrayList<>(Arrays.asList("http://v.example/sd.mp4")));
        BeanGoodsDetails.DataBean.ProductDetailsBean.PathListBean hd = new BeanGoodsDetails.DataBean.ProductDetailsBean.PathListBean();
        hd.setProductFormat("高清");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        intent.putExtra("isBuy", true);
        // The beans travel as a serialized list extra in place of a single path.
        intent.putExtra("pathList", new ArrayList<>(Arrays.asList(sd, hd)));
        intent.putExtra("title", "长河");
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A copy of the current configuration differs only in orientation, so the activity's own
        // handler sees a landscape turn.
        Configuration land = new Configuration(activity.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(land); // the turn to full screen
        AppTestSupport.tap(activity.findViewById(R.id.tv_sharpness));
        // The sharpness dialog's ll_list rows are tapped by index; child 1 matches hd's place in
        // pathList.
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.ll_list);
        AppTestSupport.tap(rows.getChildAt(1));
        assertEquals("播放失败", ShadowToast.getTextOfLatestToast());
    }

    /** Closing the player, also within 2 s of a turn to full screen, lets go of the call and angle listeners. */
    @Test
    public void aClosedPlayerListensToNoCallsAndAngles() {
        // An accelerometer is added to the shadow sensor manager so the player has a sensor to
        // register an angle listener on; otherwise the check that listeners exist could not pass.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("path", "http://v.example/film.mp4");
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        // The first btn_full tap followed by 2 s of idle leaves at least one sensor listener
        // registered, as the next assertion demands.
        AppTestSupport.tap(player.get().findViewById(R.id.btn_full));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        // The second tap comes right before pause, stop and destroy, so the close happens within
        // the 2 s after a screen turn; the later 2 s of idle lets any delayed work run before the
        // listener list must be empty.
        AppTestSupport.tap(player.get().findViewById(R.id.btn_full));
        player.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // LISTEN_NONE means no phone-state events are still listened for after destroy.
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(phone).getEventFlags());
    }

    /** A ranking's 查看更多 footer: a failed page is asked for again, and an empty last page ends the paging under the rows. */
    @Test
    public void aFailedPageOfARankingIsAskedForAgainAndAnEmptyOneEndsIt() {
        StringBuilder rows = new StringBuilder();
        // Builds 15 rows with productId i and productName 片i; i = 1 gives
        // {"productId":"1","productName":"片1"}, and each later row is prefixed by a comma.
        for (int i = 1; i <= 15; i++) {
            rows.append(i > 1 ? "," : "").append("{\"productId\":\"").append(i).append("\",\"productName\":\"片").append(i).append("\"}");
        }
        String page = "{\"status\":\"1\",\"data\":[" + rows + "]}";
        AppTestSupport.backend().reply("mvm_product/listProductByType", page);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieRankActivity.class);
        intent.putExtra("rank", "网络大电影"); // as the video home sends it
        MovieRankActivity rank = Robolectric.buildActivity(MovieRankActivity.class, intent).setup().get();
        // Waiting for 片15 proves the whole first page is shown before paging starts.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(rank).contains("片15"));
        ViewGroup scroll = rank.findViewById(R.id.xscroll_view);
        // The 查看更多 footer is taken as the second child of the scroll view's content layout.
        TextView more = (TextView) ((ViewGroup) scroll.getChildAt(0)).getChildAt(1);

        // With the replies cleared, the request for page 2 goes unanswered.
        AppTestSupport.backend().clear(); // page 2 fails
        // Scrolling by the content height reaches the end of the rows, which starts the next page
        // load.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight()); // to the end of the rows: the next page loads
        // The footer must return to 查看更多 after the failure, so it can be tapped for a retry.
        AppTestSupport.idleUntil(() -> "查看更多".equals(more.getText().toString()));
        AppTestSupport.backend().reply("mvm_product/listProductByType", page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppTestSupport.tap(more);
        AppTestSupport.idleUntil(() -> "查看更多".equals(more.getText().toString()));
        // The retry must ask for page 2 again, the page that failed, instead of moving on.
        assertEquals("2", AppTestSupport.backend().last("mvm_product/listProductByType").fields.get("page"));

        // An empty data array now answers the next page.
        AppTestSupport.backend().reply("mvm_product/listProductByType", "{\"status\":\"1\",\"data\":[]}");
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // After the empty page the footer must be hidden, and because rows are already shown no
        // 暂无数据 text may appear.
        AppTestSupport.idleUntil(() -> !more.isShown());
        assertFalse(AppTestSupport.texts(rank).contains("暂无数据"));
    }
}
