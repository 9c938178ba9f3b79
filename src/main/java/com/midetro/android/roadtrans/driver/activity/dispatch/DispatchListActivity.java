/*
 * Hosts the dispatch list and picks the fragment that fills the content frame from the signed-in
 * role.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.fragment.dispatch.DispatcherDispatchFragment;
import com.midetro.android.roadtrans.driver.fragment.dispatch.DriverDispatchFragment;

import app.core.UserSession;
import app.api.request.ToolbarHelper;

/**
 * 派车单管理
 */
public class DispatchListActivity extends AppCompatActivity {

    /**
     * 加载对应的Fragment
     */
    public final void loadFragment() {
        Fragment fragment;
        // Role id 5 gets DispatcherDispatchFragment; every other role id gets
        // DriverDispatchFragment.
        if(UserSession.getRoleId() == 5)
            fragment = new DispatcherDispatchFragment();
        else
            fragment = new DriverDispatchFragment();

        // replace swaps out whatever fragment is in the frame, and commit schedules the change
        // instead of running it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_dispatch_list_content_frameLayout, fragment)
                .commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_list);
        ToolbarHelper.setupToolbar(this, R.string.title_my_dispatch);
        loadFragment();
    }
}
