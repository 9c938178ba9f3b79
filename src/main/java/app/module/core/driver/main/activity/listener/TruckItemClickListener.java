package app.module.core.driver.main.activity.listener;

import android.view.View;
import android.widget.AdapterView;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;

/**
 * A suggested plate picked: it is looked up at once, as the query button does.
 */
public class TruckItemClickListener implements AdapterView.OnItemClickListener {
    private final ViewVehicleAndConfirmForGaoSuActivity activity;

    public TruckItemClickListener(ViewVehicleAndConfirmForGaoSuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.views.forInfoButton.performClick();
    }
}
