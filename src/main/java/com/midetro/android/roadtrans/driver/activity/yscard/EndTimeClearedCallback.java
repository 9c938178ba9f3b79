/*
 * Clears the end-date filter when the date dialog reports a clear: the field is emptied, the
 * activity's endTime takes the field's now-empty text, and the record list reloads from page one.
 */
package com.midetro.android.roadtrans.driver.activity.yscard;

import com.midetro.android.library.view.datetime.DateTimeDialog;

public class EndTimeClearedCallback implements DateTimeDialog.DateClearListener {

    public final EndTimeClickListener clickListener;

    public EndTimeClearedCallback(EndTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClear() {
        this.clickListener.textView.setText(null);
        clickListener.activity.endTime = clickListener.textView.getText().toString();
        this.clickListener.activity.loadRecords(true);
    }
}
