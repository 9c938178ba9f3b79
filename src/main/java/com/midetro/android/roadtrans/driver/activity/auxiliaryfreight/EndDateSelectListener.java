/*
 * Writes a date picked in the dialog into the end-date field, copies that text into the activity's
 * end-date filter and reloads the list from page 1.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

public class EndDateSelectListener implements DateTimeDialog.DateSelectListener {
    public final AuxiliaryWhiteEndTimeClickListener clickListener;

    public EndDateSelectListener(AuxiliaryWhiteEndTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSelected(Date date) {
        // Formatted with the shared year-month-day formatter, so the filter sent with each page
        // request is the same text the field shows.
        clickListener.timeView.setText(clickListener.dateFormat.format(date));
        AuxiliaryWhiteInfoListActivity.setEndTime(clickListener.activity, clickListener.timeView.getText().toString());

        AuxiliaryWhiteInfoListActivity.requestRefresh(clickListener.activity, true);
    }
}
