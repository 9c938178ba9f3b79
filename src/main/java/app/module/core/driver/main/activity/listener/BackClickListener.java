/*
 * Finishes the held highway check activity when the back view is clicked; the clicked view is not
 * read.
 */
package app.module.core.driver.main.activity.listener;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;

/**
 * Back button: closes the highway check screen.
 */
public class BackClickListener implements View.OnClickListener {
    private final ViewVehicleAndConfirmForGaoSuActivity activity;

    public BackClickListener(ViewVehicleAndConfirmForGaoSuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only this activity is finished; nothing is saved or cancelled first.
        activity.finish();
    }
}
