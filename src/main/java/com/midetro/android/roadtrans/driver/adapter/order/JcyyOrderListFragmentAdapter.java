/*
 * Supplies two ViewPager tabs. Each tab holds a JcyyOrderConfirmListFragment created with a
 * different argument, and getPageTitle gives the matching tab labels.
 */
package com.midetro.android.roadtrans.driver.adapter.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midetro.android.roadtrans.driver.fragment.order.JcyyOrderConfirmListFragment;

/**
 * 未确认订单与已确认订单两页的 ViewPager 适配器
 */


public class JcyyOrderListFragmentAdapter extends FragmentPagerAdapter {

    public JcyyOrderListFragmentAdapter(FragmentManager fm){
        super(fm);
    }
    @Override
    public Fragment getItem(int i) {
        Fragment frag = null;
        // FragmentPagerAdapter calls getItem only when a page's fragment is not already held by
        // the FragmentManager; i stays below getCount, which is 2.
        switch (i) {
            // 未确认订单
            case 0:
              new JcyyOrderConfirmListFragment();
              // Argument "1" builds the unconfirmed-orders page, and the same factory is given "2"
              // for the confirmed page.
              frag = JcyyOrderConfirmListFragment.newInstance("1");

                break;
            // 已确认订单
            case 1:
                new JcyyOrderConfirmListFragment();
                frag=  JcyyOrderConfirmListFragment.newInstance("2");
                break;
        }
        return frag;
    }
    @Override
    public int getCount() {

        return 2;
    }
    @Override
    public CharSequence getPageTitle(int position) {

        switch (position){

            case 0:
                return "未确认订单-进行确认";
            case 1:
                return "已确认订单-生成账单";
            default:
                break;
        }
        return null;
    }
}
