/*
 * Robolectric tests for store audits: opening a personal or company store from the store
 * management entry, and auditing a store's settings from the run center's to-do lists. Each test
 * seeds the shop list with SHOPS, opens the list and then a row's audit screen, seeds that
 * screen's certificate or info reply, and taps pass or reject. Assertions read the fields recorded
 * for each backend path, which carry the shop type, shop state and shop info state codes, and
 * check whether the audit screen finishes.
 */
package com.melremex.mvm.activity.server;

import static com.melremex.mvm.AppTestSupport.backend;
import static com.melremex.mvm.AppTestSupport.idleUntil;
import static com.melremex.mvm.AppTestSupport.texts;
import static com.melremex.mvm.activity.server.BackOfficeTest.open;
import static com.melremex.mvm.activity.server.BackOfficeTest.tapCell;
import static com.melremex.mvm.activity.server.BackOfficeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.storeaudit.ServerStoreActivity;
import com.melremex.mvm.activity.server.storeaudit.ServerStoreAuditPersonalSecondActivity;
import com.melremex.mvm.activity.server.storeaudit.ServerStoreAuditUnitSecondActivity;
import com.melremex.mvm.activity.server.storeaudit.ServerStoreAuditingActivity;
import com.melremex.mvm.activity.server.storeaudit.ServerStoreSetAuditPersonalAndUnitSecondActivity;
import com.melremex.mvm.activity.server.storeaudit.ServerStoreSetAuditingActivity;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 2: store audit (opening a store, store settings). */
@RunWith(RobolectricTestRunner.class)
public class StoreAuditTest {
    /**
     * One shop row: user id 41 and shop id 7 are the values the audit requests must carry, and a
     * service charge of "5" is shown as 服务费比例：5%.
     */
    static final String SHOPS = "{\"status\":\"1\",\"data\":{\"resData\":[{\"user_id\":\"41\",\"user_name\":\"李四\",\"shop_id\":\"7\",\"shop_service_charge\":\"5\"}]}}";

