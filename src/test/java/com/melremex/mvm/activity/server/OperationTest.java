/*
 * Robolectric tests that reach the operation and monitoring screen by tapping the run center's
 * today-figures block. They check which analysis fragment shows, what the trade fragment renders
 * from the income replies, and what the flow tab lists. Backend replies are seeded before the tap
 * that triggers the request. The screen is then read through two helpers: shown finds the visible
 * fragment, and charts collects the line charts outside the trade chart widget.
 */
package com.melremex.mvm.activity.server;

import static com.melremex.mvm.AppTestSupport.backend;
import static com.melremex.mvm.AppTestSupport.texts;
import static com.melremex.mvm.activity.server.BackOfficeTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import com.melremex.mvm.AppTestSupport;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.operation.OperationAndMonitoring;
import com.melremex.mvm.fragment.operation.FragmentTransactionAnalysis;
import com.melremex.mvm.fragment.operation.FragmentUserAnalysis;
import com.melremex.mvm.widget.operation.OperationLineChartLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        // The today-figures block starts the operation screen, and the intent it started is opened
        // on the next line.
        server.findViewById(R.id.rl_nowdata).performClick();
        OperationAndMonitoring operation = open(OperationAndMonitoring.class, shadowOf(server).getNextStartedActivity());
        // All four tab labels must be present, and the trade analysis fragment must be the one
        // shown on arrival.
        assertTrue(texts(operation).containsAll(java.util.Arrays.asList("交易分析", "商品分析", "用户分析", "流量管理")));
        assertTrue(shown(operation) instanceof FragmentTransactionAnalysis);

        RecyclerView tabs = operation.findViewById(R.id.top_navigation);
        // Child 2 is the third tab, which matches 用户分析, the third label checked above.
        tabs.getChildAt(2).performClick();
        // Fragment transactions committed with commit() run later on the main looper, so the
        // looper is drained before checking which fragment shows.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(operation) instanceof FragmentUserAnalysis);
    }

    @Test
    public void theTradeAnalysisShowsTheVisitorChangeSentAndTheIncomeTrendInItsOwnChart() {
        ServerActivity server = BackOfficeTest.runCenter();
        // The default income reply is reused with only the visitor count and its change rate
        // swapped, so the checks below pass only if the screen reads these two fields.
        backend().reply("artist_product/platform/platformIncome.do",
                BackOfficeTest.YIELD.replace("\"visitor\":\"40\",\"visitorPersent\":\"1\"", "\"visitor\":\"77\",\"visitorPersent\":\"4\""));
        // The chart reply lists the later day first, yet the chart's values are expected as 10
        // then 20, so the screen must put the points in the reverse of the server's order.
        backend().reply("artist_product/platform/platformIncomeChart.do", "{\"status\":\"1\",\"data\":{\"incomeTotal\":\"30\","
                + "\"incomeLineChart\":[{\"ddate\":\"2019-06-02\",\"income\":20},{\"ddate\":\"2019-06-01\",\"income\":10}]}}");
        server.findViewById(R.id.rl_nowdata).performClick();
        OperationAndMonitoring operation = open(OperationAndMonitoring.class, shadowOf(server).getNextStartedActivity());
        AppTestSupport.idle();
        View trade = shown(operation).getView();
        assertEquals("77", ((TextView) trade.findViewById(R.id.today_visitor_num_mvm)).getText().toString());
        // A change rate of "4" is shown with an up arrow and two decimals, as "↑4.00%".
        assertEquals("↑4.00%", ((TextView) trade.findViewById(R.id.today_visitor_compare_num_mvm)).getText().toString());

        // the income trend is drawn in the fragment's own chart, not in the trade chart widget
        List<LineChart> own = charts(trade, new ArrayList<>());
        // Exactly one chart must sit outside the trade chart widget, and it must be laid out
        // visibly with a non-zero height, not merely hold data.
        assertEquals(1, own.size());
        assertTrue(own.get(0).isShown() && own.get(0).getHeight() > 0);
        assertNotNull(own.get(0).getData());
        List<Float> incomes = new ArrayList<>();
        // Only the y values of the first data set are compared; x values are not checked.
        for (Entry e : own.get(0).getData().getDataSets().get(0).getValues()) {
            incomes.add(e.getY());
        }
        assertEquals(Arrays.asList(10f, 20f), incomes);
    }

    @Test
    public void theFlowAnalysisShowsTheAveragePageViewsWithTheirDecimals() {
        ServerActivity server = BackOfficeTest.runCenter();
        backend().reply("artist_product/platform/getFlowList.do", "{\"status\":\"1\",\"data\":[{\"ddate\":\"2019-06-01\","
                + "\"pv\":\"11\",\"uv\":\"4\",\"avgPv\":\"2.75\",\"avgTime\":\"30\"}]}");
        server.findViewById(R.id.rl_nowdata).performClick();
        OperationAndMonitoring operation = open(OperationAndMonitoring.class, shadowOf(server).getNextStartedActivity());
        RecyclerView tabs = operation.findViewById(R.id.top_navigation);
        tabs.getChildAt(3).performClick();
        // The flow list loads after the tab tap, so the test waits for its row text before
        // checking the values.
        AppTestSupport.idleUntil(() -> texts(operation).contains("2019-06-01"));
        // The reply has 11 page views over 4 visitors, an average of 2.75, so finding "2.75" shows
        // that the decimals are kept rather than rounded away.
        assertTrue(texts(operation).contains("2.75"));
    }

    /** The line charts in v that are not inside an OperationLineChartLayout. */
    private static List<LineChart> charts(View v, List<LineChart> out) {
        // The walk is depth-first: a chart is collected, and any other view group is descended
        // into unless it is the trade chart widget, whose whole subtree is skipped; the same out
        // list is filled and returned.
        if (v instanceof LineChart) {
            out.add((LineChart) v);
        } else if (v instanceof ViewGroup && !(v instanceof OperationLineChartLayout)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                charts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static Fragment shown(OperationAndMonitoring operation) {
        // Returns the first fragment in the manager's list that is added and not hidden, or null
        // when there is none, which makes the instanceof checks fail rather than throw.
        for (Fragment f : operation.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }
}
