/*
 * Handles the clear action of the shared date dialog for the end-date field. It empties the field,
 * copies the field's resulting text into the activity's endTime filter and reloads the list from
 * page 1, so the filter always matches what the field shows.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import com.midetro.android.library.view.datetime.DateTimeDialog;

public class EndTimeClearListener implements DateTimeDialog.DateClearListener{
    public final EndTimeClickListener clickListener;

    public EndTimeClearListener(EndTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateCleared() {
        clickListener.textView.setText(null);
        clickListener.activity.endTime = clickListener.textView.getText().toString();
        clickListener.activity.loadOrders(true);
    }
}
