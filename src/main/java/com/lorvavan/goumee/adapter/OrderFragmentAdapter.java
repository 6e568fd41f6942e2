/*
 * Supplies one OrderListFragment per ClassificationDao tab to a pager and uses the tab's name as
 * the page title. As a FragmentStatePagerAdapter it may destroy pages that leave view and call
 * getItem again to recreate them, so each page must rebuild itself from its arguments alone.
 */
package com.lorvavan.goumee.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.lorvavan.goumee.dao.ClassificationDao;
import com.lorvavan.goumee.ui.order.OrderFragment.OrderListFragment;

import java.util.List;

public class OrderFragmentAdapter extends FragmentStatePagerAdapter {
    private List<ClassificationDao> tabDOs;

    public OrderFragmentAdapter(FragmentManager fm, List<ClassificationDao> list) {
        super(fm);
        this.tabDOs = list;
    }

    @Override
    public Fragment getItem(int position) {
        ClassificationDao tabDO = (ClassificationDao) tabDOs.get(position);
        Fragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        // Both keys carry the tab id as a String. "position" holds that id, not the page index.
        bundle.putString("position", tabDO.id + "");
        bundle.putString("groupName", tabDO.id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return tabDOs == null ? 0 : tabDOs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (tabDOs == null || tabDOs.isEmpty()) {
            return "";
        } else {
            String title = ((ClassificationDao) tabDOs.get(position)).name;
            // A null or empty name becomes "", so the title is never null.
            return TextUtils.isEmpty(title) ? "" : title;
        }
    }
}
