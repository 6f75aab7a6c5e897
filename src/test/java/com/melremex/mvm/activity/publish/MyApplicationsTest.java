package com.melremex.mvm.activity.publish;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.adapplication.AdapplicationActivity;
import com.melremex.mvm.activity.my.adpositionapplication.MyAdContentActivity;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Applying for an advertisement: medium type, descriptions written on their own screen, supported forms, sent. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationsTest {
    /**
     * Rebuilt in setUp for each test, so clicks and results from one test never carry into the
     * next.
     */
    private AdapplicationActivity apply;

    @Before
    public void setUp() {
        // Has to run before logIn and before any reply is registered, since both rely on the
        // support state it prepares.
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "张三");
        // Registered before the screen is built so the reply is there for any request the screen
        // makes while it is being set up.
        backend().reply("content/advertLocation/getSysParaRelationVOList", AdvertisementPublishTest.PARAMS);
        // as the advertisement's detail screen opens it
        apply = Robolectric.buildActivity(AdapplicationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdapplicationActivity.class).putExtra("advertId", "a9")).setup().get();
        // Runs pending work so the replies have been applied to the lists before a test clicks
        // their rows.
        AppTestSupport.idle();
    }

    /** Writes the text on the description screen the field opens and hands its result back. */
    private void write(int field, String text) {
        // The field's click is expected to start the editor; getNextStartedActivity consumes that
        // intent, so each write sees only its own.
        apply.findViewById(field).performClick();
        Intent open = shadowOf(apply).getNextStartedActivity();
        MyAdContentActivity editor = Robolectric.buildActivity(MyAdContentActivity.class, open).setup().get();
        // The editor must show the title the intent carried, which proves the intent reached it
        // intact.
        assertTrue(AppTestSupport.texts(editor).contains(open.getStringExtra("title")));
        ((TextView) editor.findViewById(R.id.tv_self_introduce_content)).setText(text);
        // The submit view is expected to set the editor's result, which the next step reads back.
        editor.findViewById(R.id.write_comment).performClick();
        // Delivers the editor's result code and intent to the apply screen as a returning activity
        // would; without it the field stays empty.
        shadowOf(apply).receiveResult(open, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void sendsAnAdvertisementApplication() {
        backend().reply("content/advert/saveAdvertApplyInfo", "{\"status\":\"1\"}");
        ((RecyclerView) apply.findViewById(R.id.lv_media_type)).getChildAt(0).performClick();
        // The first row's type ends up as mediumType m1 in the request, as the assertions below
        // expect.
        write(R.id.tv_conten, "影院大屏");
        // The forms grid is a RecyclerView nested in the first row of lv_printing, so the outer
        // row is looked up first.
        RecyclerView forms = ((RecyclerView) apply.findViewById(R.id.lv_printing)).getChildAt(0).findViewById(R.id.gridview);
        forms.getChildAt(0).performClick();
        write(R.id.tv_price, "每周五千元");
        // Text written on the editor screen shows on the apply screen, proving the result was
        // applied there.
        assertTrue(AppTestSupport.texts(apply).contains("影院大屏"));

        apply.findViewById(R.id.tv_next_step).performClick();
        AppTestSupport.idle();
        BackendStandIn.Recorded sent = backend().last("content/advert/saveAdvertApplyInfo");
        assertEquals("a9", sent.fields.get("advertId"));
        assertEquals("m1", sent.fields.get("mediumType"));
        assertEquals("影院大屏", sent.fields.get("mediumDesc"));
        assertEquals("每周五千元", sent.fields.get("advertOffer"));
        // The user id is the one passed to logIn in setUp.
        assertEquals("12", sent.fields.get("userId"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
    }

    @Test
    public void requiredFieldsAndAFailedReply() {
        apply.findViewById(R.id.tv_next_step).performClick();
        assertEquals("请选择媒介类型", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) apply.findViewById(R.id.lv_media_type)).getChildAt(0).performClick();
        apply.findViewById(R.id.tv_next_step).performClick();
        assertEquals("请输入媒介描述", ShadowToast.getTextOfLatestToast());
        // Both refusals stop at the toast; nothing reaches the save endpoint.
        assertNull(backend().last("content/advert/saveAdvertApplyInfo"));

        write(R.id.tv_conten, "影院大屏");
        ((RecyclerView) ((RecyclerView) apply.findViewById(R.id.lv_printing)).getChildAt(0).findViewById(R.id.gridview)).getChildAt(0).performClick();
        write(R.id.tv_price, "面议");
        apply.findViewById(R.id.tv_next_step).performClick(); // no reply: the backend fails
        AppTestSupport.idle();
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        // A failed save keeps the screen open so the form can be sent again.
        assertTrue(!apply.isFinishing());
    }
}
