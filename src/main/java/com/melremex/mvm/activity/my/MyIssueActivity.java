/*
 * Shows the user's posts: initView sets up an XListView with load-more on and pull-to-refresh off,
 * hides the no-goods layout and binds AdapterMyIssue to a list of strings. initData and
 * connectNetLoadData are empty, so the rows come only from what initView puts in the list.
 */
package com.melremex.mvm.activity.my;

import android.view.View;
import android.widget.RelativeLayout;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterMyIssue;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布
 */

public class MyIssueActivity extends BaseActivity {
    private XListView xListView;
    private List<String> list = new ArrayList<>();
    private AdapterMyIssue adapter;
    private RelativeLayout noGoodsLayout;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_my_issue, true, "我的发布", this);
        xListView = (XListView) findViewById(R.id.xList_view);
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(true);
        noGoodsLayout = (RelativeLayout) findViewById(R.id.no_goods_layout);
        // Hidden from the start, and nothing in this class shows it again.
        noGoodsLayout.setVisibility(View.GONE);


        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        // The adapter gets the same list instance filled just above, so it sees those five
        // entries.
        adapter = new AdapterMyIssue(this, list);
        xListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
