/*
 * Shows the declaration confirmation lists as tabs. A ViewPager gets its pages from
 * ConfirmDeclareFragmentAdapter, and the TabLayout mirrors them. onCreate sets only the layout and
 * the toolbar; the pager is built in onResume.
 */
package com.midetro.android.roadtrans.driver.activity.declare;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.declare.ConfirmDeclareFragmentAdapter;

import app.api.request.ToolbarHelper;

/**
 * 申报确认列表Activity
 */
public class DeclareConfirmListActivity extends AppCompatActivity {

    /**
     * Creates a new adapter on every call, so the pages are rebuilt each time the activity
     * resumes.
     */
    public final void setupPager() {
        ViewPager fragmentPager = (ViewPager) findViewById(R.id.activity_declare_confirm_list_viewPager);
        ConfirmDeclareFragmentAdapter adapter
                = new ConfirmDeclareFragmentAdapter(getSupportFragmentManager());
        fragmentPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.activity_declare_confirm_list_tabLayout);
        tabLayout.setupWithViewPager(fragmentPager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_confirm_list);
        ToolbarHelper.setupToolbar(this, R.string.title_confirm_declare);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Building the pager here, rather than in onCreate, gives fresh pages whenever the screen
        // comes back into view.
        setupPager();
    }
}
