/*
 * Clears the start-date field when the dialog's clear action fires, copies the field's text into
 * the activity's start-date filter and reloads the list from page 1.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import com.midetro.android.library.view.datetime.DateTimeDialog;

public class StartDateClearListener implements DateTimeDialog.DateClearListener {
    public final AuxiliaryWhiteStartTimeClickListener clickListener;

    public StartDateClearListener(AuxiliaryWhiteStartTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateCleared() {
        clickListener.timeView.setText(null);
        // The filter takes the field's text after clearing, not null.
        AuxiliaryWhiteInfoListActivity.setStartTime(clickListener.activity, clickListener.timeView.getText().toString());

        AuxiliaryWhiteInfoListActivity.requestRefresh(clickListener.activity, true);
    }
}
