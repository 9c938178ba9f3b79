/*
 * When the shared date dialog is cleared for the end field, this empties the end text view, copies
 * its text into the activity's end-date filter and reloads from page one.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import com.midetro.android.library.view.datetime.DateTimeDialog;

public class EndDateClearListener implements DateTimeDialog.DateClearListener{

    public final TempDdEndTimeClickListener listener;

    public EndDateClearListener(TempDdEndTimeClickListener listener) {
        this.listener=listener;
    }

    @Override
    public void onDateCleared() {
        this .listener.view.setText( null );
        this .listener.activity.endTime=listener.view.getText().toString();
        listener.activity.loadData(true);
    }
}
