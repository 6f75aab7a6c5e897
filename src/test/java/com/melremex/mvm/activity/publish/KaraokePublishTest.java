/*
 * Robolectric tests for the karaoke publish flow: PublishKaLaOKActivity, OKCopyrightInfoActivity,
 * OKPriceSetActivity, OKTransportWayActivity and OKUpdateActivity. setUp queues the toSaveProduct
 * reply, with one entry in each list, and builds the base screen; later steps are built from
 * hand-made intents, or from the intent the transport step starts. Each test queues its replies on
 * backend() before the click that sends the request, idles, and reads the recorded saveProduct or
 * getStorageServer request. The tests cover the draft save, the order of validation, the upload
 * step's file and poster slots, a retried submit and the back key after a save.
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
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.kalouok.OKCopyrightInfoActivity;
import com.melremex.mvm.activity.publish.kalouok.OKFileDetailsActivity;
import com.melremex.mvm.activity.publish.kalouok.OKPriceSetActivity;
import com.melremex.mvm.activity.publish.kalouok.OKUpdateActivity;
import com.melremex.mvm.activity.publish.kalouok.PublishKaLaOKActivity;
import com.melremex.mvm.bean.KaLaOKBackBean;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import com.melremex.mvm.activity.publish.kalouok.OKTransportWayActivity;

/** Karaoke: the song's base information, chosen from the backend's lists, saved as a draft. */
@RunWith(RobolectricTestRunner.class)
public class KaraokePublishTest {
    /**
     * A one-entry JSON list. For example, String.format(ONE, "30001", "原创MV") gives
     * [{"paramId":"30001","paramName":"原创MV"}]. These keys are paramId and paramName.
     */
    private static final String ONE = "[{\"paramId\":\"%s\",\"paramName\":\"%s\"}]";
    /**
     * Built in setUp, and also used as the Context for the intents that later tests build.
     */
    private PublishKaLaOKActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "张三");
        // All eleven lists have a single entry, so pick's first row is always the one id given
        // here.
        backend().reply("mvm_product/toSaveProduct", "{\"status\":\"1\",\"data\":{"
                + "\"mvTypes\":" + String.format(ONE, "30001", "原创MV") + ","
                + "\"relativeMovieTypes\":" + String.format(ONE, "31001", "电影") + ","
                + "\"relativeMovieSongTypes\":" + String.format(ONE, "46001", "原唱") + ","
                + "\"mvContentTypes\":" + String.format(ONE, "32001", "流行") + ","
                + "\"areas\":" + String.format(ONE, "33001", "内地") + ","
                + "\"languages\":" + String.format(ONE, "34001", "国语") + ","
                + "\"copyStypes\":" + String.format(ONE, "35001", "自主版权") + ","
                + "\"copyDetails\":" + String.format(ONE, "36001", "放映权") + ","
                + "\"copyAreas\":" + String.format(ONE, "37001", "中国") + ","
                + "\"incomeTypes\":" + String.format(ONE, "09001", "按次数") + ","
                + "\"modes\":" + String.format(ONE, "04001", "2K") + "}}");
        activity = Robolectric.buildActivity(PublishKaLaOKActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishKaLaOKActivity.class)).setup().get();
        AppTestSupport.idle();
    }

    /**
     * Clicks the R.id.text view in the list's first row; the list must already be filled, which
     * setUp's idle ensures.
     */
    private void pick(int recycler) {
        ((RecyclerView) activity.findViewById(recycler)).getChildAt(0).findViewById(R.id.text).performClick();
    }

    @Test
    public void savesTheSongAsADraft() {
        backend().reply("mvm_product/saveProduct", "{\"status\":\"1\"}");
        ((EditText) activity.findViewById(R.id.et_name)).setText("月亮代表我的心");
        pick(R.id.type_recy);
        pick(R.id.area_recy);
        pick(R.id.language_recy);
        // tv_save saves a draft: isSave is "1", and the chosen ids 30001, 33001 and 34001 are sent
        // as mvCategory, productArea and productLanguage.
        activity.findViewById(R.id.tv_save).performClick();
        AppTestSupport.idle();

        BackendStandIn.Recorded saved = backend().last("mvm_product/saveProduct");
        assertEquals("月亮代表我的心", saved.fields.get("productName"));
        assertEquals("30001", saved.fields.get("mvCategory"));
        assertEquals("33001", saved.fields.get("productArea"));
        assertEquals("34001", saved.fields.get("productLanguage"));
        assertEquals("1", saved.fields.get("isSave"));
        // productCategory is "03005", a value that no chosen list supplies.
        assertEquals("03005", saved.fields.get("productCategory"));
        assertEquals("12", saved.fields.get("productUser"));
        // A successful save shows a dialog that offers "去仓库看看".
        PublishTests.tapInDialog("去仓库看看");
    }

    @Test
    public void requiredFieldsAndAFailedSave() {
        // tv_next checks the name before the type, and starts nothing while either is missing.
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_name)).setText("歌");
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A draft save still goes out without a type, so the status "0" reply is what produces
        // "保存失败".
        backend().reply("mvm_product/saveProduct", "{\"status\":\"0\"}");
        activity.findViewById(R.id.tv_save).performClick();
        AppTestSupport.idle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    /** An edited song's upload step: its 文件 row, tapped where it stands, opens the song's files. */
    @Test
    public void theFileRowOfAnEditedSongOpensItsFiles() {
        // An edited song with no pictures, notices or stored files.
        KaLaOKBackBean.DataBean song = new Gson().fromJson("{\"productName\":\"月亮代表我的心\",\"pics\":[],\"notices\":[],"
                + "\"storageDetails\":[]}", KaLaOKBackBean.DataBean.class);
        SerializableMap maps = new SerializableMap();
        maps.setMap(new HashMap<>());
        // as the transport-way step sends it
        Intent upload = new Intent(RuntimeEnvironment.getApplication(), OKUpdateActivity.class).putExtra("maps", maps)
                .putExtra("backBean", song).putExtra("id", "8")
                .putExtra("fileType", new ArrayList<>(Collections.singletonList(new TwoParasBean("01001", "成片文件"))));
        OKUpdateActivity update = Robolectric.buildActivity(OKUpdateActivity.class, upload).setup().get();
        AppTestSupport.idle();
        // rl_file opens OKFileDetailsActivity with the same song under "fileBack".
        AppTestSupport.tap(update.findViewById(R.id.rl_file));
        Intent files = shadowOf(update).getNextStartedActivity();
        assertEquals(OKFileDetailsActivity.class.getName(), files.getComponent().getClassName());
        assertEquals("月亮代表我的心", ((KaLaOKBackBean.DataBean) files.getSerializableExtra("fileBack")).getProductName());
    }

    @Test
    public void theLastStepOpensAndTakesAPosterFromItsAddSlot() {
        // the transport step, opened as the price step opens it
        SerializableMap maps = new SerializableMap();
        maps.setMap(new HashMap<>());
        maps.getMap().put("productName", "月亮代表我的心");
        ArrayList<TwoParasBean> modes = new ArrayList<>();
        modes.add(new TwoParasBean("2K", "04001"));
        Intent fromPrices = new Intent(activity, OKTransportWayActivity.class).putExtra("maps", maps)
                .putExtra("fileType", modes).putExtra("id", "");
        OKTransportWayActivity way = Robolectric.buildActivity(OKTransportWayActivity.class, fromPrices).setup().get();
        // tv_next starts the upload step, which is then built from that very intent.
        AppTestSupport.tap(way.findViewById(R.id.tv_next));
        OKUpdateActivity last = Robolectric.buildActivity(OKUpdateActivity.class, shadowOf(way).getNextStartedActivity()).setup().get();
        AppTestSupport.idle();

        RecyclerView posters = last.findViewById(R.id.poster_recy);
        // A new song has no posters, so the poster list holds only its add slot.
        assertEquals(1, posters.getChildCount());
        // Tapping the slot's image and choosing "从相册中选择" starts an ACTION_PICK activity.
        AppTestSupport.tap(posters.getChildAt(0).findViewById(R.id.image));
        PublishTests.tapInDialog("从相册中选择");
        assertEquals(Intent.ACTION_PICK, shadowOf(last).getNextStartedActivity().getAction());
    }

    /** A poster refused by the storage server, or one with no server id, is told and ends the progress. */
    @Test
    public void aPosterTheStorageServerRefusesIsTold() throws Exception {
        SerializableMap maps = new SerializableMap();
        maps.setMap(new HashMap<>());
        ArrayList<TwoParasBean> modes = new ArrayList<>();
        modes.add(new TwoParasBean("2K", "04001"));
        OKTransportWayActivity way = Robolectric.buildActivity(OKTransportWayActivity.class, new Intent(activity, OKTransportWayActivity.class)
                .putExtra("maps", maps).putExtra("fileType", modes).putExtra("id", "")).setup().get();
        AppTestSupport.tap(way.findViewById(R.id.tv_next));
        OKUpdateActivity last = Robolectric.buildActivity(OKUpdateActivity.class, shadowOf(way).getNextStartedActivity()).setup().get();
        AppTestSupport.idle();
        // A two-byte file returned as the picker's result, which starts the upload.
        java.io.File poster = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "poster.jpg");
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(poster)) {
            o.write(new byte[]{7, 7});
        }
        // Two rounds: a status "0" reply, then a status "1" reply whose data has no serverId. Each
        // must give the same notice.
        for (String reply : new String[]{"{\"status\":\"0\"}", "{\"status\":\"1\",\"data\":{}}"}) {
            // Clearing and re-queuing each round makes last() see only this round's request, and
            // the toast reset keeps the earlier notice from counting.
            backend().clear();
            backend().reply("mvm_storage/getStorageServer", reply);
            ShadowToast.reset();
            // Looked up again each round, after the previous round's attempt.
            RecyclerView posters = last.findViewById(R.id.poster_recy);
            AppTestSupport.tap(posters.getChildAt(0).findViewById(R.id.image));
            PublishTests.tapInDialog("从相册中选择");
            shadowOf(last).receiveResult(shadowOf(last).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(android.net.Uri.fromFile(poster)));
            AppTestSupport.idleUntil(() -> backend().last("mvm_storage/getStorageServer") != null);
            AppTestSupport.idle();
            assertEquals("上传图片失败", ShadowToast.getTextOfLatestToast());
            assertFalse(last.findViewById(R.id.progress_layout).isShown());
        }
    }

    /** A new song's upload step: its add tile says files are not supported yet and shows no 编辑 or 删除. */
    @Test
    public void theUploadStepsFileTileIsNotSupportedYet() {
        // as the transport step sends it for a new song
        SerializableMap maps = new SerializableMap();
        maps.setMap(new HashMap<>());
        Intent upload = new Intent(RuntimeEnvironment.getApplication(), OKUpdateActivity.class)
                .putExtra("maps", maps).putExtra("fileType", new ArrayList<TwoParasBean>());
        OKUpdateActivity update = Robolectric.buildActivity(OKUpdateActivity.class, upload).setup().get();
        AppTestSupport.idle();
        // The first tile of file_recy; its editor and delete views must not be shown.
        View tile = ((RecyclerView) update.findViewById(R.id.file_recy)).getChildAt(0);
        assertFalse(tile.findViewById(R.id.editor).isShown());
        assertFalse(tile.findViewById(R.id.delete).isShown());
        // ll_foot opens a dialog, and its view tree must contain the text "当前设备不支持此功能".
        AppTestSupport.tap(tile.findViewById(R.id.ll_foot));
        assertNotNull(PublishTests.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前设备不支持此功能"));
    }

    /** An edited song's upload step takes a file sent by logistics, and a submit tried again sends each file once. */
    @Test
    public void anEditedSongTakesALogisticsFileAndResubmitsEachFileOnce() {
        // The formats that the logistics dialog lists; its first row is picked below.
        backend().reply("mvm_product/getFormats", "{\"status\":\"1\",\"data\":[{\"paramId\":\"44003\",\"paramName\":\"MP4\"}]}");
        // The one poster points at backend()'s own address, and the song has a single stored file,
        // "成片.mp4".
        KaLaOKBackBean.DataBean song = new Gson().fromJson("{\"productName\":\"月亮代表我的心\",\"pics\":[{\"picUrl\":\"http://"
                + backend().address() + "/poster.jpg\",\"folderName\":\"f1\"}],\"notices\":[],"
                + "\"storageDetails\":[{\"fileName\":\"成片.mp4\",\"storageType\":\"01\"}]}", KaLaOKBackBean.DataBean.class);
        SerializableMap maps = new SerializableMap();
        maps.setMap(new HashMap<>());
        // as the transport-way step sends it
        Intent upload = new Intent(RuntimeEnvironment.getApplication(), OKUpdateActivity.class).putExtra("maps", maps)
                .putExtra("backBean", song).putExtra("id", "8")
                .putExtra("fileType", new ArrayList<>(Collections.singletonList(new TwoParasBean("01001", "成片文件"))));
        OKUpdateActivity update = Robolectric.buildActivity(OKUpdateActivity.class, upload).setup().get();
        AppTestSupport.idle();

        // tv_logistics opens a dialog for a file sent by logistics: a format, a number and a file
        // name, confirmed with sure.
        update.findViewById(R.id.tv_logistics).performClick();
        AppTestSupport.idle();
        Dialog files = ShadowDialog.getLatestDialog();
        ((RecyclerView) files.findViewById(R.id.recy_format)).getChildAt(0).findViewById(R.id.text).performClick();
        ((EditText) files.findViewById(R.id.et_num)).setText("SF1001");
        ((EditText) files.findViewById(R.id.et_filename)).setText("母带");
        files.findViewById(R.id.sure).performClick();
        AppTestSupport.idle();
        // After the dialog is confirmed, file_recy holds two items.
        assertEquals(2, ((RecyclerView) update.findViewById(R.id.file_recy)).getAdapter().getItemCount());

        update.findViewById(R.id.tv_next).performClick(); // no reply: the backend fails
        AppTestSupport.idle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // The retry's reply is queued only after the first submit has failed.
        backend().reply("mvm_product/saveProduct", "{\"status\":\"1\"}");
        update.findViewById(R.id.tv_next).performClick();
        AppTestSupport.idle();
        String storage = backend().last("mvm_product/saveProduct").fields.get("storageString");
        // storageString is a JSON array, and after one failed submit and a retry it holds two
        // entries, so the retry does not add the files again.
        assertEquals(2, new JsonParser().parse(storage).getAsJsonArray().size());
    }

    /** After a draft save and 再发布一条, the back key still leaves the transport and the upload steps. */
    @Test
    public void afterASaveAndPublishAnotherBackStillLeaves() {
        // One save reply serves the draft saves of both steps.
        backend().reply("mvm_product/saveProduct", "{\"status\":\"1\"}");
        SerializableMap maps = new SerializableMap();
        maps.setMap(new HashMap<>());
        maps.getMap().put("productName", "月亮代表我的心");
        // the transport step, opened as the price step opens it
        Intent fromPrices = new Intent(activity, OKTransportWayActivity.class).putExtra("maps", maps)
                .putExtra("fileType", new ArrayList<TwoParasBean>()).putExtra("id", "");
        OKTransportWayActivity way = Robolectric.buildActivity(OKTransportWayActivity.class, fromPrices).setup().get();
        // the upload step, as the transport step sends it
        OKUpdateActivity update = Robolectric.buildActivity(OKUpdateActivity.class, new Intent(activity, OKUpdateActivity.class)
                .putExtra("maps", maps).putExtra("fileType", new ArrayList<TwoParasBean>())).setup().get();
        AppTestSupport.idle();
        for (Activity step : new Activity[]{way, update}) {
            // Each step saves a draft, chooses "再发布一条", and then takes a full back press, key down
            // then key up, which must finish it.
            step.findViewById(R.id.tv_save).performClick();
            AppTestSupport.idle();
            PublishTests.tapInDialog("再发布一条");
            step.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            step.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(step.isFinishing());
        }
    }

    /** After a draft save and 再发布一条, the back key still leaves the copyright and the price steps. */
    @Test
    public void afterASaveAndPublishAnotherBackStillLeavesCopyrightAndPrices() {
        backend().reply("mvm_product/saveProduct", "{\"status\":\"1\"}");
        SerializableMap maps = new SerializableMap();
        maps.setMap(new HashMap<>());
        maps.getMap().put("productName", "月亮代表我的心");
        // the copyright step as the base step opens it, the price step as the copyright step opens it
        Intent fromBase = new Intent(activity, OKCopyrightInfoActivity.class).putExtra("maps", maps).putExtra("id", "")
                .putExtra("otherList1", new ArrayList<>()).putExtra("otherList2", new ArrayList<>())
                .putExtra("otherList3", new ArrayList<>()).putExtra("otherList4", new ArrayList<>());
        OKCopyrightInfoActivity copyright = Robolectric.buildActivity(OKCopyrightInfoActivity.class, fromBase).setup().get();
        Intent fromCopyright = new Intent(activity, OKPriceSetActivity.class).putExtra("maps", maps).putExtra("id", "")
                .putExtra("modes", new ArrayList<>()).putExtra("income", new ArrayList<TwoParasBean>());
        OKPriceSetActivity prices = Robolectric.buildActivity(OKPriceSetActivity.class, fromCopyright).setup().get();
        AppTestSupport.idle();
        // Same sequence as the earlier loop: a draft save, "再发布一条", then a back press that must
        // finish the step.
        for (Activity step : new Activity[]{copyright, prices}) {
            step.findViewById(R.id.tv_save).performClick();
            AppTestSupport.idle();
            PublishTests.tapInDialog("再发布一条");
            step.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            step.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(step.isFinishing());
        }
    }
}
