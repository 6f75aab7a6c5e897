/*
 * Shows a store's orders split by status across eight fragment pages under a scrollable tab bar.
 * initView reads the "page" and "shopId" extras. It builds the fragments in the same order as the
 * title array, so each tab label matches its page, and picks the starting tab from "page". shopId
 * is kept in a public static field, so it can be read without a reference to this activity and is
 * overwritten each time the screen opens. resumeNum is a counter exposed through a getter, a
 * setter and an increment method, and nothing in this class reads it.
 */
package com.melremex.mvm.activity.my.store;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterViewPagerFragment;
import com.melremex.mvm.fragment.order_manager.FragmentAlreadyCloseManager;
import com.melremex.mvm.fragment.order_manager.FragmentAlreadySendManager;
import com.melremex.mvm.fragment.order_manager.FragmentBackingManager;
import com.melremex.mvm.fragment.order_manager.FragmentOrderManagerTotal;
import com.melremex.mvm.fragment.order_manager.FragmentWaitCalculateManager;
import com.melremex.mvm.fragment.order_manager.FragmentWaitCommitManager;
import com.melremex.mvm.fragment.order_manager.FragmentWaitPayManager;
import com.melremex.mvm.fragment.order_manager.FragmentWaitSendManager;
import com.melremex.mvm.widget.ViewPagerNoSlide;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPagerNoSlide viewPager;
    /**
     * Each status code is one above the tab index of the same status; for example, WAIT_EVALUATE 7
     * is tab 6, the seventh title.
     */
    public static final int TOTAL = 1;
    public static final int WAIT_PAY = 2;
    public static final int WAIT_SEND = 3;
    public static final int BACKING = 4;
    public static final int ALREADY_SEND = 5;
    public static final int WAIT_CALCULATE = 6;
    public static final int WAIT_EVALUATE = 7;
    public static final int ALREADY_CLOSE = 8;
    public static String shopId = "";
    /**
     * The initial "1" is overwritten in initView by the "page" extra.
     */
    String page = "1";

    private List<Fragment> fragmentList = new ArrayList<>();
    private AdapterViewPagerFragment adapterPager;
    /**
     * The order of these titles must stay in step with the order of fragmentList built in
     * initView.
     */
    private String[] title = {"  全部  ", "待付款", "待发货", "退款中", "已发货", "待结算", "已完成", "已关闭"};

    private int resumeNum;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_order_manager, true, "订单管理", this);
        page = getIntent().getStringExtra("page");
        shopId = getIntent().getStringExtra("shopId");
        viewPager = findViewById(R.id.viewpager);
        viewPager.setScanScroll(false);
        fragmentList.add(new FragmentOrderManagerTotal());
        fragmentList.add(new FragmentWaitPayManager());
        fragmentList.add(new FragmentWaitSendManager());
        fragmentList.add(new FragmentBackingManager());
        fragmentList.add(new FragmentAlreadySendManager());
        fragmentList.add(new FragmentWaitCalculateManager());
        fragmentList.add(new FragmentWaitCommitManager());
        fragmentList.add(new FragmentAlreadyCloseManager());
        adapterPager = new AdapterViewPagerFragment(getSupportFragmentManager(), fragmentList, title);
        viewPager.setAdapter(adapterPager);
        // With eight pages, a limit of 8 keeps every fragment alive instead of destroying the ones
        // that are off screen.
        viewPager.setOffscreenPageLimit(8);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        // Only "1", "2", "3" and "7" move the pager, to tabs 0, 1, 2 and 6; any other value leaves
        // the first tab selected. page must not be null, since equals is called on it.
        if (page.equals("1")) {
            viewPager.setCurrentItem(0);
        } else if (page.equals("2")) {
            viewPager.setCurrentItem(1);
        } else if (page.equals("3")) {
            viewPager.setCurrentItem(2);
        } else if (page.equals("7")) {
            viewPager.setCurrentItem(6);
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page changes are only logged here; no reload is triggered when a tab is
                // selected.
                Log.i("===", "==position===" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    public int getResumeNum() {
        return resumeNum;
    }

    public void setResumeNum(int resumeNum) {
        this.resumeNum = resumeNum;
    }

    /**
     * Increments the counter in place, without a separate getResumeNum and setResumeNum round
     * trip.
     */
    public void setResumeNumPP() {
        this.resumeNum++;
    }
}
