package com.melremex.mvm.activity.my.store;

import static com.melremex.mvm.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoodsControlTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "zhang");
    }

    @Test
    public void aFilmOnSaleIsTakenOffInTheChosenModes() {
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        store.findViewById(R.id.merchandise_control).performClick();
        GoodsControlActivity control = Robolectric.buildActivity(GoodsControlActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        ListView kinds = control.findViewById(R.id.right_lv);
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);
        Intent toFilms = shadowOf(control).getNextStartedActivity();
        assertEquals("03001", toFilms.getStringExtra("productCategory"));

        backend().reply("mvm_product/listProductByShopId", "{\"status\":\"1\",\"data\":{\"res\":[{\"productId\":\"77\",\"productName\":\"流浪地球\",\"maxPrice\":\"50\","
                + "\"productScore\":\"8\",\"isHot\":\"0\",\"productMode\":\"2K/4K\"}]}}");
        MerchandiseControlActivity films = Robolectric.buildActivity(MerchandiseControlActivity.class, toFilms).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(films).contains("流浪地球"));
        assertEquals("05", backend().last("mvm_product/listProductByShopId").fields.get("state"));

        backend().reply("mvm_product/listDetailVoById", "{\"status\":\"1\",\"data\":[{\"detailId\":\"5\",\"productMode\":\"2K/4K DCP\"},"
                + "{\"detailId\":\"6\",\"productMode\":\"视频 MP4\"}]}");
        films.findViewById(R.id.undercarriage).performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog modes = ShadowDialog.getLatestDialog();
        ListView videos = modes.findViewById(R.id.third_list);
        assertEquals(1, videos.getAdapter().getCount());
        videos.getAdapter().getView(0, null, videos).performClick();
        backend().reply("mvm_product/downProduct", "{\"status\":\"1\"}");
        modes.findViewById(R.id.save).performClick();
        AppTestSupport.idleUntil(() -> backend().last("mvm_product/downProduct") != null);
        assertEquals("6", backend().last("mvm_product/downProduct").fields.get("detailIds"));
        assertEquals("77", backend().last("mvm_product/downProduct").fields.get("productId"));
    }

    @Test
    public void aStockedFilmsFormatsOpenFromItsRow() {
        backend().reply("mvm_product/listProductByShopId", "{\"status\":\"1\",\"data\":{\"res\":[{\"productId\":\"78\",\"productName\":\"长河\","
                + "\"maxPrice\":\"30\",\"productScore\":\"6\",\"isHot\":\"0\",\"state\":\"08\"}]}}");
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStoreActivity.class)).setup().get();
        store.findViewById(R.id.merchandise_control).performClick();
        GoodsControlActivity control = Robolectric.buildActivity(GoodsControlActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        ListView kinds = control.findViewById(R.id.right_lv);
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);
        MerchandiseControlActivity films = Robolectric.buildActivity(MerchandiseControlActivity.class, shadowOf(control).getNextStartedActivity()).setup().get();
        AppTestSupport.idle();
        AppTestSupport.tap(films.findViewById(R.id.stork_Button));
        AppTestSupport.idleUntil(() -> backend().requests("mvm_product/listProductByShopId").stream().anyMatch(r -> "08".equals(r.fields.get("state"))));
        ListView stock = films.findViewById(R.id.stock_lv);
        AppTestSupport.idleUntil(() -> stock.getChildCount() > stock.getHeaderViewsCount());
        AppTestSupport.tap(stock.getChildAt(stock.getHeaderViewsCount()).findViewById(R.id.geshi_Layout));
        Intent formats = shadowOf(films).getNextStartedActivity();
        assertEquals(MerChandiseTargetFormatActivity.class.getName(), formats.getComponent().getClassName());
        assertEquals("78", formats.getStringExtra("productId"));
    }
}
