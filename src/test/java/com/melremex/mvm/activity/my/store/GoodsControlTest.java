package com.melremex.mvm.activity.my.store;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import android.widget.TextView;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class GoodsControlTest {

    /**
     * Every test starts from freshly set-up support state, logged in as user "12".
     */
    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "zhang");
    }

    /**
     * Taps each control of a karaoke song's row in turn and checks which screen it starts and with
     * which extra.
     */
    @Test
    public void aKaraokeSongsDetailsAttributesAndStatusAreTappedInItsRow() {
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        store.findViewById(R.id.merchandise_control).performClick();
        GoodsControlActivity control = Robolectric.buildActivity(GoodsControlActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        ListView kinds = control.findViewById(R.id.right_lv);
        // Item 4 of the goods control's kind list starts KLOKManagerActivity, as the build from
        // its Intent below shows.
        kinds.performItemClick(kinds.getChildAt(4), 4, 4);
        backend().reply("mvm_product/listProductByShopId", "{\"status\":\"1\",\"data\":{\"res\":[{\"productId\":\"88\","
                + "\"productName\":\"月亮代表我的心\",\"state\":\"02\",\"isHot\":\"0\"}]}}");
        KLOKManagerActivity karaoke = Robolectric.buildActivity(KLOKManagerActivity.class, shadowOf(control).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(karaoke).contains("月亮代表我的心"));

        // goods_layout is found on the activity, so this hits the single row shown.
        AppTestSupport.tap(karaoke.findViewById(R.id.goods_layout));
        Intent details = shadowOf(karaoke).getNextStartedActivity();
        // getComponent().getClassName() names the activity the Intent targets.
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("88", details.getStringExtra("productId"));
        AppTestSupport.tap(karaoke.findViewById(R.id.profession_layout));
        Intent attributes = shadowOf(karaoke).getNextStartedActivity();
        assertEquals(MerChandiseTargetFormatActivity.class.getName(), attributes.getComponent().getClassName());
        // The attribute screen is told which kind of goods it serves through the extra "type".
        assertEquals("klok", attributes.getStringExtra("type"));

        AppTestSupport.tap(karaoke.findViewById(R.id.storage));
        // The storage tab sends its own list request, the second on this path; waiting on the
        // count and then idling lets its reply settle before status is tapped.
        AppTestSupport.idleUntil(() -> backend().requests("mvm_product/listProductByShopId").size() == 2);
        AppTestSupport.idle();
        AppTestSupport.tap(karaoke.findViewById(R.id.status));
        Intent status = shadowOf(karaoke).getNextStartedActivity();
        assertEquals(MerChandiseTargetFormatActivity.class.getName(), status.getComponent().getClassName());
        // Both profession_layout and status open MerChandiseTargetFormatActivity; status is told
        // apart by carrying the product id rather than a type.
        assertEquals("88", status.getStringExtra("productId"));
    }

    /** A filter reset after a short page can page on again, and a page that failed can be asked for again. */
    @Test
    public void aKaraokeListPagesOnAfterAFilterResetAndAFailedPage() {
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        store.findViewById(R.id.merchandise_control).performClick();
        GoodsControlActivity control = Robolectric.buildActivity(GoodsControlActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        ListView kinds = control.findViewById(R.id.right_lv);
        kinds.performItemClick(kinds.getChildAt(4), 4, 4);
        // A one-row first page, shorter than a full page, so the list stops offering more.
        backend().reply("mvm_product/listProductByShopId", "{\"status\":\"1\",\"data\":{\"res\":[{\"productId\":\"80\",\"productName\":\"歌0\",\"state\":\"05\",\"isHot\":\"0\"}]}}");
        KLOKManagerActivity karaoke = Robolectric.buildActivity(KLOKManagerActivity.class, shadowOf(control).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(karaoke).contains("歌0"));

        // Builds ten rows, ids 80 to 89 named 歌0 to 歌9; the ternary writes no comma before the
        // first row.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"productId\":\"").append(80 + i).append("\",\"productName\":\"歌").append(i).append("\",\"state\":\"05\",\"isHot\":\"0\"}");
        }
        backend().reply("mvm_product/listProductByShopId", "{\"status\":\"1\",\"data\":{\"res\":[" + rows + "]}}");
        // Opens the name filter and resets it, which sends a fresh first-page request, the second
        // on this path.
        AppTestSupport.tap(karaoke.findViewById(R.id.name_title_layout));
        AppTestSupport.tap(karaoke.findViewById(R.id.reset_name));
        AppTestSupport.idleUntil(() -> backend().requests("mvm_product/listProductByShopId").size() == 2);
        AppTestSupport.idle();

        // Empties what backend() has recorded, so the request counts below start again from zero.
        backend().clear();
        ListView list = karaoke.findViewById(R.id.x_list_view);
        // Scrolls by one list height at a time, idling after each, until the last adapter
        // position, the footer, is on screen.
        while (list.getLastVisiblePosition() < list.getCount() - 1) {
            list.scrollListBy(list.getHeight());
            AppTestSupport.idle();
        }
        // Advances the main looper clock by 300 ms so delayed work posted during scrolling runs
        // before the footer is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The last visible child wraps the footer; its first child is the view that takes the tap.
        View footer = ((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0);
        AppTestSupport.tap(footer);
        // The first tap sends one request for the next page.
        AppTestSupport.idleUntil(() -> backend().requests("mvm_product/listProductByShopId").size() == 1);
        AppTestSupport.idle();
        // The second tap on the same footer sends a new request, so the footer still answers after
        // the first attempt.
        AppTestSupport.tap(footer);
        AppTestSupport.idleUntil(() -> backend().requests("mvm_product/listProductByShopId").size() == 2);
        // The reset loaded page 1, and the second request still asks for page "2": the first
        // footer request did not move the page counter on.
        assertEquals("2", backend().last("mvm_product/listProductByShopId").fields.get("page"));
    }

    /** A failed request for a refused film's reasons leaves the screen usable and says there is no data. */
    @Test
    public void aFailedReasonRequestHidesTheProgress() {
        // as a refused row's state sends it; the stand-in has no reply for the path and answers a failure
        MerChandiseFailReasonActivity reasons = Robolectric.buildActivity(MerChandiseFailReasonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerChandiseFailReasonActivity.class).putExtra("productId", "78")).setup().get();
        // Waits until the latest toast reads 暂无数据.
        AppTestSupport.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // GONE is asserted exactly, so an INVISIBLE overlay would fail the check.
        assertEquals(View.GONE, reasons.findViewById(R.id.progress_layout).getVisibility());
    }

    /**
     * Of the two details the backend lists for a film on sale, the dialog's third list offers one,
     * and saving sends its detail id with the product id.
     */
    @Test
    public void aFilmOnSaleIsTakenOffInTheChosenModes() {
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        store.findViewById(R.id.merchandise_control).performClick();
        GoodsControlActivity control = Robolectric.buildActivity(GoodsControlActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        ListView kinds = control.findViewById(R.id.right_lv);
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);
        Intent toFilms = shadowOf(control).getNextStartedActivity();
        // Kind 0 sends product category "03001", which the film list receives.
        assertEquals("03001", toFilms.getStringExtra("productCategory"));

        backend().reply("mvm_product/listProductByShopId", "{\"status\":\"1\",\"data\":{\"res\":[{\"productId\":\"77\",\"productName\":\"流浪地球\",\"maxPrice\":\"50\","
                + "\"productScore\":\"8\",\"isHot\":\"0\",\"productMode\":\"2K/4K\"}]}}");
        MerchandiseControlActivity films = Robolectric.buildActivity(MerchandiseControlActivity.class, toFilms).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(films).contains("流浪地球"));
        // The film list's first request asks for state "05".
        assertEquals("05", backend().last("mvm_product/listProductByShopId").fields.get("state"));

        // Two details with their modes, registered before the tap so the dialog's request finds
        // them.
        backend().reply("mvm_product/listDetailVoById", "{\"status\":\"1\",\"data\":[{\"detailId\":\"5\",\"productMode\":\"2K/4K DCP\"},"
                + "{\"detailId\":\"6\",\"productMode\":\"视频 MP4\"}]}");
        films.findViewById(R.id.undercarriage).performClick();
        // The mode dialog appears only once the details request is answered, so the test waits for
        // it.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog modes = ShadowDialog.getLatestDialog();
        ListView videos = modes.findViewById(R.id.third_list);
        // Of the two modes only one lands in third_list; the save below shows it is detail 6, 视频
        // MP4.
        assertEquals(1, videos.getAdapter().getCount());
        // Builds row 0 straight from the adapter and clicks it, instead of reading a laid-out
        // child of the dialog's list.
        videos.getAdapter().getView(0, null, videos).performClick();
        backend().reply("mvm_product/downProduct", "{\"status\":\"1\"}");
        // save sends downProduct, whose reply is registered just before.
        modes.findViewById(R.id.save).performClick();
        AppTestSupport.idleUntil(() -> backend().last("mvm_product/downProduct") != null);
        // detailIds carries only the mode chosen, "6", not "5".
        assertEquals("6", backend().last("mvm_product/downProduct").fields.get("detailIds"));
        assertEquals("77", backend().last("mvm_product/downProduct").fields.get("productId"));
    }

    /** A full page of the advert library: a state tapped but not confirmed stays out of page 2, whose rows come below. */
    @Test
    public void theNextPageOfAdvertsKeepsTheQueryOfTheFirst() {
        // Page one holds 15 adverts.
        AdvertManagerActivity adverts = advertsOver(advertPage(15));
        // Switches to the storage tab and lets its load settle before the filter is touched.
        AppTestSupport.tap(adverts.findViewById(R.id.storage_goods));
        AppTestSupport.idle();
        // Opens the state filter, ticks fail_check and closes it with a second tap on state_layout
        // instead of sure_state_type, so the choice is never confirmed.
        AppTestSupport.tap(adverts.findViewById(R.id.state_layout));
        AppTestSupport.tap(adverts.findViewById(R.id.fail_check));
        AppTestSupport.tap(adverts.findViewById(R.id.state_layout));
        // The next page holds a single advert.
        backend().reply("content/advert/AdvertList", advertPage(1));
        ListView list = adverts.findViewById(R.id.x_list_view);
        // moreUnder gives the load-more view below the list; tapping it asks for the next page.
        AppTestSupport.tap(AppTestSupport.moreUnder(list));
        AppTestSupport.idle();
        assertEquals("2", backend().last("content/advert/AdvertList").fields.get("page"));
        // No checkState field is sent, since the ticked state was never confirmed.
        assertNull(backend().last("content/advert/AdvertList").fields.get("checkState"));
        // Counts data rows only, leaving out header and footer: 15 from page one plus 1 from page
        // two gives 16.
        assertEquals(16, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    /** A short first page of adverts ends the paging; a name confirmed over a full page offers 查看更多 again. */
    @Test
    public void aNameAfterAShortPageOfAdvertsCanLoadMoreAgain() {
        // One advert is fewer than a page, so the list offers no more.
        AdvertManagerActivity adverts = advertsOver(advertPage(1));
        // The name search below gets a full page of 15 rows.
        backend().reply("content/advert/AdvertList", advertPage(15));
        // Opens the name filter; the text is then set straight on name_edittext and confirmed with
        // sure_name.
        AppTestSupport.tap(adverts.findViewById(R.id.name_title_layout));
        ((TextView) adverts.findViewById(R.id.name_edittext)).setText("广告");
        AppTestSupport.tap(adverts.findViewById(R.id.sure_name));
        AppTestSupport.idle();
        assertEquals("广告", backend().last("content/advert/AdvertList").fields.get("likeName"));
        // A full page after the search brings the load-more view back, so the short first page did
        // not end paging for good.
        assertNotNull(AppTestSupport.moreUnder(adverts.findViewById(R.id.x_list_view)));
    }

    /** Adverts opened from the goods control over a first page given by reply. */
    private static AdvertManagerActivity advertsOver(String reply) {
        // Registered before the activity is built, so its first request finds this page.
        backend().reply("content/advert/AdvertList", reply);
        AdvertManagerActivity adverts = Robolectric.buildActivity(AdvertManagerActivity.class, firstKindOf(3)).setup().get();
        // Idles so the first page is in before the caller acts.
        AppTestSupport.idle();
        return adverts;
    }

    /** The reply of a page of n adverts, named 广告0 and on. */
    private static String advertPage(int n) {
        // Ids and names count from 0; an n of 0 gives an empty list.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < n; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"advertName\":\"广告").append(i)
                    .append("\",\"budgetRange\":\"100\",\"checkState\":\"00\",\"advertPicUrl\":\"\",\"isRecommend\":\"0\","
                            + "\"creationDate\":\"2024-05-01\",\"worksType\":\"20009\",\"checkNote\":[],\"listDcpFormat\":[]}");
        }
        // Wrapped in status "1" and data.list, the shape AdvertList replies take in these tests.
        return "{\"status\":\"1\",\"data\":{\"list\":[" + rows + "]}}";
    }

    /** The Intent that the goods control's first kind of a group sends: 1 文学作品, 3 广告. */
    private static Intent firstKindOf(int group) {
        // Each call builds a fresh store and goods control; only the Intent they produce is kept.
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        store.findViewById(R.id.merchandise_control).performClick();
        GoodsControlActivity control = Robolectric.buildActivity(GoodsControlActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        ListView groups = control.findViewById(R.id.left_lv);
        // The group's index picks the row of the left list.
        groups.performItemClick(groups.getChildAt(group), group, group);
        // Idles so the right list shows the chosen group's kinds before its item 0 is clicked.
        AppTestSupport.idle();
        ListView kinds = control.findViewById(R.id.right_lv);
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);
        return shadowOf(control).getNextStartedActivity();
    }

    /**
     * An advert whose listDcpFormat carries a conversion entry: the format screen opened from its
     * status control shows 转制状态 and the format 2K.
     */
    @Test
    public void anAdvertInTheLibraryShowsItsConversionStatus() {
        backend().reply("content/advert/AdvertList", "{\"status\":\"1\",\"data\":{\"list\":[{\"id\":\"9\",\"advertName\":\"夏日饮品\","
                + "\"budgetRange\":\"100\",\"checkState\":\"03\",\"advertPicUrl\":\"\",\"isRecommend\":\"0\",\"creationDate\":\"2024-05-01\","
                + "\"worksType\":\"20009\",\"checkNote\":[],\"listDcpFormat\":[{\"conversionState\":\"1\",\"conversionDcpFormatCN\":\"2K\",\"dcpFormatCN\":\"DCP\"}]}]}}");
        AdvertManagerActivity adverts = Robolectric.buildActivity(AdvertManagerActivity.class, firstKindOf(3)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(adverts).contains("夏日饮品"));
        AppTestSupport.tap(adverts.findViewById(R.id.storage_goods));
        // Waits for the storage tab's request, the second on this path, then idles for its rows.
        AppTestSupport.idleUntil(() -> backend().requests("content/advert/AdvertList").size() == 2);
        AppTestSupport.idle();

        ListView rows = adverts.findViewById(R.id.x_list_view);
        // Header count minus first visible position gives the first data row's child; its status
        // control opens the format screen.
        AppTestSupport.tap(rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()).findViewById(R.id.status));
        MerChandiseTargetFormatActivity formats = Robolectric.buildActivity(MerChandiseTargetFormatActivity.class,
                shadowOf(adverts).getNextStartedActivity()).setup().get();
        assertTrue(AppTestSupport.texts(formats).contains("转制状态"));
        assertTrue(AppTestSupport.texts(formats).contains("2K"));
    }

    /**
     * Confirming the not-submitted state through sure_state_type sends checkState "00", unlike the
     * unconfirmed pick above, which sends none.
     */
    @Test
    public void theNotSubmittedFilterOfTheAdvertLibraryAsksForItsState() {
        // An empty first page is enough, since only the request is checked.
        backend().reply("content/advert/AdvertList", "{\"status\":\"1\",\"data\":{\"list\":[]}}");
        AdvertManagerActivity adverts = Robolectric.buildActivity(AdvertManagerActivity.class, firstKindOf(3)).setup().get();
        AppTestSupport.idle();
        AppTestSupport.tap(adverts.findViewById(R.id.storage_goods));
        AppTestSupport.idle();
        AppTestSupport.tap(adverts.findViewById(R.id.state_layout));
        AppTestSupport.tap(adverts.findViewById(R.id.no_commit_check));
        AppTestSupport.tap(adverts.findViewById(R.id.sure_state_type));
        AppTestSupport.idle();
        assertEquals("00", backend().last("content/advert/AdvertList").fields.get("checkState"));
    }

    /**
     * A work on sale with isSetPrice "Y": its price control opens the price screen for work 41.
     */
    @Test
    public void aWorksPriceManagementOpensItsPrices() {
        // getSaleWorks is the path the works screen loads first, as the row appearing shows.
        backend().reply("content/SellerManage/getSaleWorks", "{\"status\":\"1\",\"data\":{\"list\":[{\"worksId\":\"41\",\"name\":\"海边的故事\","
                + "\"worksType\":\"小说\",\"currentState\":\"1\",\"types\":\"\",\"picUrl\":\"\",\"checkState\":\"03\",\"isRecommend\":\"0\","
                + "\"salesTime\":\"2024-05-01\",\"checkStateList\":[],\"isSetPrice\":\"Y\"}]}}");
        GoodControlContentActivity works = Robolectric.buildActivity(GoodControlContentActivity.class, firstKindOf(1)).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(works).contains("海边的故事"));

        ListView rows = works.findViewById(R.id.x_list_view);
        AppTestSupport.tap(rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()).findViewById(R.id.price_layout));
        Intent prices = shadowOf(works).getNextStartedActivity();
        assertEquals(PriceManagerContentActivity.class.getName(), prices.getComponent().getClassName());
        // The work's worksId arrives as the extra "id".
        assertEquals("41", prices.getStringExtra("id"));
    }

    /**
     * A stocked film with state "08": its format control in the stock list opens the format screen
     * for product 78.
     */
    @Test
    public void aStockedFilmsFormatsOpenFromItsRow() {
        // Registered before anything is built, so both the first film load and the stock tab's
        // request can find it.
        backend().reply("mvm_product/listProductByShopId", "{\"status\":\"1\",\"data\":{\"res\":[{\"productId\":\"78\",\"productName\":\"长河\","
                + "\"maxPrice\":\"30\",\"productScore\":\"6\",\"isHot\":\"0\",\"state\":\"08\"}]}}");
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        store.findViewById(R.id.merchandise_control).performClick();
        GoodsControlActivity control = Robolectric.buildActivity(GoodsControlActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        ListView kinds = control.findViewById(R.id.right_lv);
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);
        MerchandiseControlActivity films = Robolectric.buildActivity(MerchandiseControlActivity.class, shadowOf(control).getNextStartedActivity()).setup().get();
        AppTestSupport.idle();
        AppTestSupport.tap(films.findViewById(R.id.stork_Button));
        // Waits for the request carrying state "08", the stock tab's, among all sent on the path.
        AppTestSupport.idleUntil(() -> backend().requests("mvm_product/listProductByShopId").stream().anyMatch(r -> "08".equals(r.fields.get("state"))));
        ListView stock = films.findViewById(R.id.stock_lv);
        // Then waits until the stock list holds at least one row besides its headers and footers.
        AppTestSupport.idleUntil(() -> stock.getCount() > stock.getHeaderViewsCount() + stock.getFooterViewsCount());
        AppTestSupport.idle();
        AppTestSupport.tap(stock.getChildAt(stock.getHeaderViewsCount() - stock.getFirstVisiblePosition()).findViewById(R.id.geshi_Layout));
        Intent formats = shadowOf(films).getNextStartedActivity();
        assertEquals(MerChandiseTargetFormatActivity.class.getName(), formats.getComponent().getClassName());
        assertEquals("78", formats.getStringExtra("productId"));
    }

    /**
     * A work never sent for review: its edit control opens FictionBaseInfoActivity for work 42
     * with state false.
     */
    @Test
    public void aWorkNeverSentForReviewOpensItsEditor() {
        // Only myWorksList gets a reply; the row appears once the storage tab asks for it.
        backend().reply("content/SellerManage/myWorksList", "{\"status\":\"1\",\"data\":{\"list\":[{\"worksId\":\"42\",\"name\":\"山间的歌\","
                + "\"worksType\":\"小说\",\"currentState\":\"1\",\"types\":\"\",\"picUrl\":\"\",\"isRecommend\":\"0\","
                + "\"checkStateList\":[],\"isSetPrice\":\"N\"}]}}");
        GoodControlContentActivity works = Robolectric.buildActivity(GoodControlContentActivity.class, firstKindOf(1)).setup().get();
        AppTestSupport.idle();
        AppTestSupport.tap(works.findViewById(R.id.storage));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(works).contains("山间的歌"));

        ListView rows = works.findViewById(R.id.x_list_view);
        AppTestSupport.tap(rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()).findViewById(R.id.edit));
        Intent edit = shadowOf(works).getNextStartedActivity();
        assertEquals("com.melremex.mvm.activity.publish.content.literary.FictionBaseInfoActivity", edit.getComponent().getClassName());
        assertEquals("42", edit.getStringExtra("worksId"));
        // getBooleanExtra defaults to true here, so false shows the extra was put and set to
        // false.
        assertEquals(false, edit.getBooleanExtra("state", true));
    }

    @Test
    public void aHotSaleTheServerRefusesGoesBackToItsFormerState() {
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        store.findViewById(R.id.merchandise_control).performClick();
        GoodsControlActivity control = Robolectric.buildActivity(GoodsControlActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        ListView kinds = control.findViewById(R.id.right_lv);
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);
        backend().reply("mvm_product/listProductByShopId", "{\"status\":\"1\",\"data\":{\"res\":[{\"productId\":\"77\",\"productName\":\"流浪地球\",\"maxPrice\":\"50\","
                + "\"productScore\":\"8\",\"isHot\":\"0\",\"productMode\":\"2K/4K\"}]}}");
        MerchandiseControlActivity films = Robolectric.buildActivity(MerchandiseControlActivity.class, shadowOf(control).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(films).contains("流浪地球"));

        // Status "0" is the refused reply.
        backend().reply("mvm_product/updateIsHot", "{\"status\":\"0\"}");
        AppTestSupport.tap(films.findViewById(R.id.hotsale));
        AppTestSupport.idleUntil(() -> backend().last("mvm_product/updateIsHot") != null);
        AppTestSupport.idle();
        // The row's isHot was "0", so the request asks to make it "1".
        assertEquals("1", backend().last("mvm_product/updateIsHot").fields.get("isHot"));
        // After the refusal the button reads 热卖.
        assertEquals("热卖", ((TextView) films.findViewById(R.id.hotsale)).getText().toString());
    }

    /** The copyright versions of work 41, a 买断 row and a 授权 row, with deletes answered as done. */
    private static ContentVersoinChangeActivity copyrightVersions() {
        // Two available versions, 买断 with authorizedId "1" first and 授权 with "2" second, none
        // sold.
        backend().reply("content/SellerManage/getCopyrightList", "{\"status\":\"1\",\"data\":{\"availableCopyrightList\":["
                + "{\"buyType\":\"买断\",\"authorizedId\":\"1\"},{\"buyType\":\"授权\",\"authorizedId\":\"2\"}],\"soldCopyrightList\":[]}}");
        ContentVersoinChangeActivity versions = Robolectric.buildActivity(ContentVersoinChangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentVersoinChangeActivity.class).putExtra("worksId", "41")).setup().get();
        // Waits for the second row's label, so both rows are in.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(versions).contains("授权"));
        // Registered after the list is in, for the delete that follows.
        backend().reply("content/SellerManage/deleteCopyright", "{\"status\":\"1\"}");
        return versions;
    }

    /** A copyright delete confirmed twice on the last row removes that row only. */
    @Test
    public void aCopyrightDeleteConfirmedTwiceRemovesOnlyItsRow() {
        ContentVersoinChangeActivity versions = copyrightVersions();
        ListView rows = versions.findViewById(R.id.list_view);
        // Row 1 is the 授权 entry, authorizedId "2".
        AppTestSupport.tap(rows.getChildAt(1).findViewById(R.id.delete));
        // call_phone is the confirming button of the dialog the delete opens.
        View sure = ShadowDialog.getLatestDialog().findViewById(R.id.call_phone);
        // Two clicks in a row, with no idling between, make a double confirm.
        sure.performClick();
        sure.performClick();
        // Both confirms reach the backend as two delete requests.
        AppTestSupport.idleUntil(() -> backend().requests("content/SellerManage/deleteCopyright").size() == 2);
        AppTestSupport.idle();
        // One row is left: the second confirm did not remove 买断 as well.
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(AppTestSupport.texts(versions).contains("买断"));
    }

    /** A confirmed copyright delete asks the backend to delete that entry. */
    @Test
    public void aConfirmedCopyrightDeleteIsSentAsADelete() {
        ContentVersoinChangeActivity versions = copyrightVersions();
        AppTestSupport.tap(((ListView) versions.findViewById(R.id.list_view)).getChildAt(1).findViewById(R.id.delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.call_phone).performClick();
        AppTestSupport.idle();
        // The 授权 row's authorizedId "2" is sent.
        assertEquals("2", backend().last("content/SellerManage/deleteCopyright").fields.get("authorizedId"));
    }

    /** Twenty films on sale fill less than a page of 100: the list offers no further page, whose empty reply would wipe it. */
    @Test
    public void aShortPageOfFilmsOnSaleOffersNoFurtherPage() {
        // 20 rows, fewer than a page of 100.
        MerchandiseControlActivity films = filmsOnSale(20);
        ListView list = films.findViewById(R.id.saled_lv);
        // Scrolls one list height at a time until the last adapter position is on screen.
        while (list.getLastVisiblePosition() < list.getCount() - 1) {
            list.scrollListBy(list.getHeight());
            AppTestSupport.idle();
        }
        // The last row, 片19, is reachable by scrolling.
        assertTrue(AppTestSupport.texts(films).contains("片19"));
        assertFalse(AppTestSupport.texts(films).contains("查看更多"));
    }

    /** A full page of 100 films on sale, a pull-up that fails and one that works: the list holds both pages. */
    @Test
    public void theNextPageOfFilmsOnSaleIsAddedBelowTheFirst() {
        MerchandiseControlActivity films = filmsOnSale(100);
        ListView list = films.findViewById(R.id.saled_lv);
        // Taken once and reused for both taps below.
        View more = AppTestSupport.moreUnder(list);
        // Status "0" makes this page request fail.
        backend().reply("mvm_product/listProductByShopId", "{\"status\":\"0\"}");
        AppTestSupport.tap(more);
        AppTestSupport.idle();
        // The retry's reply: one more film, id 300.
        backend().reply("mvm_product/listProductByShopId", "{\"status\":\"1\",\"data\":{\"res\":[{\"productId\":\"300\",\"productName\":\"片100\","
                + "\"maxPrice\":\"50\",\"productScore\":\"8\",\"isHot\":\"0\",\"productMode\":\"2K\"}]}}");
        AppTestSupport.tap(more);
        // Three requests on the path: the first page, the failed one and the retry.
        AppTestSupport.idleUntil(() -> backend().requests("mvm_product/listProductByShopId").size() == 3);
        AppTestSupport.idle();
        // The retry still asks for page 2, so the failure did not advance the page.
        assertEquals("2", backend().last("mvm_product/listProductByShopId").fields.get("page"));
        // 100 rows from page one plus 1 from the retry gives 101 data rows.
        assertEquals(101, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    /** The store's films on sale, opened from the store's goods control with a first page of count films. */
    private static MerchandiseControlActivity filmsOnSale(int count) {
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        store.findViewById(R.id.merchandise_control).performClick();
        GoodsControlActivity control = Robolectric.buildActivity(GoodsControlActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        ListView kinds = control.findViewById(R.id.right_lv);
        // Kind 0 opens the film list.
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);
        StringBuilder rows = new StringBuilder();
        // Ids count up from 100, names from 片0.
        for (int i = 0; i < count; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"productId\":\"").append(100 + i).append("\",\"productName\":\"片").append(i)
                    .append("\",\"maxPrice\":\"50\",\"productScore\":\"8\",\"isHot\":\"0\",\"productMode\":\"2K\"}");
        }
        // Registered before the film list is built, so its first request finds this page.
        backend().reply("mvm_product/listProductByShopId", "{\"status\":\"1\",\"data\":{\"res\":[" + rows + "]}}");
        MerchandiseControlActivity films = Robolectric.buildActivity(MerchandiseControlActivity.class, shadowOf(control).getNextStartedActivity()).setup().get();
        // Waits for the first row, so callers get a list already loaded.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(films).contains("片0"));
        return films;
    }
}
