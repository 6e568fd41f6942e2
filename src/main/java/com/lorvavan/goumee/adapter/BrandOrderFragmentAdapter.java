/*
 * Serves a list of BrandOrderListFragment pages to a ViewPager through FragmentStatePagerAdapter,
 * which can destroy and restore page state as the user swipes. getItem returns the stored instance
 * at each position, and getCount treats a null list as zero pages. getPageTitle returns an empty
 * string for every position.
 */
package com.lorvavan.goumee.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.lorvavan.goumee.ui.brandzone.fragment.BrandOrderListFragment;

import java.util.List;

public class BrandOrderFragmentAdapter extends FragmentStatePagerAdapter {
    private List<BrandOrderListFragment> tabDOs;

    public BrandOrderFragmentAdapter(FragmentManager fm, List<BrandOrderListFragment> tabDOs) {
        super(fm);
        this.tabDOs = tabDOs;
    }

    @Override
    public Fragment getItem(int position) {
        return tabDOs.get(position);
    }

    @Override
    public int getCount() {
        return tabDOs == null ? 0 : tabDOs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (tabDOs == null || tabDOs.isEmpty()) {
            return "";
        }
        String title = "";
        if (!TextUtils.isEmpty(title)) {
        }
        return title;
    }
}
