/*
 * Serves a given list of Fragments to a ViewPager, reports zero pages when the list is null and
 * returns an empty title for every page.
 */
package com.lorvavan.goumee.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class PlayTogetherViewpagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> tabDOs;


    public PlayTogetherViewpagerAdapter(FragmentManager fm, List<Fragment> tabDOs) {
        super(fm);
        this.tabDOs = tabDOs;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance for the position, so the list must hold one Fragment per
        // page.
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

        return "";
    }
}
