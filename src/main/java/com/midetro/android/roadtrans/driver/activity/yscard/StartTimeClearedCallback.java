/*
 * Clears the start-date filter when the date dialog reports a clear: the field is emptied, the
 * activity's startTime takes the field's now-empty text, and the record list reloads from page
 * one.
 */
package com.midetro.android.roadtrans.driver.activity.yscard;

import com.midetro.android.library.view.datetime.DateTimeDialog;

public class StartTimeClearedCallback  implements DateTimeDialog.DateClearListener {
    public final StartTimeClickListener clickListener;

    public StartTimeClearedCallback(StartTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClear() {
        this.clickListener.textView.setText(null);
        this.clickListener.activity.startTime = clickListener.textView.getText().toString();
        this.clickListener.activity.loadRecords(true);
    }
}
