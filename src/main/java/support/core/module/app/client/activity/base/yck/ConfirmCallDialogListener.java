/*
 * Opens the phone dialer with a number fixed at construction when a dialog button is pressed; the
 * user still places the call from the dial screen.
 */
package support.core.module.app.client.activity.base.yck;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckShowAndRechargeActivity;

/**
 * 确认拨打客服电话：打开拨号界面
 */
public class ConfirmCallDialogListener implements DialogInterface.OnClickListener {
    public final YckShowAndRechargeActivity activity;
    public final String phone;

    public ConfirmCallDialogListener(YckShowAndRechargeActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_DIAL only fills in the number on the dial screen, so no call permission is
        // needed; a phone of "4001234" becomes the URI "tel:4001234".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
