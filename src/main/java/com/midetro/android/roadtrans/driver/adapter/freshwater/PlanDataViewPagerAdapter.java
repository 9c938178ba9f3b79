/*
 * Supplies a ViewPager with fragments held in a list: getItem returns the fragment at the given
 * position and getCount returns the list size.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PlanDataViewPagerAdapter extends FragmentPagerAdapter{
        public List<Fragment> fragments;

        /**
         * Keeps the list reference without copying it; after the list changes,
         * notifyDataSetChanged must be called.
         */
        public PlanDataViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

}
