/*
 * Robolectric tests of publishing an ad position: the licence picture is uploaded, the draft is
 * saved, and the last step submits it. A picture is chosen by tapping the picture view and then
 * the album entry of the dialog. A one-byte file is written to the cache directory, and its Uri is
 * fed back to the activity as a RESULT_OK result; that starts a storage-server request and then an
 * upload, whose returned path goes into the saved fields. Screens that return results are checked
 * with the shadow's result code and intent, and the result is passed back to the first screen by
 * hand.
 */
package com.melremex.mvm.activity.publish;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.adposition.DetailsIroductionActivity;
import com.melremex.mvm.activity.publish.adposition.MoreInformationActivity;
import com.melremex.mvm.activity.publish.adposition.PublishAdPositionActivity;
import com.melremex.mvm.bean.PublishAdBean;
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
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import com.melremex.mvm.activity.publish.adposition.MediaTypeListActivity;

/** An ad position: the licence goes up as a file, the draft is saved, the last step submits it for review. */
@RunWith(RobolectricTestRunner.class)
public class AdPositionPublishTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "张三");
    }

    @Test
    public void savesTheDraftAndSubmitsTheLastStep() throws Exception {
        // The shared PARAMS reply fills the option lists, such as proxy ways and media types, that
        // the first step loads in onCreate.
        backend().reply("content/advertLocation/getSysParaRelationVOList", AdvertisementPublishTest.PARAMS);
        // The upload runs in two requests: first the storage server, then UploadHandleServlet,
        // whose nginxPath becomes the licence URL.
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s3\"}}");
        backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"nginxPath\":\"http://img/licence.jpg\"}");
        backend().reply("content/advertLocation/saveAdvertLocation", "{\"status\":\"1\"}");
        PublishAdPositionActivity position = Robolectric.buildActivity(PublishAdPositionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishAdPositionActivity.class)).setup().get();
        AppTestSupport.idle();

        position.findViewById(R.id.ad_license).performClick();
        // The dialog's album entry starts a picker activity; its intent is consumed by
        // getNextStartedActivity below.
        PublishTests.tapInDialog("从相册中选择");
        File licence = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.jpg");
        try (FileOutputStream o = new FileOutputStream(licence)) {
            o.write(new byte[]{1});
        }
        // Robolectric does not return picker results by itself, so the result is delivered by hand
        // with the file's Uri.
        shadowOf(position).receiveResult(shadowOf(position).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(licence)));
        // Waiting for the upload request to be recorded and then idling lets the upload's reply be
        // handled before the fields are filled.
        AppTestSupport.idleUntil(() -> backend().last("mvm_file/servlet/UploadHandleServlet") != null);
        AppTestSupport.idle();
        // The upload sends a directory id as a header, not as a form field.
        assertEquals("02010403", backend().last("mvm_file/servlet/UploadHandleServlet").headers.get("dirId"));
        ((EditText) position.findViewById(R.id.tv_name)).setText("万达影城");
        ((EditText) position.findViewById(R.id.et_price)).setText("5000");
        AppTestSupport.tap(position.findViewById(R.id.rl_time_unit));
        // The save below expects dateType "01" after this unit is picked in the dialog.
        PublishTests.tapInDialog("天");
        // Saving a draft sends clickType "01", while the last step's submit below sends "02", so
        // both go to the same path and are told apart by that field.
        position.findViewById(R.id.tv_save).performClick();
        AppTestSupport.idle();
        BackendStandIn.Recorded draft = backend().last("content/advertLocation/saveAdvertLocation");
        assertEquals("万达影城", draft.fields.get("mediumName"));
        assertEquals("http://img/licence.jpg", draft.fields.get("advertManageUrl"));
        assertEquals("5000", draft.fields.get("advertOffer"));
        assertEquals("01", draft.fields.get("dateType"));
        assertEquals("01", draft.fields.get("clickType"));

        // the last step, opened as the first one opens it once every field is filled
        PublishAdBean.DataBean filled = new PublishAdBean.DataBean();
        filled.setMediumName("万达影城");
        filled.setAdvertManageUrl("http://img/licence.jpg");
        // state false and an empty id match what the first step passes once all its fields are
        // filled.
        Intent more = new Intent(position, MoreInformationActivity.class).putExtra("advertLocation", filled)
                .putExtra("state", false).putExtra("id", "");
        MoreInformationActivity last = Robolectric.buildActivity(MoreInformationActivity.class, more).setup().get();
        last.findViewById(R.id.tv_next_step).performClick();
        AppTestSupport.idle();
        BackendStandIn.Recorded submitted = backend().last("content/advertLocation/saveAdvertLocation");
        assertEquals("02", submitted.fields.get("clickType"));
        assertEquals("万达影城", submitted.fields.get("mediumName"));
        assertEquals(PublishSubmitScuessActivity.class.getName(),
                shadowOf(last).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requiredFieldsAndAFailedSubmit() {
        backend().reply("content/advertLocation/getSysParaRelationVOList", AdvertisementPublishTest.PARAMS);
        PublishAdPositionActivity position = Robolectric.buildActivity(PublishAdPositionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishAdPositionActivity.class)).setup().get();
        AppTestSupport.idle();
        // With nothing chosen, the first check is on the media proxy way, and no next screen
        // opens.
        position.findViewById(R.id.tv_next_step).performClick();
        assertEquals("请选择媒介代理方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(position).getNextStartedActivity());

        // An empty bean and no "state" extra; the submit gets no reply, fails, and stays on the
        // screen.
        Intent more = new Intent(position, MoreInformationActivity.class)
                .putExtra("advertLocation", new PublishAdBean.DataBean()).putExtra("id", "");
        MoreInformationActivity last = Robolectric.buildActivity(MoreInformationActivity.class, more).setup().get();
        last.findViewById(R.id.tv_next_step).performClick(); // no reply: the backend fails
        AppTestSupport.idle();
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(last).getNextStartedActivity());

        // its back arrow hands the step's description back to the first step
        AppTestSupport.tap(last.findViewById(R.id.fl_back));
        // The back arrow finishes with result code 3 and puts this step's description, empty here,
        // in the "moreinfo" extra.
        assertEquals(3, shadowOf(last).getResultCode());
        assertEquals("", shadowOf(last).getResultIntent().getStringExtra("moreinfo"));
    }
    @Test
    public void theIntroductionScreenGoesBackByItsBackButtonWithoutItsText() {
        backend().reply("content/advertLocation/getSysParaRelationVOList", AdvertisementPublishTest.PARAMS);
        PublishAdPositionActivity position = Robolectric.buildActivity(PublishAdPositionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishAdPositionActivity.class)).setup().get();
        AppTestSupport.idle();
        position.findViewById(R.id.tv_introduction).performClick();
        Intent open = shadowOf(position).getNextStartedActivity();
        DetailsIroductionActivity introduction = Robolectric.buildActivity(DetailsIroductionActivity.class, open).setup().get();
        ((EditText) introduction.findViewById(R.id.tv_self_introduce_content)).setText("巨幕");
        // Back discards the typed introduction: the screen finishes with RESULT_CANCELED rather
        // than returning the text.
        AppTestSupport.tap(introduction.findViewById(R.id.fl_back));
        assertTrue(introduction.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(introduction).getResultCode());
    }

    @Test
    public void theMediaTypeIsChosenGroupByGroupOnItsOwnScreen() {
        // replace() only changes PARAMS if the exact mediaType substring is in it; it swaps the
        // empty list for one hall group with two halls.
        backend().reply("content/advertLocation/getSysParaRelationVOList", AdvertisementPublishTest.PARAMS.replace(
                "\"mediaType\":[{\"paraId\":\"m1\",\"paraName\":\"影院\",\"list\":[]}]",
                "\"mediaType\":[{\"paraId\":\"m1\",\"paraName\":\"影院\",\"list\":[{\"typeName\":\"影厅\","
                        + "\"list\":[{\"paraId\":\"h1\",\"paraName\":\"IMAX厅\"},{\"paraId\":\"h2\",\"paraName\":\"普通厅\"}]}]}]"));
        PublishAdPositionActivity position = Robolectric.buildActivity(PublishAdPositionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishAdPositionActivity.class)).setup().get();
        AppTestSupport.idle();
        // The first media type row opens its own list of hall groups.
        AppTestSupport.tap(((RecyclerView) position.findViewById(R.id.lv_media_type)).getChildAt(0));
        Intent types = shadowOf(position).getNextStartedActivity();
        MediaTypeListActivity list = Robolectric.buildActivity(MediaTypeListActivity.class, types).setup().get();
        AppTestSupport.idle();
        assertTrue(AppTestSupport.texts(list).contains("影厅"));

        ViewGroup halls = list.findViewById(R.id.hall_listView);
        // The tap goes to the first cell inside the row at index 1 of the hall list, which selects
        // the first hall of the group.
        AppTestSupport.tap(((ViewGroup) halls.getChildAt(1)).getChildAt(0)); // the group's first cell
        AppTestSupport.tap(list.findViewById(R.id.tv_sure));
        // Confirming finishes with result code 2; passing that result back makes the first step
        // show the media type and hall joined by a slash.
        assertEquals(2, shadowOf(list).getResultCode());
        shadowOf(position).receiveResult(types, 2, shadowOf(list).getResultIntent());
        assertEquals("影院/IMAX厅", ((TextView) position.findViewById(R.id.tv_selected_type)).getText().toString());
    }

    /** A draft without pictures gets one more and is saved: the new picture and the draft's forms go, no blank entry. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anEditedDraftSavesItsNewPictureAndKeepsItsForms() throws Exception {
        // The draft's picture URLs point at the test backend's own address, so any load of them
        // reaches that backend.
        backend().reply("content/advertLocation/getSysParaRelationVOList", AdvertisementPublishTest.PARAMS);
        // relatedPicUrlList is empty, so the photo list starts with no pictures, and
        // advertSupportFormsList "90001" is the form that the save must keep.
        backend().reply("content/advert/getAdvertOrLocation", "{\"status\":\"1\",\"data\":{\"mediumProxyWay\":\"x1\",\"mediumProxyWayCN\":\"自有\","
                + "\"advertManageUrl\":\"http://" + backend().address() + "/licence.jpg\",\"mediumName\":\"万达影城\",\"mediumType\":\"m1\",\"mediumTypeCN\":\"影院\","
                + "\"putTime\":\"3\",\"dateType\":\"01\",\"earlyPutTime\":\"2024-05-01\",\"advertSupportFormsList\":\"90001\",\"advertOffer\":\"5000\","
                + "\"mediumDetailIntroduce\":\"巨幕\",\"coverPicUrl\":\"http://" + backend().address() + "/cover.jpg\",\"relatedPicUrlList\":\"\",\"moreRelatedDesc\":\"\"}}");
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s3\"}}");
        backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"nginxPath\":\"http://" + backend().address() + "/hall.jpg\"}");
        backend().reply("content/advertLocation/saveAdvertLocation", "{\"status\":\"1\"}");
        // as the warehouse's edit button opens a draft
        PublishAdPositionActivity position = Robolectric.buildActivity(PublishAdPositionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishAdPositionActivity.class).putExtra("id", "d1").putExtra("state", false)).setup().get();
        // The "id" extra makes the screen load the draft; waiting for its medium name proves the
        // fields were filled from the reply.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(position).contains("万达影城"));
        AppTestSupport.idle();

        RecyclerView photos = position.findViewById(R.id.lv_photo);
        // An empty picture string must give no blank picture, only the trailing add cell.
        assertEquals("only the add cell", 1, photos.getAdapter().getItemCount());
        // The last child is the add cell, whose iv_photo_item opens the picture dialog.
        AppTestSupport.tap(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_photo_item));
        PublishTests.tapInDialog("从相册中选择");
        File hall = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hall.jpg");
        try (FileOutputStream o = new FileOutputStream(hall)) {
            o.write(new byte[]{1});
        }
        shadowOf(position).receiveResult(shadowOf(position).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(hall)));
        // The upload success toast marks the new picture as added to the list.
        AppTestSupport.idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        AppTestSupport.tap(position.findViewById(R.id.tv_save));
        AppTestSupport.idle();
        BackendStandIn.Recorded saved = backend().last("content/advertLocation/saveAdvertLocation");
        // The save keeps the draft's id, so it updates that draft rather than making a new one.
        assertEquals("d1", saved.fields.get("id"));
        // relatedPicUrlList must be exactly the new picture's URL, with no empty entry or
        // separator left from the empty list it started with.
        assertEquals("http://" + backend().address() + "/hall.jpg", saved.fields.get("relatedPicUrlList"));
        assertEquals("90001", saved.fields.get("advertSupportFormsList"));
    }

    /** A storage server that answers with an error status takes the progress away and says so. */
    @Test
    public void aRefusedStorageServerEndsTheUploadsProgress() throws Exception {
        backend().reply("content/advertLocation/getSysParaRelationVOList", AdvertisementPublishTest.PARAMS);
        // Status "0" from the storage server stops the chain before any upload request.
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"0\",\"message\":\"busy\"}");
        PublishAdPositionActivity position = Robolectric.buildActivity(PublishAdPositionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishAdPositionActivity.class)).setup().get();
        AppTestSupport.idle();
        position.findViewById(R.id.ad_license).performClick();
        PublishTests.tapInDialog("从相册中选择");
        File licence = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.jpg");
        try (FileOutputStream o = new FileOutputStream(licence)) {
            o.write(new byte[]{1});
        }
        shadowOf(position).receiveResult(shadowOf(position).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(licence)));
        // The wait ends once the storage request is recorded; the idle after it lets the failed
        // reply be handled.
        AppTestSupport.idleUntil(() -> backend().last("mvm_storage/getStorageServer") != null);
        AppTestSupport.idle();
        // The failure hides progress_layout and shows the upload failure toast.
        assertEquals(android.view.View.GONE, position.findViewById(R.id.progress_layout).getVisibility());
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
    }
}
