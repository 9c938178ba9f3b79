/*
 * Lists preferential policies in a ViewPager with linked tabs. On every resume it starts a
 * PreferentialSetupWork request, handing its listener this fragment, and then builds a new pager
 * adapter over setupList, the list instance that the adapter shares with this fragment.
 */
package com.midetro.android.roadtrans.driver.fragment.aftermarket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.aftermarket.ShowPreferentialSetUpListAdapter;

import app.net.http.ApiRequest;
import com.roadtrans.common.app.driver.fragment.listener.PreferentialSetupLoadListener;
import com.roadtrans.common.app.driver.model.bean.PreferentialSetUp;
import com.roadtrans.common.app.driver.work.preferential.PreferentialSetupWork;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠政策列表Fragment
 */
public class ShowPreferentialSetupFragment extends Fragment {
    public ShowPreferentialSetUpListAdapter adapter;
    /**
     * Created once with the fragment and passed by reference to each new adapter, so it is the
     * list the pages are built from.
     */
    public List<PreferentialSetUp> setupList = new ArrayList<>();
    public View rootView;
    
    /**
     * 加载优惠政策数据
     */
    public final void loadData() {
        ApiRequest loader = new PreferentialSetupWork();
        loader.setListener(new PreferentialSetupLoadListener(this));
        loader.execute(new String[0]);
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_show_preferential,container,false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
        // The pager is rebuilt right after the request starts, using whatever setupList holds at
        // that moment; it needs rootView, so onCreateView must have run.
        setupViewPager(rootView);
    }

    public final void setupViewPager(View view) {
        ViewPager viewPager = view.findViewById(R.id.activity_show_preferential_setup_viewPager);
        // A fresh adapter on each resume, tied to the child fragment manager.
        adapter = new ShowPreferentialSetUpListAdapter(getChildFragmentManager(), setupList);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = view.findViewById(R.id.activity_show_preferential_setup_tabLayout);
        tabLayout.setupWithViewPager(viewPager);//此方法就是让tablayout和ViewPager联动
    }
}
