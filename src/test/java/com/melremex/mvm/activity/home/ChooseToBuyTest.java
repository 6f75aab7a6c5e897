package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 10: choosing the devices to buy for, from a detail page. */
@RunWith(RobolectricTestRunner.class)
public class ChooseToBuyTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "小王");
    }

    @Test
    public void aVideoGoesToThePersonalDevices() {
        GoodsDetailsActivity details = GoodsDetailsTest.openFilm();
        details.findViewById(R.id.add_shopping_car).performClick();
        Intent mine = shadowOf(details).getNextStartedActivity();
        assertEquals(GoodsDetailsMyEquipmentActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("04003", mine.getStringExtra("productMode"));
        assertEquals("09001", mine.getStringExtra("purchaseMode"));
        assertEquals("30", mine.getStringExtra("unitPrice"));

        GoodsDetailsMyEquipmentActivity chooser = Robolectric.buildActivity(GoodsDetailsMyEquipmentActivity.class, mine).setup().get();
        Intent video = shadowOf(chooser).getNextStartedActivity();
        assertEquals(GoodsVedioChooseEQPActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1", video.getStringExtra("flag"));

        AppTestSupport.backend().reply("mvm_setting/getIndividualDeviceByGroup", "{\"status\":\"1\",\"resData\":[{\"group\":\"1\","
                + "\"list\":[{\"id\":\"d1\",\"deviceGroup\":\"1\",\"deviceType\":\"1\",\"deviceName\":\"客厅电视\",\"deviceSerialNumber\":\"SN1\"}]}]}");
        GoodsVedioChooseEQPActivity devices = Robolectric.buildActivity(GoodsVedioChooseEQPActivity.class, video).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(devices).contains("客厅电视"));
        assertTrue(AppTestSupport.texts(devices).contains("1组"));
        AppTestSupport.tap(devices.findViewById(R.id.add));
        assertEquals(GoodsDetailAddEquipment.class.getName(), shadowOf(devices).getNextStartedActivity().getComponent().getClassName());
        devices.findViewById(R.id.sure).performClick();
        assertEquals("请选择影厅并编辑信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cinemaDevicesCountOnlyWhenChosenAndEdited() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsMyEquipmentActivity.class);
        intent.putExtra("productId", "7");
        intent.putExtra("shopId", "5");
        intent.putExtra("purchaseMode", "09001");
        intent.putExtra("productMode", "04002");
        intent.putExtra("logisticsMode", "13002");
        intent.putExtra("unitPrice", "30");
        intent.putExtra("addBuyNow", "2");
        intent.putExtra("activityType", "vedio");
        AppTestSupport.backend().reply("mvm_user/getAllTheaterDeviceInfo.action", "{\"status\":\"1\",\"list\":[{\"theaterId\":\"8\","
                + "\"theaterChainId\":\"2\",\"cinemaName\":\"星光影城\",\"theaterName\":\"一号店\",\"deviceList\":[{\"deviceId\":\"d9\","
                + "\"hallId\":\"3\",\"isNoc\":0,\"timeQuantity\":\"1\",\"geshiType\":\"\"}]}]}");
        GoodsDetailsMyEquipmentActivity chooser = Robolectric.buildActivity(GoodsDetailsMyEquipmentActivity.class, intent).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(chooser).contains("星光影城 一号店"));
        assertEquals("1", AppTestSupport.backend().last("mvm_user/getAllTheaterDeviceInfo.action").fields.get("type"));

        chooser.findViewById(R.id.movie_checkbox).performClick();
        assertTrue(AppTestSupport.texts(chooser).contains("总价：¥0"));
        chooser.findViewById(R.id.sure).performClick();
        assertEquals("请选择影厅并编辑信息", ShadowToast.getTextOfLatestToast());
    }
}
