/*
 * Shows message groups as tabbed pages. onCreateView only inflates the layout and keeps it in
 * rootView, which onResume later needs. Each onResume calls loadMessages first, which starts a
 * MessageListRequest whose MessageListCallback holds this fragment. It then builds a new pager
 * adapter over the same messages list object and links the TabLayout to the ViewPager.
 */
package com.midetro.android.roadtrans.driver.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.common.ActivityShowAllMainMessageAdapter;

import app.core.android.base.network.task.MessageRequest;
import app.core.android.client.driver.listener.common.MessageListCallback;
import app.core.android.client.driver.model.message.MainMessageGroup;
import app.core.android.client.driver.task.message.MessageListRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示各tab标签消息内容的Fragment
 */

public class ShowMainMessageListFragment extends Fragment {

    public List<MainMessageGroup> messages = new ArrayList<>();
    public ActivityShowAllMainMessageAdapter pagerAdapter;

    /**
     * 根View
     */
    public View rootView;


    public final void loadMessages() {
        MessageRequest messageRequest = new MessageListRequest();
        messageRequest.setCallback(new MessageListCallback(this));
        // Passes an empty argument array, so the request receives no input strings.
        messageRequest.execute(new String[0]);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_show_all_main_message, container, false);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();

        loadMessages();

        // Runs on every resume, so each return to this fragment replaces the pager adapter with a
        // new one.
        setupViewPager(rootView);
    }

    /**
     * 创建ViewPager和适配器的方法
     *
     * @param view 父布局view
     */
    public final void setupViewPager(View view) {
        ViewPager viewPager = view.findViewById(R.id.activity_main_message_viewPager);
        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        pagerAdapter = new ActivityShowAllMainMessageAdapter(getChildFragmentManager(), messages);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = view.findViewById(R.id.activity_main_message_tabLayout);
        // The TabLayout creates its tabs from the adapter's page titles and keeps tab selection
        // and page swipes in step.
        tabLayout.setupWithViewPager(viewPager);

    }

}
