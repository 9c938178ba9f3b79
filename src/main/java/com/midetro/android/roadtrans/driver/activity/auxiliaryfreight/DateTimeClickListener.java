/*
 * Opens a shared DateTimeDialog when a text view is tapped, seeded from the view's current text,
 * and sends the picked date back through DateSelectedListener.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeClickListener implements View.OnClickListener {
	public final TextView textView;
	public final SimpleDateFormat format;
	public final DateTimeDialog dialog;
	public DateTimeClickListener(AddAuxiliaryFreightInfoActivity addAuxiliaryFreightInfoActivity, TextView textView, SimpleDateFormat sdf, DateTimeDialog dateTimeDialog) {
		this.textView = textView;
		format = sdf;
		dialog = dateTimeDialog;
	}

	@Override
	public void onClick(View v) {
		Date date = null;
		if (!TextUtils.isEmpty(textView.getText().toString())) {
			// With a ParsePosition, SimpleDateFormat returns null instead of throwing on text it
			// cannot parse, so the dialog then gets null, as it does for empty text.
			date = format.parse(textView.getText().toString(), new ParsePosition(0));
		}
		dialog.setDate(date);
		// Each tap sets a new listener on the shared dialog, replacing the previous one.
		dialog.setDateSelectListener(new DateSelectedListener(this));
		dialog.show();
	}
}
