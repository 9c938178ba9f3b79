/*
 * Shows a static screen; the only setup is inflating its layout and setting a fixed toolbar title,
 * with no data loading or view binding.
 */
package com.midetro.android.roadtrans.driver.activity.inland;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;

public class ParkOfShangHeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_of_shang_he);
        initView();
    }

    public void initView() {
        ToolbarHelper.setupToolbar(this, "上合园区");
    }

}
