/*
 * Builds a tabbed screen. The layout is set, the toolbar gets its title, and a ViewPager backed by
 * EvaluateFragmentAdapter is linked to a TabLayout so that tabs and pages follow each other.
 */
package com.midetro.android.roadtrans.driver.activity.evaluate;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.evaluate.EvaluateFragmentAdapter;

import app.api.request.ToolbarHelper;

/**
 * @ClassName: 评价管理页面
 */
public class EvaluateManagementActivity extends AppCompatActivity {

    public final void setupViewPager() {
        ViewPager viewPager = findViewById(R.id.activity_evaluate_management_viewPager);
        viewPager.setAdapter(new EvaluateFragmentAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.activity_evaluate_management_tabLayout);
        // The TabLayout builds its tabs from the adapter's page titles and keeps its selection in
        // step with swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    public final void initView() {
        ToolbarHelper.setupToolbar(this, R.string.title_evaluate_management);
        setupViewPager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since setupViewPager looks up its views by id.
        setContentView(R.layout.activity_evaluate_management);
        initView();
    }
}
