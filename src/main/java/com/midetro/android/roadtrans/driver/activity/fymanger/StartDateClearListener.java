/*
 * When the shared date dialog is cleared for the start field, this empties the start text view,
 * copies its text into the activity's start-date filter and reloads from page one.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import com.midetro.android.library.view.datetime.DateTimeDialog;

public class StartDateClearListener implements DateTimeDialog.DateClearListener{

    public final TempDdStartTimeClickListener listener;

    public StartDateClearListener(TempDdStartTimeClickListener listener) {
        this.listener=listener;
    }

    @Override
    public void onDateCleared() {
        this .listener.view.setText( null );
        this .listener.activity.startTime=listener.view.getText().toString();
        listener.activity.loadData(true);
    }
}
