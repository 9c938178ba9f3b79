/*
 * Opens the given date-time dialog when a date text field is tapped, preset from the field's text,
 * and attaches a DateFieldSelectListener that writes the picked date back to the same field in the
 * same format.
 */
package com.midetro.android.roadtrans.driver.activity.declare;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFieldClickListener implements View.OnClickListener {

    public final TextView textView;
    public final SimpleDateFormat format;
    public final DateTimeDialog dialog;

    public DateFieldClickListener(MultiDeclareListActivity activity, TextView textView,
                           SimpleDateFormat format, DateTimeDialog dialog) {
        this.textView = textView;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Empty text, or text the format cannot parse, gives null, because parse with a
        // ParsePosition returns null instead of throwing.
        Date date = !TextUtils.isEmpty(textView.getText().toString()) ?
                    format.parse(textView.getText().toString(), new ParsePosition(0)) : null;
        dialog.setDate(date);
        dialog.setDateSelectListener(new DateFieldSelectListener(this));
        dialog.show();
    }
}
