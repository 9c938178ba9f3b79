/*
 * Opens the date dialog for the start-date filter field of the apply list. A click parses the
 * field's text with the shared format and hands the result, or null, to the dialog. It then
 * installs a StartTimeSelectedListener, which writes the pick back through this object's public
 * fields.
 */
package com.midetro.android.roadtrans.driver.activity.ysrounine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StartTimeClickListener implements View.OnClickListener {
    public final YsRoutineCarApplyActivity activity;
    public final TextView timeView;
    public final SimpleDateFormat format;
    public final DateTimeDialog dialog;

    public StartTimeClickListener(YsRoutineCarApplyActivity activity, TextView timeView, SimpleDateFormat format, DateTimeDialog dialog){
        this.activity = activity;
        this.timeView = timeView;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Date date = null;
        if (!TextUtils.isEmpty(timeView.getText().toString())) {
            date = format.parse(timeView.getText().toString(), new ParsePosition(0));
        }

        dialog.setDate(date);
        // The dialog is shared with the end field, so its select listener is replaced on every
        // click and the result goes to the field clicked last.
        dialog.setDateSelectListener(new StartTimeSelectedListener(this));
        dialog.show();
    }
}
