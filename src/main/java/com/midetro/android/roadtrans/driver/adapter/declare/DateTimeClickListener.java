/*
 * Opens the arrival-time dialog for one edit row when its arrival time text is tapped. It preloads
 * the dialog with the date parsed from that text, then attaches a new ArrivalTimeSelectListener,
 * which reads this listener's adapter, holder and formatter to write the choice back.
 */
package com.midetro.android.roadtrans.driver.adapter.declare;

import android.text.TextUtils;
import android.view.View;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.holder.declare.DeclareTaskEditViewHolder;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeClickListener implements View.OnClickListener {
    public final DeclareTaskEditRecyclerAdapter adapter;
    public final DeclareTaskEditViewHolder holder;
    public final SimpleDateFormat dateFormat;
    public final DateTimeDialog dialog;

    public DateTimeClickListener(DeclareTaskEditRecyclerAdapter adapter, DeclareTaskEditViewHolder holder, SimpleDateFormat dateFormat, DateTimeDialog dialog) {
        this.adapter  = adapter;
        this.holder   = holder;
        this.dateFormat     = dateFormat;
        this.dialog         = dialog;
    }

    @Override
    public void onClick(View v) {
        Date date = null;

        if (!TextUtils.isEmpty(holder.arrivalTimeText.getText().toString())) {
            // Parsing with a ParsePosition returns null instead of throwing when the text doesn't
            // match the pattern, so empty and unparsable text both leave date null.
            date = dateFormat.parse(holder.arrivalTimeText.getText().toString(), new ParsePosition(0));
        }

        dialog.setDate(date);
        dialog.setOnDateSelectListener(new ArrivalTimeSelectListener(this));

        dialog.show();
    }
}
