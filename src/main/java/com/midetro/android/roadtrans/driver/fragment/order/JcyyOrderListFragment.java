/*
 * Shows a tabbed list of order pages. The inflated root view is kept in a field, and each time the
 * fragment resumes, a fresh pager adapter built on the child fragment manager is attached and the
 * tab strip is bound to the pager so the tabs follow its pages.
 */
package com.midetro.android.roadtrans.driver.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.order.JcyyOrderListFragmentAdapter;

public class JcyyOrderListFragment extends Fragment {

    public View rootView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Kept so that onResume, which runs after this method, can find the pager and the tabs.
        this.rootView = inflater.inflate(R.layout.fragment_jcyyorder_list, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupViewPager(rootView);
    }

    public final void setupViewPager(View rootView) {
        // 设置页面内容
        ViewPager viewPager = rootView.findViewById(R.id.fragment_jcyyorder_list_viewPager);
        viewPager.setAdapter(new JcyyOrderListFragmentAdapter(getChildFragmentManager()));
        // 设置标签
        TabLayout tabLayout = rootView.findViewById(R.id.fragment_jcyyorder_list_tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }
}
