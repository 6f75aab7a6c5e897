package com.melremex.mvm.activity.publish;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.entertainment.BasePublishProjectActivity;
import com.melremex.mvm.activity.publish.entertainment.JobNameActivity;
import com.melremex.mvm.activity.publish.entertainment.ProjectRecruitInfoActivity;
import com.melremex.mvm.activity.publish.entertainment.PublishProjectSecondActivity;
import com.melremex.mvm.activity.publish.entertainment.PublishPhotoMangerActivity;
import com.melremex.mvm.activity.publish.entertainment.PublishProjectFirstInfoActivity;
import com.melremex.mvm.activity.publish.entertainment.RecruitContextActivity;
import com.melremex.mvm.activity.publish.entertainment.RecruitJobActivity;
import com.melremex.mvm.activity.publish.entertainment.RecruitRoleActivity;
import com.melremex.mvm.bean.publish.project.BeanProjectPublishRequest;
import com.melremex.mvm.bean.publish.project.MangerPhotoInfoBean;
import com.melremex.mvm.bean.publish.project.RecruitContextBean;
import com.melremex.mvm.bean.publish.project.RecruitRoleBean;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** An entertainment project: saved as a recruiting project, then a role to recruit is added and submitted. */
@RunWith(RobolectricTestRunner.class)
public class ProjectPublishTest {

