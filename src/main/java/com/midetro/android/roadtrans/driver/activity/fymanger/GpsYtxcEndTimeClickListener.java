package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.text.SimpleDateFormat;

/**
 * Opens the shared date dialog for the end time; a picked or cleared date becomes the filter
 * and the list reloads from page 1.
 */
class GpsYtxcEndTimeClickListener implements View.OnClickListener {
    private final TextView view;
    private final SimpleDateFormat format;
    private final DateTimeDialog dialog;
    private final GpsYtxcBindListInfoActivity activity;

    public GpsYtxcEndTimeClickListener(GpsYtxcBindListInfoActivity activity, TextView view, SimpleDateFormat format, DateTimeDialog dialog) {
        this.activity = activity;
        this.view = view;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.showFor(view, format, text -> {
            activity.setEndTime(text);
            activity.loadData(true);
        });
    }
}
