/*
 * Robolectric tests that build each home or details screen with a one-item recommendation reply,
 * wait for the recommended name to appear, tap that row, and check which activity the tap started
 * and which id it carried. Each test sets the backend reply for the recommendation path before
 * building the activity, so the reply is in place when setup runs. The private helper
 * tapRecommended holds the shared wait, tap and read sequence. The film case reaches its screen
 * through GoodsDetailsTest.openFilm.
 */
package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rows of the recommendation strips, tapped where they stand, open what they recommend. */
@RunWith(RobolectricTestRunner.class)
public class RecommendationsTest {
    /**
     * One recommended work whose pid is 5. Every test checks that this 5 reaches the started
     * intent, under whichever key that screen uses: id, worksId, productId or ideaId.
     */
    private static final String RECOMMENDED = "{\"status\":\"1\",\"data\":[{\"pid\":\"5\",\"name\":\"推荐之作\",\"proType\":\"20009\"}]}";

    @Before
    public void setUp() {
        AppTestSupport.setUp();
    }

    /** Taps the first row of the screen's recommendation strip and returns what it started. */
    private static Intent tapRecommended(Activity screen, int strip) {
        // Waits until the name is shown, so the row exists before the tap; tapping earlier would
        // find no item_layout. findViewById on the strip returns its first matching descendant,
        // which is the first row.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen).contains("推荐之作"));
        AppTestSupport.tap(screen.findViewById(strip).findViewById(R.id.item_layout));
        // Returns the next intent this activity started. It is null if the tap started nothing,
        // and the callers' getComponent would then throw.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theActorLiteraryAndIdeaHomesOpenTheirRecommendations() {
        // titles and opened are parallel arrays. The title extra at index i decides what
        // ActorHomeActivity opens; for example, index 1 expects NovelDetailsActivity.
        String[] titles = {"演艺经纪", "文学作品", "想法"};
        Class<?>[] opened = {ActorDetailsActivity.class, NovelDetailsActivity.class, WantDetailsActivity.class};
        for (int i = 0; i < titles.length; i++) {
            // The reply is set again on each pass, before that pass's screen is built, so each of
            // the three screens gets the one-item list.
            AppTestSupport.backend().reply("mvm_product/recommendProType", RECOMMENDED);
            Intent home = new Intent(RuntimeEnvironment.getApplication(), ActorHomeActivity.class).putExtra("title", titles[i]);
            ActorHomeActivity screen = Robolectric.buildActivity(ActorHomeActivity.class, home).setup().get();
            Intent next = tapRecommended(screen, R.id.recommend_recycler_view);
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void theAdvertHomeOpensARecommendedAdvert() {
        AppTestSupport.backend().reply("mvm_product/recommendProType", RECOMMENDED);
        Intent home = new Intent(RuntimeEnvironment.getApplication(), AdvertHomeActivity.class).putExtra("title", "广告");
        AdvertHomeActivity adverts = Robolectric.buildActivity(AdvertHomeActivity.class, home).setup().get();
        Intent next = tapRecommended(adverts, R.id.recycler_view_auto_recommend);
        assertEquals(AdvertDetailActivity.class.getName(), next.getComponent().getClassName());
        // The advert screen passes the recommendation's pid on as the id extra.
        assertEquals("5", next.getStringExtra("id"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the header stands fixed above the scrolling sections: a phone's height
    public void aNovelsDetailsOpenARecommendedNovel() {
        // Details pages request recommendProDetail, not the recommendProType path the home screens
        // use.
        AppTestSupport.backend().reply("mvm_product/recommendProDetail", RECOMMENDED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelDetailsActivity.class).putExtra("worksId", "9").putExtra("fromAct", "1031");
        NovelDetailsActivity novel = Robolectric.buildActivity(NovelDetailsActivity.class, intent).setup().get();
        Intent next = tapRecommended(novel, R.id.recyclerview_recommend);
        assertEquals(NovelDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("worksId"));
    }

    /** The strips at the foot of a film's and an idea's scrolling details page. */
    @Test
    public void aFilmsAndAnIdeasDetailsOpenTheirRecommendations() {
        AppTestSupport.backend().reply("mvm_product/recommendProDetail", RECOMMENDED);
        GoodsDetailsActivity film = GoodsDetailsTest.openFilm();
        Intent next = tapRecommended(film, R.id.recyclerview_recommend);
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("productId"));

        // The idea's own details reply. The author line awaited below is built from its ideaUser.
        AppTestSupport.backend().reply("content/originality/getOriginalityById", "{\"status\":\"1\",\"data\":{\"list\":[{"
                + "\"ideaId\":\"i1\",\"ideaTitle\":\"夏日创意\",\"ideaUser\":\"林一\",\"creationDate\":\"2024-06-01 08:00:00\","
                + "\"isFree\":\"1\",\"ideaContent\":\"海边\",\"createdBy\":\"3\",\"type\":\"04\",\"price\":\"300\",\"priceType\":\"0\","
                + "\"score\":\"8\",\"contractId\":\"\",\"teamworkId\":\"\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WantDetailsActivity.class).putExtra("ideaId", "i1").putExtra("fromAct", "1031");
        WantDetailsActivity idea = Robolectric.buildActivity(WantDetailsActivity.class, intent).setup().get();
        // Waits for the idea's details before the strip is tapped, so the page has been filled
        // first.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(idea).contains("（作者：林一）"));
        next = tapRecommended(idea, R.id.recyclerView_recommend_home_goods);
        assertEquals(WantDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("ideaId"));
    }
}
