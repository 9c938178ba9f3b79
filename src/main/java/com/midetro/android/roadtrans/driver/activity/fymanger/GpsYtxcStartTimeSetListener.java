package com.midetro.android.roadtrans.driver.activity.fymanger;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.util.Date;

/**
 * 设置监听器
 */
class GpsYtxcStartTimeSetListener implements DateTimeDialog.DateSelectListener {
    private final GpsYtxcStartTimeClickListener clickListener;

    public GpsYtxcStartTimeSetListener(GpsYtxcStartTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSelected(Date date) {
        clickListener.view.setText(clickListener.format.format(date));
        // The filter is read back from the view, so it matches the shown text exactly. The list
        // then reloads from page 1.
        clickListener.activity.setStartTime(clickListener.view.getText().toString());
        clickListener.activity.loadData(true);
    }
}
