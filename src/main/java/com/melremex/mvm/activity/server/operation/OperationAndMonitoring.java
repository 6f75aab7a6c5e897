/*
 * Hosts four analysis fragments under a one-row tab bar and swaps them inside a shared frame. A
 * tab's position is used as an index into fragments, so the label order in createNavigationAdapter
 * must match that array's order. switchFragment keeps each fragment once it is added and only
 * hides or shows it, so each one keeps its view and state across switches. mCurrentFragment
 * records which fragment is visible.
 */
package com.melremex.mvm.activity.server.operation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.NavigationTextLineAdapter;
import com.melremex.mvm.fragment.operation.FragmentFlowAnalysis;
import com.melremex.mvm.fragment.operation.FragmentGoodsAnalysis;
import com.melremex.mvm.fragment.operation.FragmentTransactionAnalysis;
import com.melremex.mvm.fragment.operation.FragmentUserAnalysis;

import java.util.ArrayList;
import java.util.List;

public class OperationAndMonitoring extends BaseActivity {

    private RecyclerView navigation;
    private Fragment mCurrentFragment;

    /**
     * Index order is the tab order: 0 transaction, 1 goods, 2 user, 3 flow. A tab position with no
     * matching entry would go past the end of this array.
     */
    private Fragment[] fragments = new Fragment[]{
            new FragmentTransactionAnalysis(), new FragmentGoodsAnalysis()
            , new FragmentUserAnalysis(), new FragmentFlowAnalysis()};

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_view_operation_monitoring, true, "运营及监控", this);
        navigation = (RecyclerView) findViewById(R.id.top_navigation);
    }

    @Override
    protected void initData() {
        NavigationTextLineAdapter adapter = createNavigationAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switchFragment(fragments[position]);
            }
        });
        // Four columns put all four labels on a single row.
        navigation.setLayoutManager(new GridLayoutManager(this, 4));
        navigation.setHasFixedSize(true);
        navigation.setAdapter(adapter);
        // The first tab's fragment is shown at start. mCurrentFragment is still null then, so
        // nothing is hidden.
        switchFragment(fragments[0]);
    }

    @Override
    protected void connectNetLoadData() {

    }

    private NavigationTextLineAdapter createNavigationAdapter() {
        List<CharSequence> data = new ArrayList<>();
        data.add("交易分析");
        data.add("商品分析");
        data.add("用户分析");
        data.add("流量管理");
        return new NavigationTextLineAdapter(data);
    }

    public void switchFragment(Fragment to) {
        // Tapping the visible tab again does nothing, so no empty transaction is committed.
        if (mCurrentFragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (mCurrentFragment != null)
                transaction.hide(mCurrentFragment);
            // A fragment is added to frame_layout only on its first visit. Later visits show the
            // existing instance instead of adding a duplicate.
            if (to.isAdded()) {
                transaction.show(to);
            } else {
                transaction.add(R.id.frame_layout, to);
            }
            transaction.commit();
            mCurrentFragment = to;
        }

    }

}
