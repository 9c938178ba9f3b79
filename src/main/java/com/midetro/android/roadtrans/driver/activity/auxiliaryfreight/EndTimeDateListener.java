/*
 * Receives a date picked in the shared dialog for the end-date field. It writes the date into the
 * field in the click listener's format, stores that text as the activity's endTime filter and
 * reloads the list from page 1.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

public class EndTimeDateListener implements DateTimeDialog.DateSelectListener {
    public final EndTimeClickListener clickListener;

    public EndTimeDateListener(EndTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSelected(Date date) {

        clickListener.textView.setText(clickListener.format.format(date));
        clickListener.activity.endTime = clickListener.textView.getText().toString();

        clickListener.activity.loadOrders(true);
    }
}
