/*
 * Drives the personal-details publishing screens under Robolectric. Each test builds an activity
 * from an Intent shaped like the one its caller sends, taps views, answers started screens with
 * receiveResult, and then checks both the screen and the requests recorded by backend(). setUp
 * logs in and queues a successful options reply before building the basic-information form, so
 * most tests start from a form whose option lists loaded. Tests that need refused options clear
 * the backend and the share_data preferences and build their own form. Album uploads go in one
 * order: a storage-server request, then a file post whose part ff carries the picked bytes. The
 * private helpers open, pick and person chain screens together by checking the started Intent's
 * target and feeding back a chosen result.
 */
package com.melremex.mvm.activity.publish;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.publishpersonaldetails.AssociatePersonActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.AssociateWorksActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.ContractDocumentationActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.CooperationIntentionActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.ExpectedSalaryActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.HonorsAndAchievementActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.HonorsAndAchievementListActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.IndividualLabelActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.JobPickActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.PerSonalExperActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.PersonalExperienceActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.PersonalExperienceListActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.PersonalPhotosActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.PersonalWorksActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.PersonalWorksListActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.PublicPersonalInforActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.RelatedInformationActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.SelfIntroductionActivity;
import com.melremex.mvm.bean.AssociateWorkBean;
import com.melremex.mvm.bean.PublicPersonBasicBean;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Personal details: the portrait goes up as a file, the form is saved to the backend. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsPublishTest {
    /**
     * The basic-information form, built fresh in setUp for each test; tests that reach other
     * screens build those separately and use this one only as a starting point.
     */
    private PublicPersonalInforActivity activity;

    @Before
    public void setUp() {
        // Runs before the login and the replies below so they are made on the state it prepares;
        // logIn sets user id 12, which the save request must later carry as userId.
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "张三");
        // The options reply must be queued before the activity is built, because the form sends
        // getAllBox.do while it starts. Status 1 marks the reply as accepted, unlike the status 0
        // the refusal tests send. One country with empty lists for the rest is enough to count as
        // loaded.
        backend().reply("artist_product/personnelParameter/getAllBox.do", "{\"status\":\"1\",\"data\":{\"countryList\":[{\"id\":\"1\",\"name\":\"中国\"}],"
                + "\"nationList\":[],\"bloodTypeList\":[],\"typeList\":[],\"professionList\":[],\"subjectList\":[],\"workSubjectList\":[],\"currencyTypeList\":[]}}");
        // setup() moves the activity through create, start and resume, so its views exist and its
        // start-up request has been sent.
        activity = Robolectric.buildActivity(PublicPersonalInforActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublicPersonalInforActivity.class)).setup().get();
        // Lets queued work run so the options reply is handled before any test taps a picker.
        AppTestSupport.idle();
    }

    @Test
    public void uploadsThePortraitAndSavesTheForm() throws Exception {
        // All three replies are queued up front because the upload and the save run
        // asynchronously. The server id s1 from the first reply must reappear as a header on the
        // file post.
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s1\"}}");
        backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"nginxPath\":\"http://img/face.jpg\"}");
        backend().reply("artist_product/personnelRelease/insertInformation.do", "{\"status\":\"1\"}");

        // The avatar tap opens a choice dialog, and its album entry starts the picker Intent that
        // is read just below.
        activity.findViewById(R.id.avatar).performClick();
        PublishTests.tapInDialog("从相册中选择");
        // getNextStartedActivity removes the Intent from the queue, so it is kept here and
        // answered with that same Intent.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // A real three-byte file in the cache directory gives the upload something to read; the
        // length 3 is what the check on part ff expects.
        File face = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        try (FileOutputStream o = new FileOutputStream(face)) {
            o.write(new byte[]{1, 2, 3});
        }
        // RESULT_OK with a file Uri as data is how the album's choice reaches the form.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(face)));
        // The upload finishes off the main looper, so the test idles until the file post is
        // recorded rather than idling once.
        AppTestSupport.idleUntil(() -> backend().last("mvm_file/servlet/UploadHandleServlet") != null);
        BackendStandIn.Recorded upload = backend().last("mvm_file/servlet/UploadHandleServlet");
        // The posted part ff must hold exactly the written bytes, so 3 here shows the whole file
        // went up.
        assertEquals(3, upload.files.get("ff").length);
        // dirId is checked as the literal the form sends. serverId repeats s1 from the storage
        // reply, which shows the post is made only after that reply.
        assertEquals("01010701", upload.headers.get("dirId"));
        assertEquals("s1", upload.headers.get("serverId"));
        // A further idle lets the upload reply's nginxPath reach the form, so the save below can
        // send it as pictureUrl.
        AppTestSupport.idle();

        // the name comes back from the association screen
        activity.findViewById(R.id.tv_name).performClick();
        // The name row must open the association screen rather than an editor. It answers with
        // result code 11, the name 李四 and an empty personid.
        Intent associate = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssociatePersonActivity.class.getName(), associate.getComponent().getClassName());
        shadowOf(activity).receiveResult(associate, 11, new Intent().putExtra("name", "李四").putExtra("personid", ""));
        // The gender dialog's 男 entry is what the save later sends as sex 1.
        activity.findViewById(R.id.tv_gender).performClick();
        PublishTests.tapInDialog("男");

        activity.findViewById(R.id.tv_save).performClick();
        AppTestSupport.idle();
        BackendStandIn.Recorded saved = backend().last("artist_product/personnelRelease/insertInformation.do");
        // Each field is read from the recorded request body. The picture comes from the upload
        // reply, the name from the association result and userId from the login in setUp.
        // checkState is the literal 00 the form sends on save.
        assertEquals("http://img/face.jpg", saved.fields.get("pictureUrl"));
        assertEquals("李四", saved.fields.get("name"));
        assertEquals("1", saved.fields.get("sex"));
        assertEquals("00", saved.fields.get("checkState"));
        assertEquals("12", saved.fields.get("userId"));
        // The chosen name must also show on the form itself, not only in the request.
        assertTrue(AppTestSupport.texts(activity).contains("李四"));
    }

    /** The next step's add entries open their lists ready to add, and its back arrow hands the lists back. */
    @Test
    public void theRelatedInformationsAddEntriesAndBackArrowAreTapped() {
        // A person with only a birthday is enough for the related-information screen to open.
        PublicPersonBasicBean person = new PublicPersonBasicBean();
        person.setBirthday("1990-01-01");
        // as 下一步 of the basic information hands the person on
        Intent next = new Intent(RuntimeEnvironment.getApplication(), RelatedInformationActivity.class)
                .putExtra("publicPersonBasicBean", person).putExtra("personnelId", "").putExtra("state", false);
        RelatedInformationActivity related = Robolectric.buildActivity(RelatedInformationActivity.class, next).setup().get();
        // a new person's sections hold nothing yet: each shows its add entry, none its 查看全部
        assertFalse(AppTestSupport.texts(related).contains("查看全部"));
        // The two arrays are read in step: add entry i must start list screen i.
        int[] adds = {R.id.ll_add_experience, R.id.ll_add_work, R.id.ll_add_honor};
        Class<?>[] lists = {PersonalExperienceListActivity.class, PersonalWorksListActivity.class, HonorsAndAchievementListActivity.class};
        for (int i = 0; i < adds.length; i++) {
            AppTestSupport.tap(related.findViewById(adds[i]));
            Intent list = shadowOf(related).getNextStartedActivity();
            assertEquals(lists[i].getName(), list.getComponent().getClassName());
            // The add route sends tag true. The 查看全部 route in the other tests sends false.
            assertTrue(list.getBooleanExtra("tag", false));
        }
        // The photo section opens the album dialog instead of a list screen. The dialog is
        // dismissed so it does not stay open over the back tap.
        AppTestSupport.tap(related.findViewById(R.id.ll_add_photo));
        assertNotNull(PublishTests.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择"));
        ShadowDialog.getLatestDialog().dismiss();

        // The back arrow must finish the screen with result code 10 rather than RESULT_CANCELED.
        AppTestSupport.tap(related.findViewById(R.id.fl_back));
        assertTrue(related.isFinishing());
        assertEquals(10, shadowOf(related).getResultCode());
    }

    /** In the works list's edit mode a work is picked by a tap on its row and deleted, then the rest by 全选. */
    @Test
    public void aWorkPickedByItsRowIsDeleted() {
        // Both works share type 1 and the show date 2020-05-01, so they fall under one type and
        // one year; only their names tell the rows apart.
        ArrayList<PublicPersonBasicBean.ProductionList> held = new ArrayList<>();
        for (String name : new String[]{"长河", "远山"}) {
            PublicPersonBasicBean.ProductionList work = new PublicPersonBasicBean.ProductionList();
            work.setProductionName(name);
            work.setProductionType("1");
            work.setProductionTypeName("电影");
            work.setCategoryIdName("演员");
            work.setDirectorName("林一");
            work.setPrortagonistName("王二");
            work.setShowTime("2020-05-01");
            held.add(work);
        }
        // as 查看全部 of the related information opens the works
        Intent all = new Intent(RuntimeEnvironment.getApplication(), PersonalWorksListActivity.class)
                .putExtra("tag", false).putExtra("date", "1990-01-01").putExtra("personWorksBeanList", held);
        // As on the 查看全部 route, tag is false and a date is given; the works travel as a
        // Serializable ArrayList extra.
        PersonalWorksListActivity works = Robolectric.buildActivity(PersonalWorksListActivity.class, all).setup().get();
        // Lets start-up work settle before the ListView is filled.
        AppTestSupport.idle();
        // the two works of 2020 stand under one year header
        shadowOf((ListView) works.findViewById(R.id.lv_person_works_list)).populateItems();
        // Robolectric does not lay out ListView rows on its own, so populateItems above builds
        // them. Counting texts that start with 2020年 then gives 1 even with two works, which shows
        // the header is made per year and not per row.
        assertEquals(1, AppTestSupport.texts(works).stream().filter(t -> t.startsWith("2020年")).count());
        // write_comment turns on edit mode. The first rl_item found, the row of 长河, is tapped to
        // mark it, and tv_confirm deletes the marked work.
        works.findViewById(R.id.write_comment).performClick();
        AppTestSupport.tap(works.findViewById(R.id.rl_item));
        works.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idle();
        // The 全部 count follows the list: two works minus one deleted leaves 全部(1), with only 远山
        // showing.
        assertTrue(AppTestSupport.texts(works).containsAll(Arrays.asList("全部(1)", "远山")));
        assertFalse(AppTestSupport.texts(works).contains("长河"));

        // Edit mode is entered again. 全选 marks the one work left, so confirm empties the list to
        // 全部(0).
        works.findViewById(R.id.write_comment).performClick();
        works.findViewById(R.id.tv_select).performClick();
        works.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idle();
        assertTrue(AppTestSupport.texts(works).contains("全部(0)"));
        assertFalse(AppTestSupport.texts(works).contains("远山"));
        // onBackPressed sets the result. An empty list there shows the deletions reached the data
        // handed back, not only the view.
        works.onBackPressed();
        assertEquals(0, ((List<?>) shadowOf(works).getResultIntent().getSerializableExtra("personWorksBeanList")).size());
    }

    /** 发布对象: the authorization letter is asked for only when another artist is published. */
    @Test
    public void theAuthorizationLetterShowsOnlyForAnotherArtist() {
        // isShown is false while the view or any ancestor is hidden, so it checks what the user
        // sees rather than one view's own flag.
        View letter = activity.findViewById(R.id.iv_collecting_note);
        assertFalse(letter.isShown());
        // 发布其它艺人 must show the letter, and 发布本人 afterwards must hide it again, so the switch works
        // in both directions.
        activity.findViewById(R.id.tv_publish_objects).performClick();
        PublishTests.tapInDialog("发布其它艺人");
        assertTrue(letter.isShown());
        activity.findViewById(R.id.tv_publish_objects).performClick();
        PublishTests.tapInDialog("发布本人");
        assertFalse(letter.isShown());
    }

    @Test
    public void requiredFieldsAndAFailedSave() {
        // No cover image has been uploaded, so 下一步 must stop at the 请上传封面图片 toast and start no
        // screen; getNextStartedActivity is null when nothing was started.
        activity.findViewById(R.id.tv_next_step).performClick();
        assertEquals("请上传封面图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Status 0 is a refusal. The form must report it with 保存失败 instead of treating the save as
        // done.
        backend().reply("artist_product/personnelRelease/insertInformation.do", "{\"status\":\"0\"}");
        activity.findViewById(R.id.tv_save).performClick();
        AppTestSupport.idle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
    /** Options refused with nothing cached, a refused storage server and a save lost on the network: none blocks or crashes the form. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void refusedOptionsAndFailedUploadsAndSavesAreShown() throws Exception {
        // Clearing both the backend and the share_data preferences removes setUp's reply and any
        // cached options. Otherwise the form would already hold options and would not ask again.
        backend().clear();
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).edit().clear().commit();
        // With options refused, the new form must still start, and it must send exactly one
        // request.
        backend().reply("artist_product/personnelParameter/getAllBox.do", "{\"status\":\"0\"}");
        PublicPersonalInforActivity form = Robolectric.buildActivity(PublicPersonalInforActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublicPersonalInforActivity.class)).setup().get();
        AppTestSupport.idle();
        assertEquals(1, backend().requests("artist_product/personnelParameter/getAllBox.do").size());
        // 国籍 without the options asks for them again and opens no picker
        AppTestSupport.tap(form.findViewById(R.id.tv_nationality));
        // Lets the repeated options request be sent and answered before counting.
        AppTestSupport.idle();
        assertNull(shadowOf(form).getNextStartedActivity());
        // The count rising from 1 to 2 shows the tap asked again, and the null above shows it
        // opened no picker.
        assertEquals(2, backend().requests("artist_product/personnelParameter/getAllBox.do").size());

        // This time the storage server refuses, so no file post may follow; the test waits on the
        // storage request instead.
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"0\"}");
        form.findViewById(R.id.avatar).performClick();
        PublishTests.tapInDialog("从相册中选择");
        Intent pick = shadowOf(form).getNextStartedActivity();
        File face = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        try (FileOutputStream o = new FileOutputStream(face)) {
            o.write(new byte[]{1, 2, 3});
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(face)));
        AppTestSupport.idleUntil(() -> backend().last("mvm_storage/getStorageServer") != null);
        AppTestSupport.idle();
        // After the refusal the progress overlay must be GONE and the 上传失败 toast shown.
        assertEquals(View.GONE, form.findViewById(R.id.progress_layout).getVisibility());
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());

        // insertInformation.do has no reply: the save fails on the network
        form.findViewById(R.id.tv_save).performClick();
        // Waiting until the request is recorded keeps the toast check from running before the save
        // was sent.
        AppTestSupport.idleUntil(() -> backend().last("artist_product/personnelRelease/insertInformation.do") != null);
        AppTestSupport.idle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    /** A photo picked from the album for the related information goes up as a file. */
    @Test
    public void anAlbumPhotoOfTheRelatedInformationIsUploaded() throws Exception {
        // open checks the Intent's target before building the screen; person() supplies a birthday
        // and an empty schedule list.
        RelatedInformationActivity related = open(RelatedInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RelatedInformationActivity.class).putExtra("publicPersonBasicBean", person()));
        // An accepted storage reply lets the file post follow, unlike the refusal tests.
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s1\"}}");
        backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"nginxPath\":\"http://" + backend().address() + "/p1.jpg\"}");
        AppTestSupport.tap(related.findViewById(R.id.ll_add_photo));
        PublishTests.tapInDialog("从相册中选择");
        Intent pick = shadowOf(related).getNextStartedActivity();
        // Four bytes, not the portrait's three, so the length check below is tied to this file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p1.jpg");
        try (FileOutputStream o = new FileOutputStream(photo)) {
            o.write(new byte[]{4, 5, 6, 7});
        }
        shadowOf(related).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The post is sent asynchronously, so the test waits until it is recorded.
        AppTestSupport.idleUntil(() -> backend().last("mvm_file/servlet/UploadHandleServlet") != null);
        assertEquals(4, backend().last("mvm_file/servlet/UploadHandleServlet").files.get("ff").length);
        AppTestSupport.idle();
        // The reply must be handled by the screen before it shows 上传成功, which is why the test
        // idles once more.
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    /** The person as 下一步 of the basic information hands it on. */
    private static PublicPersonBasicBean person() {
        // Birthday and an empty schedule list are all that the later screens in these tests are
        // given.
        PublicPersonBasicBean person = new PublicPersonBasicBean();
        person.setBirthday("1990-01-01");
        person.setScheduleLists(new ArrayList<>());
        return person;
    }

    @Test
    public void theHonorScreensGoBackByTheirBackButtons() {
        RelatedInformationActivity related = open(RelatedInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RelatedInformationActivity.class).putExtra("publicPersonBasicBean", person()));
        // tv_honor_view_all opens the honors list with what the person holds, which here is
        // nothing.
        related.findViewById(R.id.tv_honor_view_all).performClick();
        HonorsAndAchievementListActivity honors = open(HonorsAndAchievementListActivity.class, shadowOf(related).getNextStartedActivity());
        honors.findViewById(R.id.tv_add_honor).performClick();
        // The add button opens the single-honor editor, whose back arrow only has to finish it.
        HonorsAndAchievementActivity honor = open(HonorsAndAchievementActivity.class, shadowOf(honors).getNextStartedActivity());
        AppTestSupport.tap(honor.findViewById(R.id.fl_back));
        assertTrue(honor.isFinishing());

        // The list's back arrow must return result code 4 and an achievementLists extra even when
        // nothing was added.
        AppTestSupport.tap(honors.findViewById(R.id.fl_back));
        assertTrue(honors.isFinishing());
        assertEquals(4, shadowOf(honors).getResultCode());
        assertTrue(shadowOf(honors).getResultIntent().hasExtra("achievementLists"));
    }

    /** The salary's time unit shows only for 按时间 and its amounts hide for 面议; the screen goes back by its arrow. */
    @Test
    public void theSalaryRowsFollowThePaymentMethodAndTheScreenGoesBack() {
        CooperationIntentionActivity cooperation = open(CooperationIntentionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CooperationIntentionActivity.class).putExtra("publicPersonBasicBean", person()));
        // The salary row opens the salary screen. Before any payment method is chosen, its
        // time-unit row is hidden.
        cooperation.findViewById(R.id.tv_expected_salary).performClick();
        ExpectedSalaryActivity salary = open(ExpectedSalaryActivity.class, shadowOf(cooperation).getNextStartedActivity());
        assertFalse(salary.findViewById(R.id.tv_payment_time).isShown());
        salary.findViewById(R.id.tv_payment_method).performClick();
        // 按时间 shows the time unit. Switching to 面议 hides both the time unit and the lowest price.
        PublishTests.tapInDialog("按时间");
        assertTrue(salary.findViewById(R.id.tv_payment_time).isShown());
        salary.findViewById(R.id.tv_payment_method).performClick();
        PublishTests.tapInDialog("面议");
        assertFalse(salary.findViewById(R.id.tv_payment_time).isShown());
        assertFalse(salary.findViewById(R.id.tv_price_low).isShown());
        AppTestSupport.tap(salary.findViewById(R.id.fl_back));
        assertTrue(salary.isFinishing());
        // Closing by the arrow leaves the result code at RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(salary).getResultCode());
    }

    /** Clicks the row and hands back the pick the screen it opened returns. */
    private static void pick(Activity works, int row, int resultCode, Intent result) {
        // The click must start one screen. That Intent is taken from the queue and answered with
        // the given code and extras, as if the opened screen had returned them.
        works.findViewById(row).performClick();
        shadowOf(works).receiveResult(shadowOf(works).getNextStartedActivity(), resultCode, result);
    }

    @Test
    public void theContractScreenGoesBackByItsBackButton() {
        // as 添加作品 of the works list opens it
        PersonalWorksActivity works = open(PersonalWorksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalWorksActivity.class).putExtra("date", "1990-01-01"));
        // Each row is answered with its own result code and extras: type with 1, theme with 3,
        // work name with 5 and identity with 2.
        pick(works, R.id.tv_work_type, 1, new Intent().putExtra("workType", "电影").putExtra("workTypeid", "1"));
        pick(works, R.id.tv_work_theme, 3, new Intent().putExtra("theme", "剧情").putExtra("themeid", "2"));
        // The work comes back as a PageListBean parsed by Gson from a name, a show time and a
        // still URL; the name must later show on the contract screen.
        pick(works, R.id.tv_work_name, 5, new Intent().putExtra("pageList", new Gson().fromJson("{\"productionName\":\"长河\","
                + "\"showTime\":\"2020-01-01 00:00:00\",\"stillsUrl\":\"http://img/still.jpg\"}", AssociateWorkBean.DataBean.PageListBean.class)));
        pick(works, R.id.tv_join_identity, 2, new Intent().putExtra("joinIdentity", "导演").putExtra("joinIdentityid", "3"));
        // write_comment on the work editor starts the contract screen, opened here through the
        // same check of the target class.
        works.findViewById(R.id.write_comment).performClick();
        ContractDocumentationActivity contract = open(ContractDocumentationActivity.class, shadowOf(works).getNextStartedActivity());
        assertTrue(AppTestSupport.texts(contract).contains("长河"));

        AppTestSupport.tap(contract.findViewById(R.id.fl_back));
        assertTrue(contract.isFinishing());
        // Closing the contract by its arrow leaves the result code at RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(contract).getResultCode());
    }

    private static <T extends Activity> T open(Class<T> screen, Intent sent) {
        // Checking the target class first turns a wrong screen into a clear mismatch. Without it
        // the failure would come later, for example as a cast error.
        assertEquals(screen.getName(), sent.getComponent().getClassName());
        // setup() runs the lifecycle through resume, and the idle that follows lets start-up
        // requests and their replies settle before the screen is returned.
        T opened = Robolectric.buildActivity(screen, sent).setup().get();
        AppTestSupport.idle();
        return opened;
    }

    /** The form's job, label and introduction editors close by the arrow of their own title bar. */
    @Test
    public void theFormsEditorsCloseByTheirBackArrows() {
        // The arrays run in step: entry i must open editor i.
        int[] entries = {R.id.tv_job, R.id.tv_personal_label, R.id.tv_self_introduction};
        Class<?>[] editors = {JobPickActivity.class, IndividualLabelActivity.class, SelfIntroductionActivity.class};
        for (int i = 0; i < entries.length; i++) {
            AppTestSupport.tap(activity.findViewById(entries[i]));
            // asSubclass turns the Class<?> element into a Class of Activity so it can be passed
            // to open.
            Activity editor = open(editors[i].asSubclass(Activity.class), shadowOf(activity).getNextStartedActivity());
            // no label is chosen yet, so the label editor shows no header of chosen labels
            assertFalse(AppTestSupport.texts(editor).contains("已选择标签（最多选择3个）"));
            // Each editor's own fl_back must finish it with RESULT_CANCELED.
            AppTestSupport.tap(editor.findViewById(R.id.fl_back));
            assertTrue(editor.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        }
    }

    /** The experience list and its editors close by their arrows; the list hands back what it holds. */
    @Test
    public void theExperiencesCloseByTheirBackArrowsAndTheListIsHandedBack() {
        // One experience with a time, a type and a description; the description is what the list
        // must hand back at the end.
        PublicPersonBasicBean.EventList event = new PublicPersonBasicBean.EventList();
        event.setEventTime("2020-05");
        event.setEventTypeName("演出");
        event.setEventDescription("主演话剧");
        Intent all = new Intent(RuntimeEnvironment.getApplication(), PersonalExperienceListActivity.class)
                .putExtra("tag", false).putExtra("date", "1990-01-01")
                .putExtra("experienceBeanList", new ArrayList<>(Collections.singletonList(event)));
        PersonalExperienceListActivity list = open(PersonalExperienceListActivity.class, all);
        // The chain goes list, then editor, then description screen. They are closed from the
        // innermost out.
        AppTestSupport.tap(list.findViewById(R.id.tv_add_experience));
        PersonalExperienceActivity editor = open(PersonalExperienceActivity.class, shadowOf(list).getNextStartedActivity());
        AppTestSupport.tap(editor.findViewById(R.id.tv_experience));
        PerSonalExperActivity describe = open(PerSonalExperActivity.class, shadowOf(editor).getNextStartedActivity());
        AppTestSupport.tap(describe.findViewById(R.id.fl_back));
        assertTrue(describe.isFinishing());
        AppTestSupport.tap(editor.findViewById(R.id.fl_back));
        assertTrue(editor.isFinishing());

        AppTestSupport.tap(list.findViewById(R.id.fl_back));
        assertTrue(list.isFinishing());
        // The list's arrow must return result code 1 and the one experience it was given.
        assertEquals(1, shadowOf(list).getResultCode());
        List<?> back = (List<?>) shadowOf(list).getResultIntent().getSerializableExtra("experienceBeanList");
        assertEquals("主演话剧", ((PublicPersonBasicBean.EventList) back.get(0)).getEventDescription());
    }

    /** The works list, the work editor and the photos close by their arrows; the lists hand back what they hold. */
    @Test
    public void theWorksAndPhotosCloseByTheirBackArrowsAndAreHandedBack() {
        // The work carries every field a row shows, a still URL included.
        PublicPersonBasicBean.ProductionList work = new PublicPersonBasicBean.ProductionList();
        work.setProductionName("长河");
        work.setProductionTypeName("电影");
        work.setCategoryIdName("演员");
        work.setDirectorName("林一");
        work.setPrortagonistName("王二");
        work.setStillsUrl("http://img/still.jpg");
        work.setShowTime("2020-05-01");
        Intent all = new Intent(RuntimeEnvironment.getApplication(), PersonalWorksListActivity.class)
                .putExtra("tag", false).putExtra("date", "1990-01-01")
                .putExtra("personWorksBeanList", new ArrayList<>(Collections.singletonList(work)));
        PersonalWorksListActivity works = open(PersonalWorksListActivity.class, all);
        AppTestSupport.tap(works.findViewById(R.id.tv_add_work));
        PersonalWorksActivity editor = open(PersonalWorksActivity.class, shadowOf(works).getNextStartedActivity());
        AppTestSupport.tap(editor.findViewById(R.id.fl_back));
        assertTrue(editor.isFinishing());
        AppTestSupport.tap(works.findViewById(R.id.fl_back));
        // Result code 2 with one work shows the editor, closed by its arrow, added nothing.
        assertEquals(2, shadowOf(works).getResultCode());
        assertEquals(1, ((List<?>) shadowOf(works).getResultIntent().getSerializableExtra("personWorksBeanList")).size());

        PublicPersonBasicBean.PhotoList photo = new PublicPersonBasicBean.PhotoList();
        photo.setPhotoUrl("http://img/p1.jpg");
        // The photos screen reads photoLists, and its result carries photoList; the two keys
        // differ.
        Intent album = new Intent(RuntimeEnvironment.getApplication(), PersonalPhotosActivity.class)
                .putExtra("photoLists", new ArrayList<>(Collections.singletonList(photo)));
        PersonalPhotosActivity photos = open(PersonalPhotosActivity.class, album);
        AppTestSupport.tap(photos.findViewById(R.id.fl_back));
        // The photos screen's arrow returns result code 3 with the one photo it was given.
        assertEquals(3, shadowOf(photos).getResultCode());
        assertEquals(1, ((List<?>) shadowOf(photos).getResultIntent().getSerializableExtra("photoList")).size());
    }

    @Test
    public void aNewPersonReachesTheCooperationStepWithNoScheduleYet() {
        // as the related-information step opens it for a person not published before
        PublicPersonBasicBean person = new PublicPersonBasicBean();
        // Only a name is set and no schedule list. The save must still send scheduleList as the
        // JSON empty array [].
        person.setName("李四");
        // The Intent uses the form activity as context, with an empty personnelId and state false.
        Intent cooperation = new Intent(activity, CooperationIntentionActivity.class)
                .putExtra("publicPersonBasicBean", person).putExtra("personnelId", "").putExtra("state", false);
        CooperationIntentionActivity step = Robolectric.buildActivity(CooperationIntentionActivity.class, cooperation).setup().get();
        backend().reply("artist_product/personnelRelease/insertInformation.do", "{\"status\":\"1\"}");
        // tv_save on this step sends the same insertInformation.do request as the basic form.
        AppTestSupport.tap(step.findViewById(R.id.tv_save));
        AppTestSupport.idleUntil(() -> backend().last("artist_product/personnelRelease/insertInformation.do") != null);
        BackendStandIn.Recorded saved = backend().last("artist_product/personnelRelease/insertInformation.do");
        assertEquals("李四", saved.fields.get("name"));
        assertEquals("[]", saved.fields.get("scheduleList"));
    }

    /** A label typed and added after the label list failed to load is taken, not a crash. */
    @Test
    public void aLabelIsAddedAfterTheLabelListFailed() {
        // no reply for the label list: its request fails
        AppTestSupport.tap(activity.findViewById(R.id.tv_personal_label));
        // The label editor is opened from the form's label row.
        IndividualLabelActivity labels = open(IndividualLabelActivity.class, shadowOf(activity).getNextStartedActivity());
        ((EditText) labels.findViewById(R.id.et_add_label)).setText("沉稳");
        // Typing and tapping add must clear the input and leave the screen open, so the label is
        // taken without the loaded list.
        AppTestSupport.tap(labels.findViewById(R.id.tv_add_label));
        assertEquals("", ((EditText) labels.findViewById(R.id.et_add_label)).getText().toString());
        assertFalse(labels.isFinishing());
    }

    /** A photo picked from the album goes to the storage server; when it refuses, the progress hides on the photos and on the work cover. */
    @Test
    public void aRefusedStorageServerHidesTheProgressOfThePhotosAndTheWorkCover() throws Exception {
        // Every storage request in this test is refused. The one-byte file only has to exist for
        // the picker result.
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"0\"}");
        File still = new File(RuntimeEnvironment.getApplication().getCacheDir(), "still.jpg");
        try (FileOutputStream o = new FileOutputStream(still)) {
            o.write(new byte[]{5});
        }
        PersonalPhotosActivity photos = open(PersonalPhotosActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonalPhotosActivity.class)
                .putExtra("photoLists", new ArrayList<PublicPersonBasicBean.PhotoList>()));
        // The photos screen's add entry uses the same album dialog as the form.
        AppTestSupport.tap(photos.findViewById(R.id.tv_add_photo));
        PublishTests.tapInDialog("从相册中选择");
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(still)));
        // Counting storage requests, 1 here and 2 below, tells which screen's request has arrived.
        // last() would already be non-null after the first.
        AppTestSupport.idleUntil(() -> backend().requests("mvm_storage/getStorageServer").size() == 1);
        AppTestSupport.idle();
        assertEquals(View.GONE, photos.findViewById(R.id.progress_layout).getVisibility());

        PersonalWorksActivity works = open(PersonalWorksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalWorksActivity.class).putExtra("date", "1990-01-01"));
        // On the work editor the cover is picked through iv_collecting_note.
        works.findViewById(R.id.iv_collecting_note).performClick();
        PublishTests.tapInDialog("从相册中选择");
        shadowOf(works).receiveResult(shadowOf(works).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(still)));
        AppTestSupport.idleUntil(() -> backend().requests("mvm_storage/getStorageServer").size() == 2);
        AppTestSupport.idle();
        assertEquals(View.GONE, works.findViewById(R.id.progress_layout).getVisibility());
        // The latest toast must be 上传失败 after the second refusal.
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
    }

    /** 民族 and 血型 tapped after the options were refused with nothing cached ask for them again and open no picker. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theNationAndBloodTypeAskAgainForRefusedOptions() {
        backend().clear();
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).edit().clear().commit();
        // The refusal leaves the form without options, as in the test above.
        backend().reply("artist_product/personnelParameter/getAllBox.do", "{\"status\":\"0\"}");
        PublicPersonalInforActivity form = Robolectric.buildActivity(PublicPersonalInforActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublicPersonalInforActivity.class)).setup().get();
        AppTestSupport.idle();
        // Each tap must add one options request: 2 after 民族 and 3 after 血型, counting the one made
        // at start-up. That is why i + 2 is checked.
        int[] pickers = {R.id.tv_nation, R.id.tv_blood_type};
        for (int i = 0; i < pickers.length; i++) {
            AppTestSupport.tap(form.findViewById(pickers[i]));
            AppTestSupport.idle();
            assertNull(shadowOf(form).getNextStartedActivity());
            assertEquals(i + 2, backend().requests("artist_product/personnelParameter/getAllBox.do").size());
        }
    }

    /** The contract's album photo comes as a file Uri and goes to the storage server; when it refuses, the progress hides on the contract and on the related information. */
    @Test
    public void aRefusedStorageServerHidesTheProgressOfTheContractAndTheRelatedInformation() throws Exception {
        // Both uploads in this test meet a refused storage server.
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"0\"}");
        File still = new File(RuntimeEnvironment.getApplication().getCacheDir(), "still.jpg");
        try (FileOutputStream o = new FileOutputStream(still)) {
            o.write(new byte[]{5});
        }
        PersonalWorksActivity works = open(PersonalWorksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalWorksActivity.class).putExtra("date", "1990-01-01"));
        // The same four picks as in the contract test give the work editor what it needs before
        // write_comment opens the contract.
        pick(works, R.id.tv_work_type, 1, new Intent().putExtra("workType", "电影").putExtra("workTypeid", "1"));
        pick(works, R.id.tv_work_theme, 3, new Intent().putExtra("theme", "剧情").putExtra("themeid", "2"));
        pick(works, R.id.tv_work_name, 5, new Intent().putExtra("pageList", new Gson().fromJson("{\"productionName\":\"长河\","
                + "\"showTime\":\"2020-01-01 00:00:00\",\"stillsUrl\":\"http://img/still.jpg\"}", AssociateWorkBean.DataBean.PageListBean.class)));
        pick(works, R.id.tv_join_identity, 2, new Intent().putExtra("joinIdentity", "导演").putExtra("joinIdentityid", "3"));
        works.findViewById(R.id.write_comment).performClick();
        ContractDocumentationActivity contract = open(ContractDocumentationActivity.class, shadowOf(works).getNextStartedActivity());
        // The contract's avatar opens the album dialog too, and the picked file comes back as a
        // file Uri.
        AppTestSupport.tap(contract.findViewById(R.id.avatar));
        PublishTests.tapInDialog("从相册中选择");
        shadowOf(contract).receiveResult(shadowOf(contract).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(still)));
        AppTestSupport.idleUntil(() -> backend().requests("mvm_storage/getStorageServer").size() == 1);
        AppTestSupport.idle();
        assertEquals(View.GONE, contract.findViewById(R.id.progress_layout).getVisibility());
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());

        // Resetting toasts makes the final 上传失败 check depend on the related-information screen,
        // not on the contract's earlier toast.
        ShadowToast.reset();
        RelatedInformationActivity related = open(RelatedInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RelatedInformationActivity.class).putExtra("publicPersonBasicBean", person()));
        AppTestSupport.tap(related.findViewById(R.id.ll_add_photo));
        PublishTests.tapInDialog("从相册中选择");
        shadowOf(related).receiveResult(shadowOf(related).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(still)));
        // The second storage request, from the related-information screen, is awaited by count.
        AppTestSupport.idleUntil(() -> backend().requests("mvm_storage/getStorageServer").size() == 2);
        AppTestSupport.idle();
        assertEquals(View.GONE, related.findViewById(R.id.progress_layout).getVisibility());
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
    }

    /** 全选 under a type's tab deletes only that type's works; afterwards 全选 selects all again. */
    @Test
    public void selectAllUnderATypeTabDeletesOnlyThatType() {
        ArrayList<PublicPersonBasicBean.ProductionList> held = new ArrayList<>();
        // Each row holds a name, a type id and a type name; two different types, 1 电影 and 2 电视剧,
        // give each work its own type tab.
        String[][] rows = {{"长河", "1", "电影"}, {"远山", "2", "电视剧"}};
        for (String[] row : rows) {
            PublicPersonBasicBean.ProductionList work = new PublicPersonBasicBean.ProductionList();
            work.setProductionName(row[0]);
            work.setProductionType(row[1]);
            work.setProductionTypeName(row[2]);
            work.setCategoryIdName("演员");
            work.setDirectorName("林一");
            work.setPrortagonistName("王二");
            work.setShowTime("2020-05-01");
            held.add(work);
        }
        Intent all = new Intent(RuntimeEnvironment.getApplication(), PersonalWorksListActivity.class)
                .putExtra("tag", false).putExtra("date", "1990-01-01").putExtra("personWorksBeanList", held);
        PersonalWorksListActivity works = open(PersonalWorksListActivity.class, all);
        // The tab row is the first child of hl_list_tabels, and its child 2 is tapped as one
        // type's tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) works.findViewById(R.id.hl_list_tabels)).getChildAt(0);
        AppTestSupport.tap(tabs.getChildAt(2));
        works.findViewById(R.id.write_comment).performClick();
        // 全选 under that tab must mark only that type's work, so confirm leaves 全部(1).
        works.findViewById(R.id.tv_select).performClick();
        works.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idle();
        assertTrue(AppTestSupport.texts(works).contains("全部(1)"));

        // 全部 again: 全选 picks the work left, and it is deleted
        works.findViewById(R.id.write_comment).performClick();
        // Back on 全部, 全选 marks the one work left.
        works.findViewById(R.id.tv_select).performClick();
        works.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.idle();
        assertTrue(AppTestSupport.texts(works).contains("全部(0)"));
    }

    /** A search that finds nothing, answered with no page list, shows the no-data view on both association screens. */
    @Test
    public void anAssociationSearchWithNoPageListShowsNoData() {
        // Status 1 with a totalSize of 0 and no pageList at all. Both association searches get
        // this reply.
        String none = "{\"status\":\"1\",\"data\":{\"totalSize\":0}}";
        backend().reply("artist_product/relationProduction/listPersonnelSource.do", none);
        backend().reply("artist_product/relationProduction/listProductionByName.do", none);
        // The name row opens the person association screen. Its search runs as it opens, and the
        // empty reply must show ll_no_data.
        activity.findViewById(R.id.tv_name).performClick();
        AssociatePersonActivity person = open(AssociatePersonActivity.class, shadowOf(activity).getNextStartedActivity());
        assertTrue(person.findViewById(R.id.ll_no_data).isShown());

        PersonalWorksActivity works = open(PersonalWorksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalWorksActivity.class).putExtra("date", "1990-01-01"));
        pick(works, R.id.tv_work_type, 1, new Intent().putExtra("workType", "电影").putExtra("workTypeid", "1"));
        pick(works, R.id.tv_work_theme, 3, new Intent().putExtra("theme", "剧情").putExtra("themeid", "2"));
        // Once type and theme are picked, the work name row opens the works association screen,
        // which must also show ll_no_data.
        works.findViewById(R.id.tv_work_name).performClick();
        AssociateWorksActivity work = open(AssociateWorksActivity.class, shadowOf(works).getNextStartedActivity());
        assertTrue(work.findViewById(R.id.ll_no_data).isShown());
    }
}
