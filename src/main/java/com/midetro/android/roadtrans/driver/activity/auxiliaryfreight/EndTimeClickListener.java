/*
 * Opens the shared date dialog for the end-date field. The dialog starts on the date parsed from
 * the field's current text, or on null when the field is empty. It then installs end-date select
 * and clear listeners that point back to this object and use its public fields to reach the view,
 * the format and the activity.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EndTimeClickListener implements View.OnClickListener {

    public final AuxiliaryFreightInfoListActivity activity;
    public final TextView textView;
    public final SimpleDateFormat format;
    public final DateTimeDialog dialog;

    public EndTimeClickListener(AuxiliaryFreightInfoListActivity activity, TextView textView,
                                SimpleDateFormat format, DateTimeDialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Date date = null;
        if (!TextUtils.isEmpty(textView.getText().toString()))
            date = format.parse(textView.getText().toString(), new ParsePosition(0));
        dialog.setDate(date);
        dialog.setSelectListener(new EndTimeDateListener(this));
        dialog.setClearListener(new EndTimeClearListener(this));
        dialog.show();
    }
}
