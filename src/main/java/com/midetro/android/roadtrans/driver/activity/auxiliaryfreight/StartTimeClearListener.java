/*
 * Handles the clear action of the shared date dialog for the start-date field. It empties the
 * field, reads the field's resulting text back into the activity's startTime filter and reloads
 * the list from page 1, so the filter never differs from what the field displays.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import com.midetro.android.library.view.datetime.DateTimeDialog;

public class StartTimeClearListener implements DateTimeDialog.DateClearListener{
    public final StartTimeClickListener clickListener;

    public StartTimeClearListener(StartTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateCleared() {
        //清除值
        clickListener.textView.setText(null);
        clickListener.activity.startTime = clickListener.textView.getText().toString();
        //刷新
        clickListener.activity.loadOrders(true);
    }
}
