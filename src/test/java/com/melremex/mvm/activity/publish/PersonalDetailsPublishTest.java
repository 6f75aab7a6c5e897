package com.melremex.mvm.activity.publish;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.publishpersonaldetails.AssociatePersonActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.CooperationIntentionActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.PublicPersonalInforActivity;
import com.melremex.mvm.bean.PublicPersonBasicBean;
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

/** Personal details: the portrait goes up as a file, the form is saved to the backend. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsPublishTest {
    private PublicPersonalInforActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "张三");
        backend().reply("artist_product/personnelParameter/getAllBox.do", "{\"status\":\"1\",\"data\":{\"countryList\":[{\"id\":\"1\",\"name\":\"中国\"}],"
                + "\"nationList\":[],\"bloodTypeList\":[],\"typeList\":[],\"professionList\":[],\"subjectList\":[],\"workSubjectList\":[],\"currencyTypeList\":[]}}");
        activity = Robolectric.buildActivity(PublicPersonalInforActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublicPersonalInforActivity.class)).setup().get();
        AppTestSupport.idle();
    }

    @Test
    public void uploadsThePortraitAndSavesTheForm() throws Exception {
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s1\"}}");
        backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"nginxPath\":\"http://img/face.jpg\"}");
        backend().reply("artist_product/personnelRelease/insertInformation.do", "{\"status\":\"1\"}");

        activity.findViewById(R.id.avatar).performClick();
        PublishTests.tapInDialog("从相册中选择");
        Intent pick = shadowOf(activity).getNextStartedActivity();
        File face = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        try (FileOutputStream o = new FileOutputStream(face)) {
            o.write(new byte[]{1, 2, 3});
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(face)));
        AppTestSupport.idleUntil(() -> backend().last("mvm_file/servlet/UploadHandleServlet") != null);
        BackendStandIn.Recorded upload = backend().last("mvm_file/servlet/UploadHandleServlet");
        assertEquals(3, upload.files.get("ff").length);
        assertEquals("01010701", upload.headers.get("dirId"));
        assertEquals("s1", upload.headers.get("serverId"));
        AppTestSupport.idle();

        // the name comes back from the association screen
        activity.findViewById(R.id.tv_name).performClick();
        Intent associate = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssociatePersonActivity.class.getName(), associate.getComponent().getClassName());
        shadowOf(activity).receiveResult(associate, 11, new Intent().putExtra("name", "李四").putExtra("personid", ""));
        activity.findViewById(R.id.tv_gender).performClick();
        PublishTests.tapInDialog("男");

        activity.findViewById(R.id.tv_save).performClick();
        AppTestSupport.idle();
        BackendStandIn.Recorded saved = backend().last("artist_product/personnelRelease/insertInformation.do");
        assertEquals("http://img/face.jpg", saved.fields.get("pictureUrl"));
        assertEquals("李四", saved.fields.get("name"));
        assertEquals("1", saved.fields.get("sex"));
        assertEquals("00", saved.fields.get("checkState"));
        assertEquals("12", saved.fields.get("userId"));
        assertTrue(AppTestSupport.texts(activity).contains("李四"));
    }

    @Test
    public void aNewPersonReachesTheCooperationStepWithNoScheduleYet() {
        // as the related-information step opens it for a person not published before
        PublicPersonBasicBean person = new PublicPersonBasicBean();
        person.setName("李四");
        Intent cooperation = new Intent(activity, CooperationIntentionActivity.class)
                .putExtra("publicPersonBasicBean", person).putExtra("personnelId", "").putExtra("state", false);
        CooperationIntentionActivity step = Robolectric.buildActivity(CooperationIntentionActivity.class, cooperation).setup().get();
        backend().reply("artist_product/personnelRelease/insertInformation.do", "{\"status\":\"1\"}");
        AppTestSupport.tap(step.findViewById(R.id.tv_save));
        AppTestSupport.idleUntil(() -> backend().last("artist_product/personnelRelease/insertInformation.do") != null);
        BackendStandIn.Recorded saved = backend().last("artist_product/personnelRelease/insertInformation.do");
        assertEquals("李四", saved.fields.get("name"));
        assertEquals("[]", saved.fields.get("scheduleList"));
    }

    @Test
    public void requiredFieldsAndAFailedSave() {
        activity.findViewById(R.id.tv_next_step).performClick();
        assertEquals("请上传封面图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        backend().reply("artist_product/personnelRelease/insertInformation.do", "{\"status\":\"0\"}");
        activity.findViewById(R.id.tv_save).performClick();
        AppTestSupport.idle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
}
