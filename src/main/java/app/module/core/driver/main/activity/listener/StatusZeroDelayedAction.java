package app.module.core.driver.main.activity.listener;

import android.widget.Toast;

import app.toast.CommonUtil;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;

/**
 * Run after a truck without a port record is shown: the user is told there is nothing to confirm.
 */
public class StatusZeroDelayedAction implements Runnable {
    private final ViewVehicleAndConfirmForGaoSuActivity activity;

    public StatusZeroDelayedAction(ViewVehicleAndConfirmForGaoSuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommonUtil.showToast(activity, "该车辆没有港口任务，无需确认", Toast.LENGTH_SHORT);
    }
}
