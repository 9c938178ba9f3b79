/*
 * Applies a date picked in the dialog to the start-date filter: the date is formatted into the
 * field with the listener's pattern, startTime copies the field text so that display and filter
 * match, and the records reload from page one.
 */
package com.midetro.android.roadtrans.driver.activity.yscard;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

public class StartTimePickedCallback implements DateTimeDialog.DateSelectListener {
    public final StartTimeClickListener clickListener;

    public StartTimePickedCallback(StartTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSelect(Date date) {
        this.clickListener.textView.setText(clickListener.format.format(date));

        clickListener.activity.startTime = this.clickListener.textView.getText().toString();
        this.clickListener.activity.loadRecords(true);
    }
}
