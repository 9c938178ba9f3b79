/*
 * Shows the full main-message list: onCreate sets the layout, sets the title bar text through
 * TitleBarHelper, then puts a new ShowMainMessageListFragment into the layout's frame container.
 */
package com.midetro.android.roadtrans.driver.activity.common;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.fragment.common.ShowMainMessageListFragment;

import app.api.request.TitleBarHelper;

/**
 * 显示所有主消息
 */
public class ShowAllMainMessageActivity extends AppCompatActivity {
    public final void showMessageListFragment() {
        ShowMainMessageListFragment f = new ShowMainMessageListFragment();
        // replace removes any fragment already in that container before adding the new one, and
        // commit applies the transaction asynchronously.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_message_list_content_frameLayout, f).commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main_message_list);
        TitleBarHelper.initTitle(this, "信息浏览");
        this.showMessageListFragment();
    }
}
