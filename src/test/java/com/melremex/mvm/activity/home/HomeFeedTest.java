package com.melremex.mvm.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the home feed loads its sections and banner, reloads when shown again and opens details. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
    }

    @Test
    public void theFeedShowsItsSectionsAndBannerReloadsAndOpensDetails() {
        AppTestSupport.backend().reply("mvm_product/listProductPlay", "{\"status\":\"1\",\"data\":[{\"productId\":\"7\","
                + "\"productName\":\"长河\",\"productTitle\":\"剧情\",\"productScore\":\"8.6\"}]}");
        AppTestSupport.backend().reply("mvm_order/home/banner", "{\"banner\":[\"http://img.example/1.jpg\",\"http://img.example/2.jpg\"]}");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(main).contains("长河"));
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.viewpager)).getChildAt(0);
        AppTestSupport.idleUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() >= 2);

        main.findViewById(R.id.my_layout).performClick();
        AppTestSupport.idle();
        main.findViewById(R.id.home_layout).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.backend().requests("mvm_product/listProductPlay").size() == 2);
        AppTestSupport.idle();
        assertTrue(AppTestSupport.texts(main).contains("长河"));

        RecyclerView films = (RecyclerView) main.findViewById(R.id.yingshi_recycler_view);
        films.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("7", details.getStringExtra("productId"));
        assertEquals("vedio", details.getStringExtra("klokVedio"));
    }
}
