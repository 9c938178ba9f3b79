/*
 * Receives the date picked for the end field and formats it into the field with the click
 * listener's pattern. It then stores that same text as the activity's endTime filter and reloads
 * the apply list from page one.
 */
package com.midetro.android.roadtrans.driver.activity.ysrounine;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

public class EndTimeSelectedListener implements DateTimeDialog.DateSelectListener{
    public final EndTimeClickListener clickListener;

    public EndTimeSelectedListener(EndTimeClickListener clickListener){
        this.clickListener= clickListener;
    }

    @Override
    public void onDateSelected(Date date) {
        this.clickListener.timeView.setText(clickListener.format.format(date));

        YsRoutineCarApplyActivity.setEndTime(this.clickListener.activity, this.clickListener.timeView.getText().toString());

        YsRoutineCarApplyActivity.refresh(clickListener.activity,true);
    }
}
