/*
 * Supplies the three tabs of the evaluation screen to a ViewPager. getItem builds the page
 * fragment for a tab index, getPageTitle gives that tab's label, and getCount sets the range of
 * indices both of them use. Index 0 is the waiting page, 1 the given page and 2 the received page,
 * so the two switches must stay in the same order.
 */
package com.midetro.android.roadtrans.driver.adapter.evaluate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.fragment.evaluate.GetEvaluateFragment;
import com.midetro.android.roadtrans.driver.fragment.evaluate.GiveEvaluateFragment;
import com.midetro.android.roadtrans.driver.fragment.evaluate.WaitEvaluateFragment;

import app.core.Global;

/**
 * 评价管理页面以Tab形式切换等待评价、我的评价和给予评价页面的适配器
 */
public class EvaluateFragmentAdapter extends FragmentPagerAdapter {

    public EvaluateFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 根据位置（0、1、2）返回相应的页面Fragment实例对象
     */
    @Override
    public Fragment getItem(int position) {

        // Any position outside 0 to 2 falls to default and returns null. FragmentPagerAdapter
        // calls getItem only for a page it has not created yet, so a fresh instance on each call
        // is expected.
        Fragment rtnFragment = null;
        switch (position) {
            case 0:
                // 返回待评价
                rtnFragment = new WaitEvaluateFragment();
                break;
            case 1:
                // 返回给予评价
                rtnFragment =  new GiveEvaluateFragment();
                break;
            case 2:
                // 返回我的评价
                rtnFragment = new GetEvaluateFragment();
                break;
            default:
                break;
        }

        return rtnFragment;

    }

    /**
     * 不同的位置（0、1、2）对应不同的标题
     */
    @Override
    public CharSequence getPageTitle(int position) {

        // Titles come from string resources read through Global.getContext(). Their order must
        // match getItem: for example, position 1 pairs GiveEvaluateFragment with
        // title_give_evaluate.
        CharSequence rtnCS = null;
        switch (position) {
            case 0:
                rtnCS = Global.getContext().getString(R.string.title_wait_evaluate);
                break;
            case 1:
                rtnCS = Global.getContext().getString(R.string.title_give_evaluate);
                break;
            case 2:
                rtnCS = Global.getContext().getString(R.string.title_get_evaluate);
                break;
            default:
                break;
        }
        return rtnCS;

    }

    @Override
    public int getCount() {
        // Fixed at 3. Raising it needs a new case in both getItem and getPageTitle, or the extra
        // page gets a null fragment and a null title.
        return 3;
    }

}
