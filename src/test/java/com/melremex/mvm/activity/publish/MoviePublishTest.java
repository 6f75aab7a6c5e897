package com.melremex.mvm.activity.publish;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.movie.CopyrightActivity;
import com.melremex.mvm.activity.publish.movie.PublishBaseInfo;
import com.melremex.mvm.activity.publish.movie.PublishMovieDetials;
import com.melremex.mvm.activity.publish.movie.PublishSetPriceActivity;
import com.melremex.mvm.bean.BeanBaseInfo;
import com.melremex.mvm.bean.BeanCopyRight;
import com.melremex.mvm.bean.BeanPublishEdit;
import com.melremex.mvm.dialog.DialogSetPianHuaName;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A movie: copyright with both licences uploaded, then the base information, on to the price screen. */
@RunWith(RobolectricTestRunner.class)
public class MoviePublishTest {
    /**
     * Template for a one-element option array. For example, String.format(ONE, "05001", "自主版权")
     * gives [{"paramId":"05001","paramName":"自主版权"}], so each list built from it offers exactly
     * one choice.
     */
    private static final String ONE = "[{\"paramId\":\"%s\",\"paramName\":\"%s\"}]";
    /**
     * Reply for mvm_product/toSaveProduct: status "1" with one option per list, which is why
     * pick() can always take the first row. The price-screen intents pass it as their "data"
     * extra. Tests derive variants by replacing one list's String.format text, which only works
     * while that text matches exactly.
     */
    static final String ATTRIBUTES = "{\"status\":\"1\",\"data\":{"
            + "\"copyStypes\":" + String.format(ONE, "05001", "自主版权") + ","
            + "\"copyDetails\":" + String.format(ONE, "06001", "放映权") + ","
            + "\"copyAreas\":" + String.format(ONE, "07001", "中国大陆") + ","
            + "\"incomeTypes\":" + String.format(ONE, "09001", "按次数") + ","
            + "\"categorys\":" + String.format(ONE, "02001", "电影") + ","
            + "\"contents\":" + String.format(ONE, "03001", "剧情") + ","
            + "\"areas\":" + String.format(ONE, "08001", "内地") + ","
            + "\"modes\":" + String.format(ONE, "04001", "2K/4K") + ","
            + "\"fileTypes\":" + String.format(ONE, "01001", "成片文件") + ","
            + "\"languages\":" + String.format(ONE, "10001", "国语") + ","
            + "\"buys\":" + String.format(ONE, "09001", "按次数") + ","
            + "\"trans\":" + String.format(ONE, "11001", "上传") + "}}";

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "张三");
        backend().reply("mvm_product/toSaveProduct", ATTRIBUTES);
    }

    /**
     * Taps textCopy in the first row of the given RecyclerView, which chooses the single option
     * ATTRIBUTES offers. The row exists only once the list is laid out, so callers idle after
     * opening the screen.
     */
    private static void pick(Activity a, int recycler) {
        ((RecyclerView) a.findViewById(recycler)).getChildAt(0).findViewById(R.id.textCopy).performClick();
    }

    /**
     * Sets the date with month index 4, which DatePickerDialog counts from zero, so year 2024
     * becomes 2024-05-01 in the values asserted later. The positive button confirms the date, and
     * idling the main looper lets the click's handling run before the next step.
     */
    private static void date(Activity a, int field, int year) {
        a.findViewById(field).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, 4, 1);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the field to start a picker, writes a two-byte file into the cache directory and hands
     * its file Uri back as RESULT_OK for the intent the tap started. The caller must have
     * registered storage-server and upload replies first.
     */
    private static void upload(Activity a, int field, String name) throws Exception {
        a.findViewById(field).performClick();
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(new byte[]{4, 2});
        }
        // The count is taken before the result is returned, because last() may already hold an
        // earlier upload. Waiting for the count to grow ties the wait to this file's upload.
        int before = backend().requests("mvm_file/servlet/UploadHandleServlet").size();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        AppTestSupport.idleUntil(() -> backend().requests("mvm_file/servlet/UploadHandleServlet").size() > before);
        AppTestSupport.idle();
    }

    @Test
    public void copyrightAndBaseInformationLeadToThePrice() throws Exception {
        // Both replies are registered before any upload. The nginxPath in the upload reply is the
        // URL the screen keeps for the licence, as the assertion on getProduceLicUrl shows.
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s4\"}}");
        backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"nginxPath\":\"http://img/permit.jpg\"}");
        // The empty productId is the value the tests here use for a new product.
        Intent fromTab = new Intent(RuntimeEnvironment.getApplication(), CopyrightActivity.class).putExtra("productId", "");
        CopyrightActivity copyright = Robolectric.buildActivity(CopyrightActivity.class, fromTab).setup().get();
        AppTestSupport.idle();
        pick(copyright, R.id.banquanfangshi_recycle);
        pick(copyright, R.id.quanli_recycle);
        pick(copyright, R.id.diqu_recycle);
        pick(copyright, R.id.shouyimoshi_recycle);
        date(copyright, R.id.dateStart, 2024);
        date(copyright, R.id.endStart, 2030);
        upload(copyright, R.id.photoTextView, "shoot.jpg");
        upload(copyright, R.id.showTextView, "show.jpg");
        // The last upload is the second licence's, and it was sent with the dirId header asserted
        // here.
        assertEquals("010105", backend().last("mvm_file/servlet/UploadHandleServlet").headers.get("dirId"));
        assertEquals("已上传", ((TextView) copyright.findViewById(R.id.photoTextView)).getText().toString());
        // With every choice made and both uploads done, the next button starts the
        // base-information screen with a BeanCopyRight under "beanCopyRight".
        copyright.findViewById(R.id.copyright_next).performClick();
        Intent baseInfo = shadowOf(copyright).getNextStartedActivity();
        assertEquals(PublishBaseInfo.class.getName(), baseInfo.getComponent().getClassName());
        BeanCopyRight rights = (BeanCopyRight) baseInfo.getSerializableExtra("beanCopyRight");
        assertEquals("2024-05-01,2030-05-01", rights.getCopyrightDate());
        assertEquals("http://img/permit.jpg", rights.getProduceLicUrl());

        PublishBaseInfo base = Robolectric.buildActivity(PublishBaseInfo.class, baseInfo).setup().get();
        AppTestSupport.idle();
        pick(base, R.id.yingxiangleixing_recycle);
        pick(base, R.id.yingxiangticai_recycle);
        pick(base, R.id.zhipiandiqu_recycle);
        ((EditText) base.findViewById(R.id.yingpianmingcheng_Et)).setText("长河");
        ((EditText) base.findViewById(R.id.timeLength_Et)).setText("120");
        ((EditText) base.findViewById(R.id.movie_decl)).setText("一条河的故事");
        ((EditText) base.findViewById(R.id.juqingjianjie)).setText("从源头到入海");
        // The show date set with year 2024 comes out as productUpdate "2024-05-01" on the
        // BeanBaseInfo passed to the price screen.
        date(base, R.id.show_time, 2024);
        base.findViewById(R.id.baseInfo_next).performClick();
        Intent price = shadowOf(base).getNextStartedActivity();
        assertEquals(PublishSetPriceActivity.class.getName(), price.getComponent().getClassName());
        BeanBaseInfo info = (BeanBaseInfo) price.getSerializableExtra("beanBaseInfo");
        assertEquals("长河", info.getProductName());
        assertEquals("2024-05-01", info.getProductUpdate());

        // The price screen is opened from the base-information screen's intent and idled so its
        // selectors and entries are ready.
        PublishSetPriceActivity prices = Robolectric.buildActivity(PublishSetPriceActivity.class, price).setup().get();
        AppTestSupport.idle();
        // each of the six selectors opens unchosen, and the 物流 one, tapped, turns chosen while 分发 stays unchosen
        for (int id : new int[]{R.id.wuliu_selectafter, R.id.wuliu_selectbefore, R.id.kucun_selectafter, R.id.kucun_selectbefore}) {
            assertNotNull(prices.findViewById(id).getBackground());
            assertEquals(R.mipmap.selectbefore, shadowOf(prices.findViewById(id).getBackground()).getCreatedFromResId());
        }
        for (int id : new int[]{R.id.selectbefore, R.id.selectafter}) {
            assertNotNull(((ImageView) prices.findViewById(id)).getDrawable());
            assertEquals(R.mipmap.selectbefore, shadowOf(((ImageView) prices.findViewById(id)).getDrawable()).getCreatedFromResId());
        }
        // Only the after-selector of the 物流 pair is tapped; the asserts check that it alone
        // changed its image resource.
        AppTestSupport.tap(prices.findViewById(R.id.wuliu_selectafter));
        assertEquals(R.mipmap.selectafter, shadowOf(prices.findViewById(R.id.wuliu_selectafter).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.selectbefore, shadowOf(prices.findViewById(R.id.wuliu_selectbefore).getBackground()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the page scrolled to the selector
        // the price screen's 添加照片 entry, tapped where it stands, adds a poster and uploads it
        File poster = new File(RuntimeEnvironment.getApplication().getCacheDir(), "poster.jpg");
        try (FileOutputStream o = new FileOutputStream(poster)) {
            o.write(new byte[]{7});
        }
        // Counted before the tap because the two licence uploads are already among the recorded
        // upload requests.
        int before = backend().requests("mvm_file/servlet/UploadHandleServlet").size();
        AppTestSupport.tap(prices.findViewById(R.id.choose_pic_layout));
        shadowOf(prices).receiveResult(shadowOf(prices).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(poster)));
        AppTestSupport.idleUntil(() -> backend().requests("mvm_file/servlet/UploadHandleServlet").size() > before);
        // The poster upload is sent with its own dirId, different from the one the licence uploads
        // used.
        assertEquals("02010103", backend().last("mvm_file/servlet/UploadHandleServlet").headers.get("dirId"));

        // its 添加片花 entry, tapped where it stands, asks for the trailer's name
        AppTestSupport.tap(prices.findViewById(R.id.pianhua_choose_pic_layout));
        // Tapping the trailer entry only opens the naming dialog; picking and uploading the video
        // starts from that dialog, as trailer() shows.
        assertEquals(DialogSetPianHuaName.class, ShadowDialog.getLatestDialog().getClass());
    }

    @Test
    public void copyrightNeedsEveryChoiceAndBothLicences() {
        CopyrightActivity copyright = Robolectric.buildActivity(CopyrightActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CopyrightActivity.class).putExtra("productId", "")).setup().get();
        AppTestSupport.idle();
        // With nothing chosen, the next button toasts and starts nothing.
        copyright.findViewById(R.id.copyright_next).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        pick(copyright, R.id.banquanfangshi_recycle);
        pick(copyright, R.id.quanli_recycle);
        pick(copyright, R.id.diqu_recycle);
        pick(copyright, R.id.shouyimoshi_recycle);
        // A start date of 2030 after an end of 2024 gets the date-order toast. Moving the start to
        // 2020 passes that check and leaves only the missing licence uploads, which get the last
        // toast.
        date(copyright, R.id.dateStart, 2030);
        date(copyright, R.id.endStart, 2024);
        copyright.findViewById(R.id.copyright_next).performClick();
        assertEquals("版权期限开始日期应小于结束日期", ShadowToast.getTextOfLatestToast());
        date(copyright, R.id.dateStart, 2020);
        copyright.findViewById(R.id.copyright_next).performClick();
        assertEquals("请等待拍摄许可证上传完成后再执行下一步操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(copyright).getNextStartedActivity());
    }

    @Test
    public void aFeatureSentByLogisticsTakesABatchNumberForEachChosenConversion() {
        // Swaps the single file type 01001 for 17002, so the feature dialog's file-type list shows
        // that type.
        String data = ATTRIBUTES.replace(String.format(ONE, "01001", "成片文件"), String.format(ONE, "17002", "DCP文件"));
        // as the base information step opens it, for a film sold by showing (09003)
        Intent fromBase = new Intent(RuntimeEnvironment.getApplication(), PublishSetPriceActivity.class).putExtra("data", data)
                .putExtra("beanCopyRight", new BeanCopyRight("05001", "06001", "2024-05-01,2030-05-01", "07001", "09003", "http://img/p.jpg", "http://img/s.jpg", ""))
                .putExtra("beanBaseInfo", new BeanBaseInfo("02001", "03001", "08001", "长河", "", new ArrayList<>(), new ArrayList<>(),
                        "120", "2024-05-01", "一条河的故事", "从源头到入海"))
                .putExtra("movieName", "长河").putExtra("productId", "");
        PublishSetPriceActivity price = Robolectric.buildActivity(PublishSetPriceActivity.class, fromBase).setup().get();
        AppTestSupport.idle();
        // wuLiu_textView opens the feature dialog, which the test keeps from the latest shown
        // dialog.
        AppTestSupport.tap(price.findViewById(R.id.wuLiu_textView));
        Dialog feature = ShadowDialog.getLatestDialog();
        // Registered after the dialog opens and before the file type is chosen, because choosing
        // the type is what requests the conversions. Both rows share modeId 04001 and differ in
        // format id, f1 and f2.
        backend().reply("mvm_product/listConvertParamByFileType", "{\"status\":\"1\",\"data\":["
                + "{\"modeId\":\"04001\",\"formatId\":\"f1\",\"mode\":\"2K\",\"format\":\"JPEG\"},"
                + "{\"modeId\":\"04001\",\"formatId\":\"f2\",\"mode\":\"2K\",\"format\":\"MPEG\"}]}");
        // Opens the dialog's file-type list and taps its first row, the 17002 type.
        AppTestSupport.tap(feature.findViewById(R.id.wenjianleixing_pic));
        AppTestSupport.tap(((ListView) feature.findViewById(R.id.wenjianleixingListView)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); // a list takes the tap once it has shown it pressed
        RecyclerView conversions = feature.findViewById(R.id.materialOneRecycle);
        // Two rows in the conversion list show that the reply has been applied.
        AppTestSupport.idleUntil(() -> conversions.getChildCount() == 2);
        // No conversion is chosen yet, so the first batch row is not shown.
        assertFalse(feature.findViewById(R.id.paicihao1).isShown());

        // only the 2nd conversion is chosen: its row is the one shown, and its number goes to that conversion
        AppTestSupport.tap(conversions.getChildAt(1).findViewById(R.id.change_image));
        assertFalse(feature.findViewById(R.id.paicihao1).isShown());
        assertTrue(feature.findViewById(R.id.paicihao2).isShown());
        ((EditText) feature.findViewById(R.id.paicihao_Et2)).setText("B02");
        // Confirming closes the dialog and adds the feature to the price screen.
        AppTestSupport.tap(feature.findViewById(R.id.sure));
        assertFalse(feature.isShowing());
        // the 正片详情 entry, tapped where it stands, lists the feature just added
        AppTestSupport.tap(price.findViewById(R.id.movieDitails_layout));
        Intent details = shadowOf(price).getNextStartedActivity();
        assertEquals(PublishMovieDetials.class.getName(), details.getComponent().getClassName());
        // The details intent lists exactly one feature, the one just confirmed.
        assertEquals(1, ((List<?>) details.getSerializableExtra("movieDetailsList")).size());

        backend().reply("mvm_product/saveProduct", "{\"status\":\"1\"}");
        AppTestSupport.tap(price.findViewById(R.id.setprice_save));
        AppTestSupport.idleUntil(() -> backend().last("mvm_product/saveProduct") != null);
        // The storageString field of the save holds the chosen conversion: mode 04001, format id
        // f2 from the second row, and the batch number B02 typed into that row. The assertion
        // message prints the whole string if the entry is missing.
        String storage = backend().last("mvm_product/saveProduct").fields.get("storageString");
        assertTrue(storage, storage.contains("{\"mode\":\"04001\",\"format\":\"f2\",\"movieNum\":\"B02\"}"));
    }

    /** 下一步 after the options failed to load asks for the missing choices instead of crashing. */
    @Test
    public void copyrightNextAfterTheOptionsFailedAsksForMore() {
        backend().clear(); // no reply for the options: their request fails
        CopyrightActivity copyright = Robolectric.buildActivity(CopyrightActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CopyrightActivity.class).putExtra("productId", "")).setup().get();
        AppTestSupport.idle();
        // After the failed request the screen has no options to choose from, so the next button
        // can only toast.
        copyright.findViewById(R.id.copyright_next).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(copyright).getNextStartedActivity());
    }

    /** A licence whose upload is still out when the other licence's button is tapped lands in its own field. */
    @Test
    public void eachLicenceLandsInTheFieldItWasPickedFor() throws Exception {
        // At first only the upload reply naming shoot.jpg is registered. The second upload is
        // answered later with show.jpg, so the assertions can tell the two URLs apart.
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s4\"}}");
        backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"nginxPath\":\"http://img/shoot.jpg\"}");
        CopyrightActivity copyright = Robolectric.buildActivity(CopyrightActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CopyrightActivity.class).putExtra("productId", "")).setup().get();
        AppTestSupport.idle();
        pick(copyright, R.id.banquanfangshi_recycle);
        pick(copyright, R.id.quanli_recycle);
        pick(copyright, R.id.diqu_recycle);
        pick(copyright, R.id.shouyimoshi_recycle);
        date(copyright, R.id.dateStart, 2024);
        date(copyright, R.id.endStart, 2030);
        // the shooting licence is picked, and the screening one's button tapped before its upload answers
        copyright.findViewById(R.id.photoTextView).performClick();
        File shoot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shoot.jpg");
        try (FileOutputStream o = new FileOutputStream(shoot)) {
            o.write(new byte[]{4, 2});
        }
        // The shooting licence's file is returned, and its upload starts without the looper being
        // idled.
        shadowOf(copyright).receiveResult(shadowOf(copyright).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shoot)));
        // The screening button is tapped while that upload is still unanswered, and its picker
        // intent is kept to be answered after the first upload lands.
        copyright.findViewById(R.id.showTextView).performClick();
        Intent showPick = shadowOf(copyright).getNextStartedActivity();
        AppTestSupport.idleUntil(() -> backend().last("mvm_file/servlet/UploadHandleServlet") != null);
        AppTestSupport.idle();
        // The first upload must show in the shooting fields, both the status text and the URL,
        // even though the screening button was tapped after it was picked.
        assertEquals("已上传", ((TextView) copyright.findViewById(R.id.photoTextView)).getText().toString());
        assertEquals("http://img/shoot.jpg", ((TextView) copyright.findViewById(R.id.photoFileName_tv)).getText().toString());

        // From here uploads answer with show.jpg, so a second upload that wrote into the shooting
        // field would change that URL.
        backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"nginxPath\":\"http://img/show.jpg\"}");
        File show = new File(RuntimeEnvironment.getApplication().getCacheDir(), "show.jpg");
        try (FileOutputStream o = new FileOutputStream(show)) {
            o.write(new byte[]{4, 3});
        }
        shadowOf(copyright).receiveResult(showPick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(show)));
        // Two upload requests in all, one for each licence.
        AppTestSupport.idleUntil(() -> backend().requests("mvm_file/servlet/UploadHandleServlet").size() == 2);
        AppTestSupport.idle();
        copyright.findViewById(R.id.copyright_next).performClick();
        BeanCopyRight rights = (BeanCopyRight) shadowOf(copyright).getNextStartedActivity().getSerializableExtra("beanCopyRight");
        // Each URL sits in the field its file was picked for: shoot.jpg as the production licence,
        // show.jpg as the playing licence.
        assertEquals("http://img/shoot.jpg", rights.getProduceLicUrl());
        assertEquals("http://img/show.jpg", rights.getPlayLicUrl());
    }

    /** A poster uploaded on a price screen left without saving is not sent with the next new product. */
    @Test
    public void aNewProductDoesNotCarryThePostersOfAnEarlierScreen() throws Exception {
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s4\"}}");
        // The poster uploaded on the first screen answers with old-poster.jpg.
        backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"nginxPath\":\"http://img/old-poster.jpg\"}");
        Intent fromBase = new Intent(RuntimeEnvironment.getApplication(), PublishSetPriceActivity.class).putExtra("data", ATTRIBUTES)
                .putExtra("beanCopyRight", new BeanCopyRight("05001", "06001", "2024-05-01,2030-05-01", "07001", "09001", "http://img/p.jpg", "http://img/s.jpg", ""))
                .putExtra("beanBaseInfo", new BeanBaseInfo("02001", "03001", "08001", "长河", "", new ArrayList<>(), new ArrayList<>(),
                        "120", "2024-05-01", "一条河的故事", "从源头到入海"))
                .putExtra("movieName", "长河").putExtra("productId", "");
        PublishSetPriceActivity first = Robolectric.buildActivity(PublishSetPriceActivity.class, fromBase).setup().get();
        AppTestSupport.idle();
        File poster = new File(RuntimeEnvironment.getApplication().getCacheDir(), "poster.jpg");
        try (FileOutputStream o = new FileOutputStream(poster)) {
            o.write(new byte[]{7});
        }
        AppTestSupport.tap(first.findViewById(R.id.choose_pic_layout));
        shadowOf(first).receiveResult(shadowOf(first).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(poster)));
        // The poster's upload is awaited before leaving, so its result reached the first screen
        // before it closed.
        AppTestSupport.idleUntil(() -> backend().last("mvm_file/servlet/UploadHandleServlet") != null);
        AppTestSupport.idle();
        first.onBackPressed(); // left, nothing saved

        // A second screen is opened from the same intent, and its save must send picName as the
        // empty string.
        PublishSetPriceActivity next = Robolectric.buildActivity(PublishSetPriceActivity.class, fromBase).setup().get();
        AppTestSupport.idle();
        backend().reply("mvm_product/saveProduct", "{\"status\":\"1\"}");
        AppTestSupport.tap(next.findViewById(R.id.setprice_save));
        AppTestSupport.idleUntil(() -> backend().last("mvm_product/saveProduct") != null);
        assertEquals("", backend().last("mvm_product/saveProduct").fields.get("picName"));
    }

    private static Intent newPrice() {
        return new Intent(RuntimeEnvironment.getApplication(), PublishSetPriceActivity.class).putExtra("data", ATTRIBUTES)
                .putExtra("beanCopyRight", new BeanCopyRight("05001", "06001", "2024-05-01,2030-05-01", "07001", "09001", "http://img/p.jpg", "http://img/s.jpg", ""))
                .putExtra("beanBaseInfo", new BeanBaseInfo("02001", "03001", "08001", "长河", "", new ArrayList<>(), new ArrayList<>(),
                        "120", "2024-05-01", "一条河的故事", "从源头到入海"))
                .putExtra("movieName", "长河").putExtra("productId", "");
    }

    /** Names a trailer in the 添加片花 dialog, picks its video and waits for its upload to answer. */
    private static void trailer(PublishSetPriceActivity price, String name) throws Exception {
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s4\"}}");
        backend().reply("mvm_file/servlet/UploadHandleServlet", "{\"nginxPath\":\"http://video/" + name + ".mp4\"}");
        AppTestSupport.tap(price.findViewById(R.id.pianhua_choose_pic_layout));
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.name_Et)).setText(name);
        // up_pianhua starts the video picker, whose result is returned below with a one-byte file
        // named after the trailer.
        AppTestSupport.tap(naming.findViewById(R.id.up_pianhua));
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".mp4");
        try (FileOutputStream o = new FileOutputStream(video)) {
            o.write(new byte[]{9});
        }
        // Counted before the result is returned, so the wait below only ends on this trailer's own
        // upload.
        int before = backend().requests("mvm_file/servlet/UploadHandleServlet").size();
        shadowOf(price).receiveResult(shadowOf(price).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        AppTestSupport.idleUntil(() -> backend().requests("mvm_file/servlet/UploadHandleServlet").size() > before);
        AppTestSupport.idle();
        // pianhua_sure confirms the named, uploaded trailer into the screen's trailer list.
        AppTestSupport.tap(naming.findViewById(R.id.pianhua_sure));
    }

    /** A trailer refused by the storage server, then one whose upload fails: each is told, not dropped silently. */
    @Test
    public void aFailedTrailerUploadIsTold() throws Exception {
        PublishSetPriceActivity price = Robolectric.buildActivity(PublishSetPriceActivity.class, newPrice()).setup().get();
        AppTestSupport.idle();
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "t.mp4");
        try (FileOutputStream o = new FileOutputStream(video)) {
            o.write(new byte[]{9});
        }
        // First pass: the storage server answers status "0", so the trailer fails before any
        // upload request is sent.
        backend().reply("mvm_storage/getStorageServer", "{\"status\":\"0\"}");
        // Pass 0 fails at the storage server. Pass 1 gets a server id but no upload reply, so its
        // upload request is sent and fails. Both passes must show the failure toast.
        for (int i = 0; i < 2; i++) {
            AppTestSupport.tap(price.findViewById(R.id.pianhua_choose_pic_layout));
            Dialog naming = ShadowDialog.getLatestDialog();
            ((EditText) naming.findViewById(R.id.name_Et)).setText("t" + i);
            AppTestSupport.tap(naming.findViewById(R.id.up_pianhua));
            shadowOf(price).receiveResult(shadowOf(price).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
            AppTestSupport.idleUntil(() -> backend().last("mvm_storage/getStorageServer") != null);
            AppTestSupport.idle();
            assertEquals("片花上传失败", ShadowToast.getTextOfLatestToast());
            // An upload request has been recorded only on the second pass, where i == 1.
            assertEquals(i == 1, backend().last("mvm_file/servlet/UploadHandleServlet") != null);
            // Cancelling closes the naming dialog. The toast is reset at the end of the pass so
            // the second pass cannot be satisfied by the first pass's toast.
            AppTestSupport.tap(naming.findViewById(R.id.pianhua_cancle));
            backend().clear(); // the upload now has no reply: it fails
            // After the clear, only the storage server answers, with server id s4.
            backend().reply("mvm_storage/getStorageServer", "{\"status\":\"1\",\"data\":{\"serverId\":\"s4\"}}");
            ShadowToast.reset();
        }
    }

    /**
     * Registers a saveProduct reply, taps save and waits by request count, since last() may still
     * hold an earlier save. Returns the form fields of the new request.
     */
    private static Map<String, String> saved(PublishSetPriceActivity price) {
        backend().reply("mvm_product/saveProduct", "{\"status\":\"1\"}");
        int before = backend().requests("mvm_product/saveProduct").size();
        AppTestSupport.tap(price.findViewById(R.id.setprice_save));
        AppTestSupport.idleUntil(() -> backend().requests("mvm_product/saveProduct").size() > before);
        return backend().last("mvm_product/saveProduct").fields;
    }

    /**
     * noticeString carries the trailers in the save; "[]" in the tests below means none were sent.
     */
    private static String savedTrailers(PublishSetPriceActivity price) {
        return saved(price).get("noticeString");
    }

    /** A saved product's 3D feature with both its left and right sides converted keeps both when saved again. */
    @Test
    public void anEditedProductKeepsBothSidesOfItsThreeDFeature() {
        // A saved product read by Gson into BeanPublishEdit. Its single storageDetails entry has
        // modeId 04001, storage type 17003, and both convertUrl (left.mp4) and convertBack
        // (right.mp4) set.
        BeanPublishEdit product = new Gson().fromJson("{\"data\":{\"shipper\":\"1\",\"pics\":[],\"priceVos\":[],\"notices\":[],\"isStock\":\"0\","
                + "\"storageDetails\":[{\"modeId\":\"04001\",\"transportType\":\"0\",\"storageType\":\"17003\",\"languageId\":\"10001\","
                + "\"convertUrl\":\"http://video/left.mp4\",\"convertFolderName\":\"l\",\"convertBack\":\"http://video/right.mp4\",\"convertBackFolderName\":\"r\"}]}}", BeanPublishEdit.class);
        // productId p7 replaces newPrice's empty one, and beanPublishEdit gives the screen the
        // saved product to edit.
        PublishSetPriceActivity price = Robolectric.buildActivity(PublishSetPriceActivity.class,
                newPrice().putExtra("productId", "p7").putExtra("beanPublishEdit", product)).setup().get();
        AppTestSupport.idle();
        // Saved unchanged, storageString must still hold both URLs of that one entry.
        String storage = saved(price).get("storageString");
        assertTrue(storage, storage.contains("http://video/left.mp4") && storage.contains("http://video/right.mp4"));
    }

    /** A trailer uploaded on a price screen left without saving is not sent with the next new product. */
    @Test
    public void aNewProductDoesNotCarryTheTrailersOfAnEarlierScreen() throws Exception {
        PublishSetPriceActivity first = Robolectric.buildActivity(PublishSetPriceActivity.class, newPrice()).setup().get();
        AppTestSupport.idle();
        // The trailer "old" is uploaded and confirmed on the first screen, which is then left
        // without saving.
        trailer(first, "old");
        first.onBackPressed(); // left, nothing saved

        PublishSetPriceActivity next = Robolectric.buildActivity(PublishSetPriceActivity.class, newPrice()).setup().get();
        AppTestSupport.idle();
        // The next screen's save must send no trailers.
        assertEquals("[]", savedTrailers(next));
    }

    /** On a new product after such a screen, the trailer deleted is the one left out, not an earlier one. */
    @Test
    public void aTrailerDeletedOnANewProductIsNotSent() throws Exception {
        PublishSetPriceActivity first = Robolectric.buildActivity(PublishSetPriceActivity.class, newPrice()).setup().get();
        AppTestSupport.idle();
        trailer(first, "old");
        first.onBackPressed(); // left, nothing saved

        PublishSetPriceActivity next = Robolectric.buildActivity(PublishSetPriceActivity.class, newPrice()).setup().get();
        AppTestSupport.idle();
        // Only the trailer "new" added here should be listed; the single row is awaited before its
        // delete button is tapped.
        trailer(next, "new");
        RecyclerView trailers = next.findViewById(R.id.pianhua_choose_recycler);
        AppTestSupport.idleUntil(() -> trailers.getChildCount() == 1);
        AppTestSupport.tap(trailers.getChildAt(0).findViewById(R.id.delete));
        // With its only trailer deleted, the save sends none, not the earlier "old" one either.
        assertEquals("[]", savedTrailers(next));
    }

    /** Another file type picked after a conversion was chosen hides that conversion's batch row, and the feature is still added. */
    @Test
    public void anotherFileTypeAfterAChosenConversionStillAddsTheFeature() {
        // Two file types, 17002 then 17003, so the dialog's list has a second row to switch to.
        String data = ATTRIBUTES.replace(String.format(ONE, "01001", "成片文件"),
                "[{\"paramId\":\"17002\",\"paramName\":\"DCP文件\"},{\"paramId\":\"17003\",\"paramName\":\"IMF文件\"}]");
        Intent fromBase = new Intent(RuntimeEnvironment.getApplication(), PublishSetPriceActivity.class).putExtra("data", data)
                .putExtra("beanCopyRight", new BeanCopyRight("05001", "06001", "2024-05-01,2030-05-01", "07001", "09003", "http://img/p.jpg", "http://img/s.jpg", ""))
                .putExtra("beanBaseInfo", new BeanBaseInfo("02001", "03001", "08001", "长河", "", new ArrayList<>(), new ArrayList<>(),
                        "120", "2024-05-01", "一条河的故事", "从源头到入海"))
                .putExtra("movieName", "长河").putExtra("productId", "");
        PublishSetPriceActivity price = Robolectric.buildActivity(PublishSetPriceActivity.class, fromBase).setup().get();
        AppTestSupport.idle();
        AppTestSupport.tap(price.findViewById(R.id.wuLiu_textView));
        Dialog feature = ShadowDialog.getLatestDialog();
        // A single conversion, f1, registered once. The wait below expects the second type pick to
        // send a second conversion request.
        backend().reply("mvm_product/listConvertParamByFileType", "{\"status\":\"1\",\"data\":["
                + "{\"modeId\":\"04001\",\"formatId\":\"f1\",\"mode\":\"2K\",\"format\":\"JPEG\"}]}");
        AppTestSupport.tap(feature.findViewById(R.id.wenjianleixing_pic));
        AppTestSupport.tap(((ListView) feature.findViewById(R.id.wenjianleixingListView)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        RecyclerView conversions = feature.findViewById(R.id.materialOneRecycle);
        AppTestSupport.idleUntil(() -> conversions.getChildCount() == 1);
        // Choosing the only conversion shows its batch row, paicihao1.
        AppTestSupport.tap(conversions.getChildAt(0).findViewById(R.id.change_image));
        assertTrue(feature.findViewById(R.id.paicihao1).isShown());

        AppTestSupport.tap(feature.findViewById(R.id.wenjianleixing_pic));
        // The second row picks 17003, after a conversion of the first type was already chosen.
        AppTestSupport.tap(((ListView) feature.findViewById(R.id.wenjianleixingListView)).getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        AppTestSupport.idleUntil(() -> backend().requests("mvm_product/listConvertParamByFileType").size() == 2);
        AppTestSupport.idle();
        // After the switch, confirming must still close the dialog.
        AppTestSupport.tap(feature.findViewById(R.id.sure));
        assertFalse(feature.isShowing());
    }
}
