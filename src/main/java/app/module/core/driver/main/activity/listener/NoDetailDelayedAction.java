package app.module.core.driver.main.activity.listener;

import android.widget.Toast;

import app.toast.CommonUtil;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;

/**
 * Run after a lookup that found nothing: the user is told, so another plate can be typed.
 */
public class NoDetailDelayedAction implements Runnable {
    private final ViewVehicleAndConfirmForGaoSuActivity activity;

    public NoDetailDelayedAction(ViewVehicleAndConfirmForGaoSuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommonUtil.showToast(activity, "未查询到该车辆信息，请核对车牌号", Toast.LENGTH_SHORT);
    }
}
