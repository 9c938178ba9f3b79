/*
 * Dials customer service through the activity's call dialog, using the number that
 * MonthCardLoadCallback stored as the service text's tag.
 */
package common.core.base.app.main.activity.monthlycard;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardItemBuyActivity;

/**
 * 客服电话：号码来自月卡信息（挂在客服文字上），确认后拨打；尚未取得号码时不动作
 */
public class ServiceClickListener implements View.OnClickListener {
    public final MonthCardItemBuyActivity activity;

    public ServiceClickListener(MonthCardItemBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object phone = activity.serviceText.getTag();
        // A null tag means the info has not loaded yet; an empty one means the server sent no
        // phone, since the loader defaults to an empty string.
        if (phone != null && !phone.toString().isEmpty()) {
            activity.showCallDialog(phone.toString());
        }
    }
}
