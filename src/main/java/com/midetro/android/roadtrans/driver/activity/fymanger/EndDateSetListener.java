/*
 * Writes the date picked in the shared dialog into the end text view in the click listener's
 * format, copies that text into the activity's end-date filter, then reloads from page one.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

public class EndDateSetListener implements DateTimeDialog.DateSelectListener{

    public final TempDdEndTimeClickListener listener;

    public EndDateSetListener(TempDdEndTimeClickListener listener){
        this.listener=listener;
    }
    @Override
    public void onDateSelected(Date date) {
        this .listener.view.setText( this .listener.format.format(date));
        this .listener.activity.endTime=listener.view.getText().toString();
        listener.activity.loadData(true);
    }
}
