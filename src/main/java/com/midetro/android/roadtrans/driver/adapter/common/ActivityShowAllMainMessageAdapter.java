/*
 * Pager adapter that gives one page per message group. The page count is the size of the group
 * list. Each page is a ShowMainMessageInfoFragment built from that group's messages, and its tab
 * title is the group's title. The list passed to the constructor is kept by reference, not copied.
 */
package com.midetro.android.roadtrans.driver.adapter.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midetro.android.roadtrans.driver.fragment.common.ShowMainMessageInfoFragment;

import app.core.android.client.driver.model.message.MainMessageGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息分类的分页适配器，每个分类对应一个页面
 */
public class ActivityShowAllMainMessageAdapter extends FragmentPagerAdapter {

    /**
     * The constructor replaces this empty list with its argument, so a null argument makes
     * getCount throw.
     */
    public List<MainMessageGroup> messages = new ArrayList<>();


    public ActivityShowAllMainMessageAdapter(FragmentManager fm, List<MainMessageGroup> messages) {
        super(fm);
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ShowMainMessageInfoFragment fragment= new ShowMainMessageInfoFragment();
        // newInstance is called on a throwaway instance, and the fragment it returns is the page
        // handed back. FragmentPagerAdapter calls getItem only when it holds no fragment for that
        // position yet.
        return fragment.newInstance(messages.get(position).getMessages());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return messages.get(position).getTitle();
    }

}
