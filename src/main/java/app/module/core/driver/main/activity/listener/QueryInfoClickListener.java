/*
 * Runs a lookup from the plate view. The keyboard is hidden and the text is trimmed. A non-blank
 * plate is stored as the activity's vehicleNo before fetchVehicleData is called; a blank one
 * resets the views instead.
 */
package app.module.core.driver.main.activity.listener;

import android.view.View;

import org.apache.commons.lang3.StringUtils;

import app.toast.KeyboardUtil;

import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;

/**
 * Query button: looks up the typed plate; a blank field clears the shown vehicle.
 */
public class QueryInfoClickListener implements View.OnClickListener {
    private final ViewVehicleAndConfirmForGaoSuActivity activity;

    public QueryInfoClickListener(ViewVehicleAndConfirmForGaoSuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(activity);
        // Trimmed so that " A1 " is looked up as "A1", and a field holding only spaces counts as
        // blank.
        String code = activity.views.truckAutoText.getText().toString().trim();
        if (StringUtils.isNotBlank(code)) {
            activity.vehicleNo = code;
            activity.fetchVehicleData();
        } else {
            activity.resetViews();
        }
    }
}
