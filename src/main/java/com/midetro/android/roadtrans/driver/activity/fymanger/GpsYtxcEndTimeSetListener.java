package com.midetro.android.roadtrans.driver.activity.fymanger;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

/**
 * 设置监听器
 */
class GpsYtxcEndTimeSetListener implements DateTimeDialog.DateSelectListener {
    private final GpsYtxcEndTimeClickListener clickListener;

    public GpsYtxcEndTimeSetListener(GpsYtxcEndTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSelected(Date date) {
        clickListener.view.setText(clickListener.format.format(date));
        // The filter is read back from the view, so it matches the shown text exactly. The list
        // then reloads from page 1.
        clickListener.activity.setEndTime(clickListener.view.getText().toString());
        clickListener.activity.loadData(true);
    }
}
