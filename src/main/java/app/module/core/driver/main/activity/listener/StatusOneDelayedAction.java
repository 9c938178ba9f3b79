package app.module.core.driver.main.activity.listener;


import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;

/**
 * Run after a truck with a record that is not yet confirmed is shown: confirming is offered.
 */
public class StatusOneDelayedAction implements Runnable {
    private final ViewVehicleAndConfirmForGaoSuActivity activity;

    public StatusOneDelayedAction(ViewVehicleAndConfirmForGaoSuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.views.confirmButton.setVisibility(android.view.View.VISIBLE);
    }
}
