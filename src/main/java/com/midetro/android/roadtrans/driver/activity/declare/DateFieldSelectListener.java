/*
 * Writes the date picked in the dialog back into the owning listener's text field, formatted with
 * that listener's format.
 */
package com.midetro.android.roadtrans.driver.activity.declare;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

public class DateFieldSelectListener implements DateTimeDialog.DateSelectListener {
    public final DateFieldClickListener owner;

    public DateFieldSelectListener(DateFieldClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSelected(Date date) {
        owner.textView.setText(owner.format.format(date));
    }
}
