/*
 * Opens the confirmation screen for viewing and passes the loaded detail under "yqfkinfo". Unlike
 * the confirm button, it uses no request code, disables nothing and shows no toast.
 */
package app.module.core.driver.main.activity.listener;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.fymanger.ShowAllConfirmInfoActivity;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;

/**
 * View-confirmation button: shows the health check of the confirmed truck's people.
 */
public class ShowConfirmClickListener implements View.OnClickListener {
    private final ViewVehicleAndConfirmForGaoSuActivity activity;

    public ShowConfirmClickListener(ViewVehicleAndConfirmForGaoSuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no detail loaded, the click silently does nothing.
        if (activity.vehicleDetail != null) {
            Intent intent = new Intent(activity, ShowAllConfirmInfoActivity.class);
            intent.putExtra("yqfkinfo", activity.vehicleDetail);
            activity.startActivity(intent);
        }
    }
}
