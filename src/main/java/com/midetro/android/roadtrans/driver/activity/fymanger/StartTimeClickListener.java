/*
 * Opens the date dialog for the start-time field, preset to the date the field now shows. The
 * activity gives one dialog to both time fields, so each click rebinds the dialog's select and
 * clear listeners to start-time handlers. Those handlers reach the field, format and activity
 * through the fields kept here.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StartTimeClickListener implements View.OnClickListener {
    public final TextView timeView;
    public final SimpleDateFormat format;
    public final DateTimeDialog dialog;
    public final GlgZaiChangVehicleListActivity activity;

    public StartTimeClickListener(GlgZaiChangVehicleListActivity activity,
                                  TextView view, SimpleDateFormat format,
                                  DateTimeDialog dateTimeDialog) {
        this.activity = activity;
        this.timeView = view;
        this.format = format;
        this.dialog = dateTimeDialog;
    }

    @Override
    public void onClick(View v) {
        // Empty text gives null. Text that does not parse with this format also gives null,
        // because parse with a ParsePosition returns null on failure.
        Date assumed = !TextUtils.isEmpty(this.timeView.getText().toString()) ?
                this.format.parse(this.timeView.getText().toString(), new ParsePosition(0)) : null;
        this.dialog.setDate(assumed);

        this.dialog.setOnDateSelectListener(new StartTimeSetListener(this));
        this.dialog.setOnDateClearListener(new StartTimeClearListener(this));
        this.dialog.show();
    }
}
