/*
 * Robolectric tests drive the back office's film audit screens against a scripted backend, where
 * each test stubs a reply for a request path before the tap or load that sends it. They then read
 * back what the screen sent. The `detail` helper walks the real navigation from the run-centre
 * entry through the group list and audit list to the detail screen. `openDetail` jumps straight to
 * the detail screen with only a product id. The tests check poster passes and rejects, product
 * submit and its blocking rules, list reload and paging, screens that ignore taps after failed
 * loads, and the product-change relation flow.
 */
package com.melremex.mvm.activity.server;

import static com.melremex.mvm.AppTestSupport.backend;
import static com.melremex.mvm.AppTestSupport.idleUntil;
import static com.melremex.mvm.AppTestSupport.texts;
import static com.melremex.mvm.activity.server.BackOfficeTest.open;
import static com.melremex.mvm.activity.server.BackOfficeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.CommonIntentListActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.merchandisecontrol.ServerMerchandiseAuditActivity;
import com.melremex.mvm.activity.server.merchandisecontrol.ServerMerchandiseAuditDetailActivity;
import com.melremex.mvm.activity.server.merchandisecontrol.ServerMerchandiseBaseInfoActivity;
import com.melremex.mvm.activity.server.merchandisecontrol.ServerMerchandiseChangeActivity;
import com.melremex.mvm.activity.server.merchandisecontrol.ServerMerchandiseCopyRightDetailsActivity;
import com.melremex.mvm.activity.server.merchandisecontrol.ServerMerchandiseFeatureMovieActivity;
import com.melremex.mvm.activity.server.merchandisecontrol.ServerMerchandisePosterActivity;
import com.melremex.mvm.activity.server.storeaudit.ServerStoreActivity;
import com.melremex.standin.BackendStandIn;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 3: merchandise (film) audit. */
@RunWith(RobolectricTestRunner.class)
public class MerchandiseAuditTest {
    /**
     * Template for the detail reply where `%s` fills `nameCheckState`. The single poster (id 5)
     * starts with state "0", so it still needs auditing. Replacing the substring with quoted
     * `state` and "0" hits only that poster, because the product's own `state` is "1" and
     * `checkCopyState` and `nameCheckState` are different keys.
     */
    static final String DETAIL = "{\"status\":\"1\",\"data\":{\"product\":{\"state\":\"1\",\"checkCopyState\":\"1\",\"nameCheckState\":\"%s\"},"
            + "\"pic\":[{\"id\":\"5\",\"state\":\"0\"}],\"notice\":[],\"storage\":[]}}";

