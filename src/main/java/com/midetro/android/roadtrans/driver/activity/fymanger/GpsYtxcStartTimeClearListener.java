package com.midetro.android.roadtrans.driver.activity.fymanger;

import com.midetro.android.library.view.datetime.DateTimeDialog;

/**
 * 清空监听器
 */
class GpsYtxcStartTimeClearListener implements DateTimeDialog.DateClearListener {
    private final GpsYtxcStartTimeClickListener clickListener;

    public GpsYtxcStartTimeClearListener(GpsYtxcStartTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateCleared() {
        clickListener.view.setText(null);
        // setText(null) leaves empty text, so the start filter becomes an empty string, not null.
        // The list then reloads.
        clickListener.activity.setStartTime(clickListener.view.getText().toString());
        clickListener.activity.loadData(true);
    }
}
