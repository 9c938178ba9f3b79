/*
 * Writes a date picked in DateTimeDialog into the text view of the DateTimeClickListener that
 * opened it, using that listener's format.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

public class DateSelectedListener implements DateTimeDialog.DateSelectListener {
	public final DateTimeClickListener dateTimeClickListener;

	public DateSelectedListener(DateTimeClickListener dateTimeClickListener) {
		this.dateTimeClickListener = dateTimeClickListener;
	}

	@Override
	public void onDateSelected(Date date) {
		dateTimeClickListener.textView.setText(dateTimeClickListener.format.format(date));
	}
}
