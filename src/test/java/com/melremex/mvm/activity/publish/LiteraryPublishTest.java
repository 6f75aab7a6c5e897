/*
 * Drives the literary publishing screens under Robolectric. Each backend endpoint answers from a
 * JSON reply registered with backend().reply before the screen that calls it acts, and each check
 * reads the form fields of the last recorded request for a path. One test saves a work's base
 * information, lists its chapters and writes a new chapter through the intent the list starts.
 * Another walks the same screens with missing input or no backend reply and checks the toasts. The
 * last picks the third literary type and checks the type id sent.
 */
package com.melremex.mvm.activity.publish;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.content.literary.BasePublishContentActivity;
import com.melremex.mvm.activity.publish.content.literary.ContentListActivity;
import com.melremex.mvm.activity.publish.content.literary.EditChapterActivity;
import com.melremex.mvm.activity.publish.content.literary.FictionBaseInfoActivity;
import com.melremex.mvm.adapter.publish.ContentChaptersAdapter;
import com.melremex.mvm.bean.BeanContentPublishRequest;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Literary content: the work's base information saved, then its chapters listed and a new one written. */
@RunWith(RobolectricTestRunner.class)
public class LiteraryPublishTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        // The logged-in id "12" is the same userId that openChapters sets on the work it passes to
        // the chapter list.
        AppTestSupport.logIn("12", "张三");
    }

    /**
     * Opens the base-information screen with a plain intent and idles once, so requests made while
     * it starts (content/param in the third test) are answered before the caller reads or taps its
     * views.
     */
    private FictionBaseInfoActivity openBaseInfo() {
        FictionBaseInfoActivity a = Robolectric.buildActivity(FictionBaseInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FictionBaseInfoActivity.class)).setup().get();
        AppTestSupport.idle();
        return a;
    }

    /**
     * The list screen gets a BeanContentPublishRequest under EXTRA_KEY_DATA that carries only
     * worksId and userId. It sends getChapters for that worksId while opening, so any reply for it
     * must already be registered when this is called.
     */
    private static ContentListActivity openChapters(String worksId) {
        // as the upload step opens it, carrying the work being published
        BeanContentPublishRequest work = new BeanContentPublishRequest();
        work.setWorksId(worksId);
        work.setUserId("12");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ContentListActivity.class)
                .putExtra(BasePublishContentActivity.EXTRA_KEY_DATA, work);
        ContentListActivity a = Robolectric.buildActivity(ContentListActivity.class, i).setup().get();
        AppTestSupport.idle();
        return a;
    }

    @Test
    public void savesTheWorkAndWritesAChapter() {
        // The reply must be in place before the tap on R.id.one, which sends saveMyRelease with
        // the typed title as its "name" field.
        backend().reply("content/ContentWorks/saveMyRelease", "{\"status\":\"1\",\"data\":{\"worksId\":88}}");
        FictionBaseInfoActivity base = openBaseInfo();
        ((EditText) base.findViewById(R.id.product_name)).setText("长安十二时辰");
        base.findViewById(R.id.one).performClick();
        AppTestSupport.idle();
        assertEquals("长安十二时辰", backend().last("content/ContentWorks/saveMyRelease").fields.get("name"));

        // One draft chapter numbered 1 and empty uploaded and recycle lists; the list shows that
        // draft as the "第1章  长安" text asserted below.
        backend().reply("content/ContentWorks/getChapters", "{\"status\":\"1\",\"data\":{\"draftList\":[{\"sectionId\":\"5\","
                + "\"sectionName\":\"长安\",\"sectionNumber\":\"1\",\"sectionState\":\"1\",\"words\":\"3000\",\"worksId\":\"88\"}],"
                + "\"uploadedList\":[],\"recycleList\":[]}}");
        ContentListActivity chapters = openChapters("88");
        assertEquals("88", backend().last("content/ContentWorks/getChapters").fields.get("worksId"));
        assertTrue(AppTestSupport.texts(chapters).contains("第1章  长安"));

        // The title bar's right button starts EditChapterActivity with a new ChapterBean under
        // "bean". With the single chapter numbered 1 listed, that bean's section number is "2".
        chapters.findViewById(R.id.title_right_btn).performClick();
        Intent write = shadowOf(chapters).getNextStartedActivity();
        assertEquals(EditChapterActivity.class.getName(), write.getComponent().getClassName());
        ContentChaptersAdapter.ChapterBean fresh = (ContentChaptersAdapter.ChapterBean) write.getSerializableExtra("bean");
        assertEquals("2", fresh.getSectionNumber());

        backend().reply("content/ContentWorks/saveChapters", "{\"status\":\"1\",\"data\":{\"worksId\":88,\"sectionId\":6}}");
        // The editor is built from the very intent the list started, so it gets the same bean and
        // saves with worksId "88" and section number "2".
        EditChapterActivity editor = Robolectric.buildActivity(EditChapterActivity.class, write).setup().get();
        ((EditText) editor.findViewById(R.id.title_edit)).setText("长夜");
        ((EditText) editor.findViewById(R.id.edit)).setText("夜色降临长安。");
        // The reply's sectionId 6 comes back as the string "6" on the bean in the editor's
        // RESULT_OK result intent, which the last assertion reads.
        editor.findViewById(R.id.title_right_btn).performClick();
        AppTestSupport.idle();
        BackendStandIn.Recorded saved = backend().last("content/ContentWorks/saveChapters");
        assertEquals("88", saved.fields.get("worksId"));
        assertEquals("2", saved.fields.get("sectionNumber"));
        assertEquals("长夜", saved.fields.get("sectionName"));
        assertEquals("夜色降临长安。", saved.fields.get("sectionContent"));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("6", ((ContentChaptersAdapter.ChapterBean) shadowOf(editor).getResultIntent().getSerializableExtra("bean")).getSectionId());
    }

    @Test
    public void requiredFieldsAndFailedReplies() {
        FictionBaseInfoActivity base = openBaseInfo();
        // R.id.two is tapped before any work type is chosen: the screen only toasts and starts no
        // activity.
        base.findViewById(R.id.two).performClick();
        assertEquals("请选择作品主类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(base).getNextStartedActivity());

        ContentListActivity chapters = openChapters("88"); // no reply: the backend fails
        assertEquals("请求错误", ShadowToast.getTextOfLatestToast());
        // Even after the chapter list failed to load, the new-chapter button still starts the
        // editor, and saving there with an empty title and text gives the toast asserted below.
        chapters.findViewById(R.id.title_right_btn).performClick();
        EditChapterActivity editor = Robolectric.buildActivity(EditChapterActivity.class,
                shadowOf(chapters).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.title_right_btn).performClick();
        assertEquals("请编辑内容", ShadowToast.getTextOfLatestToast());
    }

    /** A work of the third literary type is saved with that type, not as a novel or a script. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aWorkOfTheThirdTypeIsSavedWithItsType() {
        // Three literaryWorksList entries with ids 20002, 20003 and 20004. The row at index 2 of
        // R.id.types is the third, so 20004 must be the worksType sent. The screen qualifiers are
        // fixed because getChildAt(2) only finds rows the RecyclerView has already laid out.
        backend().reply("content/param", "{\"status\":\"1\",\"data\":{\"literaryWorksList\":[{\"paraId\":\"20002\",\"paraName\":\"小说\"},"
                + "{\"paraId\":\"20003\",\"paraName\":\"剧本\"},{\"paraId\":\"20004\",\"paraName\":\"诗歌\"}],"
                + "\"fictionTypeList\":[],\"scriptSortList\":[],\"subTypeList\":[],\"worksEraList\":[{\"paraId\":\"e1\",\"paraName\":\"现代\"}]}}");
        backend().reply("content/ContentWorks/saveMyRelease", "{\"status\":\"1\",\"data\":{\"worksId\":89}}");
        FictionBaseInfoActivity base = openBaseInfo();
        AppTestSupport.tap(((android.support.v7.widget.RecyclerView) base.findViewById(R.id.types)).getChildAt(2).findViewById(R.id.text));
        ((EditText) base.findViewById(R.id.product_name)).setText("春江");
        AppTestSupport.tap(base.findViewById(R.id.one));
        AppTestSupport.idle();
        assertEquals("20004", backend().last("content/ContentWorks/saveMyRelease").fields.get("worksType"));
    }
}
