/*
 * Robolectric tests that drive the advertisement publish flow through its three screens:
 * AdvBaseInfoActivity, AdvTransportWayActivity and AdvUpdateActivity. Replies are queued on
 * backend() by endpoint before the screen or click that sends the request, and the requests sent
 * are read back with last() after idling. Each screen is built either from the intent the previous
 * one started, taken with getNextStartedActivity, or from a hand-built intent carrying a "maps"
 * SerializableMap. The helpers pick, edited and row choose a list's first option, complete an
 * editor round trip and find a file row by its shown name.
 */
package com.melremex.mvm.activity.publish;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.advertisement.AdvBaseInfoActivity;
import com.melremex.mvm.activity.publish.advertisement.AdvTransportWayActivity;
import com.melremex.mvm.activity.publish.advertisement.AdvUpdateActivity;
import com.melremex.mvm.bean.TwoParasBean;
import com.melremex.mvm.utils.SerializableMap;
import com.melremex.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An advertisement: base information, the way it is delivered, the cover image, saved to the backend. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementPublishTest {
    /**
     * Reply for the parameter-list request that AdvBaseInfoActivity sends when it opens. Most
     * lists hold a single entry, so pick always lands on that entry; the first test then expects
     * "a1" and "m1" to be carried on as advertType and expectMedia. dcpFormat holds three entries
     * and mediaFormat nests further lists of entries.
     */
    static final String PARAMS = "{\"status\":\"1\",\"data\":{"
            + "\"advertType\":[{\"paraId\":\"a1\",\"paraName\":\"品牌\"}],\"mediaProxy\":[{\"paraId\":\"x1\",\"paraName\":\"自有\"}],"
            + "\"purposeType\":[{\"paraId\":\"p1\",\"paraName\":\"推广\"}],"
            + "\"mediaType\":[{\"paraId\":\"m1\",\"paraName\":\"影院\",\"list\":[]}],"
            + "\"budgetRange\":[{\"paraId\":\"b1\",\"paraName\":\"1万以下\"}],"
            + "\"mediaFormat\":[{\"paraId\":\"f0\",\"paraName\":\"图片\",\"list\":[{\"list\":[{\"paraId\":\"90001\",\"paraName\":\"海报\"}]}]},{\"paraId\":\"f1\",\"paraName\":\"视频\",\"list\":[{\"list\":[{\"paraId\":\"94001\",\"paraName\":\"文案\"}]}]}],"
            + "\"dcpFormat\":[{\"paraId\":\"10001\",\"paraName\":\"2D-JPEG\"},{\"paraId\":\"10002\",\"paraName\":\"2D-MPEG\"},{\"paraId\":\"10003\",\"paraName\":\"3D\"}]}}";

    @Before
    public void setUp() {
        // The support reset runs before the login so each test starts from a fresh backend() with
        // user "12" signed in; "12" is the userId the save later asserts.
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "张三");
    }

    /**
     * setup() takes the activity through create, start and resume. The idle afterwards lets the
     * parameter request sent on open be answered, or fail, before the caller reads lists or
     * toasts.
     */
    private AdvBaseInfoActivity openBaseInfo() {
        AdvBaseInfoActivity a = Robolectric.buildActivity(AdvBaseInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvBaseInfoActivity.class)).setup().get();
        AppTestSupport.idle();
        return a;
    }

    /**
     * Clicks the R.id.text view inside the first row. The list must already be filled, so this
     * needs openBaseInfo's idle; on an empty list getChildAt(0) is null and the call throws.
     */
    private static void pick(Activity a, int recycler) {
        ((RecyclerView) a.findViewById(recycler)).getChildAt(0).findViewById(R.id.text).performClick();
    }

    /**
     * Clicking the field starts an editor activity. Its intent is handed back as a RESULT_OK
     * result with the text under "data", as if the user had typed it. getNextStartedActivity
     * consumes that intent, so a later call sees only activities started afterwards.
     */
    private static Intent edited(Activity a, int field, String text) {
        a.findViewById(field).performClick();
        Intent editor = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("data", text));
        return editor;
    }

    @Test
    public void savesAnAdvertisementWithItsCover() throws Exception {
        // Queued before openBaseInfo, because the screen asks for its lists while it opens.
        backend().reply("content/advertLocation/getSysParaRelationVOList", PARAMS);
        AdvBaseInfoActivity base = openBaseInfo();
        // The first option of each of the four lists; without these choices tv_next stops on a
        // validation toast, as the second test shows.
        pick(base, R.id.recycler_contenttype);
        pick(base, R.id.recycler_goaltype);
        pick(base, R.id.recycler_goaltype2);
        pick(base, R.id.recycler_budgetrange);
        ((EditText) base.findViewById(R.id.et_advname)).setText("夏日饮品");
        edited(base, R.id.tv_contentdescribe, "清凉一夏");
        edited(base, R.id.cast, "暑期档影院");
        // tv_next starts the delivery step. Its intent is both checked here and used to build that
        // step, so the extras travel exactly as the app sends them.
        base.findViewById(R.id.tv_next).performClick();
        Intent way = shadowOf(base).getNextStartedActivity();
        assertEquals(AdvTransportWayActivity.class.getName(), way.getComponent().getClassName());
        // The "maps" extra carries the chosen parameter ids under their request field names, built
        // from PARAMS.
        Map<String, String> fields = ((SerializableMap) way.getSerializableExtra("maps")).getMap();
        assertEquals("a1", fields.get("advertType"));
        assertEquals("m1", fields.get("expectMedia"));

        AdvTransportWayActivity transport = Robolectric.buildActivity(AdvTransportWayActivity.class, way).setup().get();
        // Choosing rb_other is what the save later reports as deliveryWay "01".
        transport.findViewById(R.id.rb_other).performClick();
        transport.findViewById(R.id.tv_next).performClick();
        Intent update = shadowOf(transport).getNextStartedActivity();
        assertEquals(AdvUpdateActivity.class.getName(), update.getComponent().getClassName());

        // The storage-server, upload and save replies are queued before AdvUpdateActivity is
        // built, so every request it sends from here on finds its answer.
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s2\"}}");
        backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"nginxPath\":\"http://img/ad.jpg\"}");
        backend().reply("content/advert/saveAdvertInfo", "{\"status\":\"1\"}");
        AdvUpdateActivity files = Robolectric.buildActivity(AdvUpdateActivity.class, update).setup().get();
        // Tapping the cover opens a chooser dialog, and choosing "从相册中选择" starts a picker
        // activity, whose result is supplied below.
        files.findViewById(R.id.img).performClick();
        PublishTests.tapInDialog("从相册中选择");
        // A two-byte file in the cache directory; its size is why the "ff" file part of the upload
        // must be 2 bytes long.
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.jpg");
        try (FileOutputStream o = new FileOutputStream(cover)) {
            o.write(new byte[]{7, 7});
        }
        // Returning the file's Uri as the picker's result starts the upload. idleUntil waits until
        // backend() has recorded the upload request, and the following idle lets its reply be
        // handled before anything is checked.
        shadowOf(files).receiveResult(shadowOf(files).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(cover)));
        AppTestSupport.idleUntil(() -> backend().last("mvm_file/servlet/UploadHandleServlet") != null);
        AppTestSupport.idle();
        assertEquals(2, backend().last("mvm_file/servlet/UploadHandleServlet").files.get("ff").length);
        // The upload request carries a dirId header, which must equal "02010302".
        assertEquals("02010302", backend().last("mvm_file/servlet/UploadHandleServlet").headers.get("dirId"));

        // The save collects values from all three screens: the name typed on the base step, the
        // putDesc text from the cast editor, the delivery choice and the uploaded cover's
        // nginxPath.
        files.findViewById(R.id.tv_save).performClick();
        AppTestSupport.idle();
        BackendStandIn.Recorded saved = backend().last("content/advert/saveAdvertInfo");
        assertEquals("夏日饮品", saved.fields.get("advertName"));
        assertEquals("暑期档影院", saved.fields.get("putDesc"));
        assertEquals("01", saved.fields.get("deliveryWay"));
        assertEquals("http://img/ad.jpg", saved.fields.get("advertPicUrl"));
        assertEquals("12", saved.fields.get("userId"));
    }

    @Test
    public void requiredFieldsAndFailedReplies() {
        AdvBaseInfoActivity base = openBaseInfo(); // no reply for the parameters: the backend fails
        // The missing reply makes the parameter request fail, and the screen reports it with the
        // toast "服务器异常".
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
        // With no content type chosen, tv_next only shows a toast and starts no activity.
        base.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择内容类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(base).getNextStartedActivity());
    }

    /** A draft's files deleted one after another: each delete sends the id of the row tapped. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void eachDeletedFileOfADraftIsTheRowTapped() {
        // A draft with three video files f1, f2 and f3, all belonging to advert ad7.
        String draft = "{\"status\":\"1\",\"data\":{\"id\":\"ad7\",\"advertFile\":["
                + "{\"id\":\"f1\",\"advertId\":\"ad7\",\"fileName\":\"一.mp4\",\"fileTypeZh\":\"视频\",\"fileType\":\"94004\",\"fileTime\":\"0,1,\"},"
                + "{\"id\":\"f2\",\"advertId\":\"ad7\",\"fileName\":\"二.mp4\",\"fileTypeZh\":\"视频\",\"fileType\":\"94004\",\"fileTime\":\"0,2,\"},"
                + "{\"id\":\"f3\",\"advertId\":\"ad7\",\"fileName\":\"三.mp4\",\"fileTypeZh\":\"视频\",\"fileType\":\"94004\",\"fileTime\":\"0,3,\"}]}}";
        // the draft as the warehouse loads it and the delivery step passes it on
        com.melremex.mvm.bean.AdvFillInBean bean = new com.google.gson.Gson().fromJson(draft, com.melremex.mvm.bean.AdvFillInBean.class);
        // The parsed file list goes into the "back" SerializableMap under "advertFile";
        // AdvUpdateActivity reads a draft's files from there.
        Map<String, java.util.List<com.melremex.mvm.bean.AdvFillInBean.DataBean.AdvertFileBean>> files = new java.util.HashMap<>();
        files.put("advertFile", bean.getData().getAdvertFile());
        SerializableMap back = new SerializableMap();
        back.setMap(new java.util.HashMap<String, String>());
        back.setMapList(files);
        // "maps" is empty here, and "id" names the draft that the files belong to.
        SerializableMap maps = new SerializableMap();
        maps.setMap(new java.util.HashMap<String, String>());
        Intent update = new Intent(RuntimeEnvironment.getApplication(), AdvUpdateActivity.class)
                .putExtra("maps", maps).putExtra("back", back).putExtra("id", "ad7");
        // The delete reply is queued only once, before either delete is tapped.
        backend().reply("content/advert/deleteAdvertDetails", "{\"status\":\"1\"}");
        AdvUpdateActivity page = Robolectric.buildActivity(AdvUpdateActivity.class, update).setup().get();
        AppTestSupport.idle();
        RecyclerView rows = page.findViewById(R.id.recyclerview);

        // The row is found by its file name rather than its position, so the tap follows the file
        // wherever it currently sits.
        AppTestSupport.tap(row(rows, "一.mp4").findViewById(R.id.tv_delete));
        AppTestSupport.idleUntil(() -> backend().last("content/advert/deleteAdvertDetails") != null);
        assertEquals("f1", backend().last("content/advert/deleteAdvertDetails").fields.get("ids"));
        // Moves the main looper's clock forward one second, so work posted with a delay after the
        // delete runs before the rows are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.tv2)).getText().toString());
        }
        // The first row shows "文件", and the two files that remain follow it in order, so f1 is
        // gone.
        assertEquals(java.util.Arrays.asList("文件", "二.mp4", "三.mp4"), shown);
        // The rows have shifted by now. Since "f2" is the id sent, the delete takes its id from
        // the row that was tapped and not from that row's old position.
        AppTestSupport.tap(row(rows, "二.mp4").findViewById(R.id.tv_delete));
        AppTestSupport.idle();
        assertEquals("f2", backend().last("content/advert/deleteAdvertDetails").fields.get("ids"));
    }

    /** After a draft save and 再发布一条, the back key still leaves the delivery and the upload steps. */
    @Test
    public void afterASaveAndPublishAnotherBackStillLeaves() {
        // One save reply serves the draft saves of both steps.
        backend().reply("content/advert/saveAdvertInfo", "{\"status\":\"1\"}");
        // An empty "maps" is the only extra that either step is given here.
        SerializableMap maps = new SerializableMap();
        maps.setMap(new HashMap<String, String>());
        // the delivery step as the base step opens it, the upload step as the delivery step opens it
        AdvTransportWayActivity way = Robolectric.buildActivity(AdvTransportWayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvTransportWayActivity.class).putExtra("maps", maps)).setup().get();
        AdvUpdateActivity update = Robolectric.buildActivity(AdvUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvUpdateActivity.class).putExtra("maps", maps)).setup().get();
        for (Activity step : new Activity[]{way, update}) {
            // Saving a draft shows a dialog, and "再发布一条" is chosen in it.
            step.findViewById(R.id.tv_save).performClick();
            AppTestSupport.idle();
            PublishTests.tapInDialog("再发布一条");
            // A full back press, key down then key up, must still finish the step after that
            // dialog.
            step.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            step.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(step.isFinishing());
        }
    }

    /** An upload reply without the file's path ends the upload: the file dialog says so and can be closed. */
    @Test
    public void anUploadReplyWithoutThePathEndsTheUpload() throws Exception {
        // The upload screen is given one file type, ("94002", "图片"), in otherList and an empty
        // otherList2.
        SerializableMap maps = new SerializableMap();
        maps.setMap(new HashMap<String, String>());
        Intent upload = new Intent(RuntimeEnvironment.getApplication(), AdvUpdateActivity.class).putExtra("maps", maps)
                .putExtra("otherList", new ArrayList<>(Collections.singletonList(new TwoParasBean("94002", "图片"))))
                .putExtra("otherList2", new ArrayList<TwoParasBean>());
        AdvUpdateActivity update = Robolectric.buildActivity(AdvUpdateActivity.class, upload).setup().get();
        // Write-storage permission is granted before the upload button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // tv_updatefile opens the file dialog. Its first type is chosen through performItemClick,
        // using the adapter's own view for position 0.
        update.findViewById(R.id.tv_updatefile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView types = dialog.findViewById(R.id.listview_filetype);
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        // The upload button inside the dialog starts the picker; its result is supplied below,
        // after the replies are queued.
        dialog.findViewById(R.id.tv_updatefile).performClick();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.jpg");
        try (FileOutputStream o = new FileOutputStream(picked)) {
            o.write(new byte[]{7, 7});
        }
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s2\"}}");
        backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"status\":\"1\",\"nginxPath\":\"http://img/ad.jpg\"}");
        shadowOf(update).receiveResult(shadowOf(update).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        AppTestSupport.idleUntil(() -> backend().last("mvm_file/servlet/UploadHandleServlet") != null);
        AppTestSupport.idle();
        // The screen ends the upload with the toast "保存失败", and the dialog's button text changes
        // to "上传失败".
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertEquals("上传失败", ((TextView) dialog.findViewById(R.id.tv_updatefile)).getText().toString());
        // The cancle button must still close the dialog after the failure.
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
    }

    /** A cover refused by the storage server, then one whose upload reply has no path: each ends the upload with a notice. */
    @Test
    public void aFailedCoverUploadEndsWithANotice() throws Exception {
        // Only the "maps" extra is given: a new advertisement with no draft files.
        SerializableMap maps = new SerializableMap();
        maps.setMap(new HashMap<String, String>());
        AdvUpdateActivity files = Robolectric.buildActivity(AdvUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvUpdateActivity.class).putExtra("maps", maps)).setup().get();
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.jpg");
        try (FileOutputStream o = new FileOutputStream(cover)) {
            o.write(new byte[]{7, 7});
        }
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"0\"}");
        for (int i = 0; i < 2; i++) {
            files.findViewById(R.id.img).performClick();
            PublishTests.tapInDialog("从相册中选择");
            shadowOf(files).receiveResult(shadowOf(files).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(cover)));
            // Both rounds wait on the storage-server request, since in round 0 no upload request
            // is ever sent.
            AppTestSupport.idleUntil(() -> backend().last("mvm_storage/getStorageServer") != null);
            AppTestSupport.idle();
            assertEquals("上传图片失败", ShadowToast.getTextOfLatestToast());
            // The progress layout must be hidden once the failure is shown.
            assertFalse(files.findViewById(R.id.progress_layout).isShown());
            assertEquals(i == 1, backend().last("mvm_file/servlet/UploadHandleServlet") != null);
            // clear drops this round's recorded requests, so last() in round 1 sees only that
            // round. Round 1 then gets a server id, and an upload reply that has no nginxPath.
            backend().clear();
            backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s2\"}}");
            backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"status\":\"1\"}");
            // Resetting the toasts keeps round 1's assertion from passing on round 0's toast.
            ShadowToast.reset();
        }
    }

    /**
     * Scans only the rows currently laid out and matches each row's tv2 text against name.
     */
    private static android.view.View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.TextView file = rows.getChildAt(i).findViewById(R.id.tv2);
            if (name.equals(file.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        // A missing row fails with its name instead of a NullPointerException further on.
        throw new AssertionError("no row " + name);
    }
}
