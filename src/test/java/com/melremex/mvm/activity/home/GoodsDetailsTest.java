/*
 * Robolectric tests for GoodsDetailsActivity and its comment screens, CommentGoodsActivity and
 * WriteCommentActivity, using canned replies registered with AppTestSupport. The @Before method
 * logs in as user 12, so every test here runs logged in. openFilm registers the detail,
 * comment-list and like-check replies, then waits for the price line. The other tests build
 * variants of the shared DETAIL fixture with String.replace, or register failing replies to check
 * that taps start nothing.
 */
package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.StoreInfoDetails;

import org.junit.Before;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 3: goods details with collect and comments. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

    /**
     * The full comment list uses "commentList" with a nested user name. This is a different shape
     * from the short list that openFilm registers, which uses a snake_case "data" array.
     */
    private static final String COMMENTS = "{\"status\":\"1\",\"commentList\":[{\"commentContent\":\"画面很好\","
            + "\"creationDate\":\"2024-05-01\",\"user\":{\"userName\":\"小林\"}}]}";

    /**
     * One productDetails entry with only isBuyCount "1" and countPrice 30, giving "单价：30元/次".
     * shopId 5 and userId 3 drive the shop and chat checks, and commentCount 12 gives "12人看过".
     * String.replace returns the text unchanged when its target is absent, so editing these
     * substrings can silently turn a variant back into plain DETAIL.
     */
    static final String DETAIL = "{\"status\":\"1\",\"data\":{\"buy\":false,\"product\":{\"productId\":\"7\","
            + "\"productName\":\"长河\",\"productPicUrl\":\"\",\"productActor\":\"林一\",\"productAuthor\":\"王二\","
            + "\"productCategory\":\"剧情\",\"productTime\":\"98\",\"transportType\":\"快递\",\"productDescription\":\"一条河的故事\","
            + "\"productScore\":\"8.0\",\"commentCount\":\"12\",\"shopId\":\"5\",\"userId\":\"3\",\"productLanguage\":\"国语\"},"
            + "\"productContentTypes\":[{\"paramName\":\"剧情\"}],\"productDetails\":[{\"productMode\":\"视频\","
            + "\"productLanguage\":\"国语\",\"productFormat\":\"MP4\",\"isBuyCount\":\"1\",\"countPrice\":\"30\",\"isBuyTime\":\"0\","
            + "\"isBuyBox\":\"0\",\"isBuyOut\":\"0\",\"isBuyOnce\":\"0\",\"pathList\":[]}]}}";

    /** The intent a home or search item sends for a film. */
    static GoodsDetailsActivity openFilm() {
        AppTestSupport.backend().reply("mvm_product/productDetail", DETAIL);
        // This one comment has thumbs_up_num 3 and comment_id "c1", which the like test checks
        // against.
        AppTestSupport.backend().reply("mvm_user/comment/searchCommentList.action", "{\"status\":\"1\",\"data\":[{"
                + "\"comment_username\":\"小林\",\"comment_content\":\"画面很好\",\"creation_date\":\"2024-05-01\","
                + "\"thumbs_up_num\":3,\"flag\":0,\"comment_id\":\"c1\"}]}");
        // The tests treat a like-check code of "0" as "already collected", so the page starts in
        // the "已收藏" state.
        AppTestSupport.backend().reply("mvm_product/checkUserLike", "{\"status\":\"1\",\"data\":{\"code\":\"0\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        intent.putExtra("productId", "7");
        intent.putExtra("klokVedio", "vedio");
        intent.putExtra("fromAct", "1011");
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        // Waits for the price line so the detail reply has been applied before anything is tapped.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).contains("单价：30元/次"));
        return details;
    }

    @Test
    public void detailsShowAndCollectToggles() {
        // Registered before openFilm, because the picture fetch also runs during setup.
        AppTestSupport.backend().reply("mvm_product/getPicById", "{\"status\":\"1\",\"data\":[]}");
        GoodsDetailsActivity details = openFilm();
        assertTrue(AppTestSupport.texts(details).containsAll(Arrays.asList("长河", "作者：王二", "按次数", "主演：林一")));
        // a film with no posters (and no trailers yet) hides the poster and trailer tabs with their section
        AppTestSupport.idleUntil(() -> !AppTestSupport.texts(details).contains("预告片"));
        // The count "1条" comes from the single comment in the searchCommentList reply.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).containsAll(Arrays.asList("全部短评1条", "画面很好")));

        // the film is already collected: the check's reply is in before the first tap
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).contains("已收藏"));
        // The first tap un-collects, so delUserLike is answered here. The second tap collects
        // again, so saveUserLike is answered below.
        AppTestSupport.backend().reply("mvm_product/delUserLike", "{\"status\":\"1\"}");
        AppTestSupport.tap(details.findViewById(R.id.collect_layout));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).contains("收藏"));
        // The un-collect request carries type "01" for this film page.
        assertEquals("01", AppTestSupport.backend().last("mvm_product/delUserLike").fields.get("type"));

        AppTestSupport.backend().reply("mvm_product/saveUserLike", "{\"status\":\"1\"}");
        AppTestSupport.tap(details.findViewById(R.id.collect_layout));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).contains("已收藏"));
        assertEquals("7", AppTestSupport.backend().last("mvm_product/saveUserLike").fields.get("productId"));
    }

    @Test
    public void aLoggedInUserLikesAComment() {
        AppTestSupport.logIn("12", "zhang");
        GoodsDetailsActivity details = openFilm();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).contains("画面很好"));
        AppTestSupport.backend().reply("mvm_user/comment/thumbsupByCommentId.action", "{\"status\":\"1\"}");
        ListView comments = details.findViewById(R.id.commit_listview);
        // Taps the like area of the first comment row. On success, the count 3 from the reply is
        // expected to show as 4.
        AppTestSupport.tap(comments.getChildAt(0).findViewById(R.id.zan_layout));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).contains("4"));
        assertEquals("c1", AppTestSupport.backend().last("mvm_user/comment/thumbsupByCommentId.action").fields.get("commentId"));
        // The comment arrived with flag 0, and the like request carries status "1".
        assertEquals("1", AppTestSupport.backend().last("mvm_user/comment/thumbsupByCommentId.action").fields.get("status"));
    }

    @Test
    public void theShopTheVideoAndTheChatAreTappedOnAFilm() {
        // productNum "2" is expected to become the "共上架2部作品" line in the shop card.
        AppTestSupport.backend().reply("mvm_store/detailsMyShop", "{\"status\":\"1\",\"data\":{\"shop_name\":\"星光\","
                + "\"user_id\":3,\"productNum\":\"2\",\"shop_logo_url\":\"\"}}");
        GoodsDetailsActivity details = openFilm();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).contains("共上架2部作品"));
        AppTestSupport.tap(details.findViewById(R.id.shop_layout));
        Intent shop = shadowOf(details).getNextStartedActivity();
        assertEquals(StoreInfoDetails.class.getName(), shop.getComponent().getClassName());
        assertEquals("5", shop.getStringExtra("shopId"));

        AppTestSupport.tap(details.findViewById(R.id.look_layout));
        Intent video = shadowOf(details).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // Unlike the game page, the film's video tap starts VideoPlayerActivity, titled with
        // productName.
        assertEquals("长河", video.getStringExtra("title"));

        AppTestSupport.tap(details.findViewById(R.id.connect_layout));
        assertTrue(shadowOf(details).getNextStartedActivity().getStringExtra("url").contains("&toUserId=3&productType=1&"));
    }

    @Test
    public void aFormatAndABuyTypeAreChosenByTouch() {
        // Closes the first detail entry and appends a second one: language 英语, countPrice 50, and
        // isBuyOut "1" with buyOutPrice 500. This intent carries no fromAct extra.
        AppTestSupport.backend().reply("mvm_product/productDetail", DETAIL.replace("\"pathList\":[]}]", "\"pathList\":[]},"
                + "{\"productMode\":\"点播DCP\",\"productLanguage\":\"英语\",\"productFormat\":\"2K\",\"isBuyCount\":\"1\","
                + "\"countPrice\":\"50\",\"isBuyTime\":\"0\",\"isBuyBox\":\"0\",\"isBuyOut\":\"1\",\"buyOutPrice\":\"500\"}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        intent.putExtra("productId", "7");
        intent.putExtra("klokVedio", "vedio");
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).contains("点播DCP"));
        ViewGroup formats = details.findViewById(R.id.movie_sale_type_recycler);
        // Tapping the second format row switches the language, price and offered buy types to the
        // second entry.
        AppTestSupport.tap(formats.getChildAt(1).findViewById(R.id.zhishi_layout));
        assertTrue(AppTestSupport.texts(details).containsAll(Arrays.asList("英语", "单价：50元/次", "买断")));

        ViewGroup buyTypes = details.findViewById(R.id.movie_sale_version_recycler);
        AppTestSupport.tap(buyTypes.getChildAt(1).findViewById(R.id.zhishi_layout));
        // The second buy-type row is the buyout, priced 500 and shown as "单价：500元" without the
        // per-view suffix.
        assertTrue(AppTestSupport.texts(details).contains("单价：500元"));
    }

    @Test
    public void aFailedDetailReplyShowsNoData() {
        AppTestSupport.backend().reply("mvm_product/productDetail", "{\"status\":\"0\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        intent.putExtra("productId", "7");
        intent.putExtra("klokVedio", "vedio");
        Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup();
        // A single idle pass is enough here, because the toast is the only thing checked.
        AppTestSupport.idle();
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterAFailedDetailReplyTheChatTheShopAndBuyingOpenNothing() {
        AppTestSupport.backend().reply("mvm_product/productDetail", "{\"status\":\"0\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        intent.putExtra("productId", "7");
        intent.putExtra("klokVedio", "vedio");
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // None of the chat, shop, cart or buy-now taps may start an activity while the details are
        // missing.
        for (int id : new int[]{R.id.connect_layout, R.id.shop_layout, R.id.add_shopping_car, R.id.buy_now}) {
            details.findViewById(id).performClick();
        }
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void aFilmWithoutAScoreShows() {
        // An empty score must still let the page render; the view count comes from commentCount
        // 12.
        AppTestSupport.backend().reply("mvm_product/productDetail", DETAIL.replace("\"productScore\":\"8.0\"", "\"productScore\":\"\""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        intent.putExtra("productId", "7");
        intent.putExtra("klokVedio", "vedio");
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).contains("单价：30元/次"));
        assertTrue(AppTestSupport.texts(details).contains("12人看过"));
    }

    @Test
    public void buyingOutWithoutDeliverySendsNoDeliveryMode() {
        // Turns off the per-view price and turns on the buyout at 500, so the buyout is the only
        // type and the shown price.
        AppTestSupport.backend().reply("mvm_product/productDetail", DETAIL.replace("\"isBuyCount\":\"1\"", "\"isBuyCount\":\"0\"")
                .replace("\"isBuyOut\":\"0\"", "\"isBuyOut\":\"1\",\"buyOutPrice\":\"500\""));
        AppTestSupport.backend().reply("mvm_order/shoppingCart/addShoppingCart", "{\"status\":\"1\",\"shoppingCartId\":\"9\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        intent.putExtra("productId", "7");
        intent.putExtra("klokVedio", "vedio");
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).contains("单价：500元"));
        details.findViewById(R.id.buy_now).performClick();
        // buy_now opens a dialog, and clicking its call_phone view posts the cart request.
        ShadowDialog.getLatestDialog().findViewById(R.id.call_phone).performClick();
        // last() returns null until a request for that path is recorded, so this waits for the
        // asynchronous post.
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().last("mvm_order/shoppingCart/addShoppingCart") != null);
        assertEquals("13003", AppTestSupport.backend().last("mvm_order/shoppingCart/addShoppingCart").fields.get("logisticsMode"));
    }

    @Test
    public void deselectingTheDeliveryLeavesNoDeliveryMode() {
        GoodsDetailsActivity details = openFilm();
        // Selecting and then deselecting the delivery is expected to leave logisticsMode 13003 in
        // the buy intent.
        details.findViewById(R.id.transport_type).performClick();
        details.findViewById(R.id.transport_type).performClick();
        details.findViewById(R.id.add_shopping_car).performClick();
        assertEquals("13003", shadowOf(details).getNextStartedActivity().getStringExtra("logisticsMode"));
    }

    @Test
    public void detailsOpenedWithoutAKindLoadAsAFilm() {
        // the guess-like list and the footprints open details with the product id alone
        AppTestSupport.backend().reply("mvm_product/productDetail", DETAIL);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        intent.putExtra("productId", "7");
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(details).contains("单价：30元/次"));
        // Without the klokVedio extra, the page still shows the film heading "影片详情".
        assertTrue(AppTestSupport.texts(details).contains("影片详情"));
    }

    /**
     * JUnit runs this before each test wherever it sits in the class. Tests that call logIn again
     * do so after it.
     */
    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "小王");
    }

    @Test
    public void commentsShowAndANewCommentIsSent() {
        AppTestSupport.backend().reply("mvm_user/comment/getComment.action", COMMENTS);
        Intent all = new Intent(RuntimeEnvironment.getApplication(), CommentGoodsActivity.class);
        all.putExtra("productId", "7");
        CommentGoodsActivity comments = Robolectric.buildActivity(CommentGoodsActivity.class, all).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(comments).contains("画面很好"));
        assertTrue(AppTestSupport.texts(comments).contains("小林"));
        // The full-list request carries the productId "7" taken from the intent.
        assertEquals("7", AppTestSupport.backend().last("mvm_user/comment/getComment.action").fields.get("productId"));

        comments.findViewById(R.id.write_comment).performClick();
        Intent write = shadowOf(comments).getNextStartedActivity();
        assertEquals(WriteCommentActivity.class.getName(), write.getComponent().getClassName());
        // Built from the intent actually started, so the extras the comment list passed on reach
        // the writer.
        WriteCommentActivity writer = Robolectric.buildActivity(WriteCommentActivity.class, write).setup().get();
        AppTestSupport.backend().reply("mvm_user/comment/saveComment.action", "{\"status\":\"1\"}");
        ((EditText) writer.findViewById(R.id.comment_content)).setText("值得一看");
        // Submitting sends the typed text as replyMent and the intent's id as product_id.
        writer.findViewById(R.id.complete).performClick();
        // Waits until the writer finishes itself, which follows the successful save reply.
        AppTestSupport.idleUntil(writer::isFinishing);
        assertEquals("值得一看", AppTestSupport.backend().last("mvm_user/comment/saveComment.action").fields.get("replyMent"));
        assertEquals("7", AppTestSupport.backend().last("mvm_user/comment/saveComment.action").fields.get("product_id"));
        // The writer sets result code 2 before finishing.
        assertEquals(2, shadowOf(writer).getResultCode());
    }

    @Test
    public void anEmptyCommentIsRefused() {
        Intent write = new Intent(RuntimeEnvironment.getApplication(), WriteCommentActivity.class);
        write.putExtra("productId", "7");
        WriteCommentActivity writer = Robolectric.buildActivity(WriteCommentActivity.class, write).setup().get();
        ((EditText) writer.findViewById(R.id.comment_content)).setText("   ");
        // Whitespace-only text counts as empty: the writer toasts and sends nothing, so last()
        // below stays null.
        writer.findViewById(R.id.complete).performClick();
        AppTestSupport.idle();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.backend().last("mvm_user/comment/saveComment.action"));
    }
}
