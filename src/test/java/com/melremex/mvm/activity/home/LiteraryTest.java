/*
 * Covers a novel's details page, online reading, its catalog and bookmarks, and the page purchase,
 * each built directly as its own activity from the extras and replies it needs. The novel helpers
 * register the details and directory replies, build NovelDetailsActivity and wait for its author
 * line. The reader, bookmark and buying tests pass the DataBean from book() as the data extra.
 * DIRECTORY supplies the one priced page from which the reader, catalog and buying screens derive
 * their word counts and totals. viewWithText finds views by their visible text where the test has
 * no id to use.
 */
package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.content.literary.BookBuyingActivity;
import com.melremex.mvm.activity.home.content.literary.BookmarkActivity;
import com.melremex.mvm.activity.home.content.literary.CatalogActivity;
import com.melremex.mvm.activity.home.content.literary.ReadOnlineActivity;
import com.melremex.mvm.bean.home.BeanContentDirectory;
import com.melremex.mvm.wxapi.WXPayEntryActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: reading a book online and buying it (the payment answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class LiteraryTest {

    /**
     * One page, s1, priced 2 with 100 words of which 40 were read. From it the reader shows 100(字)
     * and asks for content from word 40, the catalog lists 第1页, and buying totals 2 元.
     */
    private static final String DIRECTORY = "{\"status\":\"1\",\"data\":{\"tryType\":\"1\",\"originalPrice\":\"0\","
            + "\"pagePrice\":\"2\",\"sectionPrice\":\"0\",\"worksSectionList\":[],\"worksPageList\":[{\"singleId\":\"s1\","
            + "\"singleName\":\"第1页\",\"singleNum\":\"1\",\"singlePrice\":\"2\",\"words\":\"100\",\"readWords\":\"40\"}]}}";

    @Before
    public void setUp() {
        // Each test here starts logged in, after the support setup that login relies on.
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "小王");
    }

    /** The book data NovelDetailsActivity hands on when "online read" is tapped. */
    private static ReadOnlineActivity.DataBean book() {
        // Fills the fields the details page hands to the reader. Its state 连载中 is what the reader
        // shows, unlike the 完结 the details page derives from its currentState.
        ReadOnlineActivity.DataBean data = new ReadOnlineActivity.DataBean();
        data.setWorksId("9");
        data.setProductUserId("3");
        data.setName("长河记");
        data.setAuthor("林一");
        data.setType("小说");
        data.setTime("2024-01-01");
        data.setCount("100");
        data.setState("连载中");
        data.setImgUrl("");
        data.setSellCopyright(true);
        return data;
    }

    /**
     * Searches depth-first in child order for a shown TextView whose whole text equals text;
     * isShown also skips views hidden by any ancestor. It returns the first match or null, and
     * callers click the result directly, so a missing text ends in a NullPointerException.
     */
    private static View viewWithText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The intent a novel row of the literary home sends. */
    private static NovelDetailsActivity novel() {
        // The empty picUrl keeps the picture key in the reply but blank.
        return novel("\"picUrl\":\"\",");
    }

    private static NovelDetailsActivity novel(String picture) {
        return novel(picture, "好看");
    }

    /**
     * picture is spliced raw into the JSON before worksScore, so it must end with a comma or be
     * empty. Empty drops picUrl from the reply altogether, and sellingPoint is inserted without
     * escaping.
     */
    private static NovelDetailsActivity novel(String picture, String sellingPoint) {
        // userId 3 and shopId 5 reappear later as the chat url's toUserId=3 and the shop intent's
        // shopId "5".
        AppTestSupport.backend().reply("content/ContentWorks/contentDetails", "{\"status\":\"1\",\"data\":{\"worksId\":\"9\","
                + "\"userId\":\"3\",\"shopId\":5,\"name\":\"长河记\"," + picture + "\"worksScore\":\"8.5\",\"salesTime\":\"2024-01-01 00:00:00\","
                + "\"mainType\":\"小说\",\"subTypes\":[],\"personnelList\":[{\"authorName\":\"林一\"}],\"sellingPoint\":\"" + sellingPoint + "\","
                + "\"introduction\":\"一条河\",\"authorIntroduction\":\"作家\",\"words\":\"12000\",\"currentState\":\"1\","
                + "\"availableCopyright\":[{\"authorizedType\":\"独家\",\"copyrightType\":\"影视\"}],\"soldCopyright\":[]}}");
        // The directory is answered too, since the details page asks for it as well.
        AppTestSupport.backend().reply("content/ContentWorks/getWorksDirectory", DIRECTORY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelDetailsActivity.class);
        intent.putExtra("worksId", "9");
        intent.putExtra("fromAct", "1031");
        NovelDetailsActivity novel = Robolectric.buildActivity(NovelDetailsActivity.class, intent).setup().get();
        // The author line is built from personnelList and appears only once the details reply is
        // rendered, so it serves as the load signal.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(novel).contains("（林一◎著）"));
        return novel;
    }

    @Test
    public void aNovelOpensItsOnlineReading() {
        NovelDetailsActivity novel = novel();
        assertTrue(AppTestSupport.texts(novel).containsAll(java.util.Arrays.asList("长河记", "独家-影视")));

        novel.findViewById(R.id.online_read).performClick();
        Intent read = shadowOf(novel).getNextStartedActivity();
        assertEquals(ReadOnlineActivity.class.getName(), read.getComponent().getClassName());
        ReadOnlineActivity.DataBean book = (ReadOnlineActivity.DataBean) read.getSerializableExtra("data");
        assertEquals("9", book.getWorksId());
        // currentState "1" in the details reply becomes the state 完结 handed to the reader.
        assertEquals("完结", book.getState());
        assertTrue(book.isSellCopyright());
    }

    @Test
    public void aNovelWithoutAPictureOpensItsOnlineReading() {
        NovelDetailsActivity novel = novel("");
        novel.findViewById(R.id.online_read).performClick();
        Intent read = shadowOf(novel).getNextStartedActivity();
        assertEquals(ReadOnlineActivity.class.getName(), read.getComponent().getClassName());
        // With no picUrl key in the reply, the handed-on image url is the empty string and not
        // null.
        assertEquals("", ((ReadOnlineActivity.DataBean) read.getSerializableExtra("data")).getImgUrl());
    }

    @Test
    public void aNovelWhoseDetailsFailedOpensNothing() {
        // No details reply is registered here, so the load fails and every button below must start
        // nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelDetailsActivity.class);
        intent.putExtra("worksId", "9");
        intent.putExtra("fromAct", "1031");
        NovelDetailsActivity novel = Robolectric.buildActivity(NovelDetailsActivity.class, intent).setup().get();
        AppTestSupport.idle();
        for (int id : new int[] {R.id.online_read, R.id.author, R.id.connect_layout, R.id.copy_right_layout, R.id.apply_buy, R.id.shop_focus}) {
            novel.findViewById(id).performClick();
        }
        // One null check covers all six clicks, since any intent they started would still be
        // waiting in the queue.
        assertNull(shadowOf(novel).getNextStartedActivity());
    }

    /** The collect, contact and copyright-holder areas of a novel's details, tapped where they stand. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the header stands fixed above the scrolling sections: a phone's height
    public void aNovelIsCollectedAndItsSellerAndShopAreReached() {
        NovelDetailsActivity novel = novel();
        // Collecting must send type "02", and a status 1 reply turns the label into 已收藏.
        AppTestSupport.backend().reply("mvm_product/saveUserLike", "{\"status\":\"1\"}");
        AppTestSupport.tap(novel.findViewById(R.id.collect_layout));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(novel).contains("已收藏"));
        assertEquals("02", AppTestSupport.backend().last("mvm_product/saveUserLike").fields.get("type"));

        AppTestSupport.tap(novel.findViewById(R.id.connect_layout));
        Intent chat = shadowOf(novel).getNextStartedActivity();
        assertEquals(WebViewLoadActivity.class.getName(), chat.getComponent().getClassName());
        // toUserId is taken from the details reply's userId, 3.
        assertTrue(chat.getStringExtra("url").contains("&toUserId=3&"));

        AppTestSupport.tap(novel.findViewById(R.id.copy_right_layout));
        Intent shop = shadowOf(novel).getNextStartedActivity();
        // The numeric shopId 5 in the JSON is handed on as the string "5".
        assertEquals("5", shop.getStringExtra("shopId"));
    }

    /** Five lines of selling points stand above a one-line author introduction. */
    @Test
    @Config(qualifiers = "w360dp-h480dp-xhdpi") // a small phone: the page can scroll the index section to its top
    public void theIndexTabLandsOnTheIndexSection() {
        AppTestSupport.backend().reply("mvm_user/comment/getComment.action", "{\"status\":\"1\",\"commentList\":[{\"commentContent\":\"好书\","
                + "\"creationDate\":\"2024-05-01\",\"user\":{\"userName\":\"小林\"}}]}");
        // The escaped backslash-n in the Java string becomes a newline escape in the JSON. The
        // selling points arrive as five lines and push the index section further down.
        NovelDetailsActivity novel = novel("\"picUrl\":\"\",", "好看\\n好读\\n好改编\\n好卖\\n好评");
        // The tab is found by its text, as it has no id to look up.
        AppTestSupport.tap(viewWithText(novel.getWindow().getDecorView(), "作品相关指数"));
        // One second of looper time lets the smooth scroll finish before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View index = novel.findViewById(R.id.story_index_layout);
        // past is how far the scroll stands beyond the section's top. With top 900 px, height 400
        // px and scrollY 1000 it is 100 and passes; scrollY 850 gives -50 and fails.
        int past = novel.findViewById(R.id.nested_scroll_view).getScrollY() - index.getTop();
        assertTrue("the page stands " + past + " px past the top of the " + index.getHeight() + " px index section",
                past >= 0 && past < index.getHeight());
    }

    @Test
    public void readingShowsTheFreePartAndPayOpensBuying() {
        // The reader fetches the directory when it opens, so the reply must be in place before it
        // is built.
        AppTestSupport.backend().reply("content/ContentWorks/getWorksDirectory", DIRECTORY);
        AppTestSupport.backend().reply("content/ContentWorks/getPageContentByWords",
                "{\"status\":\"1\",\"data\":{\"pageContent\":\"河水向东流\",\"remainWords\":\"60\",\"bookmarkId\":\"\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadOnlineActivity.class);
        intent.putExtra("data", book());
        ReadOnlineActivity read = Robolectric.buildActivity(ReadOnlineActivity.class, intent).setup().get();
        // 100(字) comes from the page's words field and marks the directory as loaded.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(read).contains("100(字)"));
        assertTrue(AppTestSupport.texts(read).containsAll(java.util.Arrays.asList("长河记", "连载中")));

        ((ViewPager) read.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Pager page 1 is the reading page; moving there sends the content request whose text is
        // waited for here.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(read).contains("河水向东流"));
        // Content is asked for from word 40, the single page's readWords.
        assertEquals("40", AppTestSupport.backend().last("content/ContentWorks/getPageContentByWords").fields.get("words"));

        // remainWords 60 is the page's 100 words less the 40 read. 购买阅读 must open buying with
        // readType 1 and the same book.
        viewWithText(read.getWindow().getDecorView(), "购买阅读").performClick();
        Intent buy = shadowOf(read).getNextStartedActivity();
        assertEquals(BookBuyingActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(1, buy.getIntExtra("readType", 0));
        assertEquals("9", ((ReadOnlineActivity.DataBean) buy.getSerializableExtra("data")).getWorksId());
    }

    @Test
    public void theReaderMenuOpensTheCatalogAndBookmarks() {
        AppTestSupport.backend().reply("content/ContentWorks/getWorksDirectory", DIRECTORY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadOnlineActivity.class);
        intent.putExtra("data", book());
        ReadOnlineActivity read = Robolectric.buildActivity(ReadOnlineActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(read).contains("100(字)"));
        // Tapping the book title brings up the reader menu that holds the catalog button.
        viewWithText(read.getWindow().getDecorView(), "长河记").performClick();
        read.findViewById(R.id.catalog).performClick();
        Intent catalog = shadowOf(read).getNextStartedActivity();
        // The started catalog intent is built into an activity here, as Robolectric does not
        // launch started activities.
        CatalogActivity pages = Robolectric.buildActivity(CatalogActivity.class, catalog).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(pages).contains("第1页"));
        ((RecyclerView) pages.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the first row hands back its position, 0; -1 would mean the extra was missing.
        assertEquals(0, shadowOf(pages).getNextStartedActivity().getIntExtra("position", -1));

        // The bookmark's pageNum "1" is what tapping its row must hand on.
        AppTestSupport.backend().reply("content/tryRead/getBookmark", "{\"status\":\"1\",\"data\":{\"bookmarkList\":[{"
                + "\"bookmarkId\":\"b1\",\"sectionId\":\"s1\",\"pageNum\":\"1\",\"contentInfo\":\"河水向东流\","
                + "\"sectionName\":\"第1页\",\"creationDate\":\"2024-06-01\"}]}}");
        Intent marks = new Intent(RuntimeEnvironment.getApplication(), BookmarkActivity.class);
        marks.putExtra("data", book());
        // readType 1 is the same value the reader passes when it opens buying.
        marks.putExtra("readType", 1);
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class, marks).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(bookmarks).contains("2024-06-01"));
        ((RecyclerView) bookmarks.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.item_click).performClick();
        assertEquals("1", shadowOf(bookmarks).getNextStartedActivity().getStringExtra("pageNum"));
    }

    @Test
    public void buyingThePagesAnswersUnpaid() {
        AppTestSupport.backend().reply("content/ContentWorks/getWorksDirectory", DIRECTORY);
        // Order and payment replies are both registered before the pay choice, since the two
        // requests follow one another in one flow.
        AppTestSupport.backend().reply("mvm_order/totalOrder/addEBookOrder", "{\"status\":\"1\",\"data\":\"A100\"}");
        AppTestSupport.backend().reply("pay/aliPay/createAppPay", "{\"status\":\"1\",\"data\":\"alipay-order-info\"}");
        // Registers an activity that answers the payment app's alipays scheme, so the package
        // manager reports that app as installed.
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "PayActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);

        // PAY_STATE is static, so it is cleared first; a value left by another test could
        // otherwise satisfy the wait below at once.
        WXPayEntryActivity.PAY_STATE = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookBuyingActivity.class);
        intent.putExtra("data", book());
        BookBuyingActivity buying = Robolectric.buildActivity(BookBuyingActivity.class, intent).setup().get();
        // 总价： 2 元 is the single page's price of 2.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(buying).contains("总价： 2 元"));

        // The button with id two must create an order of type "4" and then show the pay dialog.
        buying.findViewById(R.id.two).performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("4", AppTestSupport.backend().last("mvm_order/totalOrder/addEBookOrder").fields.get("type"));
        // Choosing 支付宝 starts payment, which answers unpaid here: PAY_STATE becomes 取消支付 and
        // WXPayEntryActivity is started.
        viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝").performClick();
        AppTestSupport.idleUntil(() -> "取消支付".equals(WXPayEntryActivity.PAY_STATE));
        assertEquals(WXPayEntryActivity.class.getName(), shadowOf(buying).getNextStartedActivity().getComponent().getClassName());
    }
}
