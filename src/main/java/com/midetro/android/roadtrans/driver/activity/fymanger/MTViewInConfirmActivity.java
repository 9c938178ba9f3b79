package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;

/**
 * 码头进门查验 (gate menu entry 0 of MainFragment). Nothing in the tree says what this screen
 * shows or which requests it sends (no layout, request or caller extra names it), so it is only
 * the titled screen that the menu opens.
 */
public class MTViewInConfirmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mt_view_in_confirm);
        ToolbarHelper.setupToolbar(this, R.string.title_mt_view_in_confirm);
    }
}
