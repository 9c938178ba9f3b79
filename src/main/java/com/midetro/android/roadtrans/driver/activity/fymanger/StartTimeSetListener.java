/*
 * Writes the date picked in the dialog into the start-time field with the shared format, stores
 * that text as the activity's start time and reloads the list.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

public class StartTimeSetListener implements DateTimeDialog.DateSelectListener {
    public final StartTimeClickListener clickListener;

    public StartTimeSetListener(StartTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSelected(Date date) {
        this.clickListener.timeView.setText(this.clickListener.format.format(date));
        // The value is read back from the field, so the request gets the yyyy/MM/dd HH:mm:ss text
        // rather than the Date.
        GlgZaiChangVehicleListActivity.setStartTime(this.clickListener.activity, this.clickListener.timeView.getText().toString());
        GlgZaiChangVehicleListActivity.reloadVehicles(this.clickListener.activity, true);
    }
}
