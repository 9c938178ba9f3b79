/*
 * Opens the date dialog for the end-date filter, preset to the date shown in its text view. On
 * each open it attaches a new select listener and a new clear listener. Both write back to this
 * view and to the activity's endTime through the fields this object exposes.
 */
package com.midetro.android.roadtrans.driver.activity.special;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EndTimeClickListener implements View.OnClickListener {

    public final SpecialVehicleDeclareListActivity activity;
    public final TextView textView;
    public final SimpleDateFormat dateFormat;
    public final DateTimeDialog dateTimeDialog;

    public EndTimeClickListener(SpecialVehicleDeclareListActivity activity, TextView textView, SimpleDateFormat dateFormat, DateTimeDialog dateTimeDialog) {
        this.activity = activity;
        this.textView = textView;
        this.dateFormat = dateFormat;
        this.dateTimeDialog = dateTimeDialog;
    }

    @Override
    public void onClick(View v) {
        // The preset is null for an empty view. It is also null for text that does not match the
        // format, because parse with a ParsePosition returns null on failure instead of throwing.
        Date date = !TextUtils.isEmpty(textView.getText().toString()) ? dateFormat.parse(textView.getText().toString(), new ParsePosition(0)) : null;
        dateTimeDialog.setDate(date);
        //选择事件
        dateTimeDialog.setOnDateSelectListener(new EndTimeSelectListener(this));
        //清除事件
        dateTimeDialog.setOnDateClearListener(new EndTimeClearListener(this));
        // The start-date listener is given the same dialog, so the listeners are set again on
        // every open before show. Otherwise a pick could be written into the other field.
        dateTimeDialog.show();
    }
}
