/*
 * Opens the date dialog for the end-date field, preselecting the date shown there, and registers
 * callbacks so that a pick or a clear updates this field and the activity's endTime. The callbacks
 * reach the field, format, dialog and activity through this object's public fields.
 */
package com.midetro.android.roadtrans.driver.activity.yscard;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EndTimeClickListener implements View.OnClickListener {

    public final TextView textView;
    public final SimpleDateFormat format;
    public final DateTimeDialog dialog;
    public final YsCardVehicleCardRecordActivity activity;

    public EndTimeClickListener(YsCardVehicleCardRecordActivity activity,TextView textView, SimpleDateFormat format, DateTimeDialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Parsing with a ParsePosition returns null instead of throwing on text it cannot read, so
        // an empty field and unreadable text both hand the dialog null.
        Date date = !TextUtils.isEmpty(this.textView.getText().toString()) ?
                this.format.parse(this.textView.getText().toString(), new ParsePosition(0)) : null;
        this.dialog.setDate(date);
        // The activity gives this same dialog to the start-date listener too, so the callbacks are
        // set again on every click; without this a pick could be written to the other field.
        this.dialog.setOnDateSelectListener(new EndTimePickedCallback(this));
        this.dialog.setOnDateClearListener(new EndTimeClearedCallback(this));
        this.dialog.show();
    }
}
