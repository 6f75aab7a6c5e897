/*
 * Hosts the store's four analysis pages under a four column navigation row: a click at position n
 * shows fragments[n] in frame_layout. switchFragment keeps mCurrentFragment as the one visible
 * page, adding a page on its first visit and afterwards only hiding or showing it, so each page
 * keeps its state across switches. initData builds the navigation and shows the first page.
 */
package com.melremex.mvm.activity.my.store.operation_and_monitoring;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.NavigationTextLineAdapter;
import com.melremex.mvm.fragment.operationandmonit.FragmentGoodsAnalysis;
import com.melremex.mvm.fragment.operationandmonit.FragmentTrafficManagement;
import com.melremex.mvm.fragment.operationandmonit.FragmentTransactionAnalysis;
import com.melremex.mvm.fragment.operationandmonit.FragmentUserAnalysis;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺的运营及监控：交易、商品、用户和流量四页，顶部导航切换
 */
public class OperationAndMonitoringActivity extends BaseActivity {

    private RecyclerView navigation;
    /**
     * The page now shown; null until the first switchFragment call.
     */
    private Fragment mCurrentFragment;

    /**
     * 顺序与导航的文字一致，点击的位置直接取这里的页
     */
    private Fragment[] fragments = new Fragment[]{
            new FragmentTransactionAnalysis(), new FragmentGoodsAnalysis(),
            new FragmentUserAnalysis(), new FragmentTrafficManagement()};

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_view_operation_monitoring, true, "运营及监控", this);
        navigation = (RecyclerView) findViewById(R.id.top_navigation);
    }

    @Override
    protected void initData() {
        List<CharSequence> data = new ArrayList<>();
        data.add("交易分析");
        data.add("商品分析");
        data.add("用户分析");
        data.add("流量管理");
        NavigationTextLineAdapter adapter = new NavigationTextLineAdapter(data);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes fragments directly, so the label list and the array must keep
                // the same order and length.
                switchFragment(fragments[position]);
            }
        });
        // Four columns put all four labels on a single row.
        navigation.setLayoutManager(new GridLayoutManager(this, 4));
        navigation.setAdapter(adapter);
        // The transaction analysis page is shown first, before any click.
        switchFragment(fragments[0]);
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * 页面加入后只隐藏和显示，不重建
     */
    private void switchFragment(Fragment to) {
        // Clicking the page already shown does nothing.
        if (mCurrentFragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (mCurrentFragment != null) {
                transaction.hide(mCurrentFragment);
            }
            // isAdded separates a first visit, which adds the page into frame_layout, from later
            // visits, which only show it again.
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
