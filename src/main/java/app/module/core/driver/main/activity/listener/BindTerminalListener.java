/*
 * Reports the terminal binding result. The busy state is cleared first, then a short toast shows a
 * fixed success text or, on failure, the message passed in.
 */
package app.module.core.driver.main.activity.listener;

import android.widget.Toast;

import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import app.toast.CommonUtil;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;

/**
 * The terminal binding answered: its outcome is told.
 */
public class BindTerminalListener implements DataCallback<String> {
    private final ViewVehicleAndConfirmForGaoSuActivity activity;

    public BindTerminalListener(ViewVehicleAndConfirmForGaoSuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, String data) {
        ProgressHelper.setBusy(false);
        // The data argument is never read; on failure the toast text is the message argument as
        // given.
        CommonUtil.showToast(activity, success ? "绑定成功" : message, Toast.LENGTH_SHORT);
    }
}
