/*
 * Applies a date picked in the arrival-time dialog to one edit row. It formats the date with the
 * click listener's formatter into the row's arrival time text, then copies that text into the task
 * at the row's current adapter position.
 */
package com.midetro.android.roadtrans.driver.adapter.declare;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

public class ArrivalTimeSelectListener implements DateTimeDialog.DateSelectListener {
    public final DateTimeClickListener clickListener;

    public ArrivalTimeSelectListener(DateTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSelected(Date date) {
        clickListener.holder.arrivalTimeText.setText(clickListener.dateFormat.format(date));
        clickListener.adapter.getItems().get(clickListener.holder.getAdapterPosition()).setArriveTime(clickListener.holder.arrivalTimeText.getText().toString());
    }
}
