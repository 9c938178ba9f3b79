/*
 * Click handler for the notification-permission dialog. It opens the system notification settings
 * for this app and then finishes the dialog.
 */
package app.common.base.driver.main.activity.drayage.listener;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.drayage.service.AlarmOpenNotifyDialog;

/**
 * 通知权限提示框：前往设置，打开该通道（无通道时为本应用）的通知设置并关闭提示
 */
public class AlarmConfirmListener implements View.OnClickListener {

    public final AlarmOpenNotifyDialog dialog;

    public AlarmConfirmListener(AlarmOpenNotifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Per-channel settings exist only from Android O (API 26). On older versions, or when the
        // dialog has no channel id, the app-wide notification settings page opens instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && dialog.channelId != null) {
            intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, dialog.channelId);
        } else {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        }
        // The package extra is set in both branches, because each settings action uses it to pick
        // the app.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, dialog.getPackageName());
        dialog.startActivity(intent);
        dialog.finish();
    }
}
