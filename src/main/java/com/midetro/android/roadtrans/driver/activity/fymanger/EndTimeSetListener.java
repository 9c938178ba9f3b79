/*
 * Writes the date picked in the dialog into the end-time field with the shared format, stores that
 * text as the activity's end time and reloads the list.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

public class EndTimeSetListener implements DateTimeDialog.DateSelectListener {

    public final EndTimeClickListener clickListener;

    public EndTimeSetListener(EndTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onDateSelected(Date date) {
        this.clickListener.timeView.setText(this.clickListener.format.format(date));
        // The value is read back from the field, so the request gets the yyyy/MM/dd HH:mm:ss text
        // rather than the Date.
        GlgZaiChangVehicleListActivity.setEndTime(this.clickListener.activity, this.clickListener.timeView.getText().toString());
        GlgZaiChangVehicleListActivity.reloadVehicles(this.clickListener.activity, true);
    }
}
