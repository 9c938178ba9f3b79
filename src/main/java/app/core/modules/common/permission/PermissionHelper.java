package app.core.modules.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission requests: a callback hears whether all asked permissions were granted. The
 * screen forwards its onRequestPermissionsResult here.
 */
public final class PermissionHelper {

    /**
     * Told the outcome of one request.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static final int REQUEST_CODE = 0x5E1;

    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public PermissionCallback pending;

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Calls onGranted at once when everything is already granted, else asks the system; the
     * name says what the permissions are for (shown by the system dialog's caller, if at all).
     */
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback,
                                   String name, boolean force) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        pending = callback;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        PermissionCallback callback = pending;
        pending = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
