/*
 * Requests camera permission as soon as it is built and, once granted, opens CaptureActivity from
 * activity with request code 13. The request is made on host, which may differ from the activity
 * that receives the result.
 */
package shared.core.base.driver.app.activity.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yzq.zxinglibrary.android.CaptureActivity;

import app.toast.PermissionUtils;

/**
 * 申请相机权限，获准后打开扫码界面；扫码结果以请求码 13 回到发起界面的 onActivityResult
 */
public class CameraPermissionRequester implements PermissionUtils.PermissionCallback {
    public final Activity activity;
    public final Context context;

    public CameraPermissionRequester(Activity activity, Context context, Activity host, String[] permissions,
            String rationale) {
        this.activity = activity;
        this.context = context;
        // activity and context are assigned before this call, so onGranted can use them even if it
        // runs at once; a null rationale uses the camera label.
        PermissionUtils.getInstance().requestPermission(host, permissions, this,
                rationale == null ? "相机(摄像头)" : rationale, false);
    }

    @Override
    public void onGranted() {
        activity.startActivityForResult(new Intent(context, CaptureActivity.class), 13);
    }
}
