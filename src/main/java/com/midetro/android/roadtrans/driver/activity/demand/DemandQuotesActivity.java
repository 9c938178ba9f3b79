/*
 * Hosts the quote screen and shows either an editable or a read-only quote fragment in the
 * activity_quotes_content container, chosen by the boolean flag_tag extra. When the read-only
 * fragment fires its callback, the activity replaces it with the edit fragment.
 */
package com.midetro.android.roadtrans.driver.activity.demand;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesEditFragment;
import com.midetro.android.roadtrans.driver.fragment.demand.DemandQuotesViewFragment;

import app.api.request.ToolbarHelper;
import app.res.callback.DataCallback;

/**
 * <p>
 * 需求单报价活动类
 */
public class DemandQuotesActivity extends AppCompatActivity {

    /**********************************************************************************************
     * 初始化方法
     **********************************************************************************************/

    // 显示编辑片段
    public final void showEditFragment() {
        DemandQuotesEditFragment fragment = new DemandQuotesEditFragment();
        // replace removes whatever fragment is already in the container, and the transaction is
        // not added to the back stack, so Back leaves the activity instead of returning to the
        // view fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_quotes_content, fragment).commit();
    }

    // 显示报价的详细信息，回调时切换到编辑片段
    public final void showViewFragment() {
        DemandQuotesViewFragment fragment = new DemandQuotesViewFragment();
        fragment.setCallback(new DataCallback<Void>() {
            @Override
            public void onResult(Void value) {
                showEditFragment();
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_quotes_content, fragment).commit();
    }

    /**********************************************************************************************
     * 覆写
     **********************************************************************************************/

    // 覆写方法onCreate():创建活动
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 会调用父类onCreate()
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quotes);
        ToolbarHelper.setupToolbar(this, R.string.title_demand_quotes);

        // If the extra is missing, the value defaults to false, which means the read-only view.
        boolean flag = getIntent().getBooleanExtra("flag_tag", false);

        // After recreation the fragment manager restores the current fragment itself, so no new
        // fragment is added; only the callback, which is set in code, is attached again to a
        // restored view fragment.
        if (savedInstanceState != null) {
            androidx.fragment.app.Fragment current =
                    getSupportFragmentManager().findFragmentById(R.id.activity_quotes_content);
            if (current instanceof DemandQuotesViewFragment) {
                ((DemandQuotesViewFragment) current).setCallback(new DataCallback<Void>() {
                    @Override
                    public void onResult(Void value) {
                        showEditFragment();
                    }
                });
            }
        } else if (flag) {
            // true表示编辑片段
            showEditFragment();
        } else {
            // false 表示显示片段
            showViewFragment();
        }

    }
}
