/*
 * Handles the date dialog's clear action for the end-time field by emptying the field, storing its
 * text as the activity's end time and reloading the list.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import com.midetro.android.library.view.datetime.DateTimeDialog;

/**
 * 清除结束时间后重新加载列表
 */
public class EndTimeClearListener implements DateTimeDialog.DateClearListener {

    public final EndTimeClickListener clickListener;

    public EndTimeClearListener(EndTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateCleared() {
        clickListener.timeView.setText(null);
        // TextView keeps null as empty text, so endTime becomes an empty string here, not null.
        GlgZaiChangVehicleListActivity.setEndTime(this.clickListener.activity, this.clickListener.timeView.getText().toString());
        GlgZaiChangVehicleListActivity.reloadVehicles(clickListener.activity, true);
    }
}
