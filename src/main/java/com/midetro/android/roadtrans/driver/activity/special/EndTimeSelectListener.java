/*
 * Handles a picked end date. It formats the date into the text view, stores that text as the
 * activity's endTime filter and reloads the list from page one.
 */
package com.midetro.android.roadtrans.driver.activity.special;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

//截止时间选择监听
public class EndTimeSelectListener implements DateTimeDialog.DateSelectListener  {

    public final EndTimeClickListener clickListener;

    public EndTimeSelectListener(EndTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(Date date) {
        // The view holds the same pattern that the click listener parses back when the dialog
        // opens again.
        clickListener.textView.setText(clickListener.dateFormat.format(date));
        SpecialVehicleDeclareListActivity.setEndTime(clickListener.activity,clickListener.textView.getText().toString());
        //重新加载列表
        SpecialVehicleDeclareListActivity.loadData(clickListener.activity,true);
    }
}