    /**
     * Every test starts from AppTestSupport.setUp followed by a login as user id "12", so the
     * screens find a logged-in user.
     */
    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "张三");
    }

    private static PublishProjectFirstInfoActivity openFirst() {
        // Builds the first step from an explicit intent with no extras and drives it through
        // create, start and resume, then idles so work begun on opening can run.
        PublishProjectFirstInfoActivity a = Robolectric.buildActivity(PublishProjectFirstInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishProjectFirstInfoActivity.class)).setup().get();
        AppTestSupport.idle();
        return a;
    }

    /**
     * Opens the recruiting step directly with a minimal project: a name, product type "01" and a
     * banner list.
     */
    private static ProjectRecruitInfoActivity openRecruiting() {
        // as the project's second step opens it, carrying the project being published
        BeanProjectPublishRequest project = new BeanProjectPublishRequest();
        project.setProjectName("海边的夏天");
        project.setProjectProductType("01");
        // The banner list is an empty list rather than left unset, so the screen receives a
        // non-null list.
        project.setBannerList(new java.util.ArrayList<String>());
        // The project travels as an extra under EXTRA_KEY_DATA, the key the recruiting step takes
        // its project from.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProjectRecruitInfoActivity.class)
                .putExtra(BasePublishProjectActivity.EXTRA_KEY_DATA, project);
        ProjectRecruitInfoActivity a = Robolectric.buildActivity(ProjectRecruitInfoActivity.class, i).setup().get();
        AppTestSupport.idle();
        return a;
    }

    /** A role as the role screen hands it back. */
    private static RecruitRoleBean role(String name) {
        // Fills only display names plus a 1000 to 2000 salary range; that is enough for the
        // recruiting list to show the character name.
        RecruitRoleBean r = new RecruitRoleBean();
        r.setCharacterName(name);
        r.setCharacterSexName("男");
        r.setCategoryName("主演");
        r.setPaymentMethodName("按项目支付");
        r.setSalaryMin("1000");
        r.setSalaryMax("2000");
        r.setCurrencyTypeName("元");
        return r;
    }

    @Test
    public void savesTheProjectAndSubmitsARoleToRecruit() {
        // The first-step save and the later submit both use this endpoint, so both calls get
        // status "1" with data "31".
        backend().reply("artist_product/project/saveProjectToSubmit.do", "{\"status\":\"1\",\"data\":\"31\"}");
        PublishProjectFirstInfoActivity first = openFirst();
        // Opening the type layout shows a choice dialog, and tapping the recruiting option selects
        // that kind of project.
        first.findViewById(R.id.project_publish_type_layout).performClick();
        PublishTests.tapInDialog("招募项目");
        ((EditText) first.findViewById(R.id.edt_projet_name)).setText("海边的夏天");
        // The view with id one saves a draft, which is recorded with state "00"; submitting from
        // the recruiting step later sends "01".
        first.findViewById(R.id.one).performClick();
        AppTestSupport.idle();
        // last returns the most recent request recorded for the endpoint, so these fields come
        // from the draft save.
        BackendStandIn.Recorded saved = backend().last("artist_product/project/saveProjectToSubmit.do");
        assertEquals("海边的夏天", saved.fields.get("projectName"));
        assertEquals("01", saved.fields.get("projectProductType"));
        assertEquals("00", saved.fields.get("state"));

        // The recruiting step gets its own project instead of one built from the save's reply, so
        // it does not depend on the first step.
        ProjectRecruitInfoActivity recruiting = openRecruiting();
        recruiting.findViewById(R.id.tv_recrit_role).performClick();
        // The role screen itself is never run: its started intent is answered directly with a role
        // bean under "recruitrole", as the role screen would return it.
        Intent role = shadowOf(recruiting).getNextStartedActivity();
        assertEquals(RecruitRoleActivity.class.getName(), role.getComponent().getClassName());
        shadowOf(recruiting).receiveResult(role, Activity.RESULT_OK, new Intent().putExtra("recruitrole", role("阿海")));
        AppTestSupport.idle();
        // The character name appearing among the screen's texts shows that the returned role was
        // added to the list.
        assertTrue(AppTestSupport.texts(recruiting).contains("阿海"));

        // The submit reuses the save endpoint, and recruitList arrives as text, hence the contains
        // check on the role name.
        recruiting.findViewById(R.id.tv_audit).performClick();
        AppTestSupport.idle();
        BackendStandIn.Recorded submitted = backend().last("artist_product/project/saveProjectToSubmit.do");
        assertEquals("01", submitted.fields.get("state"));
        assertTrue(submitted.fields.get("recruitList").contains("阿海"));
    }

    @Test
    public void aRecruitingProjectGoesOnToItsSecondStep() {
        // Progress options and project types come from these two endpoints; one entry each gives
        // each dialog a single row to pick.
        backend().reply("artist_product/category/listCategoryByCategoryType.do", "{\"status\":\"1\",\"data\":[{\"categoryId\":\"p1\",\"categoryName\":\"筹备中\"}]}");
        backend().reply("artist_product/projectSystemParam/findAllProjectType.do", "{\"status\":\"1\",\"data\":[{\"paraId\":\"t1\",\"paraName\":\"电影\"}]}");
        PublishProjectFirstInfoActivity first = openFirst();
        TextView next = first.findViewById(R.id.two);
        // Before any kind is chosen, the button carries the next-step label and the cost field is
        // hidden.
        assertEquals("下一步", next.getText().toString());
        assertFalse(first.findViewById(R.id.edt_projet_cost).isShown());

        AppTestSupport.tap(first.findViewById(R.id.project_publish_type_layout));
        PublishTests.tapInDialog("招募项目");
        ((EditText) first.findViewById(R.id.edt_projet_name)).setText("海边的夏天");
        AppTestSupport.tap(first.findViewById(R.id.project_progress_layout));
        PublishTests.tapInDialog("筹备中");
        AppTestSupport.tap(first.findViewById(R.id.rel_project_type));
        AppTestSupport.idle();
        // The project-type dialog lists its rows in a ListView; the first child is the single type
        // from the canned reply.
        AppTestSupport.tap(((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_dislog)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); // a list takes the tap once it has shown it pressed
        ((EditText) first.findViewById(R.id.edit_plan_name)).setText("王导");
        ((EditText) first.findViewById(R.id.edit_plan_phone)).setText("13800138000");
        // Every other field is filled, so the only refusal left is the missing travel-expense
        // choice, shown as a toast with no activity started.
        AppTestSupport.tap(next);
        assertEquals("请选择是否提供差旅费", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());
        // Picking the first travel option clears that check, so the second tap on next starts the
        // second step.
        AppTestSupport.tap(first.findViewById(R.id.rel_travel));
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.tap(((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_dislog)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        AppTestSupport.tap(next);
        Intent second = shadowOf(first).getNextStartedActivity();
        assertEquals(PublishProjectSecondActivity.class.getName(), second.getComponent().getClassName());
        // The started intent is built as the second step, so the second step reads exactly what
        // the first step put into it.
        PublishProjectSecondActivity step = Robolectric.buildActivity(PublishProjectSecondActivity.class, second).setup().get();
        AppTestSupport.idle();
        // For a recruiting project the second step shows the recruitment start time, hides its
        // cost field and keeps the next-step label.
        assertTrue(step.findViewById(R.id.tv_recruit_start_time).isShown());
        assertFalse(step.findViewById(R.id.edt_projet_cost_1).isShown());
        assertEquals("下一步", ((TextView) step.findViewById(R.id.two)).getText().toString());
    }

    @Test
    public void requiredFieldsAndAFailedSubmit() {
        PublishProjectFirstInfoActivity first = openFirst();
        // With nothing filled in, the publish-type check comes first and blocks the next step.
        first.findViewById(R.id.two).performClick();
        assertEquals("请选择项目发布类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());

        ProjectRecruitInfoActivity recruiting = openRecruiting();
        // Submitting with no roles is refused with a toast asking for at least one recruitment
        // entry.
        recruiting.findViewById(R.id.tv_audit).performClick();
        assertEquals("请至少填写一条招募信息", ShadowToast.getTextOfLatestToast());
        recruiting.findViewById(R.id.tv_recrit_role).performClick();
        // The started role screen is answered at once with a role, so the list is no longer empty
        // for the second submit.
        shadowOf(recruiting).receiveResult(shadowOf(recruiting).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("recruitrole", role("阿山")));
        recruiting.findViewById(R.id.tv_audit).performClick(); // no reply: the backend fails
        AppTestSupport.idle();
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyPositionListShowsNoPositions() {
        // An empty data array leaves the position picker with nothing to list.
        backend().reply("artist_product/category/listPositionForProject.do", "{\"status\":\"1\",\"data\":[]}");
        // as the recruiting step opens the position form
        RecruitJobActivity job = Robolectric.buildActivity(RecruitJobActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecruitJobActivity.class)).setup().get();
        // Tapping the name field starts the name picker, whose intent is then built as that
        // activity so that it loads from the empty reply.
        job.findViewById(R.id.tv_select_name).performClick();
        Intent names = shadowOf(job).getNextStartedActivity();
        assertEquals(JobNameActivity.class.getName(), names.getComponent().getClassName());
        JobNameActivity picker = Robolectric.buildActivity(JobNameActivity.class, names).setup().get();
        AppTestSupport.idle();
        // Both the category list and its content list stay empty.
        assertEquals(0, ((ListView) picker.findViewById(R.id.listview_classify)).getCount());
        assertEquals(0, ((ListView) picker.findViewById(R.id.listview_context)).getCount());
    }

    @Test
    public void anEditedScriptWantedKeepsItsThemesAndOffersScriptThemes() {
        // The edited entry is a script wanted ("04") with one chosen theme, given both as a theme
        // bean list and as an id list, plus names for state, ownership and payment.
        RecruitContextBean wanted = new RecruitContextBean();
        wanted.setRecruitType("04");
        wanted.setRecruitTypeName("剧本");
        RecruitContextBean.MainTypeListBean theme = new RecruitContextBean.MainTypeListBean();
        theme.setCategoryId("m7");
        theme.setCategoryName("悬疑");
        wanted.setMainTypeList(new ArrayList<>(Collections.singletonList(theme)));
        wanted.setMainType(new ArrayList<>(Collections.singletonList("m7")));
        wanted.setMainTypeName("悬疑");
        wanted.setCurrentState("1");
        wanted.setCurrentStateName("创作中");
        wanted.setOwnership("01");
        wanted.setOwnershipName("自有");
        wanted.setContentSynopsis("一桩旧案");
        wanted.setPaymentMethod("04");
        wanted.setPaymentMethodName("面议");
        // as the recruiting step opens a saved content entry for editing
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), RecruitContextActivity.class)
                .putExtra("index", 0).putExtra("bean", wanted).putExtra("isEdit", true);
        // Built with index 0, the bean and isEdit true, so the form opens on the saved entry.
        RecruitContextActivity form = Robolectric.buildActivity(RecruitContextActivity.class, edit).setup().get();

        form.findViewById(R.id.tv_work_theme).performClick();
        // For a script entry the theme picker is asked for category type "105".
        assertEquals("105", shadowOf(form).getNextStartedActivity().getStringExtra("categoryType"));
        // Confirming without changes returns the entry under "recruitcontext", and its theme list
        // must still hold exactly the one theme "m7".
        form.findViewById(R.id.tv_confirm).performClick();
        RecruitContextBean saved = (RecruitContextBean) shadowOf(form).getResultIntent().getSerializableExtra("recruitcontext");
        assertEquals(1, saved.getMainTypeList().size());
        assertEquals("m7", saved.getMainTypeList().get(0).getCategoryId());
    }

    @Test
    public void aPhotoStillUploadingCountsTowardsTheFiveAndAFailedUploadIsTold() {
        // The storage server replies with status "0", which the upload takes as a failure.
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"0\"}");
        ArrayList<MangerPhotoInfoBean> four = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            four.add(new MangerPhotoInfoBean("http://" + backend().address() + "/p" + i + ".jpg", false));
        }
        // as the project's first step opens it with the photos it holds
        PublishPhotoMangerActivity photos = Robolectric.buildActivity(PublishPhotoMangerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishPhotoMangerActivity.class)
                        .putExtra(PublishPhotoMangerActivity.EXTRA_KEY_DATA, four)).setup().get();
        // Adding a photo shows a source dialog; choosing the album starts a picker, whose result
        // carries a content URI.
        photos.findViewById(R.id.tv_add_photo).performClick();
        PublishTests.tapInDialog("从相册中选择");
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/5")));
        // The picked image leads to one more started screen, answered OK with no data intent, and
        // this begins the fifth upload.
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), Activity.RESULT_OK, null);

        // the fifth photo is on its way up
        shadowOf(photos).clearNextStartedActivities();
        // Started activities were cleared first, so the null check below means this tap started
        // nothing.
        photos.findViewById(R.id.tv_add_photo).performClick();
        // While its upload is pending the fifth photo already counts, so the tap is refused with
        // the five-photo limit toast and no picker starts.
        assertEquals("最多只能上传五张照片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(photos).getNextStartedActivity());
        AppTestSupport.idle();
        // Once the upload has run, the failure toast shows and the list keeps only the four
        // earlier photos.
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertEquals(4, ((ListView) photos.findViewById(R.id.list_photo)).getCount());
    }
}
