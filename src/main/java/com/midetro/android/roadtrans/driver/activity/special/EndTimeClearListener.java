/*
 * Handles the clear action of the date dialog for the end-date filter. It empties the text view,
 * stores its text as the activity's endTime and reloads the list from page one.
 */
package com.midetro.android.roadtrans.driver.activity.special;

import com.midetro.android.library.view.datetime.DateTimeDialog;

//截止时间清除监听
public class EndTimeClearListener implements DateTimeDialog.DateClearListener {

    public final EndTimeClickListener clickListener;

    public EndTimeClearListener(EndTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClear() {
        // TextView shows null text as empty, so the next line stores an empty string as endTime,
        // not null.
        clickListener.textView.setText(null);
        SpecialVehicleDeclareListActivity.setEndTime(clickListener.activity,clickListener.textView.getText().toString());
        SpecialVehicleDeclareListActivity.loadData(clickListener.activity,true);
    }

}
