package com.melremex.mvm.activity.server;

import static com.melremex.mvm.AppTestSupport.texts;
import static com.melremex.mvm.activity.server.BackOfficeTest.open;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.operation.OperationAndMonitoring;
import com.melremex.mvm.fragment.operation.FragmentTransactionAnalysis;
import com.melremex.mvm.fragment.operation.FragmentUserAnalysis;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: operation and monitoring, opened from the run center's figures of today. */
@RunWith(RobolectricTestRunner.class)
public class OperationTest {

    @Before
    public void setUp() {
        AppTestSupport.setUp();
        AppTestSupport.logIn("12", "admin");
    }

    @Test
    public void todaysFiguresOpenTheAnalysesAndATabSwitchesThem() {
        ServerActivity server = BackOfficeTest.runCenter();
        server.findViewById(R.id.rl_nowdata).performClick();
        OperationAndMonitoring operation = open(OperationAndMonitoring.class, shadowOf(server).getNextStartedActivity());
        assertTrue(texts(operation).containsAll(java.util.Arrays.asList("交易分析", "商品分析", "用户分析", "流量管理")));
        assertTrue(shown(operation) instanceof FragmentTransactionAnalysis);

        RecyclerView tabs = operation.findViewById(R.id.top_navigation);
        tabs.getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(operation) instanceof FragmentUserAnalysis);
    }

    private static Fragment shown(OperationAndMonitoring operation) {
        for (Fragment f : operation.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }
}
