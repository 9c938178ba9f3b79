package platform.roadtrans.shared.driver.module.activity.fymanger;

import android.view.View;
import android.widget.AdapterView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForQTTZActivity;

/**
 * A suggested plate picked: it is looked up at once, as the search button does.
 */
public class TruckItemClickListener implements AdapterView.OnItemClickListener {
    private final ViewVehicleAndConfirmForQTTZActivity activity;

    public TruckItemClickListener(ViewVehicleAndConfirmForQTTZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.findViewById(R.id.fy_search_truckno_for_qttzinfo).performClick();
    }
}
