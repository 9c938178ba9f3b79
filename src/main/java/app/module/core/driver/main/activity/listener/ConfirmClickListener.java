/*
 * Starts confirmation of the looked-up truck. With no detail loaded, a toast is shown and nothing
 * else happens. Otherwise the clicked button is disabled and the detail is passed under the extra
 * key "yqfkinfo" to the confirm screen, which is started for a result with request code 13.
 */
package app.module.core.driver.main.activity.listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.fymanger.ShowAllConfirmInfoActivity;

import app.toast.CommonUtil;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;

/**
 * Confirm button: opens the health check of the truck's people for confirming (request 13); the
 * button stays disabled until that screen answers.
 */
public class ConfirmClickListener implements View.OnClickListener {
    private final ViewVehicleAndConfirmForGaoSuActivity activity;

    public ConfirmClickListener(ViewVehicleAndConfirmForGaoSuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This check runs before the button is disabled, so a click with no detail leaves the
        // button usable.
        if (activity.vehicleDetail == null) {
            CommonUtil.showToast(activity, "确认信息为空", Toast.LENGTH_SHORT);
            return;
        }
        // Disabled before the screen starts so that repeated taps cannot open it twice; this
        // listener never re-enables it.
        v.setEnabled(false);
        Intent intent = new Intent(activity, ShowAllConfirmInfoActivity.class);
        intent.putExtra("yqfkinfo", activity.vehicleDetail);
        activity.startActivityForResult(intent, 13);
    }
}
