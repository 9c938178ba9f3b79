/*
 * Applies a date picked in the dialog to the end-date filter: the date is formatted into the field
 * with the listener's pattern, endTime copies the field text so that display and filter match, and
 * the records reload from page one.
 */
package com.midetro.android.roadtrans.driver.activity.yscard;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

public class EndTimePickedCallback implements DateTimeDialog.DateSelectListener {
    public final EndTimeClickListener clickListener;

    public EndTimePickedCallback(EndTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSelect(Date date) {
        this.clickListener.textView.setText(clickListener.format.format(date));
        clickListener.activity.endTime = this.clickListener.textView.getText().toString();
        this.clickListener.activity.loadRecords(true);
    }
}