    /**
     * Every test starts from fresh support state with a logged-in session, so the screens under
     * test get past any login check.
     */
    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "admin");
    }

    /**
     * Reaches the detail screen the way a user does and returns its controller, so callers can
     * later pause and resume it to force a reload. The list reply must be stubbed before the group
     * entry is tapped. The detail reply must be stubbed before the detail activity is set up,
     * since it loads on creation.
     */
    static ActivityController<ServerMerchandiseAuditDetailActivity> detail(String nameState) {
        backend().reply("mvm_manage/listProductCheck", "{\"status\":\"1\",\"data\":{\"resData\":[{\"productId\":\"88\","
                + "\"productName\":\"长江七号\",\"shopName\":\"星辉\",\"createDate\":\"2019-05-01\",\"checkState\":\"0\"}]}}");
        CommonIntentListActivity groups = open(CommonIntentListActivity.class, BackOfficeTest.tapEntry(BackOfficeTest.runCenter(), "商品管理"));
        // Guards that the group screen really offers the film audit entry before row 0 is clicked
        // blind.
        assertTrue(texts(groups).contains("影像作品") && texts(groups).contains("电影审核"));
        ListView entries = groups.findViewById(R.id.list_right);
        // Without populating, the ListView has no child views and `getChildAt(0)` would be null.
        shadowOf(entries).populateItems();
        entries.performItemClick(entries.getChildAt(0), 0, 0);
        ServerMerchandiseAuditActivity list = open(ServerMerchandiseAuditActivity.class, shadowOf(groups).getNextStartedActivity());
        // The list loads asynchronously, so the row tap waits until the server row is rendered.
        idleUntil(() -> texts(list).contains("商品名称：长江七号"));
        tapRow(list.findViewById(R.id.merchandiseaudit_listView), 0);
        backend().reply("mvm_manage/productCheckById", String.format(DETAIL, nameState));
        ActivityController<ServerMerchandiseAuditDetailActivity> controller =
                Robolectric.buildActivity(ServerMerchandiseAuditDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        idleUntil(() -> texts(controller.get()).contains("海报1"));
        // Proves the product id travelled from the tapped list row into the detail request.
        assertEquals("88", backend().last("mvm_manage/productCheckById").fields.get("productId"));
        return controller;
    }

    @Test
    public void aPosterIsPassedAndTheProductSubmitted() {
        ActivityController<ServerMerchandiseAuditDetailActivity> controller = detail("1");
        ServerMerchandiseAuditDetailActivity detail = controller.get();
        ListView posters = detail.findViewById(R.id.haibaoListView);
        shadowOf(posters).populateItems();
        // Row 0 is the only poster, so its title must be "海报1".
        posters.performItemClick(posters.getChildAt(0), 0, 0);
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals("海报1", sent.getStringExtra("title"));
        ServerMerchandisePosterActivity poster = open(ServerMerchandisePosterActivity.class, sent);
        backend().reply("mvm_manage/updatePicCheck", "{\"status\":\"1\"}");
        poster.findViewById(R.id.pass).performClick();
        // A successful pass closes the poster screen, which is why waiting for finishing is enough
        // to know the request went out.
        idleUntil(poster::isFinishing);
        BackendStandIn.Recorded check = backend().last("mvm_manage/updatePicCheck");
        assertEquals("1", check.fields.get("state"));
        assertEquals("5", check.fields.get("id"));
        assertEquals("88", check.fields.get("productId"));

        // back on the detail the poster is audited: the product can be submitted
        backend().reply("mvm_manage/productCheckById", String.format(DETAIL, "1").replace("\"state\":\"0\"", "\"state\":\"1\""));
        // Cycling through stop and restart makes the detail screen fetch again, this time getting
        // the reply where the poster has state "1".
        controller.pause().stop().restart().start().resume();
        // name, copyright, base info and now the poster
        idleUntil(() -> Collections.frequency(texts(detail), detail.getString(R.string.audit_success)) == 4);
        backend().reply("mvm_manage/checkUpProduct", "{\"status\":\"1\"}");
        detail.findViewById(R.id.audit_tv).performClick();
        idleUntil(detail::isFinishing);
        assertEquals("88", backend().last("mvm_manage/checkUpProduct").fields.get("productId"));
    }

    @Test
    public void backFromADetailTheListShowsTheServersRowsAndLoadMoreAsksForPage2() {
        StringBuilder rows = new StringBuilder();
        // Builds 15 comma-separated rows, with a comma before every row but the first, ids "1" to
        // "15".
        for (int i = 1; i <= 15; i++) {
            rows.append(i > 1 ? "," : "").append("{\"productId\":\"").append(i).append("\",\"productName\":\"片").append(i).append("\",\"checkState\":\"0\"}");
        }
        backend().reply("mvm_manage/listProductCheck", "{\"status\":\"1\",\"data\":{\"resData\":[" + rows + "]}}");
        CommonIntentListActivity groups = open(CommonIntentListActivity.class, BackOfficeTest.tapEntry(BackOfficeTest.runCenter(), "商品管理"));
        ListView entries = groups.findViewById(R.id.list_right);
        shadowOf(entries).populateItems();
        entries.performItemClick(entries.getChildAt(0), 0, 0);
        ActivityController<ServerMerchandiseAuditActivity> controller =
                Robolectric.buildActivity(ServerMerchandiseAuditActivity.class, shadowOf(groups).getNextStartedActivity()).setup();
        ListView list = controller.get().findViewById(R.id.merchandiseaudit_listView);
        idleUntil(() -> texts(controller.get()).contains("商品名称：片1"));
        tapRow(list, 0);
        assertEquals(ServerMerchandiseAuditDetailActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Simulates coming back from the detail screen that row 0 started.
        controller.pause().stop().restart().start().resume();
        AppTestSupport.idle();
        // Header and footer views are subtracted, so only data rows count. Exactly 15 shows the
        // return neither dropped nor duplicated the server's rows.
        assertEquals(15, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // scrolled to the last row, the footer's 查看更多 loads the next page
        backend().reply("mvm_manage/listProductCheck", "{\"status\":\"1\",\"data\":{\"resData\":[{\"productId\":\"16\",\"productName\":\"片16\",\"checkState\":\"0\"}]}}");
        // Selecting the second-to-last position scrolls far enough for the footer to be laid out
        // as the list's last visible child.
        list.setSelection(list.getCount() - 2);
        AppTestSupport.idle();
        // The footer's first child is the load-more control the comment above refers to.
        AppTestSupport.tap(((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0));
        AppTestSupport.idle();
        assertEquals("2", backend().last("mvm_manage/listProductCheck").fields.get("page"));
        // The single page-2 row is appended to the existing 15, giving 16.
        assertEquals(16, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void aPendingPartBlocksTheSubmitAndARejectNeedsAReason() {
        // A name state of "0" leaves the name pending, so the submit must stop at a toast and send
        // nothing.
        ServerMerchandiseAuditDetailActivity detail = detail("0").get();
        detail.findViewById(R.id.audit_tv).performClick();
        assertEquals("请先审核影像名称（别名）", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last("mvm_manage/checkUpProduct"));

        // Supplies the same id, product id and title the detail screen would pass, matching poster
        // 5 of product 88.
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), ServerMerchandisePosterActivity.class)
                .putExtra("id", "5").putExtra("productId", "88").putExtra("title", "海报1");
        ServerMerchandisePosterActivity poster = open(ServerMerchandisePosterActivity.class, sent);
        // No reason has been typed, so reject must refuse locally without a request.
        poster.findViewById(R.id.reject).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last("mvm_manage/updatePicCheck"));
    }

    /**
     * Skips the list navigation; only the product id extra is needed for the detail screen to
     * load.
     */
    static ServerMerchandiseAuditDetailActivity openDetail() {
        // the intent the film audit list sends for product 88
        return open(ServerMerchandiseAuditDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ServerMerchandiseAuditDetailActivity.class)
                .putExtra("productId", "88"));
    }

    /** A film without trailers or features can be submitted, and a refused submit keeps the screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFilmWithoutTrailersIsSubmittedOnlyWhenTheServerTakesIt() {
        // Unlike `DETAIL`, this reply has no `notice` or `storage` arrays and the poster is
        // already passed, so every part is complete without any trailers or features.
        backend().reply("mvm_manage/productCheckById", "{\"status\":\"1\",\"data\":{\"product\":{\"state\":\"1\",\"checkCopyState\":\"1\","
                + "\"nameCheckState\":\"1\"},\"pic\":[{\"id\":\"5\",\"state\":\"1\"}]}}");
        ServerMerchandiseAuditDetailActivity detail = openDetail();
        idleUntil(() -> texts(detail).contains("海报1"));
        // A status of "0" is a refused submit; the screen must toast and stay open.
        backend().reply("mvm_manage/checkUpProduct", "{\"status\":\"0\"}");
        AppTestSupport.tap(detail.findViewById(R.id.audit_tv));
        idleUntil(() -> backend().last("mvm_manage/checkUpProduct") != null);
        // The request is recorded before its reply is handled, so one more idle lets the failure
        // toast appear.
        AppTestSupport.idle();
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        // The next reply replaces the refusal, so the same tap now succeeds and closes the screen.
        backend().reply("mvm_manage/checkUpProduct", "{\"status\":\"1\"}");
        AppTestSupport.tap(detail.findViewById(R.id.audit_tv));
        idleUntil(detail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** When a film's part fails to load, its screen's taps do nothing instead of closing the app. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void afterAFailedLoadTheAuditScreensIgnoreTaps() {
        // no reply for the film, its information or its file: the backend fails
        ServerMerchandiseAuditDetailActivity detail = openDetail();
        // Lets every unanswered load fail before tapping. The taps must neither start a screen nor
        // send a submit.
        AppTestSupport.idle();
        AppTestSupport.tap(detail.findViewById(R.id.audit_tv));
        AppTestSupport.tap(detail.findViewById(R.id.movieName_Layout));
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertNull(backend().last("mvm_manage/checkUpProduct"));

        // Base info screen for the same product; its description and synopsis taps must open
        // nothing after the failed load.
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), ServerMerchandiseBaseInfoActivity.class).putExtra("productId", "88");
        ServerMerchandiseBaseInfoActivity base = open(ServerMerchandiseBaseInfoActivity.class, sent);
        AppTestSupport.idle();
        AppTestSupport.tap(base.findViewById(R.id.yingxiangmiaoshu_tv));
        AppTestSupport.tap(base.findViewById(R.id.yingxiangjianjie_tv));
        assertNull(shadowOf(base).getNextStartedActivity());

        sent = new Intent(RuntimeEnvironment.getApplication(), ServerMerchandiseCopyRightDetailsActivity.class).putExtra("productId", "88");
        ServerMerchandiseCopyRightDetailsActivity copyright = open(ServerMerchandiseCopyRightDetailsActivity.class, sent);
        AppTestSupport.idle();
        AppTestSupport.tap(copyright.findViewById(R.id.photo_tv));
        AppTestSupport.tap(copyright.findViewById(R.id.show_pic));
        AppTestSupport.tap(copyright.findViewById(R.id.copyRightTypePic_pic));

        // a karaoke file opens the same screen under the title 文件1
        sent = new Intent(RuntimeEnvironment.getApplication(), ServerMerchandiseFeatureMovieActivity.class)
                .putExtra("batchId", "9").putExtra("productId", "88").putExtra("title", "文件1");
        // Only a tap on the name is checked here; it must open nothing.
        ServerMerchandiseFeatureMovieActivity file = open(ServerMerchandiseFeatureMovieActivity.class, sent);
        AppTestSupport.idle();
        AppTestSupport.tap(file.findViewById(R.id.tv_name));
        assertNull(shadowOf(file).getNextStartedActivity());
    }

    /** After a record is related the list reloads, and nothing stays selected for the next upload or relation. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aRelatedRecordIsNoLongerSelectedOnceTheListReloads() {
        // Both the initial list and the reload after relating use this path, so its request count
        // tells how many loads happened.
        String path = "mvm_kdm/servlet/getConvertDcpInfo";
        // Row template whose first `%s` is the record id and second the product name.
        String row = "{\"detailId\":\"%s\",\"shopName\":\"星辉\",\"productName\":\"%s\",\"productCategory\":\"电影\",\"productMode\":\"2D\","
                + "\"productLanguage\":\"国语\",\"convertFormat\":\"DCP\",\"creationDate\":\"2019-06-01\"}";
        backend().reply(path, "{\"status\":\"1\",\"ConvertBean\":[" + String.format(row, "d1", "长江七号") + "]}");
        // 商品变更管理 > 商品变更
        ServerStoreActivity changes = open(ServerStoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), ServerStoreActivity.class)
                .putExtra("title", "商品变更管理"));
        ServerMerchandiseChangeActivity list = open(ServerMerchandiseChangeActivity.class, BackOfficeTest.tapCell(changes, "商品变更"));
        idleUntil(() -> texts(list).contains("待处理"));
        // Selects record d1, which the relation request must carry.
        tapRow(list.findViewById(R.id.listView), 0);
        AppTestSupport.tap(list.findViewById(R.id.realition));
        Dialog relate = ShadowDialog.getLatestDialog();
        ((EditText) relate.findViewById(R.id.threater_name)).setText("CJ7");
        // Both replies are stubbed before confirming: the relation itself and the reload, which
        // now returns only d2.
        backend().reply("mvm_kdm/servlet/getDcpUuidservlet", "{\"status\":\"1\"}");
        backend().reply(path, "{\"status\":\"1\",\"ConvertBean\":[" + String.format(row, "d2", "功夫") + "]}");
        relate.findViewById(R.id.call_phone).performClick();
        // A second list request means the reload after relating has been sent.
        idleUntil(() -> backend().requests(path).size() == 2);
        AppTestSupport.idle();
        assertEquals("d1", backend().last("mvm_kdm/servlet/getDcpUuidservlet").fields.get("detailId"));
        relate.dismiss();

        // With the reload done nothing is selected, so relation shows a toast and opens no new
        // dialog; the latest dialog is still the dismissed one.
        AppTestSupport.tap(list.findViewById(R.id.realition));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertEquals(relate, ShadowDialog.getLatestDialog());
        // Upload applies the same selection rule as relation.
        AppTestSupport.tap(list.findViewById(R.id.up));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }
}
