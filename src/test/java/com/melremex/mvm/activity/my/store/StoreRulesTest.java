/*
 * Robolectric tests of the store's guard rules: opening a store, the gathering account, and
 * screens reached after a refused audit or a failed reply. Each screen is built directly, a button
 * is clicked, and the resulting message is read with ShadowToast.getTextOfLatestToast(), so every
 * assertion checks only the newest toast. Where a path has no queued reply, the backend answers
 * with a failure, and the test checks the screen's empty or error state.
 */
package com.melremex.mvm.activity.my.store;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.SetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "zhang");
    }

    @Test
    public void openingAStoreRefusesMissingTermsAndUnfinishedSteps() {
        // Built with no intent extras, the terms screen still checks its input on the next button.
        ShopInstructionsActivity terms = Robolectric.buildActivity(ShopInstructionsActivity.class).setup().get();
        // With the ratio field empty, the first check asks for a ratio.
        terms.findViewById(R.id.shopInstructionsNext).performClick();
        assertEquals("请设置服务费比例", ShadowToast.getTextOfLatestToast());
        ((EditText) terms.findViewById(R.id.scale_EditText)).setText("120");
        // A ratio of 120 passes the empty check but fails the 100% limit.
        terms.findViewById(R.id.shopInstructionsNext).performClick();
        assertEquals("您设置的服务费比例不能大于100%", ShadowToast.getTextOfLatestToast());
        // With the ratio still at 120, tapping the agreement image makes the agreement message the
        // one shown.
        terms.findViewById(R.id.agreeImageView).performClick();
        terms.findViewById(R.id.shopInstructionsNext).performClick();
        assertEquals("您未同意上述协议", ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts started the next screen.
        assertNull(shadowOf(terms).getNextStartedActivity());

        // The openStore reply with isIdentify "00" makes the screen show 未认证, and both payLayout
        // and submit refuse because of it.
        backend().reply("mvm_store/openStore", "{\"status\":\"1\",\"data\":{\"isIdentify\":\"00\",\"isPayMargin\":\"0\",\"isBound\":\"0\",\"isWechat\":0,\"isAliPay\":0}}");
        ShopIdentifyActivity identify = Robolectric.buildActivity(ShopIdentifyActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(identify).contains("未认证"));
        identify.findViewById(R.id.payLayout).performClick();
        assertEquals("请认证", ShadowToast.getTextOfLatestToast());
        identify.findViewById(R.id.submit_TextView).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGatheringAccountNeedsAnAccountAndItsNameAndReportsAFailedSave() {
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.gathering_Layout).performClick();
        // The gathering_Layout row in settings opens this screen; the intent is taken from the
        // settings shadow.
        SelectGatheringTypeActivtity gathering = Robolectric.buildActivity(SelectGatheringTypeActivtity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertTrue(AppTestSupport.texts(gathering).contains("未绑定"));
        // Checks run in order: first an account, then the account's name, and only then the save
        // request.
        gathering.findViewById(R.id.save).performClick();
        assertEquals("请填写支付宝或微信账户", ShadowToast.getTextOfLatestToast());
        ((EditText) gathering.findViewById(R.id.ali_account)).setText("zhang@example.com");
        gathering.findViewById(R.id.save).performClick();
        assertEquals("请填写支付宝账户名称", ShadowToast.getTextOfLatestToast());
        ((EditText) gathering.findViewById(R.id.ali_name)).setText("张三");
        // No reply is queued for updateAllWechatInfo, so the save fails, yet the request is
        // recorded with the name typed as real_name.
        gathering.findViewById(R.id.save).performClick();
        AppTestSupport.idleUntil(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("张三", backend().last("mvm_store/updateAllWechatInfo").fields.get("real_name"));

        gathering.findViewById(R.id.bank_layout).performClick();
        // The bank row passes the screen's own class simple name as the "type" extra.
        assertEquals("SelectGatheringTypeActivtity", shadowOf(gathering).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void aRefusedStoreShowsWhyAndFailedRepliesShowNoData() {
        // The reply's shop_state and the intent's "status" extra are both "03", and the screen
        // shows the audit_note after 失败原因：.
        backend().reply("mvm_store/getShopByUserId.do", "{\"status\":\"1\",\"data\":{\"audit_note\":\"营业执照不清晰\",\"shop_state\":\"03\"}}");
        ShopAuditFailureActivity refused = Robolectric.buildActivity(ShopAuditFailureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopAuditFailureActivity.class).putExtra("status", "03")).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(refused).contains("失败原因：营业执照不清晰"));
        // The commit button sends a refused store back to the terms screen to apply again.
        refused.findViewById(R.id.commit).performClick();
        assertEquals(ShopInstructionsActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());

        // no reply for these paths: the stand-in answers a failure
        Intent toOrders = new Intent(RuntimeEnvironment.getApplication(), OrderManagerActivity.class).putExtra("page", "1").putExtra("shopId", "12");
        // Page "1" with shop "12" gets no reply, and the list shows 暂无订单.
        OrderManagerActivity orders = Robolectric.buildActivity(OrderManagerActivity.class, toOrders).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(orders).contains("暂无订单"));
        InvitingMineActivity invited = Robolectric.buildActivity(InvitingMineActivity.class).setup().get();
        // The invite list shows its failure toast and makes no_data_layout visible.
        AppTestSupport.idleUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, invited.findViewById(R.id.no_data_layout).getVisibility());
    }
}
