/*
 * Hosts the quote screen and swaps an edit fragment and a view fragment in one container. The
 * launching intent's "flag_tag" picks the edit fragment when true and the view fragment otherwise,
 * and the view fragment's callback switches to the edit fragment. Each switch uses replace, so
 * only one of the two is in the container at a time.
 */
package com.midetro.android.roadtrans.driver.activity.quotes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.fragment.quotes.QuotesEditFragment;
import com.midetro.android.roadtrans.driver.fragment.quotes.QuotesViewFragment;

import app.api.request.ToolbarHelper;
import app.listener.RefreshListener;

/**
 * 预报价页面Activity
 */
public class QuotesActivity extends AppCompatActivity {

    /**
     * 显示预报价编辑Fragment
     */
    public final void showEditFragment() {
        QuotesEditFragment fragment = new QuotesEditFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_quotes_content, fragment)
                .commit();
    }


    /**
     * 显示预报价已填写的Fragment
     */
    public final void showViewFragment() {
        QuotesViewFragment fragment = new QuotesViewFragment();
        // The callback opens the edit fragment, so the view fragment can move the screen into edit
        // mode.
        fragment.setCallback(new RefreshListener() {
            /**
             * 点击编辑按钮后处理代码。
             */
            @Override
            public void onRefresh() {
                showEditFragment();
            }
        });
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_quotes_content, fragment)
                .commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        ToolbarHelper.setupToolbar(this, R.string.title_forecast_price);

        boolean flag = getIntent().getBooleanExtra("flag_tag", false);
        // After recreation the fragment manager restores the earlier fragment itself, so none is
        // added; the view fragment's callback is a runtime field not restored with it, so it is
        // set again here.
        if (savedInstanceState != null) {
            androidx.fragment.app.Fragment current =
                    getSupportFragmentManager().findFragmentById(R.id.activity_quotes_content);
            if (current instanceof QuotesViewFragment) {
                ((QuotesViewFragment) current).setCallback(new RefreshListener() {
                    @Override
                    public void onRefresh() {
                        showEditFragment();
                    }
                });
            }
        } else if (flag) {
            showEditFragment();
        } else {
            showViewFragment();
        }
    }
}
