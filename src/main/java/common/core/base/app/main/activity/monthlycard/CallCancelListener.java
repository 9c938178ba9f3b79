/*
 * Dismisses the call-confirmation dialog when its cancel button is pressed, so nothing is dialled.
 */
package common.core.base.app.main.activity.monthlycard;

import android.content.DialogInterface;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardItemBuyActivity;

/**
 * 取消拨打：关闭对话框
 */
public class CallCancelListener implements DialogInterface.OnClickListener {
    public final MonthCardItemBuyActivity activity;

    public CallCancelListener(MonthCardItemBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
