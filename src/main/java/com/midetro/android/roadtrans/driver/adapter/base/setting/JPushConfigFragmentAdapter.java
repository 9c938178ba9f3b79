/*
 * Supplies a one-page pager holding the system notification settings. getItem builds a
 * JPushConfigureFragment with the argument "0" for position 0. getCount reports one page, and
 * getPageTitle gives that page's tab label. Any other position gets null from both getItem and
 * getPageTitle.
 */
package com.midetro.android.roadtrans.driver.adapter.base.setting;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midetro.android.roadtrans.driver.fragment.base.JPushConfigureFragment;

/**
 * JPush系统配置 Fragment适配器
 */
public class JPushConfigFragmentAdapter extends FragmentPagerAdapter {

    public JPushConfigFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        switch (position) {
            // 系统通知配置
            case 0:
                fragment = new JPushConfigureFragment().newInstance("0");
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem and getPageTitle, since the pager only asks
        // for positions below this count.
        return 1;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        if (position == 0) {
            return "系统通知";
        } else {
            return null;
        }

    }

}
