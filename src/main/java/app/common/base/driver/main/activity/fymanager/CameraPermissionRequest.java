package app.common.base.driver.main.activity.fymanager;

import android.app.Activity;
import android.content.Context;

import com.midetro.android.roadtrans.driver.activity.fymanger.ActivityAddGpsDeviceInfo;

import app.notify.ToastUtils;
import app.toast.PermissionUtils;

/**
 * Asks for one permission for the add-device screen (the screen, the asking activity and the
 * context in which the denial is told); once granted the scanner is launched.
 */
public class CameraPermissionRequest implements PermissionUtils.PermissionCallback {
    private final ActivityAddGpsDeviceInfo screen;
    private final Context context;

    public CameraPermissionRequest(ActivityAddGpsDeviceInfo screen, Activity activity, Context context, String permission) {
        this.screen = screen;
        this.context = context;
        PermissionUtils.getInstance().requestPermissions(activity, new String[]{permission}, this, "相机(摄像头)", false);
    }

    @Override
    public void onGranted() {
        screen.launchScanner();
    }

    @Override
    public void onDenied() {
        ToastUtils.show(context, "未获得相机权限，无法扫码");
    }
}
