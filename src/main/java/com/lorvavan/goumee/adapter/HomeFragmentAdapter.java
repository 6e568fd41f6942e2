/*
 * Pages through a list of fragments supplied by the caller. getItem hands back the fragment stored
 * at each index, and the page count follows the list size.
 */
package com.lorvavan.goumee.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import java.util.List;

public class HomeFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> tabDOs;


    public HomeFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.tabDOs = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment instance in the list is returned as-is rather than a newly created one.
        return tabDOs.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return tabDOs == null ? 0 : tabDOs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every path in this method returns an empty string, whatever the list holds.
        if (tabDOs == null || tabDOs.isEmpty()){
            return "";
        }
        if (TextUtils.isEmpty("")){

        }
        return "";
    }
}
