/*
 * Opens the date dialog for the start-date text view, preset to the date that view currently
 * shows. The end field uses the same dialog, so each click rebinds the dialog's select and clear
 * callbacks to start-date handlers. Those handlers reach this view, format and activity through
 * this listener's fields.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TempDdStartTimeClickListener implements View.OnClickListener{

    public final TempDdVehicleConfirmHistoryListActivity activity;

    public final TextView view;

    public final SimpleDateFormat format;

    public final DateTimeDialog dialog;

    public TempDdStartTimeClickListener(TempDdVehicleConfirmHistoryListActivity activity, TextView view, SimpleDateFormat format,  DateTimeDialog dialog){
        this.activity=activity;
        this.view=view;
        this.format=format;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View view) {
        // An empty view gives null, and so does text that does not match the format, because parse
        // with a ParsePosition returns null then. In both cases the dialog opens with no preset
        // date.
        Date date = !TextUtils.isEmpty( this .view.getText().toString()) ? this .format.parse( this .view.getText().toString(),new ParsePosition( 0 )):null;
        dialog.setDate(date);
        dialog.setOnDateSelectListener( new StartDateSetListener( this ));
        dialog.setOnDateClearListener( new StartDateClearListener( this ));
        dialog.show();
    }
}
