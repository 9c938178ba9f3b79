/*
 * Clears the end-date field when the dialog's clear action fires, copies the field's text into the
 * activity's end-date filter and reloads the list from page 1.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import com.midetro.android.library.view.datetime.DateTimeDialog;

public class EndDateClearListener implements DateTimeDialog.DateClearListener {
    public final AuxiliaryWhiteEndTimeClickListener clickListener;

    public EndDateClearListener(AuxiliaryWhiteEndTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateCleared() {
        clickListener.timeView.setText(null);
        // The filter takes the field's text after clearing, not null.
        AuxiliaryWhiteInfoListActivity.setEndTime(clickListener.activity, clickListener.timeView.getText().toString());

        AuxiliaryWhiteInfoListActivity.requestRefresh(clickListener.activity, true);
    }
}
