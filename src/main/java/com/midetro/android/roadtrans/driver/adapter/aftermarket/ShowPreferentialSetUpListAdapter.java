/*
 * Turns a list of PreferentialSetUp entries into pager pages. The page count is the list size,
 * each page is a ShowPreferentialSetupDetailFragment built by newInstance from the entry at that
 * position, and the tab title is that entry's getTitle.
 */
package com.midetro.android.roadtrans.driver.adapter.aftermarket;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midetro.android.roadtrans.driver.fragment.aftermarket.ShowPreferentialSetupDetailFragment;

import com.roadtrans.common.app.driver.model.bean.PreferentialSetUp;

import java.util.ArrayList;
import java.util.List;

public class ShowPreferentialSetUpListAdapter extends FragmentPagerAdapter {

    public List<PreferentialSetUp> items =new ArrayList<>();

    public ShowPreferentialSetUpListAdapter(FragmentManager fm, List<PreferentialSetUp> infoList) {
        super(fm);
        // The field holds the caller's own list, not a copy, so the empty list it started with is
        // discarded and a null argument would make getCount throw.
        this.items=infoList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        new ShowPreferentialSetupDetailFragment();
        return ShowPreferentialSetupDetailFragment.newInstance(items.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }

}
