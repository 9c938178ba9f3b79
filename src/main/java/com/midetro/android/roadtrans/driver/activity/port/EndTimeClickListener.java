/*
 * Opens the date picker that it shares with the start-date field, preset to the end date now
 * shown. It then installs an EndTimePickListener, which reaches back through these package-visible
 * fields to write the pick.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EndTimeClickListener implements View.OnClickListener{
    final PortOrderListActivity activity;
    final TextView view;
    final  SimpleDateFormat format;
    final  DateTimeDialog dialog;

    public EndTimeClickListener(PortOrderListActivity activity,TextView view,SimpleDateFormat format,DateTimeDialog pickDialog){
        this.activity = activity;
        this.view = view;
        this.format = format;
        this.dialog = pickDialog;
    }

    @Override
    public void onClick(View v) {
        Date date = null;
        if (!TextUtils.isEmpty(view.getText().toString())) {
            // An empty field leaves date null. Unparseable text also gives null, because the
            // ParsePosition form of parse returns null instead of throwing.
            date = format.parse(view.getText().toString(), new ParsePosition(0));//时间类型转换
        }
        dialog.setDate(date);
        // Replaces whatever select listener the start-date field last installed on the shared
        // dialog.
        dialog.setOnDateSelectListener(new EndTimePickListener(this));
        dialog.show();
    }
}
