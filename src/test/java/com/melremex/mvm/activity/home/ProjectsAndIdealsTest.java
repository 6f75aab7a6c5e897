package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 8: ideas (list, details, application) and projects. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsAndIdealsTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "小王");
    }

    private static IdealApplicationActivity application() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdealApplicationActivity.class);
        intent.putExtra("ideaId", "i1");
        intent.putExtra("name", "夏日创意(广告)");
        intent.putExtra("price", "300");
        intent.putExtra("priceType", "0");
        intent.putExtra("isFree", "1");
        return Robolectric.buildActivity(IdealApplicationActivity.class, intent).setup().get();
    }

    @Test
    public void anIdeaFromTheListIsAppliedFor() {
        AppTestSupport.backend().reply("content/originality/getAllOriginality", "{\"status\":\"1\",\"data\":{\"list\":[{"
                + "\"ideaId\":\"i1\",\"ideaTitle\":\"夏日创意\",\"ideaUser\":\"林一\",\"ideaContent\":\"海边\",\"isFree\":\"1\",\"score\":\"8\"}]}}");
        Intent all = new Intent(RuntimeEnvironment.getApplication(), IdealsAllListActivity.class);
        all.putExtra("title", "广告");
        all.putExtra("type", "04");
        IdealsAllListActivity ideas = Robolectric.buildActivity(IdealsAllListActivity.class, all).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(ideas).contains("夏日创意"));
        assertEquals("04", AppTestSupport.backend().last("content/originality/getAllOriginality").fields.get("type"));
        ListView list = (ListView) ideas.findViewById(R.id.x_list_view);
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(ideas).getNextStartedActivity();
        assertEquals("i1", detail.getStringExtra("ideaId"));

        AppTestSupport.backend().reply("content/originality/getOriginalityById", "{\"status\":\"1\",\"data\":{\"list\":[{"
                + "\"ideaId\":\"i1\",\"ideaTitle\":\"夏日创意\",\"ideaUser\":\"林一\",\"creationDate\":\"2024-06-01 08:00:00\","
                + "\"isFree\":\"1\",\"ideaContent\":\"海边\",\"createdBy\":\"3\",\"type\":\"04\",\"price\":\"300\",\"priceType\":\"0\","
                + "\"score\":\"8\",\"contractId\":\"\",\"teamworkId\":\"\"}]}}");
        WantDetailsActivity want = Robolectric.buildActivity(WantDetailsActivity.class, detail).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(want).contains("（作者：林一）"));
        want.findViewById(R.id.invet_consult).performClick();
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.checkbox)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.call_phone).performClick();
        Intent apply = shadowOf(want).getNextStartedActivity();
        assertEquals("夏日创意(广告)", apply.getStringExtra("name"));

        AppTestSupport.backend().reply("content/originality/saveCreativeApplication", "{\"status\":\"1\"}");
        IdealApplicationActivity form = Robolectric.buildActivity(IdealApplicationActivity.class, apply).setup().get();
        assertTrue(AppTestSupport.texts(form).contains("¥300"));
        ((EditText) form.findViewById(R.id.tv_contact)).setText("小王");
        ((EditText) form.findViewById(R.id.tv_phone)).setText("13800138000");
        form.findViewById(R.id.tv_next_step).performClick();
        AppTestSupport.idleUntil(form::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800138000", AppTestSupport.backend().last("content/originality/saveCreativeApplication").fields.get("mobileNum"));
    }

    @Test
    public void anApplicationNeedsAContactAndAValidPhone() {
        IdealApplicationActivity form = application();
        form.findViewById(R.id.tv_next_step).performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tv_contact)).setText("小王");
        ((EditText) form.findViewById(R.id.tv_phone)).setText("12345");
        form.findViewById(R.id.tv_next_step).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        AppTestSupport.backend().reply("content/originality/saveCreativeApplication", "{\"status\":\"0\"}");
        ((EditText) form.findViewById(R.id.tv_phone)).setText("13800138000");
        form.findViewById(R.id.tv_next_step).performClick();
        AppTestSupport.idleUntil(() -> "申请失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
