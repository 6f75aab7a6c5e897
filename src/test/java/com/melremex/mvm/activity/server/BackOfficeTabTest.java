/*
 * Launches MainActivity as the launcher would, switches it to the back-office tab and checks that
 * the four run-center entries show. It then clicks each entry and checks the screen it starts:
 * user control, the group list titled 商品管理, the store screen titled 商品变更管理, and medium control.
 */
package com.melremex.mvm.activity.server;

import static com.melremex.mvm.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.CommonIntentListActivity;
import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.mediumcontrol.ServerMediumControlActivity;
import com.melremex.mvm.activity.server.storeaudit.ServerStoreActivity;
import com.melremex.mvm.activity.server.usercontrol.UserControlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Job 1: the back-office tab of the start screen opens the run center's entries. */
@RunWith(RobolectricTestRunner.class)
public class BackOfficeTabTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        // The back-office tab is opened while logged in as user 12, admin.
        AppTestSupport.logIn("12", "admin");
    }

    @Test
    public void theBackOfficeTabOpensTheRunCenterEntries() {
        // A MAIN/LAUNCHER Intent with an explicit class name starts MainActivity the way the
        // launcher does.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.findViewById(R.id.back_control_layout).performClick();
        AppTestSupport.idle();
        // Drops any Intents started while the tab loaded, so each getNextStartedActivity below
        // returns the one its own click started.
        shadowOf(main).clearNextStartedActivities();
        assertTrue(texts(main).containsAll(Arrays.asList("用户管理", "商品管理", "分发管理", "存储管理")));

        main.findViewById(R.id.yonghuguanli_layout).performClick();
        // getNextStartedActivity takes the oldest queued Intent off Robolectric's queue, so each
        // click is checked against its own Intent.
        assertEquals(UserControlActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.shangpinguanli_layout).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonIntentListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("商品管理", goods.getStringExtra("title"));
        // The 分发管理 entry starts ServerStoreActivity with the title 商品变更管理.
        main.findViewById(R.id.fenfaguanli_layout).performClick();
        Intent change = shadowOf(main).getNextStartedActivity();
        assertEquals(ServerStoreActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("商品变更管理", change.getStringExtra("title"));
        main.findViewById(R.id.cunchuguanli_layout).performClick();
        assertEquals(ServerMediumControlActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
