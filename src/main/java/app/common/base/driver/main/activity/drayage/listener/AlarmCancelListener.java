/*
 * Click handler for the cancel button of the notification-permission dialog; it closes the dialog
 * without opening any settings.
 */
package app.common.base.driver.main.activity.drayage.listener;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.drayage.service.AlarmOpenNotifyDialog;

/**
 * 通知权限提示框：取消，关闭提示
 */
public class AlarmCancelListener implements View.OnClickListener {

    public final AlarmOpenNotifyDialog dialog;

    public AlarmCancelListener(AlarmOpenNotifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finish();
    }
}
