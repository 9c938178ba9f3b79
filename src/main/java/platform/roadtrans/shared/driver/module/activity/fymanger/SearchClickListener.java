/*
 * Runs a plate lookup from the check screen's plate field. It hides the keyboard and trims the
 * typed text. A non-blank plate is stored as truckNo and queryVehicle is called; a blank one
 * clears the shown vehicle.
 */
package platform.roadtrans.shared.driver.module.activity.fymanger;

import android.view.View;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForQTTZActivity;

import org.apache.commons.lang3.StringUtils;

import app.toast.KeyboardUtil;

/**
 * Search button: looks up the typed plate; a blank field clears the shown vehicle.
 */
public class SearchClickListener implements View.OnClickListener {
    private final ViewVehicleAndConfirmForQTTZActivity activity;

    public SearchClickListener(ViewVehicleAndConfirmForQTTZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(activity);
        String code = ((TextView) activity.findViewById(R.id.fyview_confirm_info_qttz_truck_autotext)).getText().toString().trim();
        if (StringUtils.isNotBlank(code)) {
            // Stored first, so the activity's truckNo names the plate being looked up.
            activity.truckNo = code;
            activity.queryVehicle();
        } else {
            // Text of only spaces counts as blank here; truckNo keeps its earlier value.
            activity.clearViews();
        }
    }
}
