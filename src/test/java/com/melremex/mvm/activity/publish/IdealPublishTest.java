/*
 * Robolectric tests for publishing an ideal on PublishIdealActivity. setUp queues the user-info
 * reply and builds the screen. submit clicks tv_sure and idles. After a valid submit,
 * confirmOriginality works the dialog that follows, and only then is the saveIdea request sent.
 * The tests cover the field values sent, the order of validation messages, a failed reply, and the
 * two introduction editors, which close without returning anything.
 */
package com.melremex.mvm.activity.publish;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.pubishideals.DetailsIntroduceActivity;
import com.melremex.mvm.activity.publish.pubishideals.PublishIdealActivity;
import com.melremex.mvm.activity.publish.pubishideals.SimpleIntroduceActivity;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An ideal: title, type and fee, confirmed originality, sent to the backend for review. */
@RunWith(RobolectricTestRunner.class)
public class IdealPublishTest {
    /**
     * Built fresh in setUp for every test.
     */
    private PublishIdealActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "张三");
        // Queued before the screen is built, so a request the screen sends while opening finds it.
        backend().reply("mvm_store/getUserInfo", "{\"status\":\"1\",\"data\":{\"userType\":\"0\",\"is_UserCertificate\":\"Y\",\"audit_state\":\"02\"}}");
        // as the publish tab opens it
        activity = Robolectric.buildActivity(PublishIdealActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishIdealActivity.class)).setup().get();
        AppTestSupport.idle();
    }

    /**
     * The idle lets a request started by the click complete before the caller checks toasts or
     * recorded requests.
     */
    private void submit() {
        activity.findViewById(R.id.tv_sure).performClick();
        AppTestSupport.idle();
    }

    /**
     * Ticks the latest dialog's checkbox, then clicks call_phone, the button these tests use to
     * confirm.
     */
    private void confirmOriginality() {
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.checkbox).performClick();
        confirm.findViewById(R.id.call_phone).performClick();
        AppTestSupport.idle();
    }

    @Test
    public void submitsAFreeIdealForReview() {
        backend().reply("content/suggest/saveIdea", "{\"status\":\"1\"}");
        ((EditText) activity.findViewById(R.id.tv_title)).setText("一部关于海的电影");
        ((EditText) activity.findViewById(R.id.tv_author)).setText("张三");
        RecyclerView types = activity.findViewById(R.id.lv_media_type);
        types.getChildAt(1).performClick(); // 影像作品
        // cx_free is what makes isFree "0" in the request.
        activity.findViewById(R.id.cx_free).performClick();
        submit();
        confirmOriginality();

        BackendStandIn.Recorded sent = backend().last("content/suggest/saveIdea");
        assertEquals("一部关于海的电影", sent.fields.get("ideaTitle"));
        // Row 1 of the type list is sent as type "03".
        assertEquals("03", sent.fields.get("type"));
        assertEquals("0", sent.fields.get("isFree"));
        // The submit sends an empty isSave, and createdBy is the logged-in user "12".
        assertEquals("", sent.fields.get("isSave"));
        assertEquals("12", sent.fields.get("createdBy"));
        Intent done = shadowOf(activity).getNextStartedActivity();
        // A successful submit opens PublishSubmitScuessActivity.
        assertEquals(PublishSubmitScuessActivity.class.getName(), done.getComponent().getClassName());
    }

    @Test
    public void requiredFieldsAndAFailedReply() {
        // The messages come in form order: the title, then the type, then, once cx_charge is
        // chosen, the price range.
        submit();
        assertEquals("请输入想法标题", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.tv_title)).setText("想法");
        submit();
        assertEquals("请选择想法类型", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) activity.findViewById(R.id.lv_media_type)).getChildAt(0).performClick();
        activity.findViewById(R.id.cx_charge).performClick();
        submit();
        assertEquals("请输入价格区间", ShadowToast.getTextOfLatestToast());
        // No request goes out while validation fails.
        assertNull(backend().last("content/suggest/saveIdea"));

        ((EditText) activity.findViewById(R.id.time_start)).setText("100");
        ((EditText) activity.findViewById(R.id.time_end)).setText("50");
        // With 100 as the start and 50 as the end the range is rejected, so the start must not
        // exceed the end.
        submit();
        assertEquals("请输入正确的价格区间", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.time_end)).setText("200");
        submit();
        confirmOriginality(); // no reply for saveIdea: the backend fails
        // The two bounds are joined with a hyphen: 100 and 200 give "100-200".
        assertEquals("100-200", backend().last("content/suggest/saveIdea").fields.get("price"));
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        // A failed submit stays on the form and opens no success screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theDetailsScreenGoesBackByItsBackButtonWithoutItsText() {
        // The details editor is built from the intent the form started, and text is typed into it
        // first.
        activity.findViewById(R.id.tv_detail_introduction).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        DetailsIntroduceActivity details = Robolectric.buildActivity(DetailsIntroduceActivity.class, open).setup().get();
        ((EditText) details.findViewById(R.id.tv_self_introduce_content)).setText("海边的故事");
        // fl_back finishes the editor with RESULT_CANCELED, even though text was typed.
        AppTestSupport.tap(details.findViewById(R.id.fl_back));
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(details).getResultCode());
    }

    /** The short-introduction editor the form opens closes by the arrow of its title bar, handing nothing back. */
    @Test
    public void theIntroductionEditorClosesByItsBackArrow() {
        // The short-introduction editor is built from the intent the form started.
        activity.findViewById(R.id.tv_self_introduction).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        SimpleIntroduceActivity editor = Robolectric.buildActivity(SimpleIntroduceActivity.class, sent).setup().get();
        AppTestSupport.tap(editor.findViewById(R.id.fl_back));
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
    }
}
