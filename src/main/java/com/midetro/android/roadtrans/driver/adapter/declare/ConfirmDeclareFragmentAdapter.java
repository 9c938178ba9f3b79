/*
 * Pager with one tab per confirmation state. Tab i is titled TITLES[i] and holds a
 * DeclareConfirmListFragment created for STATES[i]. The tab count comes from STATES, so both
 * arrays must keep the same length and order. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only
 * the visible tab's fragment.
 */
package com.midetro.android.roadtrans.driver.adapter.declare;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.midetro.android.roadtrans.driver.fragment.declare.DeclareConfirmListFragment;

/**
 * 申报确认页签适配器：每个页签是一种确认状态（confirm_state）的任务列表
 */
public class ConfirmDeclareFragmentAdapter extends FragmentStatePagerAdapter {

    /** 页签标题 **/
    public static final String[] TITLES = {"待确认", "已确认", "已驳回"};

    /** 页签对应的确认状态 **/
    public static final String[] STATES = {"0", "1", "2"};

    public ConfirmDeclareFragmentAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // For example, position 2 creates a list for state "2", under the title 已驳回.
        return DeclareConfirmListFragment.newInstance(STATES[position]);
    }

    @Override
    public int getCount() {
        return STATES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
