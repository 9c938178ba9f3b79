/*
 * Receives a date picked in the shared dialog for the start-date field. It formats the date into
 * the field with the click listener's format, copies that text into the activity's startTime
 * filter and reloads the list from page 1 with the new range.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

public class StartTimeDateListener implements DateTimeDialog.DateSelectListener {

    public final StartTimeClickListener clickListener;

    public StartTimeDateListener(StartTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSelected(Date date) {
        //设置值
        clickListener.textView.setText(clickListener.format.format(date));
        clickListener.activity.startTime = clickListener.textView.getText().toString();
        //刷新
        clickListener.activity.loadOrders(true);
    }
}
