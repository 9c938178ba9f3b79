/*
 * Toggles the agreement flag held on the month-card purchase screen and updates the checkbox icon
 * and agreement text colour to match: checked goes with black text, unchecked with gray.
 */
package common.core.base.app.main.activity.monthlycard;

import android.view.View;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardItemBuyActivity;

/**
 * 勾选/取消勾选底部说明与协议
 */
public class AgreeClickListener implements View.OnClickListener {
    public final MonthCardItemBuyActivity activity;

    public AgreeClickListener(MonthCardItemBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tap flips the flag, and both views are then set from the new value.
        activity.agreed = !activity.agreed;
        activity.checkBox.setImageResource(activity.agreed ? R.mipmap.ic_checked : R.mipmap.ic_uncheck);
        activity.agreementText.setTextColor(activity.getResources().getColor(
                activity.agreed ? R.color.black : R.color.gray));
    }
}
