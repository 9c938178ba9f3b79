package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

class GpsYtxcEndTimeClickListener implements View.OnClickListener {
    final TextView view;
    final SimpleDateFormat format;
    final DateTimeDialog dialog;
    final GpsYtxcBindListInfoActivity activity;

    public GpsYtxcEndTimeClickListener(GpsYtxcBindListInfoActivity activity, TextView view, SimpleDateFormat format, DateTimeDialog dialog) {
        this.activity = activity;
        this.view = view;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Empty text presets no date. Unparsable text also gives null, because parse with a
        // ParsePosition does not throw.
        Date date = !TextUtils.isEmpty(view.getText().toString()) ?
                format.parse(view.getText().toString(), new ParsePosition(0)) : null;

        dialog.setDate(date);
        // The dialog is shared with the start time, so its listeners are rebound on every open.
        dialog.setOnDateSelectListener(new GpsYtxcEndTimeSetListener(this));
        dialog.setOnDateClearListener(new GpsYtxcEndTimeClearListener(this));
        dialog.show();
    }
}
