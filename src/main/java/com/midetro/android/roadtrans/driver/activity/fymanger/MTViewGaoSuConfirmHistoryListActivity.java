/*
 * Shows an empty screen: onCreate only calls the superclass and sets no layout.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class MTViewGaoSuConfirmHistoryListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