    /**
     * Runs before each test: it resets the shared support state and logs in.
     */
    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "admin");
    }

    @Test
    public void aPersonalStoreIsOpenedFromTheRunCenter() {
        ServerActivity server = BackOfficeTest.runCenter();
        ServerStoreActivity stores = open(ServerStoreActivity.class, BackOfficeTest.tapEntry(server, "店铺管理"));
        backend().reply("mvm_store/CMS_shopInfo", SHOPS);
        ServerStoreAuditingActivity list = open(ServerStoreAuditingActivity.class, tapCell(stores, "开店审核"));
        idleUntil(() -> texts(list).contains("服务费比例：5%"));
        // The 开店审核 list first asks for personal stores, with shop type "01".
        assertEquals("01", backend().last("mvm_store/CMS_shopInfo").fields.get("shopType"));

        ListView rows = list.findViewById(R.id.all_ListView);
        // populateItems has Robolectric lay out the list's rows, so that getChildAt(0) returns a
        // row instead of null.
        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(R.id.audit_tv).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The certificate reply is seeded after the audit button has started its intent but before
        // the audit screen is opened from it.
        backend().reply("mvm_store/getUserCertificate.do", "{\"status\":\"1\",\"data\":{\"real_name\":\"李四\",\"id_card_number\":\"3201\"}}");
        ServerStoreAuditPersonalSecondActivity audit = open(ServerStoreAuditPersonalSecondActivity.class, detail);
        idleUntil(() -> texts(audit).contains("3201"));
        // The certificate request carries user id 41, taken from the SHOPS row.
        assertEquals("41", backend().last("mvm_store/getUserCertificate.do").fields.get("userId"));

        backend().reply("mvm_store/updateShopState", "{\"status\":\"1\"}");
        audit.findViewById(R.id.pass).performClick();
        idleUntil(audit::isFinishing);
        BackendStandIn.Recorded sent = backend().last("mvm_store/updateShopState");
        // A pass sets shop_state "02" for shop 7.
        assertEquals("02", sent.fields.get("shop_state"));
        assertEquals("7", sent.fields.get("shopId"));
    }

    @Test
    public void aSettingRejectNeedsAReasonAndAFailedPassKeepsTheScreen() {
        // Seeded first, so the reply is ready when the to-do taps below open the setting list.
        backend().reply("mvm_store/CMS_shopInfo", SHOPS);
        // the run center's to-do list: 店铺审核 > 企业设置
        ServerActivity server = BackOfficeTest.runCenter();
        ListView groups = server.findViewById(R.id.listview_left);
        shadowOf(groups).populateItems();
        // Tapping group 1 fills the right list, which must then hold four entries; entry 3 opens
        // the setting list.
        groups.getChildAt(1).findViewById(R.id.textview).performClick();
        ListView todo = server.findViewById(R.id.listview_right);
        shadowOf(todo).populateItems();
        assertEquals(4, todo.getCount());
        todo.getChildAt(3).findViewById(R.id.rl_right).performClick();
        ServerStoreSetAuditingActivity list = open(ServerStoreSetAuditingActivity.class, shadowOf(server).getNextStartedActivity());
        idleUntil(() -> texts(list).contains("李四"));
        // The setting list asks for company stores, with shop type "02".
        assertEquals("02", backend().last("mvm_store/CMS_shopInfo").fields.get("shopType"));
        tapRow(list.findViewById(R.id.all_ListView), 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The row passes the shop's user id from SHOPS as the shop_userId extra.
        assertEquals("41", detail.getStringExtra("shop_userId"));

        backend().reply("mvm_store/getShopBasicInfo", "{\"status\":\"1\",\"data\":{\"shop_audit_name\":\"李四影视\","
                + "\"shop_audit_introduce\":\"老电影\",\"is_invoice\":\"N\"}}");
        ServerStoreSetAuditPersonalAndUnitSecondActivity audit = open(ServerStoreSetAuditPersonalAndUnitSecondActivity.class, detail);
        idleUntil(() -> texts(audit).contains("李四影视"));
        // no invoice asked: the unit invoice block stays hidden
        assertFalse(audit.findViewById(R.id.company_name).isShown());

        // With no reason given, the reject stops at a toast and no updateShopInfoState request is
        // sent.
        audit.findViewById(R.id.reject).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last("mvm_store/updateShopInfoState"));

        // The reason is cleared before the pass, so a pass needs no reason; the reply's status "0"
        // keeps the screen open even though shop_info_state "02" was sent.
        backend().reply("mvm_store/updateShopInfoState", "{\"status\":\"0\"}");
        ((EditText) audit.findViewById(R.id.reason_editText)).setText("");
        audit.findViewById(R.id.pass).performClick();
        AppTestSupport.idle();
        assertEquals("02", backend().last("mvm_store/updateShopInfoState").fields.get("shop_info_state"));
        assertFalse(audit.isFinishing());
    }

    /** A company store with separate certificates shows those, not the combined licence's. */
    @Test
    public void aCompanyStoreShowsOnlyItsOwnKindOfLicence() {
        ServerActivity server = BackOfficeTest.runCenter();
        ServerStoreActivity stores = open(ServerStoreActivity.class, BackOfficeTest.tapEntry(server, "店铺管理"));
        backend().reply("mvm_store/CMS_shopInfo", SHOPS);
        ServerStoreAuditingActivity list = open(ServerStoreAuditingActivity.class, tapCell(stores, "开店审核"));
        idleUntil(() -> texts(list).contains("李四"));
        // the 企业 tab lists the company stores
        backend().reply("mvm_store/CMS_shopInfo", SHOPS.replace("李四", "星光影业"));
        // The reply now holds the same row under a company name so the wait can tell the lists
        // apart, and the 企业 tab must ask again with shop type "02".
        list.findViewById(R.id.unit_store).performClick();
        idleUntil(() -> texts(list).contains("星光影业"));
        assertEquals("02", backend().last("mvm_store/CMS_shopInfo").fields.get("shopType"));
        ListView rows = list.findViewById(R.id.all_ListView);
        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(R.id.audit_tv).performClick();
        backend().reply("mvm_store/getOpenShopCertification.do", "{\"status\":\"1\",\"data\":{\"enterprise_name\":\"星光影业\","
                + "\"tax_id_num\":\"T9\",\"enterprise_license_num\":\"L1\",\"organization_code_num\":\"O2\"}}");
        ServerStoreAuditUnitSecondActivity audit = open(ServerStoreAuditUnitSecondActivity.class, shadowOf(list).getNextStartedActivity());
        idleUntil(() -> texts(audit).contains("T9"));
        // The three separate numbers and the 工商营业执照 label must show, while the 营业执照照片 label of the
        // combined licence must not.
        assertTrue(texts(audit).containsAll(java.util.Arrays.asList("L1", "O2", "工商营业执照")));
        assertFalse(texts(audit).contains("营业执照照片"));
    }

    /** A pass or reject the server refuses keeps the audit screen open and says so. */
    @Test
    public void aRefusedStoreAuditKeepsTheScreen() {
        ServerActivity server = BackOfficeTest.runCenter();
        ServerStoreActivity stores = open(ServerStoreActivity.class, BackOfficeTest.tapEntry(server, "店铺管理"));
        backend().reply("mvm_store/CMS_shopInfo", SHOPS);
        ServerStoreAuditingActivity list = open(ServerStoreAuditingActivity.class, tapCell(stores, "开店审核"));
        idleUntil(() -> texts(list).contains("李四"));
        ListView rows = list.findViewById(R.id.all_ListView);
        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(R.id.audit_tv).performClick();
        backend().reply("mvm_store/getUserCertificate.do", "{\"status\":\"1\",\"data\":{\"real_name\":\"李四\",\"id_card_number\":\"3201\"}}");
        ServerStoreAuditPersonalSecondActivity personal = open(ServerStoreAuditPersonalSecondActivity.class, shadowOf(list).getNextStartedActivity());
        idleUntil(() -> texts(personal).contains("3201"));
        // Status "0" makes the pass fail: the awaited 审核失败 toast appears and the screen stays
        // open.
        backend().reply("mvm_store/updateShopState", "{\"status\":\"0\"}");
        personal.findViewById(R.id.pass).performClick();
        idleUntil(() -> "审核失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(personal.isFinishing());
        // The toast record is reset before each action, so the next wait sees that action's toast
        // and not an earlier one; a reason is typed so that the reject goes out, carrying
        // shop_state "03".
        ShadowToast.reset();
        ((EditText) personal.findViewById(R.id.reason_editText)).setText("证件不清");
        personal.findViewById(R.id.reject).performClick();
        idleUntil(() -> "审核失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("03", backend().last("mvm_store/updateShopState").fields.get("shop_state"));
        assertFalse(personal.isFinishing());

        backend().reply("mvm_store/CMS_shopInfo", SHOPS.replace("李四", "星光影业"));
        list.findViewById(R.id.unit_store).performClick();
        idleUntil(() -> texts(list).contains("星光影业"));
        // The same ListView, now holding company rows, is laid out again before its first row is
        // tapped.
        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(R.id.audit_tv).performClick();
        backend().reply("mvm_store/getOpenShopCertification.do", "{\"status\":\"1\",\"data\":{\"enterprise_name\":\"星光影业\","
                + "\"tax_id_num\":\"T9\",\"enterprise_license_num\":\"L1\",\"organization_code_num\":\"O2\"}}");
        ServerStoreAuditUnitSecondActivity unit = open(ServerStoreAuditUnitSecondActivity.class, shadowOf(list).getNextStartedActivity());
        idleUntil(() -> texts(unit).contains("T9"));
        ShadowToast.reset();
        unit.findViewById(R.id.pass).performClick();
        idleUntil(() -> "审核失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unit.isFinishing());
        ShadowToast.reset();
        // The company reject is tapped without a reason typed, and the same 审核失败 toast is awaited.
        unit.findViewById(R.id.reject).performClick();
        idleUntil(() -> "审核失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("03", backend().last("mvm_store/updateShopState").fields.get("shop_state"));
        assertFalse(unit.isFinishing());
    }
}
