/*
 * Requests Android runtime permissions and routes the outcome back to a PermissionCallback.
 * requestPermissions packs the arguments into a PendingRequest, and ask works out which
 * permissions are still missing. If none are missing, the callback fires at once. Otherwise the
 * request is stored in the shared pending map under a fresh request code and the system prompt
 * starts. handleResult later removes that entry by its code and either reports success, shows the
 * retry dialog for required requests, or reports denial; the dialog's retry button sends the same
 * PendingRequest through ask again.
 */
package app.toast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运行时权限申请。结果经 Activity.onRequestPermissionsResult 转给 handleResult，再回调申请时的 PermissionCallback。
 */
public class PermissionUtils {

    /**
     * 权限申请结果回调。各方法互为别名，按 onGranted → onPermissionGranted → onPermissionGrantedWithConfig、
     * onDenied → onPermissionDenied 的顺序委托，实现其中任一个即可。
     */
    public interface PermissionCallback {
        /** 权限全部授予 */
        default void onGranted() {
            // Overriding onGranted replaces the whole chain, so onPermissionGranted and
            // onPermissionGrantedWithConfig are then not reached through this path.
            onPermissionGranted();
        }

        /** 权限被拒绝 */
        default void onDenied() {
            onPermissionDenied();
        }

        default void onPermissionGranted() {
            onPermissionGrantedWithConfig();
        }

        default void onPermissionDenied() {
        }

        default void onPermissionGrantedWithConfig() {
        }

        /** 被拒后在提示框中选择重新申请并获得授予 */
        default void onRetry() {
            // notifyGranted calls onRetry instead of onGranted once retry is set, so by default a
            // retried grant still ends in onGranted.
            onGranted();
        }
    }

    /** 一次申请的记录 */
    private static class PendingRequest {
        String[] permissions;
        PermissionCallback callback;
        String rationale;
        boolean required;
        /**
         * Set only by the dialog's retry button and never cleared, so every later grant for this
         * request goes through onRetry.
         */
        boolean retry;
    }

    /**
     * Lazily created in getInstance, whose synchronized modifier keeps two threads from creating
     * two instances.
     */
    private static PermissionUtils instance;

    /**
     * Maps each request code to its request. Every access is synchronized on the map itself, and
     * handleResult removes the entry, so each result is delivered at most once.
     */
    private final Map<Integer, PendingRequest> pending = new HashMap<>();

    /**
     * Starts at 0x5100 and wraps back to it after 0xFFFF, so codes stay within 16 bits.
     */
    private int nextRequestCode = 0x5100;

    public static synchronized PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    /**
     * 申请权限。已全部授予时直接回调 onGranted。
     *
     * @param activity    发起申请的界面，其 onRequestPermissionsResult 须调用 handleResult
     * @param permissions 权限列表
     * @param callback    结果回调
     * @param rationale   权限的名称，用于被拒后的提示
     * @param required    为真时，被拒后提示并可重新申请；为假时直接回调 onDenied
     */
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback,
                                   String rationale, boolean required) {
        PendingRequest request = new PendingRequest();
        request.permissions = permissions;
        request.callback = callback;
        request.rationale = rationale;
        request.required = required;
        request.retry = false;
        ask(activity, request);
    }

    public void request(Activity activity, String[] permissions, PermissionCallback callback,
                        String rationale, boolean required) {
        requestPermissions(activity, permissions, callback, rationale, required);
    }

    public void requestPermission(Activity activity, String[] permissions, PermissionCallback callback,
                                  String rationale, boolean required) {
        requestPermissions(activity, permissions, callback, rationale, required);
    }

    /**
     * 处理申请结果，在 Activity.onRequestPermissionsResult 中调用。不是本类发起的请求码不作处理。
     */
    public void handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PendingRequest request;
        synchronized (pending) {
            request = pending.remove(requestCode);
        }
        if (request == null) {
            return;
        }
        // A null or empty results array counts as denied; otherwise a single non-granted entry
        // denies the whole request. The permissions argument is not consulted.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            notifyGranted(request);
        } else if (request.required && activity != null && !activity.isFinishing()) {
            showRetryDialog(activity, request);
        } else if (request.callback != null) {
            request.callback.onDenied();
        }
    }

    private void ask(Activity activity, PendingRequest request) {
        List<String> missing = new ArrayList<>();
        // Below Android M permissions are granted at install time, so missing stays empty and the
        // callback fires at once; a null permissions array has the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.permissions != null) {
            for (String permission : request.permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            notifyGranted(request);
            return;
        }
        int requestCode;
        synchronized (pending) {
            // Example: once 0xFFFF has been handed out, the counter becomes 0x10000, fails the
            // bound check and is reset to 0x5100.
            requestCode = nextRequestCode++;
            if (nextRequestCode > 0xFFFF) {
                nextRequestCode = 0x5100;
            }
            pending.put(requestCode, request);
        }
        // Only the missing permissions are requested, so grantResults in handleResult covers just
        // those.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    private void notifyGranted(PendingRequest request) {
        if (request.callback == null) {
            return;
        }
        if (request.retry) {
            request.callback.onRetry();
        } else {
            request.callback.onGranted();
        }
    }

    private void showRetryDialog(final Activity activity, final PendingRequest request) {
        // A null rationale becomes an empty name, so the message does not show the text null.
        String name = request.rationale == null ? "" : request.rationale;
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("需要" + name + "权限才能继续使用，请允许该权限。")
                .setCancelable(false)
                .setPositiveButton("重新申请", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        request.retry = true;
                        // Registers the same PendingRequest again under a new code. If it is
                        // denied again the dialog reappears, and this repeats until the permission
                        // is granted or the user cancels.
                        ask(activity, request);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (request.callback != null) {
                            request.callback.onDenied();
                        }
                    }
                })
                .show();
    }
}
