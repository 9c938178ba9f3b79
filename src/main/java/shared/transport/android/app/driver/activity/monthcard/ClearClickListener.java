/*
 * Click handler that passes every click straight to the bulk-purchase activity's static
 * clearSelectedTruck, with the activity it was built with; it keeps no other state.
 */
package shared.transport.android.app.driver.activity.monthcard;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthCardInBulkActivity;

/**
 * 清除：取消在选车辆
 */
public class ClearClickListener implements View.OnClickListener {
    public final BuyMonthCardInBulkActivity activity;

    public ClearClickListener(BuyMonthCardInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BuyMonthCardInBulkActivity.clearSelectedTruck(activity);
    }
}
