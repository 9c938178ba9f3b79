/*
 * Handles the date dialog's clear action for the start-time field by emptying the field, storing
 * its text as the activity's start time and reloading the list.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import com.midetro.android.library.view.datetime.DateTimeDialog;

/**
 * 清除开始时间后重新加载列表
 */
public class StartTimeClearListener implements DateTimeDialog.DateClearListener {

    public final StartTimeClickListener clickListener;

    public StartTimeClearListener(StartTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateCleared() {
        clickListener.timeView.setText(null);
        // TextView keeps null as empty text, so startTime becomes an empty string here, not null.
        GlgZaiChangVehicleListActivity.setStartTime(this.clickListener.activity, this.clickListener.timeView.getText().toString());
        GlgZaiChangVehicleListActivity.reloadVehicles(clickListener.activity, true);
    }
}
