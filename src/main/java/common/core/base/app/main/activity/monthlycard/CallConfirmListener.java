/*
 * Opens the phone dialer with the given customer-service number filled in. ACTION_DIAL only shows
 * the number and the user still places the call, so no call permission is needed.
 */
package common.core.base.app.main.activity.monthlycard;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardItemBuyActivity;

/**
 * 确认拨打客服电话：打开拨号界面
 */
public class CallConfirmListener implements DialogInterface.OnClickListener {
    public final MonthCardItemBuyActivity activity;
    public final String number;

    public CallConfirmListener(MonthCardItemBuyActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The number is appended after "tel:" exactly as given.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
