package com.melremex.mvm.activity.my.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 6: an advert order gets its receiving way, its devices and the advert files for each device. */
@RunWith(RobolectricTestRunner.class)
public class AdvertOrderTest {

    private Intent acceptType;

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "小王");
        // AdapterOrder's 添加收货方式 on an unpaid advert order
        acceptType = new Intent(RuntimeEnvironment.getApplication(), AdvertAddAceptType.class);
        acceptType.putExtra("orderId", "90");
        acceptType.putExtra("type", "order");
    }

    @Test
    public void devicesAndTheirAdvertFilesAreSavedForTheOrder() {
        AdvertAddAceptType type = Robolectric.buildActivity(AdvertAddAceptType.class, acceptType).setup().get();
        type.findViewById(R.id.send).performClick();
        type.findViewById(R.id.cinemaEqp).performClick();
        type.findViewById(R.id.sure).performClick();
        Intent choose = shadowOf(type).getNextStartedActivity();
        assertEquals(AdvertChooseEqpActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("09001", choose.getStringExtra("purchaseMode"));

        AppTestSupport.backend().reply("mvm_user/getAllTheaterDeviceInfo.action", "{\"status\":\"1\",\"list\":[{\"theaterId\":\"8\","
                + "\"cinemaName\":\"万达影城\",\"theaterName\":\"CBD店\",\"deviceList\":[{\"deviceId\":\"31\",\"hallId\":\"2\",\"isNoc\":0}]}]}");
        AppTestSupport.backend().reply("mvm_order/order/saveAdvertDeviceInfo", "{\"status\":\"1\"}");
        AdvertChooseEqpActivity devices = Robolectric.buildActivity(AdvertChooseEqpActivity.class, choose).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(devices).contains("万达影城 CBD店"));
        ExpandableListView list = devices.findViewById(R.id.expandable_list_view);
        list.getChildAt(0).findViewById(R.id.up_down_key).performClick();
        shadowOf(list).populateItems();
        list.getChildAt(1).findViewById(R.id.movie_checkbox_two_level).performClick();
        list.getChildAt(1).findViewById(R.id.edit).performClick();
        ShadowActivity.IntentForResult files = shadowOf(devices).getNextStartedActivityForResult();
        assertEquals("31", files.intent.getStringExtra("deviceId"));

        AppTestSupport.backend().reply("content/advert/getAdvertFormatList", "{\"status\":\"1\",\"data\":{\"list\":"
                + "[{\"advertDetailId\":501,\"fileName\":\"春节片头\"}]}}");
        AdvertChooseAdvertFileActivtiy chooser = Robolectric.buildActivity(AdvertChooseAdvertFileActivtiy.class, files.intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(chooser).contains("春节片头  "));
        ListView fileList = chooser.findViewById(R.id.list_view);
        shadowOf(fileList).populateItems();
        fileList.getChildAt(0).findViewById(R.id.checkbox).performClick();
        chooser.findViewById(R.id.sure).performClick();
        assertEquals(6, shadowOf(chooser).getResultCode());
        shadowOf(devices).receiveResult(files.intent, 6, shadowOf(chooser).getResultIntent());

        devices.findViewById(R.id.sure).performClick();
        AppTestSupport.idleUntil(devices::isFinishing);
        AppTestSupport.idle();
        String sent = AppTestSupport.backend().last("mvm_order/order/saveAdvertDeviceInfo").fields.get("advertDeviceList");
        assertTrue(sent, sent.contains("\"deviceId\":\"31\"") && sent.contains("\"advertFileId\":\"501\""));
        assertEquals("90", AppTestSupport.backend().last("mvm_order/order/saveAdvertDeviceInfo").fields.get("orderId"));
        assertEquals(6, shadowOf(devices).getResultCode());
    }

    @Test
    public void theFileListAsksForTheAdvertBought() {
        // AdvertDetailActivity's 立即购买 on advert 77
        Intent fromAdvert = new Intent(RuntimeEnvironment.getApplication(), AdvertAddAceptType.class);
        fromAdvert.putExtra("orderId", "");
        fromAdvert.putExtra("type", "advertDetail");
        fromAdvert.putExtra("goodsId", "77");
        fromAdvert.putExtra("shopId", "5");
        AdvertAddAceptType type = Robolectric.buildActivity(AdvertAddAceptType.class, fromAdvert).setup().get();
        type.findViewById(R.id.send).performClick();
        type.findViewById(R.id.cinemaEqp).performClick();
        type.findViewById(R.id.sure).performClick();
        AppTestSupport.backend().reply("mvm_user/getAllTheaterDeviceInfo.action", "{\"status\":\"1\",\"list\":[{\"theaterId\":\"8\","
                + "\"cinemaName\":\"万达影城\",\"theaterName\":\"CBD店\",\"deviceList\":[{\"deviceId\":\"31\",\"hallId\":\"2\",\"isNoc\":0}]}]}");
        AdvertChooseEqpActivity devices = Robolectric.buildActivity(AdvertChooseEqpActivity.class, shadowOf(type).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(devices).contains("万达影城 CBD店"));
        ExpandableListView list = devices.findViewById(R.id.expandable_list_view);
        list.getChildAt(0).findViewById(R.id.up_down_key).performClick();
        shadowOf(list).populateItems();
        list.getChildAt(1).findViewById(R.id.edit).performClick();

        AppTestSupport.backend().reply("content/advert/getAdvertFormatList", "{\"status\":\"0\"}");
        Robolectric.buildActivity(AdvertChooseAdvertFileActivtiy.class, shadowOf(devices).getNextStartedActivityForResult().intent).setup();
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().last("content/advert/getAdvertFormatList") != null);
        assertEquals("77", AppTestSupport.backend().last("content/advert/getAdvertFormatList").fields.get("advertId"));
    }

    @Test
    public void aReceivingWayAndTheDevicesFilesAreRequired() {
        AdvertAddAceptType type = Robolectric.buildActivity(AdvertAddAceptType.class, acceptType).setup().get();
        type.findViewById(R.id.sure).performClick();
        assertEquals("请选择收货方式", ShadowToast.getTextOfLatestToast());
        type.findViewById(R.id.send).performClick();
        type.findViewById(R.id.sure).performClick();
        assertEquals("请选择接受设备", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(type).getNextStartedActivity());

        type.findViewById(R.id.cinemaEqp).performClick();
        type.findViewById(R.id.sure).performClick();
        Intent choose = shadowOf(type).getNextStartedActivity();
        AppTestSupport.backend().reply("mvm_user/getAllTheaterDeviceInfo.action", "{\"status\":\"0\"}");
        AdvertChooseEqpActivity devices = Robolectric.buildActivity(AdvertChooseEqpActivity.class, choose).setup().get();
        AppTestSupport.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        devices.findViewById(R.id.sure).performClick();
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.backend().last("mvm_order/order/saveAdvertDeviceInfo"));
    }
}
