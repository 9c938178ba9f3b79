/*
 * Supplies two dispatcher-list tabs to a ViewPager: position 0 is a DispatcherListFragment made
 * with "1" and titled container, position 1 one made with "2" and titled bulk cargo.
 */
package com.midetro.android.roadtrans.driver.adapter.dispatch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midetro.android.roadtrans.driver.fragment.dispatch.DispatcherListFragment;

public class DispatchFragmentAdapter extends FragmentPagerAdapter {

    public DispatchFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // getCount is fixed at 2, so only positions 0 and 1 are requested, and the pager calls
        // getItem only when no fragment for that position exists yet.
        Fragment tab = null;
        switch (position){
            case 0:
                new DispatcherListFragment();
                tab = DispatcherListFragment.newInstance("1");
                break;
            case 1:
                new DispatcherListFragment();
                tab = DispatcherListFragment.newInstance("2");
                break;
        }
        return tab;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "集装箱";
            case 1:
                return "散杂货";
        }
        return null;
    }

}
