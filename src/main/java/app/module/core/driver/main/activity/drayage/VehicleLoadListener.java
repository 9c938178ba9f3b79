/*
 * Receives the truck lookup for the drayage menu. The progress indicator is closed first on every
 * outcome. A non-null truck on success is stored on the activity and the full menu is built; any
 * other outcome shows the vehicle-error dialog.
 */
package app.module.core.driver.main.activity.drayage;

import com.midetro.android.roadtrans.driver.activity.drayage.DrayageMainMenuActivity;

import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import f.n.a.b.a.o.dispatch.TruckInfo;

/**
 * 短倒车辆查询结果：查到车辆时记下并搭建完整菜单，否则提示车辆短倒信息获取失败
 */
public class VehicleLoadListener implements DataCallback<TruckInfo> {
    public final DrayageMainMenuActivity activity;

    public VehicleLoadListener(DrayageMainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, TruckInfo data) {
        ProgressHelper.dismiss(true);
        // A success flag with null data counts as a failure and shows the error dialog.
        if (success && data != null) {
            // Set before invokeBuildFullMenu is called.
            activity.vehicle = data;
            DrayageMainMenuActivity.invokeBuildFullMenu(activity);
        } else {
            DrayageMainMenuActivity.invokeShowVehicleErrorDialog(activity);
        }
    }
}
