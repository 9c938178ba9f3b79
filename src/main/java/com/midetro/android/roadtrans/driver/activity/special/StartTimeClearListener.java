/*
 * Handles the clear action of the date dialog for the start-date filter. It empties the text view,
 * stores its text as the activity's startTime and reloads the list from page one.
 */
package com.midetro.android.roadtrans.driver.activity.special;

import com.midetro.android.library.view.datetime.DateTimeDialog;

//起始时间清除监听
public class StartTimeClearListener implements DateTimeDialog.DateClearListener {

    public final StartTimeClickListener clickListener;

    public StartTimeClearListener(StartTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClear() {
        // TextView shows null text as empty, so the next line stores an empty string as startTime,
        // not null.
        clickListener.textView.setText(null);
        SpecialVehicleDeclareListActivity.setStartTime(clickListener.activity,clickListener.textView.getText().toString());
        SpecialVehicleDeclareListActivity.loadData(clickListener.activity,true);
    }

}
