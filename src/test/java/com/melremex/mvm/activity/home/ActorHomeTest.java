/*
 * Drives the app from its launcher activity into the actor home and checks where taps there lead.
 * Each test first registers JSON replies with AppTestSupport.backend() for the home feed, the
 * category list and the cooperation projects. It then launches MainActivity with a launcher
 * intent, taps the actor entry and builds ActorHomeActivity from the intent MainActivity started.
 * Once the rows have rendered, it taps a category cell or a project row and reads the class and
 * extras of the next intent the actor home started.
 */
package com.melremex.mvm.activity.home;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The actor home that the home feed's 演艺 entry opens: its category grid and its projects seeking cooperation. */
@RunWith(RobolectricTestRunner.class)
public class ActorHomeTest {

    /**
     * Runs before every test, so AppTestSupport.setUp always precedes the replies and launches
     * that each test sets up.
     */
    @Before
    public void setUp() {
        AppTestSupport.setUp();
    }

    @Test
    public void aCategoryAndAProjectOpenTheirScreens() {
        // the home feed's spinner covers it until its films come
        backend().reply("mvm_product/listProductPlay", "{\"status\":\"1\",\"data\":[]}");
        // One category with categoryId "22"; the search intent must carry this same id when the
        // first grid cell is tapped.
        backend().reply("artist_product/category/listCategoryByCategoryType.do", "{\"status\":\"1\",\"data\":[{\"categoryName\":\"演员\",\"categoryId\":\"22\",\"url\":\"\"}]}");
        // One project whose projectId "31" must come back as the detail intent's projectId extra;
        // its productType "01" is present here, unlike in the second test.
        backend().reply("artist_product/projectIndex/indexFindCooperation.do", "{\"status\":\"1\",\"data\":{\"totalProject\":\"1\",\"totalRole\":\"2\","
                + "\"totalPosition\":\"0\",\"projectIndexVoList\":[{\"picture1\":\"\",\"countRole\":2,\"countPosition\":0,\"countContent\":\"0\","
                + "\"productType\":\"01\",\"projectName\":\"海边的夏天\",\"countfavorite\":\"3\",\"projectScore\":\"9.0\",\"projectId\":\"31\"}]}}");
        // The intent matches the one Android sends from the launcher, so MainActivity starts as it
        // does on a real start.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        AppTestSupport.idle();
        // Drops the intents MainActivity started while launching, so the next
        // getNextStartedActivity returns the one the actor entry starts.
        shadowOf(main).clearNextStartedActivities();
        AppTestSupport.tap(main.findViewById(R.id.actor_layout));
        // The actor home is built from the exact intent MainActivity started, so it receives
        // whatever extras the entry put in.
        ActorHomeActivity home = Robolectric.buildActivity(ActorHomeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        GridView categories = (GridView) home.findViewById(R.id.selector_gird_view);
        // Waits for both the project name and at least one grid child; without the second check,
        // getChildAt(0) below could return null because the grid had not laid out its cell yet.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(home).contains("海边的夏天") && categories.getChildCount() > 0);

        // The tap goes to the cell's item_layout, the view that starts the search, not to the
        // cell's root view.
        AppTestSupport.tap(categories.getChildAt(0).findViewById(R.id.item_layout));
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActorActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("22", search.getStringExtra("categoryId"));

        RecyclerView projects = (RecyclerView) home.findViewById(R.id.find_cooperat_recycler_view);
        // findViewHolderForAdapterPosition(0) returns a holder only for a row that is laid out,
        // which the wait above ensures.
        AppTestSupport.tap(projects.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout));
        Intent project = shadowOf(home).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), project.getComponent().getClassName());
        assertEquals("31", project.getStringExtra("projectId"));
    }

    @Test
    public void aProjectWithNoProductTypeIsListedForResaleAndOpensItsDetails() {
        // An empty film list lets the home feed's spinner clear before the actor entry is tapped.
        backend().reply("mvm_product/listProductPlay", "{\"status\":\"1\",\"data\":[]}");
        // No categories this time, so the wait below checks only for the project name.
        backend().reply("artist_product/category/listCategoryByCategoryType.do", "{\"status\":\"1\",\"data\":[]}");
        // This project has no productType field at all; the row must still render and be tappable.
        backend().reply("artist_product/projectIndex/indexFindCooperation.do", "{\"status\":\"1\",\"data\":{\"totalProject\":\"1\",\"totalRole\":\"0\","
                + "\"totalPosition\":\"0\",\"projectIndexVoList\":[{\"picture1\":\"\",\"countRole\":0,\"countPosition\":0,\"countContent\":\"2\","
                + "\"projectName\":\"山里的冬天\",\"countfavorite\":\"1\",\"projectScore\":\"8.0\",\"projectId\":\"32\"}]}}");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        AppTestSupport.idle();
        shadowOf(main).clearNextStartedActivities();
        AppTestSupport.tap(main.findViewById(R.id.actor_layout));
        ActorHomeActivity home = Robolectric.buildActivity(ActorHomeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The wait alone shows only that the project row has rendered; the resale label is checked
        // after it.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(home).contains("山里的冬天"));
        // A project without a productType shows "转售" among its texts.
        assertTrue(AppTestSupport.texts(home).contains("转售"));

        RecyclerView projects = (RecyclerView) home.findViewById(R.id.find_cooperat_recycler_view);
        AppTestSupport.tap(projects.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout));
        Intent project = shadowOf(home).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), project.getComponent().getClassName());
        // The project id "32" from the reply travels unchanged into the detail intent.
        assertEquals("32", project.getStringExtra("projectId"));
    }
}
