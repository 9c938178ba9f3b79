/*
 * Opens the shared date dialog for the end-date filter, starting from the date the field already
 * shows, and wires the dialog's pick and clear actions back to this field and to a page-1 reload.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AuxiliaryWhiteEndTimeClickListener implements View.OnClickListener{
    public final AuxiliaryWhiteInfoListActivity activity;
    public final TextView timeView;
    public final SimpleDateFormat dateFormat;
    public final DateTimeDialog dialog;

    public AuxiliaryWhiteEndTimeClickListener(AuxiliaryWhiteInfoListActivity activity, TextView timeView, SimpleDateFormat dateFormat, DateTimeDialog dialog) {
        this.activity = activity;
        this.timeView = timeView;
        this.dateFormat = dateFormat;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Date time;
        if(TextUtils.isEmpty(timeView.getText().toString())){
            time = null;
        }
        else{
            // Parsing with a ParsePosition returns null instead of throwing when the text does not
            // fit the formatter's pattern, so such text opens the dialog like an empty field.
            time = dateFormat.parse(timeView.getText().toString(), new ParsePosition(0));
        }

        dialog.setSelectedDate(time);
        // The dialog is shared with the start-date field, so these callbacks are registered again
        // on each click; otherwise a pick would go to whichever field opened the dialog last.
        dialog.setOnDateSelectListener(new EndDateSelectListener(this));
        dialog.setOnDateClearListener(new EndDateClearListener(this));

        dialog.show();
    }
}
