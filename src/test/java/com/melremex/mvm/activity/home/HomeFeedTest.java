/*
 * Drives the main screen and two section homes under Robolectric. Backend replies are registered
 * before each activity is built, so its first requests find them. Each test launches an activity
 * and then waits on the main looper through AppTestSupport until a reply's text or a request count
 * appears. It then clicks views and reads the intents the activity started from its shadow.
 * Activities here are built directly; a started intent is only inspected and never launched by
 * itself.
 */
package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.view.View;
import com.melremex.mvm.activity.my.store.StoreInfoDetails;

/** Job 1: the home feed loads its sections and banner, reloads when shown again and opens details. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Before
    public void setUp() {
        // Called before each test; every test below registers the replies it needs after this call
        // rather than relying on any earlier test's replies.
        AppTestSupport.setUp();
    }

    @Test
    public void theFeedShowsItsSectionsAndBannerReloadsAndOpensDetails() {
        // The single product, id 7, is followed to the end. Its name on screen proves the feed
        // loaded, and its id must come back as the productId extra of the detail intent.
        AppTestSupport.backend().reply("mvm_product/listProductPlay", "{\"status\":\"1\",\"data\":[{\"productId\":\"7\","
                + "\"productName\":\"长河\",\"productTitle\":\"剧情\",\"productScore\":\"8.6\"}]}");
        // Two banner images, so the banner adapter below must reach a count of at least two before
        // the test goes on.
        AppTestSupport.backend().reply("mvm_order/home/banner", "{\"banner\":[\"http://img.example/1.jpg\",\"http://img.example/2.jpg\"]}");
        // MAIN with LAUNCHER mirrors how the launcher starts MainActivity; setup() runs create,
        // start and resume before returning the activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Replies arrive asynchronously through the looper, so the test idles until the product
        // name is on screen instead of asserting right after setup.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(main).contains("长河"));
        // The banner is reached as the first child of the viewpager container; a layout that puts
        // any other view first makes this cast throw.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.viewpager)).getChildAt(0);
        AppTestSupport.idleUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() >= 2);

        // Leaving for the my tab and returning shows the home feed again, and it must ask for the
        // list again: the request count goes from 1 to 2.
        main.findViewById(R.id.my_layout).performClick();
        AppTestSupport.idle();
        main.findViewById(R.id.home_layout).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().requests("mvm_product/listProductPlay").size() == 2);
        // Drains the second reply, so the assertion sees the feed after its reload and not the
        // list left from the first load.
        AppTestSupport.idle();
        assertTrue(AppTestSupport.texts(main).contains("长河"));

        RecyclerView films = (RecyclerView) main.findViewById(R.id.yingshi_recycler_view);
        // Position 0 must already be laid out; findViewHolderForAdapterPosition returns null
        // otherwise, and this line would throw before any assertion.
        films.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout).performClick();
        // getNextStartedActivity hands out started intents in order and consumes each, so this is
        // the intent the row tap produced.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("7", details.getStringExtra("productId"));
        assertEquals("vedio", details.getStringExtra("klokVedio"));
    }

    /** The intent the home feed's 演艺经纪 and 文学作品 entries send. */
    private static ActorHomeActivity section(String title) {
        // The title extra alone chooses which section the activity shows; the idle lets its
        // category request be answered before any tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActorHomeActivity.class);
        intent.putExtra("title", title);
        ActorHomeActivity home = Robolectric.buildActivity(ActorHomeActivity.class, intent).setup().get();
        AppTestSupport.idle();
        return home;
    }

    /** A section entry, tapped where it stands above its list, opens that section's search. */
    @Test
    public void theActorAndLiteraryHomesOpenTheirSectionsSearches() {
        // Only the 演员 category, id 21, comes from this reply; the other two ids checked below do
        // not appear in it.
        AppTestSupport.backend().reply("artist_product/category/listCategoryByCategoryType.do",
                "{\"status\":\"1\",\"data\":[{\"categoryName\":\"演员\",\"categoryId\":\"21\"}]}");
        ActorHomeActivity actors = section("演艺经纪");
        AppTestSupport.tap(actors.findViewById(R.id.find_cooperat_layout));
        assertEquals(SearchCooperationActivity.class.getName(), shadowOf(actors).getNextStartedActivity().getComponent().getClassName());
        // entries[i] pairs with ids[i], so both arrays must keep the same order and length: the
        // actor entry must send 21, the director entry 4 and the writer entry 8.
        int[] entries = {R.id.actor_my_layout, R.id.daoyan_layout, R.id.bianju_layout};
        String[] ids = {"21", "4", "8"};
        for (int i = 0; i < entries.length; i++) {
            AppTestSupport.tap(actors.findViewById(entries[i]));
            // Each tap must start one activity, since each getNextStartedActivity call takes the
            // next queued intent.
            Intent search = shadowOf(actors).getNextStartedActivity();
            assertEquals(SearchActorActivity.class.getName(), search.getComponent().getClassName());
            assertEquals(ids[i], search.getStringExtra("categoryId"));
        }

        // The two paraIds set the content_type each literary entry sends: 小说 maps to 20002 and 剧本
        // to 20003.
        AppTestSupport.backend().reply("content/ContentWorks/getPicUrl", "{\"status\":\"1\",\"data\":{\"list\":["
                + "{\"paraName\":\"小说\",\"paraId\":\"20002\"},{\"paraName\":\"剧本\",\"paraId\":\"20003\"}]}}");
        ActorHomeActivity literary = section("文学作品");
        AppTestSupport.tap(literary.findViewById(R.id.novel_layout));
        assertEquals("20002", shadowOf(literary).getNextStartedActivity().getStringExtra("content_type"));
        AppTestSupport.tap(literary.findViewById(R.id.script_layout));
        assertEquals("20003", shadowOf(literary).getNextStartedActivity().getStringExtra("content_type"));
        AppTestSupport.tap(literary.findViewById(R.id.need_layout));
        // The need entry sends a fixed title, 需求大厅, instead of an id taken from the reply.
        assertEquals("需求大厅", shadowOf(literary).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void aRecommendedStoreOpensAndIsFollowedAndItsTabsSwitchByTouch() {
        AppTestSupport.logIn("12", "zhang");
        // The shop's pid 8 travels from this row through the store intent into the follow request,
        // where it must arrive as shopId 8.
        AppTestSupport.backend().reply("mvm_product/recommendHomePage", "{\"status\":\"1\",\"data\":[{\"pid\":\"8\",\"shopName\":\"光影小店\",\"proType\":\"00700\"}]}");
        AppTestSupport.backend().reply("mvm_product/listProductPlay", "{\"status\":\"1\",\"data\":[]}"); // the feed's spinner goes with it
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        AppTestSupport.idle();
        // Store recommendations show after their tab is tapped; the shop name appearing proves the
        // recommend reply was rendered.
        AppTestSupport.tap(main.findViewById(R.id.tv_store_recommend_home));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(main).contains("光影小店"));
        // Drops intents started during launch and the tab switch, so the next started intent below
        // is the one the store row sends.
        shadowOf(main).clearNextStartedActivities();
        RecyclerView stores = main.findViewById(R.id.recyclerView_recommend_home_store);
        AppTestSupport.tap(stores.getChildAt(0).findViewById(R.id.item_layout));
        // Registered before the store activity is built, since its first load asks for it;
        // is_Focus 0 makes the follow button read 加关注.
        AppTestSupport.backend().reply("mvm_store/LookAtMyShop", "{\"status\":\"1\",\"data\":{\"shop_name\":\"光影小店\",\"user_id\":\"30\",\"is_Focus\":0}}");
        StoreInfoDetails store = Robolectric.buildActivity(StoreInfoDetails.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(store).contains("光影小店"));
        assertTrue(AppTestSupport.texts(store).contains("加关注"));

        AppTestSupport.backend().reply("mvm_store/payAttentionToStore", "{\"status\":\"1\"}");
        // A status 1 reply to the follow request turns the button text into 已关注.
        AppTestSupport.tap(store.findViewById(R.id.guanzhu_Iv));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(store).contains("已关注"));
        assertEquals("8", AppTestSupport.backend().last("mvm_store/payAttentionToStore").fields.get("shopId"));

        // Each tab tap shows its own underline and hides the video one: novel_hotsell shows
        // novel_line, and actor_total shows actor_total_line.
        AppTestSupport.tap(store.findViewById(R.id.novel_hotsell));
        assertEquals(View.VISIBLE, store.findViewById(R.id.novel_line).getVisibility());
        assertEquals(View.INVISIBLE, store.findViewById(R.id.vedio_line).getVisibility());
        AppTestSupport.tap(store.findViewById(R.id.actor_total));
        assertEquals(View.VISIBLE, store.findViewById(R.id.actor_total_line).getVisibility());
        assertEquals(View.INVISIBLE, store.findViewById(R.id.vedio_total_line).getVisibility());
    }

    /** Shown twice before the replies come: each section lists its items once. */
    @Test
    public void aFeedShownAgainBeforeItsRepliesListsEachItemOnce() {
        AppTestSupport.backend().reply("mvm_product/listProductPlay", "{\"status\":\"1\",\"data\":[{\"productId\":\"7\","
                + "\"productName\":\"长河\",\"productTitle\":\"剧情\",\"productScore\":\"8.6\"}]}");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(main).contains("长河"));
        // executePendingTransactions applies each fragment switch at once without running queued
        // looper work. The feed is therefore shown twice while the reload replies still wait.
        for (int i = 0; i < 2; i++) { // the replies wait on the main looper meanwhile
            main.findViewById(R.id.my_layout).performClick();
            main.getSupportFragmentManager().executePendingTransactions();
            main.findViewById(R.id.home_layout).performClick();
            main.getSupportFragmentManager().executePendingTransactions();
        }
        // Three requests: the first load plus one for each of the two re-shows.
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().requests("mvm_product/listProductPlay").size() == 3);
        AppTestSupport.idle();
        // Each of the three replies holds one product, so a count of 1 shows they did not add to
        // one another.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.yingshi_recycler_view)).getAdapter().getItemCount());
    }
}
