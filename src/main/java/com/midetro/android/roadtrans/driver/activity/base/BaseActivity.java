/*
 * Activity base that adds no behaviour; onCreate only forwards to the AppCompat implementation.
 */
package com.midetro.android.roadtrans.driver.activity.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
