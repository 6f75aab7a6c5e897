package com.melremex.mvm.activity.server;

import static com.melremex.mvm.AppTestSupport.backend;
import static com.melremex.mvm.AppTestSupport.idleUntil;
import static com.melremex.mvm.AppTestSupport.texts;
import static com.melremex.mvm.activity.server.BackOfficeTest.open;
import static com.melremex.mvm.activity.server.BackOfficeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.advcontrol.AdvAuditActivity;
import com.melremex.mvm.activity.server.advcontrol.AdvAuditDetailActivity;
import com.melremex.mvm.activity.server.advcontrol.AdvAuditInfoActivity;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 4: advert audit (advcontrol with busi/audit). */
@RunWith(RobolectricTestRunner.class)
public class AdvAuditTest {
    static final String DETAIL = "{\"status\":\"1\",\"data\":{\"advert\":{\"advertName\":\"夏日饮料\",\"advertTypeZh\":\"视频\","
            + "\"deliveryWay\":\"01\"},\"checkList\":[{\"checkId\":\"c1\",\"contentId\":\"a1\",\"checkName\":\"基本信息\",\"checkState\":\"01\"}]}}";

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "admin");
    }

    static AdvAuditDetailActivity detail() {
        backend().reply("content/check/getAdvertCheckList", "{\"status\":\"1\",\"data\":{\"pageNum\":1,\"list\":[{\"id\":\"a1\","
                + "\"name\":\"夏日饮料\",\"worksType\":\"20009\",\"worksTypeCN\":\"广告\",\"shopName\":\"星辉\",\"checkState\":\"01\"}]}}");
        // 商品管理 > 广告审核
        AdvAuditActivity list = open(AdvAuditActivity.class, new Intent(RuntimeEnvironment.getApplication(), AdvAuditActivity.class));
        idleUntil(() -> texts(list).contains("夏日饮料"));
        tapRow(list.findViewById(R.id.x_list_view), 0);
        backend().reply("content/advert/getAdvertOrLocationCheckDetail", DETAIL);
        AdvAuditDetailActivity detail = open(AdvAuditDetailActivity.class, shadowOf(list).getNextStartedActivity());
        idleUntil(() -> texts(detail).contains("基本信息"));
        BackendStandIn.Recorded asked = backend().last("content/advert/getAdvertOrLocationCheckDetail");
        assertEquals("20009", asked.fields.get("worksType"));
        assertEquals("a1", asked.fields.get("id"));
        return detail;
    }

    @Test
    public void theBaseInfoOfAnAdvertIsPassed() {
        AdvAuditDetailActivity detail = detail();
        RecyclerView parts = detail.findViewById(R.id.recycleview);
        parts.getChildAt(0).performClick();
        AdvAuditInfoActivity info = open(AdvAuditInfoActivity.class, shadowOf(detail).getNextStartedActivity());
        idleUntil(() -> texts(info).contains("夏日饮料") && texts(info).contains("平台代发"));

        backend().reply("content/advert/updateAdvertPartCheckState", "{\"status\":\"1\"}");
        info.findViewById(R.id.tv_next).performClick();
        idleUntil(info::isFinishing);
        BackendStandIn.Recorded sent = backend().last("content/advert/updateAdvertPartCheckState");
        assertEquals("03", sent.fields.get("checkState"));
        assertEquals("c1", sent.fields.get("checkId"));
        assertEquals("12", sent.fields.get("userId"));
    }

    @Test
    public void aPendingPartBlocksTheSubmitAndARejectNeedsAReasonAndAFailureKeepsTheScreen() {
        AdvAuditDetailActivity detail = detail();
        detail.findViewById(R.id.tv_buttom).performClick();
        assertEquals("有待审核项，无法点击通过操作", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last("content/advert/updateAdvertCheckState"));

        RecyclerView parts = detail.findViewById(R.id.recycleview);
        parts.getChildAt(0).performClick();
        AdvAuditInfoActivity info = open(AdvAuditInfoActivity.class, shadowOf(detail).getNextStartedActivity());
        info.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last("content/advert/updateAdvertPartCheckState"));

        backend().reply("content/advert/updateAdvertPartCheckState", "{\"status\":\"0\"}");
        info.findViewById(R.id.tv_next).performClick();
        idleUntil(() -> "审核失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(info.isFinishing());
    }
}
