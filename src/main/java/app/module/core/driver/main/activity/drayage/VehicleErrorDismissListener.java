/*
 * Finishes the held drayage menu activity whenever the dialog it listens to is dismissed, whatever
 * closed it, button or otherwise.
 */
package app.module.core.driver.main.activity.drayage;

import android.content.DialogInterface;

import com.midetro.android.roadtrans.driver.activity.drayage.DrayageMainMenuActivity;

/**
 * 车辆短倒信息获取失败提示框关闭后：没有车辆信息，菜单无法使用，关闭页面
 */
public class VehicleErrorDismissListener implements DialogInterface.OnDismissListener {
    public final DrayageMainMenuActivity activity;

    public VehicleErrorDismissListener(DrayageMainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dialog argument is not read; only the activity is finished.
        activity.finish();
    }
}
