/*
 * Supplies a three-page pager for message push settings: system notifications, in-site messages
 * and SMS. getItem and getPageTitle switch on the same positions 0 to 2, so the count of 3, the
 * cases and the titles must change together. Pages 1 and 2 both use MsgConfigureFragment and
 * differ only in the argument passed to newInstance, "0" or "1".
 */
package com.midetro.android.roadtrans.driver.adapter.base.setting;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midetro.android.roadtrans.driver.fragment.base.JPushConfigureFragment;
import com.midetro.android.roadtrans.driver.fragment.base.MsgConfigureFragment;

/**
 * 消息推送配置 Fragment适配器
 */
public class MsgConfigureFragmentAdapter extends FragmentPagerAdapter {

    public MsgConfigureFragmentAdapter(FragmentManager fm) {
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
            // 站内信配置
            case 1:
                fragment = new MsgConfigureFragment().newInstance("0");
                break;
            // 短信配置
            case 2:
                fragment = new MsgConfigureFragment().newInstance("1");
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        if (position == 0) {
            return "系统通知";
        } else if (position == 1) {
            return "站内信配置";
        } else if (position == 2) {
            return "短信配置";
        }
        // Reached for any position outside 0 to 2, where getItem also returns null.
        return null;
    }

}
