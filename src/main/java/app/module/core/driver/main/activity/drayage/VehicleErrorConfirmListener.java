/*
 * Handles the OK button of the dialog shown when the drayage vehicle lookup fails; it only
 * dismisses the dialog, and the held activity is not read by onClick.
 */
package app.module.core.driver.main.activity.drayage;

import android.content.DialogInterface;

import com.midetro.android.roadtrans.driver.activity.drayage.DrayageMainMenuActivity;

/**
 * 车辆短倒信息获取失败提示框的“确定”：关闭提示框
 */
public class VehicleErrorConfirmListener implements DialogInterface.OnClickListener {
    public final DrayageMainMenuActivity activity;

    public VehicleErrorConfirmListener(DrayageMainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing also runs any dismiss listener set on this dialog, such as one that closes
        // the page.
        dialog.dismiss();
    }
}
