/*
 * Taps on the plate field open the activity's vehicle picker; this listener passes no data of its
 * own.
 */
package common.core.base.app.main.activity.monthlycard;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardItemBuyActivity;

/**
 * 点击车牌：弹出可购买月卡的车辆
 */
public class TruckNoClickListener implements View.OnClickListener {
    public final MonthCardItemBuyActivity activity;

    public TruckNoClickListener(MonthCardItemBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showVehiclePicker();
    }
}
