/*
 * Drives BuyVersionInfoActivity with the version list in VERSIONS: buy types are picked from the
 * grids and saved into a list whose prices are summed, and the sure button posts saveBuyCopyright,
 * after which BuyVersionResultActivity starts. Each test starts from the intent and reply that
 * setUp prepares, and some queue a changed VERSIONS before open(). open() waits until the price
 * range text appears, so the tests begin only after the list has been rendered. Toasts check the
 * refusals: saving with nothing chosen, saving the same type twice, and a failed application.
 */
package com.melremex.mvm.activity.my.buy_version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 1: a copyright version is chosen, the buy is applied for and the result screen follows. */
@RunWith(RobolectricTestRunner.class)
public class BuyVersionTest {

    private static final String VERSIONS = "{\"status\":\"1\",\"data\":[{\"authorizedType\":\"1\",\"authorizedName\":\"独家授权\","
            + "\"copyrightlist\":[{\"copyrightType\":\"2\",\"copyrightName\":\"影视改编权\",\"relatedInfoList\":[{\"buyType\":\"3\","
            + "\"buyName\":\"买断\",\"startTime\":\"2024-01-01\",\"endTime\":\"2026-01-01\",\"minPrice\":\"100\",\"maxPrice\":\"150\"}]}]}]}";

    private Intent intent;

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "小王");
        // Gives every test's open() a list; tests that need a different list queue theirs before
        // calling open().
        AppTestSupport.backend().reply("content/ContentWorks/listContentAuthorizedInfo", VERSIONS);
        // NovelDetailsActivity's buy request
        intent = new Intent(RuntimeEnvironment.getApplication(), BuyVersionInfoActivity.class);
        intent.putExtra("contentId", "5");
        intent.putExtra("demandId", "9");
    }

    private BuyVersionInfoActivity open() {
        BuyVersionInfoActivity buy = Robolectric.buildActivity(BuyVersionInfoActivity.class, intent).setup().get();
        // "100-150元" appears only once the list has been rendered, which shows the reply was
        // handled.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(buy).contains("100-150元"));
        return buy;
    }

    @Test
    public void aChosenVersionIsAppliedForAndTheResultShows() {
        BuyVersionInfoActivity buy = open();
        assertTrue(AppTestSupport.texts(buy).contains("独家授权"));
        // The dates are shown with dots instead of hyphens, joined by a dash.
        assertTrue(AppTestSupport.texts(buy).contains("2024.01.01-2026.01.01"));
        // save_type adds the selected buy type to the saved list, and the summary shows the range
        // with two decimals.
        buy.findViewById(R.id.save_type).performClick();
        assertTrue(AppTestSupport.texts(buy).contains("价格：¥100.00 - ¥150.00"));
        AppTestSupport.backend().reply("content/ContentWorks/saveBuyCopyright", "{\"status\":\"1\"}");
        buy.findViewById(R.id.sure).performClick();
        AppTestSupport.idleUntil(() -> shadowOf(buy).peekNextStartedActivity() != null);
        assertEquals(BuyVersionResultActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        assertEquals("5", AppTestSupport.backend().last("content/ContentWorks/saveBuyCopyright").fields.get("contentId"));
        // maxSubtotalPrice is the summed maximum of the saved rows, here "150.00".
        assertEquals("150.00", AppTestSupport.backend().last("content/ContentWorks/saveBuyCopyright").fields.get("maxSubtotalPrice"));
        assertTrue(AppTestSupport.backend().last("content/ContentWorks/saveBuyCopyright").fields.get("authorizedJsonStr").contains("\"buyType\":\"3\""));
    }

    @Test
    public void deletingAVersionLeavesTheTotalOfTheRest() {
        AppTestSupport.backend().reply("content/ContentWorks/listContentAuthorizedInfo", VERSIONS.replace("}]}]}]}",
                "},{\"buyType\":\"4\",\"buyName\":\"分成\",\"startTime\":\"2024-01-01\",\"endTime\":\"2025-01-01\","
                + "\"minPrice\":\"299.50\",\"maxPrice\":\"299.50\"}]}]}]}"));
        BuyVersionInfoActivity buy = open();
        buy.findViewById(R.id.save_type).performClick();
        GridView buyTypes = buy.findViewById(R.id.sell_version_grid_view);
        // The second grid item is chosen and saved as well, giving 100 + 299.50 = 399.50 and 150 +
        // 299.50 = 449.50.
        AppTestSupport.tap(buyTypes.getChildAt(1).findViewById(R.id.name));
        buy.findViewById(R.id.save_type).performClick();
        assertTrue(AppTestSupport.texts(buy).contains("价格：¥399.50 - ¥449.50"));
        ListView saved = buy.findViewById(R.id.save_data_listview);
        AppTestSupport.tap(saved.getChildAt(0).findViewById(R.id.delete));
        // Deleting the first saved row leaves only 299.50, and equal bounds show as one price.
        assertTrue(AppTestSupport.texts(buy).contains("价格：¥299.50"));
    }

    @Test
    public void aSaleTypeWithoutVersionsCanBeChosen() {
        AppTestSupport.backend().reply("content/ContentWorks/listContentAuthorizedInfo", VERSIONS.replace("}]}]}]}",
                "}]}]},{\"authorizedType\":\"2\",\"authorizedName\":\"普通授权\",\"copyrightlist\":[]}]}"));
        BuyVersionInfoActivity buy = open();
        GridView types = buy.findViewById(R.id.sell_type_grid_view);
        AppTestSupport.tap(types.getChildAt(1).findViewById(R.id.name));
        assertFalse(AppTestSupport.texts(buy).contains("影视改编权"));
    }

    @Test
    public void nothingChosenIsRefusedAndAFailedApplicationSaysSo() {
        BuyVersionInfoActivity buy = open();
        // Sure with nothing saved is refused with a toast and sends no request.
        buy.findViewById(R.id.sure).performClick();
        assertEquals("请选择版权信息", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.backend().last("content/ContentWorks/saveBuyCopyright"));
        buy.findViewById(R.id.save_type).performClick();
        // Saving the same buy type a second time is refused with a toast.
        buy.findViewById(R.id.save_type).performClick();
        assertEquals("已添加此数据", ShadowToast.getTextOfLatestToast());
        AppTestSupport.backend().reply("content/ContentWorks/saveBuyCopyright", "{\"status\":\"0\"}");
        buy.findViewById(R.id.sure).performClick();
        // A status of "0" shows the failure toast, and no result screen starts.
        AppTestSupport.idleUntil(() -> "申请失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(buy).getNextStartedActivity());
    }
}
