/*
 * Builds the fleet dispatch screen: a ViewPager whose pages come from DispatchFragmentAdapter,
 * with a TabLayout tied to that pager.
 */
package com.midetro.android.roadtrans.driver.fragment.dispatch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.dispatch.DispatchFragmentAdapter;

/**
 * 派车单管理（车队）：集装箱、散杂货两个页签
 */
public class DispatcherDispatchFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dispatch_dispatcher, container, false);
        ViewPager pager = v.findViewById(R.id.fragment_dispatch_dispatcher_viewPager);
        // The child fragment manager nests the pages inside this fragment, so their lifecycle
        // follows it.
        pager.setAdapter(new DispatchFragmentAdapter(getChildFragmentManager()));
        TabLayout tabLayout = v.findViewById(R.id.fragment_dispatch_dispatcher_tabLayout);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps the tab
        // selection and the page in sync.
        tabLayout.setupWithViewPager(pager);
        return v;
    }
}
