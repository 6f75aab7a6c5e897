package com.melremex.mvm.activity.login;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {

    @Before
    public void setUp() {
        // Each test starts logged in as user 12, the value the person test expects as userId. The
        // storage and upload endpoints always answer the same way, so every picked photo resolves
        // to the same picture URL.
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "zhang");
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s1\"}}");
        backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"nginxPath\":\"http://pic.test/card.jpg\"}");
    }

    /**
     * The type extra is the only input these screens get here. An empty string is used for a
     * first-time form, and "个人认证" selects which details the approved screen loads. setup() takes
     * the activity through create, start and resume before it is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a photo slot and answers the picker with a small picture file. */
    private static void pickPhoto(Activity a, int slot) throws Exception {
        File photo = File.createTempFile("card", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The upload count is taken before the tap, so the wait below ends only once this pick's
        // own upload has arrived, not an earlier one.
        int before = backend().requests("mvm_file/servlet/UploadHandleServlet").size();
        a.findViewById(slot).performClick();
        // The tap launches a picker for a result. The test answers that same intent with the file
        // URI, as a gallery would.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppTestSupport.idleUntil(() -> backend().requests("mvm_file/servlet/UploadHandleServlet").size() > before);
        // One more idle lets the upload reply be handled and the picture URL stored before the
        // next step.
        AppTestSupport.idle();
    }

    @Test
    public void aPersonSendsNameNumberAndPhotosAndWaitsForTheReview() throws Exception {
        ApprovePersonActivity person = open(ApprovePersonActivity.class, "");
        ((EditText) person.findViewById(R.id.real_name)).setText("张三");
        ((EditText) person.findViewById(R.id.id_card_number)).setText("110101199001011234");
        pickPhoto(person, R.id.id_card_front);
        pickPhoto(person, R.id.id_card_back);
        pickPhoto(person, R.id.id_card_hold);
        // The reply is queued just before commit. Before this point the approve endpoint has no
        // answer.
        backend().reply(UrlCollect.PERSON_APPROVE, "{\"status\":\"1\"}");
        person.findViewById(R.id.commit).performClick();
        // Finishing marks a successful submit. The refused case shows the screen staying open.
        AppTestSupport.idleUntil(person::isFinishing);

        BackendStandIn.Recorded sent = backend().last(UrlCollect.PERSON_APPROVE);
        assertEquals("12", sent.fields.get("userId"));
        assertEquals("张三", sent.fields.get("real_name"));
        assertEquals("110101199001011234", sent.fields.get("id_card_number"));
        // Only the hold photo's URL is checked, since all three uploads return the same URL.
        assertEquals("http://pic.test/card.jpg", sent.fields.get("id_card_hold_picture"));
        Intent waiting = shadowOf(person).getNextStartedActivity();
        assertEquals(ApproveingActivity.class.getName(), waiting.getComponent().getClassName());
        // On success the form opens the waiting screen and passes the approval kind as its type.
        assertEquals("个人认证", waiting.getStringExtra("type"));
    }

    @Test
    public void anIncompleteFormAndAFailedReplyAreRefused() throws Exception {
        ApprovePersonActivity person = open(ApprovePersonActivity.class, "");
        ((EditText) person.findViewById(R.id.real_name)).setText("张三");
        person.findViewById(R.id.commit).performClick();
        // With only the name filled, the form shows the toast and sends nothing, which the null
        // last-request check proves.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        assertNull(backend().last(UrlCollect.PERSON_APPROVE));

        ApproveCompanyActivity company = open(ApproveCompanyActivity.class, "");
        // A company form with nothing filled gets the same toast.
        company.findViewById(R.id.commit).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        ((EditText) person.findViewById(R.id.id_card_number)).setText("110101199001011234");
        pickPhoto(person, R.id.id_card_front);
        pickPhoto(person, R.id.id_card_back);
        pickPhoto(person, R.id.id_card_hold);
        backend().reply(UrlCollect.PERSON_APPROVE, "{\"status\":\"0\"}");
        person.findViewById(R.id.commit).performClick();
        // A status of "0" gives a failure toast, and the form stays open so the user can retry.
        AppTestSupport.idleUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(person.isFinishing());
    }

    @Test
    public void aCompanyChoosesItsTheatreChainAndSendsItsLicence() throws Exception {
        // The chain list is queued before the screen opens and is fetched after creation, which
        // the idle below waits for. Cinema 7 becomes the first row.
        backend().reply(UrlCollect.COMPANY_APPROVE_YUANXIAN, "{\"status\":\"1\",\"data\":[{\"cinema_id\":7,\"cinema_alias\":\"星光院线\"}]}");
        ApproveCompanyActivity company = open(ApproveCompanyActivity.class, "");
        AppTestSupport.idle();
        int[] fields = {R.id.enterprise_name, R.id.enterprise_as, R.id.enterprise_legalperson,
                R.id.legalperson_identity_number, R.id.enterprise_license_num};
        for (int id : fields) {
            ((EditText) company.findViewById(id)).setText("v" + id);
        }
        // Choosing this type is what the later assertion sees as enterprise_type "02".
        company.findViewById(R.id.type_yingyuan).performClick();
        company.findViewById(R.id.cinemas).performClick();
        android.support.v7.widget.RecyclerView chains = company.findViewById(R.id.yx_list);
        // The RecyclerView creates rows only after measure and layout, so this forced pass is
        // needed before getChildAt(0) returns anything.
        chains.measure(0, 0);
        chains.layout(0, 0, 480, 400);
        chains.getChildAt(0).findViewById(R.id.name).performClick();
        pickPhoto(company, R.id.enterprise_license_picture);
        pickPhoto(company, R.id.legalperson_identity_front_picture);
        pickPhoto(company, R.id.legalperson_identity_back_picture);
        backend().reply(UrlCollect.COMPANY_APPROVE, "{\"status\":\"1\"}");
        company.findViewById(R.id.commit).performClick();
        AppTestSupport.idleUntil(company::isFinishing);

        BackendStandIn.Recorded sent = backend().last(UrlCollect.COMPANY_APPROVE);
        assertEquals("02", sent.fields.get("enterprise_type"));
        // The numeric cinema_id from the chain list is sent as the string "7", and its alias goes
        // in the cinemas field.
        assertEquals("7", sent.fields.get("cinema_id"));
        assertEquals("星光院线", sent.fields.get("cinemas"));
        assertEquals("http://pic.test/card.jpg", sent.fields.get("enterprise_license_picture"));
        assertEquals("企业认证", shadowOf(company).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void aRefusedApprovalShowsItsReasonAndReopensTheForm() {
        Intent fail = new Intent(RuntimeEnvironment.getApplication(), ApproveFailActivity.class)
                .putExtra("title", "个人认证").putExtra("reason", "照片不清晰");
        ApproveFailActivity refused = Robolectric.buildActivity(ApproveFailActivity.class, fail).setup().get();
        // The reason extra is shown after a fixed prefix.
        assertTrue(AppTestSupport.texts(refused).contains("失败原因：照片不清晰"));
        refused.findViewById(R.id.commit).performClick();
        Intent again = shadowOf(refused).getNextStartedActivity();
        assertEquals(ApprovePersonActivity.class.getName(), again.getComponent().getClassName());
        // Commit reopens the person form with the title plus a suffix as its type. This is how a
        // refused form is told apart from a first-time one.
        assertEquals("个人认证未通过", again.getStringExtra("type"));
    }

    @Test
    public void anApprovedUserSeesTheMaskedNumberAndTheDetails() {
        backend().reply(UrlCollect.APPROVE_OK_PERSON, "{\"status\":\"1\",\"data\":{\"real_name\":\"张三\",\"id_card_number\":\"110101199001011234\"}}");
        ApproveOkActivity ok = open(ApproveOkActivity.class, "个人认证");
        // The 18-digit number is masked down to its first and last characters, with asterisks
        // between them.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(ok).contains("1***************4"));
        assertTrue(AppTestSupport.texts(ok).contains("张三"));
        ok.findViewById(R.id.base_info_layout).performClick();
        // The details screen is built from the intent that the base info tap started, so it reads
        // whatever extras the approved screen passed.
        ApproveInfoActivity info = Robolectric.buildActivity(ApproveInfoActivity.class, shadowOf(ok).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(info).contains("1***************4"));
    }
}
