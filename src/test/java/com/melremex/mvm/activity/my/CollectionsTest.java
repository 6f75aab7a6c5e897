/*
 * Checks the collection, followed-shop and footprint screens under Robolectric against a stubbed
 * backend. Each test stubs the JSON replies and builds MyCollectActivity, MyFocusActivity or
 * MyScanFoottActivity. It waits with idleUntil for the expected text, then acts and asserts on the
 * recorded request fields and the visible texts. Failure paths are covered by leaving a reply
 * unstubbed or by stubbing status "0". Two unfollows are made to overlap on the main looper to
 * check that both shops leave the list.
 */
package com.melremex.mvm.activity.my;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.ActorDetailsActivity;
import com.melremex.mvm.widget.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "zhang");
    }

    @Test
    public void collectionsAreListedByTabAndTheTabChangesTheRequest() {
        // Both the movie and the idea lists come in one reply. The first tab shows the movies, the
        // tab at index 4 shows the ideas, and each load sends its own type.
        backend().reply("mvm_product/listUserCollect", "{\"status\":\"1\",\"data\":{\"movieCollectionList\":[{\"productId\":\"1\","
                + "\"productName\":\"长河\",\"content\":\"剧情\",\"shopName\":\"光影小店\",\"score\":\"8.6\",\"picUrl\":\"file:///no-pic.png\"}],"
                + "\"ideaCollectionList\":[{\"ideaId\":\"5\",\"ideaName\":\"好点子\",\"ideaUser\":\"李四\",\"collectionNum\":\"3\",\"is_free\":\"1\",\"ideaPic\":\"file:///no-pic.png\"}]}}");
        backend().reply("mvm_product/listParamsByCollection", "{\"status\":\"1\",\"data\":[{\"paramName\":\"默认收藏夹\",\"paramId\":\"1\"}]}");
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(collect).contains("长河"));
        // The opening tab sends type "01", and selecting the tab at index 4 then sends "05".
        assertEquals("01", backend().last("mvm_product/listUserCollect").fields.get("type"));

        TabLayout tabs = collect.findViewById(R.id.tablayout);
        tabs.getTabAt(4).select();
        // The idea's ideaUser must appear after the 发布者： prefix, and is_free "1" must show as 免费.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(collect).contains("发布者：李四"));
        assertEquals("05", backend().last("mvm_product/listUserCollect").fields.get("type"));
        assertTrue(AppTestSupport.texts(collect).contains("免费"));
    }

    @Test
    public void aCollectedPersonOpensThatPersonsPage() {
        // The picture URL points at the stub backend's own address, so the image request goes to
        // the stub.
        backend().reply("mvm_product/listUserCollect", "{\"status\":\"1\",\"data\":{\"movieCollectionList\":[],\"projectPersonCollectionList\":[{\"id\":\"44\","
                + "\"name\":\"林一\",\"collectionType\":\"0\",\"productNames\":\"长河\",\"productSize\":\"1\",\"picUrl\":\"http://" + backend().address() + "/p.png\"}]}}");
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> collect.findViewById(R.id.common_layout).isShown()); // no films collected
        ((TabLayout) collect.findViewById(R.id.tablayout)).getTabAt(2).select(); // 演艺
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(collect).contains("林一"));
        XListView list = collect.findViewById(R.id.xList_view);
        // Header rows take list positions 0 to headerCount-1, and child indexes count from the
        // first visible position, so this index is the first data row. For example, with one
        // header and nothing scrolled it is child 1.
        AppTestSupport.tap(list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.item_layout));

        // The person page is built from the intent the row started. Its artist request must carry
        // personnelId "44", the id of the collected person.
        Robolectric.buildActivity(ActorDetailsActivity.class, shadowOf(collect).getNextStartedActivity()).setup();
        AppTestSupport.idleUntil(() -> backend().last("artist_product/personnelHome/getArtistById.do") != null);
        assertEquals("44", backend().last("artist_product/personnelHome/getArtistById.do").fields.get("personnelId"));
    }

    @Test
    public void followedShopsAreListedAndOneIsUnfollowed() {
        backend().reply("mvm_store/myFocusShop", "{\"status\":\"1\",\"data\":{\"resData\":[{\"shop_id\":\"8\",\"shop_name\":\"光影小店\","
                + "\"shop_logo_url\":\"\",\"manager_class\":\"影片\",\"shop_grade\":\"4.5\"}]}}");
        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(focus).contains("光影小店"));
        // manager_class must be shown after the 主营： prefix.
        assertTrue(AppTestSupport.texts(focus).contains("主营：影片"));

        backend().reply("mvm_store/payAttentionToStore", "{\"status\":\"1\"}");
        XListView list = focus.findViewById(R.id.xList_view);
        // findViewById on the list returns the first cancle_layuot, which with one shop is that
        // shop's control. The request must name shopId "8".
        list.findViewById(R.id.cancle_layuot).performClick();
        AppTestSupport.idleUntil(() -> !AppTestSupport.texts(focus).contains("光影小店"));
        assertEquals("8", backend().last("mvm_store/payAttentionToStore").fields.get("shopId"));
    }

    @Test
    public void twoShopsUnfollowedOneAfterTheOtherBothLeaveTheList() {
        backend().reply("mvm_store/myFocusShop", "{\"status\":\"1\",\"data\":{\"resData\":[{\"shop_id\":\"8\",\"shop_name\":\"光影小店\","
                + "\"shop_logo_url\":\"\",\"shop_grade\":\"4.5\"},{\"shop_id\":\"9\",\"shop_name\":\"远山书店\",\"shop_logo_url\":\"\",\"shop_grade\":\"4\"}]}}");
        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(focus).contains("远山书店"));
        AppTestSupport.idle();

        // the second shop is unfollowed while the first one's reply waits on the main thread
        backend().reply("mvm_store/payAttentionToStore", "{\"status\":\"1\"}");
        XListView list = focus.findViewById(R.id.xList_view);
        // This is the child index of the first shop row, worked out as for the collected person.
        int first = list.getHeaderViewsCount() - list.getFirstVisiblePosition();
        list.getChildAt(first).findViewById(R.id.cancle_layuot).performClick();
        // Spins until the main looper has a task queued, for at most 10 seconds, so the second
        // click lands while the first reply is still waiting.
        for (long end = System.currentTimeMillis() + 10000; shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end; ) {
            Thread.yield();
        }
        // first + 1 is still the second shop because the first reply has not been handled, and the
        // last request must carry shopId "9".
        list.getChildAt(first + 1).findViewById(R.id.cancle_layuot).performClick();
        AppTestSupport.idleUntil(() -> backend().requests("mvm_store/payAttentionToStore").size() == 2);
        AppTestSupport.idle();
        assertEquals("9", backend().last("mvm_store/payAttentionToStore").fields.get("shopId"));
        assertFalse(AppTestSupport.texts(focus).contains("光影小店"));
        assertFalse(AppTestSupport.texts(focus).contains("远山书店"));
    }

    @Test
    public void anEmptyNextPageKeepsTheFollowedShopsShown() {
        StringBuilder shops = new StringBuilder();
        // Fifteen shops fill the first page. onLoadMore then asks for page "2", which is stubbed
        // to return an empty list.
        for (int i = 1; i <= 15; i++) {
            shops.append(i > 1 ? "," : "").append("{\"shop_id\":\"").append(i).append("\",\"shop_name\":\"店").append(i).append("\",\"shop_logo_url\":\"\",\"shop_grade\":\"4.5\"}");
        }
        backend().reply("mvm_store/myFocusShop", "{\"status\":\"1\",\"data\":{\"resData\":[" + shops + "]}}");
        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(focus).contains("店1"));

        backend().reply("mvm_store/myFocusShop", "{\"status\":\"1\",\"data\":{\"resData\":[]}}");
        focus.onLoadMore(); // what the list calls when the user pulls past the last shop
        AppTestSupport.idleUntil(() -> "2".equals(backend().last("mvm_store/myFocusShop").fields.get("page")));
        AppTestSupport.idle();
        // An empty later page must not show common_layout over the fifteen shops already listed.
        assertFalse(focus.findViewById(R.id.common_layout).isShown());
    }

    @Test
    public void footprintsAreGroupedByDayAndCleared() {
        // Both footprints share one creationDate, so they fall under one day whose count reads
        // 2件商品.
        backend().reply("mvm_product/myFoot", "{\"status\":\"1\",\"data\":["
                + "{\"creationDate\":\"2020-05-01\",\"productName\":\"长河\",\"productDescription\":\"一条河\",\"productTypes\":\"剧情\",\"productId\":\"1\"},"
                + "{\"creationDate\":\"2020-05-01\",\"productName\":\"远山\",\"productDescription\":\"一座山\",\"productTypes\":\"纪录\",\"productId\":\"2\"}]}");
        MyScanFoottActivity foot = Robolectric.buildActivity(MyScanFoottActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(foot).contains("长河"));
        assertTrue(AppTestSupport.texts(foot).contains("2件商品"));
        assertTrue(AppTestSupport.texts(foot).contains("简述：一条河"));
        assertFalse(AppTestSupport.texts(foot).contains("下拉刷新")); // the list takes no pull to refresh

        backend().reply("mvm_product/removeMyFoot", "{\"status\":\"1\"}");
        foot.findViewById(R.id.actionBar_edit).performClick();
        // The clear action asks for confirmation in a dialog. Its sure button sends removeMyFoot,
        // which must carry the logged-in user's id "12".
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tip_sure_btn).performClick();
        AppTestSupport.idleUntil(() -> !AppTestSupport.texts(foot).contains("长河"));
        assertEquals("12", backend().last("mvm_product/removeMyFoot").fields.get("userId"));
    }

    @Test
    public void aFailedFootprintListHidesTheProgress() {
        // No myFoot reply is stubbed. Once the request is recorded and the looper is drained, the
        // progress layout must be hidden.
        MyScanFoottActivity foot = Robolectric.buildActivity(MyScanFoottActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> backend().last("mvm_product/myFoot") != null);
        AppTestSupport.idle();
        assertFalse(foot.findViewById(R.id.progress_layout).isShown());
    }

    @Test
    public void aFailedListShowsNothingAndKeepsTheRowsOnAFailedRemoval() {
        // With no myFocusShop reply, the list must show common_layout.
        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyFocusActivity.class)).setup().get();
        AppTestSupport.idleUntil(() -> focus.findViewById(R.id.common_layout).isShown());

        backend().reply("mvm_product/myFoot", "{\"status\":\"1\",\"data\":[{\"creationDate\":\"2020-05-01\",\"productName\":\"长河\",\"noteId\":\"4\"}]}");
        // removeMyFoot answers status "0", so the footprint must still be shown after the delete,
        // while the request still names noteId "4".
        backend().reply("mvm_product/removeMyFoot", "{\"status\":\"0\"}");
        MyScanFoottActivity foot = Robolectric.buildActivity(MyScanFoottActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(foot).contains("长河"));
        foot.findViewById(R.id.delete_item).performClick();
        AppTestSupport.idleUntil(() -> backend().last("mvm_product/removeMyFoot") != null);
        AppTestSupport.idle();
        assertTrue(AppTestSupport.texts(foot).contains("长河"));
        assertEquals("4", backend().last("mvm_product/removeMyFoot").fields.get("noteId"));
    }

    @Test
    public void aDeletedFootprintLowersItsDaysCount() {
        backend().reply("mvm_product/myFoot", "{\"status\":\"1\",\"data\":["
                + "{\"creationDate\":\"2020-05-01\",\"productName\":\"长河\",\"noteId\":\"4\"},"
                + "{\"creationDate\":\"2020-05-01\",\"productName\":\"远山\",\"noteId\":\"5\"}]}");
        // Deleting noteId 4 must lower the day's count from 2件商品 to 1件商品.
        backend().reply("mvm_product/removeMyFoot", "{\"status\":\"1\"}");
        MyScanFoottActivity foot = Robolectric.buildActivity(MyScanFoottActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(foot).contains("2件商品"));
        foot.findViewById(R.id.delete_item).performClick();
        AppTestSupport.idleUntil(() -> !AppTestSupport.texts(foot).contains("长河"));
        assertEquals("4", backend().last("mvm_product/removeMyFoot").fields.get("noteId"));
        assertTrue(AppTestSupport.texts(foot).contains("1件商品"));
    }
}
