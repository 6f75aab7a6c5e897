/*
 * Pages a fixed list of fragments in a ViewPager and titles page i with title[i]. The title array
 * needs at least as many entries as fragmentList, or getPageTitle throws
 * ArrayIndexOutOfBoundsException.
 */
package com.melremex.mvm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 订单页的分页：每页一个Fragment，标题按下标对应
 */
public class AdapterViewPagerFragment extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private String[] title;

    public AdapterViewPagerFragment(FragmentManager fm, List<Fragment> fragmentList, String[] title) {
        super(fm);
        this.fragmentList = fragmentList;
        this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps the fragments it has created in the FragmentManager and calls
        // getItem only for a page it has not created yet.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }
}
