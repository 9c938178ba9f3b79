/*
 * Keeps the buy activity's card count in step with the quantity list. A pick sets the count and
 * clearing sets it to zero; both then refresh the shown number, the expiry time and the total, in
 * that order.
 */
package common.core.base.app.main.activity.monthlycard;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardItemBuyActivity;
import com.midetro.android.roadtrans.driver.adapter.monthlycard.MonthCardItemBuyAdapter;

/**
 * 选择购买张数（"n张"）：记下张数，刷新到期时间与总金额；取消选择时归零
 */
public class NumberSelectListener implements MonthCardItemBuyAdapter.OnItemSelectListener {
    public final MonthCardItemBuyActivity activity;

    public NumberSelectListener(MonthCardItemBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String option) {
        // Options look like "3张": stripping 张 and the spaces leaves "3". Any other text makes
        // parseInt throw NumberFormatException.
        activity.count = Integer.parseInt(option.replace("张", "").trim());
        activity.selectedNumText.setText(String.valueOf(activity.count));
        // Expiry is refreshed before the total, and both read the count that was just set.
        activity.refreshInvalidTime();
        activity.updateTotalPrice();
    }

    @Override
    public void onSelectionCleared() {
        activity.count = 0;
        activity.selectedNumText.setText("0");
        activity.refreshInvalidTime();
        activity.updateTotalPrice();
    }
}
