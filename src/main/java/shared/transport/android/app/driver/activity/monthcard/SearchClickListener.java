/*
 * Search button handler that only delegates to reloadList with true; it reads no inputs itself,
 * leaving the plate number and filter values to the activity.
 */
package shared.transport.android.app.driver.activity.monthcard;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthlyCardActivity;

/**
 * 查询：按车牌与所选条件从第一页重新载入
 */
public class SearchClickListener implements View.OnClickListener {
    public final BuyMonthlyCardActivity activity;

    public SearchClickListener(BuyMonthlyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BuyMonthlyCardActivity.reloadList(activity, true);
    }
}
