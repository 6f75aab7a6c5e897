/*
 * Robolectric tests that drive the store screens against JSON replies set on backend() for each
 * request path. Each test sets the replies, builds an activity with Robolectric, and idles the
 * main looper until an expected text appears. It then checks the visible texts, the intent of the
 * next started activity, or the form fields of a recorded request. Robolectric does not start
 * activities on its own, so a test that moves on takes the intent from getNextStartedActivity and
 * builds the next screen from it. Replies are set before the screen that asks for them is set up.
 */
package com.melremex.mvm.activity.my.store;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;
import com.melremex.mvm.activity.my.store.operation_and_monitoring.OperationAndMonitoringActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StoreHomeTest {

    @Before
    public void setUp() {
        // Shared support setup runs first, and then a login, so every test starts from the same
        // logged-in state.
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "zhang");
    }

    @Test
    public void theMyTabOpensTheStoreWhichShowsItsFacts() {
        // Reply for the shop lookup behind the My tab: an opened shop with id 12, the number the
        // later assertions expect as the shop number and as shopId.
        backend().reply("mvm_store/getShopByUserId.do", "{\"status\":\"1\",\"data\":{\"shop_info_state\":\"02\",\"isOpened\":1,\"shop_state\":\"02\",\"shop_id\":12}}");
        // MainActivity is built from a launcher intent, the same kind the system uses to start the
        // app.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.findViewById(R.id.my_layout).performClick();
        // The My tab's content must be bound before its store entry is clicked.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(main).contains("我的店铺"));
        // Forgets whatever MainActivity started while it was set up, so the next call returns the
        // activity started by the store entry.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.open_store_layout).performClick();
        Intent toStore = shadowOf(main).getNextStartedActivity();
        assertEquals(MyStoreActivity.class.getName(), toStore.getComponent().getClassName());

        // The store screen gets three replies: shop info, today's trade figures and the product
        // ranking. The saleNum of 7 in the ranking is the figure asserted below.
        backend().reply("mvm_store/shopInfo", "{\"status\":\"1\",\"data\":{\"shop_name\":\"光影小店\",\"shop_id\":12,\"orderNum\":3,\"waitpayment\":1,\"waitDelivery\":0,\"waitEvaluate\":0}}");
        backend().reply("artist_product/sellerCenter/getTradeContent.do", "{\"status\":\"1\",\"data\":{\"todayAmount\":\"120.5\",\"todayAmountPersent\":\"10\",\"orderNum\":\"4\",\"orderNumPersent\":\"0\",\"uv\":\"30\",\"uvPersent\":\"5\",\"pv\":\"90\",\"pvPersent\":\"-2\"}}");
        backend().reply("artist_product/sellerCenter/getProductRanking.do", "{\"status\":\"1\",\"data\":{\"productContent\":{\"saleNum\":\"7\",\"depotNum\":\"2\",\"checkNum\":\"1\"},"
                + "\"productRanking\":{\"tradeNumRanking\":[{\"productName\":\"流浪地球\",\"num\":\"3\",\"amount\":\"90\"}],\"uvRanking\":[{\"productName\":\"流浪地球\",\"num\":\"0\"}]}}}");
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class, toStore).setup().get();
        // The wait ends as soon as the shop name shows, and the extra idle lets the other two
        // replies be handled before the assertions.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(store).contains("光影小店"));
        AppTestSupport.idle();
        // The on-sale count and its label share one text, joined by a line break, so the expected
        // text is 7, a newline and the label.
        assertTrue(AppTestSupport.texts(store).contains("7\n出售中的商品"));
        assertTrue(AppTestSupport.texts(store).contains("店铺号：12"));
        // The ranking request must carry the shop's id, 12, as its shopId field.
        assertEquals("12", backend().last("artist_product/sellerCenter/getProductRanking.do").fields.get("shopId"));
    }

    /** On a phone set to German (decimal comma) the store's sales ring with a 66.67% share still draws. */
    @Test
    @Config(qualifiers = "de-w360dp-h640dp-xhdpi")
    public void theStoresSalesRingDrawsOnACommaDecimalPhone() {
        // Two ranked products with 2 and 1 sold give shares of 66.67% and 33.33%. Under the German
        // qualifier these format with a decimal comma, and the ring must still draw them.
        backend().reply("artist_product/sellerCenter/getProductRanking.do", "{\"status\":\"1\",\"data\":{\"productContent\":{\"saleNum\":\"7\",\"depotNum\":\"2\",\"checkNum\":\"1\"},"
                + "\"productRanking\":{\"tradeNumRanking\":[{\"productName\":\"流浪地球\",\"num\":\"2\",\"amount\":\"60\"},"
                + "{\"productName\":\"长河\",\"num\":\"1\",\"amount\":\"30\"}],\"uvRanking\":[]}}}");
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        // The second product's name showing means the ranking reply has been bound to the screen.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(store).contains("长河"));
        View ring = store.findViewById(R.id.myPieChart1);
        // The qualifier's screen size gives the ring a laid-out, non-zero size, which createBitmap
        // needs. There is no assertion, so the test passes when drawing throws nothing.
        ring.draw(new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aFilmOfTheStoresPageOpensItsDetails() {
        // A single product with id 7. Its description is the text the wait below looks for.
        backend().reply("mvm_store/shopProduct", "{\"status\":\"1\",\"data\":[{\"product_id\":\"7\",\"product_name\":\"长河\","
                + "\"product_description\":\"一条河的故事\"}]}");
        // as the store's own page is opened from its QR entry
        Intent page = new Intent(RuntimeEnvironment.getApplication(), StoreInfoDetails.class).putExtra("shopId", "12");
        StoreInfoDetails shop = Robolectric.buildActivity(StoreInfoDetails.class, page).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(shop).contains("一条河的故事"));
        // Taps the first row's item_layout inside the list. The started intent must open the goods
        // details and carry 7 as the productId string extra.
        AppTestSupport.tap(shop.findViewById(R.id.list_view).findViewById(R.id.item_layout));
        Intent film = shadowOf(shop).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), film.getComponent().getClassName());
        assertEquals("7", film.getStringExtra("productId"));
    }

    /** A work and an artist without a picture still show in the store page's 文学作品 and 演艺 lists. */
    @Test
    public void aWorkAndAnArtistWithoutAPictureShowInTheStoresLists() {
        // The work and the artist both have an empty picture URL. Their counts, 3 and 0, are
        // expected back as the 部作品 texts of their rows.
        backend().reply("content/shop/getLiteraryWorks", "{\"status\":\"1\",\"data\":{\"list\":[{\"worksId\":\"1\",\"name\":\"长夜\","
                + "\"worksType\":\"20002\",\"authorName\":\"张三\",\"collectNumber\":\"3\",\"picUrl\":\"\"}]}}");
        backend().reply("artist_product/shop/listPersonnelByShopId.do", "{\"status\":\"1\",\"data\":{\"pageList\":[{\"personnelId\":\"2\","
                + "\"name\":\"李四\",\"professionListString\":\"演员\",\"production\":[],\"productionSum\":\"0\",\"pictureUrl\":\"\"}]}}");
        Intent page = new Intent(RuntimeEnvironment.getApplication(), StoreInfoDetails.class).putExtra("shopId", "12");
        StoreInfoDetails shop = Robolectric.buildActivity(StoreInfoDetails.class, page).setup().get();
        AppTestSupport.idle();
        // Each tab is tapped in turn, and each wait ends once its row's count text is bound.
        AppTestSupport.tap(shop.findViewById(R.id.novel_total));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(shop).contains("3部作品"));
        AppTestSupport.tap(shop.findViewById(R.id.actor_total));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(shop).contains("0部作品"));
    }

    /** 文学作品 shows its type chooser where the format row stood, above the works; a type asks for its works. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theWorksTypeChooserStandsAboveTheWorks() {
        // Six works whose picture URLs point at the backend's own address.
        StringBuilder works = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            works.append(i > 0 ? "," : "").append("{\"worksId\":\"" + i + "\",\"name\":\"长夜" + i + "\",\"worksType\":\"20002\","
                    + "\"authorName\":\"张三\",\"collectNumber\":\"3\",\"picUrl\":\"http://" + backend().address() + "/w.png\"}");
        }
        backend().reply("content/shop/getLiteraryWorks", "{\"status\":\"1\",\"data\":{\"list\":[" + works + "]}}");
        // Two type parameters. The second one, 剧本, has paraId 20003, which the tap below must send
        // as worksType.
        backend().reply("content/param", "{\"status\":\"1\",\"data\":{\"list\":[{\"paraName\":\"小说\",\"paraId\":\"20002\"},"
                + "{\"paraName\":\"剧本\",\"paraId\":\"20003\"}]}}");
        Intent page = new Intent(RuntimeEnvironment.getApplication(), StoreInfoDetails.class).putExtra("shopId", "12");
        StoreInfoDetails shop = Robolectric.buildActivity(StoreInfoDetails.class, page).setup().get();
        AppTestSupport.idle();
        AppTestSupport.tap(shop.findViewById(R.id.novel_total));
        // The chooser's second child holds 剧本. getGlobalVisibleRect returns false when no part of
        // the view lies on screen within its parents, so the assertion checks that the chooser is
        // really visible once the tab opens.
        View script = ((RecyclerView) shop.findViewById(R.id.novel_total_recyclerview)).getChildAt(1).findViewById(R.id.title);
        assertTrue("剧本 shows with the tab", script.getGlobalVisibleRect(new Rect()));
        AppTestSupport.tap(script);
        AppTestSupport.idle();
        assertEquals("20003", backend().last("content/shop/getLiteraryWorks").fields.get("worksType"));
    }

    /** The hot works ask for five; on the 文学作品 tab scrolling to the bottom asks for the works' second page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theWorksTabPagesOnToItsSecondPage() {
        // Fifteen works give the tab enough content to scroll.
        StringBuilder works = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            works.append(i > 0 ? "," : "").append("{\"worksId\":\"" + i + "\",\"name\":\"长夜" + i + "\",\"worksType\":\"20002\","
                    + "\"authorName\":\"张三\",\"collectNumber\":\"3\",\"picUrl\":\"http://" + backend().address() + "/w.png\"}");
        }
        backend().reply("content/shop/getLiteraryWorks", "{\"status\":\"1\",\"data\":{\"list\":[" + works + "]}}");
        backend().reply("content/param", "{\"status\":\"1\",\"data\":{\"list\":[{\"paraName\":\"小说\",\"paraId\":\"20002\"}]}}");
        backend().reply("mvm_store/shopProduct", "{\"status\":\"1\",\"data\":[]}");
        Intent page = new Intent(RuntimeEnvironment.getApplication(), StoreInfoDetails.class).putExtra("shopId", "12");
        StoreInfoDetails shop = Robolectric.buildActivity(StoreInfoDetails.class, page).setup().get();
        AppTestSupport.idle();
        // Of the recorded works requests, the last one flagged isRecommend=1 is taken as the
        // hot-works request. If none was sent, hot stays null and the first assertion throws.
        java.util.Map<String, String> hot = null;
        for (com.melremex.standin.BackendStandIn.Recorded r : backend().requests("content/shop/getLiteraryWorks")) {
            if ("1".equals(r.fields.get("isRecommend"))) {
                hot = r.fields;
            }
        }
        // The hot works ask for page 1 with a count of 5.
        assertEquals("5", hot.get("count"));
        assertEquals("1", hot.get("page"));

        AppTestSupport.tap(shop.findViewById(R.id.novel_total));
        // Requests counted before the scroll, so the request at this index is the first one the
        // scroll causes.
        int before = backend().requests("content/shop/getLiteraryWorks").size();
        // Runs work posted on the main looper for up to half a second before scrolling.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        View scroll = shop.findViewById(R.id.xscroll_view);
        // Scrolls by the full height of the content child to reach its bottom edge.
        scroll.scrollTo(0, ((android.view.ViewGroup) scroll).getChildAt(0).getHeight()); // scrolled to the bottom
        AppTestSupport.idle();
        assertTrue(backend().requests("content/shop/getLiteraryWorks").size() > before);
        // The first request sent after the scroll must ask for page 2.
        assertEquals("2", backend().requests("content/shop/getLiteraryWorks").get(before).fields.get("page"));
    }

    @Test
    public void theOperationPagesShowTodaysTradeAndTheTrafficRanking() {
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        // The click only records the intent for the monitoring screen. The replies set next are in
        // place before that screen is built from it.
        store.findViewById(R.id.operation_and_monitoring).performClick();
        backend().reply("artist_product/sellerCenter/getTradeContent.do", "{\"status\":\"1\",\"data\":{\"todayAmount\":\"88\",\"todayAmountPersent\":\"5\",\"allAmount\":\"1024\",\"orderNum\":\"2\",\"orderNumPersent\":\"0\",\"uv\":\"9\",\"uvPersent\":\"0\",\"pv\":\"30\",\"pvPersent\":\"0\",\"orderRate\":\"10\",\"payOrderRate\":\"50\",\"payRate\":\"5\",\"cartRate\":\"2\"}}");
        backend().reply("artist_product/sellerCenter/flowRanking.do", "{\"status\":\"1\",\"data\":{\"sourceList\":[{\"sourceName\":\"首页推荐\",\"browseVolume\":\"40\",\"proportion\":\"80\"}],"
                + "\"commodityList\":[{\"commodityName\":\"流浪地球\",\"browseVolume\":\"25\",\"proportion\":\"50\"}]}}");
        OperationAndMonitoringActivity operation = Robolectric.buildActivity(OperationAndMonitoringActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        // allAmount 1024 shows with a thousands separator, so the wait looks for 1,024.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(operation).contains("1,024"));

        RecyclerView navigation = operation.findViewById(R.id.top_navigation);
        // Clicks the fourth tab, at adapter position 3 of the top navigation. The wait then looks
        // for the source name from the traffic ranking.
        navigation.findViewHolderForAdapterPosition(3).itemView.performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(operation).contains("首页推荐"));
        ((RadioButton) operation.findViewById(R.id.rank2)).setChecked(true);
        assertTrue(AppTestSupport.texts(operation).contains("商品名称"));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(operation).contains("流浪地球"));
        // The ranking request must send day as 1.
        assertEquals("1", backend().last("artist_product/sellerCenter/flowRanking.do").fields.get("day"));
    }

    /** The store's traffic chart lists its page views under 浏览量, not under the visitors' title. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theTrafficChartListsPageViewsUnderTheirOwnTitle() {
        // One day of traffic with 11 page views against 4 visitors, so each number can be told
        // apart when checking which title it sits under.
        backend().reply("artist_product/sellerCenter/trafficDateStatistics.do", "{\"status\":\"1\",\"data\":[{\"ddate\":\"2019-06-01\","
                + "\"pv\":\"11\",\"uv\":\"4\",\"avgPv\":\"2.75\",\"avgTime\":\"30\"}]}");
        OperationAndMonitoringActivity operation = Robolectric.buildActivity(OperationAndMonitoringActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OperationAndMonitoringActivity.class)).setup().get();
        RecyclerView navigation = operation.findViewById(R.id.top_navigation);
        navigation.findViewHolderForAdapterPosition(3).itemView.performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(operation).contains("2019-06-01"));
        java.util.List<String> shown = AppTestSupport.texts(operation);
        // The texts come in view order, so the text just before 11 is that row's title. If 11 were
        // missing, indexOf would give -1 and get(-2) would throw.
        assertEquals("浏览量", shown.get(shown.indexOf("11") - 1)); // the row with the 11 page views
    }
}
