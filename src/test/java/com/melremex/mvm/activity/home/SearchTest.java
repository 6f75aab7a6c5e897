/*
 * Robolectric tests of the search entry screens, the results screens, the film and game lists and
 * history deletion. Each test sets canned backend replies for the paths a screen calls, builds the
 * activity and idles until the expected text appears. It then taps views and checks the intents
 * started, the form fields of the last request to a path, toasts and view visibility. Every test
 * starts logged in. openSearch is the shared way to reach DimSearchActivity with two history words
 * and one hot word loaded.
 */
package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 9: search with history, hot words and results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * One film result with productTotal 1. The results screen shows the count in its heading as
     * (1), and the product id 7 is checked on the intent that tapping the row starts.
     */
    private static final String RESULTS = "{\"status\":\"1\",\"data\":{\"productTotal\":1,\"contentTotal\":0,\"artistTotal\":0,"
            + "\"advertTotal\":0,\"ideaTotal\":0,\"demandTotal\":0,\"shopTotal\":0,\"productList\":[{\"productCat\":\"00101\","
            + "\"productCatCn\":\"电影\",\"productId\":\"7\",\"productName\":\"长河\",\"score\":\"8.6\",\"productActor\":\"林一\","
            + "\"productTime\":\"98\",\"productDescription\":\"一条河的故事\"}]}}";

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        // Every test starts logged in as user 12.
        AppTestSupport.logIn("12", "小王");
    }

    private DimSearchActivity openSearch() {
        // History order matters here: later tests take row 0 as 长河 and row 1 as 远山.
        AppTestSupport.backend().reply("mvm_product/searchInfoShow", "{\"status\":\"1\",\"data\":[\"长河\",\"远山\"]}");
        AppTestSupport.backend().reply("mvm_product/searchHotShow", "{\"status\":\"1\",\"data\":[\"星辰\"]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DimSearchActivity.class);
        DimSearchActivity search = Robolectric.buildActivity(DimSearchActivity.class, intent).setup().get();
        // Waiting for both a hot word and a history word ensures that both lists have been filled.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(search).containsAll(java.util.Arrays.asList("星辰", "长河")));
        // onCreate and onResume each load the history: let the second reply land before a test deletes from it
        AppTestSupport.idle();
        return search;
    }

    @Test
    public void historyHotWordsAndResults() {
        DimSearchActivity search = openSearch();
        assertTrue(AppTestSupport.texts(search).containsAll(java.util.Arrays.asList("长河", "远山")));

        ((EditText) search.findViewById(R.id.et_search_content)).setText("长河");
        // tv_right is the search button. It starts SearchResultsActivity with the typed text as
        // the keyWord extra.
        search.findViewById(R.id.tv_right).performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("长河", results.getStringExtra("keyWord"));

        // Set before the results screen is built, because that screen sends its search, carrying
        // the keyWord from the intent, while it is set up.
        AppTestSupport.backend().reply("bigdatainter/search/mutilSearch", RESULTS);
        SearchResultsActivity list = Robolectric.buildActivity(SearchResultsActivity.class, results).setup().get();
        // The heading count comes from productTotal in RESULTS: 1 shows as (1).
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(list).contains("影像作品（1）"));
        assertTrue(AppTestSupport.texts(list).contains("主演：林一"));
        // fields holds the form fields of the latest request to that path. This confirms the
        // keyword was forwarded to the server.
        assertEquals("长河", AppTestSupport.backend().last("bigdatainter/search/mutilSearch").fields.get("keyWord"));
        AppTestSupport.tap(list.findViewById(R.id.rl_layout));
        Intent film = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), film.getComponent().getClassName());
        assertEquals("7", film.getStringExtra("productId"));
    }

    @Test
    public void filmFiltersNarrowTheResultsAndGamesAreSearchedByKind() {
        // A single film filter whose paramId is 04001. The test later expects this id to be sent
        // as productMode.
        AppTestSupport.backend().reply("mvm_param/getParamList", "{\"status\":\"1\",\"data\":[{\"paramId\":\"04001\",\"paramName\":\"点播DCP\"}]}");
        AppTestSupport.backend().reply("mvm_product/findListProduct", "{\"status\":\"1\",\"data\":{\"resultData\":[{\"productId\":\"7\","
                + "\"productName\":\"长河\",\"productTitle\":\"剧情\",\"productScore\":\"8.6\",\"productPicUrl\":\"http://img.example/7.jpg\"}]}}");
        SelectActivity films = Robolectric.buildActivity(SelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(films).containsAll(java.util.Arrays.asList("点播DCP", "长河")));
        RecyclerView types = (RecyclerView) films.findViewById(R.id.select_type);
        // The filter row's holder exists only after layout. Waiting for position 0 avoids reading
        // itemView from a null holder.
        AppTestSupport.idleUntil(() -> types.findViewHolderForAdapterPosition(0) != null);
        AppTestSupport.tap(types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_select_type));
        // Opening the screen made the first findListProduct request. The second one comes from the
        // filter tap and carries the chosen paramId.
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().requests("mvm_product/findListProduct").size() == 2);
        assertEquals("04001", AppTestSupport.backend().last("mvm_product/findListProduct").fields.get("productMode"));

        AppTestSupport.backend().reply("content/game/getAllGames", "{\"status\":\"1\",\"data\":{\"list\":[{\"gameId\":\"31\","
                + "\"gameName\":\"星际\",\"gameScore\":\"9.0\",\"putawayTime\":\"2024-01-01\",\"gameDevelopers\":\"星光工作室\","
                + "\"gamePublisher\":\"星光发行\"}]}}");
        SearchGameActivity games = Robolectric.buildActivity(SearchGameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchGameActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(games).contains("制作公司：星光工作室"));
        ListView list = (ListView) games.findViewById(R.id.x_list_view);
        list.performItemClick(null, 0, 0); // the pull-to-refresh header row opens nothing
        assertNull(shadowOf(games).getNextStartedActivity());
        // Position 1 is the first game row, so its gameId 31 is put on the started intent.
        list.performItemClick(null, 1, 1);
        assertEquals("31", shadowOf(games).getNextStartedActivity().getStringExtra("gameId"));
    }

    /** Nine films fill the first page; the next page is empty: the nine stay shown and loading more stops. */
    @Test
    public void anEmptyNextPageOfFilmsKeepsTheGrid() {
        // Builds nine film entries with ids 1 to 9, joined by commas. Their image URLs point at
        // the test backend's own address.
        StringBuilder nine = new StringBuilder();
        for (int i = 1; i <= 9; i++) {
            nine.append(i > 1 ? "," : "").append("{\"productId\":\"").append(i).append("\",\"productName\":\"影片").append(i)
                    .append("\",\"productTitle\":\"剧情\",\"productScore\":\"8.6\",\"productPicUrl\":\"http://").append(AppTestSupport.backend().address()).append("/").append(i).append(".jpg\"}");
        }
        AppTestSupport.backend().reply("mvm_product/findListProduct", "{\"status\":\"1\",\"data\":{\"resultData\":[" + nine + "]}}");
        SelectActivity films = Robolectric.buildActivity(SelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(films).contains("影片1"));
        // Set only after the first page is shown, so the opening request saw nine films and the
        // load-more request sees none.
        AppTestSupport.backend().reply("mvm_product/findListProduct", "{\"status\":\"1\",\"data\":{\"resultData\":[]}}");
        films.onLoadMore(); // as the grid's pull to load calls it
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().requests("mvm_product/findListProduct").size() == 2);
        // One more idle lets the empty reply be handled before the checks run.
        AppTestSupport.idle();
        // The load-more request asks for page 2.
        assertEquals("2", AppTestSupport.backend().last("mvm_product/findListProduct").fields.get("page"));
        // With the nine films still in the grid, common_layout stays hidden after the empty page.
        assertEquals(View.GONE, films.findViewById(R.id.common_layout).getVisibility());
    }

    @Test
    public void deletingHistoryAsksTheServerAndAFailureIsShown() {
        DimSearchActivity search = openSearch();
        // Status 1 lets the single-word delete succeed, so the tapped word leaves the list.
        AppTestSupport.backend().reply("mvm_product/deleteHistory", "{\"status\":\"1\"}");
        ListView history = (ListView) search.findViewById(R.id.search_history_list);
        // Row 0 holds 長河's entry, 长河, so its delete sends clearType 0 and keyWord 长河.
        AppTestSupport.tap(history.getChildAt(0).findViewById(R.id.rl_delete));
        AppTestSupport.idleUntil(() -> !AppTestSupport.texts(search).contains("长河"));
        assertEquals("0", AppTestSupport.backend().last("mvm_product/deleteHistory").fields.get("clearType"));
        assertEquals("长河", AppTestSupport.backend().last("mvm_product/deleteHistory").fields.get("keyWord"));

        // Status 0 makes the clear-all delete below fail. The toast is shown and 远山 stays listed.
        AppTestSupport.backend().reply("mvm_product/deleteHistory", "{\"status\":\"0\"}");
        AppTestSupport.tap(search.findViewById(R.id.ll_delete_record));
        AppTestSupport.idleUntil(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppTestSupport.texts(search).contains("远山"));
    }

    /** A project among the talent results may have no budget: it shows all the same. */
    @Test
    public void aProjectWithoutABudgetIsShown() {
        // artistTotal 1 with one project whose budgetedCost is empty. That project must still be
        // listed.
        AppTestSupport.backend().reply("bigdatainter/search/mutilSearch", "{\"status\":\"1\",\"data\":{\"productTotal\":0,"
                + "\"contentTotal\":0,\"artistTotal\":1,\"advertTotal\":0,\"ideaTotal\":0,\"demandTotal\":0,\"shopTotal\":0,"
                + "\"artistList\":[{\"productCat\":\"00301\",\"productCatCn\":\"项目\",\"projectId\":\"5\",\"projectName\":\"长河项目\","
                + "\"picture\":\"http://" + AppTestSupport.backend().address() + "/p5.jpg\",\"budgetedCost\":\"\",\"score\":\"8.0\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultsActivity.class);
        intent.putExtra("keyWord", "长河");
        SearchResultsActivity list = Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(list).contains("长河项目"));
    }

    /** The goods search's delete icon, once the server has deleted the history, empties the history grid. */
    @Test
    public void deletingTheGoodsHistoryEmptiesItsGrid() {
        AppTestSupport.backend().reply("mvm_product/searchInfoShow", "{\"status\":\"1\",\"data\":[\"长河\"]}");
        AppTestSupport.backend().reply("mvm_product/searchHotShow", "{\"status\":\"1\",\"data\":[\"星辰\"]}");
        // Set up front, together with the list replies, because the delete tap follows as soon as
        // the lists are shown.
        AppTestSupport.backend().reply("mvm_product/deleteHistory", "{\"status\":\"1\"}");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(search).containsAll(java.util.Arrays.asList("长河", "星辰")));
        AppTestSupport.tap(search.findViewById(R.id.search_delete));
        // Waits until the delete request has been sent. The idle after it lets the reply be
        // applied before the checks.
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().last("mvm_product/deleteHistory") != null);
        AppTestSupport.idle();
        assertFalse(AppTestSupport.texts(search).contains("长河"));
        // Only the history is cleared; the hot words stay.
        assertTrue(AppTestSupport.texts(search).contains("星辰"));
    }

    @Test
    public void aHistoryRowAndAHotWordOpenTheirResults() {
        DimSearchActivity search = openSearch();
        ListView history = (ListView) search.findViewById(R.id.search_history_list);
        // Row 1 holds 远山. Tapping it both starts the results and copies the word into the search
        // field.
        AppTestSupport.tap(history.getChildAt(1).findViewById(R.id.rl_history));
        assertEquals("远山", shadowOf(search).getNextStartedActivity().getStringExtra("keyWord"));
        assertEquals("远山", ((EditText) search.findViewById(R.id.et_search_content)).getText().toString());

        ListView hot = (ListView) search.findViewById(R.id.search_hot_list);
        // The single hot word sits in row 0 of the hot list.
        AppTestSupport.tap(hot.getChildAt(0).findViewById(R.id.rl_search_hot));
        assertEquals("星辰", shadowOf(search).getNextStartedActivity().getStringExtra("keyWord"));
    }

    /** Goods results as the search screen opens them; the search bar, tapped where it stands, goes back to type anew. */
    @Test
    public void goodsResultsShowAndTheSearchBarGoesBack() {
        AppTestSupport.backend().reply("bigdatainter/search/mutilSearch", RESULTS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultGoodsActivity.class);
        intent.putExtra("selectStatus", "0");
        intent.putExtra("keyWord", "长河");
        SearchResultGoodsActivity results = Robolectric.buildActivity(SearchResultGoodsActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(results).contains("主演：林一"));
        // The selectStatus extra of 0 is sent to the server as searchType 0.
        assertEquals("0", AppTestSupport.backend().last("bigdatainter/search/mutilSearch").fields.get("searchType"));
        AppTestSupport.tap(results.findViewById(R.id.search_layout));
        // Tapping the search bar finishes the results screen, which returns the user to the search
        // screen to type again.
        assertTrue(results.isFinishing());
    }

    /** The goods search fails: the results screen lets go of its progress. */
    @Test
    public void aFailedGoodsSearchHidesItsProgress() {
        // No reply is set for the search path here. The test treats this as a failed search.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultGoodsActivity.class);
        intent.putExtra("selectStatus", "0");
        intent.putExtra("keyWord", "长河");
        SearchResultGoodsActivity results = Robolectric.buildActivity(SearchResultGoodsActivity.class, intent).setup().get();
        AppTestSupport.idle();
        assertEquals(View.GONE, results.findViewById(R.id.progress_layout).getVisibility());
    }

    /** The 影像作品 page of all results, as the results' more row opens it: a failed search lets go of its progress. */
    @Test
    public void aFailedSearchOfAllResultsHidesItsProgress() {
        // As in the previous test, no reply is set, so the search on this page fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAllResultsActivity.class);
        intent.putExtra("title", "影像作品");
        intent.putExtra("keyWord", "长河");
        SearchAllResultsActivity all = Robolectric.buildActivity(SearchAllResultsActivity.class, intent).setup().get();
        AppTestSupport.idle();
        assertEquals(View.GONE, all.findViewById(R.id.progress_layout).getVisibility());
    }

    /** The goods search opens on its history page; a tap on its field turns to the typing page. */
    @Test
    public void theGoodsSearchTurnsFromItsHistoryToItsTypingPage() {
        AppTestSupport.backend().reply("mvm_product/searchInfoShow", "{\"status\":\"1\",\"data\":[\"长河\"]}");
        AppTestSupport.backend().reply("mvm_product/searchHotShow", "{\"status\":\"1\",\"data\":[\"星辰\"]}");
        // as the video home's search bar opens it
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(search).containsAll(java.util.Arrays.asList("长河", "星辰")));
        // The typing field is hidden while the history page shows.
        assertFalse(search.findViewById(R.id.search_second_et).isShown());
        search.findViewById(R.id.search_et).performClick();
        assertTrue(search.findViewById(R.id.search_second_et).isShown());
        // Turning to the typing page hides the history word.
        assertFalse(AppTestSupport.texts(search).contains("长河"));
    }

    /** A search whose totals count works the reply does not list, left and come back to, does not crash. */
    @Test
    public void resultsWithNoRowsSurviveLeavingAndComingBack() {
        // The totals count one artist, but artistList is empty. The totals therefore disagree with
        // the rows.
        AppTestSupport.backend().reply("bigdatainter/search/mutilSearch", "{\"status\":\"1\",\"data\":{\"productTotal\":0,"
                + "\"contentTotal\":0,\"artistTotal\":1,\"advertTotal\":0,\"ideaTotal\":0,\"demandTotal\":0,\"shopTotal\":0,\"artistList\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultsActivity.class);
        intent.putExtra("keyWord", "长河");
        ActivityController<SearchResultsActivity> results = Robolectric.buildActivity(SearchResultsActivity.class, intent).setup();
        AppTestSupport.idle();
        // Drives a full leave-and-return cycle. The test passes only if none of these calls throws
        // and the no-data image stays hidden.
        results.pause().stop().restart().start().resume();
        assertEquals(View.GONE, results.get().findViewById(R.id.iv_no_data).getVisibility());
    }
}
