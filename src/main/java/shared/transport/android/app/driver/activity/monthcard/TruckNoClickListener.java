/*
 * Click handler for the plate field that delegates every tap to showTruckChooser on the
 * bulk-purchase activity it holds, with no checks of its own.
 */
package shared.transport.android.app.driver.activity.monthcard;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthCardInBulkActivity;

/**
 * 点击车牌：打开车辆选择
 */
public class TruckNoClickListener implements View.OnClickListener {
    public final BuyMonthCardInBulkActivity activity;

    public TruckNoClickListener(BuyMonthCardInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BuyMonthCardInBulkActivity.showTruckChooser(activity);
    }
}
